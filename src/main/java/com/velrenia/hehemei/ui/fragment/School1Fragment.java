/*
 * Shows one category's video and audio items in a two-column grid, loaded from the server ten at a
 * time. initView must run first: it reads the category from the arguments and sets up the adapter,
 * the click listeners and the refresh layout. initData then requests page 1. Pull-to-refresh
 * resets page to 1 and empties the adapter before fetching again, while load-more fetches the
 * current page. Each response is appended to the adapter, and page advances only when the server
 * reports more pages.
 */
package com.velrenia.hehemei.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.VideoListEntiy;
import com.velrenia.hehemei.entity.VideomemberEntity;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BFragment;
import com.velrenia.hehemei.ui.activity.MusicDetailActivity;
import com.velrenia.hehemei.ui.activity.VideoDetailActivity;
import com.velrenia.hehemei.ui.adapter.VideoAdapter;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.fragment_bussinessschool)
public class School1Fragment  extends BFragment {
    /**
     * Filled from the arguments in initView and sent as category_id on every list request; getInt
     * yields 0 when the key is absent.
     */
    private int category_id;

    public School1Fragment() {
    }

    /**
     * Keeps the category in the argument Bundle rather than only a field, since Android recreates
     * fragments through the no-argument constructor and restores just their arguments.
     */
    public School1Fragment(int category_id) {
        setArguments(new Bundle());
        getArguments().putInt("category_id", category_id);
    }
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    private VideoAdapter adapter;
    private List<VideoListEntiy.ListBean> list = new ArrayList<>();
    /**
     * Next page to request, starting at 1; getData raises it only when a response shows more pages
     * remain, and onRefresh puts it back to 1.
     */
    private int page = 1;
    /**
     * Set from the success callback of getVideoMember.
     */
    private VideomemberEntity entity;

    @Override
    public void initView() {
        // Needs arguments to exist, so the fragment must be built with the int constructor or
        // given a Bundle before it is shown.
        category_id = getArguments().getInt("category_id");
        adapter = new VideoAdapter(R.layout.item_video, null);
        adapter.setEmptyView(getEmptyView());
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL);
        recycle.setLayoutManager(gridLayoutManager);
        recycle.setAdapter(adapter);
        adapter.setEmptyView(getEmptyView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // type 1 opens the video detail, anything else the audio detail
                if (School1Fragment.this.adapter.getData().get(position).getType()==1){
                    // The numeric id is joined to an empty string so that it is passed as a String
                    // extra.
                    jump(VideoDetailActivity.class,new JumpParameter().put("videoId",""+School1Fragment.this.adapter.getData().get(position).getId()));

                }else {
                    jump(MusicDetailActivity.class,new JumpParameter().put("videoId",""+School1Fragment.this.adapter.getData().get(position).getId()));

                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Only the child view with id vip reacts, and it opens the video detail whatever
                // the item's type is.
                if (view.getId()==R.id.vip){
                    jump(VideoDetailActivity.class,new JumpParameter().put("videoId",""+School1Fragment.this.adapter.getData().get(position).getId()));

                }
            }
        });
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Clearing before the fetch makes page 1 replace the old rows, because getData
                // only appends.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                getData();

            }
        });

    }

    private void getVideoMember() {

        // Posts video.get_video_member with the user's token and stores the returned data in
        // entity.
        OkGo.<JddResponse<VideomemberEntity>>post(HttpUrls.BASEURL)
                .params("method", "video.get_video_member")
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<VideomemberEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<VideomemberEntity>> response) {
                        entity = response.body().data;
                    }
                });
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void setEvent() {

    }

    private void getData() {
        OkGo.<JddResponse<VideoListEntiy>>post(HttpUrls.BASEURL)
                .params("method", "video.get_list_video")
                .params("token", getToken())
                .params("category_id", category_id)
                .params("page", page)
                .params("limit", 10)
                .execute(new JsonCallback<JddResponse<VideoListEntiy>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<VideoListEntiy>> response) {
                        smart.finishRefresh();

                        // With a null list nothing is added, and neither page nor the load-more
                        // state changes.
                        if (response.body().data.getList()!=null){
                            // With page_count 3, page becomes 2 after page 1 arrives and load-more
                            // stays open; when page 3 arrives, 3 > 3 fails and no further loads
                            // are offered.
                            if (response.body().data.getPage_count() > page) {
                                page++;
                                smart.finishLoadMore();
                            } else {
                                smart.finishLoadMoreWithNoMoreData();
                            }
                            adapter.addData(response.body().data.getList());

                        }


                    }
                });

    }



}
