/*
 * Collects a new bank card and submits it. On entering, setEvent loads the area tree from
 * user.getarealist behind a wait dialog, and initJsonData splits it into the three parallel lists
 * the picker needs. When the card number field loses focus with text in it,
 * user.getbankcardorganization looks up the bank, fills the bank name and type and keeps the
 * result in bankTypeEntity. Picking an area sets areaId and shows its labels, and the button
 * checks the inputs and posts user.addbankcard, closing on success. bankTypeEntity and areaId are
 * the state these steps hand to the final request.
 */
package com.velrenia.hehemei.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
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
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.BankTypeEntity;
import com.velrenia.hehemei.entity.Province;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BActivity;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.activity_addbank)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class AddbankActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.bankAddress)
    TextView bankAddress;
    @BindView(R.id.bankName)
    TextView bankName;
    @BindView(R.id.bankType)
    TextView bankType;
    @BindView(R.id.userName)
    EditText userName;
    @BindView(R.id.bankNums)
    EditText bankNums;
    @BindView(R.id.check)
    CheckBox check;
    @BindView(R.id.btn)
    TextView btn;
    @BindView(R.id.bankAddressName)
    EditText bankAddressName;
    @BindView(R.id.addressSelect)
    RelativeLayout addressSelect;

    /**
     * Snapshot of the card number taken when the field loses focus; the lookup sends this value,
     * not the field's live text.
     */
    private String cardNums;

    private int id;

    /**
     * Null until a lookup succeeds, and addBank refuses to submit while it is null because it
     * supplies bank_code and type. A later failed lookup leaves the earlier result in place.
     */
    BankTypeEntity bankTypeEntity;

    /**
     * Stays 0 until the picker sets it, and also becomes 0 when the chosen city has no districts;
     * it is sent as-is in areaId.
     */
    private int areaId = 0;

    /**
     * 获取银行数据
     */
    private void getBankData() {
        OkGo.<JddResponse<BankTypeEntity>>post(HttpUrls.BASEURL).params("method", "user.getbankcardorganization")
                .params("card_code", cardNums).
                        execute(new JsonCallback<JddResponse<BankTypeEntity>>(me, 1) {
                            @Override
                            public void onSuccess(Response<JddResponse<BankTypeEntity>> response) {
                                // Only a true status updates the entity and the two views;
                                // otherwise nothing on screen changes.
                                if (response.body().status) {
                                    bankTypeEntity = response.body().data;
                                    bankName.setText(response.body().data.getName());
                                    bankType.setText(response.body().data.getType_name());
                                }
                            }
                        });
    }

    private void addBank() {
        // The bank name is read from the TextView filled by the lookup, not typed by the user, and
        // the branch text comes from bankAddressName rather than the picked area.
        String bankName = AddbankActivity.this.bankName.getText().toString();
        String bankAddress = bankAddressName.getText().toString();
        String userName = AddbankActivity.this.userName.getText().toString();
        String bankNums = AddbankActivity.this.bankNums.getText().toString();
        // Any blank field or a missing lookup result stops here with a toast, before any request
        // is sent.
        if (isNull(bankName) || isNull(bankAddress) || isNull(userName) || isNull(bankNums) || bankTypeEntity == null) {
            toast("您输入的有误");
            return;
        }
        // The server gets 1 when the default box is checked and 2 otherwise.
        int isDefault = 2;
        if (check.isChecked()) {
            isDefault = 1;
        }
        OkGo.<JddResponse>post(HttpUrls.BASEURL)
                .params("method", "user.addbankcard")
                .params("accountBank", bankAddress)
                .params("accountName", userName)
                .params("areaId", areaId)
                .params("bankCode", bankTypeEntity.getBank_code())
                .params("bankName", bankName)
                .params("cardNumber", bankNums)
                .params("cardType", bankTypeEntity.getType())
                .params("isDefault", isDefault)
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse> response) {
                        // The server message is toasted in both outcomes, but the screen closes
                        // only on success, so the user can correct the input and retry.
                        toast(response.body().msg);
                        if (response.body().status){
                            finish();
                        }
                    }
                });

    }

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
        // The lookup runs on focus loss rather than on each keystroke, and an empty field sends no
        // request.
        bankNums.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    cardNums = bankNums.getText().toString();
                    if (!isNull(cardNums)) {
                        getBankData();
                    }
                }
            }
        });
    }

    @Override
    public void setEvent() {
        getAddressData();
    }

    @Override
    public void initData(JumpParameter parameter) {

    }


    @OnClick({R.id.addressSelect, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addressSelect:
                showPickerView();
                break;
            case R.id.btn:
                addBank();
                break;
        }
    }

    //省市区三级选择器
    private void showPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "";

                String opt2Tx = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(option2).getLabel() : "";

                String opt3Tx = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(option2).size() > 0 ?
                        options3Items.get(options1).get(option2).get(options3).getLabel() : "";

                provincecode = options1Items.size() > 0 ? options1Items.get(options1).getValue() : 0;
                citycode = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(option2).getValue() : 0;
                // The district value becomes areaId; a city without districts yields 0.
                areaId = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(option2).size() > 0 ?
                        options3Items.get(options1).get(option2).get(options3).getValue() : 0;

                // The three labels are joined with three spaces, for example "A   B   C", and an
                // empty level leaves its slot blank.
                bankAddress.setText(tx + "   " + opt2Tx + "   " + opt3Tx);
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        // The picker needs all three lists aligned by index: options2Items.get(i) holds province
        // i's cities, and options3Items.get(i).get(c) holds the districts of city c.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }


    private int provincecode = 0;
    private int citycode = 0;
    private int areacode = 0;

    /**
     * Province list exactly as the server returned it; initJsonData replaces it.
     */
    private List<Province> options1Items = new ArrayList<>();
    /**
     * One list of cities per province, in the same order as options1Items.
     */
    private ArrayList<ArrayList<Province.ChildrenBeanX>> options2Items = new ArrayList<>();
    /**
     * For each province, one list of districts per city, in the same order as options2Items.
     */
    private ArrayList<ArrayList<ArrayList<Province.ChildrenBeanX.ChildrenBean>>> options3Items = new ArrayList<>();

    /**
     * The two derived lists are appended to and never cleared, so they line up with options1Items
     * only when this runs once, as setEvent arranges.
     */
    private void initJsonData(List<Province> list) {//解析数据
        options1Items = list;
        for (int i = 0; i < options1Items.size(); i++) {//遍历省份
            ArrayList<Province.ChildrenBeanX> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<Province.ChildrenBeanX.ChildrenBean>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            for (int c = 0; c < options1Items.get(i).getChildren().size(); c++) {//遍历该省份的所有城市
                String cityName = options1Items.get(i).getChildren().get(c).getLabel();
                int cityValue = options1Items.get(i).getChildren().get(c).getValue();
                // A fresh city object carries only the label and value; its districts are kept
                // separately in options3Items.
                Province.ChildrenBeanX city = new Province.ChildrenBeanX();
                city.setLabel(cityName);
                city.setValue(cityValue);
                cityList.add(city);//添加城市
                ArrayList<Province.ChildrenBeanX.ChildrenBean> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                // Each city's districts are copied into a new list, so the picker's lists are
                // separate from the server objects' lists.
                city_AreaList.addAll(options1Items.get(i).getChildren().get(c).getChildren());
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }
            options2Items.add(cityList);
            options3Items.add(province_AreaList);
            WaitDialog.dismiss();
        }
    }

    /**
     * 拿到地区数据
     */
    private void getAddressData() {
        // The dialog shows an empty message and covers the screen until the area data has been
        // split.
        WaitDialog.show(me, "");
        OkGo.<JddResponse<List<Province>>>post(HttpUrls.BASEURL)
                .params("method", "user.getarealist")
                .execute(new JsonCallback<JddResponse<List<Province>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<Province>>> response) {
                        // The server's list goes straight into initJsonData with no status check.
                        initJsonData(response.body().data);
                    }
                });
    }
}
