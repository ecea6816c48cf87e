/*
 * Turns an OkGo HTTP reply into the callback's type argument T with Gson. Server code 14007 marks
 * the user logged out and opens the login screen. convertResponse reads T from the generic
 * superclass of the concrete subclass and parses the body into a JSON tree once. JddResponse<Void>
 * and non-generic T go through SimpleResponse. Other JddResponse types parse directly, falling
 * back to SimpleResponse. Other generic types parse plainly. Each request this callback handles
 * gets an equipment parameter, and the wait dialog closes when the call finishes.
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

public abstract class JsonCallback<T> extends AbsCallback<T> {
    private Type type;
    private Class<T> clazz;
    private int types;
    /**
     * The activity given to the first constructor; the other two use the Application, so the 14007
     * handling always has a context to open the login screen from.
     */
    private Context parent = null;
    private String toastMsg = "出了点小问题";

    public JsonCallback(AppCompatActivity parent, int types) {
        this.parent = parent;
        this.types = types;
    }

    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
        this.parent = MyApplication.getApplication();
    }

    public JsonCallback(Type type) {
        this.type = type;
        this.parent = MyApplication.getApplication();
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        // Adds equipment=app to the parameters of each request this callback handles.
        request.params("equipment", "app");
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Runs after success and error alike, so any WaitDialog shown is closed either way.
        WaitDialog.dismiss();
    }

    @Override
    public T convertResponse(Response response) {
        // Needs a subclass with a concrete type argument, such as new
        // JsonCallback<JddResponse<Foo>>(this, 0){}, which makes type equal to JddResponse<Foo>.
        Type genType = getClass().getGenericSuperclass();
        Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
        Gson gson = GsonFactory.getSingletonGson();
        ResponseBody body = response.body();
        // A missing body yields null without reaching Gson.
        if (body == null) return null;
        // The tree is built once, so the fallback below can parse it again after the stream has
        // been consumed.
        JsonElement json = JsonParser.parseReader(body.charStream());
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;
            Type rawType = parameterizedType.getRawType();
            Type typeArgument = parameterizedType.getActualTypeArguments()[0];
            if (rawType == JddResponse.class) {
                if (typeArgument == Void.class) {
                    SimpleResponse simpleResponse = gson.fromJson(json, SimpleResponse.class);
                    response.close();
                    int code = simpleResponse.code;
                    // For 14007, the login flag is cleared and null is returned. For any other
                    // code, the reply is converted and returned.
                    if (code == 14007) {
                        SpUtils.setLogin(parent, false);
                        Intent intent = new Intent();
                        intent.setClassName("com.velrenia.hehemei.ui.activity", "LoginActivity");
                        // The explicit LoginActivity intent is started only when the name-based
                        // intent resolves to nothing.
                        if (parent.getPackageManager().resolveActivity(intent, 0) == null) {
                            intent = new Intent(parent, LoginActivity.class);
                            // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a
                            // non-Activity context, such as the Application used by the Class and
                            // Type constructors.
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
                        // Gson builds the full typed reply here. A shape mismatch throws
                        // JsonSyntaxException and lands in the fallback.
                        lzyResponse = gson.fromJson(json, type);
                    } catch (JsonSyntaxException e1) {
                        // Reads the same reply again as SimpleResponse after the typed parse has thrown.
                        SimpleResponse simpleResponse = gson.fromJson(json, SimpleResponse.class);
                        response.close();
                        int code = simpleResponse.code;
                        if (code == 14007) {
                            SpUtils.setLogin(parent, false);
                            Intent intent = new Intent(parent, LoginActivity.class);
                            if (!(parent instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            parent.startActivity(intent);
                            // Both branches return the converted SimpleResponse, and 14007 only
                            // adds the logout and the login screen first.
                            return (T) simpleResponse.toLzyResponse();
                        } else {
                            return (T) simpleResponse.toLzyResponse();
                        }
                    }

                    // Closed once the reply has been parsed.
                    response.close();
                    int code = lzyResponse.code;
                    if (code == 14007) {
                        SpUtils.setLogin(parent, false);
                        Intent intent = new Intent(parent, LoginActivity.class);
                        if (!(parent instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        parent.startActivity(intent);
                    }
                    // The reply is returned even for 14007, after the login screen has been
                    // started, so callers still receive it.
                    return (T) lzyResponse;
                }
            } else {
                // Generic types other than JddResponse, such as List<Foo>, are parsed straight
                // from the tree with no code check.
                T result = gson.fromJson(json, type);
                response.close();
                return result;
            }
        } else {
            // A non-generic T is read as SimpleResponse, and its converted form is cast to T.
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
