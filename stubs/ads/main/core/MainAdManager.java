// Stand-in for the in-house ad module ads.main.core's ad manager: initialising it loads no ad.
package ads.main.core;

import android.content.Context;
import android.util.Log;

public class MainAdManager {
    public static MainAdManager instance;
    public Context context;
    public boolean adsDisabled;

    public void initAds() {
        Log.i("Ads", getClass().getSimpleName() + " initialised (stand-in): no ad will ever load");
    }
}
