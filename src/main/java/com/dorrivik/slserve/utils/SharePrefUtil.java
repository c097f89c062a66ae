/*
 * Keeps string values in the private preferences file named by NAME.
 */
package com.dorrivik.slserve.utils;

import android.content.Context;

/**
 * 本地保存的键值（如登录后的 "uid"）
 */
public class SharePrefUtil {
    private static final String NAME = "slserve";

    public static String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void saveString(Context context, String key, String value) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // getString right after this sees the new value.
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
