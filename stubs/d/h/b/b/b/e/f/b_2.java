// Stand-in for Google Sign-In's GoogleSignInResult (short name d.h.b.b.b.e.f.b_2): status o, account p.
package d.h.b.b.b.e.f;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public final class b_2 {
    public final Status o;
    public final GoogleSignInAccount p;

    public b_2(GoogleSignInAccount account, Status status) {
        this.p = account;
        this.o = status;
    }
}
