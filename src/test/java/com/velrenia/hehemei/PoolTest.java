/*
 * Drives the app's welfare pool, bonus share and area center screens under Robolectric against the
 * shop server that the shared steps hold. Each test first shapes the server's data: it adds
 * buyers, places and pays orders through the server's API with buy and give, and moves some orders
 * or gift records back a day. It then opens the screens and compares the texts they show. Because
 * the pools sum every user's orders, the setup wipes all users' orders and gift logs before each
 * test.
 */
package com.velrenia.hehemei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.hehemei.ui.activity.AbonusActivity;
import com.velrenia.hehemei.ui.activity.AreaCenterActivity;
import com.velrenia.hehemei.ui.activity.FuliActivity;
import com.velrenia.hehemei.ui.activity.GroupSpecificationsActivity;
import com.velrenia.hehemei.ui.activity.PastActivity;
import com.velrenia.hehemei.ui.activity.PastOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import shopserver.Accounts;
import shopserver.PoolArea;

/** Issue 14: the welfare pool, bonus shares, their rules and the area center, from the 我的 tab. */
public class PoolTest extends ShopSteps {
    /**
     * Fixed once, when the class loads, in the default time zone; the screens' dates are compared
     * against these strings.
     */
    private static final String TODAY = day(0);
    private static final String YESTERDAY = day(1);

    /** The pools are every user's: orders and gifts of other tests' users are cleared, so the figures are this test's. */
    @Before
    public void clearPools() {
        // server.users keeps its users across tests, so both lists are removed from every stored
        // user, not only from this test's users.
        for (JsonObject u : server.users.values()) {
            u.remove("orders");
            u.remove("point_log");
        }
    }

    /**
     * Opens the welfare screen from the 我的 tab, checks each zone's figures and entrants, then
     * checks the past periods screen, also after it is rebuilt.
     */
    @Test
    public void welfarePoolByZoneAndItsPastRedPackets() {
        View mine = startOnMine("13900140001");
        JsonObject b = buyer("13900140002", 0);
        JsonObject c = buyer("13900140003", 0);
        for (int i = 0; i < 3; i++) {
            // Three orders of the user and three of c, each moved back one day, make yesterday's
            // period.
            daysAgo(user, buy(user, 801, 1, 330106, true), 1);
            daysAgo(c, buy(c, 901, 1, 330106, true), 1);
        }
        daysAgo(b, buy(b, 1101, 1, 330106, true), 1);
        buy(user, 801, 1, 330106, true);
        buy(user, 901, 1, 330106, true);
        buy(user, 801, 1, 330106, false);
        buy(b, 201, 1, 330106, true);
        buy(user, 1202, 1, 330106, true);

        click(mine.findViewById(R.id.mineFuli));
        FuliActivity fuli = next(FuliActivity.class).get();
        RecyclerView list = fuli.findViewById(R.id.recycle);
        await(() -> !text(fuli, R.id.money).isEmpty());
        assertEquals("[一区, 二区, 三区]", texts(fuli.findViewById(R.id.radiogroup)).toString());
        assertEquals("53.39 13.39 " + TODAY + " 24:00 2 未入围", figures(fuli));
        assertEquals(7, user.getAsJsonArray("orders").size());
        // The first zone lists the user with 2 entries and b with 1; only the first two texts of
        // each row are compared.
        assertEquals("[用户0001, 2次]", texts(row(list, 0)).subList(0, 2).toString());
        assertEquals("[用户0002, 1次]", texts(row(list, 1)).subList(0, 2).toString());
        click(fuli.findViewById(R.id.radio3));
        assertEquals("39.80 39.80 " + TODAY + " 24:00 1 已入围", figures(fuli));
        assertEquals(1, list.getAdapter().getItemCount());
        click(fuli.findViewById(R.id.radio2));
        assertEquals("0.00 0.00 " + TODAY + " 24:00 0 未入围", figures(fuli));
        assertEquals(0, list.getAdapter().getItemCount());
        // A refresh shows the zone still chosen.
        assertTrue(((SmartRefreshLayout) fuli.findViewById(R.id.smart)).autoRefresh());
        settle(1500);
        assertEquals("0.00 0.00 " + TODAY + " 24:00 0 未入围", figures(fuli));
        assertEquals(0, list.getAdapter().getItemCount());

        click(fuli.findViewById(R.id.past));
        ActivityController<PastOrderActivity> pastC = next(PastOrderActivity.class);
        PastOrderActivity past = pastC.get();
        assertEquals("[一区, 二区, 三区]", texts(past.findViewById(R.id.tablayout)).toString());
        ViewPager pager = past.findViewById(R.id.viewpage);
        // The list of the first tab, 一区; it shows one row per period until a period is opened.
        ExpandableListView periods = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.listview);
        await(() -> periods.getChildCount() == 1);
        assertEquals("[" + YESTERDAY + ", 40.00]", texts(periods.getChildAt(0)).toString());
        // Clicking the period row opens it, so the list grows from 1 row to 3: the period and its
        // two entrants. Each entrant has 3 entries and 20.00, an even split of the period's 40.00.
        periods.performItemClick(periods.getChildAt(0), 0, 0);
        await(() -> periods.getChildCount() == 3);
        assertEquals("[用户0001, 3, 20.00]", texts(periods.getChildAt(1)).toString());
        assertEquals("[用户0003, 3, 20.00]", texts(periods.getChildAt(2)).toString());

        // The device turns: the system rebuilds the screen, and the 一区 tab lists its period again.
        pastC.recreate();
        ExpandableListView again = pastC.get().getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpage + ":0").getView().findViewById(R.id.listview);
        await(() -> again.getChildCount() == 1);
        assertEquals("[" + YESTERDAY + ", 40.00]", texts(again.getChildAt(0)).toString());
    }

    @Test
    public void bonusSharesOfTheRedPacketsPassedOn() {
        startOnMine("13900140011");
        // Chain of invitations: b is invited by the user and c by b, and the points fund the gifts
        // below.
        user.addProperty("point", 100);
        JsonObject b = buyer("13900140012", user.get("id").getAsInt());
        JsonObject c = buyer("13900140013", b.get("id").getAsInt());
        b.addProperty("point", 50);
        daysAgo(c, buy(c, 1202, 1, 330106, true), 1);
        give(user, b, 20);
        give(user, b, 5);
        buy(b, 1101, 5, 330106, true);
        give(user, b, 30);
        give(b, c, 10);
        // Gives the first two entries of the user's gift log earlier days, yesterday and a fixed
        // earlier day, so the past screen has those two rows besides today's.
        user.getAsJsonArray("point_log").get(0).getAsJsonObject().addProperty("ctime", YESTERDAY + " 10:00:00");
        user.getAsJsonArray("point_log").get(1).getAsJsonObject().addProperty("ctime", "2024-01-15 10:00:00");

        AbonusActivity bonus = Robolectric.buildActivity(AbonusActivity.class).setup().get();
        await(() -> !text(bonus, R.id.money).isEmpty());
        assertEquals("今日分红区 22.00 16.50 " + TODAY + " 24:00结算", text(bonus, R.id.name) + " "
                + String.join("", texts(bonus.findViewById(R.id.textalone))) + " " + text(bonus, R.id.money) + " " + text(bonus, R.id.times));

        click(bonus.findViewById(R.id.past));
        PastActivity past = next(PastActivity.class).get();
        RecyclerView list = past.findViewById(R.id.recycle);
        await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("[" + TODAY.substring(0, 7) + ", " + TODAY + ", 待结算, 当日分红区佣金：22.00, 瓜分佣金：16.50, 选择月份]",
                texts(row(list, 0)).toString());
        assertEquals("[" + YESTERDAY.substring(0, 7) + ", " + YESTERDAY + ", 已结算, 当日分红区佣金：19.90, 瓜分佣金：19.90]",
                texts(row(list, 1)).subList(0, 5).toString());
        assertEquals("[2024-01, 2024-01-15, 已结算, 当日分红区佣金：0.00, 瓜分佣金：0.00, 选择月份]", texts(row(list, 2)).toString());

        click(row(list, 0).findViewById(R.id.dateLine));
        tap(past, "确定");
        // After the month is confirmed, the list keeps only rows of today's month. Yesterday
        // belongs to it except on the first day of a month: with today on the 1st, yesterday falls
        // in the month before and only 1 row is left.
        int inMonth = YESTERDAY.startsWith(TODAY.substring(0, 7)) ? 2 : 1;
        await(() -> list.getAdapter().getItemCount() == inMonth);
        assertEquals(TODAY, text(row(list, 0), R.id.date));
    }

    @Test
    public void rulesOfTheWelfarePoolZoneAndOfTheShares() {
        View mine = startOnMine("13900140021");
        click(mine.findViewById(R.id.mineFuli));
        FuliActivity fuli = next(FuliActivity.class).get();
        await(() -> !text(fuli, R.id.money).isEmpty());
        // With 二区 chosen, the rules screen lists only that zone's rule.
        click(fuli.findViewById(R.id.radio2));
        click(fuli.findViewById(R.id.rule));
        GroupSpecificationsActivity rules = next(GroupSpecificationsActivity.class).get();
        RecyclerView list = rules.findViewById(R.id.recycle);
        await(() -> count(list) == 1);
        assertEquals("[惠购奖池规则]", texts(rules.findViewById(R.id.titlebar)).toString());
        assertEquals("[二区入围：当日实付满100元不满300元的订单, 2次]", texts(row(list, 0)).toString());

        // Built directly, not through the 我的 tab, to reach the share rules from the bonus screen.
        AbonusActivity bonus = Robolectric.buildActivity(AbonusActivity.class).setup().get();
        click(bonus.findViewById(R.id.rule));
        GroupSpecificationsActivity share = next(GroupSpecificationsActivity.class).get();
        RecyclerView shareList = share.findViewById(R.id.recycle);
        await(() -> count(shareList) == 1);
        assertEquals("[转赠红包规则]", texts(share.findViewById(R.id.titlebar)).toString());
        assertEquals("[分红：当日转赠红包，按转赠佣金数瓜分当日订单实付5%的分红区, 1次]", texts(row(shareList, 0)).toString());
    }

    @Test
    public void areaCenterListsThePaidOrdersDeliveredIntoTheArea() {
        View mine = startOnMine("13900140031");
        // Makes the user an agent of region 330100 on the server; without this the screen is
        // empty, as the next test shows.
        PoolArea.makeAgent(server, user, 330100);
        JsonObject b = buyer("13900140032", 0);
        JsonObject c = buyer("13900140033", 0);
        // Five orders, of which the list holds three, newest first: row 0 is the last order and
        // row 2 the first.
        String first = buy(b, 801, 1, 330106, true);
        buy(b, 1201, 1, 330110, true);
        buy(c, 1001, 1, 440305, true);
        buy(b, 101, 1, 330106, false);
        String last = buy(c, 901, 1, 330106, true);

        click(mine.findViewById(R.id.areaLine));
        AreaCenterActivity area = next(AreaCenterActivity.class).get();
        RecyclerView list = area.findViewById(R.id.recycle);
        // The list and the order count load separately, so the wait covers both.
        await(() -> list.getAdapter().getItemCount() == 3 && !text(area, R.id.ordernums).isEmpty());
        assertEquals("市代 浙江省 杭州市 ¥272.00 订单数：3", text(area, R.id.type) + " " + text(area, R.id.area) + " "
                + text(area, R.id.amount) + " " + text(area, R.id.ordernums));
        assertEquals("[用户0033, ¥35.00, 订 单 号：" + last + "]", texts(row(list, 0)).subList(0, 3).toString());
        assertEquals("¥168.00", text(row(list, 1), R.id.price));
        assertEquals("订 单 号：" + first, text(row(list, 2), R.id.tv1));
        assertTrue(text(row(list, 2), R.id.tv2).startsWith("下单时间：" + TODAY));
    }

    @Test
    public void areaCenterOfAUserWhoIsNoAgentIsEmpty() {
        View mine = startOnMine("13900140041");
        JsonObject b = buyer("13900140042", 0);
        buy(b, 801, 1, 330106, true);
        click(mine.findViewById(R.id.areaLine));
        AreaCenterActivity area = next(AreaCenterActivity.class).get();
        await(() -> !text(area, R.id.ordernums).isEmpty());
        // A user who is no agent sees an empty area name, 0.00, no orders, and the list's 暂无数据
        // row.
        assertEquals(" ¥0.00 订单数：0", text(area, R.id.area) + " " + text(area, R.id.amount) + " " + text(area, R.id.ordernums));
        assertEquals("[暂无数据]", texts(area.findViewById(R.id.recycle)).toString());
    }

    /** 奖池总额, 本期 amount, settlement time, 入围次数 and 入围 state as the welfare screen shows them. */
    private static String figures(FuliActivity fuli) {
        // The textalone group's texts are joined with no separator, and the five figures are then
        // joined with single spaces.
        return String.join("", texts(fuli.findViewById(R.id.textalone))) + " " + text(fuli, R.id.money) + " "
                + text(fuli, R.id.times) + " " + text(fuli, R.id.ruweitimes) + " " + text(fuli, R.id.ruweistatus);
    }

    /** Another user, invited by the user of id pid (0 for none), with money to pay from the balance. */
    private static JsonObject buyer(String mobile, int pid) {
        JsonObject u = Accounts.addUser(server, mobile, "pw123456");
        // pid links the new user to an inviter, and the balance is a string, as the server keeps
        // it.
        u.addProperty("pid", pid);
        u.addProperty("balance", "10000.00");
        return u;
    }

    private static void give(JsonObject from, JsonObject to, int point) {
        // Posted as the giver, with the receiver's id, so the server writes the gift to its point
        // logs.
        post(from, "method", "points.give", "uid", to.get("id").getAsString(), "point", String.valueOf(point));
    }

    /** Moves an order of u back by days, as if it were made and paid then. */
    private static void daysAgo(JsonObject u, String orderId, int days) {
        // Looks through all of u's orders and changes only the one whose order_id matches; any
        // other id changes nothing.
        for (int i = 0; i < u.getAsJsonArray("orders").size(); i++) {
            JsonObject o = u.getAsJsonArray("orders").get(i).getAsJsonObject();
            if (!o.get("order_id").getAsString().equals(orderId)) continue;
            // ctime and payment_time are in seconds here: with days 1, both fall back by 86400.
            // The long literal keeps the product from overflowing an int.
            o.addProperty("ctime", o.get("ctime").getAsLong() - days * 86400L);
            o.addProperty("payment_time", o.get("payment_time").getAsLong() - days * 86400L);
        }
    }

    private static String day(int ago) {
        // Counts back ago whole days of 86400000 ms from now and formats the day in the default
        // time zone; with ago 0 this is today.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - ago * 86400000L));
    }
}
