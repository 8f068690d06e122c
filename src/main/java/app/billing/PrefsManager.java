/*
 * Lazily creates one shared wrapper around a private SharedPreferences file whose name comes from
 * the prefs string resource, and reads string values from it.
 */
package app.billing;

import android.content.Context;
import android.content.SharedPreferences;

import com.mm.document.scanner.pdf.generator.BaseApplication;
import com.mm.document.scanner.pdf.generator.R;

public class PrefsManager {
    public SharedPreferences prefs;
    public static PrefsManager instance = null;

    /**
     * The file is opened only on the first call; BaseApplication.appContext must be set by then.
     */
    public static PrefsManager getInstance() {
        if (instance == null){
            instance = new PrefsManager();
            if (instance.prefs == null){
                Context context = BaseApplication.appContext;
                instance.prefs = context.getSharedPreferences(context.getString(R.string.prefs), Context.MODE_PRIVATE);
            }
        }
        return instance;
    }

    public String getPref(String key){
        Context context = BaseApplication.appContext;
        // A missing key yields the key_not_found string resource rather than null, so absence
        // shows up as that text.
        return prefs.getString(key, context.getString(R.string.key_not_found));
    }
}
