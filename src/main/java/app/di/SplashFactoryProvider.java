/*
 * Supplies an AppComponent.OSubcomponentFactory for injection, built as an inner instance of the
 * stored component.
 */
package app.di;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public class SplashFactoryProvider implements javax.inject.Provider<AppComponent.OSubcomponentFactory> {
  // Outer instance for every factory made; a null one makes get throw NullPointerException.
  public final AppComponent component;

  public SplashFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public AppComponent.OSubcomponentFactory get() {
    // Creates a new factory bound to this component on every call; nothing is cached.
    return component.new OSubcomponentFactory();
  }
}
