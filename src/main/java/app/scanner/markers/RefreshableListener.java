/*
 * Declares one callback, onRefresh, which takes no arguments and returns nothing.
 */
package app.scanner.markers;

public interface RefreshableListener {
    void onRefresh();
}
