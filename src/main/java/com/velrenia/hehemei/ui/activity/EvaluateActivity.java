/*
 * Loads an order's items, lets the user attach up to five photos to each item row, and sends each
 * item's star score, text and uploaded image ids in one request. setEvent calls getData, which
 * replaces list with the server's items and gives each row a trailing placeholder photo for the
 * adapter's add slot. A tap on that slot stores the row in imgPosition and runs selectImg, which
 * asks for permissions and opens the album with request code 101. onActivityResult replaces that
 * row's photos and starts compress-then-upload for each one, and each upload callback adds its
 * image id to the row's list in imgMap. writeEvaluate reads the adapter's text and star maps by
 * the same row index as list.
 */
package com.velrenia.hehemei.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.EvaluateListEntity;
import com.velrenia.hehemei.entity.OrderDetailEntity;
import com.velrenia.hehemei.entity.OrderItemEntity;
import com.velrenia.hehemei.entity.UploadImgEntity;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.ui.adapter.WriteevaluateAdapter;
import com.velrenia.hehemei.utilss.BitmapUtils;
import com.velrenia.hehemei.utilss.GlideEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 评价订单：每件商品一行（评星、评价内容、最多5张图片），提交到 user.orderevaluate。
 */
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
@Layout(R.layout.activity_evaluate)
public class EvaluateActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.register_btn)
    TextView registerBtn;

    private String orderID;
    private WriteevaluateAdapter adapter;
    /**
     * Replaced wholesale by getData, so the index of a row here equals its adapter position and
     * the key used in imgMap and the adapter's maps.
     */
    private List<OrderItemEntity> list = new ArrayList<>();
    // 正在选图片的商品行
    private int imgPosition;
    // 每行已上传图片的 image_id
    private Map<Integer, List<String>> imgMap = new HashMap<>();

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
        LinearLayoutManager manager = new LinearLayoutManager(me);
        recycle.setLayoutManager(manager);
        // Starts with no data; getData supplies the rows once the order detail arrives.
        adapter = new WriteevaluateAdapter(R.layout.item_writeevaluate, null);
        recycle.setAdapter(adapter);
        // The adapter reports which row's add slot was tapped, and that row is remembered until
        // the album result comes back.
        adapter.setImageListerner(new WriteevaluateAdapter.upLoadImgsListener() {
            @Override
            public void getImg(int position) {
                imgPosition = position;
                selectImg();
            }
        });
    }

    @Override
    public void initData(JumpParameter parameter) {
        orderID = parameter.getString("orderId");
    }

    @Override
    public void setEvent() {
        getData();
    }

    private void getData() {
        OkGo.<JddResponse<OrderDetailEntity>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.GETORDERDETAIL)
                .params("token", getToken())
                .params("order_id", orderID)
                .execute(new JsonCallback<JddResponse<OrderDetailEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<OrderDetailEntity>> response) {
                        // Items come from the order detail request, so any photos set on the
                        // earlier list are lost.
                        list = response.body().data.getItems();
                        for (int i = 0; i < list.size(); i++) {
                            // 末尾为添加按钮占位
                            List<Photo> photos = new ArrayList<>();
                            // An all-empty Photo whose path is null; onActivityResult removes it
                            // before uploading and adds a new one after.
                            photos.add(new Photo(null, null, null, 0, 0, 0, 0, 0, 0, null));
                            list.get(i).setPhotos(photos);
                        }
                        // Hands the same list object to the adapter, so later changes to a row's
                        // photo list show after a notify call.
                        adapter.setNewData(list);
                    }
                });
    }

    private void selectImg() {
        // Both permissions are asked for together, and the album opens only when every one of them
        // is granted.
        XXPermissions.with(me)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .permission("android.permission.CAMERA")
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        if (all) {
                            EasyPhotos.createAlbum(me, false, false, GlideEngine.getInstance())
                                    .setPuzzleMenu(false)
                                    .setCleanMenu(false)
                                    .setCount(5)
                                    .start(101);
                        } else {
                            toast("获取权限失败");
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        // never is true when the user has blocked further prompts, so the only way
                        // left is the app's system permission page.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, leaving the row's photos and ids as
        // they were.
        if (RESULT_OK == resultCode && requestCode == 101) {
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
            List<Photo> photos = list.get(imgPosition).getPhotos();
            List<String> imgs = new ArrayList<>();
            // The new id list goes into imgMap before any upload starts, so each upload callback
            // fills the list that writeEvaluate will read.
            imgMap.put(imgPosition, imgs);
            // Clearing also removes the old placeholder; for example three picked photos give four
            // entries once the placeholder is added back below.
            photos.clear();
            photos.addAll(resultPhotos);
            // Runs before the placeholder is added back, so its null path is never turned into a
            // File and uploaded.
            for (int i = 0; i < photos.size(); i++) {
                dealPhoto(new File(photos.get(i).path), imgs);
            }
            photos.add(new Photo(null, null, null, 0, 0, 0, 0, 0, 0, null));
            // Only the row that started the pick is redrawn.
            adapter.notifyItemChanged(imgPosition);
        }
    }

    private void dealPhoto(File file, final List<String> imgs) {
        // Compression hands back a new file through a callback, and only that compressed file is
        // uploaded.
        BitmapUtils.getCompressionFile(me, file, new BitmapUtils.OnCompressionListener() {
            @Override
            public void getFile(File fileCompression) {
                upload(fileCompression, imgs);
            }
        });
    }

    private void upload(File file, final List<String> imgs) {
        OkGo.<JddResponse<UploadImgEntity>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.IMAGEUPLOAD)
                .params("upfile", file)
                .execute(new JsonCallback<JddResponse<UploadImgEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<UploadImgEntity>> response) {
                        // Ids are appended as each upload succeeds, so their order follows
                        // completion, and writeEvaluate sends whichever ids have arrived by the
                        // time it runs.
                        imgs.add(response.body().data.getImage_id());
                    }
                });
    }

    @OnClick(R.id.register_btn)
    public void onViewClicked() {
        writeEvaluate();
    }

    /**
     * items：order item id → {score, textarea}；images：order item id → 图片 image_id 列表
     */
    private void writeEvaluate() {
        // Linked maps keep rows in list order when fastjson writes them out.
        Map<String, EvaluateListEntity> items = new LinkedHashMap<>();
        Map<String, List<String>> images = new LinkedHashMap<>();
        for (int i = 0; i < list.size(); i++) {
            // Text is looked up by row index; the first row without text stops the whole submit
            // with a toast and sends nothing.
            String text = adapter.getEditMap().get(i);
            if (isNull(text)) {
                toast("请填写评价内容");
                return;
            }
            EvaluateListEntity evaluate = new EvaluateListEntity();
            // The star value is taken as the adapter stored it for this row, with no default
            // applied here.
            evaluate.setScore(adapter.getStarMap().get(i));
            evaluate.setTextarea(text);
            // The order item id, turned into a string, is the key in both the items and the images
            // map.
            String id = list.get(i).getId() + "";
            items.put(id, evaluate);
            // Rows with no picked photos still get an empty list, so every item id appears in both
            // JSON maps.
            images.put(id, imgMap.containsKey(i) ? imgMap.get(i) : new ArrayList<String>());
        }
        OkGo.<JddResponse>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.WRITEEVALUATE)
                .params("token", getToken())
                .params("order_id", orderID)
                .params("items", JSON.toJSONString(items))
                .params("images", JSON.toJSONString(images))
                .execute(new JsonCallback<JddResponse>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse> response) {
                        toast(response.body().msg);
                        // The server message is shown either way, and the screen closes only when
                        // status is true.
                        if (response.body().status) {
                            finish();
                        }
                    }
                });
    }
}
