/*
 * Two-tab screen that pairs a CommonTabLayout with a ViewPager over two fragments, labelled from
 * mTitles. initView builds the tab entries and the fragment list in the same order, so tab i and
 * page i always show the same fragment. A tab tap moves the pager and calls refreshData on that
 * tab's fragment, while a swipe only moves the tab indicator. The title bar's left button finishes
 * the activity.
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
import com.velrenia.hehemei.ui.fragment.SendVip1Fragment;
import com.velrenia.hehemei.ui.fragment.SendVip2Fragment;

import java.util.ArrayList;

@Layout(R.layout.activity_send_vip)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class SendVipActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;
    @BindView(R.id.viewpage)
    ViewPager viewPager;
    /**
     * Order is significant: index 0 is paired with fragment1 and index 1 with fragment2 in both
     * the tabs and the pager adapter's titles.
     */
    private String[] mTitles = {"可赠送", "已赠送"};
    private final ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();


    private final ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Both fragments are created when the activity is constructed, so the tab listener refreshes
     * the same instances the pager displays.
     */
    private SendVip1Fragment fragment1 = new SendVip1Fragment();
    private SendVip2Fragment fragment2 = new SendVip2Fragment();

    @Override
    public void initView() {

        // One TabEntity per title, so the number of tabs follows the length of mTitles.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }
        mFragments.add(fragment1);
        mFragments.add(fragment2);
        // The adapter receives the same titles and the same fragment list, in the same order as
        // the tabs.
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mTitles, mFragments));
        tablayout.setTabData(mTabEntities);
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);

                // Only positions 0 and 1 are handled; a third title added to mTitles would switch
                // pages on tap but refresh nothing.
                switch (position){
                    case 0:
                        if (fragment1 != null) {
                            fragment1.refreshData();
                        }

                        break;
                    case 1:
                        if (fragment2 != null) {
                            fragment2.refreshData();
                        }
                        break;

                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // This handler only syncs the indicator after a swipe; it calls no refreshData, so
                // a swiped-to fragment is not refreshed the way a tapped one is.
                tablayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // ViewPager raises any limit below 1 to 1, so with two pages both fragments stay alive
        // next to each other.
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

    }

    @Override
    public void setEvent() {

    }


}
