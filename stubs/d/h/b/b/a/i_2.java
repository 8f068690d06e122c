// Stand-in for Google Mobile Ads' BaseAdView (short name d.h.b.b.a.i_2): holds the unit id and size; a() (loadAd) never loads an ad.
package d.h.b.b.a;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class i_2 extends FrameLayout {
    public String adUnitId;
    public f_2 adSize;

    public i_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    /** loadAd: there is no ad service here, so the banner stays empty. */
    public void a(e_2 request) {
        // Only logs and loads nothing, unlike Mobile Ads, which requests an ad.
        Log.i("Ads", "Banner " + adUnitId + " failed to load: no ad service (stand-in)");
    }
}
