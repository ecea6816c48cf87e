package com.velrenia.hehemei.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;
import cn.jpush.android.api.JPushInterface;

import com.kongzue.baseframework.BaseActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.activity.LoginActivity;
import com.velrenia.hehemei.ui.activity.WithdrawMobileActivity;
import com.velrenia.hehemei.ui.activity.WithdrawStatusActivity;
import com.velrenia.hehemei.utilss.SpUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

/**
 * The app's screen base: binds the ButterKnife views of the subclass once BaseActivity has set the
 * @Layout content view, and holds what the screens share (token, sign-in checks, empty list view,
 * clipboard, share results).
 */
public abstract class BActivity extends BaseActivity {

    /**
     * Reports a JShare share result by toast, on the main thread.
     */
    public PlatActionListener mPlatActionListener = new PlatActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
            shareResult("分享成功");
        }

        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable error) {
            shareResult("分享失败");
        }

        @Override
        public void onCancel(Platform platform, int action) {
            shareResult("分享取消");
        }
    };

    private void shareResult(final String msg) {
        // The JShare callbacks may arrive off the main thread, and a toast has to be shown from
        // it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toast(msg);
            }
        });
    }

    @Override
    public void setContentView(int layoutResID) {
        // Binding must follow super.setContentView: the required-view lookups throw when the views
        // are not in the window yet.
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    /**
     * The token saved at login; "" when signed out.
     */
    public String getToken() {
        return SpUtils.getToken(this);
    }

    //提现前判断是否提交个人资料：未提交先验证手机号，审核中看审核状态，通过后打开提现页 screen
    public void withdraw(final Class<?> screen) {
        OkGo.<JddResponse<Integer>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.WITHDRAWSTATUS)
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<Integer>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<Integer>> response) {
                        int status = response.body().data;
                        // 2 opens the given screen and 1 shows the review status. Any other value,
                        // known or not, starts with mobile verification.
                        if (status == 2) {
                            jump(screen);
                        } else if (status == 1) {
                            jump(WithdrawStatusActivity.class);
                        } else {
                            jump(WithdrawMobileActivity.class);
                        }
                    }
                });
    }

    /**
     * Toast for a server message: nothing is shown when the message is empty.
     */
    public void toastS(String msg) {
        if (!isNull(msg)) {
            toast(msg);
        }
    }

    public int getColorS(int colorRes) {
        return ContextCompat.getColor(this, colorRes);
    }

    /**
     * An amount with two decimals, e.g. 5 becomes "5.00".
     */
    public String getPoint(double num) {
        // Rounds to two places, e.g. 1.006 becomes "1.01". The decimal mark follows the device's
        // default locale.
        return String.format("%.2f", num);
    }

    /**
     * Signed in? If not, opens the login screen and answers false. For actions the user asked for.
     */
    public boolean getLogin() {
        if (SpUtils.getLogin(this)) {
            return true;
        }
        jump(LoginActivity.class);
        return false;
    }

    /**
     * Signed in? Only answers; opens nothing. For what a screen shows by itself.
     */
    public boolean getLoginIndex() {
        return SpUtils.getLogin(this);
    }

    /**
     * Puts the text on the clipboard; the callers say "复制成功" themselves.
     */
    public void copy(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * The view a list shows while it has no rows.
     */
    public View getEmptyView() {
        return emptyView("暂无数据");
    }

    View emptyView(String text) {
        TextView empty = new TextView(this);
        empty.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        empty.setGravity(Gravity.CENTER);
        empty.setPadding(0, dip2px(60), 0, dip2px(60));
        empty.setTextColor(getColorS(R.color.color999));
        empty.setText(text);
        return empty;
    }

    /**
     * Downloads the share poster at url and shares it as an image: platform 1 is WeChat, 2 WeChat
     * Moments. The result is reported by mPlatActionListener.
     */
    public void dowmLoadImg(String url, String fileName, final int platform) {
        // The poster is saved in the app's own pictures folder under imageName(fileName) before it
        // is shared.
        OkGo.<File>get(url).execute(new FileCallback(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath(), imageName(fileName)) {
            @Override
            public void onSuccess(Response<File> response) {
                ShareParams shareParams = new ShareParams();
                shareParams.setShareType(Platform.SHARE_IMAGE);
                shareParams.setImagePath(response.body().getPath());
                // Any platform other than 2 goes to WeChat friends.
                JShareInterface.share(platform == 2 ? WechatMoments.Name : Wechat.Name, shareParams, mPlatActionListener);
            }
        });
    }

    /**
     * Downloads the image at url and saves it to the phone's pictures; "" names it by the time.
     */
    public void dowmLoadImg(String url, String fileName) {
        OkGo.<File>get(url).execute(new FileCallback(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath(), imageName(fileName)) {
            @Override
            public void onSuccess(Response<File> response) {
                File file = response.body();
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
                // The MIME type is always image/jpeg, whatever the downloaded file is.
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                // Copying through MediaStore makes the gallery list the image. The file in the app
                // folder is left where it is.
                Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                // Both streams close with the try block, on success and on IOException alike.
                try (InputStream in = new FileInputStream(file); OutputStream out = getContentResolver().openOutputStream(uri)) {
                    // Copies in 8 KB chunks until read gives -1 at the end of the file.
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                    toast("已保存到相册");
                } catch (IOException e) {
                    toast("保存失败");
                }
            }
        });
    }

    private static String imageName(String fileName) {
        // A missing name becomes the time in milliseconds, e.g. "1234567890123.jpg", so each
        // download gets its own file.
        return isNull(fileName) ? System.currentTimeMillis() + ".jpg" : fileName;
    }

    /**
     * Sets the JPush alias of this device; "" removes it (sign-out).
     */
    public void setJPush(String alias) {
        if (isNull(alias)) {
            // Sequence number 2 tags both the set and the delete call, and JPush hands it back in
            // its alias result.
            JPushInterface.deleteAlias(this, 2);
        } else {
            JPushInterface.setAlias(this, 2, alias);
        }
    }

    /**
     * The screen height not given to the app window: the height of the navigation bar when one is
     * shown (the bottom margin MainActivity leaves for it).
     */
    public int getNavigationBarHeight() {
        return getHiddenHeight(this);
    }

    /**
     * Whether a navigation bar takes part of the screen.
     */
    public boolean isNavigationBarExist(Context context) {
        return getHiddenHeight(context) > 0;
    }

    private static int getHiddenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics real = new DisplayMetrics();
        // getRealMetrics counts the whole display, while getMetrics counts only what the app
        // window may use.
        windowManager.getDefaultDisplay().getRealMetrics(real);
        DisplayMetrics usable = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(usable);
        // For example, 2340 real minus 2214 usable gives 126 px. Only heights are compared, so a
        // bar at the side in landscape gives 0.
        return real.heightPixels - usable.heightPixels;
    }
}
