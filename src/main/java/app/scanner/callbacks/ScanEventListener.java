package app.scanner.callbacks;

/**
 * Four scan outcome notifications; none of them takes an argument.
 */
public interface ScanEventListener {
    void onScanSuccess();
    void onScanFailed();
    void onScanCancelled();
    void onScanReset();
}
