/*
 * Room database callback: when the database is first created it hands one task to a fresh
 * single-thread executor and then shuts that executor down; opening does nothing.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DatabaseCallback extends RoomDatabase.Callback {

  @Override public void onCreate(SupportSQLiteDatabase db) {
    // A new executor on each onCreate call, so none is shared.
    ExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    executor.execute(new Runnable() {
      @Override public void run() {

      }
    });
    // Its thread ends once the task has run.
    executor.shutdown();
  }

  @Override public void onOpen(SupportSQLiteDatabase db) {
  }
}
