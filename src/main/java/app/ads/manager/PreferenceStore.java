/*
 * Opens the private SharedPreferences file named "file" from BaseApplication.appContext on
 * construction, so that context must already be set; each instance opens the same file.
 */
package app.ads.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.mm.document.scanner.pdf.generator.BaseApplication;

public class PreferenceStore {
    public SharedPreferences preferences;
    public static PreferenceStore instance = null;

    public PreferenceStore() {
        final String mypreference = "file";
        preferences = BaseApplication.appContext.getSharedPreferences(mypreference, Context.MODE_PRIVATE);
    }
}
