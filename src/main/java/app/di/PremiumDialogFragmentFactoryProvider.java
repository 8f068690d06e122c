/*
 * Supplies an AppComponent.SSubcomponentFactory for injection, built as an inner instance of the
 * stored component.
 */
package app.di;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public class PremiumDialogFragmentFactoryProvider implements javax.inject.Provider<AppComponent.SSubcomponentFactory> {
  // Outer instance for every factory made; a null one makes get throw NullPointerException.
  public final AppComponent component;

  public PremiumDialogFragmentFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public AppComponent.SSubcomponentFactory get() {
    // Creates a new factory bound to this component on every call; nothing is cached.
    return component.new SSubcomponentFactory();
  }
}
