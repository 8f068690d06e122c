// Stand-in for Google Sign-In's internal sign-in intent helper (short name d.h.b.b.b.e.f.c.g_2): its logger a and
// a(context, options), the sign-in intent. The intent names no real screen: whoever hosts the app answers it with
// a result carrying "googleSignInAccount" (and "googleSignInStatus" on failure).
package d.h.b.b.b.e.f.c;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public final class g_2 {
    public static final d.h.b.b.e.q.a_2 a = new d.h.b.b.e.q.a_2("GoogleSignInCommon", "[GoogleSignInCommon]");

    public static Intent a(Context context, GoogleSignInOptions options) {
        ArrayList<String> scopes = new ArrayList<>();
        for (Scope scope : options.w) {
            scopes.add(scope.getScopeUri());
        }
        // Names no activity and sends scopes and the server client id as extras; the library
        // targets its own sign-in activity.
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")
                .setPackage(context.getPackageName())
                .putStringArrayListExtra("scopes", scopes)
                .putExtra("serverClientId", options.B);
    }
}
