/*
 * Robolectric tests of browsing, searching, goods detail, collections, footprints, cart additions,
 * points goods checkout, sharing and deep links, all against the shop server shared through
 * ShopSteps. user() makes a freshly numbered account and signs it in, and main() builds the main
 * screen. The tests then tap through screens and pick up each started screen with follow, waiting
 * with await or settle for replies. Assertions check both the views and the user's JSON on the
 * server (collections, footprints, cart, orders, point). Tests that grow the goods or points_goods
 * seed lists trim them back in finally, so later tests see the seeds unchanged.
 */
package com.velrenia.hehemei;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.wechat.Wechat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.kongzue.baseframework.util.JumpParameter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.velrenia.hehemei.ui.activity.CollectActivity;
import com.velrenia.hehemei.ui.activity.CreatOrderActivity;
import com.velrenia.hehemei.ui.activity.FootprintActivity;
import com.velrenia.hehemei.ui.activity.GoodTypeActivity;
import com.velrenia.hehemei.ui.activity.GoodsCouponActivity;
import com.velrenia.hehemei.ui.activity.GoodsDetailActivity;
import com.velrenia.hehemei.ui.activity.GoodsGroupDetailActivity;
import com.velrenia.hehemei.ui.activity.GoodsIntegralDetailActivity;
import com.velrenia.hehemei.ui.activity.GoodsKindsActivity;
import com.velrenia.hehemei.ui.activity.ImageActivity;
import com.velrenia.hehemei.ui.activity.LoginActivity;
import com.velrenia.hehemei.ui.activity.MainActivity;
import com.velrenia.hehemei.ui.activity.OrderPayActivity;
import com.velrenia.hehemei.ui.activity.ResultActivity;
import com.velrenia.hehemei.ui.activity.SearchActivity;
import com.velrenia.hehemei.ui.fragment.GoodsDetail2Fragment;
import com.velrenia.hehemei.ui.fragment.GoodsDetail3Fragment;
import com.velrenia.hehemei.ui.fragment.Main11Fragment;
import com.velrenia.hehemei.ui.fragment.Main2Fragment;
import com.velrenia.hehemei.ui.fragment.Main4Fragment;
import com.velrenia.hehemei.utilss.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import shopserver.Accounts;
import shopserver.CartArea;

/** Issue 8: categories, search, goods detail, collections, footprints, cart additions, points goods, share, deep link. */
public class GoodsTest extends ShopSteps {
    /**
     * This counter is static, so it keeps counting across the per-test instances and each user()
     * call gets a distinct mobile.
     */
    private static int users = 0;

    /** A new user, signed in as LoginActivity leaves it. */
    private JsonObject user() {
        // %02d pads the counter to two digits, so the first call ends in 01. A hundredth call
        // would make the number one digit longer.
        String mobile = "138000080" + String.format("%02d", ++users);
        JsonObject u = Accounts.addUser(server, mobile, "pw123456");
        signIn(mobile);
        return u;
    }

    /** The main screen as the start opens it (after the splash and the privacy dialog). */
    private MainActivity main(Intent intent) {
        // setup() runs create, start and resume in turn, and the short settle lets the first
        // replies fill the screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle(300);
        return main;
    }

    /** A link tapped in another app: the system resolves its VIEW intent and starts the activity it names. */
    private void link(String uri) throws ClassNotFoundException {
        // CATEGORY_BROWSABLE and MATCH_DEFAULT_ONLY resolve the intent the way a tapped web link
        // is resolved. If no activity matches, resolveActivity answers null and the next line
        // throws.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo found = app.getPackageManager().resolveActivity(view, PackageManager.MATCH_DEFAULT_ONLY);
        // asSubclass throws if the resolved class is not an Activity. The original VIEW intent is
        // passed on, so the activity sees the link's data.
        Robolectric.buildActivity(Class.forName(found.activityInfo.name).asSubclass(Activity.class), view).setup();
        settle(300);
    }

    /** The text of view id in each row of the list. */
    private static List<String> column(RecyclerView rv, int id) {
        // The wait for an adapter comes first. Every item the adapter holds is then read, not just
        // the rows on screen.
        await(() -> rv.getAdapter() != null);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            out.add(text(row(rv, i), id));
        }
        return out;
    }

    private static List<Integer> goodsIds(JsonObject user, String name) {
        List<Integer> ids = new ArrayList<>();
        // Ids are collected in the order the user's array stores them.
        for (JsonElement e : user.getAsJsonArray(name)) ids.add(e.getAsJsonObject().get("goods_id").getAsInt());
        return ids;
    }

    /** The detail of the goods the app was asked to open, once its reply has arrived. */
    private GoodsDetailActivity detail(int goodsId) {
        GoodsDetailActivity d = follow(GoodsDetailActivity.class);
        await(() -> !text(d, R.id.goodsname).isEmpty());
        // Seeded goods are stored in id order, so goods n sits at index n - 1. The shown name must
        // be that entry's.
        assertEquals(server.seedList("goods").get(goodsId - 1).getAsJsonObject().get("name").getAsString(),
                text(d, R.id.goodsname));
        return d;
    }

    @Test
    public void categoriesListTheirGoods() {
        user();
        MainActivity main = main(new Intent());
        RecyclerView nav = fragment(main, Main11Fragment.class).getView().findViewById(R.id.recycleButton);
        await(() -> nav.getAdapter().getItemCount() > 0);
        // The first button of the home page's category row opens the category screen.
        click(row(nav, 0));
        GoodsKindsActivity kinds = follow(GoodsKindsActivity.class);
        RecyclerView parents = kinds.findViewById(R.id.recycle);
        RecyclerView children = kinds.findViewById(R.id.recyclechild);
        await(() -> parents.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("生鲜水果", "美妆个护", "家居日用", "食品饮料"), column(parents, R.id.text));
        // Before any tap, the child list shows the first parent's children.
        assertEquals(Arrays.asList("时令水果", "进口水果"), column(children, R.id.text));
        // Tapping parent 2 (家居日用) swaps in that parent's children. Tapping its first child then
        // opens that category's goods.
        click(row(parents, 2));
        assertEquals(Arrays.asList("厨房用品", "收纳清洁"), column(children, R.id.text));
        click(row(children, 0));
        GoodTypeActivity type = follow(GoodTypeActivity.class);
        RecyclerView goods = type.findViewById(R.id.recycle);
        await(() -> goods.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("麦饭石不粘炒锅", "316不锈钢保温杯"), column(goods, R.id.producename));
    }

    @Test
    public void searchKeepsHistoryAndRefusesAnEmptyWord() {
        user();
        MainActivity main = main(new Intent());
        View home = fragment(main, Main11Fragment.class).getView();
        click(home.findViewById(R.id.topsearch));
        SearchActivity search = follow(SearchActivity.class);
        ((EditText) search.findViewById(R.id.search)).setText("南");
        click(search.findViewById(R.id.btn));
        // A search closes the search screen and opens the result list with the goods whose names
        // contain the typed word.
        assertTrue(search.isFinishing());
        GoodTypeActivity found = follow(GoodTypeActivity.class);
        RecyclerView goods = found.findViewById(R.id.recycle);
        await(() -> goods.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("云南高山蓝莓", "海南金钻凤梨"), column(goods, R.id.producename));

        click(home.findViewById(R.id.topsearch));
        search = follow(SearchActivity.class);
        RecyclerView history = search.findViewById(R.id.history);
        // A second visit shows the stored word. del must empty both the list and the saved
        // history.
        assertEquals(Arrays.asList("南"), column(history, R.id.text));
        click(search.findViewById(R.id.del));
        assertEquals(0, history.getAdapter().getItemCount());
        assertTrue(SpUtils.getSearchHistory(app).isEmpty());
        // Nothing typed: the button reads 取消 and closes the screen without searching.
        assertEquals("取消", text(search, R.id.btn));
        click(search.findViewById(R.id.btn));
        assertTrue(search.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(SpUtils.getSearchHistory(app).isEmpty());
    }

    @Test
    public void detailShowsSpecsParamsCommentsAndRecordsTheFootprint() {
        JsonObject u = user();
        MainActivity main = main(new Intent());
        RecyclerView list = fragment(main, Main11Fragment.class).getView().findViewById(R.id.recycleGoods);
        await(() -> list.getAdapter().getItemCount() > 0);
        click(row(list, 0));
        GoodsDetailActivity d = detail(1);
        assertEquals("¥39.90", text(d, R.id.goodprice));
        assertEquals("库存：200", text(d, R.id.goodsstock));
        assertEquals("125g×2盒", text(d, R.id.tvSpecContent));
        // Choosing a spec replaces price, stock and spec text with that spec's values, for example
        // ¥39.90 and stock 200 becoming ¥69.90 and stock 80.
        tap(d, "125g×4盒");
        await(() -> text(d, R.id.goodprice).equals("¥69.90"));
        assertEquals("库存：80", text(d, R.id.goodsstock));
        assertEquals("125g×4盒", text(d, R.id.tvSpecContent));

        // The 产品参数 and 买家评论 tabs, as a user taps them: the pager is as tall as the page shown.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) d.findViewById(R.id.tablayout)).getChildAt(0);
        click(tabs.getChildAt(1));
        RecyclerView params = fragment(d, GoodsDetail2Fragment.class).getView().findViewById(R.id.recycle);
        assertEquals(Arrays.asList("产地", "保质期"), column(params, R.id.name));
        assertEquals(Arrays.asList("云南", "7天"), column(params, R.id.text));
        click(tabs.getChildAt(2));
        RecyclerView comments = fragment(d, GoodsDetail3Fragment.class).getView().findViewById(R.id.recycle);
        await(() -> comments.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("阿杰", "小林"), column(comments, R.id.name));
        // The comments tab title carries the comment count, here 2.
        assertTrue(texts(d.findViewById(R.id.tablayout)).contains("买家评论(2)"));
        RecyclerView pictures = row(comments, 1).findViewById(R.id.recycle);
        click(row(pictures, 1));
        ImageActivity image = follow(ImageActivity.class);
        ViewPager pager = image.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        // Tapping the second picture of the second comment opens the viewer on both pictures,
        // positioned at index 1.
        assertEquals(1, pager.getCurrentItem());

        // Opening goods 1 records exactly one footprint on the server.
        await(() -> u.has("footprints"));
        assertEquals(Arrays.asList(1), goodsIds(u, "footprints"));
    }

    @Test
    public void collectedGoodsListAndRemoval() {
        JsonObject u = user();
        MainActivity main = main(new Intent());
        // Goods 8 is collected first and goods 3 second, each waited for on the server. The list
        // shows newest first, so goods 3 (智利车厘子) comes before goods 8.
        for (int id : new int[]{8, 3}) {
            main.jump(GoodsDetailActivity.class, new JumpParameter().put("id", id));
            GoodsDetailActivity d = detail(id);
        click(d.findViewById(R.id.collcet));
            await(() -> u.has("collections") && goodsIds(u, "collections").contains(id));
        }
        click(fragment(main, Main4Fragment.class).getView().findViewById(R.id.mineCollect));
        CollectActivity collect = follow(CollectActivity.class);
        RecyclerView rows = collect.findViewById(R.id.recycle);
        await(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("智利车厘子", "316不锈钢保温杯"), column(rows, R.id.name));
        tap(collect, "编辑");
        // Row 1 is goods 8; after the confirmed delete only goods 3 remains, in the UI and on the
        // server.
        click(row(rows, 1));
        click(collect.findViewById(R.id.btn));
        settle(300);
        tap(collect, "确定");
        await(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("智利车厘子"), column(rows, R.id.name));
        assertEquals(Arrays.asList(3), goodsIds(u, "collections"));
    }

    @Test
    public void moreThanTwentyCollectedGoodsPageInOnce() {
        JsonObject u = user();
        JsonArray goods = server.seedList("goods");
        for (int id = 13; id <= 21; id++) {
            // Nine goods are added as ids 13 to 21, copying the seeds at indexes 0 to 8, which
            // gives 21 goods, all then collected.
            JsonObject g = goods.get(id - 13).getAsJsonObject().deepCopy();
            g.addProperty("id", id);
            goods.add(g);
        }
        try {
            for (int id = 1; id <= 21; id++) post(u, "method", "user.goodscollection", "goods_id", "" + id);
            MainActivity main = main(new Intent());
            click(fragment(main, Main4Fragment.class).getView().findViewById(R.id.mineCollect));
            CollectActivity collect = follow(CollectActivity.class);
            RecyclerView rows = collect.findViewById(R.id.recycle);
            SmartRefreshLayout smart = collect.findViewById(R.id.smart);
            await(() -> count(rows) == 10);
            // Pages hold 10. After the first page each load more adds the next page, giving 20 and
            // then 21, and a further load more reports nothing left.
            for (int shown : new int[]{20, 21}) {
                assertTrue(loadMore(smart));
                assertEquals(shown, count(rows));
            }
            assertFalse(loadMore(smart));
            tap(collect, "编辑");
            // Row 0 is the newest collection, goods 21. Removing it leaves 20 collected.
            click(row(rows, 0));
            click(collect.findViewById(R.id.btn));
            settle(300);
            tap(collect, "确定");
            await(() -> goodsIds(u, "collections").size() == 20);
            settle(300);
            // Reloaded from the first page: the newest left is goods 20, a copy of goods 8.
            assertEquals(10, count(rows));
            assertEquals(goods.get(7).getAsJsonObject().get("name").getAsString(), text(row(rows, 0), R.id.name));
        } finally {
            while (goods.size() > 12) goods.remove(12);
        }
    }

    @Test
    public void collectTwiceUncollects() {
        JsonObject u = user();
        main(new Intent()).jump(GoodsDetailActivity.class, new JumpParameter().put("id", 2));
        GoodsDetailActivity d = detail(2);
        ImageView icon = d.findViewById(R.id.imgCollect);
        click(d.findViewById(R.id.collcet));
        // The shadow records which resource the icon's drawable was created from. It flips between
        // the two collect icons as the server list gains and loses goods 2.
        await(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.mipmap.icon_goodcollect1);
        assertEquals(Arrays.asList(2), goodsIds(u, "collections"));
        click(d.findViewById(R.id.collcet));
        await(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.mipmap.icon_goodcollect);
        assertTrue(goodsIds(u, "collections").isEmpty());
    }

    @Test
    public void footprintsNewestFirst() {
        JsonObject u = user();
        MainActivity main = main(new Intent());
        // Goods 2 is viewed twice. The screen then lists two entries, goods 2 first, so a repeat
        // view moves a goods up rather than adding a row.
        for (int id : new int[]{2, 5, 2}) {
            main.jump(GoodsDetailActivity.class, new JumpParameter().put("id", id));
            detail(id);
            // Each wait holds until the server's last footprint is the goods just opened, so the
            // three views are recorded in order.
            await(() -> u.has("footprints") && goodsIds(u, "footprints").get(goodsIds(u, "footprints").size() - 1) == id);
        }
        click(fragment(main, Main4Fragment.class).getView().findViewById(R.id.mineFoot));
        FootprintActivity foot = follow(FootprintActivity.class);
        RecyclerView rows = foot.findViewById(R.id.recycle);
        await(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("海南金钻凤梨", "氨基酸洁面乳"), column(rows, R.id.name));
        assertEquals(10 + 9, column(rows, R.id.date).get(0).length());
    }

    @Test
    public void footprintsLoadTheirSecondPageOnceAndEnd() {
        JsonObject u = user();
        // Twelve footprints are posted directly. The screen then pages them as 10 followed by 2.
        for (int id = 1; id <= 12; id++) post(u, "method", "user.addgoodsbrowsing", "goods_id", String.valueOf(id));
        MainActivity main = main(new Intent());
        click(fragment(main, Main4Fragment.class).getView().findViewById(R.id.mineFoot));
        FootprintActivity foot = follow(FootprintActivity.class);
        RecyclerView rows = foot.findViewById(R.id.recycle);
        SmartRefreshLayout smart = foot.findViewById(R.id.smart);
        await(() -> count(rows) == 10);
        assertTrue(loadMore(smart));
        assertEquals(12, count(rows));
        assertFalse(smart.isLoading());
        // Once the last page is in, loading has ended and autoLoadMore will not start another
        // load.
        assertFalse(smart.autoLoadMore());
    }

    @Test
    public void addToCartWithSpecAndQuantity() {
        JsonObject u = user();
        main(new Intent()).jump(GoodsDetailActivity.class, new JumpParameter().put("id", 1));
        GoodsDetailActivity d = detail(1);
        click(d.findViewById(R.id.addcert));
        // Spec 125g×4盒 has stock 80. Two taps on + raise the count from 1 to 3.
        tap(d, "125g×4盒");
        await(() -> text(d, R.id.buystock).equals("库存：80"));
        click(d.findViewById(R.id.buyadd));
        click(d.findViewById(R.id.buyadd));
        assertEquals("3", text(d, R.id.buyinput));
        click(d.findViewById(R.id.buybtn));
        await(() -> "3".equals(text(d, R.id.certNums)));
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        click(d.findViewById(R.id.buybtn));
        // A second add of 3 merges into the same cart line for product 102, making 6 rather than a
        // second line.
        await(() -> "6".equals(text(d, R.id.certNums)));
        JsonArray cart = u.getAsJsonArray("cart");
        assertEquals(1, cart.size());
        assertEquals(102, cart.get(0).getAsJsonObject().get("product_id").getAsInt());
        assertEquals(6, cart.get(0).getAsJsonObject().get("nums").getAsInt());

        // More than the stock, typed in: the stand-in refuses and the cart keeps its count.
        ((EditText) d.findViewById(R.id.buyinput)).setText("75");
        click(d.findViewById(R.id.buybtn));
        await(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(6, cart.get(0).getAsJsonObject().get("nums").getAsInt());
        // The field emptied, + counts on from 1, as leaving the field would set it.
        ((EditText) d.findViewById(R.id.buyinput)).setText("");
        // With the field empty, + treats the count as 1 and shows 2.
        click(d.findViewById(R.id.buyadd));
        assertEquals("2", text(d, R.id.buyinput));
    }

    @Test
    public void addToCartSignedOutOpensLogin() {
        MainActivity main = main(new Intent());
        while (shadowOf(app).getNextStartedActivity() != null) ;
        main.jump(GoodsDetailActivity.class, new JumpParameter().put("id", 1));
        GoodsDetailActivity d = detail(1);
        // No user() was called, so no one is signed in and adding to the cart opens login.
        click(d.findViewById(R.id.buybtn));
        follow(LoginActivity.class);
    }

    @Test
    public void pointsGoodsRedeemedAtTheirPriceAndGoodsCouponList() {
        JsonObject u = user();
        // 400 佣金 covers two items at 150 each. Paying 300 goes straight to the result screen and
        // leaves 100.
        u.addProperty("point", 400);
        ship(u);
        MainActivity main = main(new Intent());
        RecyclerView points = pointsList(main);
        assertEquals(Arrays.asList("316不锈钢保温杯", "氨基酸洁面乳", "内蒙古手撕牛肉干"), column(points, R.id.producename));
        assertEquals(Arrays.asList("300.00佣金", "150.00佣金", "200.00佣金"), column(points, R.id.integral));
        GoodsIntegralDetailActivity d = pointsDetail(points, 1);
        assertEquals("氨基酸洁面乳", text(d, R.id.goodsname));
        assertEquals("150.00佣金", text(d, R.id.goodprice));
        assertEquals(column(points, R.id.etime).get(1), text(d, R.id.etime));
        CreatOrderActivity order = redeemTwo(d);
        assertEquals("150.00佣金 x2 300.00", text(row(order.findViewById(R.id.recycle), 0), R.id.price) + " "
                + text(row(order.findViewById(R.id.recycle), 0), R.id.nums) + " " + text(order, R.id.totleamount));
        click(order.findViewById(R.id.btn));
        assertEquals("300佣金", text(follow(ResultActivity.class), R.id.price));
        assertEquals(100, u.get("point").getAsInt());
        // With 100 佣金 left, 使用佣金抵扣 takes them all and the rest is left to pay.
        click(redeemTwo(pointsDetail(points, 1)).findViewById(R.id.btn));
        follow(OrderPayActivity.class);
        JsonObject o = u.getAsJsonArray("orders").get(1).getAsJsonObject();
        assertEquals("300.00 100 200.00 1", o.get("goods_amount").getAsString() + " " + o.get("point") + " "
                + o.get("order_amount").getAsString() + " " + o.get("pay_status"));

        GoodsCouponActivity coupon = Robolectric.buildActivity(GoodsCouponActivity.class).setup().get();
        RecyclerView goods = coupon.findViewById(R.id.recycle);
        await(() -> goods.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("云南高山蓝莓", "海南金钻凤梨", "玻尿酸补水面膜", "氨基酸洁面乳", "无硅油控油洗发水",
                "316不锈钢保温杯", "每日坚果混合装", "内蒙古手撕牛肉干", "明前西湖龙井"), column(goods, R.id.producename));
        // Row 5 of the list is goods 8, whose detail must open.
        click(row(goods, 5));
        detail(8);
    }

    @Test
    public void goodsCouponListEndsARefreshThatFails() {
        user();
        GoodsCouponActivity coupon = Robolectric.buildActivity(GoodsCouponActivity.class).setup().get();
        await(() -> count(coupon.findViewById(R.id.recycle)) > 0);
        // From here goods.getlist fails, so the forced refresh must still end rather than keep
        // spinning.
        networkFails("goods.getlist");
        SmartRefreshLayout smart = coupon.findViewById(R.id.smart);
        assertTrue(smart.autoRefresh());
        settle(1500);
        assertFalse(smart.isRefreshing());
    }

    @Test
    public void pointsTabLoadsPageAfterPage() {
        user();
        JsonArray offers = server.seedList("points_goods");
        int seeded = offers.size();
        try {
            for (int i = 0; i < 18; i++) {
                JsonObject o = offers.get(0).getAsJsonObject().deepCopy();
                // goods_id cycles through 1 to 12, so every copy points at a seeded goods; with
                // the three seeded offers there are 21.
                o.addProperty("goods_id", i % 12 + 1);
                offers.add(o);
            }
            View page = fragment(main(new Intent()), Main2Fragment.class).getView();
            RecyclerView points = page.findViewById(R.id.recycle);
            SmartRefreshLayout smart = page.findViewById(R.id.smart);
            await(() -> count(points) == 10);
            // The user scrolls to the end twice: each page follows the last and the footer closes.
            loadMore(smart);
            assertEquals(20, count(points));
            // After a full page of 10 the footer returns to RefreshState.None instead of staying
            // in a loading state.
            assertEquals(RefreshState.None, smart.getState());
            loadMore(smart);
            assertEquals(21, count(points));
        } finally {
            while (offers.size() > seeded) offers.remove(offers.size() - 1);
        }
    }

    @Test
    public void aPointsGoodsTappedWhileTheListRefreshesOpensNothing() {
        user();
        View page = fragment(main(new Intent()), Main2Fragment.class).getView();
        RecyclerView points = page.findViewById(R.id.recycle);
        SmartRefreshLayout smart = page.findViewById(R.id.smart);
        await(() -> count(points) == 3);
        View first = row(points, 0);
        while (shadowOf(app).getNextStartedActivity() != null) ;
        // The user pulls down, then taps a goods before the new list has arrived.
        tapOnRefresh(smart, first);
        assertTrue(smart.autoRefresh());
        settle(1500);
        // The refreshed list still has its three rows, and the tap made during the refresh started
        // no screen.
        assertEquals(3, count(points));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void pointsCheckoutWaitsForItsRepliesAndCapsThePointsToTheUsers() {
        JsonObject u = user();
        u.addProperty("point", 100);
        ship(u);
        GoodsIntegralDetailActivity d = pointsDetail(pointsList(main(new Intent())), 1);
        click(d.findViewById(R.id.buy));
        click(d.findViewById(R.id.buyadd));
        click(d.findViewById(R.id.buybtn));
        // This waits only until the order screen's intent is queued. The screen is then built by
        // hand while slowReplies holds its replies back.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        // 使用佣金抵扣 and 提交订单 tapped before the order's replies arrive do nothing.
        Runnable release = slowReplies();
        CreatOrderActivity order;
        try {
            order = Robolectric.buildActivity(CreatOrderActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            tapNow(order.findViewById(R.id.checkLine));
            tapNow(order.findViewById(R.id.btn));
        } finally {
            // Replies are released in finally, so later requests proceed even if building the
            // screen throws.
            release.run();
        }
        settleRequests();
        // The early taps left the points field empty and created no order.
        assertEquals("", text(order, R.id.edpoint));
        assertEquals(0, CartArea.arr(u, "orders").size());
        // 200 佣金 typed in, more than the user's 100 but less than the 300 to pay: 100 are used.
        click(order.findViewById(R.id.checkLine));
        ((EditText) order.findViewById(R.id.edpoint)).setText("200");
        click(order.findViewById(R.id.btn));
        follow(OrderPayActivity.class);
        JsonObject o = u.getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals("300.00 100 200.00", o.get("goods_amount").getAsString() + " " + o.get("point") + " "
                + o.get("order_amount").getAsString());
    }

    @Test
    public void pointsCheckoutWhoseUserInfoFailsTakesNoPoints() {
        JsonObject u = user();
        ship(u);
        GoodsIntegralDetailActivity d = pointsDetail(pointsList(main(new Intent())), 1);
        // From here user.info fails, so the checkout never learns the user's 佣金.
        networkFails("user.info");
        click(d.findViewById(R.id.buy));
        click(d.findViewById(R.id.buybtn));
        CreatOrderActivity order = follow(CreatOrderActivity.class);
        await(() -> !text(order, R.id.totleamount).isEmpty());
        settleRequests();
        // Without the user's 佣金: 抵扣 ticked, then 快递 and 提交订单, change nothing and order nothing.
        click(order.findViewById(R.id.check));
        click(order.findViewById(R.id.kuaidi));
        click(order.findViewById(R.id.btn));
        assertEquals("", text(order, R.id.edpoint));
        assertEquals(0, CartArea.arr(u, "orders").size());
    }

    /** 福利商城's list, once its three goods have come. */
    private RecyclerView pointsList(MainActivity main) {
        RecyclerView points = fragment(main, Main2Fragment.class).getView().findViewById(R.id.recycle);
        // The wait is for exactly three rows, the number of seeded points goods.
        await(() -> points.getAdapter().getItemCount() == 3);
        return points;
    }

    /** Taps row n of 福利商城 and waits for that goods' detail. */
    private GoodsIntegralDetailActivity pointsDetail(RecyclerView points, int n) {
        click(row(points, n));
        GoodsIntegralDetailActivity d = follow(GoodsIntegralDetailActivity.class);
        await(() -> !text(d, R.id.goodsname).isEmpty());
        return d;
    }

    /** 立即兑换 → + → 确定 on a points goods' detail, then 使用佣金抵扣 at checkout, which fills in what it may take. */
    private CreatOrderActivity redeemTwo(GoodsIntegralDetailActivity d) {
        click(d.findViewById(R.id.buy));
        // A points goods dialog shows its 佣金 price and leaves the original price blank. One +
        // makes the count 2, for 300 佣金.
        assertEquals("150.00佣金", text(d, R.id.buyprice));
        assertEquals("", text(d, R.id.buypoldrice));
        click(d.findViewById(R.id.buyadd));
        click(d.findViewById(R.id.buybtn));
        CreatOrderActivity order = follow(CreatOrderActivity.class);
        // Both the total and the consignee must be filled before the deduction is ticked, since
        // the tick fills in what may be taken.
        await(() -> !text(order, R.id.totleamount).isEmpty() && !text(order, R.id.consigneeName).isEmpty());
        click(order.findViewById(R.id.checkLine));
        return order;
    }

    @Test
    public void shareNeedsWechatAndThePosterComesFromTheGoods() throws Exception {
        JsonObject u = user();
        main(new Intent()).jump(GoodsDetailActivity.class, new JumpParameter().put("id", 3));
        GoodsDetailActivity d = detail(3);
        click(d.findViewById(R.id.share));
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(texts(share.getWindow().getDecorView()).contains("微信好友"));
        click(share.findViewById(R.id.wechat));
        // No WeChat client is installed under the test, so sharing to friends ends with a failure
        // toast.
        assertFalse(JShareInterface.isClientValid(Wechat.Name));
        await(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));

        click(d.findViewById(R.id.share));
        await(() -> share.isShowing());
        click(share.findViewById(R.id.moments));
        Dialog poster = ShadowDialog.getLatestDialog();
        assertTrue(poster.isShowing());
        String url = server.url() + "/files/share/" + u.get("id").getAsInt() + "-3.png";
        // The poster is written to the server under the user's id and goods 3, and must be byte
        // for byte the goods image 3a.png.
        assertArrayEquals(read(server.url() + "/files/goods/3a.png"), read(url));
        click(poster.findViewById(R.id.save));
        await(() -> "已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static byte[] read(String url) throws Exception {
        // try-with-resources closes the stream even if reading fails.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void deepLinkOpensTheDetailOfItsType() throws Exception {
        user();
        // goods_type 1 opens the plain detail and 3 opens the points detail. Type 2 is only
        // checked to start the group detail screen.
        link("hehemei://goods?goods_id=4&goods_type=1");
        detail(4);
        link("hehemei://goods?goods_id=11&goods_type=3");
        GoodsIntegralDetailActivity points = follow(GoodsIntegralDetailActivity.class);
        await(() -> !text(points, R.id.goodprice).isEmpty());
        assertEquals("200.00佣金", text(points, R.id.goodprice));
        link("hehemei://goods?goods_id=3&goods_type=2");
        assertEquals(GoodsGroupDetailActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // A link without its parameters, a numeric goods id or a goods type opens nothing.
        link("hehemei://goods");
        link("hehemei://goods?goods_id=abc&goods_type=1");
        link("hehemei://goods?goods_id=4");
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
