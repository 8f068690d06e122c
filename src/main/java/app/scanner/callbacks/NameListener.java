package app.scanner.callbacks;

/**
 * Receives the new name as a single string argument.
 */
public interface NameListener {
    void onNameChanged(String newName);
}
