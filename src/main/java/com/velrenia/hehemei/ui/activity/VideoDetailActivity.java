/*
 * Plays one video, shows its title, description and date, and lists and posts its comments.
 * initData reads videoId. setEvent then sends three independent requests, each carrying the user's
 * token. One fetches the details for the player and text, one the first page of comments, and one
 * the user's video membership, which toggles the vip entry. Comment paging lives in the page
 * field: getComment advances it after a load and writeComment resets it to 1 after a post.
 * Playback is released whenever the activity pauses.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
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
import com.velrenia.hehemei.entity.VideoCommentEntity;
import com.velrenia.hehemei.entity.VideoDetailEntity;
import com.velrenia.hehemei.entity.VideomemberEntity;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.ui.adapter.VideoCommentAdapter;

/**
 * 视频详情：播放、简介和评论；视频类的 MusicDetailActivity。
 */
@DarkStatusBarTheme(true)
@Layout(R.layout.activity_video_detail)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class VideoDetailActivity extends BActivity {

    @BindView(R.id.videoplayer)
    JzvdStd videoplayer;
    @BindView(R.id.vip)
    TextView vip;
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.videotitle)
    TextView videotitle;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.send)
    TextView send;
    /**
     * Set from the jump parameter. Every request except the membership one sends it as video_id.
     */
    private String videoId;
    private VideoCommentAdapter adapter;
    /**
     * The next comment page to request. A value of 1 makes getComment replace the list instead of
     * appending to it.
     */
    private int page = 1;

    @Override
    public void initView() {
        // The adapter starts with no data. getComment fills it once the first page returns.
        adapter = new VideoCommentAdapter(R.layout.item_videocomment, null);
        LinearLayoutManager manager = new LinearLayoutManager(me);
        recycle.setLayoutManager(manager);
        recycle.setAdapter(adapter);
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
    public void initData(JumpParameter jumpParameter) {
        videoId = jumpParameter.getString("videoId");
    }

    @Override
    public void setEvent() {
        getData();
        getComment();
        getVideoMember();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player, so playback stops when the screen is paused.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // 全屏播放时先退出全屏
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * @des 查看用户是否有视频包年，没有时显示开通入口
     */
    private void getVideoMember() {
        OkGo.<JddResponse<VideomemberEntity>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.VIDEOMEMBER)
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<VideomemberEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<VideomemberEntity>> response) {
                        // A true status hides the entry. Members see no vip button, and others can
                        // tap it to reach VideoVipActivity.
                        if (response.body().data.isVideo_member_status()) {
                            vip.setVisibility(View.GONE);
                        } else {
                            vip.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * @des 获取视频详情
     */
    private void getData() {
        OkGo.<JddResponse<VideoDetailEntity>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.VIDEODETAIL)
                .params("token", getToken())
                .params("video_id", videoId)
                .execute(new JsonCallback<JddResponse<VideoDetailEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<VideoDetailEntity>> response) {
                        VideoDetailEntity data = response.body().data;
                        // The video URL and title go to the player. The cover loads into the
                        // player's poster view.
                        videoplayer.setUp(data.getVideo_url(), data.getTitle());
                        Glide.with(me).load(data.getCover_url()).into(videoplayer.posterImageView);
                        videotitle.setText(data.getTitle());
                        content.setText(data.getRemark());
                        date.setText(data.getCreate_time());
                    }
                });
    }

    /**
     * @des 获取视频评论
     */
    private void getComment() {
        OkGo.<JddResponse<VideoCommentEntity>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.VIDEOCOMMENT)
                .params("token", getToken())
                .params("video_id", videoId)
                .params("limit", 10)
                .params("page", page)
                .execute(new JsonCallback<JddResponse<VideoCommentEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<VideoCommentEntity>> response) {
                        // Page 1 replaces the adapter's data, so a reload after posting shows
                        // fresh comments. Later pages are appended.
                        if (page != 1) {
                            adapter.addData(response.body().data.getList());
                        } else {
                            adapter.setNewData(response.body().data.getList());
                        }
                        // page advances only while more pages remain. With page_count 3, loading
                        // pages 1 and 2 moves it to 2 and then 3, and loading page 3 leaves it at
                        // 3.
                        if (response.body().data.getPage_count() > page)
                            page++;
                    }
                });
    }

    /**
     * @des 发布评论，成功后重新加载第一页评论
     */
    private void writeComment() {
        String comment = edit.getText().toString();
        // Returns without a request when isNull holds for the typed text, so nothing is posted and
        // no toast appears.
        if (isNull(comment)) return;
        OkGo.<JddResponse>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.WRITECOMMENT)
                .params("token", getToken())
                .params("video_id", videoId)
                .params("comment", comment)
                .execute(new JsonCallback<JddResponse>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse> response) {
                        // The keyboard is hidden on any server reply, whether the post succeeded
                        // or not.
                        hideIME(edit);
                        if (response.body().status) {
                            edit.setText("");
                            // Resetting page before calling getComment makes it request page 1 and
                            // replace the list, so the comments are rebuilt from the first page.
                            page = 1;
                            getComment();
                        } else {
                            // A rejected post keeps the typed text so it can be sent again, and
                            // shows the server's message.
                            toast(response.body().msg);
                        }
                    }
                });
    }

    @OnClick({R.id.send, R.id.vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.send:
                writeComment();
                break;
            case R.id.vip:
                jump(VideoVipActivity.class);
                break;
        }
    }
}
