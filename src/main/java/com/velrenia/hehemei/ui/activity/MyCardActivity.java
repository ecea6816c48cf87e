/*
 * Shows the user's vouchers on three tabs (available, unavailable, used), each page a CardFragment
 * built with index 0, 1 or 2. The tab strip and ViewPager are kept in step by two listeners: a tab
 * tap moves the pager, and a swipe moves the tab strip. The starting page comes from the "status"
 * jump parameter, and the title bar's back arrow closes the screen.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.TabEntity;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.ui.adapter.MyPagerAdapter;
import com.velrenia.hehemei.ui.fragment.CardFragment;

import java.util.ArrayList;

@DarkStatusBarTheme(true)
@Layout(R.layout.activity_my_card)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class MyCardActivity extends BActivity {
    /**
     * Index of the page to open first, read from the jump parameters; it matches the fragment and
     * title order.
     */
    private int status;

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Order matters: titles, tab entities and fragments are all matched by position.
     */
    private String[] mTitles = {"可用兑换券", "不可用兑换券","已使用兑换券"};

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public void initView() {
        // Each fragment's argument equals its page position, so fragment 2 sits under the
        // used-vouchers title.
        mFragments.add(new CardFragment(0));
        mFragments.add(new CardFragment(1));
        mFragments.add(new CardFragment(2));
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }

        // One tab is created per title, so there are three tabs for three pages.
        tablayout.setTabData(mTabEntities);

        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mTitles, mFragments));
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tapping a tab selects the page at the same index.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe or a programmatic setCurrentItem reports the new page here, which keeps
                // the highlighted tab in sync.
                tablayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setOffscreenPageLimit(0);

        titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }

    @Override
    public void initData(JumpParameter jumpParameter) {
        status = jumpParameter.getInt("status");
        // The value picks the opening page by index; e.g. status 2 opens the used-vouchers page.
        viewPager.setCurrentItem(status);
    }

    @Override
    public void setEvent() {

    }
}
