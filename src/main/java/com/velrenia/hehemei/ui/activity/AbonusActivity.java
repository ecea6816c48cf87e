/*
 * Shows the dividend pool screen by posting a pool.share_info request with the user's token from
 * setEvent. On success it writes the sent amount, pool amount, pool name and settlement time into
 * the views. The title bar's left button closes the screen, and the past and rule views open the
 * history screen or the rules screen. The view fields are set by AbonusActivity_ViewBinding, so
 * they must be bound before initView or the request callback uses them.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.TextView;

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
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.PastEntity;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.ui.view.TextAloneView;

@Layout(R.layout.activity_abonus)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class AbonusActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.textalone)
    TextAloneView textalone;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.past)
    TextView past;
    @BindView(R.id.rule)
    TextView rule;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.times)
    TextView times;

    @Override
    public void initView() {
        titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The left title-bar button is the only exit handled here; title and right clicks
                // are left as no-ops.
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
        getData();
    }

    private void getData(){
        OkGo.<JddResponse<PastEntity>>post(HttpUrls.BASEURL)
                .params("method","pool.share_info")
                .params("token",getToken())
                .execute(new JsonCallback<JddResponse<PastEntity>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<PastEntity>> response) {
                        // If the server sends no data, the views keep whatever text the layout
                        // gave them.
                        if (response.body().data!=null){
                            money.setText(response.body().data.getSend_amount());
                            // The pool amount goes to the custom TextAloneView through setData
                            // rather than setText, so its display format is decided by that view.
                            textalone.setData(response.body().data.getPool_amount());
                            // A name of "Gold" is shown as "Gold分红区", and a send time is shown
                            // with "结算" appended in the same way.
                            name.setText(response.body().data.getName()+"分红区");
                            times.setText(response.body().data.getSend_time()+"结算");
                        }
                    }
                });
    }

    @Override
    public void initData(JumpParameter parameter) {

    }

    @OnClick({R.id.past, R.id.rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.past:
                jump(PastActivity.class);
                break;
            case R.id.rule:
                // The rules screen is shared with other callers, and the "type" value of 2 is what
                // this caller passes to it.
                jump(GroupSpecificationsActivity.class,new JumpParameter().put("type",2));
                break;
        }
    }
}
