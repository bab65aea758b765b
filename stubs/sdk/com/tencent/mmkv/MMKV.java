/*
 * Stand-in for MMKV (com.tencent.mmkv): the served package carries only Android native libraries
 * and cannot load on the JVM. Here the default store is a SharedPreferences file on the device, so
 * values last across restarts.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    private static SharedPreferences preferences;

    private MMKV() {
    }

    public static void initialize(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("mmkv", Context.MODE_PRIVATE);
    }

    public static MMKV defaultMMKV() {
        return new MMKV();
    }

    public boolean encode(String key, String value) {
        preferences.edit().putString(key, value).apply();
        return true;
    }

    public boolean encode(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
        return true;
    }

    public boolean encode(String key, long value) {
        preferences.edit().putLong(key, value).apply();
        return true;
    }

    public String decodeString(String key) {
        return preferences.getString(key, null);
    }

    public boolean decodeBool(String key) {
        return preferences.getBoolean(key, false);
    }

    public long decodeLong(String key) {
        return preferences.getLong(key, 0L);
    }

    public void removeValueForKey(String key) {
        preferences.edit().remove(key).apply();
    }

    public void clearAll() {
        preferences.edit().clear().apply();
    }
}
