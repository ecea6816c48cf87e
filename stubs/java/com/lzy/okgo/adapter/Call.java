/* Stand-in for OkGo 3 (com.lzy.okgo.adapter.Call), which no registry here serves: one run of a
 * request, from Request.adapt(), that can be cancelled while it runs. */
package com.lzy.okgo.adapter;

import com.lzy.okgo.callback.AbsCallback;

public interface Call<T> {

    /** Starts the request, as Request.execute does. */
    void execute(AbsCallback<T> callback);

    /** Cancels the running request; the callback's onError then gets the cancellation. */
    void cancel();
}
