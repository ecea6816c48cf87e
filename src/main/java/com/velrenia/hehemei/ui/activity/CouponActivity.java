/*
 * Shows four coupon tabs in a ViewPager kept in step with a CommonTabLayout, each page a
 * CaponFragment created with status "1" to "4". Tapping a tab moves the pager, and a page change
 * moves the tab and sets status and the right title. The right title toggles an edit flag on the
 * third fragment only while status is "3" or "4". A DelEvent from the event bus resets the
 * toggle's label, and a true "goods" extra opens the second tab.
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
import com.velrenia.hehemei.event.DelEvent;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.ui.adapter.MyPagerAdapter;
import com.velrenia.hehemei.ui.fragment.CaponFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@DarkStatusBarTheme(true)
@Layout(R.layout.activity_coupon)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class CouponActivity  extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Tab labels in the same order as the fragments, so tab i and page i show the same fragment.
     */
    private String[] mTitles  = {"可用券", "待激活", "已使用券", "已过期券"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Starts as "1", so the right button has no effect until a page change sets "3".
     */
    private String status="1";
    private CaponFragment fragment1=new CaponFragment("1");
    private CaponFragment fragment2=new CaponFragment("2");
    private CaponFragment fragment3=new CaponFragment("3");
    private CaponFragment fragment4=new CaponFragment("4");
    /**
     * Label of the edit toggle, kept across tab switches so that returning to the third tab shows
     * the mode it was left in.
     */
    private String righttitle ="编辑";
    private boolean isgoods =false;

    @Override
    public void initView() {
        // Registration lets onEventMainThread receive DelEvent; it is paired with the unregister
        // in onDestroy.
        EventBus.getDefault().register(this);
        mFragments.add(fragment1);
        mFragments.add(fragment2);
        mFragments.add(fragment3);
        mFragments.add(fragment4);
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }
        tablayout.setTabData(mTabEntities);

        // The pager takes the same titles and fragment list that the tab layout was built from.
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mTitles, mFragments));
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The page change listener below updates status and the right title.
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
                tablayout.setCurrentTab(position);
                // Only the third tab offers edit, labelled by the mode it is in; every other tab
                // sets status "2" and hides the right title.
                if (position==2){
                    // Position 2 is the third tab, whose fragment is the only one setData is
                    // called on.
                    status = "3";
                    titlebar.setRightTitle(righttitle);
                }else {
                    status = "2";
                    titlebar.setRightTitle("");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A limit of 3 lets the pager keep all four fragments alive, so fragment3 still exists
        // when setData is called on it.
        viewPager.setOffscreenPageLimit(3);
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
                if (status.equals("3")||status.equals("4")){
                    // Flips the label between 编辑 and 完成 and passes true or false to fragment3,
                    // then shows the new label.
                    if (righttitle.equals("编辑")){
                        righttitle ="完成";
                        fragment3.setData(true);
                    }else{
                        righttitle ="编辑";
                        fragment3.setData(false);
                    }
                    titlebar.setRightTitle(righttitle);
                }

            }
        });
    }

    @Override
    public void initData(JumpParameter intentParameter) {
        // When true, both the tab and the pager are set to the second tab; the page change also
        // sets status to "2" and clears the right title.
        isgoods = intentParameter.getBoolean("goods");
        if (isgoods){
            tablayout.setCurrentTab(1);
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    public void setEvent() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered in onDestroy, as registration happens once in initView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DelEvent event) {
        // Only the label is reset here; fragment3.setData is not called.
        righttitle ="编辑";
        titlebar.setRightTitle("编辑");
    }

}
