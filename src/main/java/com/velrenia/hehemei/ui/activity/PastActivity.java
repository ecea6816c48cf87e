/*
 * Shows a paged list of pool.share_list records, with an optional month filter. getData requests
 * the current page with the search text and appends the results to list, which the adapter
 * displays. Pull-to-refresh clears the filter and starts again from page 1. Load-more requests the
 * next page. Tapping a row's dateLine opens a year-month picker that sets the filter and reloads
 * from page 1.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.velrenia.hehemei.entity.PassOrderEntity;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.ui.adapter.PastFHAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@Layout(R.layout.activity_past)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
@DarkStatusBarTheme(true)
public class PastActivity extends BActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;

    /**
     * Next page to request; getData advances it only when the server reports more pages.
     */
    private int page = 1;
    /**
     * Empty means no filter; otherwise a "yyyy-MM" month string chosen in the picker.
     */
    private String dateSearch = "";
    private PastFHAdapter adapter;
    private List<PassOrderEntity.ListBean> list = new ArrayList<>();
    public Calendar startDate;
    public Calendar endDate;
    TimePickerView pvTime;

    @Override
    public void initData(JumpParameter jumpData) {
    }

    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(me);
        recycle.setLayoutManager(manager);
        adapter = new PastFHAdapter(R.layout.item_past, null);
        recycle.setAdapter(adapter);
        //时间选择器
        startDate = Calendar.getInstance();
        // Only year and month are overridden, so the day and time of the range start keep the
        // current values; the range ends at the current moment.
        startDate.set(Calendar.YEAR, 2020);
        startDate.set(Calendar.MONTH, 0);
        endDate = Calendar.getInstance();
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Picking a month resets paging and clears the shown rows before loading that
                // month's first page.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                dateSearch = simpleDateFormat.format(date);
                getData();
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setRangDate(startDate, endDate)
                .build();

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

        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh also drops any month filter.
                dateSearch = "";
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getData();
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the dateLine child opens the picker; other child clicks are ignored.
                if (view.getId() == R.id.dateLine) {
                    pvTime.show();
                }
            }
        });
    }

    @Override
    public void setEvent() {
        getData();
    }

    private void getData() {
        OkGo.<JddResponse<PassOrderEntity>>post(HttpUrls.BASEURL)
                .params("method", "pool.share_list")
                .params("token", getToken())
                .params("page", page)
                .params("limit", 10)
                .params("search", dateSearch)
                .execute(new JsonCallback<JddResponse<PassOrderEntity>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<PassOrderEntity>> response) {
                // Example: with count_page 3 and page 1, page becomes 2 and more can be loaded.
                // When the page-3 request returns, 3 is not greater than 3, so loading stops with
                // no more data.
                if (response.body().data.getList() != null) {
                    if (response.body().data.getCount_page() > page) {
                        page += 1;
                        smart.finishLoadMore();
                    } else {
                        smart.finishLoadMoreWithNoMoreData();
                    }
                    smart.finishRefresh();
                    list.addAll(response.body().data.getList());
                    adapter.setNewData(list);
                } else {
                    smart.finishRefresh();
                    smart.finishLoadMoreWithNoMoreData();
                    // A null list on the first page empties the screen; on later pages, rows
                    // already loaded stay.
                    if (page == 1) list.clear();
                    adapter.setNewData(list);
                }
            }
        });
    }
}
