package app.di;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public class OInstanceFactory implements h.a.a_2<AppComponent.OSubcomponentFactory> {
  public final AppComponent component;

  public OInstanceFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AppComponent.OSubcomponentFactory get() {
    // Creates a new factory bound to this component on every call; nothing is cached.
    return component.new OSubcomponentFactory();
  }
}
