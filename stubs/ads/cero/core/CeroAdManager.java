// Stand-in for the in-house ad module ads.cero.core's ad manager (the same as ads.main.core's).
package ads.cero.core;

import ads.main.core.MainAdManager;

public class CeroAdManager extends MainAdManager {
    public static CeroAdManager instance;
}
