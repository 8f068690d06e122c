// Stand-in for the Mobile Ads flag lookup (short name d.h.b.b.i.a.mn): mn.a.d.a(flag) gives the flag's value.
package d.h.b.b.i.a;

public final class mn {
    public static final mn a = new mn();
    public final Flags d = new Flags();

    public static final class Flags {
        public <T> T a(dr<T> flag) {
            return flag.a;
        }
    }
}
