/*
 * Shows a two-pane category browser: a vertical list of top-level goods types and a three-column
 * grid of the selected type's children. setEvent sends one POST that loads the types; on success
 * the first type is marked selected and its children fill the grid. Tapping a parent moves the
 * selection and swaps the grid's data. Tapping a child opens GoodTypeActivity with that child's
 * name and id. The list field, the father index and both adapters are the state shared by these
 * steps.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.GoodsTypeEntity;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.ui.adapter.MainTypeAdapter;
import com.velrenia.hehemei.ui.adapter.MainTypeChildAdapter;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.activity_goods_kinds)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class GoodsKindsActivity extends BActivity {
    @BindView(R.id.search)
    TextView search;
    private MainTypeAdapter adapter;
    /**
     * Replaced wholesale by the server response in getData; the click handlers index into it by
     * position, so it must match what adapter is showing.
     */
    private List<GoodsTypeEntity> list = new ArrayList<>();
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.recyclechild)
    RecyclerView recyclechild;
    private MainTypeChildAdapter childAdapter;
    /**
     * Index into list of the parent whose children are in the grid; the initial 0 matches the
     * first entry that is selected after loading.
     */
    private int father = 0;
    @BindView(R.id.car)
    ImageView car;

    @Override
    public void initData(JumpParameter parameter) {

    }

    @Override
    public void initView() {
        // Both adapters start with no data and are only filled once getData's response arrives or
        // a parent is tapped.
        adapter = new MainTypeAdapter(R.layout.item_maintype, null);
        childAdapter = new MainTypeChildAdapter(R.layout.item_maintypechild, null);
        LinearLayoutManager manager = new LinearLayoutManager(me);
        recycle.setLayoutManager(manager);
        // Three columns, vertical scrolling, not reversed.
        GridLayoutManager childManager = new GridLayoutManager(me, 3, LinearLayoutManager.VERTICAL, false);
        recyclechild.setLayoutManager(childManager);
        recycle.setAdapter(adapter);
        recyclechild.setAdapter(childAdapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every select flag before setting the tapped one, so only one parent is
                // highlighted; for example, tapping position 2 after 0 leaves only entry 2
                // flagged.
                for (int k = 0; k < list.size(); k++) {
                    list.get(k).setSelect(false);
                }
                father = position;
                list.get(position).setSelect(true);
                // Here adapter is the callback parameter, which is the parent list adapter, so the
                // whole parent list redraws to show the changed flags.
                adapter.notifyDataSetChanged();
                father = position;
                childAdapter.setNewData(list.get(position).getChild());
            }
        });
        // Passes the child's name and id to GoodTypeActivity under the keys name and where.
        childAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The child position is resolved against list.get(father). This relies on
                // childAdapter currently showing that parent's children.
                jump(GoodTypeActivity.class, new JumpParameter().put("name", list.get(father).getChild().get(position).getName())
                        .put("where", list.get(father).getChild().get(position).getId()));
            }
        });
    }

    @Override
    public void setEvent() {
        // Loading starts here, so the types are requested each time setEvent runs.
        getData();
    }

    private void getData() {
        OkGo.<JddResponse<List<GoodsTypeEntity>>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.GOODSTYPE)
                .execute(new JsonCallback<JddResponse<List<GoodsTypeEntity>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<GoodsTypeEntity>>> response) {
                        // The handlers read the list field on every click, so they see this new
                        // list without being re-registered.
                        list = response.body().data;

                        // With an empty response nothing is selected, father stays as it was, and
                        // the grid keeps its previous contents.
                        if (list.size() > 0) {
                            list.get(0).setSelect(true);
                            childAdapter.setNewData(list.get(0).getChild());
                        }
                        // Called after the first entry's flag is set, so the first row renders
                        // highlighted.
                        adapter.setNewData(list);
                    }
                });
    }


    @OnClick({R.id.car, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.car:
                // The cart opens only when getLogin returns true; otherwise this handler does
                // nothing further.
                if (getLogin()) {
                    jump(CartActivity.class);
                }
                break;
            case R.id.search:
                jump(SearchActivity.class);
                break;
        }
    }
}
