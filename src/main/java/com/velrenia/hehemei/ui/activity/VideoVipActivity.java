/*
 * Loads the user's video membership status and shapes the page around it. setEvent calls
 * getVideoMember; on success the response is stored in entity and the views are switched between a
 * renewal layout and a purchase offer layout. The button then opens the payment screen using the
 * price from the stored entity, so it relies on that response having arrived.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.VideomemberEntity;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BActivity;

//视频会员页

@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
@Layout(R.layout.activity_video_vip)
public class VideoVipActivity extends BActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.price2)
    TextView price2;
    @BindView(R.id.btn)
    TextView btn;
    @BindView(R.id.agree)
    TextView agree;
    @BindView(R.id.linePrice)
    LinearLayout linePrice;
    @BindView(R.id.lineAgree)
    LinearLayout lineAgree;


    @Override
    public void initData(JumpParameter jumpParameter) {

    }

    /**
     * Last membership response; it stays null until the request succeeds and supplies the price
     * for the payment jump.
     */
    private VideomemberEntity entity;

    @Override
    public void initView() {

    }

    @Override
    public void setEvent() {
        getVideoMember();
    }

    private void getVideoMember() {
        OkGo.<JddResponse<VideomemberEntity>>post(HttpUrls.BASEURL)
                .params("method", "video.get_video_member")
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<VideomemberEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<VideomemberEntity>> response) {
                        entity = response.body().data;
                        // Members see only their expiry time and a renew label; the price, remark
                        // and agreement sections are hidden.
                        if (response.body().data.isVideo_member_status()) {
                            content.setVisibility(View.GONE);
                            lineAgree.setVisibility(View.GONE);
                            linePrice.setVisibility(View.GONE);
                            time.setText("到期时间" + response.body().data.getVideo_member_end_time());
                            btn.setText("立即续费");
                        } else {

                            // Non-members see the offer: the remark text, a price prefixed with a
                            // currency sign, and the effective period after a slash.
                            btn.setText("立刻开通");
                            content.setVisibility(View.VISIBLE);
                            lineAgree.setVisibility(View.VISIBLE);
                            linePrice.setVisibility(View.VISIBLE);
                            time.setText("尽享权益");
                            content.setText(response.body().data.getRemark());
                            price.setText("¥" + response.body().data.getPrice());
                            price2.setText("/" + response.body().data.getEffective_day());
                        }

                    }
                });

    }


    @OnClick(R.id.btn)
    public void onViewClicked() {
        // Passes the price from the stored response to the payment screen under "price", whether
        // the user is renewing or subscribing.
        jump(OrderPayActivity.class, new JumpParameter().put("price", entity.getPrice()));
    }
}
