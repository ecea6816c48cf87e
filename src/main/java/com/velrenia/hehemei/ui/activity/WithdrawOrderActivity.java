/*
 * Shows the user's withdrawal records as a paged list that can be filtered by status. setList
 * builds four filter options from two parallel arrays and gives them to a popup. Picking an option
 * in the popup, or pulling to refresh, clears the rows, resets page to 1 and calls getData.
 * Load-more calls getData with the page the previous success left behind. getData posts one
 * request for page and type, appends the returned rows to the shared list and decides from the
 * server total whether more pages remain.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.MemberLevelEntity;
import com.velrenia.hehemei.entity.WithdraworderEntity;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.ui.adapter.WithdrawAdapter;
import com.velrenia.hehemei.ui.popwindow.MemberLvPopwindow;

import java.util.ArrayList;
import java.util.List;

@DarkStatusBarTheme(true)
@Layout(R.layout.activity_withdraw_order)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class WithdrawOrderActivity extends BActivity {


    @BindView(R.id.titlebar)
    TitleBar titlebar;

    @BindView(R.id.tvscreen)
    TextView tvscreen;

    @BindView(R.id.recycle)
    RecyclerView recycle;

    @BindView(R.id.view)
    View view;

    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    private WithdrawAdapter adapter;
    /**
     * Next page number to request. It is reset to 1 whenever the list is rebuilt and is advanced
     * only in getData's success callback, when more rows remain.
     */
    private int page = 1;

    /**
     * Status code sent as the type parameter. It starts at "0", the code paired with the first
     * label, and is replaced by the id chosen in the filter popup.
     */
    private String type = "0";

    private MemberLvPopwindow memberLvPopwindow;

    /**
     * Filter options that setList builds from statusNames and statusCodes; the popup is
     * constructed with this list.
     */
    private List<MemberLevelEntity> memberList = new ArrayList();

    /**
     * Labels for the status filter; each label pairs by index with the code in statusCodes, so
     * both arrays must keep the same length and order.
     */
    String[] statusNames = {"全部", "待审核", "提现成功", "提现失败"};
    String[] statusCodes = {"0", "1", "2", "3"};

    @Override
    public void initView() {
        // Fills memberList before the popup below is constructed with it.
        setList();

        memberLvPopwindow = new MemberLvPopwindow(me, memberList);
        memberLvPopwindow.setListener(new MemberLvPopwindow.PoistionListener() {
            @Override
            public void getPosition(String id, String name) {
                // Switching filter clears the rows and restarts at page 1, so rows from the old
                // filter are not mixed with the new ones. The label is updated after the request
                // is sent.
                type = id;
                list.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                getData();
                tvscreen.setText(name);
            }
        });
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more reuses page as already advanced by the last successful response, so
                // there is no increment here.
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh rebuilds from page 1, the same reset used on a filter change.
                list.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                getData();
            }
        });
        titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }


            @Override
            public void onRightClick(View view) {

            }
        });
        memberLvPopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Hides the overlay that onViewClicked shows, so it disappears however the popup
                // is closed.
                view.setVisibility(View.GONE);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(me);
        recycle.setLayoutManager(linearLayoutManager);
        // The adapter starts with no data. Rows arrive through getData's callback, and the empty
        // view covers the time when there are none.
        adapter = new WithdrawAdapter(R.layout.item_withdraw, null);
        recycle.setAdapter(adapter);
        adapter.setEmptyView(getEmptyView());
    }

    @Override
    public void initData(JumpParameter jumpParameter) {

    }

    @Override
    public void setEvent() {
        // First load, with page 1 and type "0".
        getData();
    }

    @OnClick(R.id.tvscreen)
    public void onViewClicked() {
        // Overlay shown behind the popup. The dismiss listener set in initView hides it again.
        view.setVisibility(View.VISIBLE);
        memberLvPopwindow.showAtDropDownCenter(tvscreen);

    }

    private void setList() {
        // Pairs labels and codes by index, giving four entries in the order of the arrays.
        for (int i = 0; i < statusNames.length; i++) {
            MemberLevelEntity entity = new MemberLevelEntity();
            entity.setId(statusCodes[i]);
            entity.setName(statusNames[i]);
            memberList.add(entity);
        }
    }

    /**
     * Rows accumulated across pages. After each page arrives, the whole list is handed to the
     * adapter.
     */
    private List<WithdraworderEntity> list = new ArrayList<>();

    private void getData() {
        // Posts the cash-list request for the current page and filter, with 10 rows per page.
        OkGo.<JddResponse<List<WithdraworderEntity>>>post(HttpUrls.BASEURL)
                .params("method", "user.cashlist")
                .params("token", getToken())
                .params("page", page)
                .params("limit", 10)
                .params("type", type)
                .execute(new JsonCallback<JddResponse<List<WithdraworderEntity>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<WithdraworderEntity>>> response) {
                        smart.finishRefresh();
                        // Non-null data is appended to the accumulated list. A null data field
                        // clears the adapter's rows instead.
                        if (response.body().data != null) {
                            list.addAll(response.body().data);
                            adapter.setNewData(list);
                        } else {
                            adapter.setNewData(null);
                        }
                        // More pages remain while the server total exceeds the rows fetched so
                        // far. With total 25, page 1 gives 25 > 10 and page becomes 2. Page 2
                        // gives 25 > 20 and page becomes 3. Page 3 gives 25 > 30, which is false,
                        // so load-more is closed. The 10 here must match the limit sent above.
                        if (response.body().total > page * 10) {
                            page++;
                            smart.finishLoadMore();
                        } else {
                            smart.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }
}
