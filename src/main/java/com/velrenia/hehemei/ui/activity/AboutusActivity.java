/*
 * Shows the about screen: initView writes the app version name, and setEvent fetches article 1
 * through articles.getArticleDetail and renders its HTML in the WebView. A failed fetch toasts the
 * server's message instead. The user and yinsi entries open WebviewActivity with an article page
 * URL built from HttpUrls.URLS. Views are bound by AboutusActivity_ViewBinding before any of these
 * methods use them.
 */
package com.velrenia.hehemei.ui.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.MessageEntity;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.utilss.Utils;

@Layout(R.layout.activity_aboutus)
@DarkStatusBarTheme(true)
public class AboutusActivity extends BActivity {


    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.user)
    TextView user;
    @BindView(R.id.yinsi)
    TextView yinsi;
    @BindView(R.id.webview)
    WebView webview;

    @Override
    public void initView() {
        // The version comes from the installed package through the project's Utils, not from the
        // server.
        version.setText(Utils.getAppVersionName(me));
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
        getData();
    }

    private void getData(){
        // Unlike the other requests, this one sends no token, and article_id 1 is fixed.
        OkGo.<JddResponse<MessageEntity>>post(HttpUrls.BASEURL).params("method","articles.getArticleDetail")
                .params("article_id",1)
                .execute(new JsonCallback<JddResponse<MessageEntity>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<MessageEntity>> response) {
                        // The data body is read only when status is true, so a failure path never
                        // reaches getContent.
                        if (response.body().status){
                            // With a null base URL the WebView uses about:blank as the base, so
                            // relative links inside the article HTML do not resolve against the
                            // server.
                            webview.loadDataWithBaseURL(null, response.body().data.getContent(), "text/html", "utf-8", null);
                        }else{
                            // The server's msg is shown as-is, so its wording is whatever the
                            // server sends.
                            toast(response.body().msg);
                        }
                    }
                });
    }


    @Override
    public void initData(JumpParameter parameter) {

    }

    @OnClick({R.id.user, R.id.yinsi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user:
                Intent intent = new Intent(me, WebviewActivity.class);
                // The extra "url" is the full address, for example URLS followed by
                // "/wap/pages/article/index?id_type=1&id=2"; only the id differs between the two
                // entries.
                intent.putExtra("url", HttpUrls.URLS + "/wap/pages/article/index?id_type=1&id=2");
                startActivity(intent);
                break;
            case R.id.yinsi:
                Intent intents = new Intent(me, WebviewActivity.class);
                // Same page path as the user entry, but with id=5.
                intents.putExtra("url", HttpUrls.URLS + "/wap/pages/article/index?id_type=1&id=5");
                startActivity(intents);
                break;
        }
    }
}
