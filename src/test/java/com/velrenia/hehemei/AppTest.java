package com.velrenia.hehemei;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.velrenia.hehemei.utilss.SpUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;

import shopserver.ShopServer;

/**
 * Runs the app under Robolectric against the shop server stand-in, which is started once and
 * named by the shop.server setting before any request is made. The screen is tall, so lists lay
 * out all their rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public abstract class AppTest {
    protected static ShopServer server;
    protected MyApplication app;

    @Before
    public void startServer() throws IOException {
        // The server and the shop.server property are set up only once per JVM, because the field
        // is static, so every later test reuses the same server and URL.
        if (server == null) {
            server = new ShopServer().start();
            System.setProperty("shop.server", server.url());
        }
        // The application is fetched again for each test because Robolectric gives each test its
        // own application object.
        app = (MyApplication) RuntimeEnvironment.getApplication();
    }

    /** Runs what is left on the main looper, so ButterKnife's tap guard is reset for the next test. */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper, where replies are delivered, until cond holds (30 s at most). */
    public static void await(BooleanSupplier cond) {
        // The limit uses wall-clock time, not looper time, because replies come from OkHttp's own
        // threads.
        long end = System.currentTimeMillis() + 30_000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // This short real sleep gives the network threads time to post their replies to
                // the main looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // This runs anything the final handled reply posted in turn, so the test sees its
        // follow-up work too.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits, as a user looking at the screen would, until the app has no request in flight and the
     * replies have been handled (30 s at most).
     */
    public static void settleRequests() {
        // OkHttpClient.newBuilder() keeps the same Dispatcher, so this count still covers calls
        // made through clients swapped in by slowReplies or networkFails.
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 30_000;
        // The loop is do-while so the looper is idled at least once even when nothing is in
        // flight.
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (calls.runningCallsCount() + calls.queuedCallsCount() > 0 && System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app run for ms milliseconds of real time, delivering replies and timers as they come, then the replies still in flight. */
    public static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            // Each pass moves looper time on by 50 ms so postDelayed timers fire, but it takes at
            // least 10 ms of real time. settle(300) therefore gives at most about 30 passes, which
            // is up to about 1.5 s of looper time.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        settleRequests();
    }

    /**
     * Taps a view as a user would, once the screen has loaded and some time after the last tap:
     * ButterKnife's click listener ignores taps until the last one's view has run its re-enabling
     * (which never comes for a view that has left the screen), so that guard is reset first.
     */
    public static void click(View v) {
        // The guard is reset before waiting, because the re-enabling post from the last tap may
        // belong to a view that has gone.
        enableTaps();
        settleRequests();
        v.performClick();
        // This runs what the tap posted, including ButterKnife's re-enabling.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view at once, as a user quicker than the replies in flight: nothing is waited for or run. */
    public static void tapNow(View v) {
        enableTaps();
        v.performClick();
    }

    /**
     * Holds back the shop server's replies, as a slow network would, until the answered release is
     * run; run it in a finally block.
     */
    public static Runnable slowReplies() {
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        CountDownLatch held = new CountDownLatch(1);
        // The blocked wait happens on OkHttp threads, so held calls count as running. Calling
        // click or settleRequests before release waits the full 30 s and then carries on.
        OkGo.getInstance().setOkHttpClient(client.newBuilder().addInterceptor(chain -> {
            try {
                held.await();
            } catch (InterruptedException e) {
                // An interrupt is turned into an IOException so the call fails like a network
                // error instead of hanging.
                throw new InterruptedIOException();
            }
            return chain.proceed(chain.request());
        }).build());
        return () -> {
            // The latch is opened first so calls already blocked go on. After that the unwrapped
            // client is put back.
            held.countDown();
            OkGo.getInstance().setOkHttpClient(client);
        };
    }

    private static void enableTaps() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, hence the null receiver.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen the app started last, built and shown as the system would. */
    protected <T extends Activity> ActivityController<T> next(Class<T> cls) {
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the start, so the next call sees the one after it.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup() takes the screen through create, start, resume and visible.
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup();
        settleRequests();
        return screen;
    }

    /** Builds the activity that the app started last, as the system would, and lets it load. */
    protected <T extends Activity> T follow(Class<T> cls) {
        return next(cls).get();
    }

    /** From here on in this test, the app's calls of these server methods (or paths) fail as with no network. */
    public static void networkFails(String... methods) {
        // Every call wraps the current client again, so failures from earlier calls stay in force.
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            String called = chain.request().url().encodedPath();
            FormBody form = chain.request().body() instanceof FormBody ? (FormBody) chain.request().body() : null;
            // A form field named method takes the place of the URL path, and a match is by suffix.
            for (int i = 0; form != null && i < form.size(); i++) if (form.name(i).equals("method")) called = form.value(i);
            for (String m : methods) if (called.endsWith(m)) throw new IOException("no network");
            return chain.proceed(chain.request());
        }).build());
    }

    /** Taps v as soon as the list starts refreshing, before anything else the app has queued. */
    public static void tapOnRefresh(SmartRefreshLayout smart, View v) {
        smart.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onStateChanged(RefreshLayout layout, RefreshState old, RefreshState now) {
                // Posting at the front makes the tap run before messages already queued, such as
                // the refresh's own loading. This listener replaces any multi-listener set on
                // smart before.
                if (now == RefreshState.Refreshing) new Handler(Looper.getMainLooper()).postAtFrontOfQueue(v::performClick);
            }
        });
    }

    /** Signs the user in as LoginActivity does after user.login. */
    protected void signIn(String mobile) {
        SpUtils.setToken(app, server.tokenFor(mobile));
        SpUtils.setLogin(app, true);
    }

    /** The shown texts under a view, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A view that is not VISIBLE is skipped along with all its children.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            // Empty texts are left out. EditTexts, buttons and checkboxes are TextViews, so their
            // texts count.
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
