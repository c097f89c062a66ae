/*
 * Shows a modal progress dialog for the life of one request: built in the constructor, shown in
 * onBeforeRequest, dismissed in onFailure or onResponse.
 */
package com.dorrivik.slserve.http;

import android.app.ProgressDialog;
import android.content.Context;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求期间显示加载框的回调，子类只需实现 onSuccess 和 onError
 */
public abstract class SpotsCallBack<T> extends BaseCallback<T> {
    private ProgressDialog dialog;

    public SpotsCallBack(Context context) {
        dialog = new ProgressDialog(context);
        dialog.setMessage("加载中...");
        // Not cancelable, so only those two callbacks close it.
        dialog.setCancelable(false);
    }

    @Override
    public void onBeforeRequest(Request request) {
        dialog.show();
    }

    @Override
    public void onFailure(Request request, Exception e) {
        dialog.dismiss();
    }

    @Override
    public void onResponse(Response response) {
        dialog.dismiss();
    }
}
