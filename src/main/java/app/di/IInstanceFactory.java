package app.di;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public class IInstanceFactory implements h.a.a_2<AppComponent.ISubcomponentFactory> {
  public final AppComponent component;

  public IInstanceFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AppComponent.ISubcomponentFactory get() {
    // Creates a new factory bound to this component on every call; nothing is cached.
    return component.new ISubcomponentFactory();
  }
}
