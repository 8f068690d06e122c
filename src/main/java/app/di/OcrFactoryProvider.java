/*
 * Supplies an AppComponent.ISubcomponentFactory for injection, built as an inner instance of the
 * stored component.
 */
package app.di;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public class OcrFactoryProvider implements javax.inject.Provider<AppComponent.ISubcomponentFactory> {
  // Outer instance for every factory made; a null one makes get throw NullPointerException.
  public final AppComponent component;

  public OcrFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public AppComponent.ISubcomponentFactory get() {
    // Creates a new factory bound to this component on every call; nothing is cached.
    return component.new ISubcomponentFactory();
  }
}
