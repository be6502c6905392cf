/*
 * Wraps one named SharedPreferences file for saving and reading boolean flags.
 */
package com.melsario.wwesuperstarsthemesongs.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
    Context           context;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    /**
     * A mode of 0 is Context.MODE_PRIVATE.
     */
    int privateMode = 0;

    public PrefsHelper(Context context,String prefName) {
        this.context = context;
        prefs        = this.context.getSharedPreferences(prefName, privateMode);
        // One editor is created here and reused by every save.
        editor       = prefs.edit();
    }
    public void saveBoolean(String key,boolean value) {
        editor.putBoolean(key,value);
        // commit writes synchronously on the calling thread, and its boolean result is ignored.
        editor.commit();
    }
    /**
     * Lets callers tell a stored value apart from the true that getBoolean returns for a missing
     * key.
     */
    public boolean hasKey(String key) {
        return prefs.contains(key);
    }
    public boolean getBoolean(String key) {
        return prefs.getBoolean(key,true); // defaults to true when the key is missing
    }
}
