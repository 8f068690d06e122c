// Stand-in for the anjlab in-app billing BillingProcessor (short name d.c.a.a.a.c_2): licence key f, product cache g,
// subscription cache h, handler i; b() the preferences base key, c() loadString, j() reportBillingError,
// k() savePurchasePayload; i() and purchase() start a purchase. There is no billing service here: a purchase is
// never started and nothing is ever bought, so every product stays unpaid.
package d.c.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.List;

public class c_2 {
    public final String f;
    public final BillingCache g;
    public final BillingCache h;
    public final c_3 i;
    private final SharedPreferences preferences;
    private final String baseKey;

    public c_2(Context context, String licenseKey, String merchantId, c_3 handler) {
        this.f = licenseKey;
        this.i = handler;
        this.baseKey = context.getPackageName() + "_preferences";
        this.preferences = context.getSharedPreferences(baseKey, Context.MODE_PRIVATE);
        this.g = new BillingCache(preferences, baseKey + ".products.cache.v2_6");
        this.h = new BillingCache(preferences, baseKey + ".subscriptions.cache.v2_6");
    }

    public String b() {
        return baseKey;
    }

    public String c(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void j(int errorCode, Throwable error) {
        // Only logs; the library's reportBillingError also passes the error to the handler's
        // onBillingError.
        Log.e("iabv3", "Billing error " + errorCode, error);
    }

    public void k(String payload) {
        preferences.edit().putString(baseKey + ".purchase.last.v2_6", payload).apply();
    }

    /** purchase(activity, oldProductIds, productId, type, developerPayload): not connected, so it fails. */
    public boolean i(Activity activity, List<String> oldProductIds, String productId, String type, String payload) {
        // Never launches a purchase flow and always returns false; the library starts the purchase
        // through the billing service.
        Log.i("iabv3", "Purchase of " + productId + " (" + type + ") not started: no billing service");
        j(3, null);
        return false;
    }

    public boolean purchase(Activity activity, List<String> oldProductIds, String productId, String type,
                            String payload) {
        return i(activity, oldProductIds, productId, type, payload);
    }

    /** IBillingHandler */
    public interface c_3 {
    }
}
