// Stand-in for XUtil's SPUtils, written for this app: only the members the app calls.
package com.xuexiang.xutil.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.xuexiang.xutil.XUtil;

public final class SPUtils {
    private SPUtils() {
    }

    /** The app's default preference file: packageName + "_preferences", private mode. */
    public static SharedPreferences getDefaultSharedPreferences() {
        Context context = XUtil.getContext();
        return context.getSharedPreferences(context.getPackageName() + "_preferences",
                Context.MODE_PRIVATE);
    }

    /**
     * Reads key with the getter matching defaultObject's type (String, Integer, Boolean, Float,
     * Long); defaultObject when the key is absent. A stored value of another type, or a default
     * of another type, gives the stored value as it is.
     */
    public static Object get(SharedPreferences sp, String key, Object defaultObject) {
        if (!sp.contains(key)) {
            return defaultObject;
        }
        try {
            if (defaultObject instanceof String) {
                return sp.getString(key, (String) defaultObject);
            } else if (defaultObject instanceof Integer) {
                return sp.getInt(key, (Integer) defaultObject);
            } else if (defaultObject instanceof Boolean) {
                return sp.getBoolean(key, (Boolean) defaultObject);
            } else if (defaultObject instanceof Float) {
                return sp.getFloat(key, (Float) defaultObject);
            } else if (defaultObject instanceof Long) {
                return sp.getLong(key, (Long) defaultObject);
            }
        } catch (ClassCastException ignored) {
            // stored under another type: fall through to the raw value
        }
        return sp.getAll().get(key);
    }

    public static String getString(SharedPreferences sp, String key, String defaultValue) {
        Object value = get(sp, key, defaultValue);
        return value == null ? null : value.toString();
    }

    public static boolean getBoolean(SharedPreferences sp, String key, boolean defaultValue) {
        Object value = get(sp, key, defaultValue);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    /**
     * Stores value by its type (String, Integer, Boolean, Float, Long; anything else as its
     * toString()); a null value removes the key. Written with commit(); returns its result.
     */
    public static boolean put(SharedPreferences sp, String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value.toString());
        }
        return editor.commit();
    }

    /** Removes every key; returns the commit() result. */
    public static boolean clear(SharedPreferences sp) {
        return sp.edit().clear().commit();
    }
}
