/*
 * Shows a goods item's comments as a paged list and loads each further page when the user pulls up
 * to load more. initView sets up the load-more listener, the adapter and the image-click handler,
 * and setEvent starts the first request. Each successful response advances the page, appends to
 * the shared list and hands that whole list to the adapter. Because getData uses adapter and
 * smart, initView must have run before any request completes.
 */
package com.velrenia.hehemei.ui.fragment;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.GoodsCommentEntity;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BFragment;
import com.velrenia.hehemei.ui.activity.ImageActivity;
import com.velrenia.hehemei.ui.adapter.GoodsCommentAdapter;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.fragment_goodsdetail3)
public class GoodsDetail3Fragment extends BFragment {

    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    private GoodsCommentAdapter adapter;
    /**
     * Pages start at 1 and advance only inside onSuccess, so the next request asks for the next
     * page of 10.
     */
    private int page = 1;
    /**
     * Holds every comment loaded so far across pages; click positions index into it, so it must
     * match the adapter's rows.
     */
    private List<GoodsCommentEntity.ListBean> list = new ArrayList<>();
    /**
     * Goods id sent as goods_id; a value of 0 makes setEvent skip the first request.
     */
    private int id;

    public GoodsDetail3Fragment(int id) {
        this.id = id;
    }

    @Override
    public void initView() {
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }
        });
        adapter = new GoodsCommentAdapter(R.layout.item_goodscomment, null);
        LinearLayoutManager manager = new LinearLayoutManager(me);
        recycle.setLayoutManager(manager);
        recycle.setAdapter(adapter);
        adapter.setListener(new GoodsCommentAdapter.OnItemClick() {
            @Override
            public void OnChildRecycleItemClick(int xPosition, int yPosition) {
                Log.e("1111111", "OnChildRecycleItemClick: " + yPosition);
                // xPosition picks the comment in list and yPosition the image within it; for
                // example, tapping the third image of the first comment passes that comment's
                // image URLs with position 2.
                jump(ImageActivity.class, new JumpParameter().put("list", list.get(xPosition).getImages_url()).put("position", yPosition));
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void setEvent() {
        if (id == 0)
            return;
        getData();
    }

    private void getData() {
        OkGo.<JddResponse<GoodsCommentEntity>>post(HttpUrls.BASEURL)
                .params("method", "goods.getgoodscomment")
                .params("page", page)
                .params("goods_id", id)
                .params("limit", 10)
                .execute(new JsonCallback<JddResponse<GoodsCommentEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<GoodsCommentEntity>> response) {
                        // The page advances even when the returned list is null, so a page with no
                        // list still moves on: after page 1 succeeds the next call asks for page
                        // 2.
                        page++;
                        if (response.body().data.getList() != null) {
                            list.addAll(response.body().data.getList());
                            // Passes the whole accumulated list, so the adapter's data is replaced
                            // rather than appended to.
                            adapter.setNewData(list);
                        }
                        smart.finishLoadMore();
                    }
                });
    }
}
