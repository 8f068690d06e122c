package app.viewmodel.factory;

import c.r.v;
import c.r.w;

import java.util.Map;

/**
 * Builds models from a map of providers keyed by model class; the map is kept by reference, so
 * later changes to it are seen here.
 */
public class ModelProviderFactory implements w {
    public final Map<Class<? extends v>, h.a.a_2<v>> providers;

    public ModelProviderFactory(Map<Class<? extends v>, h.a.a_2<v>> providers) {
        this.providers = providers;
    }

    @Override
    public <T extends v> T a(Class<T> modelClass) {
        // An exact key match wins, and the subclass scan below runs only when modelClass itself
        // has no provider.
        h.a.a_2<v> provider = providers.get(modelClass);
        if (provider == null) {
            // fall back to a provider registered for a subclass of the requested class
            for (Map.Entry<Class<? extends v>, h.a.a_2<v>> entry : providers.entrySet()) {
                // When several registered classes are subclasses of modelClass, map iteration
                // order decides which provider is used.
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    provider = entry.getValue();
                    break;
                }
            }
        }
        if (provider == null) {
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }
        try {
            //noinspection unchecked
            return (T) provider.get();
        } catch (Exception e) {
            // Any exception from the provider, checked or not, reaches the caller as a
            // RuntimeException.
            throw new RuntimeException(e);
        }
    }
}
