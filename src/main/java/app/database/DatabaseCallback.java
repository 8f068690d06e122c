package app.database;

import c.w.f_2;
import c.y.a.b_2;

import java.util.concurrent.Executors;

/**
 * Registered on the database builder by ProvideDatabaseFactory before the instance is built.
 */
public class DatabaseCallback extends f_2.b_2 {

  @Override public void a(b_2 db) {
    Executors.newSingleThreadScheduledExecutor().execute(new Runnable() {
      @Override public void run() {

      }
    });
  }

  @Override public void b(b_2 db) {
  }
}
