/*
 * Robolectric tests that drive the app from the splash screen onto the home tab, against the
 * in-process shop server held in `server`, which is seeded through Accounts and MessagesArea. Each
 * test signs in or stays signed out through start, taps through the message, notice and settings
 * screens, and then checks both the rendered views and the server's JSON. The tests rely on the
 * JsonObject that addMessage returns showing the server's later changes, such as is_read. Helpers
 * reach into the home pager (page), a list row's title (title) and the window's view tree
 * (noticeDialog and find).
 */
package com.velrenia.hehemei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.kongzue.baseframework.util.JumpParameter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.hehemei.ui.activity.AboutusActivity;
import com.velrenia.hehemei.ui.activity.LoginActivity;
import com.velrenia.hehemei.ui.activity.MainActivity;
import com.velrenia.hehemei.ui.activity.MessageActivity;
import com.velrenia.hehemei.ui.activity.MsgListActivity;
import com.velrenia.hehemei.ui.activity.SettingActivity;
import com.velrenia.hehemei.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import shopserver.Accounts;
import shopserver.MessagesArea;

/** Issue 17: the user's notifications, the notice and article pages, and the home notice dialog. */
public class MessageTest extends AppTest {
    /**
     * Seconds since the epoch, taken once when the class loads. Message times are offsets from it,
     * so their order is fixed: NOW - 60 is newer than NOW - 3600, which is newer than NOW - 7200.
     */
    private static final long NOW = System.currentTimeMillis() / 1000;


    @Test
    public void noticeListNewestFirstAndOpeningMarksRead() {
        String mobile = "13917000001";
        Accounts.addUser(server, mobile, "pw123456");
        // The oldest message is kept so the test can later check is_read on the very object the
        // server holds.
        JsonObject old = MessagesArea.addMessage(server, mobile, "店铺资料审核通过", "您提交的店铺资料已审核通过。", NOW - 7200);
        // The messages are added out of time order, so the list order must come from their
        // timestamps rather than from insertion order.
        MessagesArea.addMessage(server, mobile, "兑换券已到账", "拼团奖励的兑换券已发放。", NOW - 60);
        MessagesArea.addMessage(server, mobile, "资料待补充", "请补充营业执照照片。", NOW - 3600);
        MainActivity main = start(mobile);
        ImageView msg = page(main, 0).findViewById(R.id.msg);
        // While the user has unread messages, the home message icon must be the one created from
        // icon_mainmsg1.
        assertEquals(R.mipmap.icon_mainmsg1, shadowOf(msg.getDrawable()).getCreatedFromResId());
        msg.performClick();
        MsgListActivity list = follow(MsgListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycle);
        // The list loads asynchronously; three rows means all three messages have arrived.
        await(() -> rows.getChildCount() == 3);
        // Newest first: NOW - 60, then NOW - 3600, then NOW - 7200.
        assertEquals(Arrays.asList("兑换券已到账", "资料待补充", "店铺资料审核通过"),
                Arrays.asList(title(rows, 0), title(rows, 1), title(rows, 2)));
        // Row 2 is the oldest message, the one held in `old`.
        rows.getChildAt(2).performClick();
        MessageActivity detail = follow(MessageActivity.class);
        TextView title = detail.findViewById(R.id.title);
        // The title is empty until the detail screen's request returns.
        await(() -> title.getText().length() > 0);
        assertEquals("店铺资料审核通过", title.getText().toString());
        assertEquals(1, old.get("is_read").getAsInt());
        // The body is handed to the WebView through loadDataWithBaseURL, and the Robolectric
        // shadow records the last such call.
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("您提交的店铺资料已审核通过。"));
        int unread = 0;
        // Each stored message adds 1 - is_read. Three messages with one of them read gives 2.
        for (var m : server.users.get(mobile).getAsJsonArray("messages")) unread += 1 - m.getAsJsonObject().get("is_read").getAsInt();
        assertEquals(2, unread);
    }

    @Test
    public void noticeTappedWhileTheListRefreshesOpensNothing() {
        String mobile = "13917000005";
        Accounts.addUser(server, mobile, "pw123456");
        MessagesArea.addMessage(server, mobile, "兑换券已到账", "拼团奖励的兑换券已发放。", NOW - 60);
        MainActivity main = start(mobile);
        page(main, 0).findViewById(R.id.msg).performClick();
        MsgListActivity list = follow(MsgListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycle);
        await(() -> rows.getChildCount() == 1);
        // The user pulls down, then taps the notice before the new list has arrived.
        SmartRefreshLayout smart = list.findViewById(R.id.smart);
        // The tap is made to land while the list is refreshing, before the refreshed rows are
        // bound.
        tapOnRefresh(smart, rows.getChildAt(0));
        // autoRefresh returns true only if a refresh actually starts, which shows the list is
        // refreshable.
        assertTrue(smart.autoRefresh());
        settle(1500);
        // No activity started means the tap during the refresh was ignored.
        assertNull(shadowOf(app).getNextStartedActivity());
        // After the refresh the same notice is still in row 0.
        assertEquals("兑换券已到账", title(rows, 0));
    }

    @Test
    public void noticePageAndArticlePageShowTheText() {
        String mobile = "13917000002";
        Accounts.addUser(server, mobile, "pw123456");
        MainActivity main = start(mobile);
        // The banner's first child holds the title of the notice shown now.
        TextView ticker = (TextView) ((ViewGroup) page(main, 0).findViewById(R.id.tv_banner)).getChildAt(0);
        JsonObject shown = null;
        // Finds the seeded notice whose title matches the ticker. If none matches, shown stays
        // null and the assertions below throw.
        for (var n : server.seedList("notices")) {
            if (n.getAsJsonObject().get("title").getAsString().equals(ticker.getText().toString())) shown = n.getAsJsonObject();
        }
        ticker.performClick();
        MessageActivity notice = follow(MessageActivity.class);
        TextView content = notice.findViewById(R.id.content);
        await(() -> content.getText().length() > 0);
        assertEquals(shown.get("content").getAsString(), content.getText().toString());
        assertTrue(texts(notice.findViewById(R.id.titlebar)).contains(shown.get("title").getAsString()));
        // For a notice the in-page title is hidden, and the title appears in the title bar
        // instead.
        assertEquals(View.GONE, notice.findViewById(R.id.title).getVisibility());
        // Tab 4's settings entry leads on to the about-us page.
        page(main, 4).findViewById(R.id.mineSetting).performClick();
        SettingActivity setting = follow(SettingActivity.class);
        setting.findViewById(R.id.aboutus).performClick();
        AboutusActivity about = follow(AboutusActivity.class);
        WebView web = about.findViewById(R.id.webview);
        await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        // The about-us HTML must reach the WebView unchanged.
        assertEquals("<p>禾禾美是一家精选好物的社交电商平台，为会员提供正品低价的生鲜、美妆和家居商品。</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void homeNoticeDialogShowsOnce() {
        // This changes the shared seed, so the finally block sets show_notice back to 0 to keep
        // the dialog away from the other tests.
        JsonObject home = server.seed.getAsJsonObject("home");
        home.addProperty("show_notice", 1);
        try {
            MainActivity main = start(null);
            View dialog = noticeDialog(main);
            assertEquals("端午节发货安排通知", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
            // btn1 closes the dialog.
            dialog.findViewById(R.id.btn1).performClick();
            settle(800);
            assertNull(noticeDialog(main));
            // A home refresh must not bring the dialog back; the 2500 ms settle lets the refresh
            // finish before the check.
            assertTrue(((SmartRefreshLayout) page(main, 0).findViewById(R.id.refresh)).autoRefresh());
            settle(2500);
            assertNull(noticeDialog(main));
        } finally {
            home.addProperty("show_notice", 0);
        }
    }

    @Test
    public void signedOutMessageIconOpensLogin() {
        MainActivity main = start(null);
        page(main, 0).findViewById(R.id.msg).performClick();
        // Signed out, the message icon opens the sign-in screen instead of the list.
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anotherUsersNotificationCannotBeOpened() {
        // The message belongs to a different user from the one who signs in.
        Accounts.addUser(server, "13917000003", "pw123456");
        JsonObject theirs = MessagesArea.addMessage(server, "13917000003", "店铺资料审核通过", "已审核通过。", NOW);
        Accounts.addUser(server, "13917000004", "pw123456");
        MainActivity main = start("13917000004");
        page(main, 0).findViewById(R.id.msg).performClick();
        MsgListActivity list = follow(MsgListActivity.class);
        settle(1000);
        // The signed-in user sees no rows, because the message is not theirs.
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.recycle)).getChildCount());
        // Opens the detail screen directly with the other user's message id, bypassing the list.
        list.jump(MessageActivity.class, new JumpParameter().put("type", 3).put("id", theirs.get("id").getAsInt()));
        MessageActivity detail = follow(MessageActivity.class);
        // The screen closes itself once the server refuses the message.
        await(detail::isFinishing);
        assertEquals("消息不存在", ShadowToast.getTextOfLatestToast());
        // The other user's message must stay unread.
        assertEquals(0, theirs.get("is_read").getAsInt());
    }

    /** Starts the app (signed in as mobile unless null) and lands on the home tab. */
    private MainActivity start(String mobile) {
        // Signing in before the splash makes the app start signed in.
        if (mobile != null) signIn(mobile);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash shows an agreement dialog; tapping agree leads on to MainActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();
        MainActivity main = follow(MainActivity.class);
        // Gives the home tab time for its first loads.
        settle(1500);
        return main;
    }

    private static View page(MainActivity main, int tab) {
        ViewPager pager = main.findViewById(R.id.viewpage);
        // Answers the root view of the fragment that the adapter gives for that tab position.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    private static String title(RecyclerView rows, int i) {
        return ((TextView) rows.getChildAt(i).findViewById(R.id.title)).getText().toString();
    }

    /** The shown notice dialog (dialog_notice: content, 关闭, 查看详情), or null. */
    private static View noticeDialog(MainActivity main) {
        return find(main.getWindow().getDecorView());
    }

    /**
     * Depth-first search of the view tree that skips every view not VISIBLE, so a dismissed dialog
     * still in the tree reads as absent. A group matches when its btn2 is a TextView reading 查看详情
     * and it has exactly three direct children, as the dialog layout does.
     */
    private static View find(View v) {
        if (v.getVisibility() != View.VISIBLE || !(v instanceof ViewGroup)) return null;
        ViewGroup g = (ViewGroup) v;
        if (g.findViewById(R.id.btn2) instanceof TextView && "查看详情".equals(((TextView) g.findViewById(R.id.btn2)).getText().toString())
                && g.getChildCount() == 3) return g;
        for (int i = 0; i < g.getChildCount(); i++) {
            View found = find(g.getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
