// Stand-in for the Google API client's GoogleAccountCredential (short name d.h.c.a.a.b.a.a.a.a_2): the account
// name c the Drive stand-in keeps files under.
package d.h.c.a.a.b.a.a.a;

import android.content.Context;

public final class a_2 {
    public String c;

    /**
     * The context and scope are ignored here, while the real credential keeps the scope for its
     * token requests.
     */
    public a_2(Context context, String scope) {
    }
}
