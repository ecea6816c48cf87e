package com.velrenia.hehemei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.hehemei.ui.activity.MainActivity;
import com.velrenia.hehemei.ui.activity.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import shopserver.Accounts;
import shopserver.CartArea;
import shopserver.ShopServer;

/** Steps the shop's tests share: the start as a user makes it, and taps on what the screens show. */
public abstract class ShopSteps extends AppTest {
    /**
     * Shared by every test in the JVM, so newUser never repeats a mobile. The first call gives
     * 13900150001.
     */
    private static int buyers = 0;
    protected JsonObject user;
    protected ActivityController<MainActivity> mainC;

    /** The user of that mobile (a new one if none), signed in; the app started from the splash screen and left on the 我的 tab, whose view is answered. */
    protected View startOnMine(String mobile) {
        // An existing user is reused, so a test may start with a mobile that is already
        // registered.
        user = server.users.containsKey(mobile) ? server.users.get(mobile) : Accounts.addUser(server, mobile, "pw123456");
        signIn(mobile);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash screen asks for agreement in a dialog. Only tapping agree goes on to
        // MainActivity.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.agree));
        mainC = next(MainActivity.class);
        MainActivity main = mainC.get();
        ViewPager pager = main.findViewById(R.id.viewpage);
        ((CommonTabLayout) main.findViewById(R.id.tab)).setCurrentTab(4);
        // The tab bar and the pager are set one by one, so both stand on page 4.
        pager.setCurrentItem(4);
        View mine = ((FragmentPagerAdapter) pager.getAdapter()).getItem(4).getView();
        // The name shows the user's nickname once the profile has arrived, so the tab is loaded
        // when this returns.
        await(() -> ((TextView) mine.findViewById(R.id.name)).getText().toString().equals(user.get("nickname").getAsString()));
        return mine;
    }

    /** A call to the shop server as the signed-in u, outside the app (to make the input); it must succeed. */
    protected static JsonObject post(JsonObject u, String... kv) {
        FormBody.Builder form = new FormBody.Builder().add("token", server.tokenFor(u.get("mobile").getAsString()));
        // kv holds name/value pairs. An odd count throws on the last name.
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(server.url() + "/api").post(form.build()).build()).execute()) {
            JsonObject reply = JsonParser.parseString(r.body().string()).getAsJsonObject();
            // The whole reply is the failure message, so a refused call shows why.
            assertTrue(reply.toString(), reply.get("status").getAsBoolean());
            return reply;
        } catch (IOException e) {
            // A failed call fails the test instead of being declared by every step.
            throw new AssertionError(e);
        }
    }

    /** u orders nums of a product delivered into region area, and pays it from the balance if pay; answers the order id. */
    protected static String buy(JsonObject u, int product, int nums, int area, boolean pay) {
        // The balance is refilled on every buy, so a payment never falls short.
        u.addProperty("balance", "10000.00");
        // A new default address is made for each order, and its id is taken from the reply.
        String ship = post(u, "method", "user.editship", "name", "张三", "mobile", "13800000001", "area_id", String.valueOf(area),
                "address", "1号", "is_def", "1").get("data").getAsString();
        String line = String.valueOf(CartArea.add(server, u, product, nums, true));
        String id = post(u, "method", "order.create", "cart_ids", line, "uship_id", ship, "receipt_type", "1")
                .getAsJsonObject("data").get("order_id").getAsString();
        if (pay) post(u, "method", "user.pay", "ids", id, "payment_code", "balancepay", "payment_type", "1");
        return id;
    }

    /** A new user, of a mobile no other of these tests uses. */
    protected static JsonObject newUser() {
        return Accounts.addUser(server, String.format("139001500%02d", ++buyers), "pw123456");
    }

    /** Gives u the address of id 1. */
    protected static void ship(JsonObject u) {
        CartArea.arr(u, "ships").add(ShopServer.obj("id", 1, "name", "王五", "mobile", "13800000005", "area_id", 330106,
                "area_name", "浙江省 杭州市 西湖区", "address", "文三路100号", "is_def", 1));
    }

    /** The user buys one 智利车厘子 at the group price through the stand-in, paying from the balance. */
    protected static JsonObject groupBuy(JsonObject u) {
        u.addProperty("balance", "69.00");
        // The order below uses address id 1, so it is added unless the user already has addresses.
        if (!u.has("ships")) ship(u);
        String line = post(u, "method", "cart.add", "product_id", "301", "nums", "1", "is_now", "1", "order_type", "2")
                .get("data").getAsString();
        post(u, "method", "order.create", "cart_ids", line, "order_type", "2", "pay_code", "balancepay",
                "uship_id", "1", "receipt_type", "1");
        return u;
    }

    /** Fills the 智利车厘子 group's open team, if any, with new buyers. */
    protected static void closeOpenTeam() {
        // Each pass buys as one more new user until no user holds a team whose group_close_status
        // is 0.
        while (true) {
            boolean open = false;
            for (JsonObject u : server.users.values()) {
                // Users who never joined a group have no pintuan array.
                for (int i = 0; u.has("pintuan") && i < u.getAsJsonArray("pintuan").size(); i++) {
                    open |= u.getAsJsonArray("pintuan").get(i).getAsJsonObject().get("group_close_status").getAsInt() == 0;
                }
            }
            if (!open) return;
            groupBuy(newUser());
        }
    }

    /** Hands a finished screen's result back to the screen that asked for it. */
    protected static void deliver(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        await(() -> true);
    }

    /** The user comes back to a screen (after another one closed). */
    protected static void comeBack(ActivityController<?> c) {
        // The lifecycle steps follow the order Android takes when a screen returns to the front.
        c.pause().stop().restart().resume();
    }

    /** The screen's fragment of that class. */
    protected static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError(cls.getSimpleName());
    }

    /** Pulls a list's refresh layout up to load its next page, if it may, and lets the page arrive. */
    protected static boolean loadMore(SmartRefreshLayout smart) {
        // If the layout won't load more, nothing is waited for and the caller gets false.
        if (!smart.autoLoadMore()) return false;
        // The first idle lets the pull start the request. The requests are then answered, and the
        // second idle lets the page show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settleRequests();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return true;
    }

    /** The rows a list holds (its adapter also counts an empty view). */
    protected static int count(RecyclerView list) {
        // getItemCount also counts the empty view, so an empty list counts 1 there and 0 here.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Row i of a list, scrolled to as a user would. */
    protected static View row(RecyclerView list, int i) {
        await(() -> list.getAdapter().getItemCount() > i);
        // A row off screen has no view holder until the list is scrolled to it.
        if (list.findViewHolderForAdapterPosition(i) == null) list.scrollToPosition(i);
        // The scroll takes effect on a later layout, so the holder is awaited.
        await(() -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Taps the shown view whose text is exactly text, in the screen or its dialogs. */
    protected static void tap(Activity a, String text) {
        await(() -> find(a, text) != null);
        click(find(a, text));
    }

    private static View find(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        Dialog d = ShadowDialog.getLatestDialog();
        // A dialog is searched only when the screen has no match and the dialog is showing.
        if (v == null && d != null && d.isShowing()) v = find(d.getWindow().getDecorView(), text);
        return v;
    }

    private static View find(View v, String text) {
        // An invisible or gone view is skipped with all it holds.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children are searched from last to first, so when texts repeat, the one drawn on top
            // wins.
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        // The whole text must match. A view that only contains text is not taken.
        return v instanceof TextView && text.equals(((TextView) v).getText().toString()) ? v : null;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the screen's own view with that id (not one inside its lists' rows). */
    protected static String text(Activity a, int id) {
        return ((TextView) own(a.getWindow().getDecorView(), id)).getText().toString();
    }

    private static View own(View v, int id) {
        if (v.getId() == id) return v;
        // Lists are not entered, so a row's view with the same id never matches.
        if (!(v instanceof ViewGroup) || v instanceof RecyclerView) return null;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = own(((ViewGroup) v).getChildAt(i), id);
            if (f != null) return f;
        }
        return null;
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast saying msg. */
    protected static void awaitToast(String msg) {
        await(() -> msg.equals(toast()));
        // Cleared, so a later wait can't be met by this same toast.
        ShadowToast.reset();
    }
}
