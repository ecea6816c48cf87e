/*
 * Shows welfare pool information split across three tabs chosen by radio buttons. One request
 * returns a list of pool entries, and the first three entries give the radio buttons their names.
 * The selected tab shows its entry's pool amount, send amount, send time and item list. The
 * fetched list is kept in a field so tab changes can redraw from it without another request, and
 * the past-orders button passes the same list to the next screen. initData creates the adapter and
 * starts the first fetch; refresh and the public getMaindata repeat that fetch.
 */
package com.velrenia.hehemei.ui.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.velrenia.hehemei.ui.BFragment;
import com.velrenia.hehemei.ui.activity.GroupSpecificationsActivity;
import com.velrenia.hehemei.ui.activity.PastOrderActivity;
import com.velrenia.hehemei.ui.adapter.Main3Adapter;
import com.velrenia.hehemei.ui.view.TextAloneView;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.fragment_main3)
public class Main3Fragment extends BFragment {

    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.textalone)
    TextAloneView textalone;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.radio3)
    RadioButton radio3;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.times)
    TextView times;
    @BindView(R.id.rule)
    TextView rule;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.past)
    TextView past;

    private Main3Adapter adapter;
    /**
     * Empty until the first response, then replaced as a whole on each fetch. Tab switching and
     * the past-orders jump both read it.
     */
    private List<PoolMoneyEntity> list = new ArrayList<>();

    @Override
    public void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(me);
        recycle.setLayoutManager(manager);
        adapter = new Main3Adapter(R.layout.item_main3, null);
        recycle.setAdapter(adapter);
        // The adapter must exist before this request, because onSuccess writes its data.
        getDataNow();
    }

    @Override
    public void initView() {
        // Refresh only refetches; this screen has no load-more and no paging.
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDataNow();
            }
        });
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Guards against switching tabs before any response has filled list.
                if (list.size() == 0) return;
                // Each radio ID maps to a fixed list index: radio1 to 0, radio2 to 1, radio3 to 2.
                // For example, checking radio2 shows entry 1's amounts, time and items.
                switch (checkedId) {
                    case R.id.radio1:
                        textalone.setData(list.get(0).getPool_amount());
                        money.setText(list.get(0).getSend_amount());
                        adapter.setNewData(list.get(0).getList());
                        times.setText(list.get(0).getSend_time());
                        break;
                    case R.id.radio2:
                        textalone.setData(list.get(1).getPool_amount());
                        money.setText(list.get(1).getSend_amount());
                        adapter.setNewData(list.get(1).getList());
                        times.setText(list.get(1).getSend_time());
                        break;
                    case R.id.radio3:
                        textalone.setData(list.get(2).getPool_amount());
                        money.setText(list.get(2).getSend_amount());
                        adapter.setNewData(list.get(2).getList());
                        times.setText(list.get(2).getSend_time());
                        break;
                }
            }
        });

    }

    @Override
    public void setEvent() {

    }

    @OnClick({R.id.rule, R.id.past})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rule:
                jump(GroupSpecificationsActivity.class);
                break;
            case R.id.past:
                // The list field is passed as it is at click time, so before the first response it
                // is the initial empty list.
                jump(PastOrderActivity.class, new JumpParameter().put("list", list));
                break;
        }
    }

    /**
     * Public entry point for other code to trigger the same fetch as pull-to-refresh.
     */
    public void getMaindata() {
        getDataNow();
    }

    private void getDataNow() {
        OkGo.<JddResponse<List<PoolMoneyEntity>>>post(HttpUrls.BASEURL)
                .params("method", "pool.welfare_info")
                .execute(new JsonCallback<JddResponse<List<PoolMoneyEntity>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<PoolMoneyEntity>>> response) {
                        smart.finishRefresh();
                        // The field is swapped for the response list, so later tab changes read
                        // the fresh data.
                        list = response.body().data;
                        radio1.setText(response.body().data.get(0).getName());
                        radio2.setText(response.body().data.get(1).getName());
                        radio3.setText(response.body().data.get(2).getName());
                        // The display is set to entry 0 after every fetch, whichever radio button
                        // is checked at the time.
                        textalone.setData(list.get(0).getPool_amount());
                        adapter.setNewData(list.get(0).getList());
                        money.setText(list.get(0).getSend_amount());
                        times.setText(list.get(0).getSend_time());
                    }
                });
    }
}
