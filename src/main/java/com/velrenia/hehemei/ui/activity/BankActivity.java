/*
 * Card list screen built on one fetch, getData, sent with the token. The fetch runs every time the
 * screen comes to the front, and again after each default or delete request once that request's
 * server message has been toasted. Each reply replaces list, and taps on a row or on its buttons
 * index into that list by position. In select mode a row tap returns the card to the caller;
 * otherwise only the row's buttons act.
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
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.BankEntity;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.ui.adapter.BankAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的银行卡: lists the user's cards, sets the default, deletes, and opens AddbankActivity to add
 * one. Opened for a withdrawal with the extra "bank" = true, a tapped card is handed back as the
 * "bank" extra with result code 20.
 */
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
@Layout(R.layout.activity_bank)
public class BankActivity extends BActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    private BankAdapter adapter;
    /**
     * Replaced, not filled, by each reply; adapter positions index into it, so it must stay the
     * list the adapter was last given.
     */
    private List<BankEntity> list = new ArrayList<>();
    /**
     * Read once from the "bank" extra in initData; false when the extra is absent.
     */
    private boolean isSelectBank;

    @Override
    public void initView() {
        adapter = new BankAdapter(R.layout.item_bank, null);
        LinearLayoutManager manager = new LinearLayoutManager(me);
        recycle.setLayoutManager(manager);
        recycle.setAdapter(adapter);
        adapter.setEmptyView(getEmptyView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Outside select mode a row tap does nothing; only the buttons inside a row act.
                if (isSelectBank) {
                    Intent intent = new Intent();
                    // The card at the tapped position of the last fetched list is returned with
                    // result code 20, and the screen closes.
                    intent.putExtra("bank", list.get(position));
                    setResult(20, intent);
                    finish();
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The id is taken at tap time, so a delete confirmed later still targets this card
                // even if a refetch has replaced list.
                final int id = list.get(position).getId();
                switch (view.getId()) {
                    case R.id.defult:
                        setDefault(id);
                        break;
                    case R.id.del:
                        // Deleting asks for confirmation first; choosing 取消 sends nothing.
                        MessageDialog.show("提示", "确定删除该银行卡吗？", "确定", "取消").setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog baseDialog, View v) {
                                delBank(id);
                                // Returning false lets the dialog close as usual once the delete
                                // request has been sent.
                                return false;
                            }
                        });
                        break;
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

    /**
     * Empty: loading happens in onResume instead, which covers the first show and every return.
     */
    @Override
    public void setEvent() {

    }

    @Override
    public void initData(JumpParameter parameter) {
        isSelectBank = getIntent().getBooleanExtra("bank", false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes back, e.g. from AddbankActivity, so a newly added card
        // appears.
        getData();
    }

    @OnClick(R.id.btn)
    public void onViewClicked() {
        jump(AddbankActivity.class);
    }

    private void getData() {
        OkGo.<JddResponse<List<BankEntity>>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.BANKCARD)
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<List<BankEntity>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<BankEntity>>> response) {
                        list = response.body().data;
                        adapter.setNewData(list);
                    }
                });
    }

    private void setDefault(int id) {
        OkGo.<JddResponse>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.SETDEFAULTCARD)
                .params("token", getToken())
                .params("id", id)
                .execute(new JsonCallback<JddResponse>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse> response) {
                        // The server's message is shown whatever it says, and the list is then
                        // refetched so the default marker follows the server.
                        toast(response.body().msg);
                        getData();
                    }
                });
    }

    private void delBank(int id) {
        OkGo.<JddResponse>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.DELCARD)
                .params("token", getToken())
                .params("id", id)
                .execute(new JsonCallback<JddResponse>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse> response) {
                        // Refetching, rather than removing the row locally, keeps list and the
                        // adapter in step with the server.
                        toast(response.body().msg);
                        getData();
                    }
                });
    }
}
