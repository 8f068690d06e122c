// Stand-in for the Drive API's File model (short name d.h.c.b.a.c.a_2): name r, parents s, id, MIME type.
package d.h.c.b.a.c;

import java.util.List;

public final class a_2 {
    public String r;
    public List<String> s;
    public String id;
    public String mimeType;

    public String getId() {
        return id;
    }

    public String getName() {
        return r;
    }
}
