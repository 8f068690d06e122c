// Stand-in for the Firebase Realtime Database's ValueEventListener (short name d.h.e.s.q).
package d.h.e.s;

public interface q {
    /** onDataChange */
    void b(c_2 snapshot);

    /** onCancelled */
    void a(d_2 error);
}
