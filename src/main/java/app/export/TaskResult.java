package app.export;

public class TaskResult {

    /**
     * Both tasks in this package set this to null on success.
     */
    public String value;
}
