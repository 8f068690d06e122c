/*
 * Final LocalDao implementation whose constructor takes a RoomDatabase and creates three
 * AtomicBoolean values, each initially false.
 */
package app.database.dao;

import androidx.room.RoomDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

public final class LocalDaoImpl extends LocalDao {

  public LocalDaoImpl(RoomDatabase __db) {
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    new AtomicBoolean(false);
  }
}
