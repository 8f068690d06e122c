package app.di;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public class GInstanceFactory implements h.a.a_2<AppComponent.GSubcomponentFactory> {
  public final AppComponent component;

  public GInstanceFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AppComponent.GSubcomponentFactory get() {
    // Creates a new factory bound to this component on every call; nothing is cached.
    return component.new GSubcomponentFactory();
  }
}
