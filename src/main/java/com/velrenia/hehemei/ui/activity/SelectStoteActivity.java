/*
 * Lets the user pick a store from a server list and returns it to the caller. setEvent first loads
 * all stores with an empty key, and the search text view reloads the list using the edit box's
 * text as the key. Each load replaces both the adapter's data and the list field, so item
 * positions line up with list. Tapping a row marks it selected, puts it in the result intent under
 * "datas" with result code 30, and finishes. The title bar's left button finishes without setting
 * a result.
 */
package com.velrenia.hehemei.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.DefultStoreEntity;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.ui.adapter.StoreListAdapter;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.activity_select_stote)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class SelectStoteActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    private StoreListAdapter adapter;
    /**
     * Replaced wholesale by each response; item clicks index into it, so it must stay the same
     * list the adapter shows.
     */
    private List<DefultStoreEntity> list = new ArrayList<>();
    /**
     * Holds the picked store, which is sent back as an intent extra, so DefultStoreEntity must be
     * Serializable or Parcelable for putExtra to accept it.
     */
    private DefultStoreEntity defultStoreEntity = new DefultStoreEntity();

    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(me);
        recycle.setLayoutManager(manager);
        adapter = new StoreListAdapter(R.layout.item_storelist, null);
        recycle.setAdapter(adapter);
        // Shown while the adapter has no rows, e.g. before the first response or when a search
        // matches nothing.
        adapter.setEmptyView(getEmptyView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                list.get(position).setSelect(true);
                adapter.notifyDataSetChanged();
                defultStoreEntity = list.get(position);
                Intent intent = new Intent();
                intent.putExtra("datas", defultStoreEntity);
                // The caller must check for result code 30 in its result handler before reading
                // the "datas" extra.
                setResult(30, intent);
                finish();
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
    public void setEvent() {
        // An empty key requests the store list without a search filter.
        getData("");
    }

    @Override
    public void initData(JumpParameter parameter) {

    }

    @OnClick(R.id.search)
    public void onViewClicked() {
        // Each search replaces the shown rows; nothing is appended.
        getData(edit.getText().toString());
    }

    private void getData(String key) {
        OkGo.<JddResponse<List<DefultStoreEntity>>>post(HttpUrls.BASEURL)
                .params("method", "store.getstorelist")
                .params("key", key)
                .params("latitude", "")
                .params("longitude", "").execute(new JsonCallback<JddResponse<List<DefultStoreEntity>>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<List<DefultStoreEntity>>> response) {
                // The adapter gets the response list first and the field then points at the same
                // object, which keeps clicks and rows in step.
                adapter.setNewData(response.body().data);
                list = response.body().data;
            }
        });
    }
}
