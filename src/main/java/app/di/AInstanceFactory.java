package app.di;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public class AInstanceFactory implements h.a.a_2<AppComponent.ASubcomponentFactory> {
  public final AppComponent component;

  public AInstanceFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AppComponent.ASubcomponentFactory get() {
    // Creates a new factory bound to this component on every call; nothing is cached.
    return component.new ASubcomponentFactory();
  }
}
