// Stand-in for the in-house ad module ads.main.core's context holder.
package ads.main.core;

import android.content.Context;

public class MainCOntext {
    private static MainCOntext instance;
    public Context context;

    public static MainCOntext getInstance() {
        if (instance == null) {
            instance = new MainCOntext();
        }
        return instance;
    }
}
