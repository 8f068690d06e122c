package app.database.dao;

import c.w.f_2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Concrete LocalDao. It takes the database but keeps no fields.
 */
public final class LocalDaoImpl extends LocalDao {

  public LocalDaoImpl(f_2 __db) {
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    new AtomicBoolean(false);
  }
}
