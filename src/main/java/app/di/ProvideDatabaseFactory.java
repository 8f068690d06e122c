package app.di;

import android.app.Application;

import app.database.DatabaseCallback;

import com.mm.document.scanner.pdf.generator.db.AppDatabase;

import java.util.ArrayList;
import java.util.Objects;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideDatabaseFactory implements h.a.a_2<AppDatabase> {
  public final DatabaseModule module;

  public final h.a.a_2<Application> applicationProvider;

  public ProvideDatabaseFactory(DatabaseModule module,
      h.a.a_2<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppDatabase get() {
    Application app = applicationProvider.get();
    Objects.requireNonNull(module);
    AppDatabase database;
    // Builds the shared database once, under the class lock
    synchronized (AppDatabase.class) {
      // Overwritten on every call, even after the instance exists, so the last caller's
      // application is the one kept.
      AppDatabase.application = app;
      if (AppDatabase.instance == null) {
        c.w.f_2.a_2 builder = c.v.a_2.j(app, AppDatabase.class, "database_name");
        builder.j = false;
        builder.k = true;
        builder.h = true;
        builder.a();
        DatabaseCallback callback = new DatabaseCallback();
        // A new builder may have no list yet. Create it so the callback is not dropped.
        if (builder.d_5 == null) {
          builder.d_5 = new ArrayList<>();
        }
        builder.d_5.add(callback);
        // Built only once. Later calls return this instance, whatever application they pass.
        AppDatabase.instance = (AppDatabase) builder.b();
      }
      database = AppDatabase.instance;
    }
    Objects.requireNonNull(database, "Cannot return null from a non-@Nullable @Provides method");
    return database;
  }
}
