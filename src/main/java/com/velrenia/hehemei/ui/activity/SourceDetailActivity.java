/*
 * Shows the detail of one source item, identified by the int "id" launch parameter. getData posts
 * "source.getSourceDetail" with the user token and that id. On success it stores the entity, fills
 * the title and date, loads the HTML content into the WebView through getHtmlData, and feeds the
 * cover list to the banner. The download and copy buttons act on the stored entity and ignore taps
 * until it is loaded. onPause releases all player videos so playback stops when the screen is
 * left.
 */
package com.velrenia.hehemei.ui.activity;

import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JzvdStd;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnPageChangeListener;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.SourceDetailEntity;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.ui.adapter.MultipleTypesAdapter;
import com.velrenia.hehemei.viewholder.VideoHolder;

@Layout(R.layout.activity_source_detail)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class SourceDetailActivity extends BActivity {


    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * RectangleIndicator placed in the layout; it replaces the banner's own indicator once data
     * arrives.
     */
    @BindView(R.id.indicaror)
    RectangleIndicator indicaror;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.download)
    TextView download;
    @BindView(R.id.copy)
    TextView copy;
    /**
     * Read from the "id" parameter and sent as source_id.
     */
    private int source_id;
    MultipleTypesAdapter adapter;
    /**
     * Null until a successful response with a true status, which is what onClick checks.
     */
    SourceDetailEntity entity;
    /**
     * Filled at most once, the first time a selected banner page reports a VideoHolder.
     */
    JzvdStd videoplayer;

    @Override
    public void initData(JumpParameter parameter) {

        source_id = parameter.getInt("id");
    }

    @Override
    public void initView() {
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

    private void getData() {
        OkGo.<JddResponse<SourceDetailEntity>>post(HttpUrls.BASEURL)
                .params("method", "source.getSourceDetail")
                .params("token", getToken())
                .params("source_id", source_id)
                .execute(new JsonCallback<JddResponse<SourceDetailEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<SourceDetailEntity>> response) {
                        // When status is false, nothing is set and entity stays null, so both
                        // buttons remain no-ops.
                        if (response.body().status) {
                            entity = response.body().data;
                            title.setText(response.body().data.getTitle());
                            date.setText(response.body().data.getCtime());
                            // Content is wrapped in a full HTML page before loading; no base URL
                            // is given.
                            webview.loadDataWithBaseURL(null, getHtmlData(response.body().data.getContent()), "text/html", "utf-8", null);
                            // The banner pages are built from cover_arr by MultipleTypesAdapter.
                            adapter = new MultipleTypesAdapter(me, response.body().data.getCover_arr());
                            // Ties the banner to the activity's lifecycle and attaches a
                            // CircleIndicator, which the lines after this chain replace.
                            banner.setAdapter(adapter).addBannerLifecycleObserver(me).setIndicator(new CircleIndicator(me))
                                    .addOnPageChangeListener(new OnPageChangeListener() {
                                        @Override
                                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                        }

                                        @Override
                                        public void onPageSelected(int position) {
                                            Log.e("--", "position:" + position);
                                            // Once a player is captured, later page changes skip
                                            // the lookup.
                                            if (videoplayer == null) {
                                                // Takes the holder the banner's adapter reports;
                                                // only a VideoHolder yields a player.
                                                RecyclerView.ViewHolder viewHolder = banner.getAdapter().getViewHolder();
                                                if (viewHolder instanceof VideoHolder) {
                                                    VideoHolder videoHolder = (VideoHolder) viewHolder;
                                                    videoplayer = videoHolder.videoplayer;
                                                }

                                            }
                                        }

                                        @Override
                                        public void onPageScrollStateChanged(int state) {
                                        }
                                    });
                            // Swaps the CircleIndicator for the layout's RectangleIndicator; false
                            // keeps it where the layout placed it instead of adding it into the
                            // banner.
                            banner.removeIndicator();
                            banner.setIndicator(indicaror, false);
                            banner.setIndicatorNormalColor(getColorS(R.color.colorddd));
                            banner.setIndicatorSelectedColor(getColorS(R.color.colorPrimary));
                            // Normal and selected dots both get a width of 4 dp.
                            banner.setIndicatorWidth(dip2px(4), dip2px(4));

                        }

                    }
                });

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playing banner video when the activity leaves the foreground.
        JzvdStd.releaseAllVideos();
    }
    @OnClick({R.id.download, R.id.copy})
    public void onClick(View view) {
        // Taps before the detail loads are ignored.
        if (entity == null) return;
        switch (view.getId()) {
            case R.id.download:
                // Passes the download list to SourceSelectctivity under the "list" key.
                jump(SourceSelectctivity.class, new JumpParameter()
                        .put("list", entity.getDown_arr()));
                break;
            case R.id.copy:
                // Copies the entity's text and shows a "copied" toast.
                copy(entity.getText());
                toast("复制成功");
                break;
        }
    }

    /**
     * Adds a viewport meta tag and CSS that limit images and videos to the screen width and remove
     * paragraph margins; a null body becomes the literal text "null" through string concatenation.
     */
    private String getHtmlData(String bodyHTML) {

        String head = "<html><head><meta name=\"viewport\" " +
                "content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto; display:block;} video{max-width: 100%; width:auto; height:auto; display:block;}p{margin:0;}</style></head><body>";
        String foot = "</body></html>";
        return head + bodyHTML + foot;
    }

}
