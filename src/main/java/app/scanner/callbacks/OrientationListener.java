package app.scanner.callbacks;

/**
 * Receives a single int orientation value; its range is set by callers.
 */
public interface OrientationListener {
    void onOrientationChanged(int orientation);
}
