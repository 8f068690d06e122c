/*
 * Lets the screens trigger reloads of a shared PdfFileLoader: each reload builds a new inner task
 * on that loader and executes it. Results reach the screens through the loader's live data, not as
 * return values, so a caller only starts the work.
 */
package app.ocr;

import androidx.lifecycle.ViewModel;

import app.scanner.files.PdfFileLoader;

/**
 * The one view model of the document and OCR screens. It holds the file loader whose live data
 * the lists observe; each call below starts a fresh load on a background task.
 */
public class OcrViewModel extends ViewModel {
    public PdfFileLoader fileLoader;

    public OcrViewModel(PdfFileLoader fileLoader) {
        this.fileLoader = fileLoader;
    }

    /**
     * Loads the saved documents again (FastScan_Doc_MM) into fileLoader.documentsData.
     */
    public void reloadDocuments() {
        fileLoader.new LoadDocumentsTask(fileLoader.application).execute();
    }

    /**
     * Loads the OCR images again (FastScan_OCR_MM) into fileLoader.imagesData.
     */
    public void reloadOcrImages() {
        // Unlike the document task, this inner task is built without the application argument.
        fileLoader.new LoadOcrImagesTask().execute();
    }

    /**
     * Called once a recognised image has been written to the OCR folder.
     */
    public void onImageSaved() {
        // Delegates to reloadOcrImages, so saving refreshes only the OCR image list and leaves the
        // document list untouched.
        reloadOcrImages();
    }
}
