/*
 * Keeps the running Application in a static field so code holding no Context can reach it through
 * getInstance.
 */
package com.dorrivik.slserve;

import android.app.Application;

/**
 * 应用入口，保存全局 Context 给 ToastUtil 等工具使用
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
