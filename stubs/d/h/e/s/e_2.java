// Stand-in for the Firebase Realtime Database's DatabaseException (short name d.h.e.s.e_2).
package d.h.e.s;

public class e_2 extends RuntimeException {
    public e_2(String message) {
        super(message);
    }
}
