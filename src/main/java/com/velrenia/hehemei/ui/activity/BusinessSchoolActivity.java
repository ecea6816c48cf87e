/*
 * Builds one tab and one School1Fragment per category returned by the video index request, then
 * links the tab strip to the pager. The title bar's left button closes the screen. The vip and
 * history icons open VideoVipActivity and VideoHisrtoryActivity.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.VideoIndexEntity;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.ui.adapter.MyPagerAdapter;
import com.velrenia.hehemei.ui.fragment.School1Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 商学院：按视频分类（video.index）分页签，每页一个 School1Fragment；右上角进入视频会员和观看记录。
 */
@Layout(R.layout.activity_business_school)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class BusinessSchoolActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.vip)
    ImageView vip;
    @BindView(R.id.history)
    ImageView history;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Tab labels, filled in the same order as mFragments so that tab i names page i.
     */
    private String[] mTitles;
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public void initView() {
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

    /**
     * Takes no launch parameters.
     */
    @Override
    public void initData(JumpParameter parameter) {

    }

    @Override
    public void setEvent() {
        // The tabs come only from this request, so the screen shows none until it succeeds.
        getData();
    }

    private void getData() {
        OkGo.<JddResponse<VideoIndexEntity>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.VIDEOINEDX)
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<VideoIndexEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<VideoIndexEntity>> response) {
                        List<VideoIndexEntity.ListBean> list = response.body().data.getList();
                        // With no categories, the pager gets no adapter and the tab strip stays
                        // empty.
                        if (list.size() != 0) {
                            mTitles = new String[list.size()];
                            for (int i = 0; i < list.size(); i++) {
                                // Each fragment receives its category id, and index i puts the
                                // title at the same position as the fragment.
                                mFragments.add(new School1Fragment(list.get(i).getId()));
                                mTitles[i] = list.get(i).getName();
                            }
                            // MyPagerAdapter takes titles and fragments together, so both must be
                            // complete before it is built.
                            viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mTitles, mFragments));
                            // The tab strip takes its tabs from the pager's adapter, so the
                            // adapter is set first.
                            tablayout.setViewPager(viewPager);
                        }
                    }
                });
    }

    @OnClick({R.id.vip, R.id.history})
    public void onViewClicked(View view) {
        // Both icons share this handler, and the view id decides which screen opens.
        switch (view.getId()) {
            case R.id.vip:
                jump(VideoVipActivity.class);
                break;
            case R.id.history:
                jump(VideoHisrtoryActivity.class);
                break;
        }
    }
}
