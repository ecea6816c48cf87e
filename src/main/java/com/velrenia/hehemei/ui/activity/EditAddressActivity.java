/*
 * Edits or creates one shipping address. setEvent loads the province/city/district tree. initData
 * reads the address id and, for an existing address, fills the form from getDetail, including
 * areaId. The picker writes the chosen district's label and areaId. save checks the name, mobile,
 * area and street fields before posting, and both save and delete close the screen only when the
 * server reports success.
 */
package com.velrenia.hehemei.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.OrderAddressEntity;
import com.velrenia.hehemei.entity.Province;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.utilss.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新增/编辑收货地址: opened from the address list with the address "id" to edit it, or with no id to
 * add one. Saves through user.editship; an edited address can also be deleted here.
 */
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
@Layout(R.layout.activity_editaddress)
public class EditAddressActivity extends BActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.edname)
    EditText edname;
    @BindView(R.id.edmobile)
    EditText edmobile;
    @BindView(R.id.tvarea)
    TextView tvarea;
    @BindView(R.id.edaddress)
    EditText edaddress;
    @BindView(R.id.check)
    CheckBox check;

    /**
     * The address being edited; 0 when a new address is added.
     */
    private int id;
    /**
     * Area value sent on save; 0 means no district has been chosen yet, and save refuses to send
     * it.
     */
    private int areaId = 0;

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
                // The right title 删除 is set only in edit mode, and this check keeps delete from
                // running for a new address.
                if (id != 0) {
                    MessageDialog.show("提示", "确定删除该地址吗？", "确定", "取消").setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                        @Override
                        public boolean onClick(MessageDialog baseDialog, View v) {
                            delAddress();
                            // Returning false lets DialogX close the dialog after the delete
                            // request is sent.
                            return false;
                        }
                    });
                }
            }
        });
    }

    @Override
    public void initData(JumpParameter parameter) {
        id = parameter.getInt("id");
        if (id != 0) {
            // Edit mode sets the title and the delete action, then requests the saved fields.
            titlebar.setTitle("编辑收货地址");
            titlebar.setRightTitle("删除");
            getDetail();
        } else {
            titlebar.setTitle("新增收货地址");
        }
    }

    @Override
    public void setEvent() {
        getAreaData();
    }

    @OnClick({R.id.addressSelect, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addressSelect:
                // Hides the keyboard so it does not cover the picker.
                hideIME(edaddress);
                showPickerView();
                break;
            case R.id.btn:
                save();
                break;
        }
    }

    private void getDetail() {
        OkGo.<JddResponse<OrderAddressEntity>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.SHIPFORID)
                .params("token", getToken())
                .params("id", id)
                .execute(new JsonCallback<JddResponse<OrderAddressEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<OrderAddressEntity>> response) {
                        // On a failed status the form stays empty and only the message is shown.
                        if (response.body().status) {
                            OrderAddressEntity entity = response.body().data;
                            edname.setText(entity.getName());
                            edmobile.setText(entity.getMobile());
                            tvarea.setText(entity.getArea_name());
                            edaddress.setText(entity.getAddress());
                            check.setChecked(entity.getIs_def() == 1);
                            // Keeping the saved area id lets save pass the area check without
                            // reopening the picker.
                            areaId = entity.getArea_id();
                        } else {
                            toast(response.body().msg);
                        }
                    }
                });
    }

    private void save() {
        String name = edname.getText().toString().trim();
        String mobile = edmobile.getText().toString().trim();
        String address = edaddress.getText().toString().trim();
        if (isNull(name)) {
            toast("请输入收货人姓名");
            return;
        }
        // Utils.isMobile decides what counts as a valid number; the trimmed input is checked.
        if (!Utils.isMobile(mobile)) {
            toast("您输入的手机号有误");
            return;
        }
        if (areaId == 0) {
            toast("请选择所在地区");
            return;
        }
        if (isNull(address)) {
            toast("请输入详细地址");
            return;
        }
        // is_def is 1 when the box is ticked and 2 otherwise.
        int isDef = 2;
        if (check.isChecked()) {
            isDef = 1;
        }
        // A new address is sent without an id.
        Map<String, String> map = new HashMap<>();
        if (id != 0) {
            map.put("id", id + "");
        }
        // params(map) adds id only in edit mode; the other fields go in every request.
        OkGo.<JddResponse>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.EDITSHIP)
                .params("token", getToken())
                .params(map)
                .params("name", name)
                .params("mobile", mobile)
                .params("area_id", areaId)
                .params("address", address)
                .params("is_def", isDef)
                .execute(new JsonCallback<JddResponse>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse> response) {
                        toast(response.body().msg);
                        // The server message is shown either way; the screen closes only on
                        // success.
                        if (response.body().status) {
                            finish();
                        }
                    }
                });
    }

    private void delAddress() {
        OkGo.<JddResponse>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.SHIPREMOVE)
                .params("token", getToken())
                .params("id", id)
                .execute(new JsonCallback<JddResponse>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse> response) {
                        toast(response.body().msg);
                        if (response.body().status) {
                            finish();
                        }
                    }
                });
    }

    //省市区三级选择器
    private void showPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The three indices address the parallel lists built in initJsonData: for
                // options1=2, option2=0, options3=5 the district is
                // options3Items.get(2).get(0).get(5), the sixth district of the first city of the
                // third province.
                String tx = options1Items.get(options1).getPickerViewText();
                String opt2Tx = options2Items.get(options1).get(option2).getLabel();
                String opt3Tx = options3Items.get(options1).get(option2).get(options3).getLabel();
                // Only the district's value is stored; the province and city labels are used just
                // for the text.
                areaId = options3Items.get(options1).get(option2).get(options3).getValue();
                tvarea.setText(tx + " " + opt2Tx + " " + opt3Tx);
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        // The lists are filled only after getAreaData succeeds; before that the picker gets empty
        // lists.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Three parallel levels: index p in each list belongs to the same province, and index c under
     * it belongs to the same city.
     */
    private List<Province> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<Province.ChildrenBeanX>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<Province.ChildrenBeanX.ChildrenBean>>> options3Items = new ArrayList<>();

    private void initJsonData(List<Province> list) {//解析数据
        // options1Items takes the list as given, while options2Items and options3Items are
        // appended to, one entry per province in the same order.
        options1Items = list;
        for (Province province : list) {//遍历省份
            ArrayList<Province.ChildrenBeanX> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<Province.ChildrenBeanX.ChildrenBean>> provinceAreaList = new ArrayList<>();//该省的所有地区列表（第三级）
            for (Province.ChildrenBeanX city : province.getChildren()) {//遍历该省份的所有城市
                cityList.add(city);
                // Each city's districts are copied into a new ArrayList because options3Items is
                // declared to hold ArrayList elements.
                provinceAreaList.add(new ArrayList<>(city.getChildren()));
            }
            options2Items.add(cityList);
            options3Items.add(provinceAreaList);
        }
    }

    /**
     * 拿到地区数据
     */
    private void getAreaData() {
        // The area tree request carries no token and runs once, from setEvent.
        OkGo.<JddResponse<List<Province>>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.SHIPADDRESS)
                .execute(new JsonCallback<JddResponse<List<Province>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<Province>>> response) {
                        initJsonData(response.body().data);
                    }
                });
    }
}
