/*
 * Settings screen that shows the app version and cache size and sends taps on its rows to other
 * screens, an upgrade check, cache clearing or logout. Every click goes through a single
 * onViewClicked switch on the view id. The cache label is filled in setEvent and recomputed after
 * a clear. Logout resets the stored login flag, sms value and token, calls setJPush with an empty
 * string, and then finishes.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.tencent.bugly.beta.Beta;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.utilss.DataCleanManager;
import com.velrenia.hehemei.utilss.SpUtils;
import com.velrenia.hehemei.utilss.Utils;

import java.util.List;

@Layout(R.layout.activity_setting)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class SettingActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.setname)
    RelativeLayout setname;
    @BindView(R.id.aboutus)
    RelativeLayout aboutus;
    @BindView(R.id.setpwd)
    RelativeLayout setpwd;
    /**
     * Holds the version name text set from Utils.getAppVersionName in setEvent.
     */
    @BindView(R.id.codenum)
    TextView codenum;
    @BindView(R.id.version)
    RelativeLayout version;
    /**
     * Holds the cache size text, set in setEvent and again after the cache is cleared.
     */
    @BindView(R.id.huancn)
    TextView huancn;
    @BindView(R.id.clean)
    RelativeLayout clean;
    @BindView(R.id.btn)
    TextView btn;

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
    public void initData(JumpParameter jumpParameter) {
        // Adds the translucent navigation flag so content can draw behind the navigation bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

    }

    @Override
    public void setEvent() {
        // Computed once when setEvent runs, so cache growth while the screen is open is not
        // reflected until a clear.
        huancn.setText(DataCleanManager.getTotalCacheSize(me));
        codenum.setText(Utils.getAppVersionName(me));

    }

    /**
     * rsetpwd has no bound field but is listed here, so the binding still looks it up as a
     * required view in the layout.
     */
    @OnClick({R.id.rsetpwd, R.id.setpwd, R.id.aboutus, R.id.setname,R.id.version,R.id.clean,R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rsetpwd:
                // Opens RegisterActivity with type set to 10, unlike the setpwd row, which opens
                // ResetPasswordActivity with no parameters.
                jump(RegisterActivity.class, new JumpParameter().put("type", 10));
                break;
            case R.id.setpwd:
                jump(ResetPasswordActivity.class);
                break;
            case R.id.aboutus:
                jump(AboutusActivity.class);
                break;
            case R.id.setname:
                jump(MineActivity.class);
                break;
            case R.id.version:
                // The upgrade check only runs once the storage permission is granted; if only part
                // of the request is granted, a failure toast is shown instead.
                XXPermissions.with(me)
                        .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                        .request(new OnPermission() {
                            @Override

                            public void hasPermission(List<String> granted, boolean all) {
                                if (all) {
                                    Beta.getInstance();
                                    Beta.checkUpgrade();
                                } else {
                                    toast("获取权限失败");
                                }
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean never) {
                                // When the denial is permanent the user is sent to the app's
                                // permission settings, since asking again would not show a prompt;
                                // otherwise only a toast is shown.
                                if (never) {
                                    toast("被永久拒绝授权，请手动授予权限");
                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                    XXPermissions.startPermissionActivity(me, denied);
                                } else {
                                    toast("获取权限失败");
                                }
                            }
                        });
                break;
            case R.id.clean:
                MessageDialog.show("提示", "确认清除缓存吗？", "确定", "取消").setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        // Clears the cache first, then shows a confirmation, and only then
                        // recomputes the label, so it reflects the cleared size.
                        DataCleanManager.clearAllCache(me);
                        MessageDialog.show("清除成功", "");
                        huancn.setText(DataCleanManager.getTotalCacheSize(me));
                        return false;
                    }
                });
                break;
            case R.id.btn://退出登录
                MessageDialog.show("提示", "确认退出吗？", "确定", "取消").setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        // Logout resets the login flag, sms value and token in that order, then
                        // calls setJPush with an empty string; finish only closes this screen and
                        // opens no login screen here.
                        SpUtils.setLogin(me, false);
                        SpUtils.setSms(me, 0);
                        SpUtils.setToken(me, "");
                        setJPush("");
                        finish();
                        return false;
                    }
                });
                break;
        }
    }


}
