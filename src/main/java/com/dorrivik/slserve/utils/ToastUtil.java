/*
 * Shows a short toast through the application instance, so callers need no activity context.
 */
package com.dorrivik.slserve.utils;

import android.widget.Toast;

import com.dorrivik.slserve.MyApplication;

public class ToastUtil {

    public static void show(String msg) {
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
