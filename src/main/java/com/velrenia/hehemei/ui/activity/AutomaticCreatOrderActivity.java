/*
 * Lets the user confirm an automatic group-buy order for goods passed in from the previous screen.
 * It shows those goods in a list and loads the user's default delivery address and the
 * auto-purchase rules text from the server. The user can swap the address through the address
 * manager screen. Pressing the button posts the goods whose check_status is 0 with the chosen
 * address; on success it closes itself and the AutomaticActivity behind it. orderAddressEntity
 * links the address loaders to order creation, which sends nothing while it is null.
 */
package com.velrenia.hehemei.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.AppManager;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.AutomaticGoodsEntity;
import com.velrenia.hehemei.entity.OrderAddressEntity;
import com.velrenia.hehemei.entity.SettingEntity;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.ui.adapter.AutomaticGoodsAdapter;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.activity_automatic_creat_order)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class AutomaticCreatOrderActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.consigneeName)
    TextView consigneeName;
    @BindView(R.id.consigneePhone)
    TextView consigneePhone;
    @BindView(R.id.consigneeAddress)
    TextView consigneeAddress;
    @BindView(R.id.ship)
    LinearLayout ship;
    @BindView(R.id.addShip)
    RelativeLayout addShip;
    @BindView(R.id.kuaidiLine)
    LinearLayout kuaidiLine;
    @BindView(R.id.guize)
    TextView guize;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.button)
    TextView button;

    /**
     * Replaced in initData by the list from the jump parameters; creatOrder reads it, so each
     * entry's check_status decides what gets ordered.
     */
    List<AutomaticGoodsEntity.ListBean> list = new ArrayList<>();

    private AutomaticGoodsAdapter adapter;
    private String name;
    private String mobile;
    private String address;
    /**
     * Set from either the default address or the picker, and reset to 0 when no default address
     * exists.
     */
    private int areaId;
    private int points;
    private int pointNums = 0;
    private int createareaId;
    /**
     * Stays null until a default address loads or one is picked, and creatOrder stops with a
     * prompt while it is null.
     */
    OrderAddressEntity orderAddressEntity;

    /**
     * The address card and the courier row both open the address manager in selection mode with
     * request code 10, which onActivityResult checks for.
     */
    @OnClick({R.id.addShip, R.id.kuaidiLine, R.id.button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addShip:
            case R.id.kuaidiLine:
                Intent intent = new Intent(me, AddressMangerActivity.class);
                intent.putExtra("isSelectAddress", true);
                startActivityForResult(intent, 10);
                break;
            case R.id.button:
                creatOrder();
                break;
        }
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
        LinearLayoutManager layoutManager = new LinearLayoutManager(me);
        recycle.setLayoutManager(layoutManager);
        // Created with no data; initData fills it, so initData relies on this method having run
        // first.
        adapter = new AutomaticGoodsAdapter(R.layout.item_automaticgoods, null, 2);
        recycle.setAdapter(adapter);
        getDefultShip();
        getDefultSetting();
    }

    @Override
    public void initData(JumpParameter parameter) {
        // Cast unchecked from the jump parameters and handed to the adapter for display.
        list = (List<AutomaticGoodsEntity.ListBean>) parameter.get("list");
        adapter.setNewData(list);
    }

    private void getDefultSetting() {
        // Fetched with a plain StringCallback and parsed by hand with Gson, unlike the other
        // requests, which use JsonCallback; only the auto rules text is used.
        OkGo.<String>get(HttpUrls.BASEURL + HttpUrls.SETTING)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        SettingEntity entity = new Gson().fromJson(response.body(), SettingEntity.class);
                        guize.setText(entity.getAuto_rules());
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 10; any other result, such as backing
        // out of the picker, leaves the current address in place.
        if (requestCode == 10 && resultCode == 10) {
            orderAddressEntity = (OrderAddressEntity) data.getSerializableExtra("address");
            consigneeName.setText(orderAddressEntity.getName());
            consigneePhone.setText(orderAddressEntity.getMobile());
            consigneeAddress.setText(orderAddressEntity.getAddress());
            areaId = orderAddressEntity.getArea_id();
            createareaId = orderAddressEntity.getId();
            ship.setVisibility(View.VISIBLE);
            addShip.setVisibility(View.GONE);
        }
    }

    @Override
    public void setEvent() {

    }

    private void getDefultShip() {
        OkGo.<JddResponse<OrderAddressEntity>>post(HttpUrls.BASEURL)
                .params("method", "user.getuserdefaultship")
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<OrderAddressEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<OrderAddressEntity>> response) {
                        // No default address: the add-address prompt replaces the address card,
                        // and orderAddressEntity stays null, so ordering waits for a picked
                        // address.
                        if (response.body().data == null) {
                            addShip.setVisibility(View.VISIBLE);
                            ship.setVisibility(View.GONE);
                            areaId = 0;
                        } else {
                            addShip.setVisibility(View.GONE);
                            ship.setVisibility(View.VISIBLE);
                            name = response.body().data.getName();
                            mobile = response.body().data.getMobile();
                            // Joins area name and street with no separator, e.g. area "X District"
                            // and address "12 Y Road" display as "X District12 Y Road".
                            address = response.body().data.getArea_name() + response.body().data.getAddress();
                            areaId = response.body().data.getArea_id();
                            consigneeName.setText(name);
                            consigneePhone.setText(mobile);
                            consigneeAddress.setText(address);
                            createareaId = response.body().data.getId();
                            orderAddressEntity = response.body().data;

                        }
                    }
                });
    }

    /**
     * Builds comma-terminated id lists from every item whose check_status is 0. For two such items
     * with goods ids 5 and 8 in groups 1 and 2, goods_id is "5,8," and group_id is "1,2,",
     * trailing commas included; both strings grow in the same branch, so they stay aligned.
     */
    private void creatOrder() {
        String goods_id = "";
        String group_id = "";
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getCheck_status() == 0) {
                goods_id = goods_id + list.get(i).getGoods_id() + ",";
                group_id = group_id + list.get(i).getGroup_id() + ",";
            }
        }

        // When the loop collected nothing, isNull reports goods_id as empty; a success toast is
        // shown and the screen closes without any request.
        if (isNull(goods_id)) {
            toast("自动抢购成功");
            finish();
            return;
        }
        // Checked after the empty case, so a list with nothing to order closes even without an
        // address.
        if (orderAddressEntity == null) {
            toast("请选择收货地址");
            return;
        }

        OkGo.<JddResponse>post(HttpUrls.BASEURL)
                .params("method", "pintuan.auto_group_add_goods")
                .params("token", getToken())
                .params("goods_id", goods_id)
                .params("group_id", group_id)
                .params("address_id", orderAddressEntity.getId())
                .execute(new JsonCallback<JddResponse>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse> response) {
                        toast(response.body().msg);
                        // The server message is shown either way; only on success does this screen
                        // finish and AppManager also close AutomaticActivity, so the user lands
                        // behind both screens.
                        if (response.body().status) {
                            finish();
                            AppManager.getInstance().killActivity(AutomaticActivity.class);
                        }
                    }
                });
    }
}
