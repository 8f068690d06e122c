/*
 * A Provider that builds a new PdfFileLoader on each get() call, using the Application taken from
 * the wrapped provider.
 */
package app.scanner.files;

import android.app.Application;

import javax.inject.Provider;

public final class PdfFileLoaderProvider implements Provider {

    public final Provider<Application> applicationProvider;

    public PdfFileLoaderProvider(Provider<Application> provider) {
        applicationProvider = provider;
    }

    @Override
    public Object get() {
        return new PdfFileLoader(applicationProvider.get());
    }
}
