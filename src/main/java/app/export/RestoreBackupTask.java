/*
 * Works in two ordered phases: the download stream is closed before the zip is reopened, so
 * extraction reads the whole file. An IOException in either phase leaves call, and any files
 * written before it stay on disk.
 */
package app.export;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Callable that downloads the backup zip fileId through runner's api into zipFile, then unpacks
 * every entry into folderPath under its own name, replacing files of the same name. On success the
 * result value is folderPath.
 */
public final class RestoreBackupTask implements Callable {

    public final TaskExecutor runner;
    public final String fileId;
    public final File zipFile;
    public final String folderPath;

    public RestoreBackupTask(TaskExecutor runner, String fileId, File zipFile, String folderPath) {
        this.runner = runner;
        this.fileId = fileId;
        this.zipFile = zipFile;
        this.folderPath = folderPath;
    }

    @Override
    public Object call() throws IOException {
        // FileOutputStream truncates an existing zipFile, so an earlier download is replaced
        // rather than appended to.
        try (OutputStream out = new FileOutputStream(zipFile)) {
            runner.api.new b_2().get(fileId).executeMediaAndDownloadTo(out);
        }
        File folder = new File(folderPath);
        // One buffer serves all entries; a 20000-byte entry is copied as 8192, 8192 and 3616
        // bytes.
        byte[] buffer = new byte[8192];
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFile)))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                File target = new File(folder, entry.getName());
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    // read returns -1 at the end of the current entry, and getNextEntry then moves
                    // on to the next one.
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        }
        TaskResult taskResult = new TaskResult();
        taskResult.value = folderPath;
        return taskResult;
    }
}
