/*
 * Supplies the LocalDao that the AppDatabase from databaseProvider returns from getFeedDao, after
 * checking that module and the DAO are not null.
 */
package app.di;

import app.database.dao.LocalDao;

import com.mm.document.scanner.pdf.generator.db.AppDatabase;

import java.util.Objects;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideDaoFactory implements javax.inject.Provider<LocalDao> {
  public final DatabaseModule module;

  public final javax.inject.Provider<AppDatabase> databaseProvider;

  // Keeps both arguments as given; neither is checked until get runs.
  public DatabaseModule_ProvideDaoFactory(DatabaseModule module, javax.inject.Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LocalDao get() {
    // Asks the provider on every call. A null database throws NullPointerException at getFeedDao.
    AppDatabase database = databaseProvider.get();
    // A null module fails here, after the database has already been obtained.
    Objects.requireNonNull(module);
    LocalDao dao = database.getFeedDao();
    // A null DAO fails here instead of reaching its dependents.
    Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
    return dao;
  }
}
