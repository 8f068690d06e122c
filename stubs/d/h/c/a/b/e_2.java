// Stand-in for the Google API client's FileContent (short name d.h.c.a.b.e_2): a local file and its MIME type.
package d.h.c.a.b;

import java.io.File;

public final class e_2 {
    public final String type;
    public final File file;

    public e_2(String type, File file) {
        this.type = type;
        this.file = file;
    }
}
