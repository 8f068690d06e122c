// Stand-in for the Mobile Ads AdRequest internals (short name d.h.b.b.i.a.vp).
package d.h.b.b.i.a;

import java.util.HashSet;
import java.util.Set;

public final class vp {
    public final Set<String> testDevices;

    public vp(up builder) {
        this.testDevices = new HashSet<>(builder.d);
    }
}
