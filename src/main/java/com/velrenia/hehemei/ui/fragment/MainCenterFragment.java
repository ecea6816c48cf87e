/*
 * Shows one of three paged group-buy lists in a pull-to-refresh RecyclerView and opens a detail
 * screen for the tapped row. The mode in dataType is set by either the tab strip or the three
 * buttons, and it picks the request: getDataNow sends the sort strings, while getDataHistory and
 * getDataMe send search_date instead. All modes share one list, one page counter and one adapter,
 * so every mode switch clears the list and restarts at page 1. Each success handler drops a reply
 * whose mode no longer matches dataType. Refresh and load-more both go through getDatas, which
 * routes on dataType, and onResume starts an auto refresh so the current mode reloads whenever the
 * fragment comes back.
 */
package com.velrenia.hehemei.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.GroupHistoryEntity;
import com.velrenia.hehemei.entity.TabEntity;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BFragment;
import com.velrenia.hehemei.ui.activity.AutomaticActivity;
import com.velrenia.hehemei.ui.activity.CouponActivity;
import com.velrenia.hehemei.ui.activity.GoodsGroupDetailActivity;
import com.velrenia.hehemei.ui.activity.GroupOrderDetailActivity;
import com.velrenia.hehemei.ui.adapter.GroupHistoryAdapter;
import com.velrenia.hehemei.ui.view.DragFloatActionButton;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.fragment_maincenter)
public class MainCenterFragment extends BFragment {
    private int dataType = 0;//正在 历史 我参与的
    @BindView(R.id.btn1)
    TextView btn1;
    @BindView(R.id.btn2)
    TextView btn2;
    @BindView(R.id.btn3)
    TextView btn3;
    @BindView(R.id.comprehensiveRela)
    RelativeLayout comprehensiveRela;
    @BindView(R.id.comprehensive)
    TextView comprehensive;
    @BindView(R.id.surplusRela)
    RelativeLayout surplusRela;
    @BindView(R.id.surplus)
    TextView surplus;
    @BindView(R.id.priceRela)
    RelativeLayout priceRela;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.todayRela)
    RelativeLayout todayRela;
    @BindView(R.id.today)
    TextView today;
    @BindView(R.id.yestodayRela)
    RelativeLayout yestodayRela;
    @BindView(R.id.yestoday)
    TextView yestoday;
    @BindView(R.id.weekRela)
    RelativeLayout weekRela;
    @BindView(R.id.week)
    TextView week;
    @BindView(R.id.monthRela)
    RelativeLayout monthRela;
    @BindView(R.id.month)
    TextView month;
    /**
     * Visible only in mode 0; a tap opens AutomaticActivity, but only when getLogin reports a
     * login.
     */
    @BindView(R.id.automatic)
    DragFloatActionButton automatic;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tl_5)
    CommonTabLayout tl5;
    /**
     * line1 is made visible only in mode 0 and line2 only in modes 1 and 2, by both the tab
     * handler and the buttons.
     */
    @BindView(R.id.line2)
    LinearLayout line2;
    @BindView(R.id.line1)
    LinearLayout line1;
    /**
     * Each success handler sets the adapter's row style through setDataType: 1 for the current
     * list, 2 for history, 3 for the participated list.
     */
    GroupHistoryAdapter adapter;
    /**
     * Holds the rows of the mode in dataType; the click handlers index it by adapter position, so
     * it must hold exactly the rows the adapter shows.
     */
    private List<GroupHistoryEntity.ListBean> list = new ArrayList<>();
    /**
     * The tab order matches dataType: tab index 0 is mode 0, 1 is history and 2 is participated,
     * and onTabSelect relies on this.
     */
    private String[] mTitles = {"正在抢购", "历史抢购", "我参与的"};


    /**
     * page is 1-based. Only a success that reports more pages increments it; switching tabs, the
     * sort and date filters, getMaindata and pull refresh reset it to 1.
     */
    private int page = 1;
    /**
     * After a sort tap at most one of the three sort strings is non-empty: comprehensive takes
     * "1", price and stock take "desc". Only getDataNow sends them, and switching to mode 0 by tab
     * or by btn1 clears all three.
     */
    private String comprehensiveS = "";//综合
    private String priceS = "";//价格
    private String surplusS = "";//库存
    /**
     * Sent only by the history and participated requests; mode switches never reset it, so a
     * chosen range carries over between those two lists.
     */
    private int search_date = 1;//时间   参数为今天：1 昨天：2 一周内：3 一个月内：4
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();


    @Override
    public void initView() {
        // Load-more fetches the page that the last success advanced page to. Refresh empties the
        // list and restarts at page 1 before fetching.
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getDatas();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                list.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                getDatas();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(me);
        recycle.setLayoutManager(manager);
        adapter = new GroupHistoryAdapter(R.layout.item_newgroupgoods, null);
        recycle.setAdapter(adapter);
        // getEmptyView supplies what the list shows while it has no rows, for example before the
        // first reply or when a mode returns nothing.
        adapter.setEmptyView(getEmptyView());
        // One tab entity per title, so the strip always has three tabs.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }
        tl5.setTabData(mTabEntities);
        tl5.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Each case does the same mode switch as the matching button in onViewClicked but
                // leaves the buttons' colors as they were. Mode 0 also clears the sort strings,
                // while modes 1 and 2 keep search_date.
                switch (position) {
                    case 0:
                        dataType = 0;
                        page = 1;
                        comprehensiveS = "";
                        priceS = "";
                        surplusS = "";
                        line1.setVisibility(View.VISIBLE);
                        line2.setVisibility(View.GONE);
                        automatic.setVisibility(View.VISIBLE);
                        list.clear();
                        adapter.notifyDataSetChanged();
                        // The fetch is called directly rather than through getDatas, since the
                        // list has already been cleared above.
                        getDataNow();
                        break;
                    case 1:
                        dataType = 1;
                        page = 1;
                        automatic.setVisibility(View.GONE);
                        line1.setVisibility(View.GONE);
                        line2.setVisibility(View.VISIBLE);
                        list.clear();
                        adapter.notifyDataSetChanged();
                        getDataHistory();
                        break;
                    case 2:
                        dataType = 2;
                        page = 1;
                        automatic.setVisibility(View.GONE);
                        line1.setVisibility(View.GONE);
                        line2.setVisibility(View.VISIBLE);
                        list.clear();
                        adapter.notifyDataSetChanged();
                        getDataMe();
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // dataType decides which detail screen opens, so it must match the kind of rows
                // now in the list: switching lists empties it, and a reply for another list is
                // dropped.
                switch (dataType) {
                    case 0://正在抢购
                        jump(GoodsGroupDetailActivity.class, new JumpParameter().put("id", list.get(position).getGoods_id()));
                        break;
                    case 1://历史抢购
                        // The history row's numeric id is turned into a string before it is put as
                        // the parameter.
                        jump(GroupOrderDetailActivity.class, new JumpParameter().put("id", "" + list.get(position).getId()));
                        break;
                    case 2://我参与的
                        // A participated row with close status 1 opens the order detail by team
                        // id; any other status opens the goods detail by goods id.
                        if (list.get(position).getGroup_close_status()==1){
                            jump(GroupOrderDetailActivity.class, new JumpParameter().put("id", list.get(position).getTeam_id()));
                        }else {
                            jump(GoodsGroupDetailActivity.class, new JumpParameter().put("id", list.get(position).getGoods_id()));
                        }
                        break;
                }

            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the chakan and cardtext children react. The chakan child routes exactly
                // like a tap on the row.
                if (view.getId() == R.id.chakan) {
                    switch (dataType) {
                        case 0://正在抢购
                            jump(GoodsGroupDetailActivity.class, new JumpParameter().put("id", list.get(position).getGoods_id()));
                            break;
                        case 1://历史抢购
                            jump(GroupOrderDetailActivity.class, new JumpParameter().put("id", "" + list.get(position).getId()));
                            break;
                        case 2://我参与的
                            if (list.get(position).getGroup_close_status()==1){
                                jump(GroupOrderDetailActivity.class, new JumpParameter().put("id", list.get(position).getTeam_id()));
                            }else {
                                jump(GoodsGroupDetailActivity.class, new JumpParameter().put("id", list.get(position).getGoods_id()));
                            }
                            break;
                    }
                } else if (view.getId() == R.id.cardtext) {
                    // The coupon screen opens with goods set to true, and only when getLogin
                    // reports a login.
                    if (getLogin()){
                        jump(CouponActivity.class,new JumpParameter().put("goods",true));
                    }
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void setEvent() {
        // Initial load for mode 0, with page 1 and empty sort strings; onResume also starts a
        // refresh.
        getDataNow();
    }


    @OnClick({R.id.btn1, R.id.btn2, R.id.btn3, R.id.comprehensiveRela, R.id.priceRela, R.id.surplusRela, R.id.todayRela, R.id.yestodayRela, R.id.weekRela, R.id.monthRela,R.id.automatic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The buttons do the same mode switches as the tabs and also restyle themselves: the
            // chosen one gets white text on the gradient drawable, the other two primary-colored
            // text on round21bg.
            case R.id.btn1:
                btn1.setTextColor(getColorS(R.color.white));
                btn2.setTextColor(getColorS(R.color.colorPrimary));
                btn3.setTextColor(getColorS(R.color.colorPrimary));
                btn1.setBackground(getResources().getDrawable(R.drawable.round_ff753d_ff1414_bg));
                btn2.setBackground(getResources().getDrawable(R.drawable.round21bg));
                btn3.setBackground(getResources().getDrawable(R.drawable.round21bg));
                dataType = 0;
                page = 1;
                comprehensiveS = "";
                priceS = "";
                surplusS = "";
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.GONE);
                automatic.setVisibility(View.VISIBLE);
                list.clear();
                adapter.notifyDataSetChanged();
                getDataNow();
                break;
            case R.id.btn2:
                btn1.setTextColor(getColorS(R.color.colorPrimary));
                btn2.setTextColor(getColorS(R.color.white));
                btn3.setTextColor(getColorS(R.color.colorPrimary));
                btn1.setBackground(getResources().getDrawable(R.drawable.round21bg));
                btn2.setBackground(getResources().getDrawable(R.drawable.round_ff753d_ff1414_bg));
                btn3.setBackground(getResources().getDrawable(R.drawable.round21bg));
                dataType = 1;
                page = 1;
                automatic.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.VISIBLE);
                list.clear();
                adapter.notifyDataSetChanged();
                getDataHistory();
                break;
            case R.id.btn3:
                // getDataMe sends nothing without a login, so in that case the list stays empty
                // after this switch.
                dataType = 2;
                page = 1;
                automatic.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.VISIBLE);
                list.clear();
                adapter.notifyDataSetChanged();
                btn1.setTextColor(getColorS(R.color.colorPrimary));
                btn2.setTextColor(getColorS(R.color.colorPrimary));
                btn3.setTextColor(getColorS(R.color.white));
                btn1.setBackground(getResources().getDrawable(R.drawable.round21bg));
                btn2.setBackground(getResources().getDrawable(R.drawable.round21bg));
                btn3.setBackground(getResources().getDrawable(R.drawable.round_ff753d_ff1414_bg));
                getDataMe();
                break;
            case R.id.comprehensiveRela:
                // Sort taps set the request strings and highlight the chosen label. The reload
                // goes through getDatas, so the sort only changes the request in mode 0; in the
                // other modes the same list reloads unsorted.
                comprehensiveS = "1";
                priceS = "";
                surplusS = "";
                comprehensive.setTextColor(getColorS(R.color.colorMain));
                surplus.setTextColor(getColorS(R.color.color666));
                price.setTextColor(getColorS(R.color.color666));
                // The sort and date filters reload the list from page 1.
                page = 1;
                getDatas();
                break;
            case R.id.priceRela:
                comprehensiveS = "";
                priceS = "desc";
                surplusS = "";
                comprehensive.setTextColor(getColorS(R.color.color666));
                surplus.setTextColor(getColorS(R.color.color666));
                price.setTextColor(getColorS(R.color.colorMain));
                page = 1;
                getDatas();
                break;
            case R.id.surplusRela:
                comprehensiveS = "";
                priceS = "";
                surplusS = "desc";
                comprehensive.setTextColor(getColorS(R.color.color666));
                surplus.setTextColor(getColorS(R.color.colorMain));
                price.setTextColor(getColorS(R.color.color666));
                page = 1;
                getDatas();
                break;

            case R.id.todayRela:
                // Date taps set search_date and highlight one of four labels. In mode 0 the reload
                // ignores the date, because getDataNow does not send search_date.
                search_date = 1;
                month.setTextColor(getColorS(R.color.color666));
                today.setTextColor(getColorS(R.color.colorMain));
                yestoday.setTextColor(getColorS(R.color.color666));
                week.setTextColor(getColorS(R.color.color666));
                page = 1;
                getDatas();
                break;
            case R.id.yestodayRela:
                search_date = 2;
                month.setTextColor(getColorS(R.color.color666));
                today.setTextColor(getColorS(R.color.color666));
                yestoday.setTextColor(getColorS(R.color.colorMain));
                week.setTextColor(getColorS(R.color.color666));
                page = 1;
                getDatas();
                break;
            case R.id.weekRela:
                search_date = 3;
                month.setTextColor(getColorS(R.color.color666));
                today.setTextColor(getColorS(R.color.color666));
                yestoday.setTextColor(getColorS(R.color.color666));
                week.setTextColor(getColorS(R.color.colorMain));
                page = 1;
                getDatas();
                break;
            case R.id.monthRela:
                search_date = 4;
                month.setTextColor(getColorS(R.color.colorMain));
                today.setTextColor(getColorS(R.color.color666));
                yestoday.setTextColor(getColorS(R.color.color666));
                week.setTextColor(getColorS(R.color.color666));
                page = 1;
                getDatas();
                break;
            case R.id.automatic:
                // The automatic screen opens only when getLogin reports a login.
                if (getLogin()){
                    jump(AutomaticActivity.class);
                }
                break;

        }
    }

    /**
     * This is a public entry point for reloading the visible list from page 1, keeping the
     * filters.
     */
    public void getMaindata() {
        // page is reset before getDatas so that it clears the list before fetching.
        page = 1;
        getDatas();
    }

    private void getDatas() {
        // A reload from page 1 empties the list before fetching; a load-more keeps the shown rows
        // and the success handlers append the page just received.
        if (page == 1) {
            list.clear();
            adapter.notifyDataSetChanged();
        }
        switch (dataType) {
            case 0://正在抢购
                getDataNow();
                break;
            case 1://历史抢购
                getDataHistory();
                break;
            case 2://我参与的
                getDataMe();
                break;
        }
    }

    private void getDataHistory() {
        // Requests history ten rows at a time for the page, the date range in search_date and the
        // user token.
        OkGo.<JddResponse<GroupHistoryEntity>>post(HttpUrls.BASEURL)
                .params("method", "pintuan.group_list_history")
                .params("page", page)
                .params("limit", 10)
                .params("search_date", search_date)
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<GroupHistoryEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<GroupHistoryEntity>> response) {
                        // Drops the reply if the mode changed while it was in flight, so rows of
                        // another kind never enter the shared list.
                        if (dataType != 1) return;
                        adapter.setDataType(2);
                        if (response.body().data != null) {
                            // count is compared with page, so it acts as a page total. With count
                            // 3, the replies for pages 1 and 2 advance page and allow more loads,
                            // and the reply for page 3 marks no more data.
                            if (response.body().data.getCount() > page) {
                                page++;
                                smart.finishLoadMore();
                            } else {
                                smart.finishLoadMoreWithNoMoreData();
                            }
                            if (response.body().data.getList() != null) {
                                list.addAll(response.body().data.getList());
                                // The whole accumulated list is handed back after each append, so
                                // a load-more adds its page below the rows already shown.
                                adapter.setNewData(list);
                            }
                        }
                        // Runs on every success that reaches this point, including when data is
                        // null, so a pull refresh stops its spinner.
                        smart.finishRefresh();
                    }
                });
    }

    private void getDataMe() {
        // Without a login no request is sent, so none of the finish calls in the handler below
        // run.
        if (!getLogin()){
            return;
        }
        OkGo.<JddResponse<GroupHistoryEntity>>post(HttpUrls.BASEURL)
                .params("method", "pintuan.group_participate_in_list")
                .params("page", page)
                .params("limit", 10)
                .params("search_date", search_date)
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<GroupHistoryEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<GroupHistoryEntity>> response) {
                        // Guards against a stale reply the same way as the history handler, then
                        // sets row style 3.
                        if (dataType != 2) return;
                        adapter.setDataType(3);
                        // data is checked for null before reading getCount, as in the history
                        // handler.
                        if (response.body().data != null) {
                            // The paging rule matches the history handler: page advances only
                            // while count is greater than page.
                            if (response.body().data.getCount() > page) {
                                page++;
                                smart.finishLoadMore();
                            } else {
                                smart.finishLoadMoreWithNoMoreData();
                            }
                            if (response.body().data.getList() != null) {
                                list.addAll(response.body().data.getList());
                                adapter.setNewData(list);
                            }
                        }
                        smart.finishRefresh();
                    }
                });
    }

    private void getDataNow() {
        // Sends the three sort strings, which are empty when none was chosen, and does not send
        // search_date.
        OkGo.<JddResponse<GroupHistoryEntity>>post(HttpUrls.BASEURL)
                .params("method", "pintuan.group_list_now")
                .params("page", page)
                .params("limit", 10)
                .params("price", priceS)
                .params("comprehensive", comprehensiveS)
                .params("surplus", surplusS)
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<GroupHistoryEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<GroupHistoryEntity>> response) {
                        if (dataType != 0) return;
                        // Here the status flag is checked instead of data being null, and data is
                        // read only when status is true. The paging and append steps follow the
                        // same rule as the history handler.
                        if (response.body().status) {
                            adapter.setDataType(1);
                            if (response.body().data.getCount() > page) {
                                page++;
                                smart.finishLoadMore();
                            } else {
                                smart.finishLoadMoreWithNoMoreData();
                            }
                            if (response.body().data.getList() != null) {
                                list.addAll(response.body().data.getList());
                                adapter.setNewData(list);
                            }
                        }
                        // Runs whether status was true or false, so the refresh indicator stops
                        // either way.
                        smart.finishRefresh();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh fires the onRefresh listener set in initView, so every resume clears the
        // list and reloads page 1 of the current mode with the filters kept.
        smart.autoRefresh();
    }
}
