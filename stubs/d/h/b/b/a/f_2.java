// Stand-in for Google Mobile Ads' AdSize (short name d.h.b.b.a.f_2): width and height in dp.
package d.h.b.b.a;

import android.content.Context;

public final class f_2 {
    public final int width;
    public final int height;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** getCurrentOrientationAnchoredAdaptiveBannerAdSize: 15% of the screen height, kept within 50..90 dp. */
    public static f_2 a(Context context, int width) {
        int screenHeightDp = context.getResources().getConfiguration().screenHeightDp;
        return new f_2(width, Math.max(50, Math.min(90, Math.round(screenHeightDp * 0.15f))));
    }
}
