/*
 * Robolectric tests that drive the coupon screen against an in-process shop server. Each test
 * registers a user under its own mobile and seeds coupons whose validity windows are day offsets
 * from TODAY. It then opens the screen from the 我的 tab and reads or taps the views of the four
 * ViewPager pages. coupon() builds each seed and used() marks one as used in its JSON. rows,
 * checks, rightTitle, page and list read the pages; tab, edit and confirm simulate taps. settle
 * and await give asynchronous replies time to land before each assertion.
 */
package com.velrenia.hehemei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.kongzue.baseframework.BaseActivity;
import com.kongzue.baseframework.util.JumpParameter;
import com.velrenia.hehemei.ui.activity.CouponActivity;
import com.velrenia.hehemei.ui.activity.GoodsDetailActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import shopserver.Accounts;
import shopserver.CouponsArea;
import shopserver.ShopServer;

/** Issue 12: the user's coupons by state, deleting them, and the goods a coupon applies to. */
public class CouponTest extends ShopSteps {
    /**
     * Both the seeded validity windows and the expected 有效期 text are derived from this single
     * date, so they always agree with each other.
     */
    private static final LocalDate TODAY = LocalDate.now();


    @Test
    public void tabsListCouponsByState() {
        String mobile = "13912000001";
        Accounts.addUser(server, mobile, "pw123456");
        // Windows that have already started go to 可使用: -3..7 and 0..30. Windows that start later
        // go to 待激活: 2..30 and 5..60. Windows that ended before today go to 已过期: -30..-1 and
        // -60..-20. The -9..9 coupons are current, but is_used puts them on 已使用.
        coupon(mobile, "10.00", -3, 7);
        coupon(mobile, "20.00", 0, 30);
        coupon(mobile, "30.00", 2, 30);
        coupon(mobile, "40.00", 5, 60);
        used(coupon(mobile, "50.00", -9, 9));
        used(coupon(mobile, "60.00", -9, 9));
        coupon(mobile, "70.00", -30, -1);
        coupon(mobile, "80.00", -60, -20);
        CouponActivity coupons = openCoupons(mobile);
        // Within every tab the coupon added later is listed first, so ¥20.00 comes before ¥10.00.
        // Each row contributes two entries: its amount and its state.
        assertEquals(Arrays.asList("¥20.00", "可使用", "¥10.00", "可使用"), rows(coupons, 0));
        assertEquals(Arrays.asList("¥40.00", "待激活", "¥30.00", "待激活"), rows(coupons, 1));
        assertEquals(Arrays.asList("¥60.00", "已使用", "¥50.00", "已使用"), rows(coupons, 2));
        assertEquals(Arrays.asList("¥80.00", "已过期", "¥70.00", "已过期"), rows(coupons, 3));
        // LocalDate.toString gives ISO dates. The expected line is today minus 3 days joined by 至
        // to today plus 7, matching the ¥10.00 coupon's window.
        assertTrue(texts(list(coupons, 0)).contains("有效期：" + TODAY.minusDays(3) + "至" + TODAY.plusDays(7)));
    }

    @Test
    public void deletingSelectedCouponsRemovesThem() {
        String mobile = "13912000002";
        Accounts.addUser(server, mobile, "pw123456");
        // Only a and d are kept. On 已使用 the rows run newest first (¥7.00, ¥6.00, ¥5.00), so rows 0
        // and 1 are the ¥7.00 and ¥6.00 coupons. d is unused, sits on 可使用, and is outside the
        // edit.
        String a = used(coupon(mobile, "5.00", -9, 9));
        used(coupon(mobile, "6.00", -9, 9));
        used(coupon(mobile, "7.00", -9, 9));
        String d = coupon(mobile, "8.00", -1, 9).get("coupon_code").getAsString();
        CouponActivity coupons = openCoupons(mobile);
        View page = edit(coupons);
        assertEquals(View.VISIBLE, page.findViewById(R.id.bottomline).getVisibility());
        RecyclerView list = list(coupons, 2);
        // In edit mode a row tap ticks that row's box, as the checks assertion shows. The settle
        // after each tap lets the row rebind before the next tap.
        list.getChildAt(0).performClick();
        settle(200);
        list.getChildAt(1).performClick();
        settle(200);
        assertEquals(Arrays.asList(true, true), checks(list).subList(0, 2));
        page.findViewById(R.id.del).performClick();
        confirm(coupons);
        // The server reply arrives asynchronously, so the test waits for the server to hold two
        // coupons. The following settle lets the tab reload before its rows are read.
        await(() -> codes(mobile).size() == 2);
        settle(1500);
        // Codes come back in the server array's insertion order, so a precedes d.
        assertEquals(Arrays.asList(a, d), codes(mobile));
        assertEquals(Arrays.asList("¥5.00", "已使用"), rows(coupons, 2));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // 取消 leaves edit mode: its DelEvent puts the title bar back to 编辑.
        page.findViewById(R.id.canle).performClick();
        assertEquals("编辑", rightTitle(coupons));
        assertEquals(View.GONE, page.findViewById(R.id.bottomline).getVisibility());
    }

    @Test
    public void deletingWithNothingSelectedIsRefused() {
        String mobile = "13912000003";
        Accounts.addUser(server, mobile, "pw123456");
        used(coupon(mobile, "5.00", -9, 9));
        used(coupon(mobile, "6.00", -9, 9));
        CouponActivity coupons = openCoupons(mobile);
        // The screen opens on its first tab, whose title bar right slot has no text, so rightTitle
        // answers the empty string.
        assertEquals("", rightTitle(coupons));
        View page = edit(coupons);
        page.findViewById(R.id.del).performClick();
        confirm(coupons);
        // Nothing was ticked before 确定, so the delete is refused with a toast. The server list and
        // the rows must stay exactly as seeded.
        await(() -> "请选择要删除的兑换券".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, codes(mobile).size());
        assertEquals(Arrays.asList("¥6.00", "已使用", "¥5.00", "已使用"), rows(coupons, 2));
    }

    @Test
    public void editModeFollowsTheTabsSwipesAndAReturnToTheScreen() {
        String mobile = "13912000005";
        Accounts.addUser(server, mobile, "pw123456");
        used(coupon(mobile, "5.00", -9, 9));
        startOnMine(mobile).findViewById(R.id.mineCard).performClick();
        // Here the controller is kept rather than just the activity, so that comeBack can later
        // drive the screen's lifecycle.
        org.robolectric.android.controller.ActivityController<CouponActivity> screen = next(CouponActivity.class);
        CouponActivity coupons = screen.get();
        settle(1500);
        View page = edit(coupons);
        // Another tab and back: the title still names the mode the list is in.
        tab(coupons, 0);
        assertEquals("", rightTitle(coupons));
        tab(coupons, 2);
        assertEquals("完成", rightTitle(coupons));
        assertEquals(View.VISIBLE, page.findViewById(R.id.bottomline).getVisibility());
        // Swiping to a page updates the title as a tap on its tab does.
        ViewPager pager = coupons.findViewById(R.id.viewPager);
        // Moving the pager directly, without touching a tab view, must update the right title just
        // as a tab tap does.
        pager.setCurrentItem(1);
        assertEquals("", rightTitle(coupons));
        pager.setCurrentItem(2);
        assertEquals("完成", rightTitle(coupons));
        // Back from another screen, 取消 still puts the title back to 编辑.
        comeBack(screen);
        page.findViewById(R.id.canle).performClick();
        assertEquals("编辑", rightTitle(coupons));
    }

    @Test
    public void openedForGoodsShowsTheSecondPage() {
        String mobile = "13912000006";
        Accounts.addUser(server, mobile, "pw123456");
        startOnMine(mobile);
        // Jumping with goods=true should open the screen on index 1 in both the pager and the tab
        // layout.
        mainC.get().jump(CouponActivity.class, new JumpParameter().put("goods", true));
        CouponActivity coupons = follow(CouponActivity.class);
        assertEquals(1, ((ViewPager) coupons.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(1, ((com.flyco.tablayout.CommonTabLayout) coupons.findViewById(R.id.tablayout)).getCurrentTab());
    }

    @Test
    public void couponGoodsDialogOpensTheGoods() throws Exception {
        String mobile = "13912000004";
        Accounts.addUser(server, mobile, "pw123456");
        coupon(mobile, "10.00", -1, 9);
        // A second coupon, of promotion 2, valid from today to today plus 9, is added after the
        // promotion 1 coupon.
        CouponsArea.addCoupon(server, mobile, 2, "15.00", "拼团奖励", TODAY.toString(), TODAY.plusDays(9).toString());
        CouponActivity coupons = openCoupons(mobile);
        RecyclerView list = list(coupons, 0);
        // texts index 4 of a row is its action button's label.
        assertEquals("查看商品", texts(list.getChildAt(0)).get(4));
        list.getChildAt(0).findViewById(R.id.usedNow).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        settle(300);
        RecyclerView goods = dialog.findViewById(R.id.recycle);
        // texts of the dialog list alternate each goods' name and price, three goods giving six
        // entries.
        assertEquals(Arrays.asList("真空压缩收纳袋", "¥35.00", "麦饭石不粘炒锅", "¥129.00", "316不锈钢保温杯", "¥69.00"),
                texts(goods));
        // Tapping the second goods must close the dialog and start the detail screen.
        goods.getChildAt(1).performClick();
        assertTrue(!dialog.isShowing());
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), intent.getComponent().getClassName());
        // What GoodsDetailActivity receives as its JumpParameter (kept by the BaseFramework stand-in).
        Field field = BaseActivity.class.getDeclaredField("PARAMETERS");
        // PARAMETERS is a private static map, read by reflection with a null receiver. The intent
        // carries only a numeric key under the parameterId extra, with 0 if it is absent. The
        // JumpParameter stored under that key must hold id 7.
        field.setAccessible(true);
        Map<?, ?> parameters = (Map<?, ?>) field.get(null);
        long key = intent.getLongExtra("com.kongzue.baseframework.parameterId", 0);
        assertEquals(7, ((JumpParameter) parameters.get(key)).getInt("id"));
    }

    @Test
    public void couponGoodsDialogLoadsTheNextPage() {
        String mobile = "13912000019";
        Accounts.addUser(server, mobile, "pw123456");
        // Promotion 3 lists twelve goods ids. The dialog's first page shows 10 of them and one
        // load more brings the remaining 2, for 12.
        server.seedList("promotions").add(ShopServer.obj("id", 3, "goods", new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12}));
        CouponsArea.addCoupon(server, mobile, 3, "15.00", "拼团奖励", TODAY.toString(), TODAY.plusDays(9).toString());
        CouponActivity coupons = openCoupons(mobile);
        list(coupons, 0).getChildAt(0).findViewById(R.id.usedNow).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView goods = dialog.findViewById(R.id.recycle);
        await(() -> count(goods) == 10);
        // The user scrolls to the end of the list: the second page follows the first.
        loadMore(dialog.findViewById(R.id.smart));
        assertEquals(12, count(goods));
    }

    @Test
    public void tabsKeepTheirCouponsWhenTheScreenIsRecreated() {
        String mobile = "13912000018";
        Accounts.addUser(server, mobile, "pw123456");
        coupon(mobile, "40.00", 5, 60);
        startOnMine(mobile).findViewById(R.id.mineCard).performClick();
        ActivityController<CouponActivity> coupons = next(CouponActivity.class);
        ((ViewPager) coupons.get().findViewById(R.id.viewPager)).setCurrentItem(1);
        // The coupon with window 5..60 is 待激活, so it is on page 1; that page is shown and its
        // request settled before rotating.
        settleRequests();
        // The device turns: the system rebuilds the screen and the tabs it had.
        coupons.recreate();
        RecyclerView list = coupons.get().getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":1").getView().findViewById(R.id.recycle);
        await(() -> count(list) == 1);
        // texts index 3 of a row is its state label.
        assertEquals("待激活", texts(row(list, 0)).get(3));
    }

    /** Starts the app signed in as mobile and opens 我的 → 兑换券. */
    private CouponActivity openCoupons(String mobile) {
        // mineCard on the 我的 page opens the coupons screen. The 1500 ms settle gives every tab's
        // list time to load.
        startOnMine(mobile).findViewById(R.id.mineCard).performClick();
        CouponActivity coupons = follow(CouponActivity.class);
        settle(1500);
        return coupons;
    }

    /** Taps the 已使用券 tab, then 编辑 in the title bar; answers that tab's page. */
    private View edit(CouponActivity coupons) {
        tab(coupons, 2);
        assertEquals("编辑", rightTitle(coupons));
        ((ViewGroup) coupons.findViewById(R.id.titlebar)).getChildAt(2).performClick();
        assertEquals("完成", rightTitle(coupons));
        settle(300);
        return page(coupons, 2);
    }

    /** Taps tab i of the coupons screen. */
    private static void tab(CouponActivity coupons, int i) {
        ((ViewGroup) ((ViewGroup) coupons.findViewById(R.id.tablayout)).getChildAt(0)).getChildAt(i).performClick();
        settle(300);
    }

    /** Taps 确定 in the confirm dialog. */
    private static void confirm(CouponActivity coupons) {
        // The settle lets the confirm dialog attach before its positive button is looked up in the
        // activity's decor view.
        settle(300);
        coupons.getWindow().getDecorView().findViewById(com.kongzue.dialogx.R.id.btn_selectPositive).performClick();
    }

    private static String rightTitle(CouponActivity coupons) {
        // This answers the first text found in the title bar's right slot, or "" when the slot
        // shows none.
        return texts(((ViewGroup) coupons.findViewById(R.id.titlebar)).getChildAt(2)).stream().findFirst().orElse("");
    }

    private static View page(CouponActivity coupons, int tab) {
        ViewPager pager = coupons.findViewById(R.id.viewPager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    private static RecyclerView list(CouponActivity coupons, int tab) {
        return page(coupons, tab).findViewById(R.id.recycle);
    }

    /** Each row's amount and state. */
    private static List<String> rows(CouponActivity coupons, int tab) {
        List<String> out = new ArrayList<>();
        RecyclerView list = list(coupons, tab);
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> row = texts(list.getChildAt(i));
            out.add(row.get(0));
            out.add(row.get(3));
        }
        return out;
    }

    /** Whether each row's delete box is shown ticked. */
    private static List<Boolean> checks(RecyclerView list) {
        List<Boolean> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            CheckBox box = list.getChildAt(i).findViewById(R.id.check);
            // A box that is hidden counts as false even if it is checked, so the list reflects
            // only ticks the user can see.
            out.add(box.getVisibility() == View.VISIBLE && box.isChecked());
        }
        return out;
    }

    /** A coupon of promotion 1 valid from today + from days to today + to days. */
    private static JsonObject coupon(String mobile, String money, int from, int to) {
        // The from and to offsets are added to TODAY. For example, from -3 and to 7 give a window
        // from three days ago to a week ahead.
        return CouponsArea.addCoupon(server, mobile, 1, money, "拼团奖励", TODAY.plusDays(from).toString(),
                TODAY.plusDays(to).toString());
    }

    private static String used(JsonObject coupon) {
        // The flag is set on the returned JSON object in place. The tests rely on this, since
        // these coupons then appear on 已使用.
        coupon.addProperty("is_used", 1);
        return coupon.get("coupon_code").getAsString();
    }

    private static List<String> codes(String mobile) {
        List<String> out = new ArrayList<>();
        // The user's coupons array is read straight from the server in stored order, giving the
        // codes that remain after any deletes.
        server.users.get(mobile).getAsJsonArray("coupons").forEach(c -> out.add(c.getAsJsonObject().get("coupon_code").getAsString()));
        return out;
    }
}
