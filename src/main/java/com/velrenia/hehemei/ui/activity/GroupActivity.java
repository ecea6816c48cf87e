/*
 * Shows a vertical list of entries fetched with one POST, reloads it on pull-down, and opens a
 * detail screen for the tapped entry. initView builds the list and its listeners, and setEvent
 * triggers the first load. getData's callback then puts the received list into both the adapter
 * and the list field that the click handler reads.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.SeckillEntity;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.ui.adapter.SeckillAdapter;

import java.util.ArrayList;
import java.util.List;

@DarkStatusBarTheme(true)
@Layout(R.layout.activity_seckill)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class GroupActivity extends BActivity {

    private SeckillAdapter adapter;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    /**
     * Mirrors the adapter's data so a click position indexes the same entry; it starts empty, as
     * does the adapter, which is created with null data.
     */
    private List<SeckillEntity.ListBean> list = new ArrayList<>();

    @Override
    public void initView() {
        title.setText("抢购专区");
        LinearLayoutManager manager = new LinearLayoutManager(me, LinearLayoutManager.VERTICAL,false);
        recycle.setLayoutManager(manager);
        adapter = new SeckillAdapter(R.layout.item_seckill, null,1);
        recycle.setAdapter(adapter);
        // Only pull-to-refresh is enabled; each request fetches the whole list, since getData
        // sends no page parameter.
        smart.setEnableLoadMore(false);
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The entry's goods id passes through Integer.valueOf, so the detail screen
                // receives it under key "id" as an Integer.
                jump(GoodsGroupDetailActivity.class, new JumpParameter()
                        .put("id", Integer.valueOf(list.get(position).getGoods_id())));
            }
        });
    }

    @Override
    public void initData(JumpParameter parameter) {

    }

    @Override
    public void setEvent() {
        // First load; later loads come only from pull-to-refresh.
        getData();
    }

    private void getData() {
        OkGo.<JddResponse<SeckillEntity>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.PINTUAN)
                .execute(new JsonCallback<JddResponse<SeckillEntity>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<SeckillEntity>> response) {
                        // The refresh is finished here and, on failure, in onError.
                        smart.finishRefresh();
                        // The field and the adapter get the list from the same response, keeping
                        // click positions in step with the rows shown.
                        list = response.body().data.getList();
                        adapter.setNewData(response.body().data.getList());
                    }

                    @Override
                    public void onError(Response<JddResponse<SeckillEntity>> response) {
                        // The base callback's error handling runs first, and then the refreshing
                        // state is ended so a failed pull does not stay in progress.
                        super.onError(response);
                        smart.finishRefresh();
                    }
                });

    }


    /**
     * Bound to the back view by the generated binding; closes the screen.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
