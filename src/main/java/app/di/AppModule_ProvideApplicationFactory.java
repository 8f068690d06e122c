/*
 * Supplies the Application from applicationProvider, rejecting a null module or a null result with
 * NullPointerException. Nothing is cached, so each get asks the provider again.
 */
package app.di;

import android.app.Application;

import java.util.Objects;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideApplicationFactory implements javax.inject.Provider<Application> {
  public final AppModule module;

  public final javax.inject.Provider<Application> applicationProvider;

  // Stores both arguments unchecked; a null module is only caught when get runs.
  public AppModule_ProvideApplicationFactory(AppModule module,
      javax.inject.Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Application get() {
    // The provider is called before the module check, so it runs even when module is null.
    Application app = applicationProvider.get();
    Objects.requireNonNull(module);
    // A null application throws NullPointerException here instead of reaching its dependents.
    Objects.requireNonNull(app, "Cannot return null from a non-@Nullable @Provides method");
    return app;
  }
}
