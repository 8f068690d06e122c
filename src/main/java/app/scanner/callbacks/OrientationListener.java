package app.scanner.callbacks;

/**
 * Told that a document in the list was renamed or deleted, with its position, so the list reloads.
 */
public interface OrientationListener {
    void onDocumentsChanged(int position);
}
