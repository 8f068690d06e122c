// Stand-in for the in-house ad module ads.cero.core's context holder (the same as ads.main.core's).
package ads.cero.core;

import ads.main.core.MainCOntext;

public class CeroContext extends MainCOntext {
    private static CeroContext instance;

    public static CeroContext getInstance() {
        if (instance == null) {
            instance = new CeroContext();
        }
        return instance;
    }
}
