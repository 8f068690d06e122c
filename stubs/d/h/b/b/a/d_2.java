// Stand-in for Google Mobile Ads' AdLoader (short name d.h.b.b.a.d_2): request factory a, context b, loader c.
package d.h.b.b.a;

import android.content.Context;

import d.h.b.b.i.a.fq;
import d.h.b.b.i.a.lm;

public final class d_2 {
    public final lm a;
    public final Context b;
    public final fq c;

    public d_2(Context context, fq loader, lm requestFactory) {
        this.a = requestFactory;
        this.b = context;
        this.c = loader;
    }
}
