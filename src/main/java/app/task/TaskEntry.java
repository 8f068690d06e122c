package app.task;

import app.core.base.service.client.api.Callback;

/**
 * Immutable holder of a handle, an index and a callback.
 */
public final class TaskEntry {
    public final Handle target;
    public final int index;
    public final Callback<?> source;

    /**
     * Arguments are stored as given without null checks, so any field may be null.
     */
    public TaskEntry(Handle target, int index, Callback<?> source) {
        this.target = target;
        this.index = index;
        this.source = source;
    }
}
