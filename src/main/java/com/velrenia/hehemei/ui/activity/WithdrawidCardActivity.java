/*
 * Collects three identity images (front, back and a signature), each picked by camera or album,
 * then compressed, uploaded and submitted as the returned ids. Tapping an image view requests
 * permissions, then starts the picker with request code 101, 102 or 103. onActivityResult shows
 * the preview, records that code in type and starts compression. Front and back go through
 * BitmapUtils, the signature through NativeUtil from its uri, and both end in upload, whose
 * callback uses type to choose which id field to fill. submit sends the ids only once all three
 * are set.
 */
package com.velrenia.hehemei.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.UploadImgEntity;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.utilss.BitmapUtils;
import com.velrenia.hehemei.utilss.GlideEngine;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.bither.util.NativeUtil;

@DarkStatusBarTheme(true)
@Layout(R.layout.activity_withdrawid_card)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class WithdrawidCardActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;


    @BindView(R.id.cardz)
    ImageView cardz;

    @BindView(R.id.cardf)
    ImageView cardf;

    @BindView(R.id.cardadd)
    ImageView cardadd;

    @BindView(R.id.btn)
    TextView btn;

    /**
     * frontImageId, backImageId and signatureImageId hold the uploaded image ids for the front,
     * back and signature; each stays null until its upload succeeds.
     */
    private String headImg, frontImageId, backImageId, signatureImageId;
    /**
     * Request code of the latest successful pick: 101 front, 102 back, 103 signature. It is shared
     * between onActivityResult and upload's callback.
     */
    private int type;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick is handled. A cancelled picker leaves the previous preview and id
        // untouched.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 101:
                    // type is set before compression starts, because upload's callback reads it
                    // later to choose which id to store.
                    type = 101;
                    // The picker returns a list, and only its first photo is used.
                    ArrayList<Photo> frontPhotos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
                    boolean isOrigin = data.getBooleanExtra(EasyPhotos.RESULT_SELECTED_ORIGINAL, false);
                    // The preview appears at once, before the upload finishes, so a visible image
                    // does not mean its id is set. submit checks the ids, not the previews.
                    Glide.with(me)
                            .load(frontPhotos.get(0).path)
                            .into(cardz);
                    dealPhoto(new File(frontPhotos.get(0).path));
                    break;
                case 102:
                    type = 102;
                    ArrayList<Photo> backPhotos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
                    Glide.with(me)
                            .load(backPhotos.get(0).path)
                            .into(cardf);
                    boolean isOrigin2 = data.getBooleanExtra(EasyPhotos.RESULT_SELECTED_ORIGINAL, false);
                    dealPhoto(new File(backPhotos.get(0).path));
                    break;
                case 103:
                    type = 103;
                    ArrayList<Photo> signaturePhotos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
                    Glide.with(me)
                            .load(signaturePhotos.get(0).path)
                            .into(cardadd);
                    boolean isOrigin3 = data.getBooleanExtra(EasyPhotos.RESULT_SELECTED_ORIGINAL, false);
                    // The signature is compressed from its content uri rather than from a file
                    // path, through compressImage.
                    compressImage(signaturePhotos.get(0).uri);
                    break;
                default:
            }
        }
    }

    /**
     * Sends the file as upfile and stores the returned image_id in the field chosen by type. Any
     * value of type other than the three codes discards the id.
     */
    private void upload(File photo) {
        OkGo.<JddResponse<UploadImgEntity>>post(HttpUrls.BASEURL)
                .params("method", "images.upload")
                .params("upfile", photo)
                .execute(new JsonCallback<JddResponse<UploadImgEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<UploadImgEntity>> response) {

                        // type is read when the response arrives, so it reflects the latest pick
                        // at that moment rather than the pick that started this request.
                        switch (type) {
                            case 101:
                                frontImageId = response.body().data.getImage_id();
                                break;
                            case 102:
                                backImageId = response.body().data.getImage_id();
                                break;
                            case 103:
                                signatureImageId = response.body().data.getImage_id();
                                break;

                        }
                    }
                });
    }

    /**
     * The compressed file is delivered through the listener, and the upload starts from there.
     */
    private void dealPhoto(File file) {
        BitmapUtils.getCompressionFile(me, file, new BitmapUtils.OnCompressionListener() {
            @Override
            public void getFile(File file) {
                upload(file);
            }
        });
    }

    public void compressImage(Uri sourceUri) {
        Log.e("===compressImage===", "====开始====uri==" + sourceUri.getPath());
        try {
            // A name built from the current time in the external cache gives each compression its
            // own output file.
            File saveFile = new File(this.getExternalCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");

            // Decodes the full bitmap from the uri. An IOException here skips both compression and
            // upload.
            Bitmap sourceBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), sourceUri);
            Log.e("===compressImage===", "====开始==压缩==saveFile==" + saveFile.getAbsolutePath());
            NativeUtil.compressBitmap(sourceBitmap, saveFile.getAbsolutePath());//第二个参数是保存图片路径
            // Upload runs only if decoding the bitmap did not throw; on IOException nothing is
            // sent and signatureImageId stays as it was.
            upload(saveFile);//上传saveFile
            Log.e("===compressImage===", "====完成==压缩==saveFile==" + saveFile.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        // The left title button closes the screen; ids already uploaded are not submitted.
        titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }


            @Override
            public void onRightClick(View view) {

            }
        });
    }

    @Override
    public void initData(JumpParameter jumpParameter) {

    }

    @Override
    public void setEvent() {

    }

    @OnClick({R.id.btn, R.id.cardadd, R.id.cardf, R.id.cardz})
    public void onClick(View view) {
        // Each image view maps to the request code that later selects its id slot in upload.
        switch (view.getId()) {
            case R.id.btn:
                submit();
                break;
            case R.id.cardadd:
                openImg(103);
                break;
            case R.id.cardf:
                openImg(102);
                break;
            case R.id.cardz:
                openImg(101);
                break;
        }
    }

    private void openImg(int type) {

        // Storage and camera access are requested together, and the picker opens only when every
        // one of them is granted.
        XXPermissions.with(me)
                .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                .permission(Manifest.permission.CAMERA)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        if (isAll) {
                            BottomMenu.show(new String[]{"相机", "相册"}, new OnMenuItemClickListener() {
                                @Override
                                public boolean onClick(Object dialog, CharSequence text, int index) {
                                    // Index 0 opens the camera and index 1 the album. Either way
                                    // the request code is the type argument, which comes back as
                                    // requestCode in onActivityResult. The type field itself is
                                    // not changed here.
                                    switch (index) {
                                        case 0:
                                            EasyPhotos.createCamera(me, true)
                                                    .setFileProviderAuthority("com.velrenia.hehemei.fileprovider")
                                                    .start(type);
                                            break;
                                        case 1:
                                            EasyPhotos.createAlbum(me, false, false, GlideEngine.getInstance())
                                                    .setPuzzleMenu(false)
                                                    .setCleanMenu(false)
                                                    .start(type);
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
                        // After a permanent denial the permission can no longer be requested from
                        // here, so the settings page for the denied permissions is opened instead.
                        if (never) {
                            toast("被永久拒绝授权，请手动授予权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(me, denied);
                        } else {
                            toast("获取权限失败");
                        }
                    }
                });

    }

    private void submit() {
        // Checks the ids in the order front, back, signature and reports only the first one
        // missing. No request is sent until all three are set.
        if (isNull(frontImageId)) {
            toast("请上传人像面");
        } else if (isNull(backImageId)) {
            toast("请上传国徽面");
        } else if (isNull(signatureImageId)) {
            toast("请上传签名");
        } else {
            WaitDialog.show("");
            // Sends the three ids with the user's token in a single request.
            OkGo.<JddResponse<String>>post(HttpUrls.BASEURL)
                    .params("method", "user.personal_information")
                    .params("back", frontImageId)
                    .params("positive", backImageId)
                    .params("hand", signatureImageId)
                    .params("token", getToken())
                    .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                        @Override
                        public void onSuccess(Response<JddResponse<String>> response) {
                            // The server's msg is shown whatever the status. Only a true status
                            // leads to the confirmation dialog, whose OK button closes the screen.
                            WaitDialog.dismiss();
                            toast(response.body().msg);
                            if (response.body().status) {
                                MessageDialog.show("提示", "提交成功！请等待工作人员审核", "确定")
                                        .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                            @Override
                                            public boolean onClick(MessageDialog baseDialog, View v) {
                                                finish();
                                                return false;
                                            }
                                        });
                            }
                        }
                    });
        }

    }
}
