package app.di;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public class KInstanceFactory implements h.a.a_2<AppComponent.KSubcomponentFactory> {
  public final AppComponent component;

  public KInstanceFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AppComponent.KSubcomponentFactory get() {
    // Creates a new factory bound to this component on every call; nothing is cached.
    return component.new KSubcomponentFactory();
  }
}
