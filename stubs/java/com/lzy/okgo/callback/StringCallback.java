/* Stand-in for OkGo 3 (com.lzy.okgo.callback.StringCallback), which no registry here serves: hands
 * the reply body over as a string. */
package com.lzy.okgo.callback;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) return null;
        String s = body.string();
        response.close();
        return s;
    }
}
