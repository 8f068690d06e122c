package app.task;

/**
 * Identifies what a TaskEntry acts on.
 */
public interface Handle {
}
