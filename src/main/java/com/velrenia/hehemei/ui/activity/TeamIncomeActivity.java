/*
 * Shows a paged list of team rewards, titled as cumulative or pending according to the "status"
 * value the activity is opened with. setEvent starts two independent requests: getMemberlv builds
 * the level filter popup, and getData fetches page 1 of the list. Pull-to-refresh, load-more and a
 * filter pick all call getData again, sharing the page counter, the accumulated list and the
 * selected type. A pick in the popup resets the page to 1, clears the list and stores the picked
 * id in type before it reloads. Each response advances page only while the server reports more
 * pages than the one just loaded.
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
import com.velrenia.hehemei.entity.TeamWaitEntity;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.ui.adapter.TeamWaitAdapter;
import com.velrenia.hehemei.ui.popwindow.MemberLvPopwindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 团队累计/待收入奖励
 */
@DarkStatusBarTheme(true)
@Layout(R.layout.activity_teamincome)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class TeamIncomeActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.tvscreen)
    TextView tvscreen;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    /**
     * Overlay view that is made visible while the filter popup is open and hidden again by the
     * popup's dismiss listener.
     */
    @BindView(R.id.view)
    View view;
    /**
     * Stays null until the user.team_type request succeeds, which is why the click handler checks
     * it.
     */
    MemberLvPopwindow popwindow;
    private TeamWaitAdapter adapter;
    /**
     * Filter id sent as "type" with every list request; it starts as "0" and then takes the id of
     * the popup entry picked, which is "" for the prepended first entry.
     */
    private String type = "0";
    /**
     * Next page to request; onSuccess moves it forward, while refresh, a filter pick and nothing
     * else set it back to 1.
     */
    private int page = 1;
    /**
     * Rows from every page loaded since the last reset; each response is appended here and this
     * list is handed to the adapter.
     */
    private List<TeamWaitEntity.ListBean> list = new ArrayList<>();
    private List<MemberLevelEntity> memberList = new ArrayList<>();
    /**
     * Read from the jump parameters in initData and used by getData, getMemberlv and the title;
     * setEvent runs both requests after it is set.
     */
    private int status;

    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(me);
        recycle.setLayoutManager(manager);
        // The adapter starts with no data, so the empty view set below shows until the first page
        // arrives.
        adapter = new TeamWaitAdapter(R.layout.item_teamwait, null);
        recycle.setAdapter(adapter);
        adapter.setEmptyView(getEmptyView());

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
                // Reuses the page that the previous onSuccess already advanced, so nothing changes
                // here before the request.
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts over: page 1, an emptied row list and a cleared adapter, so old
                // rows are not kept alongside the new first page.
                page = 1;
                if (list != null) {
                    list.clear();
                }
                adapter.setNewData(null);
                getData();
            }
        });


    }

    @Override
    public void initData(JumpParameter jumpParameter) {
        // A status of 1 selects the cumulative title; every other value, including a missing one,
        // gets the pending title.
        status = jumpParameter.getInt("status");
        if (status == 1) {
            titlebar.setTitle("团队累计奖励");
        } else {
            titlebar.setTitle("团队待收入奖励");
        }

    }

    @Override
    public void setEvent() {
        getMemberlv();

        getData();


    }

    /**
     * Every call posts user.team_reward with a limit of 10 for the current page and type, and
     * appends the result rather than replacing it.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        // The extra "urltype" parameter is sent only when status is 2; the other status values
        // send none.
        if (status == 2) {
            map.put("urltype", "1");
        }
        OkGo.<JddResponse<TeamWaitEntity>>post(HttpUrls.BASEURL)
                .params("method", "user.team_reward")
                .params("token", getToken())
                .params("page", page)
                .params("limit", 10)
                .params("type", type)
                .params(map)
                .execute(new JsonCallback<JddResponse<TeamWaitEntity>>(me, 1) {

                    @Override
                    public void onSuccess(Response<JddResponse<TeamWaitEntity>> response) {
                        smart.finishRefresh();
                        // When the server returns no list, the adapter is cleared even if earlier
                        // pages had been loaded into list.
                        if (response.body().data.getList() != null) {
                            list.addAll(response.body().data.getList());
                            adapter.setNewData(list);
                        } else {
                            adapter.setNewData(null);
                        }
                        // For example, with count_page 3 the first response moves page from 1 to
                        // 2, and the third response finds 3 > 3 false and closes load-more as
                        // having no more data.
                        if (response.body().data.getCount_page() > page) {
                            page++;
                            smart.finishLoadMore();
                        } else {
                            smart.finishLoadMoreWithNoMoreData();
                        }


                    }
                });
    }

    private void getMemberlv() {
        // The level list depends on status, which it sends as "type".
        OkGo.<JddResponse<List<MemberLevelEntity>>>post(HttpUrls.BASEURL)
                .params("method", "user.team_type")
                .params("type", status)
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<List<MemberLevelEntity>>>(me, 1) {

                    @Override
                    public void onSuccess(Response<JddResponse<List<MemberLevelEntity>>> response) {
                        // A first entry with an empty id is placed ahead of the server's levels,
                        // so the popup always offers a choice besides the levels themselves.
                        MemberLevelEntity entity = new MemberLevelEntity();
                        entity.setId("");
                        entity.setName("全部");
                        memberList.add(entity);
                        memberList.addAll(response.body().data);
                        popwindow = new MemberLvPopwindow(me, memberList);
                        popwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                view.setVisibility(View.GONE);
                            }
                        });
                        // A pick empties the shown rows straight away, then reloads from page 1
                        // with the new type and writes the chosen name into the filter label.
                        popwindow.setListener(new MemberLvPopwindow.PoistionListener() {
                            @Override
                            public void getPosition(String id, String name) {
                                list.clear();
                                adapter.notifyDataSetChanged();
                                page = 1;
                                type = id;
                                getData();
                                tvscreen.setText(name);
                            }
                        });
                    }
                });
    }


    @OnClick(R.id.tvscreen)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tvscreen) {
            // popwindow is assigned only in the getMemberlv callback. A tap before that response
            // arrives, or after it failed, does nothing.
            if (popwindow == null) return;
            this.view.setVisibility(View.VISIBLE);
            popwindow.showAtDropDownCenter(tvscreen);
        }
    }
}
