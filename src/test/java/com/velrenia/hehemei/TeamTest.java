/*
 * Tests the team, membership-level, invitation and giving screens. Each test builds its data
 * directly on the test server as user JSON records: pid links a user to its inviter, and level_id
 * and nickname set how the user is shown. Screens are opened from the signed-in Mine page
 * (startOnMine) or built directly, and the helpers here lay out the lists, tap rows and confirm
 * dialogs. After actions the tests check the screen texts and also the live server records, such
 * as levels, points and card use counts.
 */
package com.velrenia.hehemei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.kongzue.baseframework.util.JumpParameter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.hehemei.ui.activity.CreatOrderActivity;
import com.velrenia.hehemei.ui.activity.HasFriendActivity;
import com.velrenia.hehemei.ui.activity.IntegralActivity;
import com.velrenia.hehemei.ui.activity.InvitationActivity;
import com.velrenia.hehemei.ui.activity.MyVipActivity;
import com.velrenia.hehemei.ui.activity.SendIntegralActivity;
import com.velrenia.hehemei.ui.activity.SendVipActivity;
import com.velrenia.hehemei.ui.activity.SendVipmemberActivity;
import com.velrenia.hehemei.ui.activity.TeamActivity;
import com.velrenia.hehemei.ui.activity.TeamIncomeActivity;
import com.velrenia.hehemei.ui.activity.TeamInviteListActivity;
import com.velrenia.hehemei.ui.activity.VipGoodsBuyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import shopserver.Accounts;
import shopserver.OrdersArea;
import shopserver.TeamArea;

/** Issue 13: team, membership level and giving, run from the app's start against the stand-in. */
public class TeamTest extends ShopSteps {
    /**
     * This static counter is shared by every test in the run, so each new user gets a different
     * mobile: next=0 gives 13913000000, next=1 gives 13913000001.
     */
    private static int next = 0;

    /** A new user with a unique mobile, invited by inviter (null for none). */
    private JsonObject user(JsonObject inviter) {
        JsonObject u = Accounts.addUser(server, String.format("1391300%04d", next++), "pw123456");
        // pid takes the inviter's id, which places the new user in that inviter's team.
        if (inviter != null) u.addProperty("pid", inviter.get("id").getAsInt());
        return u;
    }

    /** A new user at a level, with a nickname. */
    private JsonObject user(JsonObject inviter, int level, String nickname) {
        JsonObject u = user(inviter);
        // The assertions below expect level 0 to show as 普通会员, 1 as VIP会员 and 2 as 银卡会员.
        u.addProperty("level_id", level);
        u.addProperty("nickname", nickname);
        return u;
    }

    private static String mobile(JsonObject u) {
        return u.get("mobile").getAsString();
    }

    /** The shown texts of each row of a list, laid out tall enough for all of them. */
    private static List<String> rows(Activity a) {
        return rows(a.getWindow().getDecorView());
    }

    private static List<String> rows(View root) {
        RecyclerView r = root.findViewById(R.id.recycle);
        List<String> out = new ArrayList<>();
        // When the adapter has no data the result is empty and no children are read. The adapter
        // must be a BaseQuickAdapter or the cast fails.
        if (((BaseQuickAdapter<?, ?>) r.getAdapter()).getData().isEmpty()) return out;
        r.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, 480, 4000);
        // Each row becomes one string, its texts joined with spaces, so tests check it with
        // startsWith and contains.
        for (int i = 0; i < r.getChildCount(); i++) out.add(String.join(" ", texts(r.getChildAt(i))));
        return out;
    }

    /** Taps a view of a row of a list. */
    private static void tapRow(Activity a, int row, int id) {
        tapRow(a.getWindow().getDecorView(), row, id);
    }

    private static void tapRow(View root, int row, int id) {
        settleRequests();
        rows(root);
        // Pending requests are settled and the list is laid out first, so the child at this index
        // exists. An id of 0 taps the row view itself.
        View v = ((RecyclerView) root.findViewById(R.id.recycle)).getChildAt(row);
        (id == 0 ? v : v.findViewById(id)).performClick();
        settle(600);
    }

    /** The shop delivers a paid order of u, and u confirms receiving it. */
    private static void received(JsonObject u, String id) {
        // The shipment is made on the server's side, and the confirmation goes through the app's
        // API as the buyer.
        OrdersArea.ship(server, u, id);
        post(u, "method", "order.confirm", "order_id", id);
    }

    /** Picks an entry of the member level pop-up that the screen's tvscreen opens. */
    private void pickLevel(Activity a, int position) {
        a.findViewById(R.id.tvscreen).performClick();
        // The pop-up is found through the application shadow, then a grid entry and its ok button
        // are tapped.
        PopupWindow p = shadowOf(app).getLatestPopupWindow();
        ((GridView) p.getContentView().findViewById(R.id.gridview)).performItemClick(null, position, position);
        p.getContentView().findViewById(R.id.ok).performClick();
        settle(600);
    }

    /** The mobile search of a screen. */
    private static void search(Activity a, String text) {
        ((EditText) a.findViewById(R.id.search)).setText(text);
        a.findViewById(R.id.btn).performClick();
        settle(600);
    }

    /** Taps 确定 of the DialogX message dialog over an activity. */
    private static void confirm(Activity a) {
        // btn_selectPositive is the positive button of the DialogX dialog, which lives in the
        // activity's decor view.
        a.getWindow().getDecorView().findViewById(R.id.btn_selectPositive).performClick();
        settle(600);
    }

    /** The view of a page of an activity's view pager. */
    private static View pagerPage(Activity a, int i) {
        ViewPager pager = a.findViewById(R.id.viewpage);
        // The page is the view of the fragment that the pager's adapter returns for this index.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    private <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        return open(from.getWindow().getDecorView(), id, cls);
    }

    /** Taps a view and follows to the screen it starts. */
    private <T extends Activity> T open(View page, int id, Class<T> cls) {
        // Opening taps the view, follows the activity it starts, and settles so that the screen's
        // first requests have answers.
        page.findViewById(id).performClick();
        T a = follow(cls);
        settle(800);
        return a;
    }

    @Test
    public void teamListsDirectAndIndirectMembers() {
        // The tree built here has an inviter at level 3 above the user, three direct invitees, and
        // one indirect member invited by the level-2 invitee.
        JsonObject boss = user(null, 3, "老王");
        JsonObject me = user(boss);
        user(me, 1, "小李");
        user(me, 0, "小张");
        user(user(me, 2, "小赵"), 0, "小孙");
        TeamActivity team = open(startOnMine(mobile(me)), R.id.mineTeam, TeamActivity.class);
        List<String> shown = texts(team.getWindow().getDecorView());
        // The header shows the inviter's nickname and mobile, and counts of three direct members
        // and one indirect.
        assertTrue(shown.toString(), shown.containsAll(List.of("直 推 人 ：老王", "联系电话：" + mobile(boss), "我的直推(3人)", "我的间推(1人)")));
        List<String> direct = rows(team);
        assertEquals(3, direct.size());
        // The expected row order follows the order in which the users were created.
        assertTrue(direct.get(0), direct.get(0).startsWith("小李") && direct.get(0).contains("VIP会员"));
        assertTrue(direct.get(2), direct.get(2).startsWith("小赵") && direct.get(2).contains("银卡会员"));
        // Tapping jiantuiRela switches the same list to the indirect members.
        team.findViewById(R.id.jiantuiRela).performClick();
        settle(600);
        List<String> indirect = rows(team);
        assertEquals(1, indirect.size());
        assertTrue(indirect.get(0), indirect.get(0).startsWith("小孙 ") && indirect.get(0).contains("普通会员"));
    }

    @Test
    public void teamIncomeFilteredByMemberLevel() {
        JsonObject me = user(null);
        JsonObject a = user(me, 1, "小李");
        JsonObject b = user(me, 2, "小赵");
        JsonObject c = user(a, 0, "小孙");
        // The team's orders are placed here. One order's id is kept to find it in the income rows,
        // and one order is confirmed as received.
        String jerky = buy(a, 1101, 1, 330106, true);
        received(a, buy(a, 901, 1, 330106, true));
        buy(b, 402, 1, 330106, true);
        buy(c, 201, 1, 330106, true);
        buy(c, 601, 1, 330106, false);
        TeamActivity team = open(startOnMine(mobile(me)), R.id.mineTeam, TeamActivity.class);
        // Nothing in the app opens this screen: it is started as TeamActivity would, with status 2 (pending).
        team.jump(TeamIncomeActivity.class, new JumpParameter().put("status", 2));
        TeamIncomeActivity income = follow(TeamIncomeActivity.class);
        settle(800);
        assertTrue(texts(income.getWindow().getDecorView()).contains("团队待收入奖励"));
        List<String> all = rows(income);
        // Three pending rows are expected: the kept order first and the indirect member's order
        // last.
        assertEquals(all.toString(), 3, all.size());
        assertTrue(all.get(0), all.get(0).contains("用户昵称小李") && all.get(0).contains("订单金额88.00")
                && all.get(0).contains("订 单 号" + jerky));
        assertTrue(all.get(2), all.get(2).contains("用户昵称小孙") && all.get(2).contains("+29.90"));
        // Entry 2 of the pop-up is the 银卡会员 level, which leaves only the level-2 member's order.
        pickLevel(income, 2);
        assertEquals("银卡会员", ((TextView) income.findViewById(R.id.tvscreen)).getText().toString());
        List<String> silver = rows(income);
        assertEquals(1, silver.size());
        assertTrue(silver.get(0), silver.get(0).contains("用户昵称小赵") && silver.get(0).contains("订单金额108.00"));
    }

    @Test
    public void inviteListFilteredBySearchAndLevel() {
        JsonObject me = user(null);
        JsonObject a = user(me, 1, "小李");
        JsonObject b = user(me, 2, "小赵");
        // This user is an indirect member, so only the two direct invitees are listed.
        user(a, 1, "小孙");
        TeamActivity team = open(startOnMine(mobile(me)), R.id.mineTeam, TeamActivity.class);
        // Nothing in the app opens this screen either.
        team.jump(TeamInviteListActivity.class);
        TeamInviteListActivity invites = follow(TeamInviteListActivity.class);
        settle(800);
        List<String> all = rows(invites);
        assertEquals(all.toString(), 2, all.size());
        assertTrue(all.get(1), all.get(1).startsWith("小赵") && all.get(1).contains(mobile(b)));
        // The search uses the last four digits of the mobile, for example 13913000005 gives 0005.
        search(invites, mobile(b).substring(7));
        assertEquals(1, rows(invites).size());
        assertTrue(rows(invites).get(0).startsWith("小赵"));
        // The search is cleared before the level filter, so the filter works on the full list.
        search(invites, "");
        pickLevel(invites, 1);
        List<String> vip = rows(invites);
        assertEquals(1, vip.size());
        assertTrue(vip.get(0), vip.get(0).startsWith("小李") && vip.get(0).contains("VIP会员"));
    }

    @Test
    public void levelFilterWithoutTheLevelsDoesNothing() {
        JsonObject me = user(null);
        user(me, 1, "小李");
        // The screens are built directly here, so the user is signed in by hand.
        signIn(mobile(me));
        // Both level-list requests fail, so tapping tvscreen has no levels to show.
        networkFails("user.team_type", "user.member_level");
        for (Class<? extends Activity> cls : List.of(TeamIncomeActivity.class, TeamInviteListActivity.class)) {
            Activity a = Robolectric.buildActivity(cls).setup().get();
            settle(600);
            a.findViewById(R.id.tvscreen).performClick();
            // The check runs for each screen: no pop-up has appeared.
            assertNull(shadowOf(app).getLatestPopupWindow());
        }
    }

    @Test
    public void myVipShowsNextLevelAndRecommendedUsers() {
        JsonObject me = user(null, 2, "我");
        // grade_name is set alongside level 2, and the screen is expected to show it as the level
        // name.
        me.addProperty("grade_name", "银卡会员");
        received(me, buy(me, 1101, 3, 330106, true));
        buy(me, 901, 1, 330106, true);
        // 小李 is the first of a new group-buy team, so the one who wins it; 小张 buys nothing.
        closeOpenTeam();
        groupBuy(user(me, 0, "小李"));
        groupBuy(newUser());
        groupBuy(newUser());
        user(me, 0, "小张");
        MyVipActivity vip = open(startOnMine(mobile(me)), R.id.userid, MyVipActivity.class);
        List<String> shown = texts(vip.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("银卡会员", "尚未消费满2888元，其中已消费：299.00元",
                "尚未满足条件  去满足", "1/5", "立即邀请")));
        // Four rows are expected in this screen's list.
        assertEquals(4, rows(vip).size());
        // The two newUser buyers were not invited by this user, so the friend list holds only the
        // two users created with this user as inviter. Each row ends by saying whether that friend
        // won a group buy.
        HasFriendActivity friends = open(vip, R.id.neednum, HasFriendActivity.class);
        List<String> listed = rows(friends);
        assertEquals(2, listed.size());
        assertTrue(listed.get(0), listed.get(0).startsWith("小李") && listed.get(0).endsWith("已抢中"));
        assertTrue(listed.get(1), listed.get(1).startsWith("小张") && listed.get(1).endsWith("未抢中"));
    }

    @Test
    public void upgradeGoodsBoughtRaiseTheLevel() {
        // The user has an inviter, who itself has none.
        JsonObject me = user(user(null));
        buy(me, 1001, 1, 330106, true);
        View mine = startOnMine(mobile(me));
        MyVipActivity vip = open(mine, R.id.levelUp, MyVipActivity.class);
        List<String> shown = texts(vip.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("普通会员", "购买升级商品即可成为VIP会员", "查看已购买")));
        // The neednum view is hidden at level 0.
        assertEquals(View.GONE, vip.findViewById(R.id.neednum).getVisibility());
        List<String> goods = rows(vip);
        assertEquals(2, goods.size());
        assertTrue(goods.get(0), goods.get(0).startsWith("每日坚果混合装") && goods.get(0).contains("1/2"));
        VipGoodsBuyActivity buy = open(vip, R.id.vipButton, VipGoodsBuyActivity.class);
        assertTrue(rows(buy).get(1).startsWith("明前西湖龙井"));
        // Tapping row 1 adds product 1201 to the cart as a buy-now line and starts the order
        // screen.
        tapRow(buy, 1, 0);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CreatOrderActivity.class.getName(), next.getComponent().getClassName());
        JsonObject line = me.getAsJsonArray("cart").get(0).getAsJsonObject();
        assertEquals(1201, line.get("product_id").getAsInt());
        assertTrue(line.get("is_now").getAsBoolean());
        // 提交订单 and 余额支付, with the calls the checkout makes.
        ship(me);
        String id = post(me, "method", "order.create", "cart_ids", line.get("id").getAsString(), "uship_id", "1", "receipt_type", "1")
                .getAsJsonObject("data").get("order_id").getAsString();
        post(me, "method", "user.pay", "ids", id, "payment_code", "balancepay", "payment_type", "1");
        // Reopening from the same Mine page shows level VIP and a new spending target of 888.
        shown = texts(open(mine, R.id.levelUp, MyVipActivity.class).getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("VIP会员", "尚未消费满888元，其中已消费：247.00元")));
    }

    @Test
    public void vipButtonTappedBeforeTheLevelArrivesWaitsForIt() {
        JsonObject me = user(user(null));
        buy(me, 1001, 1, 330106, true);
        View mine = startOnMine(mobile(me));
        MyVipActivity vip;
        // slowReplies holds the server's replies until the returned Runnable runs. The finally
        // block releases them even if the test fails.
        Runnable release = slowReplies();
        try {
            click(mine.findViewById(R.id.levelUp));
            // peek leaves the intent in the queue, so buildActivity can still consume it with
            // getNextStartedActivity.
            await(() -> shadowOf(app).peekNextStartedActivity() != null);
            vip = Robolectric.buildActivity(MyVipActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            // The tap comes before the level has arrived, so it starts no screen.
            tapNow(vip.findViewById(R.id.vipButton));
            assertNull(shadowOf(app).getNextStartedActivity());
        } finally {
            release.run();
        }
        // Once the replies are released, the same button opens the goods screen.
        click(vip.findViewById(R.id.vipButton));
        follow(VipGoodsBuyActivity.class);
    }

    @Test
    public void invitationShowsCodeAndPoster() {
        JsonObject me = user(null);
        InvitationActivity invite = open(startOnMine(mobile(me)), R.id.mineShare, InvitationActivity.class);
        String code = ((TextView) invite.findViewById(R.id.code)).getText().toString();
        // The invitation code shown is the user's id.
        assertEquals(me.get("id").getAsString(), code);
        invite.findViewById(R.id.copy).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clip.getPrimaryClip().getItemAt(0).getText().toString());
        ImageView poster = invite.findViewById(R.id.img);
        // The poster image is set after loading, so the test waits for it.
        await(() -> poster.getDrawable() != null);
    }

    @Test
    public void giveMembershipLevel() {
        // This gives the user 11 direct members at level 0, one indirect member at level 2, and an
        // outsider with no inviter.
        JsonObject me = user(null, 3, "我");
        JsonObject a = user(me, 0, "小李");
        user(a, 2, "小孙");
        for (int i = 0; i < 10; i++) user(me, 0, "成员" + i);
        JsonObject outsider = user(null);
        // The first card record is kept so its use_num can be read after giving.
        JsonObject card = TeamArea.addCards(server, mobile(me), 1, 2);
        TeamArea.addCards(server, mobile(me), 2, 1);
        View page = startOnMine(mobile(me));
        assertEquals(View.VISIBLE, page.findViewById(R.id.mineSend).getVisibility());
        SendVipActivity send = open(page, R.id.mineSend, SendVipActivity.class);
        List<String> held = rows(pagerPage(send, 0));
        assertEquals(2, held.size());
        assertTrue(held.get(0), held.get(0).contains("VIP会员") && held.get(0).contains("共:2张，已赠送0张"));
        tapRow(pagerPage(send, 0), 0, 0);
        SendVipmemberActivity members = follow(SendVipmemberActivity.class);
        settle(800);
        // The first page shows 10 members. Loading more shows 12, the 11 direct members plus the 1
        // indirect member.
        assertEquals(10, rows(members).size());
        ((SmartRefreshLayout) members.findViewById(R.id.smart)).autoLoadMore();
        settle(800);
        assertEquals(12, rows(members).size());
        search(members, mobile(outsider));
        // A mobile outside the team brings a toast and leaves the list empty.
        assertEquals("您团队下没有这个用户哦", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(members).size());
        search(members, mobile(a));
        assertTrue(rows(members).get(0).startsWith(mobile(a)));
        tapRow(members, 0, R.id.send);
        confirm(members);
        assertEquals("赠送成功", ShadowToast.getTextOfLatestToast());
        // The server's record of the recipient now shows level 1 with VIP会员, and the card's
        // use_num has risen to 1.
        assertEquals(1, a.get("level_id").getAsInt());
        assertEquals("VIP会员", a.get("grade_name").getAsString());
        assertEquals(1, card.get("use_num").getAsInt());
        // 小李 is a VIP now: the card can't be given to them again, and a tap asks nothing.
        ShadowToast.reset();
        tapRow(members, 0, R.id.send);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(1, card.get("use_num").getAsInt());
        ((ViewGroup) ((CommonTabLayout) send.findViewById(R.id.tablayout)).getChildAt(0)).getChildAt(1).performClick();
        settle(800);
        // The second tab lists the single gift made, naming the recipient and the level given.
        List<String> gave = rows(pagerPage(send, 1));
        assertEquals(1, gave.size());
        assertTrue(gave.get(0), gave.get(0).contains("昵称：小李") && gave.get(0).contains("赠送身份：VIP会员"));
    }

    @Test
    public void givePoints() {
        JsonObject me = user(null);
        // The user starts with 120 points.
        me.addProperty("point", 120);
        JsonObject a = user(me, 0, "小李");
        IntegralActivity points = open(startOnMine(mobile(me)), R.id.mineIntegral, IntegralActivity.class);
        SendIntegralActivity send = open(points, R.id.send, SendIntegralActivity.class);
        search(send, mobile(a));
        List<String> found = rows(send);
        assertEquals(1, found.size());
        // The row begins with the recipient's nickname and id.
        assertTrue(found.get(0), found.get(0).startsWith("小李 " + a.get("id").getAsString()));
        tapRow(send, 0, R.id.send);
        View dialog = send.getWindow().getDecorView();
        // The giving dialog sits in the activity's window and shows the balance as a decimal.
        assertEquals("可赠送佣金120.0", ((TextView) dialog.findViewById(R.id.surplus)).getText().toString());
        ((EditText) dialog.findViewById(R.id.edit)).setText("50");
        confirm(send);
        assertEquals("赠送成功", ShadowToast.getTextOfLatestToast());
        // After giving 50 of 120 points, 70 are left; the recipient holds 50 and has a +50 log
        // entry.
        assertEquals(70, me.get("point").getAsInt());
        assertEquals(50, a.get("point").getAsInt());
        assertEquals("+50", a.getAsJsonArray("point_log").get(0).getAsJsonObject().get("num").getAsString());
        tapRow(send, 0, R.id.send);
        dialog = send.getWindow().getDecorView();
        assertEquals("可赠送佣金70.0", ((TextView) dialog.findViewById(R.id.surplus)).getText().toString());
        ((EditText) dialog.findViewById(R.id.edit)).setText("100");
        confirm(send);
        // Asking for 100 when only 70 are left is refused, and both balances stay as they were.
        assertEquals("可赠送佣金不足", ShadowToast.getTextOfLatestToast());
        assertEquals(70, me.get("point").getAsInt());
        assertEquals(50, a.get("point").getAsInt());
    }
}
