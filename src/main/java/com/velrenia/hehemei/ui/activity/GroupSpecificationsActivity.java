/*
 * Shows a list of prize pool rules fetched from the server. initView sets up the title bar and an
 * empty adapter. initData reads the launch parameters, which pick the rule set and the title.
 * getData sends one request, and its result replaces the adapter's data. type and id are written
 * only in initData and read afterwards by getData, so the request depends on initData having run
 * first.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.RuleEntity;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.ui.adapter.RuleAdapter;

import java.util.List;

/**
 * Rules of the prize pools: "type" 2 (AbonusActivity) lists the red-packet share rules
 * (pool.share_rules); otherwise the welfare pool rules (pool.welfare_rules) of pool "id"
 * (FuliActivity; 0 from Main3Fragment).
 */
@Layout(R.layout.activity_groupspecifications)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class GroupSpecificationsActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    private RuleAdapter adapter;
    private int type;
    private int id;

    @Override
    public void initView() {
        // Only the left button does anything: it closes the screen. Title and right clicks are
        // ignored.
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
        recycle.setLayoutManager(new LinearLayoutManager(me));
        // The adapter is built with no data, so the empty view set below is what shows until the
        // response arrives.
        adapter = new RuleAdapter(R.layout.item_rule, null);
        recycle.setAdapter(adapter);
        adapter.setEmptyView(getEmptyView());
    }

    @Override
    public void initData(JumpParameter parameter) {
        // A missing "type" counts as 1, which takes the welfare pool branch and its title.
        type = parameter.getInt("type", 1);
        id = parameter.getInt("id");
        titlebar.setTitle(type == 2 ? "转赠红包规则" : "惠购奖池规则");
    }

    @Override
    public void setEvent() {
        getData();
    }

    private void getData() {
        PostRequest<JddResponse<List<RuleEntity.ListBean>>> request = OkGo.<JddResponse<List<RuleEntity.ListBean>>>post(HttpUrls.BASEURL)
                .params("token", getToken());
        // Both branches add to the same request builder. The share rules are requested without an
        // id, while the welfare rules are requested for the given pool id.
        if (type == 2) {
            request.params("method", HttpUrls.POOLSHARERULE);
        } else {
            request.params("method", HttpUrls.POOLMONEYRULE).params("id", id);
        }
        request.execute(new JsonCallback<JddResponse<List<RuleEntity.ListBean>>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<List<RuleEntity.ListBean>>> response) {
                // Each response replaces the whole list, since this screen loads the rules once
                // and has no paging.
                adapter.setNewData(response.body().data);
            }
        });
    }
}
