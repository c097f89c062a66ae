/*
 * Lazily created singleton around one OkHttpClient, one Gson and a main-thread Handler. Both post
 * methods pass their request to request, which enqueues it, reads the body on the network thread
 * and posts the outcome to the main thread, where deliver checks HTTP status, then result, then
 * parses.
 */
package com.dorrivik.slserve.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dorrivik.slserve.bean.BaseBean;
import com.dorrivik.slserve.utils.ToastUtil;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求：post_json 以 json 提交参数，post_file 以 multipart 上传文件。
 * 回复先按 BaseBean 判断 result，"0" 解析成回调的类型交给 onSuccess，否则提示 resultNote 并交给 onError
 */
public class OkHttpHelper {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static OkHttpHelper mInstance;
    private OkHttpClient mHttpClient;
    private Gson mGson;
    private Handler mHandler;

    private OkHttpHelper() {
        // Writes get 30 seconds against 10 for connect and read, giving request bodies such as
        // file uploads more time to send.
        mHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        mGson = new Gson();
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * synchronized so that two first calls from different threads cannot create two instances.
     */
    public static synchronized OkHttpHelper getInstance() {
        if (mInstance == null) {
            mInstance = new OkHttpHelper();
        }
        return mInstance;
    }

    public void post_json(Context context, String url, Map<String, Object> params, BaseCallback callback) {
        // The map becomes one JSON object, e.g. {page=1, uid="5"} is sent as {"page":1,"uid":"5"}.
        RequestBody body = RequestBody.create(JSON, mGson.toJson(params));
        request(new Request.Builder().url(url).post(body).build(), callback);
    }

    public void post_file(Context context, String url, Map<String, List<File>> files, BaseCallback callback) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<File>> entry : files.entrySet()) {
            // Each file becomes its own part named after its key, e.g. key "img" with two files
            // adds two "img" parts.
            for (File file : entry.getValue()) {
                builder.addFormDataPart(entry.getKey(), file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
            }
        }
        if (files.isEmpty()) {
            // multipart 不能没有内容：没有文件时只带一个空的 file 字段
            builder.addFormDataPart("file", "");
        }
        request(new Request.Builder().url(url).post(builder.build()).build(), callback);
    }

    private void request(final Request request, final BaseCallback callback) {
        // Runs synchronously on the caller's thread before the call is enqueued.
        callback.onBeforeRequest(request);
        mHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(request, e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // string() does I/O and can be read only once, so the body is read here on the
                // network thread and only the text goes to the main thread.
                final String body = response.body().string();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(response, body, callback);
                    }
                });
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void deliver(Response response, String body, BaseCallback callback) {
        // Called first for every reply, even HTTP errors, but never on a network failure, which
        // goes to onFailure instead.
        callback.onResponse(response);
        if (!response.isSuccessful()) {
            // A non-2xx status skips parsing: errorCode is the HTTP code and the exception is
            // null.
            callback.onError(response, response.code(), null);
            return;
        }
        Object result;
        try {
            BaseBean baseBean = mGson.fromJson(body, BaseBean.class);
            // e.g. a 200 reply with result "1" passes resultNote to ToastUtil.show, then calls
            // onError with code 200 and no exception.
            if (!"0".equals(baseBean.result)) {
                ToastUtil.show(baseBean.resultNote);
                callback.onError(response, response.code(), null);
                return;
            }
            // The body is parsed a second time, now into the callback's own type.
            result = mGson.fromJson(body, callback.mType);
        } catch (Exception e) {
            callback.onError(response, response.code(), e);
            return;
        }
        // Kept outside the try so an exception thrown inside onSuccess is not turned into an
        // onError call.
        callback.onSuccess(response, result);
    }
}
