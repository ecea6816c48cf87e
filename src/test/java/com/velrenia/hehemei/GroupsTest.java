/*
 * Robolectric tests that drive the app's group-buy tab, the group and flash-sale detail screens,
 * checkout and automatic group orders against the test server inherited from ShopSteps. Each test
 * checks both what the screens show and what the server has stored in the user JsonObjects. Most
 * tests run closeOpenTeam first, create users, and let some of them group-buy through groupBuy,
 * which returns the user. start() then stores the user in the inherited user field, signs in,
 * passes the splash agreement, keeps the MainActivity controller in mainC and opens the tab. The
 * private helpers read the seeded group rules, count team members across all server users and
 * collect view texts for one-line assertions.
 */
package com.velrenia.hehemei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.kongzue.baseframework.util.JumpParameter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.velrenia.hehemei.ui.activity.AutomaticActivity;
import com.velrenia.hehemei.ui.activity.AutomaticCreatOrderActivity;
import com.velrenia.hehemei.ui.activity.CreatOrderActivity;
import com.velrenia.hehemei.ui.activity.GoodsGroupDetailActivity;
import com.velrenia.hehemei.ui.activity.GoodsSeckillDetailActivity;
import com.velrenia.hehemei.ui.activity.GroupActivity;
import com.velrenia.hehemei.ui.activity.GroupOrderDetailActivity;
import com.velrenia.hehemei.ui.activity.MainActivity;
import com.velrenia.hehemei.ui.activity.ResultActivity;
import com.velrenia.hehemei.ui.activity.SeckillActivity;
import com.velrenia.hehemei.ui.activity.SplashActivity;
import com.velrenia.hehemei.ui.fragment.GoodsDetail3Fragment;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import shopserver.CartArea;

/** Issue 15: group buying (the 抢购 tab), flash sales and automatic group orders. */
public class GroupsTest extends ShopSteps {
    /**
     * User a buys twice, with b and c in between, so a's two records land in different states and
     * the ticker has two candidate lines.
     */
    @Test
    public void groupListsNowHistoryMineAndTheNewsTicker() throws Exception {
        closeOpenTeam();
        // The ticker and the user's list are newest first, to the second.
        Thread.sleep(1000);
        // a joins before b and c, which makes a the winner of the three-person team that the three
        // of them fill.
        JsonObject a = newUser();
        groupBuy(a);
        JsonObject b = groupBuy(newUser());
        JsonObject c = groupBuy(newUser());
        // The second pause gives a's second buy a later second than c's, so it sorts first; with
        // the 3人团 rule full, this buy is in a new team.
        Thread.sleep(1000);
        groupBuy(a);
        View groups = start(a);
        RecyclerView list = groups.findViewById(R.id.recycle);
        // Row 0 is a rule that is already running: it shows an end time and the 抢购 button.
        assertEquals("[智利车厘子, ￥69.00, ￥89.00, 结束时间, 抢购]", shown(row(list, 0), R.id.name, R.id.price, R.id.oldprice, R.id.textDate, R.id.chakan));
        // end(1) formats rule 1's end_at the way the screen does, which ties row 0 to the first
        // seeded rule.
        assertEquals(end(1), text(row(list, 0), R.id.date));
        // Row 1 has not started yet, so it shows 开抢时间 in place of the end-time label.
        assertEquals("[无硅油控油洗发水, ￥35.00, 开抢时间]", shown(row(list, 1), R.id.name, R.id.price, R.id.textDate));
        // INVISIBLE rather than GONE, so the row keeps the button's space without offering it.
        assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.chakan).getVisibility());

        // The history list holds one ended rule until weekRela is tapped, and then it holds two.
        click(groups.findViewById(R.id.btn2));
        await(() -> count(list) == 1);
        assertEquals("[真空压缩收纳袋, 已结束, 抢购结束时间：" + end(3) + "]", shown(row(list, 0), R.id.name, R.id.orderstatus2, R.id.orderdate2));
        click(groups.findViewById(R.id.weekRela));
        await(() -> count(list) == 2);
        assertEquals("明前西湖龙井", text(row(list, 1), R.id.name));

        // The wait also checks the status because the history list already has two rows, so the
        // count alone would pass before the reply for 我参与的 arrives.
        click(groups.findViewById(R.id.btn3));
        await(() -> count(list) == 2 && text(row(list, 0), R.id.orderstatus).equals("待成团"));
        // The server appends records, so index 1 is a's newer buy, the one the screen lists first.
        JsonArray mine = a.getAsJsonArray("pintuan");
        assertEquals("[订单号：" + mine.get(1).getAsJsonObject().get("order_id").getAsString() + ", 待成团, 再次参团]",
                shown(row(list, 0), R.id.orderId, R.id.orderstatus, R.id.chakan));
        // a's first record is the won team, which offers 查看 in place of rejoining.
        assertEquals("[已抢中, 查看]", shown(row(list, 1), R.id.orderstatus, R.id.chakan));

        // The home page's ticker names the newest buyers who missed and got 佣金. It turns every 3 s of the
        // looper's clock, which any thread's SystemClock.sleep moves on (the SDKs' background threads too), so
        // it is read off the screen, where it stays on the first line that the home page's pull-down gives it.
        View home = fragment(mainC.get(), com.velrenia.hehemei.ui.fragment.Main11Fragment.class).getView();
        // The ticker is kept as a reference after it leaves its parent, so its first child can
        // still be read once the refresh has filled it.
        ViewGroup ticker = home.findViewById(R.id.tv_bannerMsg);
        ((ViewGroup) ticker.getParent()).removeView(ticker);
        // autoRefresh returns true only if a refresh actually started; settle then lets its
        // replies and the ticker update run.
        assertTrue(((SmartRefreshLayout) home.findViewById(R.id.refresh)).autoRefresh());
        settle(1500);
        String news = ((TextView) ticker.getChildAt(0)).getText().toString().trim();
        // b and c missed in the same buy, so either of them may be the newest; the read text
        // doubles as the failure message.
        assertTrue(news, Arrays.asList(line(b), line(c)).contains(news));
        // The 5 佣金 that b received matches the amount in the ticker text built by line().
        assertEquals(5, b.get("point").getAsInt());
    }

    @Test
    public void groupGoodsDetailAndJoiningThroughCheckout() throws Exception {
        // With no open team left, this user's join starts a fresh team, and the member count below
        // is 1.
        closeOpenTeam();
        JsonObject u = newUser();
        u.addProperty("balance", "300.00");
        ship(u);
        View groups = start(u);
        RecyclerView list = groups.findViewById(R.id.recycle);
        click(row(list, 0));
        GoodsGroupDetailActivity d = next(GoodsGroupDetailActivity.class).get();
        await(() -> text(d, R.id.goodsname).equals("智利车厘子"));
        // The detail shows rule 1: a 3-person team in which 1 member gets the goods, 2 are
        // refunded and each gets 5 佣金.
        assertEquals("[¥69.00, ¥128.00, 3人团, 抢中商品, 1人抢中发货, 2人未中退款, 5佣金, J级 1kg, ¥69.00]", shown(d.getWindow().getDecorView(),
                R.id.goodprice, R.id.goodsoldprice, R.id.goodsstock, R.id.groupSum, R.id.groupFahuo, R.id.groupFaqian, R.id.groupIntegral,
                R.id.tvSpecContent, R.id.buy));
        assertEquals(2, ((Banner) d.findViewById(R.id.bigimg)).getRealCount());
        // end_at is in seconds, hence ×1000; the countdown may differ by up to 5000 ms, to cover
        // the time spent loading the screen.
        long left = rule(1).get("end_at").getAsLong() * 1000 - System.currentTimeMillis();
        assertEquals(left, ((CountdownView) d.findViewById(R.id.countdownviewtop)).getRemainTime(), 5000);

        // Joining before agreeing to the rules is refused by the screen.
        click(d.findViewById(R.id.lineGroup));
        awaitToast("请同意并勾选抢购须知");
        // Before the rules are agreed to, the join tap must leave the sheet collapsed.
        BottomSheetBehavior<View> sheet = BottomSheetBehavior.from(d.findViewById(R.id.bottom_sheet));
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());

        // Picking the second spec switches the price from ¥69.00 to ¥99.00, and that is the amount
        // paid below.
        tap(d, "JJ级 1kg");
        await(() -> text(d, R.id.goodprice).equals("¥99.00"));
        ((CheckBox) d.findViewById(R.id.checkbox)).setChecked(true);
        click(d.findViewById(R.id.lineGroup));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());
        // The expanded sheet's buy button opens checkout with the chosen spec.
        click(d.findViewById(R.id.buybtn));
        CreatOrderActivity order = next(CreatOrderActivity.class).get();
        await(() -> text(order, R.id.totleamount).equals("¥99.00") && text(order, R.id.canUsebalance).equals("300.00"));
        // 佣金 is the screen's first choice; this user has none.
        click(order.findViewById(R.id.btn));
        awaitToast("佣金不足");
        // Switching to balance payment needs a confirmation dialog, which 确定 answers.
        click(order.findViewById(R.id.balancePay));
        click(order.findViewById(R.id.btn));
        tap(order, "确定");
        ResultActivity result = next(ResultActivity.class).get();
        assertEquals("￥99.00", text(result, R.id.price));

        JsonObject record = u.getAsJsonArray("pintuan").get(0).getAsJsonObject();
        JsonObject paid = CartArea.arr(u, "orders").get(0).getAsJsonObject();
        // Status and team size are joined so that one assertion shows both: waiting, with this
        // user alone in the team.
        assertEquals("待成团 1", record.get("status").getAsString() + " " + members(record.get("team_id").getAsString()));
        // 300.00 − 99.00 leaves 201.00; pay_status 2 and group_status 1 are the values the server
        // stored for the paid group order.
        assertEquals("99.00 2 1 201.00", paid.get("order_amount").getAsString() + " " + paid.get("pay_status").getAsInt()
                + " " + paid.get("group_status").getAsInt() + " " + u.get("balance").getAsString());
        // Opened again after paying, the detail offers no second join and its buy button reads
        // 等待成团.
        mainC.get().jump(GoodsGroupDetailActivity.class, new JumpParameter().put("id", 3));
        GoodsGroupDetailActivity again = next(GoodsGroupDetailActivity.class).get();
        await(() -> text(again, R.id.buy).equals("等待成团"));
    }

    @Test
    public void joiningBeforeTheGroupGoodsDetailArrivesWaitsForIt() {
        View groups = start(newUser());
        GoodsGroupDetailActivity d;
        BottomSheetBehavior<View> sheet;
        // Replies are held from here, so the detail screen starts and gets tapped before its data
        // exists.
        Runnable release = slowReplies();
        try {
            click(row(groups.findViewById(R.id.recycle), 0));
            // The activity is built by hand from the intent the row click started, so its setup
            // runs while replies are still held.
            d = Robolectric.buildActivity(GoodsGroupDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            ((CheckBox) d.findViewById(R.id.checkbox)).setChecked(true);
            // tapNow taps without waiting on anything; with no detail loaded yet, the tap must not
            // open the sheet.
            tapNow(d.findViewById(R.id.lineGroup));
            sheet = BottomSheetBehavior.from(d.findViewById(R.id.bottom_sheet));
            assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());
        } finally {
            // The release runs in finally, so the held replies are let through even when an
            // assertion above fails.
            release.run();
        }
        await(() -> text(d, R.id.goodsname).equals("智利车厘子"));
        // The same tap, once the detail has arrived, opens the sheet.
        click(d.findViewById(R.id.lineGroup));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());
    }

    @Test
    public void aFinishedGroupListsItsMembersAndResult() throws Exception {
        closeOpenTeam();
        JsonObject a = groupBuy(newUser());
        JsonObject b = groupBuy(newUser());
        JsonObject c = groupBuy(newUser());
        View groups = start(a);
        click(groups.findViewById(R.id.btn3));
        RecyclerView list = groups.findViewById(R.id.recycle);
        // The wait also checks for 查看 so that it does not match a row from the list shown before.
        await(() -> count(list) == 1 && text(row(list, 0), R.id.chakan).equals("查看"));
        click(row(list, 0));
        GroupOrderDetailActivity d = next(GroupOrderDetailActivity.class).get();
        RecyclerView people = d.findViewById(R.id.recycle);
        // All three members of the filled team are listed.
        await(() -> count(people) == 3);
        assertEquals("[智利车厘子, 3人团, ￥69.00, 抢中人数：1, 开团数量：1]", shown(d.getWindow().getDecorView(),
                R.id.name, R.id.peopleNums, R.id.price, R.id.zpeopleNums, R.id.teamNums));
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 3; i++) rows.add(shown(row(people, i), R.id.name, R.id.status));
        // Members appear in join order; only the first joiner, a, is 已抢中.
        assertEquals(Arrays.asList("[" + nick(a) + ", 已抢中]", "[" + nick(b) + ", 未抢中]", "[" + nick(c) + ", 未抢中]"), rows);
        // The one who missed has the money back and the 佣金; the winner's order ships.
        assertEquals("69.00 5 4", b.get("balance").getAsString() + " " + b.get("point").getAsInt() + " "
                + CartArea.arr(b, "orders").get(0).getAsJsonObject().get("status").getAsInt());
        // is_yet "1" marks the winner's order as the one that ships.
        assertEquals("1", CartArea.arr(a, "orders").get(0).getAsJsonObject().get("is_yet").getAsString());

        // A group buy that ended, from the history.
        click(groups.findViewById(R.id.btn2));
        await(() -> count(list) == 1);
        click(row(list, 0).findViewById(R.id.chakan));
        GroupOrderDetailActivity ended = next(GroupOrderDetailActivity.class).get();
        await(() -> text(ended, R.id.name).equals("真空压缩收纳袋"));
        // The ended rule from the history had no teams, so both counts are 0.
        assertEquals("[抢中人数：0, 开团数量：0]", shown(ended.getWindow().getDecorView(), R.id.zpeopleNums, R.id.teamNums));
    }

    @Test
    public void mineLoadsMoreAndAFilterStartsAgainFromTheFirstPage() throws Exception {
        closeOpenTeam();
        JsonObject u = groupBuy(newUser());
        closeOpenTeam();
        JsonArray mine = u.getAsJsonArray("pintuan");
        // Ten copies with order ids GB0 to GB9 give the user 11 records, one more than the 10 the
        // first page holds.
        for (int i = 0; i < 10; i++) {
            JsonObject r = mine.get(0).getAsJsonObject().deepCopy();
            r.remove("points");
            r.addProperty("order_id", "GB" + i);
            mine.add(r);
        }
        try {
            View groups = start(u);
            RecyclerView list = groups.findViewById(R.id.recycle);
            click(groups.findViewById(R.id.btn3));
            // The first page stops at 10 of the 11 records.
            await(() -> count(list) == 10);
            // A pull first (the one-page 正在抢购 list left the footer at its end), then the user scrolls
            // to the end: the second page follows the first.
            SmartRefreshLayout smart = groups.findViewById(R.id.smart);
            assertTrue(smart.autoRefresh());
            settle(1500);
            // loadMore brings the eleventh record, appended after the first page.
            assertTrue(loadMore(smart));
            assertEquals(11, count(list));
            // A filter tap reloads from page 1, so the list goes back to 10 rows instead of
            // keeping 11 or adding more.
            click(groups.findViewById(R.id.weekRela));
            settleRequests();
            assertEquals(10, count(list));
        } finally {
            // The copies would count against the group rule's places in later tests.
            while (mine.size() > 1) mine.remove(mine.size() - 1);
        }
    }

    @Test
    public void aReplyForTheListLeftIsNotShownInTheNextOne() throws Exception {
        closeOpenTeam();
        JsonObject u = groupBuy(newUser());
        View groups = start(u);
        RecyclerView list = groups.findViewById(R.id.recycle);
        // The tab strip's buttons are the children of tl_5's first child: 1 is history and 2 is
        // 我参与的.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) groups.findViewById(R.id.tl_5)).getChildAt(0);
        // 历史抢购, then 我参与的 before the history has arrived.
        tabs.getChildAt(1).performClick();
        // The second tab is clicked with nothing settled in between, so the history reply comes in
        // after the switch and must be dropped.
        tabs.getChildAt(2).performClick();
        settleRequests();
        // Only the user's single waiting record is shown, and no ended rule from history.
        assertEquals(1, count(list));
        assertEquals("待成团", text(row(list, 0), R.id.orderstatus));
    }

    @Test
    public void flashSalesAndAFlashSaleGoodsDetail() {
        JsonObject u = newUser();
        signIn(u.get("mobile").getAsString());
        // Nothing in the app opens the flash-sale list; it is built as the system would.
        SeckillActivity sales = Robolectric.buildActivity(SeckillActivity.class).setup().get();
        RecyclerView list = sales.findViewById(R.id.recycle);
        await(() -> count(list) == 2);
        assertEquals("[限时价¥29.90, 云南高山蓝莓]", shown(row(list, 0), R.id.price, R.id.name));
        assertEquals("[限时价¥99.00, 麦饭石不粘炒锅]", shown(row(list, 1), R.id.price, R.id.name));
        // With the network gone, a pull to refresh stops spinning instead of blocking the list.
        networkFails("group.getlist");
        SmartRefreshLayout smart = sales.findViewById(R.id.smart);
        assertTrue(smart.autoRefresh());
        settle(1500);
        // RefreshState.None means the refresh has finished rather than still spinning.
        assertEquals(RefreshState.None, smart.getState());

        // id selects the flash-sale goods and groupId selects its sale; both are 1, the first
        // seeded sale.
        sales.jump(GoodsSeckillDetailActivity.class, new JumpParameter().put("id", 1).put("groupId", 1));
        GoodsSeckillDetailActivity d = next(GoodsSeckillDetailActivity.class).get();
        await(() -> text(d, R.id.goodsname).equals("云南高山蓝莓"));
        assertEquals("[¥29.90, ¥49.90, 仅剩120, 125g×2盒]", shown(d.getWindow().getDecorView(),
                R.id.goodprice, R.id.goodsoldprice, R.id.goodsstock, R.id.tvSpecContent));
        // end_at comes from the first seeded flash sale, in seconds; the same 5000 ms tolerance as
        // for the group detail applies.
        long left = server.seedList("seckill").get(0).getAsJsonObject().get("end_at").getAsLong() * 1000 - System.currentTimeMillis();
        assertEquals(left, ((CountdownView) d.findViewById(R.id.countdownview)).getRemainTime(), 5000);
        // The four-box spec has its own price ¥59.90 and its own stock of 80.
        tap(d, "125g×4盒");
        await(() -> text(d, R.id.goodprice).equals("¥59.90"));
        assertEquals("库存：80", text(d, R.id.buystock));
        // The third tab of the tab strip shows the comments fragment.
        click(((ViewGroup) ((ViewGroup) d.findViewById(R.id.tablayout)).getChildAt(0)).getChildAt(2));
        RecyclerView comments = fragment(d, GoodsDetail3Fragment.class).getView().findViewById(R.id.recycle);
        await(() -> count(comments) == 2);
        assertEquals("阿杰", text(row(comments, 0), R.id.name));

        click(d.findViewById(R.id.collcet));
        // Collecting shows up on the server as one entry in the user's collections.
        await(() -> u.has("collections") && u.getAsJsonArray("collections").size() == 1);
        // The buy button opens the quantity sheet with buyinput, buyadd and buyreduce.
        click(d.findViewById(R.id.buy));
        // The user empties the quantity and taps + and - while the field keeps the focus.
        EditText nums = d.findViewById(R.id.buyinput);
        nums.requestFocus();
        nums.setText("");
        // From an emptied field, + gives 2, and - then gives 1, so the field never stays empty or
        // reaches 0.
        click(d.findViewById(R.id.buyadd));
        assertEquals("2", nums.getText().toString());
        click(d.findViewById(R.id.buyreduce));
        assertEquals("1", nums.getText().toString());
        click(d.findViewById(R.id.buyadd));
        click(d.findViewById(R.id.buybtn));
        // Two of the four-box spec: 2 × 59.90 = 119.80.
        CreatOrderActivity order = next(CreatOrderActivity.class).get();
        await(() -> text(order, R.id.totleamount).equals("¥119.80"));
        JsonObject line = u.getAsJsonArray("cart").get(0).getAsJsonObject();
        // The cart line holds product 102 (the four-box spec) with quantity 2.
        assertEquals("102 2", line.get("product_id").getAsInt() + " " + line.get("nums").getAsInt());
    }

    @Test
    public void groupSaleListShowsTheGroupPriceAndTheOldPrice() {
        signIn(newUser().get("mobile").getAsString());
        // Nothing in the app opens this list either.
        GroupActivity sales = Robolectric.buildActivity(GroupActivity.class).setup().get();
        RecyclerView list = sales.findViewById(R.id.recycle);
        await(() -> count(list) == 2);
        // The surplus view shows the team size, and the group price carries the 限时价 prefix.
        assertEquals("[限时价¥69.00, 智利车厘子, ¥89.00, 3人团]", shown(row(list, 0), R.id.price, R.id.name, R.id.oldprice, R.id.surplus));
        // With the network gone, a pull to refresh stops spinning.
        networkFails("pintuan.group_list_now");
        SmartRefreshLayout smart = sales.findViewById(R.id.smart);
        assertTrue(smart.autoRefresh());
        settle(1500);
        assertEquals(RefreshState.None, smart.getState());
    }

    @Test
    public void automaticGroupOrdersNeedGoodsChosenAndAreRecorded() throws Exception {
        JsonObject u = newUser();
        ship(u);
        View groups = start(u);
        click(groups.findViewById(R.id.automatic));
        AutomaticActivity auto = next(AutomaticActivity.class).get();
        RecyclerView list = auto.findViewById(R.id.recycle);
        await(() -> count(list) == 2);
        assertEquals("[智利车厘子, ¥69.00]", shown(row(list, 0), R.id.name, R.id.price));
        click(auto.findViewById(R.id.button));
        // The confirm step is refused until goods are chosen.
        awaitToast("请选择商品");
        // One tap on check chooses both goods, as the confirm list's second row and the two
        // recorded entries show.
        click(auto.findViewById(R.id.check));
        click(auto.findViewById(R.id.button));
        AutomaticCreatOrderActivity confirm = next(AutomaticCreatOrderActivity.class).get();
        RecyclerView chosen = confirm.findViewById(R.id.recycle);
        // The address comes from the one given to the user by ship; the rules text has to arrive
        // too before the confirm tap.
        await(() -> text(confirm, R.id.consigneeName).equals("王五") && text(confirm, R.id.guize).startsWith("开启自动拼团"));
        // Goods that are not yet in a team are shown as 待加入.
        assertEquals("[无硅油控油洗发水, 待加入]", shown(row(chosen, 1), R.id.name, R.id.status));
        click(confirm.findViewById(R.id.button));
        awaitToast("自动抢购成功");
        JsonArray recorded = u.getAsJsonArray("auto_groups");
        // Entries read goods/group/address: goods 3 under group 1 and goods 6 under group 2, both
        // with address 1.
        assertEquals("3/1/1 6/2/1", entry(recorded, 0) + " " + entry(recorded, 1));
    }

    @Test
    public void automaticGroupOrderWithNoAddressIsRefused() {
        JsonObject u = newUser();
        View groups = start(u);
        click(groups.findViewById(R.id.automatic));
        AutomaticActivity auto = next(AutomaticActivity.class).get();
        await(() -> count(auto.findViewById(R.id.recycle)) == 2);
        click(auto.findViewById(R.id.check));
        click(auto.findViewById(R.id.button));
        AutomaticCreatOrderActivity confirm = next(AutomaticCreatOrderActivity.class).get();
        // With no address, the confirm screen shows its add-address entry.
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.addShip).getVisibility());
        click(confirm.findViewById(R.id.button));
        awaitToast("请选择收货地址");
        // The refusal happens before anything is sent, so the server records no automatic group.
        assertEquals(0, CartArea.arr(u, "auto_groups").size());
    }

    @Test
    public void groupBalancePayBeforeTheUserInfoArrivesDoesNothing() {
        JsonObject u = newUser();
        ship(u);
        start(u);
        // cart.add with is_now 1 and order_type 2 is a direct group buy; the reply's data is the
        // cart line id that checkout takes as ids.
        String line = post(u, "method", "cart.add", "product_id", "301", "nums", "1", "is_now", "1", "order_type", "2")
                .get("data").getAsString();
        while (shadowOf(app).getNextStartedActivity() != null) ;
        mainC.get().jump(CreatOrderActivity.class, new JumpParameter().put("ids", line).put("order_type", 2).put("groupId", 1));
        Runnable release = slowReplies();
        try {
            // Checkout is built while replies are held, so the user info with the balance has not
            // arrived when balance pay is tapped.
            CreatOrderActivity order = Robolectric.buildActivity(CreatOrderActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            tapNow(order.findViewById(R.id.balancePay));
            tapNow(order.findViewById(R.id.btn));
        } finally {
            release.run();
        }
        // Once the replies arrive, nothing must have been ordered from the early taps.
        settleRequests();
        assertEquals(0, CartArea.arr(u, "orders").size());
    }

    /** The user, signed in, starts the app and taps the 抢购 tab; its view is answered. */
    private View start(JsonObject u) {
        // The user goes into the inherited user field before anything starts.
        user = u;
        signIn(u.get("mobile").getAsString());
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash shows the agreement dialog, and agreeing is what leads on to MainActivity.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.agree));
        mainC = next(MainActivity.class);
        View groups = fragment(mainC.get(), com.velrenia.hehemei.ui.fragment.MainCenterFragment.class).getView();
        // The tab's fragment loads its list once before its tab is tapped; the tap reloads it, and
        // the wait after the tap covers that.
        await(() -> count(groups.findViewById(R.id.recycle)) == 2);
        // Child 2 of the bottom bar's first child is the 抢购 tab.
        click(((ViewGroup) ((ViewGroup) mainC.get().findViewById(R.id.tab)).getChildAt(0)).getChildAt(2));
        await(() -> count(groups.findViewById(R.id.recycle)) == 2);
        return groups;
    }

    /**
     * Counts the pintuan records with this team_id across every server user; users without pintuan
     * are skipped by the loop condition. A user alone in a fresh team gives 1.
     */
    private static int members(String team) {
        int n = 0;
        for (JsonObject u : server.users.values()) {
            for (int i = 0; u.has("pintuan") && i < u.getAsJsonArray("pintuan").size(); i++) {
                if (u.getAsJsonArray("pintuan").get(i).getAsJsonObject().get("team_id").getAsString().equals(team)) n++;
            }
        }
        return n;
    }

    /**
     * Rule ids are 1-based over the seeded pintuan list, so rule(1) is element 0.
     */
    private static JsonObject rule(int id) {
        return server.seedList("pintuan").get(id - 1).getAsJsonObject();
    }

    /**
     * end_at is in seconds; the date is formatted in the default time zone, in the same pattern
     * the list rows show.
     */
    private static String end(int rule) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(rule(rule).get("end_at").getAsLong() * 1000));
    }

    private static String nick(JsonObject u) {
        return u.get("nickname").getAsString();
    }

    /**
     * The home ticker's line for a user who missed and got the 5 佣金.
     */
    private static String line(JsonObject u) {
        return "恭喜" + nick(u) + "获得5佣金奖励";
    }

    /**
     * Packs one automatic-group entry into goods/group/address, for example 3/1/1.
     */
    private static String entry(JsonArray a, int i) {
        JsonObject e = a.get(i).getAsJsonObject();
        return e.get("goods_id").getAsInt() + "/" + e.get("group_id").getAsInt() + "/" + e.get("address_id").getAsInt();
    }

    /** The texts of the views with these ids under root. */
    private static String shown(View root, int... ids) {
        List<String> out = new ArrayList<>();
        for (int id : ids) out.add(((TextView) root.findViewById(id)).getText().toString());
        return out.toString();
    }

}
