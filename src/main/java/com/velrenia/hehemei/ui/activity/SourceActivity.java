/*
 * Shows source categories as swipeable tabs. When setEvent runs, getData posts the
 * "source.source_type" method to the base URL. On success it builds one SourceFragment per
 * returned type, passing the type's id, and uses the type names as tab titles. It then attaches a
 * pager adapter over both lists and links the tab strip to the pager. An empty list leaves the
 * pager without an adapter.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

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
import com.velrenia.hehemei.entity.SourceTypeEntity;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.ui.adapter.MyPagerAdapter;
import com.velrenia.hehemei.ui.fragment.SourceFragment;

import java.util.ArrayList;

@Layout(R.layout.activity_source)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class SourceActivity extends BActivity {


    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Filled in the response callback; entry i is the title of the fragment at index i of
     * mFragments.
     */
    private String[] mTitles;
    /**
     * Added to in the same loop iteration as mTitles, so index positions of the two stay aligned.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Reads no launch parameters; the category list comes only from the network.
     */
    @Override
    public void initData(JumpParameter parameter) {
    }

    @Override
    public void initView() {

        titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // Left title bar button closes the screen; title and right clicks do nothing.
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
    public void setEvent() {
        // Loads the category list; the views it fills must already be bound.
        getData();
    }

    private void getData() {


        // JsonCallback parses the reply into JddResponse<SourceTypeEntity> before onSuccess runs.
        OkGo.<JddResponse<SourceTypeEntity>>post(HttpUrls.BASEURL)
                .params("method", "source.source_type")
                .execute(new JsonCallback<JddResponse<SourceTypeEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<SourceTypeEntity>> response) {
                        // A zero-length list skips all setup, so no adapter is set and no tabs
                        // appear.
                        if (response.body().data.getList().size() != 0) {

                            // For example, three returned types give an array of length 3,
                            // fragments 0 to 2, and one title per fragment in the same order.
                            mTitles = new String[response.body().data.getList().size()];
                            for (int i = 0; i < response.body().data.getList().size(); i++) {

                                // Each fragment is created with its type's id.
                                mFragments.add(new SourceFragment(response.body().data.getList().get(i).getId()));
                                mTitles[i] = response.body().data.getList().get(i).getType_name();
                            }
                            //viewpager加载adapter
                            viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mTitles, mFragments));
                            // Called after setAdapter because the tab strip builds its tabs from
                            // the pager's adapter.
                            tablayout.setViewPager(viewPager);


                        }

                    }
                });
    }


}
