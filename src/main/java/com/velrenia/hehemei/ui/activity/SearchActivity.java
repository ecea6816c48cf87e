/*
 * Collects a search keyword, keeps a history of past searches and hands each search on to
 * GoodTypeActivity. The action button reads 取消 while the box is empty and 搜索 otherwise. Pressing
 * it with text, or tapping a history entry, builds a ScreenEntity holding the keyword, serialises
 * it to screenJson, and calls getData. getData saves the history, refreshes the history list,
 * opens the results with type 10 and closes this page.
 */
package com.velrenia.hehemei.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.IndexGoodTypeEntity;
import com.velrenia.hehemei.entity.ScreenEntity;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.ui.adapter.HistoryAdapter;
import com.velrenia.hehemei.ui.adapter.IndexTypeAdapter;
import com.velrenia.hehemei.utilss.Util;

import java.util.ArrayList;
import java.util.List;

@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(b = 255, g = 255, r = 255)
@Layout(R.layout.activity_search)
public class SearchActivity extends BActivity {

    @BindView(R.id.btn)
    TextView btn;
    @BindView(R.id.history)
    RecyclerView history;
    @BindView(R.id.del)
    ImageView del;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    private IndexTypeAdapter adapter;

    private IndexGoodTypeEntity entity = new IndexGoodTypeEntity();
    private List<IndexGoodTypeEntity.ListBean> listBeans = new ArrayList<>();
    @BindView(R.id.search)
    EditText search;
    private HistoryAdapter historyAdapter;
    private int type;
    /**
     * JSON of a ScreenEntity holding only the search name. It is set just before each getData
     * call, because getData forwards it as the search parameter.
     */
    private String screenJson;

    @Override
    public void initView() {
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, and isNull on the whole text picks the label. onViewClicked
                // later decides what to do by checking that label.
                if (isNull(s.toString())) {
                    btn.setText("取消");
                } else {
                    btn.setText("搜索");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initData(JumpParameter jumpParameter) {
        type = jumpParameter.getInt("type");
    }

    @Override
    public void setEvent() {
        // A vertical grid with two columns for the result items.
        GridLayoutManager manager = new GridLayoutManager(me, 2, LinearLayoutManager.VERTICAL, false);
        recycle.setLayoutManager(manager);
        // Starts with no data; BaseQuickAdapter treats a null list as empty.
        adapter = new IndexTypeAdapter(R.layout.item_indexrecommend, null, 0);
        recycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes listBeans rather than the adapter's own data, so the two must
                // hold the same items in the same order.
                jump(GoodsDetailActivity.class, new JumpParameter().put("id", listBeans.get(position).getId()));
            }
        });

        LinearLayoutManager manager2 = new LinearLayoutManager(me, LinearLayoutManager.HORIZONTAL, false);
        history.setLayoutManager(manager2);
        // The history is loaded from storage once for the adapter; later changes are shown through
        // setNewData.
        historyAdapter = new HistoryAdapter(R.layout.item_history, Util.getSearchHistory(me));
        history.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ScreenEntity entity = new ScreenEntity();
                // The tapped text is read back from storage by position, so it matches the shown
                // row only while storage and the adapter agree; getData refreshes both.
                entity.setSearch_name(Util.getSearchHistory(me).get(position));
                screenJson = JSON.toJSONString(entity);
                getData(Util.getSearchHistory(me).get(position));
            }
        });

    }


    @OnClick({R.id.btn, R.id.del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // The label set by the text watcher decides the action, so an empty box closes the
                // page instead of searching.
                if (btn.getText().equals("取消")) {
                    finish();
                } else {
                    ScreenEntity entity = new ScreenEntity();
                    entity.setSearch_name(search.getText().toString().trim());
                    screenJson = JSON.toJSONString(entity);
                    Log.e("1111", "onViewClicked: " + screenJson);
                    getData(search.getText().toString().trim());
                }
                break;
            case R.id.del:
                // Clears the stored history and then the shown list; setNewData(null) leaves the
                // adapter empty.
                Util.cliearHistory(me);
                historyAdapter.setNewData(null);
                break;
        }
    }

    private void getData(String key) {
        // The history saves the text in the search box, not key, so a tapped history entry saves
        // whatever is typed.
        Util.saveSearchHistory(search.getText().toString().trim(), me);
        // Reloads the history from storage so the list includes the entry just saved.
        historyAdapter.setNewData(Util.getSearchHistory(me));
        // type is fixed at 10 here. key carries the raw keyword and search carries the screenJson
        // that the caller must set before calling.
        jump(GoodTypeActivity.class, new JumpParameter().put("type", 10).put("search", screenJson).put("key", key));
        // Closes the search page, so going back from the results skips it.
        finish();
    }
}
