/*
 * Maps the int keys to names in the "default_settings" file; any key other than 5, 7, 14 or 15
 * throws IllegalArgumentException instead of falling back to a default.
 */
package app.scan.util;

/**
 * The names of PreferenceStore's int keys, as the code reads them elsewhere from the same
 * "default_settings" file.
 */
public final class PrefKeys {

    private PrefKeys() {
    }

    public static String name(int key) {
        switch (key) {
            case 5:
                // cleared at every start of the splash screen, set by a purchase
                return "IS_ADS_DISABLED";
            case 7:
                // set by a purchase; read as the premium flag
                return "IS_APP_ADS_FREE";
            case 14:
                return "AD_TYPE";
            case 15:
                return "SYNC_TEXT";
            default:
                throw new IllegalArgumentException("No preference key " + key);
        }
    }
}
