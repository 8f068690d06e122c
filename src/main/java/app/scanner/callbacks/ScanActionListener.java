package app.scanner.callbacks;

/**
 * Shows the import sheet for OCR or for a document.
 */
public interface ScanActionListener {
    void showOcrImportOptions();
    void showDocumentImportOptions();
}
