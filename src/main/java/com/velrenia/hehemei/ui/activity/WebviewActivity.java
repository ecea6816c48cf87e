/*
 * Shows a web page in a WebView, using the address passed in the "url" intent extra, and sets the
 * title bar to each page's own title. The page's JavaScript can call back into the app through an
 * object named "Android". initData reads the address and makes the title bar's left button close
 * the screen. setEvent then configures the WebView and loads whatever url holds at that moment, so
 * the extra must already have been read. When page script reports an expired login, the bridge
 * opens LoginActivity with request 200. The result either hands the token to the page's
 * loginSuccess function or reloads the starting address.
 */
package com.velrenia.hehemei.ui.activity;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.ui.BActivity;

import java.io.IOException;

@Layout(R.layout.activity_web)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class WebviewActivity extends BActivity {
    @BindView(R.id.web)
    WebView webView;
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    /**
     * url starts as an empty string rather than null until initData replaces it; title and jianjie
     * supply the share title and text.
     */
    private String url = "", img, title, jianjie;
    private int type;
    private static final int SDK_PAY_FLAG = 1;//支付状态码

    @Override
    public void initView() {
    }

    @Override
    public void initData(JumpParameter parameter) {
        // getStringExtra returns null when the extra is absent, and that value is what setEvent
        // later passes to loadUrl.
        url = getIntent().getStringExtra("url");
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
     * Decodes logo.png from the app's assets on every call and returns null when the asset cannot
     * be opened, so share then passes null image data.
     */
    private Bitmap getBitmap() {
        AssetManager assets = getAssets();
        Bitmap logo = null;
        try {
            logo = BitmapFactory.decodeStream(assets.open("logo.png"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return logo;
    }

    @Override
    public void setEvent() {
        WebSettings settings = webView.getSettings();
        //加載圖片
        settings.setLoadsImagesAutomatically(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);

        settings.setAllowFileAccess(true);//设置可以访问文件
        settings.setSupportZoom(true);//设置可以对webview进行缩放
        settings.setBuiltInZoomControls(false);//设置是否显示缩放的按钮
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);//设置使用dom_storage
        settings.setJavaScriptEnabled(true);//开启JavaScript。默认是关闭JavaScript的。
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // Each page title the page reports replaces the bar title; null or empty titles keep the
        // previous one.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String pageTitle) {
                if (!TextUtils.isEmpty(pageTitle))
                    titlebar.setTitle(pageTitle);
                super.onReceivedTitle(webView, pageTitle);
            }
        });
        // Page script calls the WebAppInterface methods as Android.methodName(); only methods
        // annotated @JavascriptInterface are reachable.
        webView.addJavascriptInterface(new WebAppInterface(), "Android");//设置调用javascript共享的对象。
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through WebView history and only closes the screen when there is
        // nothing to go back to. For example, after going from page A to page B, one back press
        // returns to A and the next finishes. Other keys get the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, event);
        if (webView.canGoBack()) {
            webView.goBack();
            return false;
        } else {
            finish();
            return true;
        }
    }


    /**
     * Value 1 shares to a WeChat chat and 2 to Moments; any other value builds the parameters but
     * shares nothing. The link is the page currently shown, not the starting url, so it follows
     * in-page navigation.
     */
    private void share(int platform) {
        final ShareParams shareParams = new ShareParams();
        shareParams.setShareType(Platform.SHARE_WEBPAGE);// 网页分享
        shareParams.setTitle(title);
        shareParams.setText(jianjie);
        shareParams.setImageData(getBitmap());
        shareParams.setUrl(webView.getUrl());
        //调用分享接口
        switch (platform) {
            case 1:
                JShareInterface.share(Wechat.Name, shareParams, mPlatActionListener);
                break;
            case 2:
                JShareInterface.share(WechatMoments.Name, shareParams, mPlatActionListener);
                break;
        }
    }

    public class WebAppInterface {
        String mStr = "";

        @JavascriptInterface
        public void aliPayInfo(String aliPayInfo) {

        }

        @JavascriptInterface
        public void wxPayInfo(String wxPayInfo) {

        }

        @JavascriptInterface
        public void loginTokenExpired() {
            Intent intent = new Intent(me, LoginActivity.class);
            intent.putExtra("web", true);
            // Request code 200 is what onActivityResult matches to resume the page after login.
            startActivityForResult(intent, 200);
        }

        @JavascriptInterface
        public String getString() {
            return mStr;
        }

        @JavascriptInterface
        public void setString(String mStr) {
            this.mStr = mStr;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("11", requestCode + "--" + resultCode);
        // Request 200 only comes from loginTokenExpired. Result 200 with "login" true passes the
        // token into the page. Result 200 without it does nothing. Any other result code reloads
        // the starting url, discarding where the user had navigated.
        if (requestCode == 200) {
            if (resultCode == 200) {
                if (data != null) {
                    boolean login = data.getBooleanExtra("login", false);
                    // The token goes only to a page of the shop's own host, not to a site its
                    // links led to.
                    if (login && webView.getUrl() != null
                            && Uri.parse(HttpUrls.URLS).getHost().equals(Uri.parse(webView.getUrl()).getHost())) {
                        // The token is placed inside single quotes in a javascript: URL, which
                        // runs loginSuccess in the current page instead of navigating.
                        webView.loadUrl("javascript:loginSuccess('" + getToken() + "')");
                    }
                }
            } else {
                webView.loadUrl(url);
            }
        }

    }

}
