// Stand-in for the Mobile Ads IAdLoaderBuilder (short name d.h.b.b.i.a.bo): forNativeAd o3, withNativeAdOptions B3, withAdListener m1, build c.
package d.h.b.b.i.a;

import android.os.RemoteException;

public final class bo {
    public em listener;

    /**
     * Ignored here; Mobile Ads registers this listener for native ads.
     */
    public void o3(q40 nativeAdListener) throws RemoteException {
    }

    public void B3(ot options) throws RemoteException {
    }

    public void m1(em adListener) throws RemoteException {
        this.listener = adListener;
    }

    public fq c() throws RemoteException {
        return new fq(new gq(), listener);
    }
}
