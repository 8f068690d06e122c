/*
 * Supplies the one AppDatabase. Each get records its application in AppDatabase.appContext and, if
 * no instance exists yet, builds the Room database with a DatabaseCallback attached. The check,
 * the build and the read of AppDatabase.instance all sit in one block locked on the AppDatabase
 * class, so concurrent first calls build it only once.
 */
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
public final class DatabaseModule_ProvideDatabaseFactory implements javax.inject.Provider<AppDatabase> {
  public final DatabaseModule module;

  public final javax.inject.Provider<Application> applicationProvider;

  public DatabaseModule_ProvideDatabaseFactory(DatabaseModule module,
      javax.inject.Provider<Application> applicationProvider) {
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
      AppDatabase.appContext = app;
      if (AppDatabase.instance == null) {
        androidx.room.RoomDatabase.Builder<AppDatabase> builder = androidx.room.Room.databaseBuilder(app, AppDatabase.class, "database_name");
        // When the schema version changes without a migration, Room recreates the database and
        // drops its data.
        builder.fallbackToDestructiveMigration();
        // Turns off Room's check that throws when a query runs on the main thread.
        builder.allowMainThreadQueries();
        DatabaseCallback callback = new DatabaseCallback();
        builder.addCallback(callback);
        // Built only once. Later calls return this instance, whatever application they pass.
        AppDatabase.instance = (AppDatabase) builder.build();
      }
      database = AppDatabase.instance;
    }
    Objects.requireNonNull(database, "Cannot return null from a non-@Nullable @Provides method");
    return database;
  }
}
