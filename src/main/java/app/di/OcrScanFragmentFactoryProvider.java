/*
 * Supplies an AppComponent.KSubcomponentFactory for injection, built as an inner instance of the
 * stored component.
 */
package app.di;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public class OcrScanFragmentFactoryProvider implements javax.inject.Provider<AppComponent.KSubcomponentFactory> {
  // Outer instance for every factory made; a null one makes get throw NullPointerException.
  public final AppComponent component;

  public OcrScanFragmentFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public AppComponent.KSubcomponentFactory get() {
    // Creates a new factory bound to this component on every call; nothing is cached.
    return component.new KSubcomponentFactory();
  }
}
