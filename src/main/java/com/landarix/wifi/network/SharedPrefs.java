/*
 * Reads and writes single values in one private preferences file, choosing the typed call from the
 * value's type.
 */
package com.landarix.wifi.network;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings. get returns a value of its default's type: Boolean, Long or String.
 */
public class SharedPrefs {
    private static final String FILE_NAME = "wifi_prefs";

    /**
     * Any default that is neither Boolean nor Long takes the String branch, so it must be a String
     * or null.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultValue instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return prefs.getLong(key, (Long) defaultValue);
        }
        return prefs.getString(key, (String) defaultValue);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Types other than Boolean and Long are stored as their text: an Integer 5 is stored
            // as "5" and must be read back with a String default.
            editor.putString(key, String.valueOf(value));
        }
        // apply writes to disk in the background, but the in-memory values change at once, so a
        // get right after sees the new value.
        editor.apply();
    }
}
