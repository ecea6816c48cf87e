/* Stand-in for OkGo 3 (com.lzy.okgo.callback.AbsCallback), which no registry here serves: the
 * callback a request reports to. convertResponse runs on the okhttp thread; the other methods run
 * on the main thread, except onStart, which runs on the thread that calls execute. */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class AbsCallback<T> {

    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }

    public void onFinish() {
    }

    public void downloadProgress(Progress progress) {
    }
}
