/*
 * Lists the users the signed-in user recommended. initView sets a fixed title and an empty
 * adapter. setEvent sends one request whose result fills the list. The screen takes no launch
 * parameters, so initData does nothing. getData has setEvent as its one caller.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.HasFriendEntity;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.ui.adapter.HasFriendAdapter;

import java.util.List;

/**
 * The friends the user recommended (user.recommend), each marked 已抢中/未抢中; opened from the
 * progress count on MyVipActivity.
 */
@Layout(R.layout.activity_hasfriend)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class HasFriendActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    private HasFriendAdapter adapter;

    @Override
    public void initView() {
        titlebar.setTitle("推荐用户");
        // Only the left button does anything: it closes the screen. Title and right clicks are
        // ignored.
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
        recycle.setLayoutManager(new LinearLayoutManager(me));
        // The adapter starts with no data, so the empty view set below shows until the response
        // fills it.
        adapter = new HasFriendAdapter(R.layout.item_hasfriend, null);
        recycle.setAdapter(adapter);
        adapter.setEmptyView(getEmptyView());
    }

    @Override
    public void initData(JumpParameter parameter) {

    }

    @Override
    public void setEvent() {
        getData();
    }

    private void getData() {
        // Only the method and the user's token are sent. No page or limit is sent, unlike the
        // paged record list elsewhere, so one response is taken as the whole list.
        OkGo.<JddResponse<List<HasFriendEntity>>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.HASFRIEND)
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<List<HasFriendEntity>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<HasFriendEntity>>> response) {
                        adapter.setNewData(response.body().data);
                    }
                });
    }
}
