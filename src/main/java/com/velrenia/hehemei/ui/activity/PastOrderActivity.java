/*
 * Shows a set of past-order lists as swipeable tabs, one tab per entry passed in by the caller.
 * initData reads the entry list from the jump parameters, builds title and fragment lists from it
 * with matching indexes, gives both to a pager adapter, and then links the tab strip to the pager.
 * initView and setEvent do nothing.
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
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.PoolMoneyEntity;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.ui.adapter.MyPagerAdapter;
import com.velrenia.hehemei.ui.fragment.PastOrderFragment;

import java.util.ArrayList;
import java.util.List;

@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
@Layout(R.layout.activity_past_order)
public class PastOrderActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewpage)
    ViewPager viewPager;
    /**
     * Replaced in initData by the list passed under the "list" key. Its entries decide how many
     * tabs there are.
     */
    private List<PoolMoneyEntity> list = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Placeholder titles, overwritten in initData with one name per entry.
     */
    private String[] mTitles = {"1", "2", "3"};
    PastOrderFragment fragment;


    @Override
    public void initData(JumpParameter jumpParameter) {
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
        // The value is cast without a check, so the caller has to put a list of PoolMoneyEntity
        // under "list".
        list = (List<PoolMoneyEntity>) jumpParameter.get("list");
        mTitles = new String[list.size()];
        // Title i and fragment i come from the same entry, so each tab label matches its page.
        // Entries named A (id 5) and B (id 9) give titles [A, B] and fragments for ids 5 and 9. An
        // empty list gives no tabs.
        for (int i = 0; i < list.size(); i++) {
            mTitles[i] = list.get(i).getName();
            fragmentList.add(new PastOrderFragment(list.get(i).getId()));
        }
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mTitles, fragmentList));
        // This runs after the adapter is set because the tab strip builds its tabs from the
        // pager's adapter.
        tablayout.setViewPager(viewPager);
    }

    @Override
    public void initView() {

    }

    @Override
    public void setEvent() {


    }


}
