package app.scanner.callbacks;

/**
 * Paired start and stop notifications for a scan, without arguments.
 */
public interface ScanActionListener {
    void onScanStarted();
    void onScanStopped();
}
