// Stand-in for a merged Play services static helper class (short name d.h.b.b.e.l_2):
// ApiExceptionUtil.fromStatus and the Mobile Ads log calls.
package d.h.b.b.e;

import android.util.Log;

import com.google.android.gms.common.api.Status;

public final class l_2 {
    /** ApiExceptionUtil.fromStatus */
    public static d.h.b.b.e.n.b_2 B(Status status) {
        return new d.h.b.b.e.n.b_2(status);
    }

    public static void Y3(String message) {
        Log.w("Ads", message);
    }

    public static void r4(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void f4(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
