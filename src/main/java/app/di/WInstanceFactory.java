package app.di;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public class WInstanceFactory implements h.a.a_2<AppComponent.WSubcomponentFactory> {
  public final AppComponent component;

  public WInstanceFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AppComponent.WSubcomponentFactory get() {
    // Creates a new factory bound to this component on every call; nothing is cached.
    return component.new WSubcomponentFactory();
  }
}
