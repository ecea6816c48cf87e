/*
 * Shows the user's saved shipping addresses, fetched again from the server each time the screen
 * resumes. The "isSelectAddress" intent extra picks the mode. In select mode, tapping a row sends
 * that address back with result code 10 and closes the screen. Otherwise it opens
 * EditAddressActivity for that address's id. The list field and the adapter hold the same list, so
 * a click position indexes straight into it.
 */
package com.velrenia.hehemei.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.OrderAddressEntity;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.ui.adapter.ShipAddressAdapter;

import java.util.ArrayList;
import java.util.List;

@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
@Layout(R.layout.activity_address_manger)
public class AddressMangerActivity extends BActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    private ShipAddressAdapter adapter;
    /**
     * Starts empty and is replaced with each server response; positions in it must match the
     * adapter rows.
     */
    private List<OrderAddressEntity> list = new ArrayList<>();
    private OrderAddressEntity entity;
    /**
     * Set from the intent in initData and read by the row click handler.
     */
    private boolean isSelectAddress;

    @Override
    public void initView() {
        // Starts with no data, so clicks cannot reach list before getData fills it.
        adapter = new ShipAddressAdapter(R.layout.item_address, null);
        LinearLayoutManager manager = new LinearLayoutManager(me);
        recycle.setLayoutManager(manager);
        recycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isSelectAddress) {
                    Intent intent = new Intent();
                    // The chosen entity is put in the result intent under "address"; the caller
                    // must check for result code 10, not RESULT_OK.
                    entity = list.get(position);
                    intent.putExtra("address", entity);
                    setResult(10, intent);
                    finish();
                } else {
                    // In browse mode a row tap does the same thing as the bianji button: it opens
                    // the editor with that address's id.
                    jump(EditAddressActivity.class, new JumpParameter().put("id", list.get(position).getId()));
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the bianji child view is handled; any other child click is ignored.
                if (view.getId() == R.id.bianji) {
                    jump(EditAddressActivity.class, new JumpParameter().put("id", list.get(position).getId()));
                }

            }
        });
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
    public void setEvent() {

    }

    @Override
    public void initData(JumpParameter parameter) {
        // The value comes from getIntent() rather than the jump parameter, and is false when the
        // extra is absent, which means browse/edit mode.
        isSelectAddress = getIntent().getBooleanExtra("isSelectAddress", false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume rather than once in initView means additions or edits made in
        // EditAddressActivity show up on return.
        getData();
    }

    @OnClick(R.id.btn)
    public void onViewClicked() {
        // Opens the editor with no id, unlike the row taps, which pass the address id.
        jump(EditAddressActivity.class, new JumpParameter());
    }

    private void getData() {
        // A POST to the single endpoint, with the action named by the "method" param and the
        // user's token.
        OkGo.<JddResponse<List<OrderAddressEntity>>>post(HttpUrls.BASEURL)
                .params("method", "user.getusership")
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<List<OrderAddressEntity>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<OrderAddressEntity>>> response) {
                        // The response list is assigned and handed to the adapter as the same
                        // object, which keeps click positions and rows in step.
                        list = response.body().data;
                        adapter.setNewData(list);
                    }
                });
    }


}
