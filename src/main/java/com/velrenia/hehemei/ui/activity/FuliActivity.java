/*
 * Shows three prize pools as tabs, all loaded in one request made with the user's token. For the
 * selected tab it fills in the total, payout amount, payout time and ranked list. The response
 * list is kept in a field, so tab switches and the two link buttons read the same data without
 * fetching again. When the user is logged in, an extra row shows their entry count and whether it
 * reaches the pool's required count. Pull-to-refresh and getMaindata both run the same fetch
 * again.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.PoolMoneyEntity;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.ui.adapter.Main3Adapter;
import com.velrenia.hehemei.ui.view.TextAloneView;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.activity_fuli)
public class FuliActivity  extends BActivity {

    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.radio3)
    RadioButton radio3;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.past)
    TextView past;
    @BindView(R.id.rule)
    TextView rule;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.times)
    TextView times;
    private Main3Adapter adapter;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    /**
     * Id of the pool now on screen, passed on to the rules page.
     */
    private int id;
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.textalone)
    TextAloneView textalone;         //奖池总额

    @BindView(R.id.ruweistatus)
    TextView ruweistatus;
    @BindView(R.id.ruweitimes)
    TextView ruweitimes;
    @BindView(R.id.myruweiLine)
    LinearLayout myruweiLine;
    /**
     * Pools from the last response; indexes 0 to 2 match radio1 to radio3.
     */
    private List<PoolMoneyEntity>list = new ArrayList<>();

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

        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getDataNow();
            }
        });
        // The login check is made only once, here, so the row keeps this visibility for the life
        // of the screen.
        if (getLoginIndex()){
            myruweiLine.setVisibility(View.VISIBLE);
        }else {
            myruweiLine.setVisibility(View.GONE);
        }
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Until the first response arrives the list is empty, so a tab change does nothing
                // instead of indexing into it.
                if (list.size() == 0)return;
                switch (checkedId){
                    // Each case does the same fill for its own index: radio1 reads pool 0, radio2
                    // pool 1 and radio3 pool 2.
                    case R.id.radio1: {
                        id = list.get(0).getId();
                        textalone.setData(list.get(0).getPool_amount());
                        money.setText(list.get(0).getSend_amount());
                        adapter.setNewData(list.get(0).getList());
                        times.setText(list.get(0).getSend_time());
                        if (getLoginIndex()){
                            ruweitimes.setText(list.get(0).getFight_in_nums()+"");
                            // The user reaches the threshold when their entries are at least the
                            // hit count. For example, 3 entries against a hit count of 3 shows the
                            // first status text, and 2 against 3 shows the second.
                            if (list.get(0).getFight_in_nums() >= list.get(0).getHit_nums()){
                                ruweistatus.setText("已入围");
                            }else {
                                ruweistatus.setText("未入围");
                            }
                        }
                    }
                        break;
                    case R.id.radio2: {
                        id = list.get(1).getId();
                        textalone.setData(list.get(1).getPool_amount());
                        money.setText(list.get(1).getSend_amount());
                        adapter.setNewData(list.get(1).getList());
                        times.setText(list.get(1).getSend_time());
                        if (getLoginIndex()){
                            ruweitimes.setText(list.get(1).getFight_in_nums()+"");
                            if (list.get(1).getFight_in_nums() >= list.get(1).getHit_nums()){
                                ruweistatus.setText("已入围");
                            }else {
                                ruweistatus.setText("未入围");
                            }
                        }
                    }
                        break;
                    case R.id.radio3: {
                        id = list.get(2).getId();
                        textalone.setData(list.get(2).getPool_amount());
                        money.setText(list.get(2).getSend_amount());
                        adapter.setNewData(list.get(2).getList());
                        times.setText(list.get(2).getSend_time());
                        if (getLoginIndex()){
                            ruweitimes.setText(list.get(2).getFight_in_nums()+"");
                            if (list.get(2).getFight_in_nums() >= list.get(2).getHit_nums()){
                                ruweistatus.setText("已入围");
                            }else {
                                ruweistatus.setText("未入围");
                            }
                        }
                    }
                        break;
                }
            }
        });
    }

    @Override
    public void initData(JumpParameter parameter) {
        // The layout manager and adapter are set up before the fetch, so onSuccess can pass rows
        // straight to the adapter.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(me);
        recycle.setLayoutManager(mLinearLayoutManager);
        adapter = new Main3Adapter(R.layout.item_main3,null);
        recycle.setAdapter(adapter);
        getDataNow();
    }

    @Override
    public void setEvent() {

    }

    @OnClick({R.id.past, R.id.rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.past:
                // Passes the whole pool list, not just the selected pool.
                jump(PastOrderActivity.class,new JumpParameter().put("list",list));


                break;
            case R.id.rule:
                // Sends the id of the pool filled in last, which follows the selected tab.
                jump(GroupSpecificationsActivity.class,new JumpParameter().put("id",id));

                break;
        }
    }
    /**
     * Public entry point that runs the fetch again, the same as a pull-to-refresh.
     */
    public void getMaindata(){
        getDataNow();
    }
    //  获取网络数据
    private void getDataNow() {
        // One request returns every pool, with no paging.
        OkGo.<JddResponse<List<PoolMoneyEntity>>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.POOLMONEY)
                .params("token",getToken())
                .execute(new JsonCallback<JddResponse<List<PoolMoneyEntity>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<PoolMoneyEntity>>> response) {

                        smart.finishRefresh();
                        // The response must hold at least three pools, because each radio button,
                        // and every later tab switch, reads a fixed index.
                        list = response.body().data;
                        radio1.setText(response.body().data.get(0).getName());
                        radio2.setText(response.body().data.get(1).getName());
                        radio3.setText(response.body().data.get(2).getName());
                        // The screen is first filled from pool 0, whichever tab is checked.
                        textalone.setData(list.get(0).getPool_amount());
                        adapter.setNewData(list.get(0).getList());
                        money.setText(list.get(0).getSend_amount());
                        id = list.get(0).getId();
                        times.setText(list.get(0).getSend_time());
                        if (getLoginIndex()){
                            ruweitimes.setText(list.get(0).getFight_in_nums()+"");
                            if (list.get(0).getFight_in_nums() >= list.get(0).getHit_nums()){
                                ruweistatus.setText("已入围");
                            }else {
                                ruweistatus.setText("未入围");
                            }
                        }
                        // Clearing the check and then checking the same button again makes the
                        // change listener fire with that id, so after a refresh the checked tab's
                        // pool replaces the pool-0 values. If no button was checked the id is -1,
                        // no case matches, and pool 0 stays on screen.
                        int checked = radiogroup.getCheckedRadioButtonId();
                        radiogroup.clearCheck();
                        radiogroup.check(checked);
                    }
                });
    }
}
