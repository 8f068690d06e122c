/*
 * Supplies an AppComponent.CSubcomponentFactory for injection, built as an inner instance of the
 * stored component.
 */
package app.di;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public class MyFragmentFactoryProvider implements javax.inject.Provider<AppComponent.CSubcomponentFactory> {
  // Outer instance for every factory made; a null one makes get throw NullPointerException.
  public final AppComponent component;

  public MyFragmentFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public AppComponent.CSubcomponentFactory get() {
    // Creates a new factory bound to this component on every call; nothing is cached.
    return component.new CSubcomponentFactory();
  }
}
