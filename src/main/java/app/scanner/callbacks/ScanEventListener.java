package app.scanner.callbacks;

/**
 * The four image sources of the import sheet: camera or gallery, for a document or for OCR.
 */
public interface ScanEventListener {
    void onDocumentCameraClicked();
    void onOcrCameraClicked();
    void onOcrGalleryClicked();
    void onDocumentGalleryClicked();
}
