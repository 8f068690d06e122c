/*
 * Holds the api object that the export tasks call through, along with a single-thread executor for
 * each instance.
 */
package app.export;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class TaskExecutor {

    public final d.h.c.b.a.a_2 api;
    public final Executor executor = Executors.newSingleThreadExecutor();

    public TaskExecutor(d.h.c.b.a.a_2 api) {
        this.api = api;
    }
}
