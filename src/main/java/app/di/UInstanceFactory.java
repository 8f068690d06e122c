package app.di;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public class UInstanceFactory implements h.a.a_2<AppComponent.USubcomponentFactory> {
  public final AppComponent component;

  public UInstanceFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AppComponent.USubcomponentFactory get() {
    // Creates a new factory bound to this component on every call; nothing is cached.
    return component.new USubcomponentFactory();
  }
}
