package app.scanner.callbacks;

/**
 * Crop screen events; export passes an OCR flag, an extension and a base name.
 */
public interface CropActionListener {
    void onCropStart();
    void onCropEnd();
    void onRotationSelected(int angle);
    void onExportRequested(boolean enableOcr, String extention, String baseName);
}
