/*
 * Wraps one private SharedPreferences file behind typed get, put and remove calls; every instance
 * opens the same file, so a value written by one manager can be read by any other.
 */
package com.evdenor.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's key/value store (one SharedPreferences file). Missing strings read as null, missing
 * numbers as 0 unless a default is given.
 */
class EvdeNorPersistenceManager {

    private static final String PREFS_NAME = "evdenor_prefs";

    private final SharedPreferences mPreferences;

    EvdeNorPersistenceManager(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        mPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    String getString(String key) {
        return mPreferences.getString(key, null);
    }

    boolean putString(String key, String value) {
        // commit() writes synchronously on the calling thread and returns false if the write
        // failed; every put and remove here works the same way.
        return mPreferences.edit().putString(key, value).commit();
    }

    long getLong(String key) {
        return getLong(key, 0L);
    }

    long getLong(String key, long defaultValue) {
        return mPreferences.getLong(key, defaultValue);
    }

    boolean putLong(String key, long value) {
        return mPreferences.edit().putLong(key, value).commit();
    }

    int getInt(String key) {
        return mPreferences.getInt(key, 0);
    }

    boolean putInt(String key, int value) {
        return mPreferences.edit().putInt(key, value).commit();
    }

    boolean getBoolean(String key, boolean defaultValue) {
        return mPreferences.getBoolean(key, defaultValue);
    }

    boolean putBoolean(String key, boolean value) {
        return mPreferences.edit().putBoolean(key, value).commit();
    }

    boolean remove(String key) {
        return mPreferences.edit().remove(key).commit();
    }

    boolean containsKey(String key) {
        // True for a stored value of any type, which lets a caller tell a stored 0 or false from a
        // missing key.
        return mPreferences.contains(key);
    }
}
