/*
 * End-to-end tests of the cart, address book, checkout and payment screens, each run against the
 * shop server that is shared by every test in the run. Each test starts on the 我的 tab with its own
 * mobile number, so carts, addresses, coupons and orders left by other tests on the shared server
 * stay apart. A test seeds data straight into the server, through CartArea, CouponsArea or the
 * user JSON, then drives the screens with taps. It checks both the shown texts and the JSON the
 * server kept. The private helpers at the end chain the common routes: cart to order form
 * (checkoutFromCart), order form to pay screen (toPayScreen), and pay-method choice (choose).
 */
package com.velrenia.hehemei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.hehemei.ui.activity.AddressMangerActivity;
import com.velrenia.hehemei.ui.activity.CartActivity;
import com.velrenia.hehemei.ui.activity.CreatOrderActivity;
import com.velrenia.hehemei.ui.activity.EditAddressActivity;
import com.velrenia.hehemei.ui.activity.GoodsDetailActivity;
import com.velrenia.hehemei.ui.activity.InvoiceActivity;
import com.velrenia.hehemei.ui.activity.OrderPayActivity;
import com.velrenia.hehemei.ui.activity.ResultActivity;
import com.velrenia.hehemei.ui.activity.SelectStoteActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import shopserver.CartArea;
import shopserver.CouponsArea;

/** Issue 9: the cart, addresses, checkout and payment, from the 我的 tab. */
public class CartTest extends ShopSteps {

    @Test
    public void cartListsSelectsChangesAndDeletes() {
        // The cart lines for items 101, 202 and 501 are added server-side before the cart opens,
        // so the cart's first load lists all three; a and c keep their line ids so line() can find
        // them later.
        View mine = startOnMine("13900090001");
        int a = CartArea.add(server, user, 101, 2, false);
        CartArea.add(server, user, 202, 1, false);
        int c = CartArea.add(server, user, 501, 3, false);
        click(mine.findViewById(R.id.mineCar));
        CartActivity cart = next(CartActivity.class).get();
        RecyclerView list = cart.findViewById(R.id.recycle);
        // The list fills from a reply, so the test waits for all three rows before reading them.
        await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("[云南高山蓝莓, 125g×2盒, ¥39.90, 2, 选择, 增加, 减少]", texts(row(list, 0)).toString());
        assertEquals("海南金钻凤梨", text(row(list, 1), R.id.name));
        // Nothing is ticked yet, so the total starts at zero.
        assertEquals("¥0.00", text(cart, R.id.price));

        // Ticking rows 0 and 1 gives 2 × ¥39.90 = ¥79.80 for the blueberries plus ¥52.90 for the
        // pineapple line, which is ¥132.70.
        click(row(list, 0));
        click(row(list, 1));
        await(() -> text(cart, R.id.price).equals("¥132.70"));
        // One more blueberry box makes 3 × ¥39.90 = ¥119.70, and with the pineapple that is
        // ¥172.60; the new count must reach both the row and the server's cart line.
        click(row(list, 0).findViewById(R.id.buyadd));
        await(() -> text(cart, R.id.price).equals("¥172.60"));
        assertEquals("3", text(row(list, 0), R.id.nums));
        assertEquals(3, line(a).get("nums").getAsInt());
        // Unticking the pineapple leaves only the three boxes, ¥119.70.
        click(row(list, 1));
        await(() -> text(cart, R.id.price).equals("¥119.70"));

        // Swapping the blueberries for row 2 leaves only item 501 ticked, 3 at ¥45.00 each, which
        // is ¥135.00; that is the only line the delete below should remove.
        click(row(list, 0));
        click(row(list, 2));
        await(() -> text(cart, R.id.price).equals("¥135.00"));
        // The third child of the title bar switches the cart to edit mode, where the bottom button
        // turns into 删除.
        click(((ViewGroup) cart.findViewById(R.id.titlebar)).getChildAt(2));
        assertEquals("删除", text(cart, R.id.btn));
        click(cart.findViewById(R.id.btn));
        // Deleting asks for confirmation first, so 确定 must be tapped in that dialog.
        tap(cart, "确定");
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("[云南高山蓝莓, 海南金钻凤梨]", names(list).toString());
        assertEquals(2, user.getAsJsonArray("cart").size());
        // line returns null when no cart line has that id, so this proves the server dropped line
        // c.
        assertNull(line(c));
        // The deleted line was the only ticked one, so the total falls back to zero.
        assertEquals("¥0.00", text(cart, R.id.price));
    }

    @Test
    public void cartRefusesMoreThanTheStock() {
        View mine = startOnMine("13900090002");
        // Item 1202 is put in the cart at 20, and the test expects adding one more to be refused
        // as over the stock.
        int a = CartArea.add(server, user, 1202, 20, false);
        click(mine.findViewById(R.id.mineCar));
        CartActivity cart = next(CartActivity.class).get();
        RecyclerView list = cart.findViewById(R.id.recycle);
        await(() -> list.getAdapter().getItemCount() == 1);
        // Both the row and the server's cart line must still read 20 once the 库存不足 toast has
        // shown.
        click(row(list, 0).findViewById(R.id.buyadd));
        awaitToast("库存不足");
        assertEquals("20", text(row(list, 0), R.id.nums));
        assertEquals(20, line(a).get("nums").getAsInt());
    }

    @Test
    public void addressesAddEditDefaultDelete() {
        View mine = startOnMine("13900090003");
        click(mine.findViewById(R.id.mineAddress));
        ActivityController<AddressMangerActivity> book = next(AddressMangerActivity.class);
        RecyclerView list = book.get().findViewById(R.id.recycle);
        // The region indexes pick wheel positions: {0, 0, 1} yields 浙江省 杭州市 余杭区 and {1, 1, 0}
        // yields 广东省 深圳市 南山区, as the assertions below show. Only the first address is saved as
        // default.
        saveAddress(book, "张三", "13800000001", new int[]{0, 0, 1}, "文一西路1号", true);
        saveAddress(book, "李四", "13800000002", new int[]{1, 1, 0}, "科技园1号", false);
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("[编辑, 张三, 13800000001, 浙江省 杭州市 余杭区]", texts(row(list, 0)).subList(0, 4).toString());
        // The default marker shows on the default address and is gone on the other.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.defult).getVisibility());
        assertEquals("广东省 深圳市 南山区", text(row(list, 1), R.id.ship));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.defult).getVisibility());

        click(row(list, 0).findViewById(R.id.bianji));
        EditAddressActivity edit = next(EditAddressActivity.class).get();
        // The edit form loads the address after it opens, so the name field is awaited before the
        // street is changed.
        await(() -> text(edit, R.id.edname).equals("张三"));
        ((EditText) edit.findViewById(R.id.edaddress)).setText("文一西路2号");
        click(edit.findViewById(R.id.btn));
        awaitToast("保存成功");
        // comeBack returns to the list, which must reload to show the change.
        comeBack(book);
        assertEquals("文一西路2号", ships().get(0).getAsJsonObject().get("address").getAsString());

        // Tapping the row itself, not its 编辑 button, also opens the edit form.
        click(row(list, 1));
        EditAddressActivity second = next(EditAddressActivity.class).get();
        await(() -> text(second, R.id.edname).equals("李四"));
        ((CheckBox) second.findViewById(R.id.check)).setChecked(true);
        click(second.findViewById(R.id.btn));
        awaitToast("保存成功");
        comeBack(book);
        // Making 李四 the default must move the marker off 张三's row, and the server must then hold
        // is_def 2 on the first address.
        await(() -> row(list, 1).findViewById(R.id.defult).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.defult).getVisibility());
        assertEquals(2, ships().get(0).getAsJsonObject().get("is_def").getAsInt());

        click(row(list, 0).findViewById(R.id.bianji));
        EditAddressActivity first = next(EditAddressActivity.class).get();
        await(() -> text(first, R.id.edname).equals("张三"));
        // The title bar's third child on the edit form deletes the address, after a 确定
        // confirmation.
        click(((ViewGroup) first.findViewById(R.id.titlebar)).getChildAt(2));
        tap(first, "确定");
        awaitToast("删除成功");
        comeBack(book);
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("李四", text(row(list, 0), R.id.name));
        assertEquals(1, ships().size());
    }

    @Test
    public void addressWithAWrongMobileIsRefused() {
        View mine = startOnMine("13900090004");
        click(mine.findViewById(R.id.mineAddress));
        // The list's bottom button opens an empty form for a new address.
        click(next(AddressMangerActivity.class).get().findViewById(R.id.btn));
        EditAddressActivity edit = next(EditAddressActivity.class).get();
        ((EditText) edit.findViewById(R.id.edname)).setText("张三");
        ((EditText) edit.findViewById(R.id.edmobile)).setText("1380000");
        // A 7-digit mobile must be refused; the toast is read straight after the tap, without
        // waiting for any reply, and no address may reach the server.
        click(edit.findViewById(R.id.btn));
        assertEquals("您输入的手机号有误", toast());
        assertEquals(0, ships().size());
    }

    @Test
    public void checkoutWithCouponInvoiceAndPoints() {
        View mine = startOnMine("13900090005");
        // The user starts with 5 points, a default address from ship, one ¥10.00 coupon, two 101
        // boxes and one 301 item.
        user.addProperty("point", 5);
        ship(user);
        CouponsArea.addCoupon(server, "13900090005", 1, "10.00", "购物", "2024-01-01", "2099-12-31");
        CartArea.add(server, user, 101, 2, false);
        CartArea.add(server, user, 301, 1, false);
        CreatOrderActivity order = checkoutFromCart(mine);
        RecyclerView items = order.findViewById(R.id.recycle);
        // Both the order lines and the point balance load from replies, so both are awaited
        // together.
        await(() -> items.getAdapter().getItemCount() == 2 && text(order, R.id.pointBalance).equals("当前可用佣金:5.0"));
        assertEquals("[王五, 13800000005, 浙江省 杭州市 西湖区文三路100号]", consignee(order));
        assertEquals("[云南高山蓝莓, 125g×2盒, x2, ¥39.90]", texts(row(items, 0)).toString());
        // 2 × ¥39.90 + ¥89.00 for item 301 gives the ¥168.80 goods total.
        assertEquals("¥168.80", text(order, R.id.totleamount));

        click(order.findViewById(R.id.coupon));
        Dialog coupons = ShadowDialog.getLatestDialog();
        RecyclerView couponList = coupons.findViewById(R.id.recycle);
        assertEquals("¥10.00", text(row(couponList, 0), R.id.money));
        // Using the ¥10.00 coupon brings the total to ¥158.80 before the dialog is closed with ok.
        click(row(couponList, 0).findViewById(R.id.usedNow));
        await(() -> text(order, R.id.totleamount).equals("¥158.80"));
        click(coupons.findViewById(R.id.ok));
        assertEquals("可使用", text(order, R.id.goodsCoupon));

        click(order.findViewById(R.id.invoiceLine));
        InvoiceActivity invoice = next(InvoiceActivity.class).get();
        // The second radio button takes the company title and tax code; saving is the title bar's
        // third child, and deliver hands the invoice screen's result back to the order form.
        click(invoice.findViewById(R.id.radopButton2));
        ((EditText) invoice.findViewById(R.id.names)).setText("杭州云帆科技有限公司");
        ((EditText) invoice.findViewById(R.id.nums)).setText("91330106MA2H000001");
        click(((ViewGroup) invoice.findViewById(R.id.titlebar)).getChildAt(2));
        deliver(order, invoice);
        assertEquals("杭州云帆科技有限公司", text(order, R.id.invoice));

        // Ticking the points line fills in all 5 available points.
        click(order.findViewById(R.id.checkLine));
        assertEquals("5.0", text(order, R.id.edpoint));
        // Submitting opens the pay screen for the new order: ¥168.80 − ¥10.00 − ¥5 in points =
        // ¥153.80.
        click(order.findViewById(R.id.btn));
        OrderPayActivity pay = next(OrderPayActivity.class).get();
        JsonObject o = orders().get(0).getAsJsonObject();
        assertEquals("￥153.80", text(pay, R.id.orderprice));
        assertEquals(o.get("order_id").getAsString(), text(pay, R.id.orderNums));
        // The stored order must carry each amount, its lines, the invoice fields and the consignee
        // as shown on the form.
        assertEquals("168.80 10.00 5 153.80", o.get("goods_amount").getAsString() + " " + o.get("coupon_pmt").getAsString()
                + " " + o.get("point").getAsInt() + " " + o.get("order_amount").getAsString());
        assertEquals("云南高山蓝莓 2,智利车厘子 1", itemsOf(o));
        assertEquals("3 杭州云帆科技有限公司 91330106MA2H000001", o.get("tax_type").getAsInt() + " "
                + o.get("tax_title").getAsString() + " " + o.get("tax_code").getAsString());
        assertEquals("王五 浙江省 杭州市 西湖区", o.get("ship_name").getAsString() + " " + o.get("ship_area_name").getAsString());
        // Placing the order empties the cart, spends every point and marks the coupon used.
        assertEquals(0, user.getAsJsonArray("cart").size());
        assertEquals(0, user.get("point").getAsInt());
        assertEquals(1, user.getAsJsonArray("coupons").get(0).getAsJsonObject().get("is_used").getAsInt());
    }

    @Test
    public void checkoutForPickupAtAChosenStore() {
        View mine = startOnMine("13900090006");
        // Two 保温杯 at ¥69.00 each give ¥138.00, and pickup adds nothing to that amount.
        CartArea.add(server, user, 801, 2, false);
        CreatOrderActivity order = checkoutFromCart(mine);
        await(() -> text(order, R.id.totleamount).equals("¥138.00"));
        // Choosing pickup (ziti) brings up the store line, which opens the store list.
        click(order.findViewById(R.id.ziti));
        click(order.findViewById(R.id.zitiAddressLine));
        SelectStoteActivity stores = next(SelectStoteActivity.class).get();
        RecyclerView list = stores.findViewById(R.id.recycle);
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("[西湖文三路自提点, 浙江省杭州市西湖区文三路100号, 选择]", texts(row(list, 0)).toString());
        // The second store is picked, and deliver brings it back to the order form.
        click(row(list, 1));
        deliver(order, stores);
        assertEquals("南山科技园自提点", text(order, R.id.zTname));
        assertEquals("广东省深圳市南山区科技园南路20号", text(order, R.id.zTaddress));
        ((EditText) order.findViewById(R.id.editname)).setText("赵六");
        ((EditText) order.findViewById(R.id.editmobile)).setText("13800000006");
        // The order must carry the chosen store and the pickup person typed on the form, with the
        // amount unchanged.
        click(order.findViewById(R.id.btn));
        next(OrderPayActivity.class);
        JsonObject o = orders().get(0).getAsJsonObject();
        assertEquals("南山科技园自提点 赵六 13800000006 138.00", o.getAsJsonObject("store").get("store_name").getAsString() + " "
                + o.get("ship_name").getAsString() + " " + o.get("ship_mobile").getAsString() + " " + o.get("order_amount").getAsString());
    }

    @Test
    public void buyNowFromTheDetailWithNoAddressIsRefused() {
        startOnMine("13900090007");
        // The first page of the main pager holds the goods list; its first row opens the blueberry
        // detail.
        ViewPager pager = mainC.get().findViewById(R.id.viewpage);
        pager.setCurrentItem(0);
        click(row(((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.recycleGoods), 0));
        GoodsDetailActivity detail = next(GoodsDetailActivity.class).get();
        await(() -> text(detail, R.id.goodsname).equals("云南高山蓝莓"));
        // buy opens the purchase choice and buybtn goes straight to the order form with one box,
        // skipping the cart.
        click(detail.findViewById(R.id.buy));
        click(detail.findViewById(R.id.buybtn));
        CreatOrderActivity order = next(CreatOrderActivity.class).get();
        await(() -> text(order, R.id.totleamount).equals("¥39.90"));
        // With no address on file the form shows addShip, and submitting must be refused without
        // creating an order.
        assertEquals(View.VISIBLE, order.findViewById(R.id.addShip).getVisibility());
        click(order.findViewById(R.id.btn));
        assertEquals("请选择收货地址", toast());
        assertEquals(0, orders().size());
    }

    @Test
    public void couponForOtherGoodsIsRefused() {
        View mine = startOnMine("13900090011");
        // The ¥20.00 coupon is expected not to apply to item 901, so using it is refused.
        CouponsArea.addCoupon(server, "13900090011", 1, "20.00", "购物", "2024-01-01", "2099-12-31");
        CartArea.add(server, user, 901, 1, false);
        CreatOrderActivity order = checkoutFromCart(mine);
        await(() -> text(order, R.id.totleamount).equals("¥35.00"));
        click(order.findViewById(R.id.coupon));
        Dialog coupons = ShadowDialog.getLatestDialog();
        click(row(coupons.findViewById(R.id.recycle), 0).findViewById(R.id.usedNow));
        awaitToast("该优惠券不适用于所选商品");
        // The row keeps its 使用 label, the total stays ¥35.00, and the server still holds the
        // coupon as unused.
        assertEquals("使用", text(row(coupons.findViewById(R.id.recycle), 0), R.id.usedNow));
        assertEquals("¥35.00", text(order, R.id.totleamount));
        assertEquals(0, CartArea.arr(user, "coupons").get(0).getAsJsonObject().get("is_used").getAsInt());
    }

    @Test
    public void couponsAreCappedByTheItemsAndRefreshedInTheDialog() {
        View mine = startOnMine("13900090032");
        ship(user);
        // Two coupons are given, ¥10.00 then ¥5.00, for a single ¥39.90 box.
        CouponsArea.addCoupon(server, "13900090032", 1, "10.00", "购物", "2024-01-01", "2099-12-31");
        CouponsArea.addCoupon(server, "13900090032", 1, "5.00", "购物", "2024-01-01", "2099-12-31");
        CartArea.add(server, user, 101, 1, false);
        CreatOrderActivity order = checkoutFromCart(mine);
        await(() -> text(order, R.id.totleamount).equals("¥39.90"));
        click(order.findViewById(R.id.coupon));
        Dialog coupons = ShadowDialog.getLatestDialog();
        RecyclerView list = coupons.findViewById(R.id.recycle);
        click(row(list, 0).findViewById(R.id.usedNow));
        // The first row's coupon takes ¥5.00 off, so that row holds the ¥5.00 coupon.
        await(() -> text(order, R.id.totleamount).equals("¥34.90"));
        // One item takes one coupon, so a second is not chosen.
        click(row(list, 1).findViewById(R.id.usedNow));
        // settle runs the app for a while, so a late change from the second tap would show before
        // the check.
        settle(300);
        assertEquals("已选择 使用 ¥34.90", text(row(list, 0), R.id.usedNow) + " " + text(row(list, 1), R.id.usedNow) + " "
                + text(order, R.id.totleamount));

        // A coupon given while the dialog is open shows when the list is pulled down.
        CouponsArea.addCoupon(server, "13900090032", 1, "20.00", "购物", "2024-01-01", "2099-12-31");
        ((SmartRefreshLayout) coupons.findViewById(R.id.smart)).autoRefresh();
        // The pull-down refresh runs its own request and animation, so real time is let pass
        // before reading. The new ¥20.00 coupon is expected first, followed by ¥5.00 and ¥10.00 as
        // before.
        settle(1500);
        assertEquals("¥20.00 ¥5.00 ¥10.00", text(row(list, 0), R.id.money) + " " + text(row(list, 1), R.id.money) + " "
                + text(row(list, 2), R.id.money));
    }

    @Test
    public void pickupWithNoStoreChosenIsRefused() {
        View mine = startOnMine("13900090013");
        CartArea.add(server, user, 801, 1, false);
        CreatOrderActivity order = checkoutFromCart(mine);
        // One 保温杯 at ¥69.00.
        await(() -> text(order, R.id.totleamount).equals("¥69.00"));
        click(order.findViewById(R.id.ziti));
        ((EditText) order.findViewById(R.id.editname)).setText("赵六");
        ((EditText) order.findViewById(R.id.editmobile)).setText("13800000006");
        // Pickup with a name and mobile but no store is refused with the same toast as a missing
        // address, and no order is made.
        click(order.findViewById(R.id.btn));
        assertEquals("请选择收货地址", toast());
        assertEquals(0, orders().size());
    }

    @Test
    public void payWithTheBalance() {
        // toPayScreen leaves a ¥69.00 unpaid order. The balance is set on the user JSON before
        // paying, so the server reads it when the payment is made.
        ActivityController<OrderPayActivity> pay = toPayScreen("13900090008");
        user.addProperty("balance", "200.00");
        choose(pay.get(), "余额支付");
        tap(pay.get(), "确定");
        ResultActivity result = next(ResultActivity.class).get();
        assertEquals("[￥69.00, 查看详情, 完成]", texts(result.findViewById(R.id.price).getRootView()).subList(1, 4).toString());
        // ¥200.00 − ¥69.00 leaves ¥131.00, and pay_status 2 is what a paid order is expected to
        // hold.
        assertEquals("131.00", user.get("balance").getAsString());
        assertEquals(2, orders().get(0).getAsJsonObject().get("pay_status").getAsInt());
    }

    @Test
    public void payWithTooLittleBalanceLeavesTheOrderUnpaid() {
        ActivityController<OrderPayActivity> pay = toPayScreen("13900090009");
        user.addProperty("balance", "1.00");
        choose(pay.get(), "余额支付");
        tap(pay.get(), "确定");
        // With ¥1.00 no screen may open, the balance must stay and the order keeps pay_status 1.
        awaitToast("余额不足，请先充值");
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("1.00", user.get("balance").getAsString());
        assertEquals(1, orders().get(0).getAsJsonObject().get("pay_status").getAsInt());
    }

    @Test
    public void alipayWechatAndSandpayCantPayHere() {
        ActivityController<OrderPayActivity> pay = toPayScreen("13900090010");
        choose(pay.get(), "支付宝支付");
        tap(pay.get(), "确定");
        awaitToast("支付宝支付暂不可用，订单未支付");
        // For WeChat the failure toast is expected right after 确认支付, with no 确定 dialog to tap.
        choose(pay.get(), "微信支付");
        awaitToast("支付失败");
        choose(pay.get(), "杉德支付");
        tap(pay.get(), "确定");
        awaitToast("收银台暂不可用，订单未支付");
        comeBack(pay);
        // Time is let pass after going back, so any late screen start would show up before the
        // check.
        settle(1000);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(1, orders().get(0).getAsJsonObject().get("pay_status").getAsInt());
        // Only two payment records are expected, the WeChat one first, each with status 1.
        JsonArray bills = user.getAsJsonArray("payments");
        assertEquals("wechatpay 1,shanali 1", bills.get(0).getAsJsonObject().get("payment_code").getAsString() + " "
                + bills.get(0).getAsJsonObject().get("status").getAsInt() + "," + bills.get(1).getAsJsonObject().get("payment_code").getAsString()
                + " " + bills.get(1).getAsJsonObject().get("status").getAsInt());
    }

    /** 我的 → 购物车 → 全选 → 结算. */
    private CreatOrderActivity checkoutFromCart(View mine) {
        // The cart must have rows before checkline can tick them all.
        click(mine.findViewById(R.id.mineCar));
        CartActivity cart = next(CartActivity.class).get();
        await(() -> ((RecyclerView) cart.findViewById(R.id.recycle)).getAdapter().getItemCount() > 0);
        click(cart.findViewById(R.id.checkline));
        // Waiting for a non-zero total makes sure the selection reached the screen before 结算 is
        // tapped.
        await(() -> !text(cart, R.id.price).equals("¥0.00"));
        click(cart.findViewById(R.id.btn));
        return next(CreatOrderActivity.class).get();
    }

    /** A user with a default address orders one 保温杯 (¥69.00) and is on the pay screen. */
    private ActivityController<OrderPayActivity> toPayScreen(String mobile) {
        // ship gives the user a default address, so the order form fills the consignee (王五)
        // without a visit to the address book.
        View mine = startOnMine(mobile);
        ship(user);
        CartArea.add(server, user, 801, 1, false);
        CreatOrderActivity order = checkoutFromCart(mine);
        await(() -> text(order, R.id.consigneeName).equals("王五") && text(order, R.id.totleamount).equals("¥69.00"));
        click(order.findViewById(R.id.btn));
        ActivityController<OrderPayActivity> pay = next(OrderPayActivity.class);
        // The pay screen lists its methods from a reply; four are expected before any is chosen.
        await(() -> ((RecyclerView) pay.get().findViewById(R.id.recycle)).getAdapter().getItemCount() == 4);
        return pay;
    }

    /** Ticks a payment method and taps 确认支付. */
    private static void choose(OrderPayActivity pay, String name) {
        // Every row whose name matches is ticked; with no match nothing is ticked, and 确认支付 is
        // still tapped.
        RecyclerView list = pay.findViewById(R.id.recycle);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (text(row(list, i), R.id.name).equals(name)) click(row(list, i));
        }
        click(pay.findViewById(R.id.btn));
    }

    private static String consignee(CreatOrderActivity order) {
        // Reads the consignee block as "[name, phone, address]" so one assertion covers all three.
        return "[" + text(order, R.id.consigneeName) + ", " + text(order, R.id.consigneePhone) + ", "
                + text(order, R.id.consigneeAddress) + "]";
    }

    /** 新增收货地址 on the list, filled in and saved; the region is picked on the picker's wheels. */
    private void saveAddress(ActivityController<AddressMangerActivity> book, String name, String mobile, int[] region,
                             String address, boolean def) {
        // The list's bottom button opens a blank edit form for a new address.
        click(book.get().findViewById(R.id.btn));
        EditAddressActivity edit = next(EditAddressActivity.class).get();
        // The condition already holds, so this only idles the main looper once and lets the new
        // form finish its start-up.
        await(() -> true);
        ((EditText) edit.findViewById(R.id.edname)).setText(name);
        ((EditText) edit.findViewById(R.id.edmobile)).setText(mobile);
        click(edit.findViewById(R.id.addressSelect));
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker's content view holds the wheels in its third child: province, city and
        // district, in that order.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        wheels = (ViewGroup) wheels.getChildAt(2);
        assertEquals("[浙江省, 广东省]", java.util.Arrays.toString(((NumberPicker) wheels.getChildAt(0)).getDisplayedValues()));
        for (int i = 0; i < 3; i++) {
            NumberPicker wheel = (NumberPicker) wheels.getChildAt(i);
            // Setting a wheel's value does not notify its change listener, so the listener is
            // called by hand with the old and new values to update the wheels below it.
            int old = wheel.getValue();
            wheel.setValue(region[i]);
            NumberPicker.OnValueChangeListener l = shadowOf(wheel).getOnValueChangeListener();
            if (l != null) l.onValueChange(wheel, old, region[i]);
        }
        // 确定 closes the region picker, and only then are the street and default box filled in.
        tap(edit, "确定");
        ((EditText) edit.findViewById(R.id.edaddress)).setText(address);
        ((CheckBox) edit.findViewById(R.id.check)).setChecked(def);
        click(edit.findViewById(R.id.btn));
        awaitToast("保存成功");
        // A saved form finishes itself, and comeBack returns to the list.
        assertTrue(edit.isFinishing());
        comeBack(book);
    }

    private static java.util.List<String> names(RecyclerView list) {
        java.util.List<String> out = new java.util.ArrayList<>();
        // Reads the name field of every row, in list order.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) out.add(text(row(list, i), R.id.name));
        return out;
    }

    private static String itemsOf(JsonObject order) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < order.getAsJsonArray("items").size(); i++) {
            JsonObject item = order.getAsJsonArray("items").get(i).getAsJsonObject();
            // Joins each order line as "name count", comma-separated: two blueberries and one
            // cherry give "云南高山蓝莓 2,智利车厘子 1".
            b.append(i > 0 ? "," : "").append(item.get("name").getAsString()).append(' ').append(item.get("nums").getAsInt());
        }
        return b.toString();
    }

    private JsonObject line(int id) {
        // Scans the server's cart lines by their id, as returned by CartArea.add.
        for (int i = 0; i < user.getAsJsonArray("cart").size(); i++) {
            JsonObject l = user.getAsJsonArray("cart").get(i).getAsJsonObject();
            if (l.get("id").getAsInt() == id) return l;
        }
        // Null when no line has that id, which is how a deleted line is detected.
        return null;
    }

    private JsonArray ships() {
        return CartArea.arr(user, "ships");
    }

    private JsonArray orders() {
        return CartArea.arr(user, "orders");
    }
}
