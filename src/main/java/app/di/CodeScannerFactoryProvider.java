/*
 * Supplies an AppComponent.WSubcomponentFactory for injection, built as an inner instance of the
 * stored component.
 */
package app.di;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public class CodeScannerFactoryProvider implements javax.inject.Provider<AppComponent.WSubcomponentFactory> {
  // Outer instance for every factory made; a null one makes get throw NullPointerException.
  public final AppComponent component;

  public CodeScannerFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public AppComponent.WSubcomponentFactory get() {
    // Creates a new factory bound to this component on every call; nothing is cached.
    return component.new WSubcomponentFactory();
  }
}
