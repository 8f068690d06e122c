/*
 * Provider that builds a new PreferenceStore from the injected context on every get call, so
 * repeated calls return separate instances.
 */
package app.scan.util;

import android.content.Context;

import javax.inject.Provider;

public final class PreferenceStoreFactory implements Provider {
    public final Provider<Context> contextProvider;

   @Override
   public Object get() {
      return new PreferenceStore(this.contextProvider.get());
   }

    
   public PreferenceStoreFactory(Provider<Context> contextProvider) {
      this.contextProvider = contextProvider;
   }
}
