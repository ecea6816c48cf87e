/*
 * Runs the start path once and reports what it shows. It builds the splash, prints the privacy
 * dialog's texts and agrees, then goes through the main screen's five tabs one by one. For each
 * tab it selects the tab bar and the pager, lets pending work settle, prints the page's texts on
 * one line, and draws the whole window to a PNG under target/.
 */
package com.velrenia.hehemei;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.velrenia.hehemei.ui.activity.MainActivity;
import com.velrenia.hehemei.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start, as README's start command runs it: the shop server stand-in, the splash screen and
 * its privacy dialog, then the main screen's five tabs, each printed (and drawn to target/).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample extends AppTest {
    @Test
    public void start() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        System.out.println("== privacy dialog: " + texts(privacy.getWindow().getDecorView()));
        privacy.findViewById(R.id.agree).performClick();
        MainActivity main = follow(MainActivity.class);
        ViewPager pager = main.findViewById(R.id.viewpage);
        CommonTabLayout tab = main.findViewById(R.id.tab);
        for (int i = 0; i < 5; i++) {
            // The tab bar and the pager are set separately, so the highlighted tab and the page
            // shown match.
            tab.setCurrentTab(i);
            pager.setCurrentItem(i);
            settle(1500);
            View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
            // Newlines are replaced so that each tab prints on a single line.
            System.out.println("== tab " + (i + 1) + " " + tab.getTitleView(i).getText() + ": " + texts(page).toString().replace("\n", " "));
            // The target directory must already exist, or FileOutputStream throws
            // FileNotFoundException.
            draw(main.getWindow().getDecorView(), new File("target/start-tab" + (i + 1) + ".png"));
        }
    }

    private static void draw(View view, File file) throws Exception {
        // The view must already have a non-zero size, or createBitmap throws
        // IllegalArgumentException; the native graphics mode on the class makes the drawing
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
