// Stand-in for Google Mobile Ads' AdView (com.google.android.gms.ads.AdView): a banner view that never loads an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public final class AdView extends d.h.b.b.a.i_2 {
    public AdView(Context context) {
        super(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
