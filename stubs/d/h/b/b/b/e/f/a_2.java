// Stand-in for Google Sign-In's GoogleSignInClient (short name d.h.b.b.b.e.f.a_2): application context a, options c,
// f() the implementation in use (index into h_2.a; 2 = the plain sign-in intent).
package d.h.b.b.b.e.f;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class a_2 {
    public final Context a;
    public final GoogleSignInOptions c;

    public a_2(Activity activity, GoogleSignInOptions options) {
        this.a = activity.getApplicationContext();
        this.c = options;
    }

    /**
     * Fixed at 2; the library picks this by Play services availability.
     */
    public int f() {
        return 2;
    }
}
