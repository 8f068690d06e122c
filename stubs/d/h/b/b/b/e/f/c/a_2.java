// Stand-in for Google Sign-In's GoogleSignInOptionsExtensionParcelable (short name d.h.b.b.b.e.f.c.a_2): a is its type.
package d.h.b.b.b.e.f.c;

public final class a_2 {
    public final int a;

    public a_2(int type) {
        this.a = type;
    }
}
