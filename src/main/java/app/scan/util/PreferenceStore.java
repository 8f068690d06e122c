package app.scan.util;

import android.content.Context;
import android.content.SharedPreferences;

import c.g.b.g_2;

/**
 * Holds one SharedPreferences file, opened in private mode (0). Each setter commits synchronously
 * and then drops the editor, so the next call starts a fresh one.
 */
public class PreferenceStore {
    public static PreferenceStore instance;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public PreferenceStore(Context appContext) {
        prefs = appContext.getSharedPreferences("default_settings", 0);
    }

    /**
     * Keys are ints mapped through g_2.q, so callers and readers must use the same mapping.
     */
    public void setInt(int key, int value) {
        if (editor == null)
            editor = prefs.edit();
        editor.putInt(g_2.q(key), value);
        if (editor != null) {
            editor.commit();
            editor = null;
        }

    }

    public void setBoolean(int key, boolean value) {
        if (editor == null)
            editor = prefs.edit();
        editor.putBoolean(g_2.q(key), value);

        if (editor != null) {
            editor.commit();
            editor = null;
        }
    }
}
