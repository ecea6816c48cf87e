/*
 * Sets up the five main pages in a view pager paired with a tab bar, keeps the two in step and
 * opens product detail screens from deep links. initView builds the fragments, tab entries and
 * pager adapter. setEvent wires tab selection, page changes, the home fragment's jump callback and
 * the deep-link handler, then routes the launch intent's data. Tab index i matches page index i
 * because both lists are built in the same order.
 */
package com.velrenia.hehemei.ui.activity;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.jmlinksdk.api.JMLinkAPI;
import cn.jiguang.jmlinksdk.api.JMLinkResponse;
import cn.jiguang.jmlinksdk.api.JMLinkResponseObj;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.velrenia.hehemei.MyApplication;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.TabEntity;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.ui.adapter.MyPagerAdapter;
import com.velrenia.hehemei.ui.fragment.Main11Fragment;
import com.velrenia.hehemei.ui.fragment.Main2Fragment;
import com.velrenia.hehemei.ui.fragment.Main33Fragment;
import com.velrenia.hehemei.ui.fragment.Main4Fragment;
import com.velrenia.hehemei.ui.fragment.MainCenterFragment;
import com.velrenia.hehemei.ui.view.NoScrollViewPager;

import java.util.ArrayList;

@Layout(R.layout.activity_main)
@NavigationBarBackgroundColor(r = 0xff, g = 0xff, b = 0xff)
@DarkStatusBarTheme(true)
public class MainActivity extends BActivity {

    @BindView(R.id.viewpage)
    NoScrollViewPager viewpage;
    @BindView(R.id.tab)
    CommonTabLayout tab;
    @BindView(R.id.tab_main_center)
    ImageButton tabMainCenter;
    @BindView(R.id.relaLine)
    RelativeLayout relaLine;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private Main11Fragment fragment1;
    private Main2Fragment fragment2;
    private Main33Fragment fragment3;
    private Main4Fragment fragment4;
    private MainCenterFragment fragmentcenter;
    /**
     * The titles, both icon arrays and mFragments must keep the same length and order, since index
     * i of each describes one tab; the middle entry uses dot for both states.
     */
    private String[] mTitles = {"首页", "零售商城", "抢购","福利商城",  "我的"};
    private int[] mIconUnselectIds = {
            R.mipmap.icon_main1, R.mipmap.icon_main3,R.mipmap.dot,
            R.mipmap.icon_main2,R.mipmap.icon_main4};
    private int[] mIconSelectIds = {
            R.mipmap.icon_main1_s, R.mipmap.icon_main3_s,R.mipmap.dot,
            R.mipmap.icon_main2_s,R.mipmap.icon_main4_s};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    public void initView() {
        MyApplication.getApplication().initSdk();
        fragment1 = new Main11Fragment();
        fragment2 = new Main2Fragment();
        fragment3 = new Main33Fragment();
        fragment4 = new Main4Fragment();
        fragmentcenter = new MainCenterFragment();
        mFragments.add(fragment1);
        // Pages are added as fragment1, fragment3, fragmentcenter, fragment2, fragment4, so tab 1
        // shows Main33Fragment and tab 3 shows Main2Fragment; they match the titles by position,
        // not by field number.
        mFragments.add(fragment3);
        mFragments.add(fragmentcenter);
        mFragments.add(fragment2);
        mFragments.add(fragment4);
        for (int i = 0; i < mTitles.length; i++) {
            // Each TabEntity takes its selected and unselected icon from the same index; for i = 2
            // both are dot.
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        viewpage.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mTitles,mFragments));
        tab.setTabData(mTabEntities);
    }

    @Override
    public void initData(JumpParameter parameter) {

    }

    @Override
    public void setEvent() {
        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewpage.setCurrentItem(position);
                // Only the centre page (2) and the last page (4) reload their data when their tab
                // is selected; the other pages are not refreshed here.
                if (position == 2) {
                    fragmentcenter.getMaindata();
                }else if (position==4){
                    fragment4.getData();
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab bar in line when the page changes by another route, such as the
                // home fragment's callback or the centre button.
                tab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        fragment1.setListener(new Main11Fragment.setCenter() {
            @Override
            public void jump(int position) {
                // The home fragment can switch pages, and this keeps the pager and the tab bar on
                // the same position.
                viewpage.setCurrentItem(position);
                tab.setCurrentTab(position);
            }
        });
        viewpage.setCurrentItem(0);
        // A limit of 5 covers all four other pages, so each fragment stays loaded once created and
        // keeps its state across tab switches.
        viewpage.setOffscreenPageLimit(5);

        //深度跳转－注册处理页面路由消息监听器
        JMLinkAPI.getInstance().register(new JMLinkResponse() {
            @Override
            public void response(JMLinkResponseObj jmLinkResponseObj) {
                // The link is ignored unless goods_id is all digits and goods_type is present;
                // String.valueOf turns a missing id into "null", which fails the digit check.
                if (jmLinkResponseObj.paramMap == null || !String.valueOf(jmLinkResponseObj.paramMap.get("goods_id")).matches("\\d+")
                        || jmLinkResponseObj.paramMap.get("goods_type") == null) {
                    return;
                }

                //获取跳转时携带的参数
                int goodsId= Integer.parseInt(jmLinkResponseObj.paramMap.get("goods_id"));
                String goodsType= jmLinkResponseObj.paramMap.get("goods_type");
                //根据商品类型进入对应的详情界面
                switch (goodsType) {
                    case "1":
                        jump(GoodsDetailActivity.class,
                                new JumpParameter().put("id",goodsId));
                        break;
                    case "2":
                        jump(GoodsGroupDetailActivity.class,
                                new JumpParameter().put("id",goodsId));
                        break;
                    case "3":
                        jump(GoodsIntegralDetailActivity.class,
                                new JumpParameter().put("id",goodsId));
                        break;
                }
            }
        });

        // 深度跳转－处理页面路由消息
        JMLinkAPI.getInstance().routerV2(getIntent().getData());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // When a bottom navigation bar is present, relaLine's bottom margin is set to that bar's
        // height so it sits above it; the cast requires relaLine's parent to be a LinearLayout.
        if (isNavigationBarExist(me)) {//如果有底部虚拟导航键
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) relaLine.getLayoutParams();
            layoutParams.bottomMargin = getNavigationBarHeight();
            relaLine.setLayoutParams(layoutParams);
        }
    }
    @OnClick(R.id.tab_main_center)
    public void onViewClicked() {
        // Moving the pager to page 2 updates the tab through the page-change listener, but this
        // path does not itself call getMaindata, unlike selecting tab 2.
        viewpage.setCurrentItem(2);
        viewpage.setCurrentItem(2);
    }
}
