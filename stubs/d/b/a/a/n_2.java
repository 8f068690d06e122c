// Stand-in for Play Billing's purchases-updated receiver (short name d.b.a.a.n_2): registered flag b, its manager c
// (c.b is this receiver). No purchase broadcast comes here; one that did would be ignored, as nothing is connected.
package d.b.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class n_2 extends BroadcastReceiver {
    public boolean b;
    public final o_2 c;

    public n_2(o_2 manager) {
        this.c = manager;
    }

    /**
     * Ignores every broadcast; Play Billing's receiver passes purchases to the listener.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
