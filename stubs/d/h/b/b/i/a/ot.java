// Stand-in for the Mobile Ads NativeAdOptions parcel (short name d.h.b.b.i.a.ot).
package d.h.b.b.i.a;

public final class ot {
    public ot(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
              int adChoicesPlacement, sq videoOptions, boolean customMuteThisAd, int mediaAspectRatio) {
    }
}
