// Stand-in for Play Billing's SkuDetailsResponseListener (short name d.b.a.a.g_2): a() is onSkuDetailsResponse.
package d.b.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface g_2 {
    void a(d_2 result, List<SkuDetails> skuDetails);
}
