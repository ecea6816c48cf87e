/*
 * Shows one media item's details with a player, its comments and a comment box. The item id comes
 * from the jump parameters, and setEvent then fires two POST requests to the same base URL, told
 * apart by their "method" parameter: one fills the player, cover, title, remark and date, the
 * other fills the comment list page by page. The send button posts the typed comment, and the vip
 * label opens VideoVipActivity. Playback of all players is released whenever the activity pauses.
 */
package com.velrenia.hehemei.ui.activity;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.velrenia.hehemei.ui.view.JzvdStdMp3;

@DarkStatusBarTheme(true)
@Layout(R.layout.activity_music_detail)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class MusicDetailActivity extends BActivity {


    @BindView(R.id.musicplayer)
    JzvdStdMp3 videoplayer;
    @BindView(R.id.vip)
    TextView vip;
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    private String videoId;
    @BindView(R.id.videotitle)
    TextView videotitle;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    private VideoCommentAdapter adapter;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.send)
    TextView send;

    @Override
    public void initView() {
        // The adapter starts with no data; getComment's callback later fills it.
        adapter = new VideoCommentAdapter(R.layout.item_videocomment, null);
        recycle.setLayoutManager(new LinearLayoutManager(me));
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
        // Every request in this class sends this value as video_id.
        videoId = jumpParameter.getString("videoId");
    }

    @Override
    public void setEvent() {
        // Both requests run independently, so either callback may finish first; they touch
        // different views and do not depend on each other.
        getData();
        getComment();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Static release of every player instance, so audio stops as soon as the screen leaves the
        // foreground rather than when it is destroyed.
        JzvdStdMp3.releaseAllVideos();
    }

    /**
     * @des  查看用户是否有视频包年
     */
    private void getVideoMember() {
        OkGo.<JddResponse<VideomemberEntity>>post(HttpUrls.BASEURL)
                .params("method", "video.get_video_member")
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<VideomemberEntity>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<VideomemberEntity>> response) {
                        // When the member flag is true the vip label is hidden, so its click into
                        // VideoVipActivity is only reachable when the flag is false.
                        if(response.body().data.isVideo_member_status()){
                            vip.setVisibility(View.GONE);
                        }else {
                            vip.setVisibility(View.VISIBLE);
                        }
                    }
                });

    }

    /**
     * @des  获取视频详情
     */
    private void getData() {
        OkGo.<JddResponse<VideoDetailEntity>>post(HttpUrls.BASEURL)
                .params("method", "video.video_detail")
                .params("token", getToken())
                .params("video_id",videoId)
                .execute(new JsonCallback<JddResponse<VideoDetailEntity>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<VideoDetailEntity>> response) {
                        // The media URL goes to the player with an empty title string; the visible
                        // title is set on videotitle below instead.
                        videoplayer.setUp(response.body().data.getVideo_url(),"");
                        // The cover image is loaded into the player's own poster view, which shows
                        // until playback starts.
                        Glide.with(me).load(response.body().data.getCover_url()).into(videoplayer.posterImageView);
                        videotitle.setText(response.body().data.getTitle());
                        Log.e("11", "onSuccess: "+response.body().data.getTitle() );
                        content.setText(response.body().data.getRemark());
                        date.setText(response.body().data.getCreate_time());
                    }
                });

    }
    /**
     * One-based number of the next comment page to request; getComment sends it and advances it
     * after a response.
     */
    private  int page =1;
    /**
     * @des  获取视频评论
     */
    private void getComment() {
        // Requests ten comments per page, for the page held in the page field.
        OkGo.<JddResponse<VideoCommentEntity>>post(HttpUrls.BASEURL)
                .params("method", "video.comment")
                .params("token", getToken())
                .params("video_id",videoId)
                .params("limit",10)
                .params("page",page)
                .execute(new JsonCallback<JddResponse<VideoCommentEntity>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<VideoCommentEntity>> response) {
                        // Page 1 replaces the adapter's whole list, and any later page is appended
                        // to what is already shown.
                        if (page != 1) {
                            adapter.addData(response.body().data.getList());
                        } else {
                            adapter.setNewData(response.body().data.getList());
                        }
                        // page only moves forward while the server reports more pages; e.g. with
                        // page_count 3 it goes 1 to 2, then 2 to 3, then stays at 3.
                        if (response.body().data.getPage_count() >page)
                            page++;
                    }
                });

    }

    /**
     * @des 发布评论
     */
    private void writeComment() {
        String comment = edit.getText().toString();
        // When isNull reports the typed text as empty, no request is sent and the keyboard stays
        // open.
        if(isNull(comment))return;
        OkGo.<JddResponse>post(HttpUrls.BASEURL)
                .params("method", "video.add_comment")
                .params("token", getToken())
                .params("video_id",videoId)
                .params("comment",comment)
                .execute(new JsonCallback<JddResponse>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse> response) {
                        // The keyboard is hidden on every response that reaches onSuccess; a toast
                        // appears only when status is false, and the comment list is not reloaded
                        // here.
                        hideIME(edit);
                        if(!response.body().status){
                            toast(response.body().msg);
                        }
                    }
                });
    }

    /**
     * One handler serves both bound views and picks the action by the clicked view's id.
     */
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
    MediaPlayer player;
}
