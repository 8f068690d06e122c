package app.di;

import app.database.dao.LocalDao;

import com.mm.document.scanner.pdf.generator.db.AppDatabase;

import java.util.Objects;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideDaoFactory implements h.a.a_2<LocalDao> {
  public final DatabaseModule module;

  public final h.a.a_2<AppDatabase> databaseProvider;

  public ProvideDaoFactory(DatabaseModule module, h.a.a_2<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LocalDao get() {
    // Asks the provider on every call. A null database throws NullPointerException at getFeedDao.
    AppDatabase database = databaseProvider.get();
    Objects.requireNonNull(module);
    LocalDao dao = database.getFeedDao();
    // A null DAO fails here instead of reaching its dependents.
    Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
    return dao;
  }
}
