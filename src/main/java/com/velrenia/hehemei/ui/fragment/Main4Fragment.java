/*
 * Drives the profile tab: the user header, balance and points, level badges and per-status order
 * counts, plus a grid of entries that open other screens. Pull-to-refresh, onResume and getData
 * each check getLoginIndex(). When logged in, they call getUserInfo, which fills the header and on
 * success chains getOrder for the order badges. When logged out, they reset the header to
 * placeholder text. Every click goes through onViewClicked, which acts only when getLogin() is
 * true and picks the target activity by view id. entity holds the last user record that the server
 * accepted.
 */
package com.velrenia.hehemei.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.IndexOrderEntity;
import com.velrenia.hehemei.entity.MineMenuEtnity;
import com.velrenia.hehemei.entity.SettingEntity;
import com.velrenia.hehemei.entity.UserInfoEntity;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.network.JsonCallback2;
import com.velrenia.hehemei.ui.BFragment;
import com.velrenia.hehemei.ui.activity.AddressMangerActivity;
import com.velrenia.hehemei.ui.activity.AfterSalseOrderActivity;
import com.velrenia.hehemei.ui.activity.AreaCenterActivity;
import com.velrenia.hehemei.ui.activity.BalanceActivity;
import com.velrenia.hehemei.ui.activity.CartActivity;
import com.velrenia.hehemei.ui.activity.CollectActivity;
import com.velrenia.hehemei.ui.activity.CouponActivity;
import com.velrenia.hehemei.ui.activity.FootprintActivity;
import com.velrenia.hehemei.ui.activity.FuliActivity;
import com.velrenia.hehemei.ui.activity.IntegralActivity;
import com.velrenia.hehemei.ui.activity.InvitationActivity;
import com.velrenia.hehemei.ui.activity.MineActivity;
import com.velrenia.hehemei.ui.activity.MyVipActivity;
import com.velrenia.hehemei.ui.activity.OrderActivity;
import com.velrenia.hehemei.ui.activity.SendVipActivity;
import com.velrenia.hehemei.ui.activity.SettingActivity;
import com.velrenia.hehemei.ui.activity.TeamActivity;
import com.velrenia.hehemei.utilss.SpUtils;

import java.util.ArrayList;
import java.util.List;

import org.raphets.roundimageview.RoundImageView;

@Layout(R.layout.fragment_main4)
public class Main4Fragment extends BFragment {
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.level)
    TextView level;
    @BindView(R.id.mineSend)
    RelativeLayout mineSend;
    @BindView(R.id.mineCollect)
    RelativeLayout mineCollect;
    @BindView(R.id.mineFoot)
    RelativeLayout mineFoot;
    @BindView(R.id.mineShare)
    RelativeLayout mineShare;
    @BindView(R.id.mineAddress)
    RelativeLayout mineAddress;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.headImg)
    RoundImageView headImg;
    @BindView(R.id.userid)
    ImageView userid;
    @BindView(R.id.order1)
    TextView order1;
    @BindView(R.id.order2)
    TextView order2;
    @BindView(R.id.order3)
    TextView order3;
    @BindView(R.id.order4)
    TextView order4;
    @BindView(R.id.order5)
    TextView order5;
    @BindView(R.id.allOrder)
    TextView allOrder;
    @BindView(R.id.ordernum1)
    TextView ordernum1;
    @BindView(R.id.ordernum2)
    TextView ordernum2;
    @BindView(R.id.ordernum3)
    TextView ordernum3;
    @BindView(R.id.ordernum4)
    TextView ordernum4;
    @BindView(R.id.ordernum5)
    TextView ordernum5;
    @BindView(R.id.relahigh)
    RelativeLayout relahigh;
    @BindView(R.id.userLevel)
    TextView userLevel;
    @BindView(R.id.levelUp)
    RelativeLayout levelUp;
    @BindView(R.id.mineTeam)
    RelativeLayout mineTeam;
    @BindView(R.id.levelbtn)
    TextView levelbtn;
    @BindView(R.id.levelBg)
    RelativeLayout levelBg;
    @BindView(R.id.areaLine)
    LinearLayout areaLine;
    @BindView(R.id.areaAddress)
    TextView areaAddress;
    @BindView(R.id.mineIntegraltv)
    TextView mineIntegraltv;
    @BindView(R.id.mineBalancetv)
    TextView mineBalancetv;
    /**
     * Starts as an empty object, so entity is never null, and it is replaced only when user.info
     * returns status true.
     */
    private UserInfoEntity entity = new UserInfoEntity();
    private int[] imgs = {
            R.mipmap.icon_mine_service1,
            R.mipmap.icon_mine_balace,
            R.mipmap.icon_mine_fapiao,
            R.mipmap.icon_mine_integral,
            R.mipmap.icon_mine_address,
            R.mipmap.icon_mine_collcet,
            R.mipmap.icon_mine_footer,
            R.mipmap.icon_mine_team
    };
    private String[] title = {"兑换券", "余额", "发票", "佣金", "地址", "收藏", "足迹", "团队"};
    private List<MineMenuEtnity> list = new ArrayList<>();
    private SettingEntity settingEntity;

    @Override
    public void initView() {
        // On pull-to-refresh a logged-in user gets a refetch, and getUserInfo stops the spinner
        // when the response arrives.
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (getLoginIndex()) {
                    getUserInfo();
                } else {
                    // Unlike onResume and getData, this logged-out reset leaves the avatar and the
                    // userid badge as they were.
                    name.setText("请登录");
                    level.setText("");
                    mineBalancetv.setText("¥0.00");
                    mineIntegraltv.setText("0.00");
                    levelBg.setVisibility(View.GONE);
                    levelUp.setVisibility(View.GONE);
                    // No request is made in the logged-out case, so the spinner is stopped right
                    // away.
                    smart.finishRefresh();
                }
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void setEvent() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs whenever the fragment comes back to the foreground, so returning from any
        // screen opened here reloads the profile.
        if (getLoginIndex()) {
            getUserInfo();
        } else {
            name.setText("请登录");
            level.setText("");
            mineBalancetv.setText("¥0.00");
            mineIntegraltv.setText("0.00");
            // Clearing the Glide target removes any avatar loaded earlier, so a logged-out header
            // shows no old picture.
            Glide.with(me).clear(headImg);
            userid.setVisibility(View.GONE);
            levelBg.setVisibility(View.GONE);
            levelUp.setVisibility(View.GONE);

        }
    }

    @OnClick({R.id.allOrder, R.id.mineSetting, R.id.mineShare, R.id.mineTeam, R.id.levelbtn, R.id.areaLine, R.id.levelUp, R.id.order1, R.id.order2, R.id.order3, R.id.order4, R.id.order5, R.id.headImg, R.id.userLevel, R.id.mineCar, R.id.userid, R.id.mineSend, R.id.mineIntegral, R.id.mineFuli, R.id.mineCollect, R.id.mineFoot, R.id.mineCard, R.id.mineBalance, R.id.mineAddress, R.id.shareImg, R.id.mineMore1, R.id.mineMore2, R.id.mineMore3})
    public void onViewClicked(View view) {
        // Nothing is dispatched unless getLogin() returns true. mineMore1, mineMore2 and mineMore3
        // are bound in the annotation but have no case, so clicks on them do nothing.
        if (getLogin()) {
            switch (view.getId()) {
                case R.id.allOrder:
                    // OrderActivity reads the "status" extra, and 0 is the value sent for the full
                    // order list.
                    jump(OrderActivity.class, new JumpParameter().put("status", 0));
                    break;
                case R.id.areaLine:
                    jump(AreaCenterActivity.class);
                    break;
                case R.id.order1:
                    jump(OrderActivity.class, new JumpParameter().put("status", 1));
                    break;
                case R.id.order2:
                    // The status codes do not follow view order: order1 sends 1, order2 sends 3,
                    // order3 sends 4 and order4 sends 2.
                    jump(OrderActivity.class, new JumpParameter().put("status", 3));
                    break;
                case R.id.order3:
                    jump(OrderActivity.class, new JumpParameter().put("status", 4));
                    break;
                case R.id.order4:
                    jump(OrderActivity.class, new JumpParameter().put("status", 2));
                    break;
                case R.id.order5:
                    // The fifth order slot opens the after-sale list instead of passing a status.
                    jump(AfterSalseOrderActivity.class);
                    break;
                case R.id.headImg:
                    jump(MineActivity.class);
                    break;
                // shareImg falls through to mineShare, so both views open the invitation screen.
                case R.id.shareImg:
                case R.id.mineShare:
                    jump(InvitationActivity.class);
                    break;
                case R.id.mineTeam:
                    jump(TeamActivity.class);
                    break;
                case R.id.userid:
                case R.id.userLevel:
                    jump(MyVipActivity.class);
                    break;
                case R.id.levelUp:
                    jump(MyVipActivity.class);
                    break;
                // levelbtn displays the agent area text, so it opens the same area screen as
                // areaLine, not a level screen.
                case R.id.levelbtn:
                    jump(AreaCenterActivity.class);
                    break;
                case R.id.mineBalance:
                    jump(BalanceActivity.class);
                    break;
                case R.id.mineIntegral:
                    jump(IntegralActivity.class); //佣金
                    break;
                case R.id.mineCar:
                    jump(CartActivity.class); //购物车
                    break;
                case R.id.mineSend:
                    jump(SendVipActivity.class);
                    break;
                case R.id.mineFuli:
                    jump(FuliActivity.class);  //福利
                    break;
                case R.id.mineCollect:
                    jump(CollectActivity.class); //收藏
                    break;
                case R.id.mineFoot:
                    jump(FootprintActivity.class); //足迹
                    break;
                case R.id.mineCard:
                    jump(CouponActivity.class); //兑换券
                    break;
                case R.id.mineAddress:
                    jump(AddressMangerActivity.class); //地址
                    break;
                case R.id.mineSetting:
                    jump(SettingActivity.class); //设置
                    break;
            }
        }
    }

    /**
     * 个人信息
     */
    private void getUserInfo() {
        // Posts to the single base URL with the API method name and the session token as form
        // parameters.
        OkGo.<JddResponse<UserInfoEntity>>post(HttpUrls.BASEURL)
                .params("method", "user.info")
                .params("token", getToken())
                .execute(new JsonCallback2<JddResponse<UserInfoEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<UserInfoEntity>> response) {
                        // The refresh is finished before status is checked, so the spinner also
                        // stops when the server rejects the request.
                        smart.finishRefresh();
                        // When status is false, every view keeps whatever it showed before.
                        if (response.body().status) {
                            entity = response.body().data;
                            Glide.with(me).load(entity.getAvatar()).into(headImg);
                            name.setText(entity.getNickname()); //昵称
                            mineIntegraltv.setText(getPoint(entity.getPoint())); //积分
                            // The balance is prefixed with the full-width ￥ here, while the
                            // logged-out placeholders use ¥.
                            mineBalancetv.setText("￥" + entity.getBalance()); //余额
                            // The send-membership entry shows only for is_send_grade equal to 1;
                            // any other value hides it.
                            if (entity.getIs_send_grade() == 1) {
                                mineSend.setVisibility(View.VISIBLE);
                            } else {
                                mineSend.setVisibility(View.GONE);
                            }
                            // A level_id of 0 shows the text level entry and the upgrade row. Any
                            // other value hides both and loads the grade icon into userid.
                            if (entity.getLevel_id() == 0) {
                                userLevel.setVisibility(View.VISIBLE);
                                userid.setVisibility(View.GONE);
                                levelUp.setVisibility(View.VISIBLE);
                            } else {
                                userLevel.setVisibility(View.GONE);
                                userid.setVisibility(View.VISIBLE);
                                Glide.with(me).load(entity.getGrade_icon()).into(userid);
                                levelUp.setVisibility(View.GONE);
                            }
                            // The level id is stored through SpUtils so it can be read outside
                            // this fragment.
                            SpUtils.setLevel(me, entity.getLevel_id());
                            // The label is the same fixed text whatever level_id is.
                            level.setText("运营中心");
                            // Order counts are requested only after a successful user.info, so a
                            // logged-out or rejected user never triggers getOrder.
                            getOrder();
                            //JPushInterface 设置别名
                            JPushInterface.setAlias(me, 2, "" + entity.getId());

                            // A non-empty agent_area shows the area badge and puts the area name
                            // on levelbtn; otherwise the badge is hidden.
                            if (!isNull(entity.getAgent_area())) {
                                levelBg.setVisibility(View.VISIBLE);
                                levelbtn.setText(entity.getAgent_area());
                            } else {
                                levelBg.setVisibility(View.GONE);
                            }
                        }
                    }
                });

    }

    /**
     * 获取订单数量
     */
    private void getOrder() {
        // Asks for counts of statuses 1 to 4 plus the after-sale count in a single request.
        OkGo.<JddResponse<IndexOrderEntity>>post(HttpUrls.BASEURL)
                .params("method", "order.getorderstatusnum")
                .params("ids", "1,2,3,4")
                .params("token", getToken())
                .params("isAfterSale", true)
                .execute(new JsonCallback<JddResponse<IndexOrderEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<IndexOrderEntity>> response) {

                        // Appending "" turns each int count into text for the badge.
                        ordernum1.setText(response.body().data.getOrder1() + "");
                        ordernum2.setText(response.body().data.getOrder2() + "");
                        ordernum3.setText(response.body().data.getOrder3() + "");
                        ordernum4.setText(response.body().data.getOrder4() + "");
                        ordernum5.setText(response.body().data.getIsAfterSale() + "");
                        // Each badge is switched to VISIBLE only for a nonzero count and is never
                        // hidden here, so a badge's starting visibility comes from the layout.
                        if (response.body().data.getOrder1() != 0) {
                            ordernum1.setVisibility(View.VISIBLE);
                        }
                        if (response.body().data.getOrder2() != 0) {
                            ordernum2.setVisibility(View.VISIBLE);
                        }
                        if (response.body().data.getOrder3() != 0) {
                            ordernum3.setVisibility(View.VISIBLE);
                        }
                        if (response.body().data.getOrder4() != 0) {
                            ordernum4.setVisibility(View.VISIBLE);
                        }
                        if (response.body().data.getIsAfterSale() != 0) {
                            ordernum5.setVisibility(View.VISIBLE);
                        }

                    }
                });

    }

    /**
     * Runs the same logged-in or logged-out logic as onResume, made public so other code can
     * trigger a reload.
     */
    public void getData() {
        if (getLoginIndex()) {
            getUserInfo();
        } else {
            name.setText("请登录");
            level.setText("");
            mineBalancetv.setText("¥0.00");
            mineIntegraltv.setText("0.00");
            Glide.with(me).clear(headImg);
            userid.setVisibility(View.GONE);
            levelBg.setVisibility(View.GONE);
            levelUp.setVisibility(View.GONE);
        }
    }


}
