/*
 * Unit tests that feed hand-built OkHttp responses to JsonCallback.convertResponse, plus a test of
 * SpUtils' search history. reply wraps a JSON string in a 200 response, and readUser converts it
 * through a JsonCallback for JddResponse<UserInfoEntity>. The callbacks' onSuccess is left empty
 * because only the conversion is exercised. The code 14007 tests check two side effects, the login
 * flag in SpUtils and the next activity started on the context the callback holds.
 */
package com.velrenia.hehemei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;

import androidx.appcompat.app.AppCompatActivity;

import com.lzy.okgo.model.Response;
import com.velrenia.hehemei.entity.UserInfoEntity;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.network.JsonCallback2;
import com.velrenia.hehemei.ui.activity.LoginActivity;
import com.velrenia.hehemei.utilss.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Type;
import java.util.Arrays;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;

/** How JsonCallback reads the shop server's replies, and the search history SpUtils keeps. */
public class NetworkTest extends AppTest {
    /**
     * Built without setup, so it is not created; it serves only as the callback's context and as
     * the place started activities are recorded.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();

    /**
     * The request and URL exist only because the Response builder needs them; nothing is sent.
     */
    private static okhttp3.Response reply(String json) {
        return new okhttp3.Response.Builder().request(new Request.Builder().url("http://127.0.0.1/api").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.get("application/json"), json)).build();
    }

    private JddResponse<UserInfoEntity> readUser(String json) {
        return new JsonCallback<JddResponse<UserInfoEntity>>(activity, 1) {
            @Override
            public void onSuccess(Response<JddResponse<UserInfoEntity>> response) {
            }
        }.convertResponse(reply(json));
    }

    @Test
    public void typedDataIsRead() {
        // balance is sent as a string and read back as the same string.
        JddResponse<UserInfoEntity> r = readUser("{\"status\":true,\"msg\":\"成功\",\"data\":{\"nickname\":\"小林\",\"balance\":\"12.50\"},\"code\":0}");
        assertEquals("小林", r.data.getNickname());
        assertEquals("12.50", r.data.getBalance());
    }

    @Test
    public void voidReplyIsReadThroughSimpleResponse() {
        // A reply with no typed data, with data 0, still gives status and msg.
        JddResponse<Void> r = new JsonCallback<JddResponse<Void>>(activity, 1) {
            @Override
            public void onSuccess(Response<JddResponse<Void>> response) {
            }
        }.convertResponse(reply("{\"status\":false,\"msg\":\"验证码错误\",\"data\":0,\"code\":10001}"));
        assertFalse(r.status);
        assertEquals("验证码错误", r.msg);
        assertEquals(0, r.code);
    }

    @Test
    public void dataThatDoesNotParseStillGivesStatusAndMessage() {
        // data 0 cannot become a UserInfoEntity, yet status and msg must still be read.
        JddResponse<UserInfoEntity> r = readUser("{\"status\":false,\"msg\":\"用户不存在\",\"data\":0,\"code\":0}");
        assertFalse(r.status);
        assertEquals("用户不存在", r.msg);
    }

    @Test
    public void code14007SignsOutAndOpensSignIn() {
        // With the user marked signed in, a 14007 reply must clear the flag and start
        // LoginActivity from the callback's activity.
        SpUtils.setLogin(activity, true);
        readUser("{\"status\":false,\"msg\":\"请先登录\",\"data\":null,\"code\":14007}");
        assertFalse(SpUtils.getLogin(activity));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Callbacks built from a type have no screen of their own, and still sign out and open sign-in. */
    @Test
    public void code14007OpensSignInFromACallbackWithoutAScreen() {
        String json = "{\"status\":false,\"msg\":\"请先登录\",\"data\":null,\"code\":14007}";
        // The application is used because a callback built from a Type holds no activity, so the
        // sign-in start is recorded on the application's shadow.
        SpUtils.setLogin(app, true);
        new JsonCallback<JddResponse<UserInfoEntity>>((Type) JddResponse.class) {
            @Override
            public void onSuccess(Response<JddResponse<UserInfoEntity>> response) {
            }
        }.convertResponse(reply(json));
        assertFalse(SpUtils.getLogin(app));
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The flag is set again so the JsonCallback2 check proves its own sign-out rather than the
        // previous one.
        SpUtils.setLogin(app, true);
        new JsonCallback2<JddResponse<UserInfoEntity>>((Type) JddResponse.class) {
            @Override
            public void onSuccess(Response<JddResponse<UserInfoEntity>> response) {
            }
        }.convertResponse(reply(json));
        assertFalse(SpUtils.getLogin(app));
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void requestsAreNotSentInCleartext() {
        // The masked flag must be 0, meaning the app does not allow cleartext traffic.
        assertEquals(0, app.getApplicationInfo().flags & ApplicationInfo.FLAG_USES_CLEARTEXT_TRAFFIC);
    }

    @Test
    public void searchHistoryKeepsTheNewestEightOnce() {
        SpUtils.clearSearchHistory(app);
        // Nine words are saved, then 词5 again. The history keeps the newest eight, newest first,
        // and a repeated word moves to the front instead of appearing twice, so 词1, the oldest,
        // drops out.
        for (int i = 1; i <= 9; i++) SpUtils.saveSearchHistory(app, "词" + i);
        SpUtils.saveSearchHistory(app, "词5");
        assertEquals(Arrays.asList("词5", "词9", "词8", "词7", "词6", "词4", "词3", "词2"), SpUtils.getSearchHistory(app));
        SpUtils.clearSearchHistory(app);
        assertEquals(0, SpUtils.getSearchHistory(app).size());
    }
}
