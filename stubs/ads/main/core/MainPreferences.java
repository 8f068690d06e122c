// Stand-in for the in-house ad module ads.main.core's preferences: the app's own "file" preferences, the ones
// app.ads.manager.PreferenceStore opens, so IS_ADS_DISABLED is read for real.
package ads.main.core;

import android.content.Context;
import android.content.SharedPreferences;

public class MainPreferences {
    public static MainPreferences instance;
    public SharedPreferences preferences;

    public MainPreferences() {
        this(MainCOntext.getInstance().context);
    }

    protected MainPreferences(Context context) {
        preferences = context.getSharedPreferences("file", Context.MODE_PRIVATE);
    }
}
