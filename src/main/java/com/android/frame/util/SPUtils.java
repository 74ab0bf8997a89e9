/*
 * Typed wrapper over one private SharedPreferences file, chosen by name, opened through the
 * application context from BaseApplication.
 */
package com.android.frame.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.frame.application.BaseApplication;

public class SPUtils {
    private final SharedPreferences sp;

    public SPUtils(String name) {
        sp = BaseApplication.getApplicationCotext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        // Integer, Boolean, Long and Float keep their type; any other value is stored as its
        // toString text, and null stores a null string.
        if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else editor.putString(key, value == null ? null : value.toString());
        // apply updates memory at once and writes to disk in the background.
        editor.apply();
    }

    public Object get(String key, Object defaultValue) {
        // The default's type picks the getter, so get("n", 0) returns an Integer; a default of
        // another type, such as a Double, fails the String cast with a ClassCastException.
        if (defaultValue instanceof Integer) return sp.getInt(key, (Integer) defaultValue);
        if (defaultValue instanceof Boolean) return sp.getBoolean(key, (Boolean) defaultValue);
        if (defaultValue instanceof Long) return sp.getLong(key, (Long) defaultValue);
        if (defaultValue instanceof Float) return sp.getFloat(key, (Float) defaultValue);
        return sp.getString(key, (String) defaultValue);
    }
}
