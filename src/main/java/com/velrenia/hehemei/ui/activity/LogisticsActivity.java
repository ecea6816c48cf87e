/*
 * Shows a shipment's tracking records in a vertical list. initData reads the carrier code and
 * tracking number from the launch parameters. setEvent then posts them to the shared API endpoint,
 * and the returned records replace the adapter's rows. setEvent depends on kuaidi and nums having
 * been filled first.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.LogisticsEntiy;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.ui.adapter.LogisticsAdapter;

@Layout(R.layout.activity_logistics)
@NavigationBarBackgroundColor(r = 0xff, g = 0xff, b = 0xff)
@DarkStatusBarTheme(true)
public class LogisticsActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.recycle2)
    RecyclerView recycle2;
    LogisticsAdapter logadapter;
    private String kuaidi = "";
    private String nums;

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
        // The adapter starts with a null list, so rows appear only after the request succeeds.
        logadapter = new LogisticsAdapter(R.layout.item_logistics,null);
        recycle2.setLayoutManager(new LinearLayoutManager(me, RecyclerView.VERTICAL,false));
        recycle2.setAdapter(logadapter);
    }

    @Override
    public void initData(JumpParameter parameter) {
        kuaidi = parameter.getString("kuaidi");
        nums = parameter.getString("nums");
    }

    @Override
    public void setEvent() {
        getdata();
    }

    /**
     * The request sends the method name, the carrier code as code and the tracking number as no;
     * if the response data is null, the list stays empty and no message is shown.
     */
    private void getdata() {
        PostRequest<JddResponse<LogisticsEntiy>> post = OkGo.post(HttpUrls.BASEURL);
        post.params("method", "order.logisticbyapi");
        post.params("code", kuaidi);
        post.params("no", nums);
        post.execute(new JsonCallback<JddResponse<LogisticsEntiy>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<LogisticsEntiy>> response) {
                if(null!=response.body().data){
                    // Takes the record list nested under data's info and gives it to the adapter,
                    // replacing any rows it held.
                    logadapter.setNewData(response.body().data.getInfo().getData());
                }

            }
        });
    }
}
