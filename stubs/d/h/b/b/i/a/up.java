// Stand-in for the Mobile Ads AdRequest builder internals (short name d.h.b.b.i.a.up): d is the test-device set.
package d.h.b.b.i.a;

import java.util.HashSet;
import java.util.Set;

public final class up {
    public final Set<String> d = new HashSet<>();
}
