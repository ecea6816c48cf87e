/*
 * Application subclass that sets up process-wide state. MultiDex is installed in
 * attachBaseContext, before onCreate can touch classes in a secondary dex. onCreate then stores a
 * static self-reference, builds the OkGo HTTP client (adding body-level logging only when the
 * build is debuggable) and sets global DialogX theme, style and button text color. A static
 * initializer registers the default SmartRefreshLayout header and footer creators as soon as the
 * class loads, before any instance exists. The push, share, deep-link and Bugly SDKs start only in
 * initSdk, a separate public method that onCreate does not call; it sets up Bugly's upgrade
 * options before calling Bugly.init.
 */
package com.velrenia.hehemei;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.widget.TextView;

import androidx.multidex.MultiDex;

import cn.jiguang.jmlinksdk.api.JMLinkAPI;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatformConfig;
import cn.jpush.android.api.JPushInterface;

import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.style.IOSStyle;
import com.kongzue.dialogx.util.TextInfo;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.ui.UILifecycleListener;

import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class MyApplication extends Application {
    private static MyApplication myApplication;
    public static final String WX_APP_ID ="YOUR_WX_APP_ID";
    public static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";

    /**
     * Returns the instance that onCreate stored; it is null until the framework has run onCreate,
     * since static fields start as null.
     */
    public static MyApplication getApplication() {
        return myApplication;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Before any class is loaded from a secondary dex.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first, so the rest of this method and any later caller can reach the instance
        // through getApplication.
        myApplication = this;

        //OkGo初始化
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //log相关
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo=======");
        // BODY level logs full request and response bodies, which hold passwords and tokens, so
        // the interceptor is added to OkGo's client in debug builds only.
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);        //log打印级别，决定了log显示的详细程度
        loggingInterceptor.setColorLevel(Level.INFO);//log颜色级别，决定了log在控制台显示的颜色
        // FLAG_DEBUGGABLE is read from the installed package's ApplicationInfo at run time, so the
        // check follows the installed build's manifest flag.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            builder.addInterceptor(loggingInterceptor);
        }
        // OkGo gets the client built at this point; interceptors added to the builder after
        // build() would not reach that client.
        OkGo.getInstance().init(this)
                .setOkHttpClient(builder.build());

        // Theme, style and button text are static DialogX fields, so they apply across the whole
        // process rather than to one dialog.
        DialogX.init(this);
        DialogX.globalTheme = DialogX.THEME.LIGHT;          // 全局指定浅色主题

        DialogX.globalStyle = IOSStyle.style();             // 全局指定对话框样式为 IOS 样式
        TextInfo textInfo = new TextInfo();
        // 0xFF000000 is ARGB with alpha FF and red, green and blue all 00, which is opaque black.
        textInfo.setFontColor(0xFF000000);
        DialogX.buttonTextInfo = textInfo;

    }






    /**
     * Not called from onCreate, so none of these SDKs runs until a caller invokes this on the
     * application instance; the PlatformConfig built here hands the WeChat id and secret to
     * JShare.init.
     */
    public void initSdk() {
        PlatformConfig platformConfig = new PlatformConfig()
                .setWechat(MyApplication.WX_APP_ID, MyApplication.WX_APP_SECRET);


        JPushInterface.init(this);//极光推送
        JPushInterface.setDebugMode(false);// 正式版的时候设置false，关闭调试
        JShareInterface.init(this, platformConfig);

        //关闭调试模式
        JMLinkAPI.getInstance().setDebugMode(false);
        JMLinkAPI.getInstance().init(this);

        // The Beta upgrade settings are assigned before Bugly.init below so that they are already
        // set when Bugly starts.
        initBuglyUpdate();
        // 正式发布的时候为false
        Bugly.init(this, "YOUR_BUGLY_APP_ID", false);

    }

    /*
     * Bugly升级
     * */
  private void initBuglyUpdate() {
        // 自动初始化升级模块
        Beta.autoInit = true;
        // 自动检查更新
        Beta.autoCheckUpgrade = true;
        // 自动检测更新的周期 （单位：ms）
        Beta.upgradeCheckPeriod = 60 * 1000;
        // 延迟初始化（单位：ms）
        Beta.initDelay = 1 * 1000;
        // 点击过确认的弹窗在APP下次启动自动检查更新时会再次显示
        Beta.showInterruptedStrategy = true;

        // 自定义升级对话框布局
        Beta.upgradeDialogLayoutId = R.layout.activity_upgrade;
        // 自定义弹窗的生命周期管理
        Beta.upgradeDialogLifecycleListener = new UILifecycleListener<UpgradeInfo>() {
            // findViewWithTag searches the dialog view built from upgradeDialogLayoutId, so the
            // activity_upgrade layout must carry the tag beta_upgrade_feature for the lookup to
            // find a view.
            @Override
            public void onCreate(Context context, View view, UpgradeInfo upgradeInfo) {
                TextView feature = view.findViewWithTag("beta_upgrade_feature");
                // 为更新说明设置空的点击监听
                feature.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            }

            // The remaining lifecycle callbacks are left empty.
            @Override
            public void onStart(Context context, View view, UpgradeInfo upgradeInfo) {
            }

            @Override
            public void onResume(Context context, View view, UpgradeInfo upgradeInfo) {
            }

            @Override
            public void onPause(Context context, View view, UpgradeInfo upgradeInfo) {

            }

            @Override
            public void onStop(Context context, View view, UpgradeInfo upgradeInfo) {
            }

            @Override
            public void onDestroy(Context context, View view, UpgradeInfo upgradeInfo) {
            }
        };
    }
    static{
        //静态代码块在Applicaton执行之前执行
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            // SmartRefreshLayout calls this to build a default header; the colors are set on the
            // layout passed in, using colorPrimary and white, before a new ClassicsHeader is
            // returned.
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);//全局设置主题颜色
                return new ClassicsHeader(context);//指定为经典Header
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            // Each call builds a new ClassicsFooter with its drawable size set to 20.
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(20);
            }


        });



    }

}
