package app.di;

import android.app.Application;

import java.util.Objects;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideApplicationFactory implements h.a.a_2<Application> {
  public final AppModule module;

  public final h.a.a_2<Application> applicationProvider;

  public ProvideApplicationFactory(AppModule module,
      h.a.a_2<Application> applicationProvider) {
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
