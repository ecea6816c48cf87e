/*
 * Tests the splash screen's first-run privacy consent, backed by the SpUtils first-run flag.
 * Agreeing clears the flag and opens the main screen with home goods. Declining twice finishes the
 * splash and leaves the flag set. With the flag already cleared, no dialog appears and the main
 * screen opens after a delay of about two seconds.
 */
package com.velrenia.hehemei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.velrenia.hehemei.ui.activity.MainActivity;
import com.velrenia.hehemei.ui.activity.SplashActivity;
import com.velrenia.hehemei.utilss.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/** The start: the first-run privacy consent, declining it, and a later start. */
public class StartTest extends AppTest {
    @Test
    public void consentOpensMainWithTheHomeTabsGoods() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.agree));
        // Agreeing clears the first-run flag, so the dialog will not be shown on later starts.
        assertFalse(SpUtils.getFirst(app));
        MainActivity main = follow(MainActivity.class);
        // The home tab lists the stand-in's selected goods of the first category.
        await(() -> texts(main.getWindow().getDecorView()).contains("云南高山蓝莓"));
        List<String> shown = texts(main.getWindow().getDecorView());
        // Either the name or the price of a second product is accepted as evidence that the goods
        // loaded.
        assertTrue(shown.contains("智利车厘子") || shown.contains("¥39.90"));
    }

    @Test
    public void decliningAsksAgainAndDecliningTwiceCloses() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        click(privacy.findViewById(R.id.disagree));
        // Declining opens a second dialog. Its btn2 returns to the privacy dialog, and btn1 after
        // a second decline closes the splash.
        Dialog agree = ShadowDialog.getLatestDialog();
        assertTrue(agree.isShowing());
        click(agree.findViewById(R.id.btn2));
        assertTrue(privacy.isShowing());
        click(privacy.findViewById(R.id.disagree));
        click(agree.findViewById(R.id.btn1));
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
        // The flag is still set, so the next start asks for consent again.
        assertTrue(SpUtils.getFirst(app));
    }

    @Test
    public void laterStartSkipsTheDialogAndOpensMainAfterTwoSeconds() {
        SpUtils.setFirst(app, false);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
        // After 1900 ms nothing has started; after 200 ms more, 2100 in all, the main screen has
        // started, which puts the delay between those two points.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
