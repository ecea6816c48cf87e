/*
 * Shows the signed-in user's invite code and a share poster, and lets the user copy the code or
 * open a share sheet. setEvent sends two independent POST requests, each carrying the user's
 * token. One fills the code view. The other stores the poster URL in shareImg and loads it into
 * img. The two dialogs built in initView read shareImg only when the user acts, so they use
 * whatever the poster request last returned.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.ui.dialog.ShareImageDialog;
import com.velrenia.hehemei.ui.dialog.Sharedialog;

/**
 * 邀请好友: the user's invite code (user.myinvite), which can be copied, and the share poster
 * (user.share), shared to WeChat or saved through Sharedialog/ShareImageDialog as on the detail
 * screens.
 */
@Layout(R.layout.activity_invitation)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class InvitationActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.copy)
    TextView copy;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.share)
    TextView share;

    private Sharedialog sharedialog;
    private ShareImageDialog shareImageDialog;
    /**
     * Holds the poster URL from the share request. It stays null until that request succeeds.
     */
    private String shareImg;

    @Override
    public void initView() {
        titlebar.setTitle("邀请好友");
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
        sharedialog = new Sharedialog(me);
        sharedialog.setListener(new Sharedialog.OnbtnClickListerer() {
            @Override
            public void getshare(int index) {
                // Choice 1 downloads the poster as share.jpg. Every other choice previews it in
                // the image dialog first.
                if (index == 1) {
                    dowmLoadImg(shareImg, "share.jpg", 1);
                } else {
                    // shareImageDialog is assigned a few lines below. This works because the
                    // listener runs only after initView has finished.
                    shareImageDialog.setImage(shareImg);
                    shareImageDialog.show();
                }
            }
        });
        shareImageDialog = new ShareImageDialog(me);
        shareImageDialog.setListener(new ShareImageDialog.OnbtnClickListerer() {
            @Override
            public void getshare() {
                // The image dialog's button downloads the same poster through the two-argument
                // overload, passing an empty name.
                dowmLoadImg(shareImg, "");
            }
        });
    }

    @Override
    public void initData(JumpParameter parameter) {

    }

    @Override
    public void setEvent() {
        getCode();
        getShareImg();
    }

    private void getCode() {
        // The response data is the code string itself, and it is written straight into the code
        // view.
        OkGo.<JddResponse<String>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.MYINVITE)
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        code.setText(response.body().data);
                    }
                });
    }

    /**
     * The poster of the app's home page (page 1) carrying the user's invitation.
     */
    private void getShareImg() {
        // The fixed client, page and type values and the empty params and url fields define which
        // poster is requested. Only the token differs from user to user.
        OkGo.<JddResponse<String>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.SHARE)
                .params("token", getToken())
                .params("client", 1)
                .params("page", 1)
                .params("params", "")
                .params("type", 3)
                .params("url", "")
                .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        shareImg = response.body().data;
                        Glide.with(me).load(shareImg).into(img);
                    }
                });
    }

    @OnClick({R.id.copy, R.id.share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.copy:
                // Copies whatever the code view currently shows. Before the request returns, that
                // is the layout's initial text.
                copy(code.getText().toString());
                toast("复制成功");
                break;
            case R.id.share:
                sharedialog.show();
                break;
        }
    }
}
