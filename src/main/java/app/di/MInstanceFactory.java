package app.di;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public class MInstanceFactory implements h.a.a_2<AppComponent.MSubcomponentFactory> {
  public final AppComponent component;

  public MInstanceFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AppComponent.MSubcomponentFactory get() {
    // Creates a new factory bound to this component on every call; nothing is cached.
    return component.new MSubcomponentFactory();
  }
}
