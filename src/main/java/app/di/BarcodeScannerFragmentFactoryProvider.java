/*
 * Supplies an AppComponent.MSubcomponentFactory for injection, built as an inner instance of the
 * stored component.
 */
package app.di;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public class BarcodeScannerFragmentFactoryProvider implements javax.inject.Provider<AppComponent.MSubcomponentFactory> {
  // Outer instance for every factory made; a null one makes get throw NullPointerException.
  public final AppComponent component;

  public BarcodeScannerFragmentFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public AppComponent.MSubcomponentFactory get() {
    // Creates a new factory bound to this component on every call; nothing is cached.
    return component.new MSubcomponentFactory();
  }
}
