package app.scanner.files;

import android.app.Application;

import h.a.a_2;

public final class PdfFileLoaderProvider implements a_2 {

    public final a_2<Application> applicationProvider;

    public PdfFileLoaderProvider(a_2<Application> provider) {
        applicationProvider = provider;
    }

    @Override
    public Object get() {
        // Each get() builds a new PdfFileLoader; no instance is cached here.
        return new PdfFileLoader(applicationProvider.get());
    }
}
