package app.scan.util;

import android.content.Context;

import h.a.a_2;

public final class PreferenceStoreFactory implements a_2 {
    public final a_2<Context> contextProvider;

   /**
    * Builds a new store on every call; nothing is cached here.
    */
   @Override
   public Object get() {
      return new PreferenceStore(this.contextProvider.get());
   }

    
   public PreferenceStoreFactory(a_2<Context> contextProvider) {
      this.contextProvider = contextProvider;
   }
}
