/*
 * Writes int and boolean settings to the "default_settings" SharedPreferences file. Int keys are
 * turned into key names through PrefKeys.name. Each setter opens an editor if none is held, puts
 * one value, commits synchronously and then drops the editor, so every call is written out on its
 * own.
 */
package app.scan.util;

import android.content.Context;
import android.content.SharedPreferences;



public class PreferenceStore {
    public static PreferenceStore instance;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public PreferenceStore(Context appContext) {
        // Mode 0 is MODE_PRIVATE, so only this app can read the file.
        prefs = appContext.getSharedPreferences("default_settings", 0);
    }

    /**
     * Keys are ints mapped through PrefKeys.name, so callers and readers must use the same mapping.
     */
    public void setInt(int key, int value) {
        if (editor == null)
            editor = prefs.edit();
        editor.putInt(PrefKeys.name(key), value);
        if (editor != null) {
            // commit writes to disk synchronously on the calling thread before it returns.
            editor.commit();
            editor = null;
        }

    }

    public void setFlag(int key, boolean value) {
        if (editor == null)
            editor = prefs.edit();
        editor.putBoolean(PrefKeys.name(key), value);

        if (editor != null) {
            editor.commit();
            editor = null;
        }
    }
}
