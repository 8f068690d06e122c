package app.di;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public class QInstanceFactory implements h.a.a_2<AppComponent.QSubcomponentFactory> {
  public final AppComponent component;

  public QInstanceFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AppComponent.QSubcomponentFactory get() {
    // Creates a new factory bound to this component on every call; nothing is cached.
    return component.new QSubcomponentFactory();
  }
}
