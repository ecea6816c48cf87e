/*
 * Robolectric tests of the order screens reached from the 我的 tab. order() makes each order with
 * the same cart.add, order.create and user.pay calls the checkout uses, then moves it to a state
 * on the shop server. The tests open the screens, act on them, and compare the rendered rows and
 * labels with the orders stored under the user. The `user` field that shopper sets is shared by
 * order, order(String) and the post calls, so shopper must run first in each test. Navigation,
 * waiting and text helpers such as next, click, await, text and startOnMine come from ShopSteps.
 */
package com.velrenia.hehemei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.ui.PickActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.hehemei.ui.activity.AfterSalesActivity;
import com.velrenia.hehemei.ui.activity.AfterSalesDetailActivity;
import com.velrenia.hehemei.ui.activity.AfterSalseOrderActivity;
import com.velrenia.hehemei.ui.activity.EvaluateActivity;
import com.velrenia.hehemei.ui.activity.InvoiceOrderActivity;
import com.velrenia.hehemei.ui.activity.LogisticsActivity;
import com.velrenia.hehemei.ui.activity.OrderActivity;
import com.velrenia.hehemei.ui.activity.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import shopserver.Accounts;
import shopserver.CartArea;
import shopserver.OrdersArea;

/** Issue 10: the user's orders, from the 我的 tab. Orders are made through the stand-in as the checkout makes them. */
public class OrdersTest extends ShopSteps {
    /**
     * These states drive order() only and differ from the server's own status values; a cancelled
     * order, for example, has server status 3. Their order matters, since state >= SHIPPED covers
     * both SHIPPED and RECEIVED.
     */
    private static final int UNPAID = 0, PAID = 1, SHIPPED = 2, RECEIVED = 3, CANCELLED = 4;

    @Test
    public void listsPerStateAndTheMineCounts() {
        shopper("13900100001");
        // Seven orders: two unpaid, two paid, one shipped, one received and one cancelled.
        String a = order(UNPAID, null, 101, 1), b = order(UNPAID, null, 201, 2), c = order(PAID, null, 301, 1);
        String d = order(PAID, null, 401, 1), e = order(SHIPPED, null, 501, 1), f = order(RECEIVED, null, 601, 1);
        String g = order(CANCELLED, null, 701, 1);
        View mine = startOnMine("13900100001");
        await(() -> text(mine, R.id.ordernum1).equals("2"));
        // The four counters are unpaid, paid, shipped and received orders awaiting evaluation; the
        // cancelled order is not counted.
        assertEquals("2 2 1 1", text(mine, R.id.ordernum1) + " " + text(mine, R.id.ordernum2) + " "
                + text(mine, R.id.ordernum3) + " " + text(mine, R.id.ordernum4));
        click(mine.findViewById(R.id.allOrder));
        OrderActivity orders = next(OrderActivity.class).get();
        // The all tab shows every order newest first, so g, made last, leads.
        assertEquals("[" + g + " 已取消, " + f + " 已完成, " + e + " 待收货, " + d + " 待发货, " + c + " 待发货, " + b + " 待付款, "
                + a + " 待付款]", rows(tab(orders, 0, 7)).toString());
        // Tab 1 holds unpaid orders, tab 3 paid, tab 4 shipped and tab 5 received.
        assertEquals("[" + b + " 待付款, " + a + " 待付款]", rows(tab(orders, 1, 2)).toString());
        assertEquals("[" + d + " 待发货, " + c + " 待发货]", rows(tab(orders, 3, 2)).toString());
        assertEquals("[" + e + " 待收货]", rows(tab(orders, 4, 1)).toString());
        assertEquals("[" + f + " 已完成]", rows(tab(orders, 5, 1)).toString());
    }

    @Test
    public void aTabKeepsItsOrdersWhenTheScreenIsRecreated() {
        shopper("13900100019");
        order(UNPAID, null, 101, 1);
        String paid = order(PAID, null, 301, 1);
        click(startOnMine("13900100019").findViewById(R.id.allOrder));
        ActivityController<OrderActivity> orders = next(OrderActivity.class);
        // Tab 3 is chosen and loaded before the screen is rebuilt.
        tab(orders.get(), 3, 1);
        // The device turns: the system rebuilds the screen and the tabs it had.
        orders.recreate();
        // After recreate the paid tab is found by the tag FragmentPagerAdapter gives its
        // fragments, "android:switcher:<pager id>:<position>".
        RecyclerView list = orders.get().getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":3").getView().findViewById(R.id.recycle);
        await(() -> count(list) == 1);
        assertEquals("[" + paid + " 待发货]", rows(list).toString());
    }

    @Test
    public void detailShowsItemsAmountsAddressAndState() {
        shopper("13900100002");
        // Two of product 101 and one of product 301.
        String id = order(PAID, null, 101, 2, 301, 1);
        View mine = startOnMine("13900100002");
        click(mine.findViewById(R.id.order2));
        OrderDetailActivity detail = openFirst(next(OrderActivity.class).get(), 3);
        await(() -> text(detail, R.id.status).equals("待发货"));
        RecyclerView items = detail.findViewById(R.id.recycle);
        assertEquals("[云南高山蓝莓, 数量：2\t\t125g×2盒, 价格：¥39.90]", texts(row(items, 0)).toString());
        assertEquals("智利车厘子", text(row(items, 1), R.id.orderName));
        // The goods total and the order total match with zero freight. The row shows 101 at
        // ¥39.90, so two of them cost ¥79.80, and product 301 makes up the other ¥89.00.
        assertEquals(id + " ¥168.80 ¥0.00 ¥168.80 余额支付", text(detail, R.id.orderId) + " " + text(detail, R.id.goodsPrice) + " "
                + text(detail, R.id.goodsFreight) + " " + text(detail, R.id.orderPrice) + " " + text(detail, R.id.payWay));
        assertEquals("王五\t\t\t\t13800000005 浙江省 杭州市 西湖区文三路100号", text(detail, R.id.kDname) + " " + text(detail, R.id.kDaddress));
        // A paid order shows none of the three action buttons.
        assertEquals("[]", buttons(detail));
    }

    @Test
    public void detailTotalIsWhatTheOrderCostsAfterPoints() {
        shopper("13900100010");
        // The user gets 50 points, 10 of which the order spends.
        user.addProperty("point", 50);
        String line = post(user, "method", "cart.add", "product_id", "101", "nums", "2").get("data").getAsString();
        post(user, "method", "order.create", "cart_ids", line, "receipt_type", "1", "uship_id", "1", "tax_type", "1", "point", "10");
        View mine = startOnMine("13900100010");
        click(mine.findViewById(R.id.order1));
        OrderDetailActivity detail = openFirst(next(OrderActivity.class).get(), 1);
        await(() -> text(detail, R.id.status).equals("待付款"));
        // Goods are 2 × ¥39.90 = ¥79.80. The total shows ¥69.80 plus 10, so the 10 points took
        // ¥10.00 off.
        assertEquals("¥79.80 ¥69.80+10佣金", text(detail, R.id.goodsPrice) + " " + text(detail, R.id.orderPrice));
    }

    @Test
    public void cancelAnUnpaidOrder() {
        shopper("13900100003");
        String id = order(UNPAID, null, 901, 1);
        View mine = startOnMine("13900100003");
        click(mine.findViewById(R.id.order1));
        OrderDetailActivity detail = openFirst(next(OrderActivity.class).get(), 1);
        // The cancel label appears only once the unpaid detail has loaded.
        await(() -> text(detail, R.id.ordercancle).equals("取消订单"));
        assertEquals("[立即支付]", buttons(detail));
        click(detail.findViewById(R.id.ordercancle));
        tap(detail, "确定");
        awaitToast("订单已取消");
        // The server records a cancelled order as status 3.
        assertEquals(3, order(id).get("status").getAsInt());
        // Back on the main screen the unpaid count must drop to 0.
        comeBack(mainC);
        await(() -> text(mine, R.id.ordernum1).equals("0"));
        click(mine.findViewById(R.id.allOrder));
        assertEquals("[" + id + " 已取消]", rows(tab(next(OrderActivity.class).get(), 0, 1)).toString());
    }

    @Test
    public void confirmReceiptOfAShippedOrder() {
        shopper("13900100004");
        String id = order(SHIPPED, null, 1001, 1);
        View mine = startOnMine("13900100004");
        click(mine.findViewById(R.id.order3));
        OrderActivity orders = next(OrderActivity.class).get();
        RecyclerView list = tab(orders, 4, 1);
        assertEquals("[" + id + " 待收货]", rows(list).toString());
        click(row(list, 0).findViewById(R.id.shouHuo));
        tap(orders, "确定");
        awaitToast("确认收货成功");
        // Once confirmed, the order leaves the shipped tab.
        await(() -> count(list) == 0);
        // The server marks the order as confirmed with confirm set to 2.
        assertEquals(2, order(id).get("confirm").getAsInt());
        comeBack(mainC);
        // The received-orders counter now counts the order.
        await(() -> text(mine, R.id.ordernum4).equals("1"));
        click(mine.findViewById(R.id.allOrder));
        assertEquals("[" + id + " 已完成]", rows(tab(next(OrderActivity.class).get(), 5, 1)).toString());
    }

    @Test
    public void aLostGroupOrderOffersNoButtons() {
        // The open team is closed before and after the two group buys. The shopper's order then
        // reads 未抢中, and every action button on its row is hidden.
        closeOpenTeam();
        groupBuy(newUser());
        shopper("13900100032");
        groupBuy(user);
        closeOpenTeam();
        View mine = startOnMine("13900100032");
        click(mine.findViewById(R.id.allOrder));
        View row = row(tab(next(OrderActivity.class).get(), 0, 1), 0);
        assertEquals("未抢中", text(row, R.id.orderStatus));
        for (int id : new int[]{R.id.pay, R.id.evaluation, R.id.shouHuo, R.id.buyAgain}) {
            assertEquals(View.GONE, row.findViewById(id).getVisibility());
        }
    }

    @Test
    public void logisticsListsTheTrackingSteps() {
        shopper("13900100005");
        order(SHIPPED, null, 1101, 1);
        View mine = startOnMine("13900100005");
        click(mine.findViewById(R.id.order3));
        OrderDetailActivity detail = openFirst(next(OrderActivity.class).get(), 4);
        await(() -> text(detail, R.id.kuaidiname).equals("顺丰速运"));
        assertEquals("[确认收货]", buttons(detail));
        // The tracking number shown must be the logi_no of the order's first delivery.
        JsonObject parcel = order(text(detail, R.id.orderId)).getAsJsonArray("delivery").get(0).getAsJsonObject();
        assertEquals(parcel.get("logi_no").getAsString(), text(detail, R.id.kuaidinum));
        click(detail.findViewById(R.id.kuaidiLine));
        RecyclerView steps = next(LogisticsActivity.class).get().findViewById(R.id.recycle2);
        await(() -> count(steps) == 3);
        // Steps are listed newest first, so row 2 is the first step.
        assertEquals("快件已发往【浙江省 杭州市 西湖区】", text(row(steps, 0), R.id.content));
        assertEquals("商家已发货，顺丰速运已揽收", text(row(steps, 2), R.id.content));
        // The step's time without its first five characters must equal the row's date and time
        // views joined by a space.
        assertEquals(parcel.getAsJsonArray("steps").get(2).getAsJsonObject().get("time").getAsString().substring(5),
                text(row(steps, 2), R.id.date) + " " + text(row(steps, 2), R.id.date1));
    }

    @Test
    public void afterSalesWithReasonAndPhotos() throws IOException {
        shopper("13900100006");
        String id = order(RECEIVED, null, 101, 2, 201, 1);
        View mine = startOnMine("13900100006");
        grantPhotos();
        AfterSalesActivity apply = applyFor(mine);
        RecyclerView items = apply.findViewById(R.id.recycle);
        // Tapping the first item selects it for the application.
        click(row(items, 0));
        // The first image cell opens the album.
        click(row(apply.findViewById(R.id.recycleImg), 0));
        pickPhotos(apply, 2);
        ((EditText) apply.findViewById(R.id.edittext)).setText("蓝莓有破损");
        ((EditText) apply.findViewById(R.id.editprice)).setText("79.80");
        click(apply.findViewById(R.id.btn));
        awaitToast("售后申请已提交");
        // The application the server stored for the user.
        JsonObject sent = CartArea.arr(user, "aftersales").get(0).getAsJsonObject();
        assertEquals(id + " 79.80 2", sent.get("order_id").getAsString() + " " + sent.get("refund").getAsString() + " "
                + sent.getAsJsonArray("images").size());

        comeBack(mainC);
        // The after-sales counter on the 我的 tab now shows the new application.
        await(() -> text(mine, R.id.ordernum5).equals("1"));
        click(mine.findViewById(R.id.order5));
        RecyclerView list = next(AfterSalseOrderActivity.class).get().findViewById(R.id.recycle);
        // Each row binds its texts after it appears, so the wait also needs at least three texts.
        await(() -> list.getChildCount() > 0 && texts(row(list, 0)).size() >= 3);
        assertEquals("[售后单号：" + sent.get("aftersales_id").getAsString() + ", 退款金额：¥79.80, 待审核]",
                texts(row(list, 0)).subList(0, 3).toString());
        click(row(list, 0));
        AfterSalesDetailActivity shown = next(AfterSalesDetailActivity.class).get();
        await(() -> text(shown, R.id.describe).equals("蓝莓有破损"));
        assertEquals("待审核 ¥79.80 未收货", text(shown, R.id.orderStatus) + " " + text(shown, R.id.price) + " " + text(shown, R.id.fahuoStatus));
        assertEquals("[云南高山蓝莓, 退货数量:2, 125g×2盒]", texts(row(shown.findViewById(R.id.recycle), 0)).toString());
        assertEquals(2, count(shown.findViewById(R.id.recycleimg)));
    }

    @Test
    public void afterSalesKeepsTheTypedQuantity() {
        shopper("13900100034");
        order(RECEIVED, null, 101, 2);
        AfterSalesActivity apply = applyFor(startOnMine("13900100034"));
        RecyclerView items = apply.findViewById(R.id.recycle);
        ((EditText) row(items, 0).findViewById(R.id.edit)).setText("1");
        click(row(items, 0));
        settle(300);
        assertEquals("1", text(row(items, 0), R.id.edit));
        ((EditText) apply.findViewById(R.id.edittext)).setText("只退一盒");
        click(apply.findViewById(R.id.btn));
        awaitToast("售后申请已提交");
        JsonObject sent = CartArea.arr(user, "aftersales").get(0).getAsJsonObject();
        // The server must receive the typed quantity, 1 rather than the ordered 2.
        assertEquals(1, sent.getAsJsonArray("items").get(0).getAsJsonObject().get("nums").getAsInt());
    }

    @Test
    public void afterSalesWithNoReasonIsRefused() {
        shopper("13900100007");
        order(RECEIVED, null, 101, 1);
        AfterSalesActivity apply = applyFor(startOnMine("13900100007"));
        click(row(apply.findViewById(R.id.recycle), 0));
        click(apply.findViewById(R.id.btn));
        awaitToast("请填写退款原因");
        // Without a reason nothing may reach the server.
        assertEquals(0, CartArea.arr(user, "aftersales").size());
    }

    @Test
    public void afterSalesWaitsForItsPhotosToUpload() throws IOException {
        shopper("13900100010");
        order(RECEIVED, null, 101, 1);
        View mine = startOnMine("13900100010");
        grantPhotos();
        AfterSalesActivity apply = applyFor(mine);
        click(row(apply.findViewById(R.id.recycle), 0));
        click(row(apply.findViewById(R.id.recycleImg), 0));
        ((EditText) apply.findViewById(R.id.edittext)).setText("蓝莓有破损");
        // Replies are held back so the photo uploads stay pending. release runs in finally so a
        // failure cannot leave the replies held.
        Runnable release = slowReplies();
        try {
            pickPhotos(apply, 2, false);
            // tapNow taps without letting queued work run, so the uploads are still unfinished at
            // the tap.
            tapNow(apply.findViewById(R.id.btn));
        } finally {
            release.run();
        }
        assertEquals("图片上传中，请稍候", toast());
        // Once the uploads finish, a second tap submits one application with both images.
        settle(500);
        click(apply.findViewById(R.id.btn));
        awaitToast("售后申请已提交");
        assertEquals(1, CartArea.arr(user, "aftersales").size());
        assertEquals(2, CartArea.arr(user, "aftersales").get(0).getAsJsonObject().getAsJsonArray("images").size());
    }

    @Test
    public void afterSalesSubmittedBeforeTheOrderArrivesDoesNothing() {
        shopper("13900100012");
        order(RECEIVED, null, 101, 1);
        click(startOnMine("13900100012").findViewById(R.id.allOrder));
        OrderDetailActivity detail = openFirst(next(OrderActivity.class).get(), 5);
        await(() -> text(detail, R.id.status).equals("已完成"));
        // On a received order this button is 申请售后, as applyFor checks.
        click(detail.findViewById(R.id.ordercancle));
        // Waits for the start request, so the after-sales screen can be built by hand while
        // replies are slowed.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Runnable release = slowReplies();
        try {
            // Submit is tapped before the slowed order data reaches the new screen.
            tapNow(Robolectric.buildActivity(AfterSalesActivity.class, shadowOf(app).getNextStartedActivity()).setup().get()
                    .findViewById(R.id.btn));
        } finally {
            release.run();
        }
        settleRequests();
        // A submit made before the order arrived must send nothing.
        assertEquals(0, CartArea.arr(user, "aftersales").size());
    }

    @Test
    public void moreThanTenAfterSalesLoadOnScrolling() {
        shopper("13900100011");
        String id = order(RECEIVED, null, 101, 1);
        String item = order(id).getAsJsonArray("items").get(0).getAsJsonObject().get("id").getAsString();
        // Twelve applications are made straight through the server, more than one page of ten.
        for (int i = 0; i < 12; i++) {
            post(user, "method", "order.addaftersales", "order_id", id, "reason", "破损", "refund", "1.00",
                    "items", "[{\"id\":" + item + ",\"nums\":1}]");
        }
        click(startOnMine("13900100011").findViewById(R.id.order5));
        AfterSalseOrderActivity screen = next(AfterSalseOrderActivity.class).get();
        RecyclerView list = screen.findViewById(R.id.recycle);
        // The first page shows ten.
        await(() -> count(list) == 10);
        // Loading more brings the remaining two.
        assertTrue(loadMore(screen.findViewById(R.id.smart)));
        assertEquals(12, count(list));
    }

    @Test
    public void evaluateEachItemWithStarsTextAndPhotos() throws IOException {
        shopper("13900100008");
        String id = order(RECEIVED, null, 101, 1, 1201, 1);
        View mine = startOnMine("13900100008");
        grantPhotos();
        click(mine.findViewById(R.id.allOrder));
        RecyclerView list = tab(next(OrderActivity.class).get(), 5, 1);
        View button = row(list, 0).findViewById(R.id.evaluation);
        assertEquals(View.VISIBLE, button.getVisibility());
        click(button);
        EvaluateActivity evaluate = next(EvaluateActivity.class).get();
        RecyclerView items = evaluate.findViewById(R.id.recycle);
        for (int i = 0; i < 2; i++) {
            // Each item row has its own image list; its first cell opens the album, and item i
            // gets i + 1 photos.
            click(row(row(items, i).findViewById(R.id.recycle), 0));
            pickPhotos(evaluate, i + 1);
        }
        String[] words = {"很新鲜", "茶香浓郁"};
        for (int i = 0; i < 2; i++) {
            ((RatingBar) row(items, i).findViewById(R.id.ratingbar)).setRating(5 - i);
            ((EditText) row(items, i).findViewById(R.id.edit)).setText(words[i]);
        }
        click(evaluate.findViewById(R.id.register_btn));
        awaitToast("评价成功");
        JsonObject o = order(id);
        JsonObject first = o.getAsJsonArray("items").get(0).getAsJsonObject().getAsJsonObject("comment");
        JsonObject second = o.getAsJsonArray("items").get(1).getAsJsonObject().getAsJsonObject("comment");
        assertEquals("5 很新鲜 1 | 4 茶香浓郁 2", first.get("score") + " " + first.get("content").getAsString() + " "
                + first.getAsJsonArray("images").size() + " | " + second.get("score") + " "
                + second.get("content").getAsString() + " " + second.getAsJsonArray("images").size());
        // The server marks the order as commented with is_comment set to 2.
        assertEquals(2, o.get("is_comment").getAsInt());
        comeBack(mainC);
        // The evaluated order leaves the received counter.
        await(() -> text(mine, R.id.ordernum4).equals("0"));
    }

    @Test
    public void evaluateTypedBeforeAddingPhotosKeepsTheText() throws IOException {
        shopper("13900100033");
        String id = order(RECEIVED, null, 101, 1);
        View mine = startOnMine("13900100033");
        grantPhotos();
        click(mine.findViewById(R.id.allOrder));
        click(row(tab(next(OrderActivity.class).get(), 5, 1), 0).findViewById(R.id.evaluation));
        EvaluateActivity evaluate = next(EvaluateActivity.class).get();
        RecyclerView items = evaluate.findViewById(R.id.recycle);
        ((RatingBar) row(items, 0).findViewById(R.id.ratingbar)).setRating(4);
        ((EditText) row(items, 0).findViewById(R.id.edit)).setText("很新鲜");
        click(row(row(items, 0).findViewById(R.id.recycle), 0));
        pickPhotos(evaluate, 1);
        // The text typed before the album opened must survive the photo pick.
        assertEquals("很新鲜", text(row(items, 0), R.id.edit));
        click(evaluate.findViewById(R.id.register_btn));
        awaitToast("评价成功");
        JsonObject c = order(id).getAsJsonArray("items").get(0).getAsJsonObject().getAsJsonObject("comment");
        assertEquals("4 很新鲜 1", c.get("score") + " " + c.get("content").getAsString() + " " + c.getAsJsonArray("images").size());
    }

    @Test
    public void invoicesOfTheOrdersAreListed() {
        shopper("13900100009");
        // Tax arrays are {type, title, code}. Type 3 carries a title and a code, type 2 only a
        // title, and null means type 1 with no invoice.
        String id = order(PAID, new String[]{"3", "杭州云帆科技有限公司", "91330106MA2H000001"}, 101, 1);
        order(UNPAID, new String[]{"2", "王五", ""}, 201, 1);
        order(PAID, null, 301, 1);
        View mine = startOnMine("13900100009");
        click(mine.findViewById(R.id.order2));
        // Among the paid orders, newest first, row 1 is the older one, `id`.
        click(row(tab(next(OrderActivity.class).get(), 3, 2), 1));
        OrderDetailActivity detail = next(OrderDetailActivity.class).get();
        await(() -> text(detail, R.id.orderId).equals(id));
        assertEquals("杭州云帆科技有限公司 91330106MA2H000001", text(detail, R.id.tv_taxname) + " " + text(detail, R.id.tv_taxcode));
        click(detail.findViewById(R.id.taxLine));
        RecyclerView list = next(InvoiceOrderActivity.class).get().findViewById(R.id.recycle);
        // Only the two orders with an invoice are listed.
        await(() -> count(list) == 2);
        // Newest first: the unpaid personal invoice, then the paid company one.
        assertEquals("[¥29.90, 订单未支付, 抬头：王五]", texts(row(list, 0)).toString());
        assertEquals("[¥39.90, 待开票, 抬头：杭州云帆科技有限公司, 税号：91330106MA2H000001]", texts(row(list, 1)).toString());
    }

    @Test
    public void invoicesPageOnToTheLastAndStop() {
        shopper("13900100011");
        // Twelve unpaid orders that all carry an invoice.
        for (int i = 0; i < 12; i++) order(UNPAID, new String[]{"2", "王五", ""}, 201, 1);
        View mine = startOnMine("13900100011");
        click(mine.findViewById(R.id.order1));
        // The unpaid tab shows its first page of ten orders.
        click(row(tab(next(OrderActivity.class).get(), 1, 10), 0));
        click(next(OrderDetailActivity.class).get().findViewById(R.id.taxLine));
        InvoiceOrderActivity invoices = next(InvoiceOrderActivity.class).get();
        RecyclerView list = invoices.findViewById(R.id.recycle);
        SmartRefreshLayout smart = invoices.findViewById(R.id.smart);
        await(() -> count(list) == 10);
        assertTrue(loadMore(smart));
        assertEquals(12, count(list));
        // Once all twelve are loaded, autoLoadMore must not start another page.
        assertFalse(smart.autoLoadMore());
    }

    /** A user with a default address and ¥10000 of balance, who orders through the stand-in. */
    private void shopper(String mobile) {
        // Sets the shared user field that every later helper posts as. The large balance lets
        // balance payments succeed, and ship(user) gives the address the detail screen shows.
        user = Accounts.addUser(server, mobile, "pw123456");
        user.addProperty("balance", "10000.00");
        ship(user);
    }

    /**
     * An order of products (id, nums pairs) made as the checkout makes it (cart.add, order.create
     * with tax {type, title, code} or none), then brought to a state: paid with the balance,
     * shipped by the stand-in, received, or cancelled.
     */
    private String order(int state, String[] tax, int... products) {
        StringBuilder ids = new StringBuilder();
        // products is read in pairs of product id and quantity, so it must have an even length; an
        // odd length reads past the end and throws.
        for (int i = 0; i < products.length; i += 2) {
            // Each cart.add answers a cart line id. The ids are joined with a trailing comma, such
            // as "12,13,".
            ids.append(post(user, "method", "cart.add", "product_id", "" + products[i], "nums", "" + products[i + 1]).get("data").getAsString()).append(',');
        }
        // With no tax array, tax type "1" is sent with an empty title and code.
        String id = post(user, "method", "order.create", "cart_ids", ids.toString(), "receipt_type", "1", "uship_id", "1",
                "tax_type", tax == null ? "1" : tax[0], "tax_name", tax == null ? "" : tax[1], "tax_code", tax == null ? "" : tax[2])
                .getAsJsonObject("data").get("order_id").getAsString();
        // A cancelled order is cancelled before any payment and then returned unpaid.
        if (state == CANCELLED) post(user, "method", "order.cancel", "order_ids", id);
        if (state == UNPAID || state == CANCELLED) return id;
        // Paid with the user's balance.
        post(user, "method", "user.pay", "payment_code", "balancepay", "payment_type", "1", "ids", id, "params", "{}");
        // SHIPPED and RECEIVED are both shipped through OrdersArea.ship.
        if (state >= SHIPPED) OrdersArea.ship(server, user, id);
        // Only RECEIVED is confirmed.
        if (state == RECEIVED) post(user, "method", "order.confirm", "order_id", id);
        return id;
    }

    private JsonObject order(String id) {
        // Scans the user's stored orders by order_id and throws AssertionError if none matches, so
        // a test fails with the id.
        for (int i = 0; i < CartArea.arr(user, "orders").size(); i++) {
            JsonObject o = CartArea.arr(user, "orders").get(i).getAsJsonObject();
            if (o.get("order_id").getAsString().equals(id)) return o;
        }
        throw new AssertionError("no order " + id);
    }

    /** Taps tab i of the orders screen and answers its list once it holds n orders. */
    private static RecyclerView tab(OrderActivity orders, int i, int n) {
        // The tab's title view may not hold the click listener itself, so the loop climbs its
        // parents until one does.
        View t = ((CommonTabLayout) orders.findViewById(R.id.tablayout)).getTitleView(i);
        while (!t.hasOnClickListeners()) t = (View) t.getParent();
        click(t);
        ViewPager pager = orders.findViewById(R.id.viewPager);
        // The list inside the fragment that the adapter gives for tab i.
        RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView().findViewById(R.id.recycle);
        // Waits until the list holds exactly n rows.
        await(() -> count(list) == n);
        return list;
    }

    /** The first order of tab i, opened. */
    private OrderDetailActivity openFirst(OrderActivity orders, int i) {
        click(row(tab(orders, i, 1), 0));
        return next(OrderDetailActivity.class).get();
    }

    /** 全部订单 → the received order → 申请售后. */
    private AfterSalesActivity applyFor(View mine) {
        click(mine.findViewById(R.id.allOrder));
        OrderDetailActivity detail = openFirst(next(OrderActivity.class).get(), 5);
        await(() -> text(detail, R.id.status).equals("已完成"));
        assertEquals("[评价]", buttons(detail));
        click(detail.findViewById(R.id.ordercancle));
        AfterSalesActivity apply = next(AfterSalesActivity.class).get();
        // Waits until the order's items have loaded into the form.
        await(() -> count(apply.findViewById(R.id.recycle)) > 0);
        return apply;
    }

    /** What the screens ask before opening the album. */
    private void grantPhotos() {
        shadowOf(app).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.CAMERA");
    }

    /** The album opened by a screen: the user picks n pictures there. */
    private void pickPhotos(Activity screen, int n) throws IOException {
        pickPhotos(screen, n, true);
    }

    /** The same; the pictures' uploads are let finish only if wait. */
    private void pickPhotos(Activity screen, int n, boolean wait) throws IOException {
        // The screen has started the picker. Building it gives its activity, and the next started
        // intent is the album the picker itself opened.
        PickActivity pick = next(PickActivity.class).get();
        Intent album = shadowOf(app).getNextStartedActivity();
        ClipData clip = null;
        for (int i = 0; i < n; i++) {
            // nanoTime keeps file names unique across calls. Each picture is a small 40×30 PNG.
            File f = new File(app.getCacheDir(), "photo" + System.nanoTime() + ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            if (clip == null) {
                // The first file creates the ClipData and later files are added to it, so n = 0
                // leaves clip null.
                clip = ClipData.newRawUri("", Uri.fromFile(f));
            } else {
                clip.addItem(new ClipData.Item(Uri.fromFile(f)));
            }
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        // The picked files go back to the picker as the album's result, and the picker's own
        // result is then passed to the screen.
        shadowOf(pick).receiveResult(album, Activity.RESULT_OK, picked);
        shadowOf(screen).receiveResult(pick.getIntent(), shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        // When wait is true, the settle lets the uploads finish before the test goes on.
        if (wait) settle(500);
    }

    /** The detail's 立即支付, 确认收货 and 评价 buttons that show. */
    private static String buttons(OrderDetailActivity detail) {
        List<String> out = new ArrayList<>();
        // Only visible buttons are kept, in a fixed order, e.g. "[立即支付]" for an unpaid order.
        for (int id : new int[]{R.id.pay, R.id.shouHuo, R.id.evaluation}) {
            if (detail.findViewById(id).getVisibility() == View.VISIBLE) out.add(text(detail, id));
        }
        return out.toString();
    }

    private static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < count(list); i++) {
            // Each row reads as the order number with its prefix removed, a space and the status,
            // e.g. "<id> 待付款".
            out.add(text(row(list, i), R.id.orderNums).replace("订单编号", "") + " " + text(row(list, i), R.id.orderStatus));
        }
        return out;
    }
}
