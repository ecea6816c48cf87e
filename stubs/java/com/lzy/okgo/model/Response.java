/* Stand-in for OkGo 3 (com.lzy.okgo.model.Response), which no registry here serves: the result
 * handed to a callback, holding the converted body or the exception that ended the request. */
package com.lzy.okgo.model;

public class Response<T> {

    private final T body;
    private final Throwable exception;

    public Response(T body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }
}
