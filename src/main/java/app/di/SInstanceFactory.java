package app.di;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public class SInstanceFactory implements h.a.a_2<AppComponent.SSubcomponentFactory> {
  public final AppComponent component;

  public SInstanceFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AppComponent.SSubcomponentFactory get() {
    // Creates a new factory bound to this component on every call; nothing is cached.
    return component.new SSubcomponentFactory();
  }
}
