// Stand-in for the Drive API's FileList model (its short name never appears in the code).
package d.h.c.b.a.c;

import java.util.List;

public final class FileList {
    private final List<a_2> files;

    public FileList(List<a_2> files) {
        this.files = files;
    }

    public List<a_2> getFiles() {
        return files;
    }
}
