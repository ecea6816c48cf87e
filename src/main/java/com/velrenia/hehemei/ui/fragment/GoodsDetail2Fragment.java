/*
 * Lists the parameters of one goods item: initView sets up a vertical list with an empty adapter,
 * and setEvent asks the server for the parameters of the id given to the constructor and puts the
 * reply into the adapter.
 */
package com.velrenia.hehemei.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kongzue.baseframework.interfaces.Layout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.GoodsParamsEntity;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BFragment;
import com.velrenia.hehemei.ui.adapter.GoodsParamsAdapter;

import java.util.List;

@Layout(R.layout.fragment_goodsdetail2)
public class GoodsDetail2Fragment extends BFragment {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    private GoodsParamsAdapter adapter;
    /**
     * Goods id sent with the request; held only in this field, not in the arguments.
     */
    private int id;

    /**
     * The only constructor, so the id must be supplied whenever the fragment is created.
     */
    public GoodsDetail2Fragment(int id) {
        this.id = id;
    }

    @Override
    public void initView() {
        adapter = new GoodsParamsAdapter(R.layout.item_goodsparame, null);
        LinearLayoutManager manager = new LinearLayoutManager(me);
        recycle.setLayoutManager(manager);
        recycle.setAdapter(adapter);
    }

    @Override
    public void setEvent() {
        // Loads the parameters once each time setEvent runs.
        getData();
    }

    @Override
    public void initData() {

    }

    /**
     * Sends only the method and id, with no token or paging, and replaces the adapter's data
     * wholesale with the reply's list.
     */
    private void getData() {
        OkGo.<JddResponse<List<GoodsParamsEntity>>>post(HttpUrls.BASEURL)
                .params("method", "goods.getgoodsparams")
                .params("id", id)
                .execute(new JsonCallback<JddResponse<List<GoodsParamsEntity>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<GoodsParamsEntity>>> response) {
                        adapter.setNewData(response.body().data);
                    }
                });
    }
}
