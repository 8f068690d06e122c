/*
 * Supplies an AppComponent.ESubcomponentFactory for injection, built as an inner instance of the
 * stored component.
 */
package app.di;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public class DocScanFragmentFactoryProvider implements javax.inject.Provider<AppComponent.ESubcomponentFactory> {
  // Outer instance for every factory made; a null one makes get throw NullPointerException.
  public final AppComponent component;

  public DocScanFragmentFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public AppComponent.ESubcomponentFactory get() {
    // Creates a new factory bound to this component on every call; nothing is cached.
    return component.new ESubcomponentFactory();
  }
}
