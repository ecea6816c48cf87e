/*
 * Drives a shopping-cart screen: it loads cart entries from the server into a list adapter, tracks
 * the selected entries as a comma-joined id string, and lets the user change quantities, select
 * all, delete, or go on to order creation. The list field is shared between the adapter's click
 * handlers and the network callbacks. getData replaces the list only when it is empty, so callers
 * that want a full reload clear it first, while other calls just refresh the total price. A
 * title-bar toggle switches the bottom button between checkout and delete modes.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.CertEntity;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.ui.adapter.CertAdapter;

import java.util.ArrayList;
import java.util.List;

@NavigationBarBackgroundColor(r=255,g=255,b=255)
@Layout(R.layout.activity_cart)
@DarkStatusBarTheme(true)
public class CartActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.checkall)
    CheckBox checkall;
    @BindView(R.id.textviewall)
    TextView textviewall;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.btn)
    TextView btn;
    @BindView(R.id.checkline)
    RelativeLayout checkline;
    @BindView(R.id.heji)
    LinearLayout heji;
    private CertAdapter adapter;
    /**
     * Comma-separated ids of the selected entries, sent with every getData call and used for
     * deletion and order creation; it is empty when nothing is selected.
     */
    private String ids="";
    /**
     * 1 means checkout mode and 2 means delete mode; the title bar's right button switches between
     * them.
     */
    private int btnType=1;
    /**
     * Entries from the last full load; their selection flags are the source from which ids is
     * rebuilt.
     */
    private List<CertEntity.ListBean> list=new ArrayList<>();
    @Override
    public void initView() {
        // Created with no data; rows arrive later through setNewData in getData.
        adapter=new CertAdapter(R.layout.item_cert,null);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(me,OrientationHelper.VERTICAL,false);
        recycle.setLayoutManager(linearLayoutManager);
        recycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the tapped entry's selection, then rebuilds ids from scratch over the
                // whole list so it matches the flags; for example, with entries 7, 8 and 9 where 7
                // and 9 are selected, the loop gives "7," and then "9", which makes "7,9".
                int cert_count=0;
                if(list.get(position).isCertselect()){
                    list.get(position).setCertselect(false);
                }else {
                    list.get(position).setCertselect(true);
                }
                ids="";
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isCertselect()) {
                        cert_count+=1;
                        if(i<list.size()-1){
                            ids+=list.get(i).getId()+",";
                        }else {
                            ids+=list.get(i).getId();
                        }
                    }
                    // After the last pass, the select-all box is checked only if every entry is
                    // selected.
                    if(cert_count==list.size()){
                        checkall.setChecked(true);
                    }else {
                        checkall.setChecked(false);
                    }

                }
                // Requests again with the new ids so the price label follows the selection; the
                // list itself is kept because it is not empty.
                getData();
                adapter.notifyDataSetChanged();
            }
        });
        // The plus and minus buttons inside a row change that row's quantity through setNums.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.buyadd:
                        setNums(position,true);
                        break;
                    case R.id.buyreduce:
                        setNums(position,false);
                        break;
                }
            }
        });
        titlebar.setOnTitleBarListener(new com.hjq.bar.OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // Entering edit mode relabels the title button to "done" and the bottom button to
                // "delete", and hides the total block. Leaving edit mode restores "edit",
                // "checkout" and the total.
                if(btnType==1){
                    titlebar.setRightTitle("完成");
                    btn.setText("删除");
                    btnType=2;
                    heji.setVisibility(View.INVISIBLE);
                }else {
                    heji.setVisibility(View.VISIBLE);
                    titlebar.setRightTitle("编辑");
                    btn.setText("结算");
                    btnType=1;
                }

            }
        });
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Emptying the list first is what makes getData replace it with fresh server data.
                list.clear();
                adapter.notifyDataSetChanged();
                getData();
            }
        });
    }

    @Override
    public void setEvent() {
        getData();
    }
    /**
     * Posts cart.getlist with the token and the current ids; the response carries the entry list
     * and an amount that is shown as the price.
     */
    private void getData() {
        PostRequest postRequest=OkGo.post(HttpUrls.BASEURL)
                .params("method","cart.getlist")
                .params("display","all")
                .params("token",getToken())
                .params("ids",ids);
        postRequest.execute(new JsonCallback<JddResponse<CertEntity>>(me,1) {

            @Override
            public void onSuccess(Response<JddResponse<CertEntity>> response) {
                if(response.body().data!=null){
                    // Entries are taken from the response only when the list is empty, so local
                    // selection flags survive the calls that only need a new total.
                    if(list.size()==0){
                        list=response.body().data.getList();
                        adapter.setNewData(response.body().data.getList());
                    }
                    // Prefixes the returned amount with the yuan sign.
                    price.setText("¥"+response.body().data.getAmount());
                }
                // Ends the pull-to-refresh animation whether or not data came back.
                smart.finishRefresh();
            }
        });
    }

    /**
     * Sends the new quantity that setSum computes from the entry's current count. The local entry
     * is updated only after the server reports success, using the same computation, so both sides
     * agree. Any response then triggers getData to refresh the total.
     */
    private void setNums(int position , boolean isAdd) {
        PostRequest postRequest=OkGo.post(HttpUrls.BASEURL)
                .params("method","cart.setnums")
                .params("id",list.get(position).getId())
                .params("token",getToken())
                .params("nums", setSum(list.get(position).getNums(),isAdd));
        postRequest.execute(new JsonCallback<JddResponse>(me,1) {

            @Override
            public void onSuccess(Response<JddResponse> response) {
                if(response.body().status){
                    list.get(position).setNums( setSum(list.get(position).getNums(),isAdd));
                    adapter.notifyDataSetChanged();
                }else {
                    toast(response.body().msg);
                }
                getData();
            }
        });
    }

    /**
     * Deletes the entries listed in ids. On success the selection is reset, and in every case the
     * list is cleared so that getData reloads it from the server.
     */
    private void delCert() {
        PostRequest postRequest=OkGo.post(HttpUrls.BASEURL)
                .params("method","cart.del")
                .params("ids",ids)
                .params("token",getToken());
        postRequest.execute(new JsonCallback<JddResponse>(me,1) {

            @Override
            public void onSuccess(Response<JddResponse> response) {
                if(response.body().status){
                    ids="";
                }
                list.clear();
                getData();
            }
        });
    }

    @Override
    public void initData(JumpParameter parameter) {

    }

    @OnClick({R.id.btn, R.id.checkline})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // In checkout mode the selected ids go to order creation along with a flag; in
                // delete mode a confirmation dialog runs delCert when its OK button is pressed.
                if(btnType==1){
                    jump(CreatOrderActivity.class,new JumpParameter().put("ids",ids).put("isputong",true));
                }else {
                    MessageDialog.show("提示", "确定删除所选商品吗？","确定","取消").setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                        @Override
                        public boolean onClick(MessageDialog baseDialog, View v) {
                            delCert();
                            return false;
                        }
                    });
                }
                break;
            case R.id.checkline:
                // Select-all toggles on the box's current state. Unchecking clears every flag and
                // leaves ids empty. Checking sets every flag and joins all ids, so ids 4 and 6
                // give "4,6".
                ids="";
                if(checkall.isChecked()){
                    checkall.setChecked(false);
                    if(list!=null){
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setCertselect(false);
                            ids="";
                        }
                    }
                }else {
                    checkall.setChecked(true);
                    if(list!=null){
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setCertselect(true);
                            if(i<list.size()-1){
                                ids+=list.get(i).getId()+",";
                            }else {
                                ids+=list.get(i).getId();
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                getData();
                break;
        }
    }
    /**
     * Returns the next quantity, with no upper cap and never below 1 when decreasing: 3 up gives
     * 4, 3 down gives 2, 1 down stays 1, and 0 down also gives 1.
     */
    private int setSum(int num ,boolean isAdd){
        if(isAdd){
            num =num+1;
        }else {
            if(num>1){
                num=num-1;
            }else {
                num=1;
            }
        }
        return num;
    }
}
