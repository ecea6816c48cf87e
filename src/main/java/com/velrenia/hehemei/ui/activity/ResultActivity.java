/*
 * Shows an outcome page after an operation, set up from the type, price, orderId and chongzhi
 * values it is opened with. initData adjusts the title, the price text and the buttons by type.
 * Both buttons then lead to the same place. For types 1 and 3 that is OrderActivity, or
 * BalanceActivity when chongzhi is set. For type 2 it is AfterSalesDetailActivity with the
 * orderId. Any other type just closes the screen.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.AppManager;
import com.kongzue.baseframework.util.JumpParameter;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.ui.BActivity;

@DarkStatusBarTheme(true)
@Layout(R.layout.activity_result)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class ResultActivity extends BActivity {


    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.btn1)
    TextView btn1;
    @BindView(R.id.btn2)
    TextView btn2;


    /**
     * Selects both the display set up in initData and where the buttons lead. A value outside 1 to
     * 4 leaves the layout unchanged, and a value outside 1 to 3 makes the buttons only close the
     * screen.
     */
    private int type;
    private String prices;
    private String orderId;
    /**
     * Only whether it is present matters: when isNull reports it empty the buttons go to orders,
     * otherwise to the balance screen.
     */
    private String chongzhi;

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
    }

    @Override
    public void initData(JumpParameter jumpParameter) {
        type = jumpParameter.getInt("type");
        prices = jumpParameter.getString("price");
        orderId = jumpParameter.getString("orderId");
        chongzhi = jumpParameter.getString("chongzhi");
        // finish only asks for the screen to close, so the switch below still runs during this
        // call.
        if (isNull(prices)) {
            finish();
        }

        // For example, with price 12.50, type 1 shows ￥12.50, type 3 shows 12.50佣金 and type 4
        // shows 购物券支付12.50. Type 2 leaves the price text alone and instead retitles the page and
        // shows btn1.
        switch (type) {
            case 1:
                btn2.setText("完成");
                price.setText("￥" + prices);
                break;
            case 2:
                titlebar.setTitle("售后");
                btn1.setVisibility(View.VISIBLE);
                break;
            case 3:
                btn2.setText("完成");
                price.setText(prices + "佣金");
                break;
            case 4:
                price.setText("购物券支付" + prices);
                break;
        }

    }

    @Override
    public void setEvent() {

    }


    /**
     * The two branches are identical, so btn1 and btn2 act the same for every type; only their
     * visibility and text differ.
     */
    @OnClick({R.id.btn1, R.id.btn2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn1:
                switch (type) {
                    case 1:
                    case 3:
                        if (isNull(chongzhi)) {
                            jump(OrderActivity.class);
                        } else {
                            // BalanceActivity is passed to AppManager's killActivity before jump
                            // opens it, so an instance AppManager already tracks is dealt with
                            // first.
                            AppManager.getInstance().killActivity(BalanceActivity.class);
                            jump(BalanceActivity.class);
                        }

                        // killActivity on this class, followed by finish, also covers other
                        // ResultActivity instances AppManager tracks, not just this one.
                        AppManager.getInstance().killActivity(ResultActivity.class);
                        finish();
                        break;
                    case 2:
                        // orderId comes straight from the opening parameters and is passed on
                        // unchecked.
                        jump(AfterSalesDetailActivity.class, new JumpParameter().put("orderId", orderId));
                        finish();
                        break;
                    default:
                        finish();
                }
                break;
            case R.id.btn2:
                switch (type) {
                    case 1:
                    case 3:
                        if (isNull(chongzhi)) {
                            jump(OrderActivity.class);
                        } else {
                            AppManager.getInstance().killActivity(BalanceActivity.class);
                            jump(BalanceActivity.class);
                        }

                        AppManager.getInstance().killActivity(ResultActivity.class);
                        finish();
                        break;
                    case 2:
                        jump(AfterSalesDetailActivity.class, new JumpParameter().put("orderId", orderId));
                        finish();
                        break;
                    default:
                        finish();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
