/*
 * Builds the membership-level screen for the signed-in user. setEvent starts two requests with the
 * user's token: user.info, whose level_id themes the header, and user.yuan_rise_level, whose
 * messages and counts fill the progress area. Only when that second response arrives does it load
 * up to four goods into a two-column staggered grid, because the goods query reads the stored
 * level-rise data. The level and entity fields, filled by those responses, decide where a
 * vipButton tap leads. Tapping a goods item opens its detail page, looked up by position in
 * listBeans.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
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
import com.velrenia.hehemei.entity.IndexGoodTypeEntity;
import com.velrenia.hehemei.entity.MyVipEntity;
import com.velrenia.hehemei.entity.ScreenEntity;
import com.velrenia.hehemei.entity.UserInfoEntity;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.ui.adapter.IndexTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Layout and system-bar styling are declared through annotations read by the base framework: dark
 * status-bar icons and a white navigation bar (RGB 255, 255, 255).
 */
@Layout(R.layout.activity_my_vip)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class MyVipActivity extends BActivity {
    /**
     * These view fields are filled by MyVipActivity_ViewBinding by view id and set back to null
     * when it unbinds.
     */
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.vipbg)
    ImageView vipbg;
    @BindView(R.id.vipLogo)
    ImageView vipLogo;
    @BindView(R.id.vipnow)
    ImageView vipnow;
    @BindView(R.id.vipLevel)
    TextView vipLevel;
    @BindView(R.id.vipContent)
    TextView vipContent;
    @BindView(R.id.levelUp)
    TextView levelUp;
    @BindView(R.id.vipButton)
    TextView vipButton;
    @BindView(R.id.more)
    RelativeLayout more;
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.main_progress)
    ProgressBar mainProgress;
    @BindView(R.id.neednum)
    TextView neednum;
    private IndexTypeAdapter adapter;
    private String videoPrice;
    /**
     * level_id from the last successful user.info response; it stays 0 until then, so a vipButton
     * tap before that response takes the level-0 branch.
     */
    private int level;
    /**
     * Holds the same list last given to the adapter, so a clicked position maps to a goods id; it
     * starts empty and is replaced whole by getgoods.
     */
    private List<IndexGoodTypeEntity.ListBean> listBeans = new ArrayList<>();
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
        // Two vertical columns whose items keep their own heights, so the four goods can stagger.
        recycle.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        //设置适配器
        adapter = new IndexTypeAdapter(R.layout.item_indexrecommend, null, true);
        // The adapter starts with null data; rows appear only when getgoods calls setNewData.
        recycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Sends the tapped item's id under the key "id"; the position indexes listBeans,
                // which matches the adapter's data after getgoods.
                jump(GoodsDetailActivity.class,new JumpParameter()
                        .put("id",listBeans.get(position).getId()));
            }
        });
    }

    @Override
    public void setEvent() {
        // Both requests start together and their responses may arrive in any order; they set
        // different properties, so neither depends on the other, and getgoods is chained inside
        // getData instead of being called here.
        getUserInfo();
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    /**
     * Posts user.info with the token; only when the body's status is true does it store the level,
     * show the grade name and restyle the header. A false status leaves the screen unchanged, and
     * a level_id outside 0–5 updates the name text but no styling.
     */
    private void getUserInfo(){
        OkGo.<JddResponse<UserInfoEntity>>post(HttpUrls.BASEURL)
                .params("method", "user.info")
                .params("token",getToken())
                .execute(new JsonCallback<JddResponse<UserInfoEntity>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<UserInfoEntity>> response) {
                        if (response.body().status){
                            level=response.body().data.getLevel_id();
                            vipLevel.setText(response.body().data.getGrade_name());
                            // Level 0 hides the logo and labels the button "查看已购买"; levels 1–5
                            // show a level-specific logo, background, "now" badge, colors and
                            // button drawable, and label the button "立即邀请".
                            switch (response.body().data.getLevel_id()){
                                case 0:
                                    // Only this case moves the level text: dip2px(20) turns 20dp
                                    // into pixels for the device, giving the text a left margin in
                                    // the space the hidden logo would fill.
                                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) vipLevel.getLayoutParams();
                                    layoutParams.leftMargin = dip2px(20);
                                    vipLevel.setLayoutParams(layoutParams);
                                    // GONE rather than INVISIBLE removes the logo from the layout,
                                    // so the margin set above positions the level text.
                                    vipLogo.setVisibility(View.GONE);
                                    vipbg.setImageResource(R.mipmap.icon_vipbg0);
                                    vipLevel.setTextColor(getColor(R.color.vip0));
                                    vipnow.setImageResource(R.mipmap.icon_nowvip0);
                                    vipButton.setTextColor(getColor(R.color.vip0button));
                                    vipButton.setText("查看已购买");
                                    vipContent.setTextColor(getColor(R.color.vip0));
                                    levelUp.setTextColor(getColor(R.color.vip0));
                                    vipButton.setBackground(getDrawable(R.drawable.vipbutton0));

                                    break;
                                case 1:
                                    // Visibility is set again in every nonzero case, so the logo
                                    // shows even if an earlier level-0 response hid it.
                                    vipLogo.setVisibility(View.VISIBLE);
                                    vipLogo.setImageResource(R.mipmap.icon_viplogo1);
                                    vipnow.setImageResource(R.mipmap.icon_nowvip1);
                                    vipbg.setImageResource(R.mipmap.icon_vipbg1);
                                    vipLevel.setTextColor(getColor(R.color.vip1));
                                    vipButton.setTextColor(getColor(R.color.vip1));
                                    vipContent.setTextColor(getColor(R.color.vip1));
                                    levelUp.setTextColor(getColor(R.color.vip1));
                                    vipButton.setText("立即邀请");
                                    vipButton.setBackground(getDrawable(R.drawable.vipbutton1));

                                    break;
                                case 2:
                                    vipnow.setImageResource(R.mipmap.icon_nowvip2);
                                    vipLogo.setVisibility(View.VISIBLE);
                                    vipLogo.setImageResource(R.mipmap.icon_viplogo2);
                                    vipbg.setImageResource(R.mipmap.icon_vipbg2);
                                    vipLevel.setTextColor(getColor(R.color.vip2));
                                    vipButton.setTextColor(getColor(R.color.vip2));
                                    vipContent.setTextColor(getColor(R.color.vip2));
                                    levelUp.setTextColor(getColor(R.color.vip2));
                                    vipButton.setText("立即邀请");
                                    vipButton.setBackground(getDrawable(R.drawable.vipbutton2));

                                    break;
                                case 3:
                                    vipnow.setImageResource(R.mipmap.icon_nowvip3);
                                    vipLogo.setVisibility(View.VISIBLE);
                                    vipLogo.setImageResource(R.mipmap.icon_viplogo3);
                                    vipbg.setImageResource(R.mipmap.icon_vipbg3);
                                    vipLevel.setTextColor(getColor(R.color.vip3));
                                    vipButton.setTextColor(getColor(R.color.vip3));
                                    vipContent.setTextColor(getColor(R.color.vip3));
                                    levelUp.setTextColor(getColor(R.color.vip3));
                                    vipButton.setText("立即邀请");
                                    vipButton.setBackground(getDrawable(R.drawable.vipbutton3));

                                    break;
                                case 4:
                                    vipnow.setImageResource(R.mipmap.icon_nowvip4);
                                    vipLogo.setVisibility(View.VISIBLE);
                                    vipLogo.setImageResource(R.mipmap.icon_viplogo4);
                                    vipbg.setImageResource(R.mipmap.icon_vipbg4);
                                    vipLevel.setTextColor(getColor(R.color.vip4));
                                    vipButton.setTextColor(getColor(R.color.vip4));
                                    vipContent.setTextColor(getColor(R.color.vip4));
                                    levelUp.setTextColor(getColor(R.color.vip4));
                                    vipButton.setText("立即邀请");
                                    vipButton.setBackground(getDrawable(R.drawable.vipbutton4));

                                    break;
                                case 5:
                                    vipnow.setImageResource(R.mipmap.icon_nowvip5);
                                    vipLogo.setVisibility(View.VISIBLE);
                                    vipLogo.setImageResource(R.mipmap.icon_viplogo5);
                                    vipbg.setImageResource(R.mipmap.icon_vipbg5);
                                    vipLevel.setTextColor(getColor(R.color.vip4));
                                    vipButton.setTextColor(getColor(R.color.vip5));
                                    vipContent.setTextColor(getColor(R.color.vip4));
                                    levelUp.setTextColor(getColor(R.color.vip4));
                                    vipButton.setText("立即邀请");
                                    vipButton.setBackground(getDrawable(R.drawable.vipbutton5));
                                    break;
                            }
                        }
                    }
                });
    }
    MyVipEntity entity;
    /**
     * Posts user.yuan_rise_level with the token, stores the result in entity, fills the two
     * message lines and the progress counter, then calls getgoods.
     */
    private void getData(){
        OkGo.<JddResponse<MyVipEntity>>post(HttpUrls.BASEURL)
                .params("method", "user.yuan_rise_level")
                .params("token",getToken())
                .execute(new JsonCallback<JddResponse<MyVipEntity>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<MyVipEntity>> response) {
                        entity=response.body().data;
                        // is_zhi_group equal to 0 hides both the bar and the counter; any other
                        // value shows them. They are still filled below, so only visibility
                        // depends on this flag.
                        if (entity.getIs_zhi_group()==0){
                            mainProgress.setVisibility(View.GONE);
                            neednum.setVisibility(View.GONE);
                        }else {
                            mainProgress.setVisibility(View.VISIBLE);
                            neednum.setVisibility(View.VISIBLE);
                        }
                        vipContent.setText(response.body().data.getFirst_msg());
                        levelUp.setText(response.body().data.getSecond_msg());
                        // The max is set before the progress because ProgressBar clamps progress
                        // to its max; for example pin_tui_num 3 with zhi_group_num 5 fills the bar
                        // to 60% and the counter reads "3/5", while 7 of 5 shows a full bar but
                        // "7/5".
                        mainProgress.setMax(entity.getZhi_group_num());
                        mainProgress.setProgress(entity.getPin_tui_num());
                        neednum.setText(""+entity.getPin_tui_num()+"/"+entity.getZhi_group_num());
                        // Runs only here because getgoods reads entity, which was assigned a few
                        // lines above.
                        getgoods();
                    }
                });
    }
    /**
     * Requests page 1 of goods, at most 4, ordered by "sort asc" with all fields. When
     * is_count_goods is 1, a "where" parameter holding a ScreenEntity with count_goods_up "1",
     * serialized to JSON by fastjson, narrows the list; otherwise no filter is sent.
     */
    private void getgoods(){
        Map<String, String> map = new HashMap<>();
        map.put("method", "goods.getlist");
        map.put("page", "1");
        map.put("limit", "4");
        map.put("order", "sort asc");
        map.put("field", "*");
        map.put("token", getToken());
        // Reads entity without a check, so this method needs getData to have stored a response
        // first.
        if (entity.getIs_count_goods()==1){
            ScreenEntity screenEntity = new ScreenEntity();
            screenEntity.setCount_goods_up("1");
            map.put("where", JSON.toJSONString(screenEntity));
        }
        OkGo.<JddResponse<IndexGoodTypeEntity>>post(HttpUrls.BASEURL)
                .params(map)
                .execute(new JsonCallback<JddResponse<IndexGoodTypeEntity>>(me,1){
                    @Override
                    public void onSuccess(Response<JddResponse<IndexGoodTypeEntity>> response) {
                        // listBeans and the adapter receive the same list, keeping click positions
                        // aligned with the displayed rows.
                        listBeans =response.body().data.getList();
                        adapter.setNewData(response.body().data.getList());
                    }

                });
    }
    /**
     * more opens the VIP goods list, the "x/y" counter opens the friends screen, and vipButton
     * branches on level.
     */
    @OnClick({R.id.more, R.id.neednum,R.id.vipButton})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.more:
                jump(VipGoodsActivity.class);
                break;
            case R.id.neednum:
                jump(HasFriendActivity.class);
                break;
            case R.id.vipButton:
                // At level 0 the button opens the purchase screen only when level-rise data has
                // loaded and is_count_goods is 1; otherwise the tap does nothing. Any other level
                // opens the invitation screen.
                if (level == 0) {
                    if (entity != null && entity.getIs_count_goods()==1){
                        jump(VipGoodsBuyActivity.class);
                    }
                }else {
                    jump(InvitationActivity.class);
                }
                break;
        }
    }

    /**
     * No extras are read; all content comes from the requests started in setEvent.
     */
    @Override
    public void initData(JumpParameter jumpParameter) {

    }
}
