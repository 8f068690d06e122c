/*
 * A plain mutable holder: it is built with no arguments and filled through setters, so a fresh
 * Document returns null for its file, bitmap and name until each is set.
 */
package app.model;

import android.graphics.Bitmap;

import java.io.File;

/**
 * One saved file in a scan folder: the file, its base name and a preview bitmap (null when none
 * was made, as for OCR pdfs).
 */
public class Document {

    private File file;
    /**
     * Stays null when no preview was made, so callers must check it before drawing.
     */
    private Bitmap bitmap;
    private String fileName;

    public Document() {
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
