/*
 * Builds a purchase helper and connects a Play Billing client, both in the constructor, then
 * handles purchase results passed in from onActivityResult. The constructor registers the
 * purchases-updated receiver at most once, binds the Play Store billing service through an
 * explicit component, and sets isReady. handleActivityResult accepts a purchase only when the
 * check against processor.f passes, stores it as a subscription or a one-time purchase, and
 * notifies purchaseListener. getInstance shares one instance, whereas BillingManagerFactory builds
 * a new one each time.
 */
package app.billing;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.SkuDetails;
import com.mm.document.scanner.pdf.generator.BaseApplication;

import d.b.a.a.k_2;
import d.b.a.a.l_2;
import d.b.a.a.n_2;
import d.b.a.a.o_2;

import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public class BillingManager implements d.b.a.a.e_2 {

    public static BillingManager instance = null;

    public d.b.a.a.a_2 billingClient;

    public d.c.a.a.a.c_2 billingProcessor;
    public PurchaseListener purchaseListener;

    /**
     * True after construction in every branch, including when no billing service could be bound,
     * so it only marks that setup has run.
     */
    public boolean isReady = false;
    public boolean connecting = false;

    public Context context;

    public BillingManager() {

        context = BaseApplication.instance;
        // The helper is built from BaseApplication.instance before the null check below runs.
        billingProcessor = new d.c.a.a.a.c_2(BaseApplication.instance, "YOUR_BASE64_ENCODED_PUBLIC_KEY", "YOUR_MERCHANT_ID", new d.c.a.a.a.c_2.c_3() {});

        // Connect the billing client to the Play Store billing service
        Context context = this.context;
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        d.b.a.a.b_2 client = new d.b.a.a.b_2(null, true, context, this);
        billingClient = client;
        d.b.a.a.c_2 stateListener = new d.b.a.a.c_2() {};
        // Going by each branch's log message, client.a of 1 means connecting and 3 means closed;
        // any other state starts a new connection.
        if (client.b()) {
            d.h.b.b.i.o.a_2.e("BillingClient", "Service connection is valid. No need to re-initialize.");
            d.b.a.a.d_2 result = l_2.g;
        } else if (client.a == 1) {
            d.h.b.b.i.o.a_2.f("BillingClient", "Client is already in the process of connecting to billing service.");
            d.b.a.a.d_2 result = l_2.c;
        } else if (client.a == 3) {
            d.h.b.b.i.o.a_2.f("BillingClient",
                    "Client was already closed and can't be reused. Please create another instance.");
            d.b.a.a.d_2 result = l_2.h;
        } else {
            // Marks the client as connecting before binding; the state is reset to 0 below if no
            // service gets bound.
            client.a = 1;
            o_2 broadcastManager = client.d_5;
            n_2 receiverHolder = broadcastManager.b;
            Context receiverContext = broadcastManager.a;
            IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
            // receiverHolder.b records the registration, so the receiver is registered only once
            // per holder.
            if (!receiverHolder.b) {
                receiverContext.registerReceiver(receiverHolder.c.b, filter);
                receiverHolder.b = true;
            }
            d.h.b.b.i.o.a_2.e("BillingClient", "Starting in-app billing setup.");
            client.g = new k_2(client, stateListener);
            Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            intent.setPackage("com.android.vending");
            // Looks up services for the bind action within the Play Store package and uses only
            // the first match.
            List<ResolveInfo> services = client.e.getPackageManager().queryIntentServices(intent, 0);
            if (services != null && !services.isEmpty()) {
                ServiceInfo serviceInfo = services.get(0).serviceInfo;
                if (serviceInfo != null) {
                    String packageName = serviceInfo.packageName;
                    String className = serviceInfo.name;
                    String message;
                    if ("com.android.vending".equals(packageName) && className != null) {
                        ComponentName component = new ComponentName(packageName, className);
                        Intent explicitIntent = new Intent(intent);
                        explicitIntent.setComponent(component);
                        explicitIntent.putExtra("playBillingLibraryVersion", client.b);
                        // Flag 1 is Context.BIND_AUTO_CREATE; a successful bind returns
                        // immediately after setting isReady.
                        if (client.e.bindService(explicitIntent, client.g, 1)) {
                            d.h.b.b.i.o.a_2.e("BillingClient", "Service was bonded successfully.");
                            isReady = true;
                            return;
                        }
                        message = "Connection to Billing service is blocked.";
                    } else {
                        message = "The device doesn't have valid Play Store.";
                    }
                    d.h.b.b.i.o.a_2.f("BillingClient", message);
                }
            }
            // Reached when no service was found, the match had no service info, the package or
            // class check failed, or binding was refused.
            client.a = 0;
            d.h.b.b.i.o.a_2.e("BillingClient", "Billing service unavailable on device.");
            d.b.a.a.d_2 result = l_2.b;
        }
        isReady = true;
    }

    // Returns false when the billing processor consumed the result
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        d.c.a.a.a.c_2 processor = billingProcessor;
        Objects.requireNonNull(processor);
        boolean handled = false;
        // Other request codes, and a null data intent, leave handled false, so the method returns
        // true.
        if (requestCode == 32459) {
            if (data == null) {
                Log.e("iabv3", "handleActivityResult: data is null!");
            } else {
                int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
                Log.d("iabv3",
                        String.format("resultCode = %d, responseCode = %d", Integer.valueOf(resultCode),
                        Integer.valueOf(responseCode)));
                // -1 is Activity.RESULT_OK; any other result or a nonzero response code goes
                // straight to processor.j with that response code.
                if (resultCode == -1 && responseCode == 0) {
                    String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
                    String signature = data.getStringExtra("INAPP_DATA_SIGNATURE");
                    try {
                        JSONObject purchase = new JSONObject(purchaseData);
                        String productId = purchase.getString("productId");
                        try {
                            // The purchase is accepted only when processor.f is non-empty and the
                            // check passes; an exception from the check also leaves it unaccepted.
                            if (!TextUtils.isEmpty(processor.f) && c.v.a_2.I(productId, processor.f, purchaseData, signature)) {
                                handled = true;
                            }
                        } catch (Exception e) {
                            // an invalid signature counts as not verified
                        }
                        if (handled) {
                            String lastPurchase = processor.c(processor.b() + ".purchase.last.v2_6", null);
                            // For example, purchase JSON containing "autoRenewing" is stored
                            // through processor.h; without that key, and without a last-purchase
                            // record starting with "subs", it goes to processor.g.
                            boolean isSubscription = (!TextUtils.isEmpty(lastPurchase) && lastPurchase.startsWith("subs"))
                                    || purchase.has("autoRenewing");
                            (isSubscription ? processor.h : processor.g).i(productId, purchaseData, signature);
                            // The listener hears only of accepted purchases, and only when
                            // processor.i is set and a listener has been assigned.
                            if (processor.i != null) {
                                String purchasedProductId = new d.c.a.a.a.e_2(purchaseData, signature).q.q;
                                if (purchaseListener != null) {
                                    purchaseListener.onPurchaseResult(true);
                                }
                            }
                        } else {
                            Log.e("iabv3", "Public key signature doesn't match!");
                            // Code 102 marks a failed signature check and 110 an exception while
                            // parsing or storing the purchase.
                            processor.j(102, null);
                        }
                    } catch (Exception e) {
                        Log.e("iabv3", "Error in handleActivityResult", e);
                        processor.j(110, e);
                    }
                    processor.k(null);
                } else {
                    processor.j(responseCode, null);
                }
                // From here on, handled means the request code matched and data was present, which
                // makes the method return false.
                handled = true;
            }
        }
        return !handled;
    }

    public static BillingManager getInstance() {
        if (instance == null)
            instance = new BillingManager();
        return instance;
    }

    public interface SkuDetailsCallback {
        void onSkuDetailsReceived(List<SkuDetails> skuDetailsList);
    }

    /**
     * In the code shown, onPurchaseResult is called only with true, after an accepted purchase.
     */
    public interface PurchaseListener{
        void onPurchaseResult(boolean result);
    }
}
