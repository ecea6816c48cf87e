/* Stand-in for OkGo 3 (com.lzy.okgo.request.base.Request), which no registry here serves: collects
 * the parameters of a request and runs it on the okhttp3 client set in OkGo, delivering the result
 * to the callback on the main thread. */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;

/**
 * Holds only a url and parameters, unlike OkGo's Request, which also takes headers, a tag and
 * cache and retry settings; with no tag, requests here cannot be cancelled by tag.
 */
public abstract class Request<T, R extends Request> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected final Map<String, File> fileParams = new LinkedHashMap<>();

    public Request(String url) {
        this.url = url;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, double value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, boolean value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, File file) {
        fileParams.put(key, file);
        return (R) this;
    }

    public R params(Map<String, String> map) {
        params.putAll(map);
        return (R) this;
    }

    /** Builds the okhttp3 request from the url and the parameters collected so far. */
    protected abstract okhttp3.Request generateRequest();

    public void execute(final AbsCallback<T> callback) {
        start(callback);
    }

    /** A run of this request that can be cancelled: its execute starts the request as execute does. */
    public com.lzy.okgo.adapter.Call<T> adapt() {
        return new com.lzy.okgo.adapter.Call<T>() {
            private Call raw;
            private boolean canceled;

            @Override
            public synchronized void execute(AbsCallback<T> callback) {
                raw = start(callback);
                if (canceled) raw.cancel();
            }

            @Override
            public synchronized void cancel() {
                canceled = true;
                if (raw != null) raw.cancel();
            }
        };
    }

    private Call start(final AbsCallback<T> callback) {
        // Runs first, so parameters added by the callback are part of the request.
        callback.onStart(this);
        Call call = OkGo.getInstance().getOkHttpClient().newCall(generateRequest());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(callback, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    deliverError(callback, new IOException("HTTP " + response.code() + " " + response.message()));
                    return;
                }
                final T body;
                try {
                    body = callback.convertResponse(response);
                } catch (Throwable e) {
                    response.close();
                    deliverError(callback, e);
                    return;
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            callback.onSuccess(new Response<>(body, null));
                        } finally {
                            callback.onFinish();
                        }
                    }
                });
            }
        });
        return call;
    }

    private void deliverError(final AbsCallback<T> callback, final Throwable e) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                try {
                    callback.onError(new Response<T>(null, e));
                } finally {
                    callback.onFinish();
                }
            }
        });
    }
}
