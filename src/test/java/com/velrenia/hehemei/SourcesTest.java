/*
 * Robolectric tests that drive the learning-material and business-school screens against the local
 * test server. They check what the views show against the server's seed lists, and they check what
 * the server holds after an action: view counts, stored comments and the watched list. Each test
 * first calls user(), which creates an account and signs it in, then opens screens either through
 * the splash and home nav or by building an activity directly. Most assertions go through three
 * helpers. tabList or shownList finds a tab fragment's RecyclerView, rows forces that list to lay
 * out so its rows exist as child views, and openRow taps the row that holds a given text and
 * follows the activity it starts. material, video and byId read the server's seed JSON, so a test
 * can compare a value before an action with the value after it.
 */
package com.velrenia.hehemei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.ui.activity.BusinessSchoolActivity;
import com.velrenia.hehemei.ui.activity.MainActivity;
import com.velrenia.hehemei.ui.activity.MusicDetailActivity;
import com.velrenia.hehemei.ui.activity.OrderPayActivity;
import com.velrenia.hehemei.ui.activity.SourceActivity;
import com.velrenia.hehemei.ui.activity.SourceDetailActivity;
import com.velrenia.hehemei.ui.activity.SourceDownloadActivity;
import com.velrenia.hehemei.ui.activity.SourceSelectctivity;
import com.velrenia.hehemei.ui.activity.SplashActivity;
import com.velrenia.hehemei.ui.activity.VideoDetailActivity;
import com.velrenia.hehemei.ui.activity.VideoHisrtoryActivity;
import com.velrenia.hehemei.ui.activity.VideoVipActivity;
import com.velrenia.hehemei.ui.view.JzvdStdMp3;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;
import shopserver.Accounts;
import shopserver.CartArea;
import shopserver.ShopServer;

/** Issue 16: learning materials (list, detail, download), business-school videos, history, music. */
public class SourcesTest extends AppTest {

    /** Job 1 from the app's start: home nav 教培课程 → type tabs → a material's pictures, video and texts. */
    @Test
    public void materialsFromHomeNav() {
        // The account is created and signed in before any screen is built.
        user("13916000001");
        SourceActivity source = fromHome("教培课程", SourceActivity.class);
        // The two tabs load their lists separately, so the wait covers both at once: two rows on
        // tab 0 and one row on tab 1.
        await(() -> rows(tabList(source, 0)).size() == 2 && rows(tabList(source, 1)).size() == 1);
        SlidingTabLayout tabs = source.findViewById(R.id.tablayout);
        assertEquals("产品图文 推广视频", tabs.getTitleView(0).getText() + " " + tabs.getTitleView(1).getText());
        assertEquals(Arrays.asList("蓝莓上新海报", "护肤套装九宫格"), titles(tabList(source, 0)));
        assertEquals(Arrays.asList("端午礼盒开箱视频"), titles(tabList(source, 1)));
        // The seed's view count for material id 2 is read before the detail opens, so the later
        // check can expect exactly one more view.
        int pv = material(2).get("pv").getAsInt();

        SourceDetailActivity detail = openRow(tabList(source, 0), "护肤套装九宫格", SourceDetailActivity.class);
        TextView title = child(detail, R.id.title);
        // The detail's data arrives after the activity starts, so a non-empty title is the sign
        // that the screen has been bound.
        await(() -> title.length() > 0);
        assertEquals("护肤套装九宫格", title.getText().toString());
        assertEquals("2024-05-20 09:30", ((TextView) child(detail, R.id.date)).getText().toString());
        // The HTML is read from the last loadDataWithBaseURL call through the Robolectric shadow,
        // not from anything rendered.
        String html = shadowOf((WebView) child(detail, R.id.webview)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("<p>补水保湿三件套，敏感肌可用。</p>"));
        // The banner holds the video (with its poster) and then the picture.
        BannerAdapter<?, ?> banner = ((Banner<?, ?>) detail.findViewById(R.id.banner)).getAdapter();
        // getRealCount leaves out any loop copies the banner adds. The type checks then expect
        // type 2 at position 1 and type 1 at position 2.
        assertEquals(2, banner.getRealCount());
        assertEquals(2, banner.getItemViewType(1));
        assertEquals(1, banner.getItemViewType(2));
        // Opening the detail raised the server's view count for this material by one.
        assertEquals(pv + 1, material(2).get("pv").getAsInt());

        // The copy button puts the material's share text on the system clipboard and shows a
        // toast.
        click(child(detail, R.id.copy));
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("补水三件套限时特惠，转发即可分享给好友。", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    /** Job 1 when the detail can't be loaded: 下载 and 复制 do nothing. */
    @Test
    public void materialNotLoaded() {
        user("13916000010");
        // The detail request is made to fail by its API method name, while the list request still
        // succeeds.
        networkFails("source.getSourceDetail");
        // The screen is built directly, skipping the splash and the main screen.
        SourceActivity source = Robolectric.buildActivity(SourceActivity.class).setup().get();
        await(() -> tabList(source, 0) != null && rows(tabList(source, 0)).size() > 0);
        SourceDetailActivity detail = openRow(tabList(source, 0), "护肤套装九宫格", SourceDetailActivity.class);
        click(child(detail, R.id.copy));
        click(child(detail, R.id.download));
        // A null latest toast means neither the copy tap nor the download tap produced any
        // message.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** Turning the device rebuilds the materials and video screens; each tab keeps its own list. */
    @Test
    public void tabsKeepTheirListsWhenTheScreenIsRecreated() {
        user("13916000019");
        // The controller is kept so that recreate() can rebuild the same activity.
        ActivityController<SourceActivity> source = Robolectric.buildActivity(SourceActivity.class).setup();
        await(() -> rows(tabList(source.get(), 1)).size() == 1);
        // recreate() rebuilds the activity the way a rotation does, and the fragment manager
        // restores the tab fragments.
        source.recreate();
        // shownList is used instead of tabList because, after the rebuild, the list to check
        // belongs to the fragment the pager restored, not to whatever getItem returns.
        await(() -> titles(shownList(source.get(), 1)).equals(Arrays.asList("端午礼盒开箱视频")));
        ActivityController<BusinessSchoolActivity> school = Robolectric.buildActivity(BusinessSchoolActivity.class).setup();
        // Tab 1 of the business school holds the two audio rows.
        await(() -> rows(tabList(school.get(), 1)).size() == 2);
        school.recreate();
        await(() -> titles(shownList(school.get(), 1)).equals(Arrays.asList("晨读：销售心法", "睡前聊品牌")));
    }

    /** Pulling a list down, then tapping a row before the new list has arrived, opens nothing. */
    @Test
    public void aRowTappedWhileTheListRefreshesOpensNothing() {
        user("13916000018");
        SourceActivity source = Robolectric.buildActivity(SourceActivity.class).setup().get();
        // The first list must be loaded before the pull, so that there is a row to tap.
        await(() -> rows(tabList(source, 0)).size() == 2);
        tapWhileRefreshing(source);
        BusinessSchoolActivity school = Robolectric.buildActivity(BusinessSchoolActivity.class).setup().get();
        await(() -> rows(tabList(school, 0)).size() == 2);
        tapWhileRefreshing(school);
    }

    /**
     * Used by both screens, this expects tab 0's list to have rows and to sit directly inside a
     * SmartRefreshLayout; any other parent fails the cast.
     */
    private void tapWhileRefreshing(Activity a) {
        View first = rows(tabList(a, 0)).get(0);
        // The list's direct parent is taken as the refresh layout.
        SmartRefreshLayout smart = (SmartRefreshLayout) ((android.view.ViewGroup) tabList(a, 0).getParent());
        while (shadowOf(app).getNextStartedActivity() != null) ;
        // The user pulls down, then taps a row before the new list has arrived.
        tapOnRefresh(smart, first);
        // The intents that were already queued have been drained above, so the final null check
        // only sees what the tap started. tapOnRefresh was handed the row before autoRefresh
        // starts the pull, and autoRefresh returns true when it does start one.
        assertTrue(smart.autoRefresh());
        // After the refresh has had time to finish, the list shows its two rows again.
        settle(1500);
        assertEquals(2, rows(tabList(a, 0)).size());
        // The queue was emptied before the tap, so a null here means the tap opened no screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Job 2: choose two of the three files, download them into HttpUrls.FILE_PATH with their progress. */
    @Test
    public void downloadChosenFiles() throws Exception {
        user("13916000002");
        // selectScreen opens this material from tab 0 and taps 下载 to reach the file choice screen.
        SourceSelectctivity select = selectScreen(0, "护肤套装九宫格");
        RecyclerView files = select.findViewById(R.id.recycle);
        // The material has three files, and only the first two rows are tapped.
        assertEquals(3, rows(files).size());
        click(rows(files).get(0));
        click(rows(files).get(1));
        // With two of the three files chosen, the select-all box stays unchecked.
        assertFalse(((android.widget.CheckBox) child(select, R.id.checkbox)).isChecked());
        // The storage permission is granted through the Robolectric shadow before save is tapped.
        shadowOf(app).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        click(select.findViewById(R.id.save));
        SourceDownloadActivity download = follow(SourceDownloadActivity.class);

        RecyclerView list = download.findViewById(R.id.recycle);
        List<View> rows = rows(list);
        // Only the two chosen files are listed, and each starts with the 下载 label.
        assertEquals(Arrays.asList("2-1.png", "2.mp4"), texts(list, R.id.name));
        assertEquals(Arrays.asList("下载", "下载"), texts(list, R.id.btn));
        // Tapping a row's button starts its download, and the label turns to 暂停 at once, before
        // any bytes arrive.
        for (View row : rows) row.findViewById(R.id.btn).performClick();
        assertEquals(Arrays.asList("暂停", "暂停"), texts(list, R.id.btn));
        // Completion is recognised by both labels reading 已完成; each progress bar must then be at
        // 100.
        await(() -> texts(list, R.id.btn).equals(Arrays.asList("已完成", "已完成")));
        for (View row : rows(list)) assertEquals(100, ((ProgressBar) row.findViewById(R.id.progressbar)).getProgress());
        for (String name : new String[]{"2-1.png", "2.mp4"}) {
            File saved = new File(HttpUrls.FILE_PATH, name);
            assertTrue(saved.getPath(), saved.isFile());
            // The saved bytes are compared with a fresh fetch of the same path from the server, so
            // the whole file must have been written.
            assertTrue(Arrays.equals(served("/files/source/" + name), Files.readAllBytes(saved.toPath())));
        }
        // The file that was not chosen must not have been written.
        assertFalse(new File(HttpUrls.FILE_PATH, "2-2.png").exists());
    }

    /** Job 2's mistakes: saving with nothing chosen asks for a choice; a file that can't be saved is reported. */
    @Test
    public void downloadMistakes() throws Exception {
        user("13916000003");
        SourceSelectctivity select = selectScreen(1, "端午礼盒开箱视频");
        shadowOf(app).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        // Nothing has been chosen yet, so save only shows a prompt and starts no screen.
        click(select.findViewById(R.id.save));
        assertEquals("请选择素材下载", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        // Select-all, then the download's place in the folder is taken by a directory.
        click(child(select, R.id.checkbox));
        click(select.findViewById(R.id.save));
        SourceDownloadActivity download = follow(SourceDownloadActivity.class);
        // A directory is created where the video file would go. mkdirs returns false if the path
        // already exists, which fails the test at this point.
        File blocker = new File(HttpUrls.FILE_PATH, "3.mp4");
        assertTrue(blocker.mkdirs());
        try {
            click(rows(download.findViewById(R.id.recycle)).get(0).findViewById(R.id.btn));
            // The wait ends once the download error toast appears.
            await(() -> "下载出错".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // The finally block removes the directory even when the wait fails, so later tests can
            // write to the same folder; delete succeeds because the directory is empty.
            blocker.delete();
        }
    }

    /** Job 3 from the app's start: home nav 商学院 → the video list → a video's detail and comments → a new comment. */
    @Test
    public void videosFromHomeNav() {
        // The user object is kept so the nickname on the new comment can be checked.
        JsonObject me = user("13916000004");
        BusinessSchoolActivity school = fromHome("商学院", BusinessSchoolActivity.class);
        await(() -> rows(tabList(school, 0)).size() == 2);
        SlidingTabLayout tabs = school.findViewById(R.id.tablayout);
        assertEquals("营销课堂 音频精选", tabs.getTitleView(0).getText() + " " + tabs.getTitleView(1).getText());
        assertEquals(Arrays.asList("社群运营入门", "爆款文案写作"), titles(tabList(school, 0)));
        // The R.id.free label marks the first video as free and the second as VIP.
        assertEquals(Arrays.asList("免费", "VIP"), texts(tabList(school, 0), R.id.free));

        VideoDetailActivity detail = openRow(tabList(school, 0), "社群运营入门", VideoDetailActivity.class);
        RecyclerView comments = child(detail, R.id.recycle);
        // The title, the comments and the VIP view all arrive after the screen opens, so the wait
        // covers all three.
        await(() -> ((TextView) child(detail, R.id.videotitle)).length() > 0 && rows(comments).size() > 0
                && child(detail, R.id.vip).getVisibility() == View.VISIBLE);
        assertEquals("从建群到活跃，三步做好社群。", ((TextView) child(detail, R.id.content)).getText().toString());
        // The player's URL is the server's base URL followed by the video's file path.
        assertEquals(server.url() + "/files/video/1.mp4",
                ((Jzvd) detail.findViewById(R.id.videoplayer)).jzDataSource.getCurrentUrl().toString());
        // The comment count is read from the seed before posting, and the shown list must match
        // it.
        int before = video(1).getAsJsonArray("comments").size();
        assertEquals(before, rows(comments).size());

        ((TextView) child(detail, R.id.edit)).setText("学到了，明天就试试");
        click(child(detail, R.id.send));
        await(() -> rows(comments).size() == before + 1);
        // The new comment appears first in the list, with the signed-in user's nickname, and the
        // input box is cleared.
        assertEquals(me.get("nickname").getAsString(), texts(comments, R.id.name).get(0));
        assertEquals("学到了，明天就试试", texts(comments, R.id.content).get(0));
        assertEquals("", ((TextView) child(detail, R.id.edit)).getText().toString());
        // On the server the comment is appended to video 1's array, so it is the last element
        // there.
        JsonArray stored = video(1).getAsJsonArray("comments");
        assertEquals("学到了，明天就试试", stored.get(stored.size() - 1).getAsJsonObject().get("comment").getAsString());
    }

    /** Job 3's mistake: a blank comment is refused by the server with its message; an empty one is not sent. */
    @Test
    public void blankCommentRefused() {
        user("13916000005");
        // schoolList builds the school screen and returns tab 0's list once it has rows.
        VideoDetailActivity detail = openRow(schoolList(0), "爆款文案写作", VideoDetailActivity.class);
        int before = video(2).getAsJsonArray("comments").size();
        // The first tap has an empty input box; the second sends three spaces.
        click(child(detail, R.id.send));
        ((TextView) child(detail, R.id.edit)).setText("   ");
        click(child(detail, R.id.send));
        // Only the whitespace comment brings the refusal toast.
        await(() -> "请输入评论内容".equals(ShadowToast.getTextOfLatestToast()));
        // Neither tap stored a comment on the server.
        assertEquals(before, video(2).getAsJsonArray("comments").size());
    }

    /** Job 3: the membership package; opening it goes to the pay screen and the user stays no member. */
    @Test
    public void membershipStaysUnpaid() {
        JsonObject me = user("13916000006");
        BusinessSchoolActivity school = Robolectric.buildActivity(BusinessSchoolActivity.class).setup().get();
        click(school.findViewById(R.id.vip));
        VideoVipActivity vip = follow(VideoVipActivity.class);
        TextView btn = child(vip, R.id.btn);
        // The price and the button text come from the server, so the test waits for both.
        await(() -> btn.length() > 0 && ((TextView) child(vip, R.id.price)).length() > 0);
        assertEquals("立刻开通", btn.getText().toString());
        // The package screen uses the ¥ sign and the pay screen the full-width ￥; each assertion
        // matches its own screen exactly.
        assertEquals("¥199.00", ((TextView) child(vip, R.id.price)).getText().toString());
        assertEquals("/365天", ((TextView) child(vip, R.id.price2)).getText().toString());
        assertEquals("一年内畅享商学院全部视频和音频课程", ((TextView) child(vip, R.id.content)).getText().toString());
        click(btn);
        OrderPayActivity pay = follow(OrderPayActivity.class);
        assertEquals("￥199.00", ((TextView) child(pay, R.id.orderprice)).getText().toString());
        // Reaching the pay screen alone does not make the user a member: the server's user object
        // gets no video_member_end_time.
        assertFalse(me.has("video_member_end_time"));
    }

    /** Job 4: the videos opened are listed in the watch history, latest first, and reopen from there. */
    @Test
    public void watchHistory() {
        JsonObject me = user("13916000007");
        BusinessSchoolActivity school = Robolectric.buildActivity(BusinessSchoolActivity.class).setup().get();
        await(() -> rows(tabList(school, 0)).size() == 2);
        // The videos are opened in this order, so the history, latest first, lists them reversed.
        for (String title : new String[]{"爆款文案写作", "社群运营入门"}) {
            VideoDetailActivity detail = openRow(tabList(school, 0), title, VideoDetailActivity.class);
            // Each detail is waited on before the next one opens, so each visit is complete before
            // the history is read.
            await(() -> ((TextView) child(detail, R.id.videotitle)).length() > 0);
        }
        click(school.findViewById(R.id.history));
        VideoHisrtoryActivity history = follow(VideoHisrtoryActivity.class);
        RecyclerView list = history.findViewById(R.id.recycle);
        await(() -> rows(list).size() == 2);
        assertEquals(Arrays.asList("社群运营入门", "爆款文案写作"), titles(list));
        // The server's user object holds one watched entry per video opened.
        assertEquals(2, me.getAsJsonArray("watched").size());
        // Tapping a history row opens that video's detail again.
        VideoDetailActivity again = openRow(list, "爆款文案写作", VideoDetailActivity.class);
        await(() -> ((TextView) child(again, R.id.videotitle)).length() > 0);
        assertEquals("爆款文案写作", ((TextView) child(again, R.id.videotitle)).getText().toString());
    }

    /** Job 4's empty case: a user who opened nothing sees the empty list. */
    @Test
    public void emptyWatchHistory() {
        user("13916000008");
        VideoHisrtoryActivity history = Robolectric.buildActivity(VideoHisrtoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.recycle);
        // This uses the one-argument texts, which is not defined in this file, and looks for the
        // empty-state text 暂无数据 among the list's texts.
        await(() -> texts(list).contains("暂无数据"));
    }

    /** Job 4, a long history: each pull up adds the next page once. */
    @Test
    public void longWatchHistoryPages() {
        JsonObject me = user("13916000011");
        // The loop gives 25 entries whose video ids cycle from 1 to 4. For example, i=0 gives
        // video 1 at 10:10, i=5 gives video 2 at 10:15, and i=24 gives video 1 at 10:34.
        for (int i = 0; i < 25; i++) CartArea.arr(me, "watched").add(ShopServer.obj("video_id", i % 4 + 1, "time", "2024-06-01 10:" + (10 + i)));
        VideoHisrtoryActivity history = Robolectric.buildActivity(VideoHisrtoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.recycle);
        SmartRefreshLayout smart = history.findViewById(R.id.smart);
        // The first page shows 10 items.
        await(() -> list.getAdapter().getItemCount() == 10);
        // Each pull up must add exactly one page: 10 becomes 20, then the last 5 make 25. A page
        // loaded twice would show 30 after the first pull.
        for (int shown : new int[]{20, 25}) {
            smart.autoLoadMore();
            settle(1500);
            assertEquals(shown, list.getAdapter().getItemCount());
        }
    }

    /** Job 5: an audio opens the music detail with its comments; play (over mobile data) runs the stand-in's mp3. */
    @Test
    public void musicPlays() {
        user("13916000009");
        // Tab 1 of the school holds the audio items, and tapping one opens the music detail.
        MusicDetailActivity music = openRow(schoolList(1), "晨读：销售心法", MusicDetailActivity.class);
        RecyclerView comments = child(music, R.id.recycle);
        await(() -> rows(comments).size() >= 2);
        assertEquals("晨读：销售心法", ((TextView) child(music, R.id.videotitle)).getText().toString());
        List<String> said = texts(comments, R.id.content);
        // The last two comments shown are checked, in their order on screen.
        assertEquals(Arrays.asList("第二段很受用", "每天都在听"), said.subList(said.size() - 2, said.size()));

        JzvdStdMp3 player = music.findViewById(R.id.musicplayer);
        String url = server.url() + "/files/video/3.mp3";
        assertEquals(url, player.jzDataSource.getCurrentUrl().toString());
        // Robolectric's media player is told that every source lasts 60,000 ms and prepares with
        // no delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        click(player.startButton);
        // Start raises an alert dialog, and its positive button lets playback go ahead.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        await(() -> player.textureView != null);
        // Robolectric draws no TextureView surface: hand the player one, as the display would.
        player.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 200);
        // The player reaches STATE_PLAYING only after it has been given the surface.
        await(() -> player.state == Jzvd.STATE_PLAYING);
        MediaPlayer mp = ((JZMediaSystem) player.mediaInterface).mediaPlayer;
        // The media player's source is compared with the mp3 URL through Robolectric's DataSource
        // form.
        assertEquals(DataSource.toDataSource(url), shadowOf(mp).getDataSource());
        await(mp::isPlaying);
    }

    // ---- helpers ----

    private JsonObject user(String mobile) {
        // All test users share one password. The returned object is the server's live user record:
        // tests read it after actions and add to it before screens open.
        JsonObject u = Accounts.addUser(server, mobile, "pw123456");
        signIn(mobile);
        return u;
    }

    /** The start: splash, privacy agreed, the main screen; then the home nav button with this text. */
    private <T extends Activity> T fromHome(String nav, Class<T> cls) {
        // A fresh splash is built, and agreeing in its privacy dialog leads on to MainActivity.
        Robolectric.buildActivity(SplashActivity.class).setup();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.agree));
        MainActivity main = follow(MainActivity.class);
        RecyclerView buttons = main.findViewById(R.id.recycleButton);
        // The home nav has four buttons, so the wait needs both the adapter and four laid-out
        // rows.
        await(() -> buttons.getAdapter() != null && rows(buttons).size() == 4);
        return openRow(buttons, nav, cls);
    }

    /** The material select screen of a material on a tab of SourceActivity. */
    private SourceSelectctivity selectScreen(int tab, String title) {
        // The tab's list must exist and have rows before openRow searches it.
        SourceActivity source = Robolectric.buildActivity(SourceActivity.class).setup().get();
        await(() -> tabList(source, tab) != null && rows(tabList(source, tab)).size() > 0);
        SourceDetailActivity detail = openRow(tabList(source, tab), title, SourceDetailActivity.class);
        // The detail must be bound before 下载 is tapped; materialNotLoaded shows the button doing
        // nothing when the detail failed to load.
        await(() -> ((TextView) child(detail, R.id.title)).length() > 0);
        click(child(detail, R.id.download));
        return follow(SourceSelectctivity.class);
    }

    /**
     * Each call builds a new school screen and returns the tab's list once it has rows.
     */
    private RecyclerView schoolList(int tab) {
        BusinessSchoolActivity school = Robolectric.buildActivity(BusinessSchoolActivity.class).setup().get();
        await(() -> tabList(school, tab) != null && rows(tabList(school, tab)).size() > 0);
        return tabList(school, tab);
    }

    /** The list of a tab's fragment in the activity's ViewPager. */
    private static RecyclerView tabList(Activity a, int tab) {
        // This returns null while the pager has no adapter or the fragment has no view yet.
        // rows(null) gives an empty list, so wait conditions stay false instead of throwing.
        ViewPager pager = a.findViewById(R.id.viewPager);
        if (pager.getAdapter() == null) return null;
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
        return page == null ? null : page.findViewById(R.id.recycle);
    }

    /** The list of tab i as the pager shows it (after a rebuild, the fragment the system restored). */
    private static RecyclerView shownList(Activity a, int tab) {
        // The tag has the form FragmentPagerAdapter gives the fragments it adds, which finds the
        // fragment restored after a rebuild.
        androidx.fragment.app.Fragment f = ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + tab);
        return f == null || f.getView() == null ? null : f.getView().findViewById(R.id.recycle);
    }

    /** A view of the screen's own layout (players and banners hold views with the same ids). */
    @SuppressWarnings("unchecked")
    private static <V extends View> V child(Activity a, int id) {
        // The search root is the first child of the content frame, that is, the layout the
        // activity set. Only its direct children are checked, so nested views with the same id are
        // skipped, and a deeper view fails with an AssertionError.
        android.view.ViewGroup root = (android.view.ViewGroup) ((android.view.ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == id) return (V) root.getChildAt(i);
        }
        throw new AssertionError("no view " + id);
    }

    private <T extends Activity> T openRow(RecyclerView list, String text, Class<T> cls) {
        // The first row whose texts contain the string is tapped, and the activity it starts is
        // returned.
        for (View row : rows(list)) {
            if (texts(row).contains(text)) {
                click(row);
                return follow(cls);
            }
        }
        // The failure message lists the texts that were visible, to show what the list held
        // instead.
        throw new AssertionError(text + " not in " + texts(list));
    }

    private static List<View> rows(RecyclerView list) {
        List<View> out = new ArrayList<>();
        if (list == null) return out;
        // Measuring and laying out at 480 by 4000 px makes the RecyclerView bind its rows as child
        // views; only rows that fit within 4000 px become children.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Children whose view type is 0x555 are left out.
            if (list.getChildViewHolder(list.getChildAt(i)).getItemViewType() != 0x555) out.add(list.getChildAt(i));
        }
        return out;
    }

    private static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        // Every row must hold a TextView with this id, or the lookup fails with a
        // NullPointerException.
        for (View row : rows(list)) out.add(((TextView) row.findViewById(id)).getText().toString());
        return out;
    }

    private static List<String> titles(RecyclerView list) {
        return texts(list, R.id.title);
    }

    private JsonObject material(int id) {
        return byId("sources", id);
    }

    private JsonObject video(int id) {
        return byId("videos", id);
    }

    private JsonObject byId(String list, int id) {
        // This is a linear scan by id over the named seed list; an id that is missing fails with
        // an AssertionError naming the list and the id.
        for (int i = 0; i < server.seedList(list).size(); i++) {
            JsonObject o = server.seedList(list).get(i).getAsJsonObject();
            if (o.get("id").getAsInt() == id) return o;
        }
        throw new AssertionError(list + " " + id);
    }

    private byte[] served(String path) throws Exception {
        // The file is fetched over HTTP from the test server, exactly as the app would download
        // it.
        try (InputStream in = new URL(server.url() + path).openStream()) {
            return in.readAllBytes();
        }
    }
}
