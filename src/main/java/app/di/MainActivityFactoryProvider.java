/*
 * Supplies an AppComponent.ASubcomponentFactory for injection, built as an inner instance of the
 * stored component.
 */
package app.di;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public class MainActivityFactoryProvider implements javax.inject.Provider<AppComponent.ASubcomponentFactory> {
  // Outer instance for every factory made; a null one makes get throw NullPointerException.
  public final AppComponent component;

  public MainActivityFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public AppComponent.ASubcomponentFactory get() {
    // Creates a new factory bound to this component on every call; nothing is cached.
    return component.new ASubcomponentFactory();
  }
}
