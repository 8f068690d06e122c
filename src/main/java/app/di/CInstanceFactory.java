package app.di;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public class CInstanceFactory implements h.a.a_2<AppComponent.CSubcomponentFactory> {
  public final AppComponent component;

  public CInstanceFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AppComponent.CSubcomponentFactory get() {
    // Creates a new factory bound to this component on every call; nothing is cached.
    return component.new CSubcomponentFactory();
  }
}
