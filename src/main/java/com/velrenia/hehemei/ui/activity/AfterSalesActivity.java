/*
 * Builds an after-sales request for one order. It loads the order's details, lets the user toggle
 * items and edit return quantities, choose shipped or unshipped, and attach up to five photos.
 * Each photo is compressed and uploaded on its own, and the returned image ids collect in imgs.
 * The entity field is set by the details response and read by the item listeners and by tuiHuo().
 * selectedPhotoList always ends with a placeholder entry for the add button. tuiHuo() refuses to
 * submit until imgs has as many ids as there are real photos; on success it closes
 * OrderDetailActivity and opens ResultActivity.
 */
package com.velrenia.hehemei.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.AppManager;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.OrderDetailEntity;
import com.velrenia.hehemei.entity.OrderItemEntity;
import com.velrenia.hehemei.entity.TuihuoEntity;
import com.velrenia.hehemei.entity.UploadImgEntity;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.ui.adapter.AddImageAdapter;
import com.velrenia.hehemei.ui.adapter.OrderChildafterAdapter;
import com.velrenia.hehemei.ui.view.FullyGridLayoutManager;
import com.velrenia.hehemei.utilss.BitmapUtils;
import com.velrenia.hehemei.utilss.GlideEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
@Layout(R.layout.activity_after_sales)
public class AfterSalesActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.priceMsg)
    TextView priceMsg;
    @BindView(R.id.editprice)
    EditText editprice;
    @BindView(R.id.recycleImg)
    RecyclerView recycleImg;
    @BindView(R.id.edittext)
    EditText edittext;
    @BindView(R.id.btn)
    TextView btn;
    @BindView(R.id.relaStatus)
    RelativeLayout relaStatus;

    /**
     * Created with no data; getData() fills it with the order's items.
     */
    private OrderChildafterAdapter adapter;
    /**
     * Read from the "orderId" jump parameter; it is sent as order_id and later passed on to
     * ResultActivity.
     */
    private String orderID;
    /**
     * Null until the details response arrives; tuiHuo() returns early while it is null.
     */
    private OrderDetailEntity entity;
    // 类型 1 已发货 2 未发货
    private int type = 1;

    //图片选择框
    AddImageAdapter addImageAdapter;

    // 已选图片，末尾为添加按钮占位
    private ArrayList<Photo> selectedPhotoList = new ArrayList<>();
    /**
     * Image ids from successful uploads, added in the order the responses arrive; a failed upload
     * adds nothing, so the count stays short.
     */
    private List<String> imgs = new ArrayList<>();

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
        adapter = new OrderChildafterAdapter(R.layout.item_orderafterchild, null, true);
        recycle.setAdapter(adapter);

        // Three thumbnails per row.
        FullyGridLayoutManager imgManager = new FullyGridLayoutManager(me, 3, GridLayoutManager.VERTICAL, false);
        recycleImg.setLayoutManager(imgManager);
        // The adapter is given the selectedPhotoList instance itself, so the placeholder appended
        // below appears once the adapter is attached.
        addImageAdapter = new AddImageAdapter(R.layout.item_imgselect, selectedPhotoList);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the item's select flag, which decides whether tuiHuo() includes it, then
                // redraws every row.
                if (entity.getItems().get(position).isSelect()) {
                    entity.getItems().get(position).setSelect(false);
                } else {
                    entity.getItems().get(position).setSelect(true);
                }
                adapter.notifyDataSetChanged();
            }
        });
        adapter.setListener(new OrderChildafterAdapter.EditListener() {
            @Override
            public void getText(int position, String s) {
                int num;
                // Empty text counts as 1, so "" gives 1 and "3" gives 3; Integer.parseInt throws
                // on anything that is not a plain integer within int range.
                if (isNull(s)) {
                    num = 1;
                } else {
                    num = Integer.parseInt(s);
                }
                entity.getItems().get(position).setTuiNums(num);
            }
        });


        // A Photo with null fields stands for the add button; the click check and the upload-count
        // check both rely on it being last.
        Photo inserPhoto = new Photo(null, null, null, 0, 0, 0, 0, 0, 0, null);
        selectedPhotoList.add(inserPhoto);
        recycleImg.setAdapter(addImageAdapter);

        addImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the last position, the add-button placeholder, opens the picker; tapping a
                // chosen photo does nothing.
                if (position == selectedPhotoList.size() - 1) {
                    XXPermissions.with(me)
                            .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                            .permission("android.permission.CAMERA")
                            .request(new OnPermission() {
                                @Override
                                public void hasPermission(List<String> granted, boolean all) {
                                    // The album opens only when both permissions are granted; it
                                    // has no camera entry, allows up to 5 photos, and returns
                                    // under request code 101.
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
                                    // When the denial is permanent, the user is also sent to the
                                    // app's permission settings page.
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
            }
        });

    }

    @Override
    public void setEvent() {
        // Loads the details using orderID, which initData read from the jump parameter.
        getData();
    }

    @Override
    public void initData(JumpParameter parameter) {
        orderID = parameter.getString("orderId");
    }

    private void getData() {
        OkGo.<JddResponse<OrderDetailEntity>>post(HttpUrls.BASEURL)
                .params("method", "order.details")
                .params("token", getToken())
                .params("order_id", orderID)
                .execute(new JsonCallback<JddResponse<OrderDetailEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<OrderDetailEntity>> response) {
                        entity = response.body().data;
                        for (int i = 0; i < entity.getItems().size(); i++) {
                            // Each item's return quantity starts at its full ordered quantity, so
                            // an item selected without editing returns all units (nums 2 gives
                            // tuiNums 2).
                            entity.getItems().get(i).setTuiNums(entity.getItems().get(i).getNums());
                        }
                        // The refund field is prefilled with the order total, and the hint shows
                        // that total and the freight cost.
                        editprice.setText(entity.getOrder_amount());
                        adapter.setNewData(entity.getItems());
                        priceMsg.setText("可修改，最多" + entity.getOrder_amount() + "，含发货邮费¥" + entity.getCost_freight());
                    }
                });
    }


    @OnClick({R.id.relaStatus, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relaStatus:
                String[] items = new String[]{"已发货", "未发货"};
                BottomMenu.show(items, new OnMenuItemClickListener() {
                    @Override
                    public boolean onClick(Object dialogOrView, CharSequence text, int position) {
                        switch (position) {
                            case 0:
                                // Menu position 0 sets type 1 ("已发货") and position 1 sets type 2
                                // ("未发货"); the label and the value sent as "type" change together.
                                type = 1;
                                status.setText("已发货");
                                break;
                            case 1:
                                status.setText("未发货");
                                type = 2;
                                break;
                        }
                        return false;
                    }
                });
                break;
            case R.id.btn:
                // The submit button goes straight to tuiHuo(), which does its own checks.
                tuiHuo();
                break;
        }
    }

    private void upload(File file) {
        // Sends the compressed file as "upfile" without a token; only a successful response
        // appends an id to imgs.
        OkGo.<JddResponse<UploadImgEntity>>post(HttpUrls.BASEURL)
                .params("method", "images.upload")
                .params("upfile", file)
                .execute(new JsonCallback<JddResponse<UploadImgEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<UploadImgEntity>> response) {
                        imgs.add(response.body().data.getImage_id());
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the album opened with request code 101 is handled here.
        if (RESULT_OK == resultCode && requestCode == 101) {
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            boolean selectedOriginal = data.getBooleanExtra("keyOfEasyPhotosResultSelectedOriginal", false);
            // A new pick replaces the old one: ids and photos are cleared, then every newly picked
            // photo is compressed and uploaded again.
            imgs.clear();
            selectedPhotoList.clear();
            selectedPhotoList.addAll(resultPhotos);
            for (int i = 0; i < selectedPhotoList.size(); i++) {
                dealPhoto(new File(selectedPhotoList.get(i).path));
            }
            // The add-button placeholder goes back on the end after the real photos.
            Photo inserPhoto = new Photo(null, null, null, 0, 0, 0, 0, 0, 0, null);
            selectedPhotoList.add(inserPhoto);
            addImageAdapter.setNewData(selectedPhotoList);
            recycleImg.smoothScrollToPosition(0);
        }
    }

    private void dealPhoto(File file) {
        // Compression finishes in a callback, and only then does the upload start.
        BitmapUtils.getCompressionFile(me, file, new BitmapUtils.OnCompressionListener() {
            @Override
            public void getFile(File fileCompression) {
                upload(fileCompression);
            }
        });
    }


    private void tuiHuo() {
        // Does nothing until the order details have loaded.
        if (entity == null) {
            return;
        }
        List<TuihuoEntity> tuihuoEntities = new ArrayList<>();
        // Collects each selected item as its id plus the return quantity edited in the row.
        for (int i = 0; i < entity.getItems().size(); i++) {
            if (entity.getItems().get(i).isSelect()) {
                TuihuoEntity tuihuoEntity = new TuihuoEntity();
                tuihuoEntity.setId(entity.getItems().get(i).getId());
                tuihuoEntity.setNums(entity.getItems().get(i).getTuiNums());
                tuihuoEntities.add(tuihuoEntity);
            }
        }
        if (tuihuoEntities.size() == 0) {
            toast("请选择要申请售后的商品");
            return;
        }
        // 末尾为添加按钮占位，其余每张图都要等上传完成
        if (imgs.size() < selectedPhotoList.size() - 1) {
            // With 3 photos picked, the list holds 4 entries, so submission waits for 3 ids; with
            // none picked, only the placeholder remains and 0 ids is enough.
            toast("图片上传中，请稍候");
            return;
        }
        String content = edittext.getText().toString();
        String priceString = editprice.getText().toString();

        // Items and image ids are sent as JSON array strings.
        String items = JSON.toJSONString(tuihuoEntities);
        String imgString = JSON.toJSONString(imgs);
        OkGo.<JddResponse>post(HttpUrls.BASEURL)
                .params("method", "order.addaftersales")
                .params("images", imgString)
                .params("items", items)
                .params("order_id", entity.getOrder_id())
                .params("reason", content)
                .params("refund", priceString)
                .params("token", getToken())
                .params("type", type)
                .execute(new JsonCallback<JddResponse>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse> response) {
                        // The server message is shown whether or not the request succeeded.
                        toast(response.body().msg);
                        if (response.body().status) {
                            // On success, the order detail screen is removed from the stack and
                            // ResultActivity opens with this order id and type 2.
                            AppManager.getInstance().killActivity(OrderDetailActivity.class);
                            jump(ResultActivity.class, new JumpParameter().put("orderId", orderID).put("type", 2));
                            finish();
                        }
                    }
                });
    }

}
