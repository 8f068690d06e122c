// Stand-in for the Mobile Ads settings manager behind MobileAds.initialize (short name d.h.b.b.i.a.zp): lock c,
// initializing e, initialized f, settings client d_5, fallback status h. Initialising loads nothing.
package d.h.b.b.i.a;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

public final class zp {
    private static zp instance;
    public final Object c = new Object();
    public boolean e;
    public boolean f;
    public Client d_5;
    public yp h;

    public static synchronized zp a() {
        if (instance == null) {
            instance = new zp();
        }
        return instance;
    }

    /** Makes the settings client. */
    public void c(Context context) {
        d_5 = new Client();
    }

    /** SDK version string. */
    public String b() {
        // Returns a fixed label rather than the SDK's version.
        return "stand-in";
    }

    public final class Client {
        /** setAdapterCreator */
        public void x2(n10 adapterCreator) throws RemoteException {
        }

        /** initialize: done at once; there is no ad service to reach. */
        public void c() throws RemoteException {
            // Marks the SDK initialised at once; Mobile Ads finishes only when its service reports
            // back.
            e = false;
            f = true;
            Log.i("Ads", "Mobile Ads initialised (stand-in): no ad will ever load");
        }

        /** openDebugMenu-style call with a wrapped object; nothing to open. */
        public void t2(String adUnitId, d.h.b.b.f.b_2<?> wrapper) throws RemoteException {
        }
    }
}
