/*
 * Sorts File objects by lastModified in descending order, so newer files come first; any argument
 * that is not a File throws ClassCastException.
 */
package app.scanner.files;

import java.io.File;
import java.util.Comparator;

public final class FileNewestFirstComparator implements Comparator {

    public static final FileNewestFirstComparator INSTANCE = new FileNewestFirstComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        return Long.compare(((File) o2).lastModified(), ((File) o1).lastModified());
    }

}
