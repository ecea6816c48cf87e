/* Stand-in for OkGo 3 (com.lzy.okgo.request.GetRequest), which no registry here serves: sends a GET
 * to the url (the app adds no parameters to a GET). */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest() {
        // Collected params are dropped here, whereas OkGo's GetRequest appends them to the url as
        // a query string.
        return new okhttp3.Request.Builder().url(url).get().build();
    }
}
