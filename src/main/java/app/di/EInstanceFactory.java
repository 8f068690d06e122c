package app.di;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public class EInstanceFactory implements h.a.a_2<AppComponent.ESubcomponentFactory> {
  public final AppComponent component;

  public EInstanceFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AppComponent.ESubcomponentFactory get() {
    // Creates a new factory bound to this component on every call; nothing is cached.
    return component.new ESubcomponentFactory();
  }
}
