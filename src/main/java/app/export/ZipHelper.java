/*
 * Walks a directory tree depth-first and writes every regular file into the given ZipOutputStream.
 * Each entry is named after the file's absolute path with basePath removed.
 */
package app.export;

public class ZipHelper {

    public static ZipHelper instance;
    public static String TAG = "d.j.a.a.a.a.m.e";
    /**
     * Must be set before addFolderToZip for entry names to become relative. With basePath
     * "/data/x", the file /data/x/a/b.txt becomes entry /a/b.txt. replace removes every
     * occurrence, not only the leading one.
     */
    public static String basePath = "";

    public final void addFolderToZip(java.util.zip.ZipOutputStream out, String path) throws java.io.IOException {

        java.io.File f = new java.io.File(path);
        for (java.io.File i : f.listFiles()) {
            if (!i.isDirectory()) {

                byte[] buffer = new byte[8192];
                int bytesRead;
                try (java.io.BufferedInputStream in = new java.io.BufferedInputStream(new java.io.FileInputStream(i.getPath()), 8192)) {
                String urlString = i.getAbsolutePath().replace(basePath, "");
                out.putNextEntry(new java.util.zip.ZipEntry(urlString));
                while ((bytesRead = in.read(buffer, 0, 8192)) != -1) {
                    out.write(buffer, 0, bytesRead);
                }
                }
            } else {
                // Subdirectories recurse with the same stream, so the whole tree lands in one
                // archive. Empty directories produce no entry.
                addFolderToZip(out, i.getPath());
            }
        }
    }
}
