/*
 * Connects dependency injection to the view model: each get asks loaderProvider for a loader and
 * wraps it. Whether two view models share one loader therefore depends on how that provider scopes
 * its instances.
 */
package app.ocr;

import app.scanner.files.PdfFileLoader;

import javax.inject.Provider;

/**
 * Builds a new OcrViewModel on every call, around the loader the given provider supplies.
 */
public final class OcrViewModelProvider implements Provider<OcrViewModel> {
    public final Provider<PdfFileLoader> loaderProvider;

    public OcrViewModelProvider(Provider<PdfFileLoader> loaderProvider) {
        this.loaderProvider = loaderProvider;
    }

    @Override
    public OcrViewModel get() {
        return new OcrViewModel(loaderProvider.get());
    }
}
