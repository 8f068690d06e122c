/*
 * Builds the app's dependency graph by hand and gives each listed activity or fragment its
 * dependencies. The constructor first creates one factory provider per screen class. It then wraps
 * the shared services (file loader, database, DAO, context, preferences, billing) in DoubleCheck,
 * so each is created once and reused for the component's lifetime. The component's inject casts
 * its argument to BaseApplication and gives it a DispatchingAndroidInjector whose map ties twelve
 * screen classes to those factory providers. Each nested factory null-checks and casts its
 * argument and returns a members injector. That injector installs a fresh dispatching injector
 * and, for some screens, fills fields from the shared providers.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import app.scan.util.PreferenceStore;
import app.scan.util.PreferenceStoreFactory;
import app.billing.BillingManager;
import app.billing.BillingManagerFactory;
import app.database.dao.LocalDao;
import app.viewmodel.factory.ModelProviderFactory;
import app.ocr.OcrViewModel;
import app.ocr.OcrViewModelProvider;
import app.scanner.capture.BarcodeScannerFragment;
import app.scanner.capture.DocScanFragment;
import app.scanner.capture.ImagePickerFragment;
import app.scanner.capture.MyFragment;
import app.scanner.capture.OcrScanFragment;
import app.scanner.capture.PremiumDialogFragment;
import app.scanner.files.PdfFileLoader;
import app.scanner.files.PdfFileLoaderProvider;
import com.google.common.collect.ImmutableMap;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import com.mm.document.scanner.pdf.generator.BaseApplication;
import com.mm.document.scanner.pdf.generator.activity.ActivityFilters;
import com.mm.document.scanner.pdf.generator.activity.ActivityOCR;
import com.mm.document.scanner.pdf.generator.activity.ActivityOCRText;
import com.mm.document.scanner.pdf.generator.activity.ActivitySplash;
import com.mm.document.scanner.pdf.generator.activity.CodeScanner;
import com.mm.document.scanner.pdf.generator.activity.MainActivity;
import com.mm.document.scanner.pdf.generator.db.AppDatabase;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import java.util.Objects;
import javax.inject.Provider;

/**
 * The inner classes read this component's provider fields directly, so each of them can only be
 * created through an AppComponent instance.
 */
public final class AppComponent implements AndroidInjector {

  /**
   * The file loader, database and context providers read this provider; the DAO and preferences
   * depend on it through the database and context providers.
   */
  public Provider<Application> application;
  /**
   * Memoized, so MainActivity.appSettings, ActivityOCR.appSettings, ActivitySplash.appSettings and
   * the repository fields of DocScanFragment and OcrScanFragment all receive one PreferenceStore
   * instance.
   */
  public Provider<PreferenceStore> preferencesProvider;
  public Provider<Context> contextProvider;
  public Provider<AppDatabase> databaseProvider;
  /**
   * Passed to every OcrViewModelProvider the members injectors create; because it is memoized, all
   * of them share one PdfFileLoader.
   */
  public Provider<PdfFileLoader> fileLoaderProvider;
  /**
   * Holds the LocalDao despite its name; its factory was given databaseProvider, so the DAO is
   * derived from the single memoized AppDatabase.
   */
  public Provider<LocalDao> scanSettingsProvider;
  /**
   * Holds the BillingManager despite its name; MainActivity.billingManager and
   * ActivityOCR.billingHelper both receive its one memoized instance.
   */
  public Provider<BillingManager> exporterProvider;
  /**
   * Each of the twelve Provider<?> fields from here down becomes a value in the androidInjector
   * map. The names do not match the keys: homeInjector serves BarcodeScannerFragment, mainInjector
   * PremiumDialogFragment, codeInjector ImagePickerFragment, settingsInjector OcrScanFragment,
   * scanServiceInjector DocScanFragment, codeScannerMembersInjector MyFragment and scannerInjector
   * CodeScanner.
   */
  public Provider<?> mainActivityInjector;
  public Provider<?> mainInjector;
  public Provider<?> homeInjector;
  public Provider<?> codeScannerMembersInjector;
  public Provider<?> codeInjector;
  public Provider<?> settingsInjector;
  public Provider<?> scanServiceInjector;
  public Provider<?> scannerInjector;
  public Provider<?> splashInjector;
  public Provider<?> filtersInjector;
  public Provider<?> ocrInjector;
  public Provider<?> ocrTextInjector;

  // The last parameter is not used.
  public AppComponent(
      AppModule appModuleParam,
      DatabaseModule databaseModuleParam,
      Application instanceParam,
      MainActivityFactoryProvider unusedParam) {
    // These factory providers receive this while the service provider fields are still null, so
    // anything they read from the component during construction would see null.
    this.mainActivityInjector =
        new MainActivityFactoryProvider(this);
    this.codeScannerMembersInjector =
        new MyFragmentFactoryProvider(this);
    this.scanServiceInjector =
        new DocScanFragmentFactoryProvider(this);
    this.filtersInjector =
        new FiltersFactoryProvider(this);
    this.ocrInjector =
        new OcrFactoryProvider(this);
    this.settingsInjector =
        new OcrScanFragmentFactoryProvider(this);
    this.homeInjector =
        new BarcodeScannerFragmentFactoryProvider(this);
    this.splashInjector =
        new SplashFactoryProvider(this);
    this.ocrTextInjector =
        new OcrTextFactoryProvider(this);
    this.mainInjector =
        new PremiumDialogFragmentFactoryProvider(this);
    this.codeInjector =
        new ImagePickerFragmentFactoryProvider(this);
    this.scannerInjector =
        new CodeScannerFactoryProvider(this);

    // Throws a NullPointerException with this message before any service provider is built if no
    // Application is given.
    Objects.requireNonNull(instanceParam, "instance cannot be null");
    // InstanceFactory hands back the same instance on every get, so it needs no DoubleCheck.
    this.application = InstanceFactory.create(instanceParam);
    // Scoped providers are wrapped in a DoubleCheck unless they already are one.
    Provider storageFactory = new PdfFileLoaderProvider(application);
    this.fileLoaderProvider =
        DoubleCheck.provider(storageFactory);
    // The database provider must be assigned before the DAO factory is built, because that factory
    // receives the current value of databaseProvider; swapping the two steps would pass it null.
    Provider databaseFactory = new DatabaseModule_ProvideDatabaseFactory(databaseModuleParam, application);
    this.databaseProvider =
        DoubleCheck.provider(databaseFactory);
    Provider daoFactory = new DatabaseModule_ProvideDaoFactory(databaseModuleParam, databaseProvider);
    this.scanSettingsProvider =
        DoubleCheck.provider(daoFactory);
    // contextProvider has to be set here, ahead of PreferenceStoreFactory, which takes the field's
    // value at construction.
    Provider contextFactory = new AppModule_ProvideApplicationFactory(appModuleParam, application);
    this.contextProvider =
        DoubleCheck.provider(contextFactory);
    Provider preferencesFactory = new PreferenceStoreFactory(contextProvider);
    this.preferencesProvider =
        DoubleCheck.provider(preferencesFactory);
    // The factory is a shared static instance; the DoubleCheck wrapper makes this component create
    // one BillingManager and keep returning it.
    Provider billingFactory = BillingManagerFactory.INSTANCE;
    this.exporterProvider =
        DoubleCheck.provider(billingFactory);
  }

  @Override
  public void inject(Object instance) {
    // Throws ClassCastException unless the instance is a BaseApplication; the application receives
    // a newly built dispatching injector.
    DaggerApplication_MembersInjector.injectAndroidInjector((BaseApplication) instance, androidInjector());
  }

  /**
   * Builds a new map and a new injector on every call, so the application and each screen get
   * their own DispatchingAndroidInjector over the same twelve factory providers.
   */
  public final DispatchingAndroidInjector<Object> androidInjector() {
    // The capacity 12 passed to the builder equals the number of put calls below. Adding
    // or removing an entry means changing both.
    ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(12)
        .put(MainActivity.class, mainActivityInjector)
        .put(MyFragment.class, codeScannerMembersInjector)
        .put(DocScanFragment.class, scanServiceInjector)
        .put(ActivityFilters.class, filtersInjector)
        .put(ActivityOCR.class, ocrInjector)
        .put(OcrScanFragment.class, settingsInjector)
        .put(BarcodeScannerFragment.class, homeInjector)
        .put(ActivitySplash.class, splashInjector)
        .put(ActivityOCRText.class, ocrTextInjector)
        .put(PremiumDialogFragment.class, mainInjector)
        .put(ImagePickerFragment.class, codeInjector)
        .put(CodeScanner.class, scannerInjector);
    // buildOrThrow throws IllegalArgumentException if a class is put twice, so a duplicated key
    // fails at this point instead of silently replacing a factory.
    ImmutableMap injectorFactories =
        builder.buildOrThrow();
    ImmutableMap emptyMap = ImmutableMap.of();
    // The second map, for string keys, is empty, so lookups go only by the twelve class keys.
    return DispatchingAndroidInjector_Factory.newInstance(injectorFactories, emptyMap);
  }

  /**
   * Creates the MainActivity injector; a null argument throws NullPointerException and an argument
   * of another type throws ClassCastException, as in every factory below.
   */
  public final class ASubcomponentFactory
      implements AndroidInjector.Factory {
    public ASubcomponentFactory() {
    }

    @Override
    public AndroidInjector create(Object arg) {
      return new MainMembersInjector((MainActivity) Objects.requireNonNull(arg), null);
    }
  }

  public final class MainMembersInjector
      implements AndroidInjector {
    public Provider<OcrViewModel> viewModelProvider;

    public MainMembersInjector(MainActivity arg, MainActivityFactoryProvider unusedParam) {
      // Each members injector builds its own OcrViewModelProvider, yet all of them draw on the
      // component's one PdfFileLoader.
      this.viewModelProvider = new OcrViewModelProvider(fileLoaderProvider);
    }

    @Override
    public void inject(Object instance) {
      MainActivity activity = (MainActivity) instance;
      // The dispatching injector is set first; the fields that follow come from component-wide
      // providers, so repeated injections hand out the same service instances.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, androidInjector());
      // The map has one entry, so OcrViewModel.class is the only key this factory can resolve; the
      // same one-entry pattern recurs in the injectors below.
      activity.viewModelFactory =
          new ModelProviderFactory(ImmutableMap.of(OcrViewModel.class, viewModelProvider));
      // The DAO is resolved but not stored.
      scanSettingsProvider.get();
      activity.appSettings = preferencesProvider.get();
      activity.billingManager = exporterProvider.get();
      // Assigned this constant text on every inject, replacing whatever currentPath held before.
      activity.currentPath = "My first Injection String";
    }
  }

  public final class CSubcomponentFactory
      implements AndroidInjector.Factory {
    public CSubcomponentFactory() {
    }

    @Override
    public AndroidInjector create(Object arg) {
      return new MyFragmentMembersInjector((MyFragment) Objects.requireNonNull(arg));
    }
  }

  /**
   * MyFragment receives only its dispatching injector; the preferences lookup that follows still
   * creates the shared PreferenceStore on first use.
   */
  public final class MyFragmentMembersInjector
      implements AndroidInjector {
    public MyFragmentMembersInjector(MyFragment arg) {
    }

    @Override
    public void inject(Object instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector((MyFragment) instance, androidInjector());
      // The preferences are resolved but not stored.
      preferencesProvider.get();
    }
  }

  public final class ESubcomponentFactory
      implements AndroidInjector.Factory {
    public ESubcomponentFactory() {
    }

    @Override
    public AndroidInjector create(Object arg) {
      return new SettingsMembersInjector((DocScanFragment) Objects.requireNonNull(arg), null);
    }
  }

  /**
   * Serves DocScanFragment despite its name, giving it a view model factory and the shared
   * PreferenceStore as repository.
   */
  public final class SettingsMembersInjector
      implements AndroidInjector {
    public Provider<OcrViewModel> viewModelProvider;

    public SettingsMembersInjector(DocScanFragment arg, MainActivityFactoryProvider unusedParam) {
      this.viewModelProvider = new OcrViewModelProvider(fileLoaderProvider);
    }

    @Override
    public void inject(Object instance) {
      DocScanFragment fragment = (DocScanFragment) instance;
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, androidInjector());
      fragment.viewModelFactory =
          new ModelProviderFactory(ImmutableMap.of(OcrViewModel.class, viewModelProvider));
      fragment.repository = preferencesProvider.get();
    }
  }

  public final class GSubcomponentFactory
      implements AndroidInjector.Factory {
    public GSubcomponentFactory() {
    }

    @Override
    public AndroidInjector create(Object arg) {
      return new FiltersMembersInjector((ActivityFilters) Objects.requireNonNull(arg), null);
    }
  }

  /**
   * ActivityFilters receives its dispatching injector and a view model factory, but no services.
   */
  public final class FiltersMembersInjector
      implements AndroidInjector {
    public Provider<OcrViewModel> viewModelProvider;

    public FiltersMembersInjector(ActivityFilters arg, MainActivityFactoryProvider unusedParam) {
      this.viewModelProvider = new OcrViewModelProvider(fileLoaderProvider);
    }

    @Override
    public void inject(Object instance) {
      ActivityFilters activity = (ActivityFilters) instance;
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, androidInjector());
      activity.viewModelFactory =
          new ModelProviderFactory(ImmutableMap.of(OcrViewModel.class, viewModelProvider));
    }
  }

  public final class ISubcomponentFactory
      implements AndroidInjector.Factory {
    public ISubcomponentFactory() {
    }

    @Override
    public AndroidInjector create(Object arg) {
      return new OcrMembersInjector((ActivityOCR) Objects.requireNonNull(arg), null);
    }
  }

  /**
   * ActivityOCR receives the same preferences and billing instances as MainActivity, with the
   * billing one stored in billingHelper.
   */
  public final class OcrMembersInjector
      implements AndroidInjector {
    public Provider<OcrViewModel> viewModelProvider;

    public OcrMembersInjector(ActivityOCR arg, MainActivityFactoryProvider unusedParam) {
      this.viewModelProvider = new OcrViewModelProvider(fileLoaderProvider);
    }

    @Override
    public void inject(Object instance) {
      ActivityOCR activity = (ActivityOCR) instance;
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, androidInjector());
      activity.viewModelFactory =
          new ModelProviderFactory(ImmutableMap.of(OcrViewModel.class, viewModelProvider));
      activity.appSettings = preferencesProvider.get();
      activity.billingHelper = exporterProvider.get();
    }
  }

  public final class KSubcomponentFactory
      implements AndroidInjector.Factory {
    public KSubcomponentFactory() {
    }

    @Override
    public AndroidInjector create(Object arg) {
      return new OcrScanMembersInjector((OcrScanFragment) Objects.requireNonNull(arg), null);
    }
  }

  /**
   * Serves OcrScanFragment with the same three assignments as the DocScanFragment injector.
   */
  public final class OcrScanMembersInjector
      implements AndroidInjector {
    public Provider<OcrViewModel> viewModelProvider;

    public OcrScanMembersInjector(OcrScanFragment arg, MainActivityFactoryProvider unusedParam) {
      this.viewModelProvider = new OcrViewModelProvider(fileLoaderProvider);
    }

    @Override
    public void inject(Object instance) {
      OcrScanFragment fragment = (OcrScanFragment) instance;
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, androidInjector());
      fragment.viewModelFactory =
          new ModelProviderFactory(ImmutableMap.of(OcrViewModel.class, viewModelProvider));
      fragment.repository = preferencesProvider.get();
    }
  }

  public final class MSubcomponentFactory
      implements AndroidInjector.Factory {
    public MSubcomponentFactory() {
    }

    @Override
    public AndroidInjector create(Object arg) {
      return new ScanServiceMembersInjector((BarcodeScannerFragment) Objects.requireNonNull(arg), null);
    }
  }

  /**
   * Serves BarcodeScannerFragment despite its name; only the dispatching injector reaches the
   * fragment.
   */
  public final class ScanServiceMembersInjector
      implements AndroidInjector {
    public Provider<OcrViewModel> viewModelProvider;

    public ScanServiceMembersInjector(BarcodeScannerFragment arg, MainActivityFactoryProvider unusedParam) {
      this.viewModelProvider = new OcrViewModelProvider(fileLoaderProvider);
    }

    @Override
    public void inject(Object instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector((BarcodeScannerFragment) instance, androidInjector());
      // The view model map is built but not used.
      ImmutableMap.of(OcrViewModel.class, viewModelProvider);
    }
  }

  public final class OSubcomponentFactory
      implements AndroidInjector.Factory {
    public OSubcomponentFactory() {
    }

    @Override
    public AndroidInjector create(Object arg) {
      return new SplashMembersInjector((ActivitySplash) Objects.requireNonNull(arg));
    }
  }

  /**
   * ActivitySplash receives its dispatching injector and the shared PreferenceStore.
   */
  public final class SplashMembersInjector
      implements AndroidInjector {
    public SplashMembersInjector(ActivitySplash arg) {
    }

    @Override
    public void inject(Object instance) {
      ActivitySplash activity = (ActivitySplash) instance;
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, androidInjector());
      activity.appSettings = preferencesProvider.get();
    }
  }

  public final class QSubcomponentFactory
      implements AndroidInjector.Factory {
    public QSubcomponentFactory() {
    }

    @Override
    public AndroidInjector create(Object arg) {
      return new OcrTextMembersInjector((ActivityOCRText) Objects.requireNonNull(arg));
    }
  }

  /**
   * ActivityOCRText receives only its dispatching injector.
   */
  public final class OcrTextMembersInjector
      implements AndroidInjector {
    public OcrTextMembersInjector(ActivityOCRText arg) {
    }

    @Override
    public void inject(Object instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector((ActivityOCRText) instance, androidInjector());
    }
  }

  public final class SSubcomponentFactory
      implements AndroidInjector.Factory {
    public SSubcomponentFactory() {
    }

    @Override
    public AndroidInjector create(Object arg) {
      return new PremiumDialogMembersInjector((PremiumDialogFragment) Objects.requireNonNull(arg));
    }
  }

  /**
   * PremiumDialogFragment is injected through the dialog-fragment members injector instead of the
   * fragment one.
   */
  public final class PremiumDialogMembersInjector
      implements AndroidInjector {
    public PremiumDialogMembersInjector(PremiumDialogFragment arg) {
    }

    @Override
    public void inject(Object instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector((PremiumDialogFragment) instance, androidInjector());
    }
  }

  public final class USubcomponentFactory
      implements AndroidInjector.Factory {
    public USubcomponentFactory() {
    }

    @Override
    public AndroidInjector create(Object arg) {
      return new ImagePickerMembersInjector((ImagePickerFragment) Objects.requireNonNull(arg));
    }
  }

  /**
   * ImagePickerFragment also goes through DaggerDialogFragment_MembersInjector, the same helper
   * PremiumDialogFragment uses.
   */
  public final class ImagePickerMembersInjector
      implements AndroidInjector {
    public ImagePickerMembersInjector(ImagePickerFragment arg) {
    }

    @Override
    public void inject(Object instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector((ImagePickerFragment) instance, androidInjector());
    }
  }

  public final class WSubcomponentFactory
      implements AndroidInjector.Factory {
    public WSubcomponentFactory() {
    }

    @Override
    public AndroidInjector create(Object arg) {
      return new CodeScannerMembersInjector((CodeScanner) Objects.requireNonNull(arg));
    }
  }

  /**
   * CodeScanner is injected through the AppCompat activity helper and receives only its
   * dispatching injector.
   */
  public final class CodeScannerMembersInjector
      implements AndroidInjector {
    public CodeScannerMembersInjector(CodeScanner arg) {
    }

    @Override
    public void inject(Object instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector((CodeScanner) instance, androidInjector());
    }
  }
}
