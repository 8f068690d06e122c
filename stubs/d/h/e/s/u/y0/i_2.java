// Stand-in for the Firebase Realtime Database's PushIdGenerator state (short name d.h.e.s.u.y0.i_2): random source a,
// last push time b, last random digits c.
package d.h.e.s.u.y0;

import java.util.Random;

public final class i_2 {
    public static final Random a = new Random();
    public static long b = 0L;
    public static final int[] c = new int[12];
}
