// Stand-in for Play Billing's service connection (short name d.b.a.a.k_2); nothing here offers the billing
// service, so it is never connected.
package d.b.a.a;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class k_2 implements ServiceConnection {
    public k_2(b_2 client, c_2 listener) {
    }

    /**
     * Ignores the binding, so the client never becomes connected, unlike Play Billing.
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
