/*
 * Creates ViewModels from a map of class-to-Provider entries. It tries an exact class match first,
 * then any registered subclass of the requested class, and the chosen provider supplies the
 * instance.
 */
package app.viewmodel.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

public class ModelProviderFactory implements ViewModelProvider.Factory {
    public final Map<Class<? extends ViewModel>, javax.inject.Provider<? extends ViewModel>> providers;

    public ModelProviderFactory(Map<Class<? extends ViewModel>, javax.inject.Provider<? extends ViewModel>> providers) {
        this.providers = providers;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        javax.inject.Provider<? extends ViewModel> provider = providers.get(modelClass);
        if (provider == null) {
            // fall back to a provider registered for a subclass of the requested class
            for (Map.Entry<Class<? extends ViewModel>, javax.inject.Provider<? extends ViewModel>> entry : providers.entrySet()) {
                // The map's iteration order decides which entry wins when several qualify. For
                // example, a request for ViewModel itself matches whichever entry comes first.
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    provider = entry.getValue();
                    break;
                }
            }
        }
        // With neither an exact nor a subclass match, creation fails with
        // IllegalArgumentException.
        if (provider == null) {
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }
        try {
            //noinspection unchecked
            return (T) provider.get();
        } catch (Exception e) {
            // Any exception from the provider, checked or not, is wrapped in a RuntimeException.
            throw new RuntimeException(e);
        }
    }
}
