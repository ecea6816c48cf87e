/*
 * Shows a two-column grid of goods fetched page by page from one server method, with
 * pull-to-refresh and load-more both driving the same getData request. initData reads the jump
 * parameters, setEvent builds the grid and adapter and loads the first page, and initView wires
 * the refresh layout and the title bar back button. page and listBeans are the shared state: each
 * successful response appends to listBeans and advances page while the server reports more pages,
 * and a refresh empties the list and resets page to 1 before fetching again. A tap opens the
 * integral detail screen when type is 3 and the ordinary detail screen otherwise.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.IndexGoodTypeEntity;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.ui.adapter.IndexTypeAdapter;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.activity_goodcoupon)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
@DarkStatusBarTheme(true)
public class GoodsCouponActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;

    @BindView(R.id.recycle)
    RecyclerView recycle;

    @BindView(R.id.smart)
    SmartRefreshLayout smart;

    private IndexTypeAdapter adapter;

    private IndexGoodTypeEntity entity = new IndexGoodTypeEntity();

    /**
     * Backing list for the grid. It only grows across load-more calls and is emptied by a refresh,
     * and item clicks index into it by adapter position, so it must stay in the same order as the
     * adapter's data.
     */
    private List<IndexGoodTypeEntity.ListBean> listBeans = new ArrayList<>();

    private int showType = 1;

    /**
     * 页码
     */
    private int page = 1;

    /**
     * Sent unchanged as the "order" request parameter.
     */
    private String condition = "sort asc";

    /**
     * 品牌选择的品牌下标
     */
    private int pinpaicheck = 0;

    /**
     * 分类选择的下标
     */
    private int fenleicheck = 0;

    /**
     * Sent as the "where" request parameter; the "{}" default is replaced in initData by the
     * "search" jump parameter.
     */
    private String screenJson="{}";

    /**
     * 商品类型，3 为积分商品
     */
    private int type;

    private String name;


    private int where;


    @Override
    public void initView() {
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Fetches the current value of page, which onSuccess has already moved past the
                // last loaded page.
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing and notifying before the request empties the grid at once, and
                // resetting page makes the response land as the first page instead of being
                // appended after stale items.
                listBeans.clear();
                adapter.notifyDataSetChanged();
                page=1;
                getData();
            }
        });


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
    public void initData(JumpParameter parameter) {
        // Defaults to 10 when the caller passed no "type"; the value sets the adapter's mode and
        // decides which detail screen a tap opens.
        type = parameter.getInt("type",10);
        name = parameter.getString("name");
        where=parameter.getInt("where");
        screenJson=parameter.getString("search");
    }

    @Override
    public void setEvent() {
        showType = 1;
        GridLayoutManager manager = new GridLayoutManager(me, 2, RecyclerView.VERTICAL, false);
        recycle.setLayoutManager(manager);
        // Reads type, so initData must have run before this; the adapter starts empty and getData
        // fills it.
        adapter = new IndexTypeAdapter(R.layout.item_indexrecommend, null, type);
        recycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (type==3){
                    jump(GoodsIntegralDetailActivity.class,new JumpParameter().put("id",listBeans.get(position).getId()));
                }else {
                    jump(GoodsDetailActivity.class,new JumpParameter().put("id",listBeans.get(position).getId()));
                }
            }
        });
        getData();
    }

    /**
     * Fetches one page of 10 goods and appends it to listBeans. The wait dialog stays up until
     * the request ends; a failure also ends the refresh or load-more.
     */
    private void getData(){
        WaitDialog.show("");
        OkGo.<JddResponse<IndexGoodTypeEntity>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.INEDXTYPE)
                .params("page",page)
                .params("limit","10")
                .params("order",condition)
                .params("is_dui",1)
                .params("where",screenJson)
                .params("token",getToken())
                .execute(new JsonCallback<JddResponse<IndexGoodTypeEntity>>(me,1){

                    @Override
                    public void onSuccess(Response<JddResponse<IndexGoodTypeEntity>> response) {
                        WaitDialog.dismiss();
                        smart.finishRefresh();
                        entity=response.body().data;
                        // Example with total_page 3: after page 1 loads, page becomes 2 and
                        // load-more stays open; after page 3 loads, 3 > 3 fails, page stays 3 and
                        // load-more is closed as having no more data.
                        if (response.body().data.getTotal_page()>page){
                            page++;
                            smart.finishLoadMore();
                        }else {
                            smart.finishLoadMoreWithNoMoreData();
                        }
                        // A null list adds nothing; the grid is emptied only when page is still 1.
                        if (response.body().data.getList()!=null){
                            listBeans.addAll(response.body().data.getList());
                            adapter.setNewData(listBeans);
                        }else {
                            if (page==1){
                                listBeans.clear();
                                adapter.setNewData(listBeans);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<JddResponse<IndexGoodTypeEntity>> response) {
                        super.onError(response);
                        // Both indicators are closed because the failed request may have come from
                        // either gesture.
                        smart.finishRefresh();
                        smart.finishLoadMore();
                    }
                });
    }
}
