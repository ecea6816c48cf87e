/* Stand-in for OkGo 3 (com.lzy.okgo.interceptor.HttpLoggingInterceptor), which no registry here
 * serves: logs each request and its response through java.util.logging and passes the call on. */
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * The level passed to setPrintLevel is ignored and bodies are always logged, unlike OkGo, where
 * that method picks NONE, BASIC, HEADERS or BODY, and NONE logs nothing.
 */
public class HttpLoggingInterceptor implements Interceptor {

    /** The app asks for BODY only: the line, the headers and a text body of each request and response. */
    public enum Level {
        BODY
    }

    /** Bodies larger than this are not printed. */
    private static final long MAX_BODY = 64 * 1024;

    private final Logger logger;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        StringBuilder sb = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url())
                .append('\n').append(request.headers());
        RequestBody requestBody = request.body();
        if (requestBody != null && isText(requestBody.contentType())) {
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            sb.append('\n').append(buffer.readUtf8());
        }
        logger.log(colorLevel, sb.toString());

        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long tookMs = (System.nanoTime() - start) / 1000000;

        sb = new StringBuilder("<-- ").append(response.code()).append(' ').append(response.message())
                .append(' ').append(response.request().url()).append(" (").append(tookMs).append("ms)")
                .append('\n').append(response.headers());
        if (response.body() != null && isText(response.body().contentType())
                && response.body().contentLength() <= MAX_BODY) {
            sb.append('\n').append(response.peekBody(MAX_BODY).string());
        }
        logger.log(colorLevel, sb.toString());
        return response;
    }

    private static boolean isText(MediaType type) {
        if (type == null) return false;
        String subtype = type.subtype().toLowerCase();
        return "text".equals(type.type()) || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("x-www-form-urlencoded") || subtype.contains("html");
    }
}
