// Stand-in name for Play services' ApiException (short name d.h.b.b.e.n.b_2): the real class, under this name.
package d.h.b.b.e.n;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public class b_2 extends ApiException {
    public b_2(Status status) {
        super(status);
    }
}
