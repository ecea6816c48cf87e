/*
 * Shows a paged list of the members this user invited, filtered by member level and by a username
 * typed into the search box. setEvent runs two independent requests: getMemberlv fills the level
 * popup from user.member_level, and getData loads page 1 from user.zhi_list. Refresh, load-more, a
 * level pick and the search button all go through getData. They share the page counter, the
 * accumulated list and grade, and getData reads the search box anew on every call. Each response
 * appends its rows and advances page while the reported count exceeds the page just loaded.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.EditText;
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
import com.velrenia.hehemei.entity.TeamMemberListEntity;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.ui.adapter.TeamMemberAdapter;
import com.velrenia.hehemei.ui.popwindow.MemberLvPopwindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请的人
 */
@DarkStatusBarTheme(true)
@Layout(R.layout.activity_teammemberlist)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class TeamInviteListActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.tvscreen)
    TextView tvscreen;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.search)
    EditText search;
    /**
     * Overlay that is shown while the level popup is open and hidden by the popup's dismiss
     * listener.
     */
    @BindView(R.id.view)
    View view;
    /**
     * Null until the member_level request succeeds; the click handler checks it before showing the
     * popup.
     */
    MemberLvPopwindow popwindow;
    private TeamMemberAdapter adapter;
    /**
     * Level id sent as "grade"; it starts as "0" and afterwards holds the popup pick, which is ""
     * for the first entry.
     */
    private String grade = "0";
    /**
     * Next page to request; a refresh, a level pick or the search button sets it back to 1, and
     * onSuccess advances it.
     */
    private int page = 1;
    private List<TeamMemberListEntity.ListBean> list = new ArrayList<>();
    private List<MemberLevelEntity> memberList = new ArrayList<>();
    /**
     * Refreshed from the search box at the start of each getData. A load-more therefore also sends
     * whatever text the box holds at that moment.
     */
    private String stringSearch;

    @Override
    public void initView() {
        titlebar.setTitle("我邀请的人");
        LinearLayoutManager manager = new LinearLayoutManager(me);
        recycle.setLayoutManager(manager);
        // The third argument is specific to TeamMemberAdapter; rows start empty, so the empty view
        // shows until data arrives.
        adapter = new TeamMemberAdapter(R.layout.item_teammember, null, true);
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
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 with an emptied list and adapter, so the first page
                // is not appended after stale rows.
                page = 1;
                if (list != null) {
                    list.clear();
                }
                adapter.setNewData(null);
                getData();
            }
        });


    }

    /**
     * This screen reads no jump parameters; its title comes from initView instead.
     */
    @Override
    public void initData(JumpParameter jumpParameter) {

    }

    @Override
    public void setEvent() {
        getMemberlv();

        getData();


    }

    private void getData() {
        stringSearch = search.getText().toString();
        // The keyboard is hidden on every request, including load-more and refresh, and not just
        // after a button search.
        hideIME(search);
        OkGo.<JddResponse<TeamMemberListEntity>>post(HttpUrls.BASEURL)
                .params("method", "user.zhi_list")
                .params("token", getToken())
                .params("page", page)
                .params("limit", 10)
                .params("grade", grade)
                .params("username", stringSearch)
                .execute(new JsonCallback<JddResponse<TeamMemberListEntity>>(me, 1) {

                    @Override
                    public void onSuccess(Response<JddResponse<TeamMemberListEntity>> response) {
                        smart.finishRefresh();
                        if (response.body().data.getList() != null) {
                            list.addAll(response.body().data.getList());
                            adapter.setNewData(list);
                        } else {
                            adapter.setNewData(null);
                        }
                        // Here the page count comes from getCount(). With a count of 2, the first
                        // response moves page to 2 and the second marks load-more as finished.
                        if (response.body().data.getCount() > page) {
                            page++;
                            smart.finishLoadMore();
                        } else {
                            smart.finishLoadMoreWithNoMoreData();
                        }

                    }
                });
    }

    private void getMemberlv() {
        // Unlike the team income screen, this level request sends no status or type, only the
        // token.
        OkGo.<JddResponse<List<MemberLevelEntity>>>post(HttpUrls.BASEURL)
                .params("method", "user.member_level")
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<List<MemberLevelEntity>>>(me, 1) {

                    @Override
                    public void onSuccess(Response<JddResponse<List<MemberLevelEntity>>> response) {
                        // A first entry with an empty id is prepended to the server's levels so
                        // the popup always offers a choice besides the levels themselves.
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
                        // A pick clears the visible rows, resets to page 1, stores the id as grade
                        // and reloads, keeping whatever text is in the search box.
                        popwindow.setListener(new MemberLvPopwindow.PoistionListener() {
                            @Override
                            public void getPosition(String id, String name) {
                                list.clear();
                                adapter.notifyDataSetChanged();
                                page = 1;
                                grade = id;
                                getData();
                                tvscreen.setText(name);
                            }
                        });
                    }
                });
    }


    @OnClick({R.id.tvscreen, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvscreen:
                // popwindow exists only after the member_level response. A tap before then, or
                // after it failed, does nothing.
                if (popwindow == null) break;
                this.view.setVisibility(View.VISIBLE);
                popwindow.showAtDropDownCenter(tvscreen);
                break;
            case R.id.btn:
                // a new search starts again from the first page
                list.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                getData();
                break;
        }
    }
}
