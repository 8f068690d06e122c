// Stand-in for Play Billing's SkuDetailsParams (short name d.b.a.a.f_2): SKU type a, SKU list b.
package d.b.a.a;

import java.util.List;

public final class f_2 {
    public String a;
    public List<String> b;
}
