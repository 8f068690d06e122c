// Stand-in for the anjlab in-app billing BillingCache (its short name never appears in the code): i() is
// put(productId, purchase data, signature), kept in the processor's preferences.
package d.c.a.a.a;

import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public final class BillingCache {
    private final SharedPreferences preferences;
    private final String key;

    BillingCache(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }

    public void i(String productId, String purchaseData, String signature) throws JSONException {
        JSONObject cache = new JSONObject(preferences.getString(key, "{}"));
        cache.put(productId, new JSONObject().put("data", purchaseData).put("signature", signature));
        preferences.edit().putString(key, cache.toString()).apply();
    }
}
