/*
 * Supplies an AppComponent.GSubcomponentFactory for injection, built as an inner instance of the
 * stored component.
 */
package app.di;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public class FiltersFactoryProvider implements javax.inject.Provider<AppComponent.GSubcomponentFactory> {
  // Outer instance for every factory made; a null one makes get throw NullPointerException.
  public final AppComponent component;

  public FiltersFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public AppComponent.GSubcomponentFactory get() {
    // Creates a new factory bound to this component on every call; nothing is cached.
    return component.new GSubcomponentFactory();
  }
}
