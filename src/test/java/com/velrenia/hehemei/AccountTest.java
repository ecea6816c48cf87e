/*
 * Runs the account flows under Robolectric against the server object and helpers inherited from
 * ShopSteps. Each test seeds users with Accounts.addUser, reaches a screen from the splash start
 * or builds it directly, fills fields with type and taps views. It then checks toasts, the
 * server's stored users and SMS codes, and SpUtils state. Checks made by the screen itself are
 * asserted right after the tap, while anything that needs a server reply is waited for with await.
 * The main field ties startOnMine, enterMain and mineTab together, and pausing and resuming it
 * makes the mine tab reload.
 */
package com.velrenia.hehemei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.ui.PickActivity;
import com.kongzue.baseframework.util.JumpParameter;
import com.velrenia.hehemei.ui.activity.AboutusActivity;
import com.velrenia.hehemei.ui.activity.AgreeListActivity;
import com.velrenia.hehemei.ui.activity.LoginActivity;
import com.velrenia.hehemei.ui.activity.MainActivity;
import com.velrenia.hehemei.ui.activity.MineActivity;
import com.velrenia.hehemei.ui.activity.RegisterActivity;
import com.velrenia.hehemei.ui.activity.ResetPasswordActivity;
import com.velrenia.hehemei.ui.activity.SettingActivity;
import com.velrenia.hehemei.ui.activity.SplashActivity;
import com.velrenia.hehemei.ui.activity.WebviewActivity;
import com.velrenia.hehemei.utilss.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import shopserver.Accounts;

/** Issue 7: register, sign in, passwords, profile, settings and code 14007, from the app's start. */
public class AccountTest extends ShopSteps {
    /**
     * Controller of the main screen last built by enterMain; mineTab reads it, so enterMain has to
     * run before mineTab.
     */
    private ActivityController<MainActivity> main;

    @Test
    public void registerFromMineTab() {
        // The inviter's id is later typed as the invite code and must come back as the new user's
        // pid.
        JsonObject inviter = Accounts.addUser(server, "13710000001", "pw0001");
        // Signed out, tapping the avatar leads to LoginActivity, from where the register link
        // opens RegisterActivity.
        tap(startOnMine().findViewById(R.id.headImg));
        LoginActivity login = follow(LoginActivity.class);
        tap(login.findViewById(R.id.register));
        RegisterActivity reg = follow(RegisterActivity.class);
        type(reg, R.id.edit_account, "13710000002");
        // Without the agreement ticked the code request stops on the screen, so no SMS code exists
        // on the server.
        tap(reg.findViewById(R.id.btn_code));
        assertEquals("请阅读并同意协议", ShadowToast.getTextOfLatestToast());
        assertNull(server.smsCode("13710000002"));
        tap(reg.findViewById(R.id.checkbox));
        // Ten digits fail the mobile check and are refused before any request.
        type(reg, R.id.edit_account, "1371000000");
        tap(reg.findViewById(R.id.btn_code));
        assertEquals("您输入的手机号有误", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.edit_account, "13710000002");
        tap(reg.findViewById(R.id.btn_code));
        // The sent toast follows a server reply, hence await instead of an immediate assertion.
        await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(reg, R.id.edit_code, server.smsCode("13710000002"));
        type(reg, R.id.edit_password, "abc123");
        // edit_invite takes the repeated password, as the mismatch toast in forgottenPassword
        // shows; the invite code goes in edit_invitecode.
        type(reg, R.id.edit_invite, "abc123");
        type(reg, R.id.edit_invitecode, inviter.get("id").getAsString());
        tap(reg.findViewById(R.id.register_btn));
        await(reg::isFinishing);
        // Success closes both the register and the login screens and also signs the user in.
        assertTrue(login.isFinishing());
        JsonObject u = server.users.get("13710000002");
        assertEquals("abc123", u.get("password").getAsString());
        assertEquals(inviter.get("id").getAsInt(), u.get("pid").getAsInt());
        assertTrue(SpUtils.getLogin(app));
        // Pausing and resuming the main screen makes the mine tab reload; a new user's nickname
        // ends in the last four digits of the number.
        main.pause().resume();
        TextView name = mineTab().findViewById(R.id.name);
        await(() -> "用户0002".equals(name.getText().toString()));
    }

    @Test
    public void signInWithPassword() {
        Accounts.addUser(server, "13710000011", "secret1");
        // The settings button also leads to login while signed out.
        tap(startOnMine().findViewById(R.id.mineSetting));
        LoginActivity login = follow(LoginActivity.class);
        type(login, R.id.edit_account, "13710000011");
        type(login, R.id.edit_password, "secret2");
        StringBuilder log = new StringBuilder();
        // Collects every message of the logger named OkGo======= while the failing request runs,
        // so the check below can show the typed password never reached that log.
        Handler seen = new Handler() {
            public void publish(LogRecord r) { log.append(r.getMessage()); }
            public void flush() {}
            public void close() {}
        };
        Logger.getLogger("OkGo=======").addHandler(seen);
        tap(login.findViewById(R.id.register_btn));
        await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        Logger.getLogger("OkGo=======").removeHandler(seen);
        // The collected log is the failure message, so a leak shows exactly what was logged.
        assertFalse(log.toString(), log.toString().contains("secret2"));
        // A refused password leaves no token and the login flag off.
        assertEquals("", SpUtils.getToken(app));
        assertFalse(SpUtils.getLogin(app));
        type(login, R.id.edit_password, "secret1");
        tap(login.findViewById(R.id.register_btn));
        await(login::isFinishing);
        // Signing in finishes the old main screen too, so enterMain builds the new one from the
        // intent the login screen started.
        assertTrue(main.get().isFinishing());
        TextView name = enterMain().findViewById(R.id.name);
        await(() -> "用户0011".equals(name.getText().toString()));
    }

    /** The settings keep no password as typed. */
    @Test
    public void savedPasswordIsNotKeptAsTyped() {
        SpUtils.setPwd(app, "secret3");
        assertFalse(SpUtils.getPwd(app).isEmpty());
        // Looks at every raw entry of the settings preferences file rather than going through
        // SpUtils.
        assertFalse(app.getSharedPreferences("settings", 0).getAll().toString().contains("secret3"));
    }

    @Test
    public void signInWithSmsCode() {
        Accounts.addUser(server, "13710000021", "secret1");
        tap(startOnMine().findViewById(R.id.headImg));
        LoginActivity login = follow(LoginActivity.class);
        tap(login.findViewById(R.id.logintype));
        // The switch to code sign-in relabels the toggle with the way back to password sign-in.
        assertEquals("使用密码登录", ((TextView) login.findViewById(R.id.logintype)).getText().toString());
        type(login, R.id.edit_account, "13710000021");
        tap(login.findViewById(R.id.btn_code));
        await(() -> server.smsCode("13710000021") != null);
        // Chooses a code certain to differ from the real one: 000000, or 111111 when the real code
        // is 000000.
        type(login, R.id.edit_code, "000000".equals(server.smsCode("13710000021")) ? "111111" : "000000");
        tap(login.findViewById(R.id.register_btn));
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.edit_code, server.smsCode("13710000021"));
        tap(login.findViewById(R.id.register_btn));
        await(login::isFinishing);
        TextView name = enterMain().findViewById(R.id.name);
        await(() -> "用户0021".equals(name.getText().toString()));
    }

    @Test
    public void forgottenPassword() {
        Accounts.addUser(server, "13710000031", "oldpw1");
        tap(startOnMine().findViewById(R.id.headImg));
        LoginActivity login = follow(LoginActivity.class);
        tap(login.findViewById(R.id.forget));
        RegisterActivity reg = follow(RegisterActivity.class);
        assertEquals("设置新密码", ((TextView) reg.findViewById(R.id.title)).getText().toString());
        // In reset mode the title changes and the invite code field is hidden.
        assertEquals(View.GONE, reg.findViewById(R.id.edit_invitecode).getVisibility());
        // The agreement and its checkbox are hidden here: the code is sent without them.
        assertEquals(View.GONE, reg.findViewById(R.id.agreeLine).getVisibility());
        type(reg, R.id.edit_account, "13710000031");
        tap(reg.findViewById(R.id.btn_code));
        await(() -> server.smsCode("13710000031") != null);
        type(reg, R.id.edit_code, server.smsCode("13710000031"));
        type(reg, R.id.edit_password, "newpw1");
        type(reg, R.id.edit_invite, "newpw2");
        tap(reg.findViewById(R.id.register_btn));
        // Mismatched passwords are caught on the screen, so the toast is there at once without
        // await.
        assertEquals("2次密码输入不一致", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.edit_invite, "newpw1");
        tap(reg.findViewById(R.id.register_btn));
        await(reg::isFinishing);
        // Only the reset screen closes; login stays open, and there the old password now fails
        // while the new one signs in.
        assertEquals("密码已重置，请重新登录", ShadowToast.getTextOfLatestToast());
        type(login, R.id.edit_account, "13710000031");
        type(login, R.id.edit_password, "oldpw1");
        tap(login.findViewById(R.id.register_btn));
        await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.edit_password, "newpw1");
        tap(login.findViewById(R.id.register_btn));
        await(login::isFinishing);
        TextView name = enterMain().findViewById(R.id.name);
        await(() -> "用户0031".equals(name.getText().toString()));
    }

    @Test
    public void changePassword() {
        Accounts.addUser(server, "13710000041", "oldpw1");
        // Signs in through ShopSteps before the start, so the mine tab opens signed in and the
        // settings button reaches SettingActivity.
        signIn("13710000041");
        tap(startOnMine().findViewById(R.id.mineSetting));
        SettingActivity setting = follow(SettingActivity.class);
        tap(setting.findViewById(R.id.setpwd));
        ResetPasswordActivity reset = follow(ResetPasswordActivity.class);
        type(reset, R.id.ypwd, "oldpw1");
        type(reset, R.id.npwd1, "newpw1");
        type(reset, R.id.npwd2, "newpw9");
        tap(reset.findViewById(R.id.register_btn));
        // The two new passwords are compared before the old one is checked, so this toast appears
        // at once.
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.ypwd, "badpw1");
        type(reset, R.id.npwd2, "newpw1");
        tap(reset.findViewById(R.id.register_btn));
        // A wrong old password is refused by the server.
        await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(reset, R.id.ypwd, "oldpw1");
        tap(reset.findViewById(R.id.register_btn));
        await(reset::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("newpw1", server.users.get("13710000041").get("password").getAsString());
        // A login screen built directly proves the stored new password signs in.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edit_account, "13710000041");
        type(login, R.id.edit_password, "newpw1");
        tap(login.findViewById(R.id.register_btn));
        await(login::isFinishing);
    }

    @Test
    public void editProfile() throws Exception {
        JsonObject u = Accounts.addUser(server, "13710000051", "pw0051");
        signIn("13710000051");
        tap(startOnMine().findViewById(R.id.headImg));
        MineActivity mine = follow(MineActivity.class);
        TextView nick = mine.findViewById(R.id.nickName);
        // Profile fields load from the server, so the nickname is awaited; a new user's sex shows
        // as 未知.
        await(() -> "用户0051".equals(nick.getText().toString()));
        assertEquals("13710000051", text(mine, R.id.mobile));
        assertEquals("未知", text(mine, R.id.sex));
        type(mine, R.id.nickName, "小禾");
        tap(mine.findViewById(R.id.sexLine));
        // The sex dialog's woman option; the server later stores it as 2.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.woman));
        assertEquals("女", text(mine, R.id.sex));
        tap(mine.findViewById(R.id.bitrhLine));
        ViewGroup picker = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Visible NumberPickers are taken in tree order as year, month and day; the year value is
        // counted from 1900, and the expected 1995-06-15 shows that month value 5 and day value 14
        // are displayed one higher.
        List<View> wheels = find(picker, v -> v instanceof NumberPicker && v.getVisibility() == View.VISIBLE);
        ((NumberPicker) wheels.get(0)).setValue(1995 - 1900);
        ((NumberPicker) wheels.get(1)).setValue(5);
        ((NumberPicker) wheels.get(2)).setValue(14);
        tapText(picker, "确定");
        assertEquals("1995-06-15", text(mine, R.id.birthday));

        // The avatar: the album through the EasyPhotos stand-in, answered with a PNG made here.
        shadowOf(app).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        tap(mine.findViewById(R.id.img));
        // The avatar tap opens a popup list whose second row is the album entry.
        ListView menu = (ListView) find(mine.getWindow().getDecorView(), v -> v instanceof ListView).get(0);
        View row = menu.getChildAt(1);
        assertEquals("相册", texts(row).get(0));
        long t = SystemClock.uptimeMillis();
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        // A down and an up at the row's centre, so the list itself handles it as a tap on that
        // row; settle then runs what the tap posts.
        menu.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        menu.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, x, y, 0));
        settle(300);
        // MineActivity starts PickActivity for a result, and PickActivity in turn starts a picker
        // with ACTION_PICK.
        ShadowActivity.IntentForResult toPick = shadowOf(mine).getNextStartedActivityForResult();
        PickActivity pick = Robolectric.buildActivity(PickActivity.class, toPick.intent).setup().get();
        ShadowActivity.IntentForResult album = shadowOf(pick).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        // A real 64 by 64 PNG gives the picker result a file that decodes.
        File png = new File(app.getFilesDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answering the picker with the file's URI makes PickActivity finish; its result is then
        // handed to MineActivity by hand.
        shadowOf(pick).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertTrue(pick.isFinishing());
        shadowOf(mine).receiveResult(toPick.intent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        // The picture is uploaded and the server sets the avatar to a URL under /files/img that
        // can be fetched.
        await(() -> !u.get("avatar").isJsonNull());
        String avatar = u.get("avatar").getAsString();
        assertTrue(avatar, avatar.startsWith(server.url() + "/files/img"));
        assertTrue(new URL(avatar).openStream().readAllBytes().length > 0);
        ImageView face = mine.findViewById(R.id.img);
        await(() -> face.getDrawable() instanceof BitmapDrawable);

        // Saving from the title bar stores nickname, sex and birthday on the server, then closes
        // the profile.
        tapText(mine.findViewById(R.id.titlebar), "保存");
        await(mine::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("小禾", u.get("nickname").getAsString());
        assertEquals(2, u.get("sex").getAsInt());
        assertEquals("1995-06-15", u.get("birthday").getAsString());
        // After a reload, the tab and a reopened profile both show the saved values.
        main.pause().resume();
        TextView name = mineTab().findViewById(R.id.name);
        await(() -> "小禾".equals(name.getText().toString()));
        tap(mineTab().findViewById(R.id.headImg));
        MineActivity again = follow(MineActivity.class);
        await(() -> "女".equals(text(again, R.id.sex)));
        assertEquals("1995-06-15", text(again, R.id.birthday));
        assertEquals("小禾", text(again, R.id.nickName));
    }

    @Test
    public void settingsCacheAndSignOut() throws Exception {
        Accounts.addUser(server, "13710000061", "pw0061");
        signIn("13710000061");
        // A 3072-byte file inside a subdirectory, so the size must count nested files and clearing
        // must reach them.
        File cached = new File(app.getCacheDir(), "pages/a.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[3072]);
        }
        tap(startOnMine().findViewById(R.id.mineSetting));
        SettingActivity setting = follow(SettingActivity.class);
        String size = text(setting, R.id.huancn);
        // Two decimals and a K, M or G suffix, with a value above zero.
        assertTrue(size, size.matches("\\d+\\.\\d\\d[KMG]") && Double.parseDouble(size.replaceAll("[KMG]", "")) > 0);
        tap(setting.findViewById(R.id.clean));
        tapText(setting.getWindow().getDecorView(), "确定");
        // 0K is shown only for zero bytes, so the cache is empty and the nested file gone.
        assertEquals("0K", text(setting, R.id.huancn));
        assertFalse(cached.exists());
        // Signing out behind the confirm dialog closes settings and clears the flag and token, and
        // the mine tab then asks to sign in again.
        tap(setting.findViewById(R.id.btn));
        tapText(setting.getWindow().getDecorView(), "确定");
        assertTrue(setting.isFinishing());
        assertFalse(SpUtils.getLogin(app));
        assertEquals("", SpUtils.getToken(app));
        main.pause().resume();
        assertEquals("请登录", ((TextView) mineTab().findViewById(R.id.name)).getText().toString());
        tap(mineTab().findViewById(R.id.headImg));
        follow(LoginActivity.class);
    }

    @Test
    public void aboutUsAndAgreementList() throws Exception {
        Accounts.addUser(server, "13710000071", "pw0071");
        signIn("13710000071");
        tap(startOnMine().findViewById(R.id.mineSetting));
        SettingActivity setting = follow(SettingActivity.class);
        // The app's version appears on both the settings and the about screens.
        assertEquals("1.0.0", text(setting, R.id.codenum));
        tap(setting.findViewById(R.id.aboutus));
        AboutusActivity about = follow(AboutusActivity.class);
        assertEquals("1.0.0", text(about, R.id.version));
        WebView web = about.findViewById(R.id.webview);
        // The about text arrives from the server and is shown with loadDataWithBaseURL, hence the
        // wait.
        await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("禾禾美是一家精选好物"));
        tap(about.findViewById(R.id.user));
        WebviewActivity page = follow(WebviewActivity.class);
        String url = shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadedUrl();
        // The user agreement page is the server's article URL with id_type 1 and id 2, and
        // fetching it returns the agreement text.
        assertEquals(server.url() + "/wap/pages/article/index?id_type=1&id=2", url);
        assertTrue(new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8).contains("用户服务协议"));
        // A volume key leaves the page open; the back key closes it.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(page.isFinishing());
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());

        // No screen opens the agreement list: started here as jump() would, with the type's id.
        about.jump(AgreeListActivity.class, new JumpParameter().put("typeID", "1"));
        AgreeListActivity list = follow(AgreeListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycle);
        // The list fills once the server answers, with two rows for type 1.
        await(() -> rows.getAdapter().getItemCount() == 2);
        // Measuring and laying out by hand makes the RecyclerView create its row views, whose
        // texts are then read from the whole window.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1500);
        List<String> shown = texts(list.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("平台协议", "用户服务协议", "隐私政策")));
    }

    @Test
    public void unknownTokenOpensSignIn() {
        // A token the server doesn't know, with the login flag set as if a session were kept.
        SpUtils.setToken(app, "t-unknown");
        SpUtils.setLogin(app, true);
        startOnMine();
        // The mine tab's request is refused; the app then opens login and turns the login flag
        // off.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        follow(LoginActivity.class);
        assertFalse(SpUtils.getLogin(app));
    }

    @Test
    public void registrationRules() {
        Accounts.addUser(server, "13710000081", "pw0081");
        // Built directly, without the start flow.
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        tap(reg.findViewById(R.id.checkbox));
        type(reg, R.id.edit_account, "13710000081");
        tap(reg.findViewById(R.id.btn_code));
        await(() -> server.smsCode("13710000081") != null);
        type(reg, R.id.edit_code, server.smsCode("13710000081"));
        type(reg, R.id.edit_password, "abc123");
        type(reg, R.id.edit_invite, "abc123");
        type(reg, R.id.edit_invitecode, "1");
        tap(reg.findViewById(R.id.register_btn));
        // An already registered number is refused by the server.
        await(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        type(reg, R.id.edit_account, "13710000082");
        tap(reg.findViewById(R.id.btn_code));
        await(() -> server.smsCode("13710000082") != null);
        type(reg, R.id.edit_code, server.smsCode("13710000082"));
        // An invite code with no matching user is refused, and neither an account nor a sign-in
        // results.
        type(reg, R.id.edit_invitecode, "99999");
        tap(reg.findViewById(R.id.register_btn));
        await(() -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(server.users.containsKey("13710000082"));
        assertFalse(SpUtils.getLogin(app));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // In code sign-in mode an unregistered number gets no SMS code; settle gives the request
        // time to finish before the check.
        tap(login.findViewById(R.id.logintype));
        type(login, R.id.edit_account, "13710000083");
        tap(login.findViewById(R.id.btn_code));
        settle(500);
        assertNull(server.smsCode("13710000083"));
    }

    /** The start (splash, privacy dialog agreed, main screen) and its "mine" tab. */
    private View startOnMine() {
        // The splash screen shows the privacy dialog; agreeing starts the main screen, whose
        // intent enterMain picks up.
        Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();
        return enterMain();
    }

    private View enterMain() {
        // getNextStartedActivity consumes the intent, so each main screen is built once from what
        // the app really started.
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        return mineTab();
    }

    private View mineTab() {
        ViewPager pager = main.get().findViewById(R.id.viewpage);
        ((com.flyco.tablayout.CommonTabLayout) main.get().findViewById(R.id.tab)).setCurrentTab(4);
        // Tab bar and pager both move to position 4, and the looper idles so the fragment's view
        // exists before it is returned.
        pager.setCurrentItem(4);
        shadowOf(Looper.getMainLooper()).idle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(4).getView();
    }

    /** Clicks as a finger would, then lets the main thread run (ButterKnife's debounce, dialogs). */
    private static void tap(View v) {
        click(v);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    private static void tapText(View root, String text) {
        // Only shown TextViews with exactly this text count; the last match in depth-first order
        // is tapped, and no match throws.
        List<View> hits = find(root, v -> v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString()));
        tap(hits.get(hits.size() - 1));
    }

    /**
     * Sets the whole text at once; no key events are sent.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static List<View> find(View root, java.util.function.Predicate<View> p) {
        List<View> out = new java.util.ArrayList<>();
        // Pre-order and depth-first: the root is tested before its children, which follow in child
        // index order.
        if (p.test(root)) out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(find(((ViewGroup) root).getChildAt(i), p));
        }
        return out;
    }
}
