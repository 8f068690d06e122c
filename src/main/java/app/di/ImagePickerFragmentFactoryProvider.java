/*
 * Supplies an AppComponent.USubcomponentFactory for injection, built as an inner instance of the
 * stored component.
 */
package app.di;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public class ImagePickerFragmentFactoryProvider implements javax.inject.Provider<AppComponent.USubcomponentFactory> {
  // Outer instance for every factory made; a null one makes get throw NullPointerException.
  public final AppComponent component;

  public ImagePickerFragmentFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public AppComponent.USubcomponentFactory get() {
    // Creates a new factory bound to this component on every call; nothing is cached.
    return component.new USubcomponentFactory();
  }
}
