/*
 * Lets the user search their team members and give points to one of them. setEvent loads the
 * user's info to learn the point balance. The search button reads the search box, hides the
 * keyboard and requests matches with the user's token. Tapping a child view in a result row opens
 * a confirm dialog with an amount field and the current balance, and OK sends that amount for the
 * row's id. The balance in point is shared: it is set from user.info and reduced locally after a
 * successful gift, so the next dialog shows the new figure.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.BaseActivity;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.SendIntegralEntity;
import com.velrenia.hehemei.entity.UserInfoEntity;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.ui.adapter.SendIntegralListAdapter;
import com.velrenia.hehemei.ui.dialog.SendIntegralDialog;

import java.util.ArrayList;
import java.util.List;

//送积分
@Layout(R.layout.activity_send_integral)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class SendIntegralActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.btn)
    TextView btn;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    /**
     * Nothing here changes this value, so each search requests page 1 with up to 10 results.
     */
    private int page = 1;
    private String searchText;
    private SendIntegralListAdapter adapter;
    private List<SendIntegralEntity.ListBean> list = new ArrayList<>();
    private SendIntegralDialog dialog;
    /**
     * Reassigned each time a dialog binds its custom view; the OK handler reads the amount from
     * the field of the most recent dialog.
     */
    EditText editText;
    /**
     * The balance shown in the dialog; it is 0 until the user.info response arrives.
     */
    private double point;
    private TextView textView;
    private UserInfoEntity entity = new UserInfoEntity();

    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(me);
        recycle.setLayoutManager(manager);
        adapter = new SendIntegralListAdapter(R.layout.item_sendintegrallist, null);
        recycle.setAdapter(adapter);
        adapter.setEmptyView(getEmptyView());
        dialog = new SendIntegralDialog(me);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from list, which the search callback points at the adapter's data, so
                // position maps to the tapped row's user id.
                showDialogs(list.get(position).getId());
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

    private void showDialogs(int id) {
        MessageDialog.show("提示", "", "确定", "取消")
                .setCustomView(new OnBindView<MessageDialog>(R.layout.dialog_sendintegral) {
                    @Override
                    public void onBind(MessageDialog dialog, View v) {
                        editText = v.findViewById(R.id.edit);
                        textView = v.findViewById(R.id.surplus);
                        // The text is built from point when the dialog opens, e.g. 100.0 after
                        // giving 20 out of 120.
                        textView.setText("可赠送佣金" + point);
                        editText.setOnKeyListener(new View.OnKeyListener() {
                            @Override
                            public boolean onKey(View view, int keyCode, KeyEvent event) {
                                // Any key-down hides the keyboard; returning false still lets the
                                // edit box handle the key.
                                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                                    hideIME(editText);
                                }
                                return false;
                            }
                        });
                    }
                }).setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        sendIntegral(editText.getText().toString(), id);
                        // In DialogX, returning true keeps the dialog open, so false lets it close
                        // once the request has been started.
                        return false;
                    }
                });
    }


    @Override
    public void setEvent() {
        getUserInfo();
    }

    @Override
    public void initData(JumpParameter parameter) {

    }


    @OnClick(R.id.btn)
    public void onViewClicked() {
        // Kept in a field because getData's callback also checks it to decide whether to show the
        // no-match toast.
        searchText = search.getText().toString();
        hideIME(search);
        getData();
    }


    private void getData() {
        OkGo.<JddResponse<SendIntegralEntity>>post(HttpUrls.BASEURL)
                .params("method", "points.search")
                .params("page", page)
                .params("limit", 10)
                .params("token", getToken())
                .params("search", searchText)

                .execute(new JsonCallback<JddResponse<SendIntegralEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<SendIntegralEntity>> response) {
                        // The toast appears only for a non-empty search with no matches; an empty
                        // search just shows the empty view.
                        if (response.body().data.getList().size() == 0 && !BaseActivity.isNull(searchText)) {
                            toast("您团队下没有这个用户哦");
                        }
                        adapter.setNewData(response.body().data.getList());
                        // Points at the same list the adapter now shows, so row clicks look up the
                        // right user.
                        list = response.body().data.getList();
                    }
                });
    }

    private void getUserInfo() {
        OkGo.<JddResponse<UserInfoEntity>>post(HttpUrls.BASEURL)
                .params("method", "user.info")
                .params("token", getToken()).execute(new JsonCallback<JddResponse<UserInfoEntity>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<UserInfoEntity>> response) {
                entity = response.body().data;
                // Sets the balance that later dialogs display and that successful gifts reduce.
                point = entity.getPoint();
            }
        });
    }

    private void sendIntegral(String amount, int uid) {
        int sendpoint;
        try {
            sendpoint = Integer.parseInt(amount);
        } catch (NumberFormatException e) {
            // empty or non-numeric amount: nothing to send
            return;
        }
        // The request sends the typed text, while the parsed sendpoint (e.g. 20 from "20") is used
        // only for the local balance update.
        OkGo.<JddResponse>post(HttpUrls.BASEURL)
                .params("method", "points.give")
                .params("point", amount)
                .params("token", getToken())
                .params("uid", uid)
                .execute(new JsonCallback<JddResponse>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse> response) {
                        toast(response.body().msg);
                        // The balance drops only when the server reports success, e.g. 120.0
                        // becomes 100.0 after sending 20; the server's message is shown either
                        // way.
                        if (response.body().status) {
                            point = point - sendpoint;
                        }
                    }
                });
    }
}
