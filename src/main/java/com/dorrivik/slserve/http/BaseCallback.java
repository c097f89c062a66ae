/*
 * Abstract callback whose constructor records the concrete type argument of its subclass, which
 * OkHttpHelper later uses to parse a successful reply.
 */
package com.dorrivik.slserve.http;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络请求回调，T 为返回 json 解析成的实体；所有回调都在主线程执行
 */
public abstract class BaseCallback<T> {
    Type mType;

    public BaseCallback() {
        // Needs a subclass with a concrete argument, e.g. an anonymous new
        // BaseCallback<BaseBean>() {...} gives BaseBean.
        mType = getSuperclassTypeParameter(getClass());
    }

    static Type getSuperclassTypeParameter(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        // A raw subclass has a plain Class as superclass and no argument to read, so construction
        // fails here.
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        // Takes the first type argument; canonicalize gives a Type Gson can use for parsing.
        return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }

    public abstract void onBeforeRequest(Request request);

    public abstract void onFailure(Request request, Exception e);

    /**
     * 收到服务器回复时先调用，之后才是 onSuccess 或 onError
     */
    public abstract void onResponse(Response response);

    public abstract void onSuccess(Response response, T t);

    public abstract void onError(Response response, int errorCode, Exception e);
}
