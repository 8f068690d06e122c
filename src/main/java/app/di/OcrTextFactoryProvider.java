/*
 * Supplies an AppComponent.QSubcomponentFactory for injection, built as an inner instance of the
 * stored component.
 */
package app.di;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public class OcrTextFactoryProvider implements javax.inject.Provider<AppComponent.QSubcomponentFactory> {
  // Outer instance for every factory made; a null one makes get throw NullPointerException.
  public final AppComponent component;

  public OcrTextFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public AppComponent.QSubcomponentFactory get() {
    // Creates a new factory bound to this component on every call; nothing is cached.
    return component.new QSubcomponentFactory();
  }
}
