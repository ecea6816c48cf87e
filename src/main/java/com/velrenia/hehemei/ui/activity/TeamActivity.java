/*
 * Shows the user's team. One request fills a header with the referrer's avatar, name and phone
 * plus the direct and indirect member counts. A second, paged request lists members of the
 * currently chosen kind. The page, type and list fields are shared state: the refresh listener and
 * both tab clicks reset page to 1 and clear the list before fetching. Each successful list
 * response appends its items and advances page only when more pages remain, and the refresh layout
 * is told when each load ends and whether more can load.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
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
import com.velrenia.hehemei.entity.TeamEntity;
import com.velrenia.hehemei.entity.TeamMemberListEntity;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.ui.adapter.TeamMemberAdapter;
import com.velrenia.hehemei.ui.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.activity_team2)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class TeamActivity extends BActivity {
    @BindView(R.id.img)
    CircleImageView img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.zhitui)
    TextView zhitui;
    @BindView(R.id.view11)
    View view11;
    @BindView(R.id.zhituiRela)
    RelativeLayout zhituiRela;
    @BindView(R.id.jiantui)
    TextView jiantui;
    @BindView(R.id.view12)
    View view12;
    @BindView(R.id.jiantuiRela)
    RelativeLayout jiantuiRela;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    private TeamMemberAdapter adapter;
    /**
     * The next page to request, starting at 1. It advances only after a response reports more
     * pages.
     */
    private int page = 1;
    /**
     * The member kind sent as type: 1 for the direct tab and 2 for the indirect tab.
     */
    private int type = 1;
    /**
     * Collects every page loaded so far. The adapter is given this same list after each page
     * arrives.
     */
    private List<TeamMemberListEntity.ListBean> list=new ArrayList<TeamMemberListEntity.ListBean>();


    @Override
    public void initView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(me);
        recycle.setLayoutManager(mLayoutManager);
        // Starts with no data. Rows arrive through setNewData once a page loads.
        adapter = new TeamMemberAdapter(R.layout.item_teammember, null);
        recycle.setAdapter(adapter);

        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // The previous response has already advanced page, so this fetches the next page
                // not yet loaded.
                getDataList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh starts over from page 1 and shows an empty list before the
                // fetch.
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getDataList();
            }
        });

    }

    @Override
    public void initData(JumpParameter parameter) {

    }

    @Override
    public void setEvent() {
        // The header and the first page of members are fetched independently, and neither waits
        // for the other.
        getData();
        getDataList();
    }

    private void getData() {
        OkGo.<JddResponse<TeamEntity>>post(HttpUrls.BASEURL)
                .params("method", "user.myteam")
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<TeamEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<TeamEntity>> response) {
                        // Header views are filled only when data is present. Otherwise they keep
                        // what the layout shows.
                        if (response.body().data != null) {
                            Glide.with(me).load(response.body().data.getTui_info().getAvatar()).error(R.mipmap.icon_head).into(img);
                            name.setText("直 推 人 ："+response.body().data.getTui_info().getUsername());
                            mobile.setText("联系电话："+response.body().data.getTui_info().getMobile());
                            zhitui.setText("我的直推("+response.body().data.getZhi_count()+"人)");
                            jiantui.setText("我的间推("+response.body().data.getJian_count()+"人)");


                        }


                    }
                });
    }

    private void getDataList() {
        OkGo.<JddResponse<TeamMemberListEntity>>post(HttpUrls.BASEURL)
                .params("method", "user.share_user")
                .params("token", getToken())
                .params("page", page)
                .params("limit", 10)
                .params("type", type)
                .execute(new JsonCallback<JddResponse<TeamMemberListEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<TeamMemberListEntity>> response) {
                        // The refresh indicator is stopped on every successful response, whether
                        // or not a refresh started it.
                        smart.finishRefresh();
                        // New items are appended to the shared list and the whole list is handed
                        // back to the adapter. A null list clears the adapter instead.
                        if (response.body().data.getList()!=null) {
                            list.addAll(response.body().data.getList());
                            adapter.setNewData(list);
                        }else{
                            adapter.setNewData(null);
                        }
                        // count_page is compared against the page just loaded. For example, with
                        // count_page 3, loading page 1 moves page to 2 and keeps load-more
                        // enabled. Loading page 3 signals that there is no more data.
                        if (response.body().data.getCount_page()>page) {
                            page++;
                            smart.finishLoadMore();
                        } else {
                            smart.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }


    @OnClick({R.id.zhituiRela, R.id.jiantuiRela, R.id.back})
    public void onViewClicked(View view) {
        // Both tab branches set type, clear the list and restart at page 1 before fetching. They
        // also swap the text colours and underline views to mark the chosen tab.
        switch (view.getId()) {
            case R.id.zhituiRela:
                type = 1;
                list.clear();
                page = 1;
                adapter.notifyDataSetChanged();
                zhitui.setTextColor(getColor(R.color.color222));
                jiantui.setTextColor(getColor(R.color.color666));
                view11.setVisibility(View.VISIBLE);
                view12.setVisibility(View.GONE);
                getDataList();
                break;
            case R.id.jiantuiRela:
                type = 2;
                list.clear();
                page = 1;
                adapter.notifyDataSetChanged();
                zhitui.setTextColor(getColor(R.color.color666));
                jiantui.setTextColor(getColor(R.color.color222));
                view11.setVisibility(View.GONE);
                view12.setVisibility(View.VISIBLE);
                getDataList();
                break;
            case R.id.back:
                finish();
                break;
        }
    }

}
