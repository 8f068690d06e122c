// Stand-in for the anjlab in-app billing PurchaseInfo (short name d.c.a.a.a.e_2): the purchase data q parsed from
// the response JSON (q.q its product id).
package d.c.a.a.a;

import org.json.JSONException;
import org.json.JSONObject;

public final class e_2 {
    public final PurchaseData q;

    /**
     * Drops the signature, which the library's PurchaseInfo keeps.
     */
    public e_2(String responseData, String signature) throws JSONException {
        this.q = new PurchaseData(new JSONObject(responseData).getString("productId"));
    }

    public static final class PurchaseData {
        public final String q;

        PurchaseData(String productId) {
            this.q = productId;
        }
    }
}
