// Stand-in for a merged Play services static helper class (short name d.h.b.b.e.l_2): Preconditions checks,
// ApiExceptionUtil.fromStatus and the Mobile Ads log calls.
package d.h.b.b.e;

import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;

public final class l_2 {
    /** checkNotNull */
    public static <T> T j(T reference, Object message) {
        return Preconditions.checkNotNull(reference, message);
    }

    /** checkArgument */
    public static void b(boolean expression, Object message) {
        Preconditions.checkArgument(expression, message);
    }

    /** checkNotEmpty */
    public static String f(String string) {
        return Preconditions.checkNotEmpty(string);
    }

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
