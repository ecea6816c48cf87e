/*
 * Profile editing screen. setEvent posts user.info and fills the avatar, names, mobile, sex and
 * birthday, keeping the sex code and avatar URL in fields. Tapping the avatar asks for storage and
 * camera permission, then lets the user take or pick a photo. The photo comes back through
 * onActivityResult with code 101, is compressed, uploaded with images.upload, and set with
 * user.changeavatar. Sex is picked in a dialog and birthday in a date picker, and both only update
 * views and sexCode. The title bar's right button sends birthday, nickname and sex with
 * user.editinfo and closes the screen on success.
 */
package com.velrenia.hehemei.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.UploadImgEntity;
import com.velrenia.hehemei.entity.UserInfoEntity;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.ui.dialog.SexDialog;
import com.velrenia.hehemei.ui.view.CircleImageView;
import com.velrenia.hehemei.utilss.BitmapUtils;
import com.velrenia.hehemei.utilss.GlideEngine;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@Layout(R.layout.activity_mine)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class MineActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;

    @BindView(R.id.img)
    CircleImageView img;
    @BindView(R.id.nickName)
    EditText nickName;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.sexLine)
    RelativeLayout sexLine;
    @BindView(R.id.birthday)
    TextView birthday;
    private SexDialog sexDialog;
    TimePickerView pvTime;
    @BindView(R.id.bitrhLine)
    RelativeLayout bitrhLine;

    @Override
    public void initData(JumpParameter parameter) {

    }

    @Override
    public void setEvent() {
        getUserInfo();
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // Posts the user.info method with the stored token. On success, each field of the returned
        // data is copied into the form.
        OkGo.<JddResponse<UserInfoEntity>>post(HttpUrls.BASEURL)
                .params("method", "user.info")
                .params("token",getToken())
                .execute(new JsonCallback<JddResponse<UserInfoEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<UserInfoEntity>> response) {
                        Glide.with(me).load(response.body().data.getAvatar()).into(img);
                        birthday.setText(response.body().data.getBirthday());
                        mobile.setText(response.body().data.getMobile());
                        nickName.setText(response.body().data.getNickname());
                        userName.setText(response.body().data.getUsername());
                        // sexCode keeps the server's value, so saving without opening the sex
                        // dialog resends the same code. Before this reply or a dialog choice
                        // arrives, sexCode is still 0.
                        sexCode = response.body().data.getSex();
                        headImg=response.body().data.getAvatar();
                        // Codes 1, 2 and 3 show the male, female and unknown labels. Any other
                        // code leaves the sex text as the layout set it.
                        switch (response.body().data.getSex()) {
                            case 1:
                                sex.setText("男");
                                break;
                            case 2:
                                sex.setText("女");
                                break;
                            case 3:
                                sex.setText("未知");
                                break;

                        }
                    }
                });
    }

    /**
     * 性别
     */
    private int sexCode;
    /**
     * 时间
     */
    public Calendar startDate;
    public Calendar endDate;
    @Override
    public void initView() {
        sexDialog = new SexDialog(me);
        sexDialog.setListener(new SexDialog.OnSexChangeListtener() {
            @Override
            public void getsex(int sexs) {
                // The chosen code is stored so updateInfo sends it; the label mapping is the same
                // one used for the server's value.
                sexCode = sexs;
                switch (sexs) {
                    case 1:
                        sex.setText("男");
                        break;
                    case 2:
                        sex.setText("女");
                        break;
                    case 3:
                        sex.setText("未知");
                        break;
                }
            }
        });


        // The earliest selectable birthday is in January 1900, on today's day of month and time,
        // and the latest is the current moment, so future dates cannot be picked. For example, if
        // the picker is opened on the 15th, the range starts at 15 January 1900.
        startDate=Calendar.getInstance();
        startDate.set(Calendar.YEAR,1900);
        startDate.set(Calendar.MONTH,0);
        endDate=Calendar.getInstance();
        pvTime = new TimePickerBuilder(me, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // Formats the chosen date as a four-digit year, a month and a day joined by
                // hyphens; this text is what updateInfo later posts as birthday.
                SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
                birthday.setText(sdf.format(date));
            }
        }).setRangDate(startDate, endDate)
                .build();

        // Left closes without saving. Right saves through updateInfo, which closes the screen only
        // after the server answers with success.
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
                updateInfo();
            }
        });
    }

    @OnClick({R.id.img, R.id.sexLine,R.id.bitrhLine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img:
                // Both permissions must be granted (isAll) before the source menu appears. A
                // partial grant only shows a failure toast.
                XXPermissions.with(me)
                        .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                        .permission("android.permission.CAMERA")
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean isAll) {
                                if (isAll) {

                                    // Position 0 opens the camera and position 1 the album. Both
                                    // start with request code 101, so onActivityResult handles
                                    // them the same way.
                                    BottomMenu.show(new String[]{"相机", "相册"}, new OnMenuItemClickListener() {
                                        @Override
                                        public boolean onClick(Object dialog, CharSequence text, int position) {
                                            switch (position) {
                                                case 0:

                                                    // Camera capture hands out its file through a
                                                    // FileProvider, so this authority has to match the
                                                    // provider the app declares.
                                                    EasyPhotos.createCamera(me, true)
                                                            .setFileProviderAuthority("com.velrenia.hehemei.fileprovider")
                                                            .start(101);


                                                    break;
                                                case 1:
                                                    EasyPhotos.createAlbum(me, false, false,GlideEngine.getInstance())
                                                            .setPuzzleMenu(false)
                                                            .setCleanMenu(false)
                                                            .start(101);
                                                    break;
                                            }
                                            return false;
                                        }

                                    });
                                } else {
                                    toast("获取权限失败");
                                }
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean never) {
                                // When never is true the denial is permanent, so the system
                                // settings page is opened with the denied list so they can be
                                // granted by hand.
                                if (never) {
                                    toast("被永久拒绝授权，请手动授予权限");
                                    //如果是被永久拒绝就跳转到应用权限系统设置页面
                                    XXPermissions.startPermissionActivity(me, denied);
                                } else {
                                    toast("获取权限失败");
                                }
                            }
                        });
                break;
                case R.id.sexLine:
                // sexDialog and pvTime are created in initView, so these taps depend on initView
                // having run.
                sexDialog.show();
                break;

                case R.id.bitrhLine:
                    pvTime.show();
                    break;
        }
    }

    /**
     * URL of the current avatar. It is set from user.info, replaced by each upload, and read by
     * uploadHead.
     */
    private String headImg;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for request code 101 are handled; cancelled pickers and other
        // codes are ignored.
        if (RESULT_OK == resultCode) {
            if (requestCode == 101) {
                // Only the first returned photo is used, and its path is wrapped as a File for
                // compression.
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                data.getBooleanExtra("keyOfEasyPhotosResultSelectedOriginal", false);
                dealPhoto(new File(resultPhotos.get(0).path));
            }
        }
    }


    /**
     * Posts the file under upfile with images.upload, and no token goes with this request. On
     * success the returned URL becomes headImg, is shown in the avatar view, and is then sent on
     * by uploadHead.
     */
    private void upload(File file) {
        OkGo.<JddResponse<UploadImgEntity>>post(HttpUrls.BASEURL)
                .params("method", "images.upload")
                .params("upfile", file)
                .execute(new JsonCallback<JddResponse<UploadImgEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<UploadImgEntity>> response) {
                        headImg=response.body().data.getUrl();
                        Glide.with(me).load(headImg).into(img);
                        uploadHead();
                    }
                });
    }

    /**
     * Links headImg to the account through user.changeavatar, with the token. Its success callback
     * does nothing, because the avatar view was already updated in upload.
     */
    private void uploadHead() {
        OkGo.<JddResponse<UploadImgEntity>>post(HttpUrls.BASEURL)
                .params("method", "user.changeavatar")
                .params("avatar", headImg)
                .params("token",getToken())
                .execute(new JsonCallback<JddResponse<UploadImgEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<UploadImgEntity>> response) {


                    }
                });
    }


    /**
     * Compresses the photo first, then uploads the compressed file the listener hands back rather
     * than the original.
     */
    private void dealPhoto(File file) {
        BitmapUtils.getCompressionFile(me, file, new BitmapUtils.OnCompressionListener() {
            @Override
            public void getFile(File file) {

                upload(file);
            }
        });
    }

    /**
     * Sends the current birthday and nickname text and the last sex code. On success it shows the
     * server's msg and closes the screen. The avatar is not part of this request, since it was
     * saved separately at upload time.
     */
    private void updateInfo() {
        OkGo.<JddResponse<UploadImgEntity>>post(HttpUrls.BASEURL)
                .params("method", "user.editinfo")
                .params("birthday", birthday.getText().toString())
                .params("nickname", nickName.getText().toString())
                .params("sex",sexCode)
                .params("token",getToken())
                .execute(new JsonCallback<JddResponse<UploadImgEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<UploadImgEntity>> response) {

                        toast(response.body().msg);
                        finish();
                    }
                });
    }
}
