package app.export;

public class TaskResult {

    /**
     * The new Drive item's id (folder, upload), or the folder a restore unpacked into.
     */
    public String value;
}
