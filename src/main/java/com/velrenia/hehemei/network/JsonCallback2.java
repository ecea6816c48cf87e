/*
 * Converts an OkGo reply into the type argument T with Gson. Server code 14007 is treated as a
 * logged-out session: the login flag is cleared and LoginActivity opens. The constructors,
 * wait-dialog handling and convertResponse follow the same paths as JsonCallback, but onStart here
 * only calls super and adds no parameter to the request. The JSON tree is parsed once and reused,
 * so a typed parse that throws can fall back to SimpleResponse on the same data.
 */
package com.velrenia.hehemei.network;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.hjq.gson.factory.GsonFactory;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;
import com.velrenia.hehemei.MyApplication;
import com.velrenia.hehemei.ui.activity.LoginActivity;
import com.velrenia.hehemei.utilss.SpUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class JsonCallback2<T> extends AbsCallback<T> {
    private Type type;
    private Class<T> clazz;
    private int types;
    /**
     * The activity given to the first constructor; the other two use the Application, so the 14007
     * paths always have a context to open the login screen from.
     */
    private Context parent = null;
    private String toastMsg = "出了点小问题";

    public JsonCallback2(AppCompatActivity parent, int types) {
        this.parent = parent;
        this.types = types;
    }

    public JsonCallback2(Class<T> clazz) {
        this.clazz = clazz;
        this.parent = MyApplication.getApplication();
    }

    public JsonCallback2(Type type) {
        this.type = type;
        this.parent = MyApplication.getApplication();
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        // No equipment parameter is added, unlike in JsonCallback.
        super.onStart(request);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Closes the wait dialog whether the call succeeded or failed.
        WaitDialog.dismiss();
    }

    @Override
    public T convertResponse(Response response) {
        Type genType = getClass().getGenericSuperclass();
        // Reads T from the direct subclass, so the callback must be created as a subclass with a
        // concrete argument, such as JddResponse<List<Foo>>.
        Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
        Gson gson = GsonFactory.getSingletonGson();
        ResponseBody body = response.body();
        // With no body, null is returned and nothing is parsed.
        if (body == null) return null;
        JsonElement json = JsonParser.parseReader(body.charStream());
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;
            Type rawType = parameterizedType.getRawType();
            Type typeArgument = parameterizedType.getActualTypeArguments()[0];
            if (rawType == JddResponse.class) {
                // For JddResponse<Void>, only the code matters: 14007 leads to logout and null,
                // and any other code leads to the converted SimpleResponse.
                if (typeArgument == Void.class) {
                    SimpleResponse simpleResponse = gson.fromJson(json, SimpleResponse.class);
                    response.close();
                    int code = simpleResponse.code;
                    if (code == 14007) {
                        SpUtils.setLogin(parent, false);
                        Intent intent = new Intent();
                        intent.setClassName("com.velrenia.hehemei.ui.activity", "LoginActivity");
                        // The explicit LoginActivity start below happens only when no activity
                        // matches the name-based intent.
                        if (parent.getPackageManager().resolveActivity(intent, 0) == null) {
                            intent = new Intent(parent, LoginActivity.class);
                            // Without NEW_TASK, Android refuses to start an activity from the
                            // Application context.
                            if (!(parent instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            parent.startActivity(intent);
                        }

                    } else {
                        return (T) simpleResponse.toLzyResponse();
                    }
                    return null;
                } else {
                    JddResponse lzyResponse = null;
                    try {
                        // A JsonSyntaxException here means the reply does not match the typed
                        // model.
                        lzyResponse = gson.fromJson(json, type);
                    } catch (JsonSyntaxException e1) {
                        // Fallback parse of the same reply after the typed parse has thrown.
                        SimpleResponse simpleResponse = gson.fromJson(json, SimpleResponse.class);
                        response.close();
                        int code = simpleResponse.code;
                        if (code == 14007) {
                            SpUtils.setLogin(parent, false);
                            Intent intent = new Intent(parent, LoginActivity.class);
                            if (!(parent instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            parent.startActivity(intent);
                            // Both branches hand back SimpleResponse.toLzyResponse(), and 14007
                            // first clears the login flag and opens the login screen.
                            return (T) simpleResponse.toLzyResponse();
                        } else {
                            return (T) simpleResponse.toLzyResponse();
                        }
                    }

                    // The body is closed once the reply has been parsed.
                    response.close();
                    int code = lzyResponse.code;
                    if (code == 14007) {
                        SpUtils.setLogin(parent, false);
                        Intent intent = new Intent(parent, LoginActivity.class);
                        if (!(parent instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        parent.startActivity(intent);
                    }
                    // Returned for every code, including 14007 after the login screen has been
                    // started.
                    return (T) lzyResponse;
                }
            } else {
                // Parameterized types whose raw type is not JddResponse skip the code check
                // entirely.
                T result = gson.fromJson(json, type);
                response.close();
                return result;
            }
        } else {
            // A non-generic T, such as a plain class, is read as SimpleResponse, and its converted
            // form is cast to T.
            SimpleResponse simpleResponse = gson.fromJson(json, SimpleResponse.class);
            response.close();
            return (T) simpleResponse.toLzyResponse();
        }
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        super.onError(response);
    }
}
