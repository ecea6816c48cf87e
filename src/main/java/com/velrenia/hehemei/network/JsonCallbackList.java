/*
 * Turns an OkGo HTTP reply into the callback's type T with Gson, choosing the parse by the type
 * argument that the concrete subclass gives JsonCallbackList. A plain T is read as SimpleResponse
 * and converted to JddResponse, and any other generic type is bound directly. SimpleResponseList
 * with a Void argument is read as SimpleResponse, and with any other argument it is read as the
 * full type, falling back to SimpleResponse when that fails. In the two SimpleResponseList
 * branches, code 14007 opens LoginActivity through parent. onFinish closes the shared WaitDialog
 * after each request.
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
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;
import com.velrenia.hehemei.MyApplication;
import com.velrenia.hehemei.ui.activity.LoginActivity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class JsonCallbackList<T> extends AbsCallback<T> {
    private Class<T> clazz;
    private Type type;
    /**
     * Context used only to start LoginActivity when a reply carries code 14007.
     */
    private Context parent = null;
    private int types;
    private String toastMsg = "出了点小问题";

    /**
     * This constructor sets parent to the activity; the other two set it to the Application, so
     * the code-14007 branches always have a context to open the login screen from.
     */
    public JsonCallbackList(AppCompatActivity parent, int types) {
        this.parent = parent;
        this.types = types;
    }

    public JsonCallbackList(Class<T> clazz) {
        this.clazz = clazz;
        this.parent = MyApplication.getApplication();
    }

    public JsonCallbackList(Type type) {
        this.type = type;
        this.parent = MyApplication.getApplication();
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);

    }

    @Override
    public void onFinish() {
        super.onFinish();
        // OkGo calls onFinish after both success and error, so the wait dialog is closed either
        // way.
        WaitDialog.dismiss();
    }

    @Override
    public T convertResponse(Response response) {
        // The cast needs a subclass that names T, such as new
        // JsonCallbackList<SimpleResponseList<Foo>>(){}; a raw subclass gives a plain Class here
        // and the cast throws ClassCastException.
        Type genType = getClass().getGenericSuperclass();
        // For T = SimpleResponseList<Foo> this gives a ParameterizedType with raw type
        // SimpleResponseList and argument Foo; for T = JddResponse it gives the class itself.
        Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
        Gson gson = new Gson();
        ResponseBody body = response.body();
        // With no body the callback receives null and the response is not closed here.
        if (body == null) return null;
        // The body is parsed once into a tree, so the later fallback can bind the same reply again
        // without rereading the stream.
        JsonElement json = JsonParser.parseReader(body.charStream());
        //判断是否是泛型
        if (!(type instanceof ParameterizedType)) {
            // The result is cast unchecked to T, so T must be a type that a JddResponse can be
            // assigned to.
            SimpleResponse simpleResponse = gson.fromJson(json, SimpleResponse.class);
            response.close();
            return (T) simpleResponse.toLzyResponse();
        }
        ParameterizedType parameterizedType = (ParameterizedType) type;
        Type rawType = parameterizedType.getRawType();
        Type typeArgument = parameterizedType.getActualTypeArguments()[0];
        if (rawType != SimpleResponseList.class) {
            // Any generic type other than SimpleResponseList, such as List<Foo>, is bound as a
            // whole with no code check.
            T data = gson.fromJson(json, type);
            response.close();
            return data;
        } else {
            if (typeArgument == Void.class) {
                //没传递泛型
                SimpleResponse simpleResponse = gson.fromJson(json, SimpleResponse.class);
                response.close();
                if (simpleResponse.code == 14007) {
                    Intent intent = new Intent();
                    // LoginActivity is started only when resolveActivity returns null for the
                    // component built from these two strings.
                    intent.setClassName("com.velrenia.hehemei.ui.activity", "LoginActivity");
                    if (parent.getPackageManager().resolveActivity(intent, 0) == null) {
                        // 说明系统中不存在这个activity
                        Intent loginIntent = new Intent(parent, LoginActivity.class);
                        // Starting an activity from a non-Activity context such as the Application
                        // needs FLAG_ACTIVITY_NEW_TASK.
                        if (!(parent instanceof Activity)) loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        parent.startActivity(loginIntent);
                    }

                }
                return (T) simpleResponse.toLzyResponse();
            } else {
                //传递泛型
                SimpleResponseList listResponse = null;
                try {
                    // If the body doesn't fit the full type, the same reply is read again as the
                    // fallback.
                    listResponse = gson.fromJson(json, type);
                } catch (JsonSyntaxException j) {
                    // In the fallback, code 14007 is not checked.
                    SimpleResponse simpleResponse = gson.fromJson(json, SimpleResponse.class);
                    response.close();
                    return (T) simpleResponse.toLzyResponse();
                }
                response.close();
                // Unlike the Void branch, this branch starts LoginActivity directly with no
                // resolve check, and it still returns the parsed reply.
                if (listResponse.code == 14007) {
                    Intent intent = new Intent(parent, LoginActivity.class);
                    if (!(parent instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    parent.startActivity(intent);
                }
                return (T) listResponse;
            }

        }

    }

    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        super.onError(response);
    }


}
