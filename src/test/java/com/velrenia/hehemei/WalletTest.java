/*
 * Drives the wallet screens end to end under Robolectric against the shop server that ShopSteps
 * provides. Each test creates a user through Accounts, seeds money, points or records with
 * WalletArea, and opens screens, mostly via fromMine, then follows each started activity with
 * next. Assertions read both what the screens show and the user's JsonObject on the server. Both
 * the app's requests and direct WalletArea calls change that object, so it is the shared state
 * every check goes back to. The helpers at the bottom wrap repeated gestures and the lifecycle
 * steps (back, returnResult) that must run whenever a started screen finishes.
 */
package com.velrenia.hehemei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.ui.PickActivity;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.ui.activity.AddbankActivity;
import com.velrenia.hehemei.ui.activity.BalanceActivity;
import com.velrenia.hehemei.ui.activity.BankActivity;
import com.velrenia.hehemei.ui.activity.BanlanceOrderActivity;
import com.velrenia.hehemei.ui.activity.IntegralActivity;
import com.velrenia.hehemei.ui.activity.MainActivity;
import com.velrenia.hehemei.ui.activity.MyCardActivity;
import com.velrenia.hehemei.ui.activity.OrderPayActivity;
import com.velrenia.hehemei.ui.activity.RechargeActivity;
import com.velrenia.hehemei.ui.activity.WaitincomeActivity;
import com.velrenia.hehemei.ui.activity.WithDrawActivity;
import com.velrenia.hehemei.ui.activity.WithDrawIntegralActivity;
import com.velrenia.hehemei.ui.activity.WithdrawMobileActivity;
import com.velrenia.hehemei.ui.activity.WithdrawOrderActivity;
import com.velrenia.hehemei.ui.activity.WithdrawStatusActivity;
import com.velrenia.hehemei.ui.activity.WithdrawidCardActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import shopserver.Accounts;
import shopserver.ShopServer;
import shopserver.WalletArea;

/** Issue 11, the wallet: balance and its records, recharge, bank cards, identity, withdrawals, points. */
public class WalletTest extends ShopSteps {
    /**
     * The positive button of DialogX dialogs. confirm waits for it, and
     * withdrawalNeedsANumberAndTheFeeRate checks that it never appears.
     */
    private static final int DIALOG_OK = com.kongzue.dialogx.R.id.btn_selectPositive;

    @Test
    public void balanceRecordsByTypeAndWaitingIncome() {
        JsonObject u = user("13911000001");
        WalletArea.balance(u, WalletArea.ADJUST, new BigDecimal("200"), "平台调整");
        WalletArea.balance(u, WalletArea.SPEND, new BigDecimal("-30"), "购买商品");
        WalletArea.balance(u, WalletArea.REFUND, new BigDecimal("10"), "订单退款");
        WalletArea.waitingIncome(u, "直推奖励", "用户0002", "202406010001", "399.00", "V1", "39.90");
        WalletArea.waitingIncome(u, "团队奖励", "用户0003", "202406010002", "199.00", "V2", "9.95");
        BalanceActivity balance = fromMine(R.id.mineBalance, BalanceActivity.class).get();
        // 200 − 30 + 10 = 180, shown with a currency sign and two decimals. The two waiting-income
        // entries don't add to it.
        await(() -> text(balance, R.id.balance).equals("¥180.00"));

        click(balance.findViewById(R.id.detailed));
        BanlanceOrderActivity detail = next(BanlanceOrderActivity.class).get();
        RecyclerView records = detail.findViewById(R.id.recycle);
        await(() -> count(records) == 3);
        // Records come newest first: the refund, seeded last, is on top. Each amount carries its
        // sign and two decimals.
        assertEquals(List.of("订单退款", "+10.00", "购买商品", "-30.00", "平台调整", "+200.00"), rows(records, R.id.name, R.id.nums));
        click(detail.findViewById(R.id.tvscreen));
        choose(1); // 消费
        await(() -> text(detail, R.id.tvscreen).equals("消费"));
        // With the spending filter only the SPEND record is left.
        await(() -> rows(records, R.id.name).equals(List.of("购买商品")));

        click(balance.findViewById(R.id.incomeDetailed));
        RecyclerView income = next(WaitincomeActivity.class).get().findViewById(R.id.recycle);
        await(() -> count(income) == 2);
        // Waiting income is also newest first, and the price column shows the last value passed to
        // waitingIncome.
        assertEquals(List.of("团队奖励", "¥9.95", "直推奖励", "¥39.90"), rows(income, R.id.name, R.id.price));
        // texts reads every text under the list, so it finds the nickname line that rows, limited
        // to name and price, leaves out.
        assertTrue(texts(income).contains("用户昵称：用户0002"));
    }

    @Test
    public void rechargeStaysUnpaid() {
        JsonObject u = user("13911000002");
        WalletArea.balance(u, WalletArea.ADJUST, new BigDecimal("20"), "平台调整");
        BalanceActivity balance = fromMine(R.id.mineBalance, BalanceActivity.class).get();
        click(balance.findViewById(R.id.recharge));
        RechargeActivity recharge = next(RechargeActivity.class).get();
        // The recharge screen loads the current balance on its own.
        await(() -> text(recharge, R.id.balance).equals("¥20.00"));
        ((EditText) recharge.findViewById(R.id.edit)).setText("50");
        click(recharge.findViewById(R.id.btn));

        OrderPayActivity pay = next(OrderPayActivity.class).get();
        RecyclerView types = pay.findViewById(R.id.recycle);
        await(() -> count(types) == 3);
        // The pay screen shows the amount with a full-width yuan sign and no decimals, unlike the
        // balance screens.
        assertEquals("￥50", text(pay, R.id.orderprice));
        assertEquals(List.of("支付宝支付", "微信支付", "杉德支付"), rows(types, R.id.name));
        // Row 1 is WeChat Pay, which fails right away with a toast and no dialog.
        click(row(types, 1));
        click(pay.findViewById(R.id.btn));
        await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // Alipay is not offered by the stand-in for a recharge.
        click(row(types, 0));
        click(pay.findViewById(R.id.btn));
        confirm(pay);
        await(() -> "该支付方式暂不可用".equals(ShadowToast.getTextOfLatestToast()));

        // Both failed attempts leave the screen open, a single recharge record of 50 still unpaid
        // (pay_status 0), and the balance untouched at 20.00.
        assertFalse(pay.isFinishing());
        assertEquals(1, u.getAsJsonArray("recharges").size());
        assertEquals("50", item(u, "recharges", 0).get("money").getAsString());
        assertEquals(0, item(u, "recharges", 0).get("pay_status").getAsInt());
        assertEquals("20.00", u.get("balance").getAsString());
    }

    @Test
    public void bankCardsDefaultRemoveAndPickForWithdrawal() {
        JsonObject u = verifiedUser("13911000003");
        WalletArea.balance(u, WalletArea.ADJUST, new BigDecimal("100"), "平台调整");
        ActivityController<BalanceActivity> balance = fromMine(R.id.mineBalance, BalanceActivity.class);
        click(balance.get().findViewById(R.id.bank));
        ActivityController<BankActivity> cards = next(BankActivity.class);
        // Districts 0 and 1 of Hangzhou end up as area ids 330106 and 330110 on the saved cards,
        // as checked just below.
        addCard(cards, "6222020200112233445", "张三", "杭州文三路支行", true, 0);
        addCard(cards, "6225880211223344", "张三", "杭州余杭支行", false, 1);
        RecyclerView list = cards.get().findViewById(R.id.recycle);
        await(() -> count(list) == 2);
        // Bank names come from the lookup on the typed number, not from anything the test types.
        assertEquals(List.of("中国工商银行", "6222020200112233445", "招商银行", "6225880211223344"), rows(list, R.id.bankName, R.id.cardNums));
        assertEquals(330106, item(u, "cards", 0).get("area_id").getAsInt());
        assertEquals(330110, item(u, "cards", 1).get("area_id").getAsInt());
        assertEquals(List.of(true, false), defaults(list));

        // Ticking the second card's box moves the default. The first one is unticked, so only one
        // card is ever default.
        click(row(list, 1).findViewById(R.id.defult));
        await(() -> defaults(list).equals(List.of(false, true)));
        assertEquals(1, item(u, "cards", 1).get("is_default").getAsInt());

        // The withdrawal starts with the default card; the other one is picked from the list.
        cards.get().finish();
        // back asserts isFinishing, which is why the list is finished first.
        back(cards, balance);
        click(balance.get().findViewById(R.id.withDarw));
        ActivityController<WithDrawActivity> withdraw = next(WithDrawActivity.class);
        // The bank label is the bank name plus the first four digits of the number, here the new
        // default card.
        await(() -> text(withdraw.get(), R.id.bank).equals("招商银行 6225"));
        click(withdraw.get().findViewById(R.id.bankselect));
        ActivityController<BankActivity> pick = next(BankActivity.class);
        RecyclerView pickList = pick.get().findViewById(R.id.recycle);
        await(() -> count(pickList) == 2);
        click(row(pickList, 0));
        // returnResult passes the picked card back to WithDrawActivity before the picker goes.
        returnResult(pick, withdraw);
        assertEquals("中国工商银行 6222", text(withdraw.get(), R.id.bank));
        cash(withdraw, "20");
        // The cash record carries the picked card, not the default one.
        assertEquals("6222020200112233445", item(u, "cash", 0).get("card_number").getAsString());

        back(withdraw, balance);
        click(balance.get().findViewById(R.id.bank));
        BankActivity again = next(BankActivity.class).get();
        RecyclerView shown = again.findViewById(R.id.recycle);
        await(() -> count(shown) == 2);
        // Row 0 is the ICBC card; it is only deleted after the DialogX confirmation.
        click(row(shown, 0).findViewById(R.id.del));
        confirm(again);
        await(() -> count(shown) == 1);
        assertEquals(List.of("招商银行"), rows(shown, R.id.bankName));
        assertEquals(1, u.getAsJsonArray("cards").size());
    }

    @Test
    public void malformedCardNumberOrMissingNameGetsTheCodesMessage() {
        JsonObject u = user("13911000004");
        AddbankActivity add = Robolectric.buildActivity(AddbankActivity.class, new Intent(app, AddbankActivity.class)).setup().get();
        settle(300);
        // An 11-digit number matches no bank, so the bank name stays empty.
        typeCardNumber(add, "62220202001");
        settle(300);
        assertEquals("", text(add, R.id.bankName));
        ((EditText) add.findViewById(R.id.userName)).setText("李四");
        pickRegion(add, 0);
        ((EditText) add.findViewById(R.id.bankAddressName)).setText("西湖支行");
        click(add.findViewById(R.id.btn));
        // Saving with no bank name gives the same generic message as a missing holder name below.
        assertEquals("您输入的有误", ShadowToast.getTextOfLatestToast());

        typeCardNumber(add, "6217000011112222");
        await(() -> text(add, R.id.bankName).equals("中国建设银行"));
        ((EditText) add.findViewById(R.id.userName)).setText("");
        // Resetting makes sure the next assertion sees a new toast, not the one from the first
        // attempt.
        ShadowToast.reset();
        click(add.findViewById(R.id.btn));
        assertEquals("您输入的有误", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // Neither attempt saved a card: the list is either absent or empty.
        assertFalse(u.has("cards") && u.getAsJsonArray("cards").size() > 0);
    }

    @Test
    public void regionWithoutCitiesCanBePicked() {
        user("13911000009");
        com.google.gson.JsonArray regions = server.seedList("regions");
        // A province with an empty children array, appended to the server's shared seed list.
        regions.add(ShopServer.obj("value", 710000, "label", "台湾省", "children", new com.google.gson.JsonArray()));
        try {
            AddbankActivity add = Robolectric.buildActivity(AddbankActivity.class, new Intent(app, AddbankActivity.class)).setup().get();
            settle(300);
            click(add.findViewById(R.id.addressSelect));
            Dialog picker = ShadowDialog.getLatestDialog();
            List<NumberPicker> wheels = new ArrayList<>();
            find(picker.getWindow().getDecorView(), NumberPicker.class, wheels);
            // NumberPicker.setValue doesn't fire the value-change listener, so the listener is
            // called by hand to let the other wheels follow the province.
            wheels.get(0).setValue(2);
            shadowOf(wheels.get(0)).getOnValueChangeListener().onValueChange(wheels.get(0), 0, 2);
            List<TextView> labels = new ArrayList<>();
            find(picker.getWindow().getDecorView(), TextView.class, labels);
            click(labels.stream().filter(t -> t.getText().toString().equals("确定")).findFirst().get());
            // The label pads its parts with spaces, hence the trim.
            assertEquals("台湾省", text(add, R.id.bankAddress).trim());
        } finally {
            // The seed list outlives this test, so the added province is always removed, even when
            // the test fails.
            regions.remove(regions.size() - 1);
        }
    }

    @Test
    public void withdrawalLeadsToMobileCheckIdFormAndStatus() throws Exception {
        String mobile = "13911000005";
        JsonObject u = user(mobile);
        // Granting these up front keeps permission requests from interrupting the photo picks
        // below.
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ActivityController<BalanceActivity> balance = fromMine(R.id.mineBalance, BalanceActivity.class);
        // This user has no personal record, so the withdraw button starts with the mobile check.
        click(balance.get().findViewById(R.id.withDarw));
        WithdrawMobileActivity check = next(WithdrawMobileActivity.class).get();
        ((EditText) check.findViewById(R.id.edmobile)).setText(mobile);
        click(check.findViewById(R.id.tvcode));
        await(() -> server.smsCode(mobile) != null);
        String code = server.smsCode(mobile);
        ((EditText) check.findViewById(R.id.edcode)).setText(code.equals("111111") ? "222222" : "111111");
        click(check.findViewById(R.id.btn));
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) check.findViewById(R.id.edcode)).setText(code);
        click(check.findViewById(R.id.btn));
        await(check::isFinishing);

        ActivityController<WithdrawidCardActivity> id = next(WithdrawidCardActivity.class);
        click(id.get().findViewById(R.id.btn));
        // With no photos chosen, the form names the portrait side first.
        assertEquals("请上传人像面", ShadowToast.getTextOfLatestToast());
        pickPhoto(id, R.id.cardz);
        pickPhoto(id, R.id.cardf);
        pickPhoto(id, R.id.cardadd);
        click(id.get().findViewById(R.id.btn));
        confirm(id.get());
        await(() -> id.get().isFinishing());
        JsonObject personal = u.getAsJsonObject("personal");
        // Submitting sets status 1. verifiedUser's status 2 is what leads straight to
        // WithDrawActivity.
        assertEquals(1, personal.get("status").getAsInt());
        assertEquals(mobile, personal.get("mobile").getAsString());

        back(id, balance);
        click(balance.get().findViewById(R.id.withDarw));
        // While the status is 1, the withdraw button opens the status screen instead of the form.
        assertTrue(texts(next(WithdrawStatusActivity.class).get().getWindow().getDecorView())
                .contains("资料已提交，请等待工作人员审核"));
        WalletArea.review(u, true);
        click(balance.get().findViewById(R.id.withDarw));
        // After approval the same button opens WithDrawActivity; next fails if it doesn't.
        next(WithDrawActivity.class);
    }

    @Test
    public void withdrawToDefaultCardIsRecordedAndListed() {
        JsonObject u = verifiedUser("13911000006");
        WalletArea.balance(u, WalletArea.ADJUST, new BigDecimal("100"), "平台调整");
        ActivityController<BalanceActivity> balance = fromMine(R.id.mineBalance, BalanceActivity.class);
        click(balance.get().findViewById(R.id.bank));
        ActivityController<BankActivity> cards = next(BankActivity.class);
        addCard(cards, "6222020200112233445", "王五", "南山支行", true, 0);
        cards.get().finish();
        back(cards, balance);

        click(balance.get().findViewById(R.id.withDarw));
        ActivityController<WithDrawActivity> withdraw = next(WithDrawActivity.class);
        await(() -> text(withdraw.get(), R.id.balance).equals("¥100.00") && text(withdraw.get(), R.id.bank).equals("中国工商银行 6222"));
        // The minimum and the fee rate come from the settings request, which this test lets
        // succeed.
        await(() -> text(withdraw.get(), R.id.low).equals("最低提现金额10.0元（收取2%服务费）"));
        // 30 × 2% = 0.60 fee, so 29.40 arrives, while the full 30 leaves the balance (100 → 70).
        assertTrue(cash(withdraw, "30").contains("此次提现费率是2%，提现到账金额29.40元,余额扣除30元"));
        assertEquals("70.00", u.get("balance").getAsString());
        assertEquals("30.00", item(u, "cash", 0).get("money").getAsString());

        back(withdraw, balance);
        await(() -> text(balance.get(), R.id.balance).equals("¥70.00"));
        click(balance.get().findViewById(R.id.withDrawOrder));
        WithdrawOrderActivity orders = next(WithdrawOrderActivity.class).get();
        RecyclerView list = orders.findViewById(R.id.recycle);
        await(() -> count(list) == 1);
        // A new withdrawal is pending review.
        assertEquals(List.of("待审核", "6222020200112233445", "30.00"), rows(list, R.id.status, R.id.card, R.id.money));
        click(orders.findViewById(R.id.tvscreen));
        choose(2); // 提现成功
        await(() -> text(orders, R.id.tvscreen).equals("提现成功"));
        // Filtering to successful withdrawals empties the list, since the only record is still
        // pending.
        await(() -> rows(list, R.id.status).isEmpty());
    }

    @Test
    public void withdrawalBeyondTheBalanceIsRefused() {
        JsonObject u = verifiedUser("13911000007");
        WalletArea.balance(u, WalletArea.ADJUST, new BigDecimal("50"), "平台调整");
        ActivityController<BankActivity> cards = Robolectric.buildActivity(BankActivity.class, new Intent(app, BankActivity.class)).setup();
        addCard(cards, "6225880211223344", "赵六", "福田支行", true, 0);
        WithDrawActivity withdraw = Robolectric.buildActivity(WithDrawActivity.class, new Intent(app, WithDrawActivity.class)).setup().get();
        await(() -> text(withdraw, R.id.balance).equals("¥50.00") && !text(withdraw, R.id.bank).isEmpty());
        EditText amount = withdraw.findViewById(R.id.edit);
        amount.setText("80");
        // 80 exceeds the 50 shown, so the screen flags it and disables the button without asking
        // the server.
        assertEquals(View.VISIBLE, withdraw.findViewById(R.id.overstep).getVisibility());
        assertFalse(withdraw.findViewById(R.id.btn).isEnabled());

        // Paid for an order meanwhile: the screen still shows 50, the stand-in holds 10.
        WalletArea.balance(u, WalletArea.SPEND, new BigDecimal("-40"), "购买商品");
        amount.setText("30");
        assertTrue(withdraw.findViewById(R.id.btn).isEnabled());
        click(withdraw.findViewById(R.id.btn));
        confirm(withdraw);
        // 30 passes the screen's check against 50 but is refused after confirming, because the
        // server holds only 10.
        await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        amount.setText("5");
        click(withdraw.findViewById(R.id.btn));
        confirm(withdraw);
        // 5 also enables the button and is only refused after confirming, with the minimum in the
        // message.
        await(() -> "最低提现金额10元".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(withdraw.isFinishing());
        // Neither refusal deducted anything or wrote a cash record.
        assertEquals("10.00", u.get("balance").getAsString());
        assertFalse(u.has("cash"));
    }

    @Test
    public void withdrawalNeedsANumberAndTheFeeRate() {
        JsonObject u = user("13911000009");
        WalletArea.balance(u, WalletArea.ADJUST, new BigDecimal("50"), "平台调整");
        WalletArea.points(u, WalletArea.ADJUST, new BigDecimal("50"), "平台调整");
        // The settings request fails, so neither screen ever learns its fee rate.
        networkFails(HttpUrls.SETTING);
        // Both withdrawal screens share the edit and btn ids and the same button rules.
        for (Class<? extends Activity> cls : List.of(WithDrawActivity.class, WithDrawIntegralActivity.class)) {
            Activity w = Robolectric.buildActivity(cls, new Intent(app, cls)).setup().get();
            settleRequests();
            EditText amount = w.findViewById(R.id.edit);
            assertFalse(w.findViewById(R.id.btn).isEnabled());
            // A lone "." is not a number, so the button stays disabled.
            amount.setText(".");
            assertFalse(w.findViewById(R.id.btn).isEnabled());
            amount.setText("30");
            assertTrue(w.findViewById(R.id.btn).isEnabled());
            // The fee rate never came: the tap asks nothing.
            click(w.findViewById(R.id.btn));
            // No DialogX button appears, so no confirmation was asked.
            assertNull(w.getWindow().getDecorView().findViewById(DIALOG_OK));
        }
    }

    @Test
    public void cardTabsKeepTheirOrdersWhenTheScreenIsRecreated() {
        JsonObject u = user("13911000019");
        buy(u, 101, 1, 330106, false);
        buy(u, 301, 1, 330106, true);
        // Nothing in the app opens this screen; it is built as the system would.
        ActivityController<MyCardActivity> cards = Robolectric.buildActivity(MyCardActivity.class).setup();
        ((ViewPager) cards.get().findViewById(R.id.viewPager)).setCurrentItem(1);
        settleRequests();
        // The device turns: the system rebuilds the screen and the tabs it had.
        cards.recreate();
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>". This
        // finds the fragment the system restored for tab 1.
        RecyclerView list = cards.get().getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":1").getView().findViewById(R.id.recycle);
        await(() -> count(list) == 1);
        // Tab 1 holds the one unpaid order.
        assertEquals("待付款", text(row(list, 0), R.id.orderStatus));
    }

    @Test
    public void pointsLogByTypeAndCommissionWithdrawal() {
        JsonObject u = verifiedUser("13911000008");
        WalletArea.points(u, WalletArea.ADJUST, new BigDecimal("100"), "平台调整");
        WalletArea.points(u, WalletArea.GIFT, new BigDecimal("50"), "好友赠送");
        WalletArea.points(u, WalletArea.SPEND, new BigDecimal("-20"), "兑换商品");
        ActivityController<BankActivity> cards = Robolectric.buildActivity(BankActivity.class, new Intent(app, BankActivity.class)).setup();
        addCard(cards, "6217000011112222", "孙七", "海曙支行", true, 0);

        ActivityController<IntegralActivity> points = fromMine(R.id.mineIntegral, IntegralActivity.class);
        RecyclerView log = points.get().findViewById(R.id.recycle);
        // 100 + 50 − 20 = 130, shown with two decimals. The log shows amounts without decimals.
        await(() -> text(points.get(), R.id.integral).equals("130.00") && count(log) == 3);
        assertEquals(List.of("兑换商品", "-20", "好友赠送", "+50", "平台调整", "+100"), rows(log, R.id.name, R.id.nums));
        click(points.get().findViewById(R.id.tvscreen));
        choose(4); // 他人赠送
        await(() -> rows(log, R.id.name).equals(List.of("好友赠送")));

        click(points.get().findViewById(R.id.withdraw));
        ActivityController<WithDrawIntegralActivity> withdraw = next(WithDrawIntegralActivity.class);
        // The commission shows one decimal, unlike the points line.
        await(() -> text(withdraw.get(), R.id.balance).equals("佣金：130.0") && text(withdraw.get(), R.id.bank).equals("中国建设银行 6217"));
        // 40 × 5% = 2.00 fee, so 38.00 arrives. Points go from 130 to 90.
        assertTrue(cash(withdraw, "40").contains("此次提现费率是5%，提现到账金额38.00元,余额扣除40元"));
        assertEquals(90.0, u.get("point").getAsDouble(), 0.001);
        JsonObject record = item(u, "cash", 0);
        assertEquals(2, record.get("kind").getAsInt());
        assertEquals("40.00", record.get("money").getAsString());
        back(withdraw, points);
        await(() -> text(points.get(), R.id.integral).equals("90.00"));
    }

    private JsonObject user(String mobile) {
        // Every test user gets the same password. The returned object is the server's live record,
        // so later changes show up in it.
        JsonObject u = Accounts.addUser(server, mobile, "pass1234");
        signIn(mobile);
        return u;
    }

    /** A user whose ID photos the staff have passed (the flow itself: the identity test). */
    private JsonObject verifiedUser(String mobile) {
        JsonObject u = user(mobile);
        // Status 2 sends the withdraw button straight to WithDrawActivity; status 1 would show the
        // status screen.
        u.add("personal", ShopServer.obj("mobile", mobile, "status", 2));
        return u;
    }

    /** Signed in, MainActivity's mine tab, then one of its entries. */
    private <T extends Activity> ActivityController<T> fromMine(int entry, Class<T> cls) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.viewpage);
        // Page 4 is the mine tab.
        pager.setCurrentItem(4);
        // The pause lets the tab's fragment lay out before its view is used.
        settle(300);
        // Drains every activity start queued so far, so next(cls) sees only what the tapped entry
        // starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        // getItem(4) returns the fragment whose view holds the entry.
        click(((FragmentPagerAdapter) pager.getAdapter()).getItem(4).getView().findViewById(entry));
        return next(cls);
    }

    /** A finished screen goes; the one below it is shown again. */
    private static void back(ActivityController<?> done, ActivityController<?> below) {
        // Only a screen that has already finished may be dismissed this way.
        assertTrue(done.get().isFinishing());
        // Same order as Android: the finished screen pauses, the one below resumes, then the
        // finished one stops and is destroyed.
        done.pause();
        below.pause().resume();
        done.stop().destroy();
    }

    /** A screen started for a result hands it to the one that started it, and goes. */
    private static void returnResult(ActivityController<?> done, ActivityController<?> below) {
        // deliver, from ShopSteps, hands the finished screen's result to the one below before the
        // lifecycle steps run.
        deliver(below.get(), done.get());
        back(done, below);
    }

    /** Adds a card through AddbankActivity: number, holder, region (district of 浙江省 杭州市), branch. */
    private void addCard(ActivityController<BankActivity> cards, String number, String name, String branch,
                         boolean isDefault, int district) {
        click(cards.get().findViewById(R.id.btn));
        ActivityController<AddbankActivity> add = next(AddbankActivity.class);
        AddbankActivity a = add.get();
        typeCardNumber(a, number);
        // Waits for the bank lookup to fill the name, since saving needs it.
        await(() -> !text(a, R.id.bankName).isEmpty());
        ((EditText) a.findViewById(R.id.userName)).setText(name);
        pickRegion(a, district);
        ((EditText) a.findViewById(R.id.bankAddressName)).setText(branch);
        ((CheckBox) a.findViewById(R.id.check)).setChecked(isDefault);
        click(a.findViewById(R.id.btn));
        // Saving finishes AddbankActivity, and back requires that before it runs.
        await(a::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // Resuming BankActivity lets it reload its list.
        back(add, cards);
    }

    /** Types the card number; leaving the field looks its bank up. */
    private static void typeCardNumber(AddbankActivity a, String number) {
        EditText nums = a.findViewById(R.id.bankNums);
        // The field must hold focus first, so that moving focus to the name counts as leaving it.
        nums.requestFocus();
        nums.setText(number);
        a.findViewById(R.id.userName).requestFocus();
    }

    private static void pickRegion(AddbankActivity a, int district) {
        // The pause gives the region data time to load before the picker opens.
        settle(200);
        click(a.findViewById(R.id.addressSelect));
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        find(picker.getWindow().getDecorView(), NumberPicker.class, wheels);
        // Only the district wheel is set, so province and city stay on the first entries, as the
        // assertion below expects.
        wheels.get(2).setValue(district);
        List<TextView> labels = new ArrayList<>();
        find(picker.getWindow().getDecorView(), TextView.class, labels);
        // The picker's confirm button is found by its label, because its id is not used here.
        click(labels.stream().filter(t -> t.getText().toString().equals("确定")).findFirst().get());
        assertTrue(text(a, R.id.bankAddress).startsWith("浙江省   杭州市"));
    }

    /** Picks a picture for one of the ID form's photos from the album, and lets it upload. */
    private void pickPhoto(ActivityController<WithdrawidCardActivity> form, int photo) throws Exception {
        // The view id in the file name gives each of the three photos its own file.
        File file = new File(app.getCacheDir(), "id" + photo + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A small 40×30 PNG is enough to stand for a photo.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(form.get().findViewById(photo));
        View decor = form.get().getWindow().getDecorView();
        List<ListView> menus = new ArrayList<>();
        // The photo menu shows up later, so the search repeats until a ListView is found.
        await(() -> {
            find(decor, ListView.class, menus);
            return !menus.isEmpty();
        });
        ListView menu = menus.get(0);
        settle(500);
        long now = SystemClock.uptimeMillis();
        // A touch-down is dispatched to the menu before the item click.
        menu.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        menu.performItemClick(null, 1, 1); // 相册
        ActivityController<PickActivity> pick = next(PickActivity.class);
        // PickActivity starts the system picker, and the test answers it with the file's Uri.
        Intent album = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, album.getAction());
        shadowOf(pick.get()).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        returnResult(pick, form);
        // The long pause gives the upload time to finish.
        settle(800);
    }

    /** Sends the typed amount on a withdrawal screen and confirms; answers the confirmation's text. */
    private static String cash(ActivityController<? extends Activity> withdraw, String amount) {
        Activity w = withdraw.get();
        ((EditText) w.findViewById(R.id.edit)).setText(amount);
        click(w.findViewById(R.id.btn));
        // The dialog's texts are read before confirming, since confirming dismisses the dialog.
        String asked = String.join(" ", texts(w.getWindow().getDecorView()));
        confirm(w);
        // A successful submission finishes the screen and shows the toast checked next.
        await(w::isFinishing);
        assertEquals("提现申请已提交，请等待审核", ShadowToast.getTextOfLatestToast());
        return asked;
    }

    /** Taps the ok button of the DialogX dialog the screen shows. */
    private static void confirm(Activity a) {
        View decor = a.getWindow().getDecorView();
        // The button must be both in the window and shown, since DialogX may add it before it
        // becomes visible.
        await(() -> decor.findViewById(DIALOG_OK) != null && decor.findViewById(DIALOG_OK).isShown());
        click(decor.findViewById(DIALOG_OK));
        // The pause gives the dialog time to close and its action to run.
        settle(500);
    }

    /** Picks a cell of the filter pop-up last shown, and confirms it. */
    private void choose(int cell) {
        // The pop-up appears later, so the latest one is awaited before use.
        await(() -> shadowOf(app).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        GridView grid = popup.getContentView().findViewById(R.id.gridview);
        // Position and id are both the cell index.
        grid.performItemClick(null, cell, cell);
        click(popup.getContentView().findViewById(R.id.ok));
    }

    /** One of the user's records on the stand-in. */
    private static JsonObject item(JsonObject u, String key, int i) {
        // Throws if the user has no such array or fewer than i + 1 entries.
        return u.getAsJsonArray(key).get(i).getAsJsonObject();
    }

    /** The list laid out, row by row: the texts of the given views of each row. */
    private static List<String> rows(RecyclerView list, int... ids) {
        // Texts of all requested ids are flattened in row order. Ids missing from a row are
        // skipped, so an empty list yields an empty result.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < count(list); i++) {
            View row = row(list, i);
            for (int id : ids) {
                TextView t = row.findViewById(id);
                if (t != null) out.add(t.getText().toString());
            }
        }
        return out;
    }

    private static List<Boolean> defaults(RecyclerView list) {
        // One flag per laid-out row, from that row's default checkbox.
        List<Boolean> out = new ArrayList<>();
        for (int i = 0; i < count(list); i++) {
            out.add(((CheckBox) row(list, i).findViewById(R.id.defult)).isChecked());
        }
        return out;
    }

    private static <T extends View> void find(View v, Class<T> cls, List<T> out) {
        // Depth-first, v itself included. out is never cleared, so repeated calls append
        // duplicates; callers only check emptiness or take the first match.
        if (cls.isInstance(v)) out.add(cls.cast(v));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), cls, out);
        }
    }
}
