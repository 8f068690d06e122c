// Stand-in for the in-house ad module ads.cero.core's preferences (the same as ads.main.core's: the app's "file"
// preferences).
package ads.cero.core;

import ads.main.core.MainPreferences;

public class CeroPreferences extends MainPreferences {
    public static CeroPreferences instance;

    public CeroPreferences() {
        super(CeroContext.getInstance().context);
    }
}
