/*
 * Shows the detail of one message chosen by the type and id given at launch: type 1 loads a
 * notice, 2 an article and 3 a user notice that needs the login token. The article and user-notice
 * loaders post to the shared API endpoint and fill the title, date and a web view with HTML
 * content. The notice loader instead hides title and date and shows plain text in content. When a
 * reply's status is false, each loader toasts the server message and closes the screen.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.MessageEntity;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BActivity;

@Layout(R.layout.activity_message)
@NavigationBarBackgroundColor(r = 0xff, g = 0xff, b = 0xff)
@DarkStatusBarTheme(true)
public class MessageActivity extends BActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.webview)
    WebView webview;
    /**
     * id names the record to fetch, and type selects which of the three loaders runs.
     */
    private int id;
    private int type;
    @BindView(R.id.content)
    TextView content;

    @Override
    public void initView() {

    }

    @Override
    public void initData(JumpParameter parameter) {
        id = parameter.getInt("id");
        type = parameter.getInt("type");
    }

    @Override
    public void setEvent() {
        // Any type other than 1, 2 or 3 loads nothing; the views stay empty, but the title bar's
        // back button still works.
        switch (type) {
            case 1:
                getNoticeDetail();
                break;
            case 2:
                getArticleDetail();
                break;
            case 3:
                getUserNoticeDetail();
                break;
        }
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

    /**
     * 获取文章详情
     */
    private void getArticleDetail() {
        PostRequest<JddResponse<MessageEntity>> post = OkGo.post(HttpUrls.BASEURL);
        post.params("method", "articles.getArticleDetail");
        // The article endpoint takes the id as article_id, while both notice endpoints take it as
        // id.
        post.params("article_id", id);
        post.execute(new JsonCallback<JddResponse<MessageEntity>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<MessageEntity>> response) {
                if (response.body().status) {
                    title.setText(response.body().data.getTitle());
                    titlebar.setTitle(response.body().data.getTitle());
                    date.setText(response.body().data.getCtime());
                    // The content is loaded as UTF-8 HTML with a null base URL, so relative links
                    // inside it have no page address to resolve against.
                    webview.loadDataWithBaseURL(null, response.body().data.getContent(), "text/html", "utf-8", null);
                } else {
                    toast(response.body().msg);
                    finish();
                }
            }
        });
    }

    /**
     * 获取公告详情
     */
    private void getNoticeDetail() {
        PostRequest<JddResponse<MessageEntity>> post = OkGo.post(HttpUrls.BASEURL);
        post.params("method", "notice.noticeInfo");
        post.params("id", id);
        post.execute(new JsonCallback<JddResponse<MessageEntity>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<MessageEntity>> response) {
                if (response.body().status) {
                    title.setVisibility(View.GONE);
                    date.setVisibility(View.GONE);
                    content.setText(response.body().data.getContent());
                    // Long titles are cut for the title bar: a 25-character title becomes its
                    // first 20 characters plus "...", while a title of 20 or fewer characters is
                    // shown whole.
                    if (response.body().data.getTitle().length() > 20) {
                        titlebar.setTitle(response.body().data.getTitle().substring(0,20)+"...");
                    } else {
                        titlebar.setTitle(response.body().data.getTitle());
                    }
                } else {
                    toast(response.body().msg);
                    finish();
                }
            }
        });
    }

    /**
     * 获取用户通知详情
     */
    private void getUserNoticeDetail() {
        PostRequest<JddResponse<MessageEntity>> post = OkGo.post(HttpUrls.BASEURL);
        post.params("method", "user.notice_detail");
        post.params("id", id);
        // Only this request adds the token from getToken(), so it is the one loader tied to the
        // current user.
        post.params("token", getToken());
        post.execute(new JsonCallback<JddResponse<MessageEntity>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<MessageEntity>> response) {
                if (response.body().status) {
                    title.setText(response.body().data.getTitle());
                    titlebar.setTitle(response.body().data.getTitle());
                    date.setText(response.body().data.getCtime());
                    webview.loadDataWithBaseURL(null, response.body().data.getContent(), "text/html", "utf-8", null);
                } else {
                    toast(response.body().msg);
                    finish();
                }
            }
        });
    }
}
