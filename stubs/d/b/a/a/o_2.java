// Stand-in for Play Billing's broadcast manager (short name d.b.a.a.o_2): context a, receiver b.
package d.b.a.a;

import android.content.Context;

public final class o_2 {
    public final Context a;
    public final n_2 b;

    /**
     * Drops the listener, which Play Billing's manager keeps for its receiver.
     */
    public o_2(Context context, e_2 listener) {
        this.a = context;
        this.b = new n_2(this);
    }
}
