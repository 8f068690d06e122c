// Stand-in for the Firebase Realtime Database's DatabaseError (short name d.h.e.s.d_2).
package d.h.e.s;

public final class d_2 {
    public final String a;

    public d_2(String message) {
        this.a = message;
    }
}
