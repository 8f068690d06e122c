package app.scanner.callbacks;

/**
 * The save sheet: JPG or PDF picked, the JPEG quality slider, and Save with the name typed and
 * the path of the file being saved again (empty for a new one).
 */
public interface CropActionListener {
    void onJpgSelected();
    void onPdfSelected();
    void onQualityChanged(int quality);
    void onExportRequested(boolean asPdf, String fileName, String existingPath);
}
