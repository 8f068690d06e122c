package app.export;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZipHelperTest {

    private static void write(File file, String text) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes("UTF-8"));
        }
    }

    /** The backup job zips the Doc folder: every file, subfolders included, named relative to it. */
    @Test
    public void zipsEveryFileOfTheDocFolderUnderItsRelativeName() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        String path = context.getExternalFilesDir(null) + "/FastScan_Doc_MM/";
        write(new File(path, "scan_1.pdf"), "pdf");
        write(new File(path, "pages/scan_2.jpg"), "jpg");
        File zip = new File(context.getExternalFilesDir(null), "backup.zip");

        ZipHelper.basePath = path;
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            new ZipHelper().addFolderToZip(out, path);
        }

        TreeMap<String, Long> entries = new TreeMap<>();
        try (ZipFile file = new ZipFile(zip)) {
            for (ZipEntry e : java.util.Collections.list(file.entries())) {
                entries.put(e.getName(), e.getSize());
            }
        }
        assertEquals("{pages/scan_2.jpg=3, scan_1.pdf=3}", entries.toString());
    }
}
