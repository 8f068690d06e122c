// Stand-in for ML Vision's FirebaseVision (short name d.h.e.c0.b.a_2): a() getInstance, a the FirebaseApp.
package d.h.e.c0.b;

import d.h.e.h_2;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();
    public final h_2 a = h_2.c();

    public static a_2 a() {
        return INSTANCE;
    }
}
