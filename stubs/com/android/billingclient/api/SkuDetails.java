// Stand-in for Play Billing's SkuDetails, made from the JSON Play returns: b() is getSku(), a() getPrice(). The
// billing stand-in never connects, so none is ever handed to the app.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    private final JSONObject json;

    public SkuDetails(String originalJson) throws JSONException {
        this.json = new JSONObject(originalJson);
    }

    public String a() {
        return json.optString("price");
    }

    public String b() {
        return json.optString("productId");
    }
}
