package app.database;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.concurrent.Executors;

/**
 * Registered on the database builder by ProvideDatabaseFactory before the instance is built.
 */
public class DatabaseCallback extends RoomDatabase.Callback {

  @Override public void onCreate(SupportSQLiteDatabase db) {
    Executors.newSingleThreadScheduledExecutor().execute(new Runnable() {
      @Override public void run() {

      }
    });
  }

  @Override public void onOpen(SupportSQLiteDatabase db) {
  }
}
