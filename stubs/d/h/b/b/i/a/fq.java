// Stand-in for the Mobile Ads IAdLoader (short name d.h.b.b.i.a.fq): a0 (loadAd) never loads an ad and ends in
// the listener's onAdFailedToLoad, on the main thread.
package d.h.b.b.i.a;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.os.RemoteException;

import d.h.b.b.a.k_2;

public final class fq {
    public final em listener;

    public fq(gq noOpLoader) {
        this(noOpLoader, null);
    }

    public fq(gq noOpLoader, em listener) {
        this.listener = listener;
    }

    public void a0(vp request) throws RemoteException {
        if (listener == null) {
            return;
        }
        Log.i("Ads", "Native ad failed to load: no ad service (stand-in)");
        // Always reports a no-fill failure; Mobile Ads requests an ad and may deliver one.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a.c(k_2.noFill());
            }
        });
    }
}
