/*
 * Builds a group-buy product detail screen. It reads a goods id from the jump parameters, loads
 * the detail with OkGo in onResume, and fills a banner, the price and countdown area, the group
 * rules and a spec picker from the response. Two tab bars drive one fragment pager: an inline bar,
 * and a copy in the top header. The pager's page listener keeps both bars in step. Buying happens
 * in a bottom sheet: a group block opens it once the notice checkbox is ticked, the quantity
 * buttons keep the count between 1 and stock, and the buy button posts a cart-add request and then
 * opens order creation with the returned ids. Picking a spec refetches price and stock for that
 * product id, and sharing fetches an image URL before the share dialog opens.
 */
package com.velrenia.hehemei.ui.activity;

import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.bean.MessageEvent;
import com.velrenia.hehemei.entity.GoodsCommentEntity;
import com.velrenia.hehemei.entity.GoodsDetailEntity;
import com.velrenia.hehemei.entity.GoodsGroupDetailEntity;
import com.velrenia.hehemei.entity.SettingEntity;
import com.velrenia.hehemei.entity.SpecEntity;
import com.velrenia.hehemei.entity.TabEntity;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.ui.adapter.GoodsBannerAdapter;
import com.velrenia.hehemei.ui.adapter.MyPagerAdapter;
import com.velrenia.hehemei.ui.dialog.ShareImageDialog;
import com.velrenia.hehemei.ui.dialog.Sharedialog;
import com.velrenia.hehemei.ui.fragment.GoodsDetail1Fragment;
import com.velrenia.hehemei.ui.fragment.GoodsDetail2Fragment;
import com.velrenia.hehemei.ui.fragment.GoodsDetail3Fragment;
import com.velrenia.hehemei.ui.view.SelfHeightViewPagerN;
import com.velrenia.hehemei.ui.view.shoppingselect.BigClassification;
import com.velrenia.hehemei.ui.view.shoppingselect.OnSelectedListener;
import com.velrenia.hehemei.ui.view.shoppingselect.ShoppingSelectView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The base-framework annotations set the layout, dark status bar text and a white navigation bar.
 * ButterKnife binds the fields below to views in that layout.
 */
@DarkStatusBarTheme(true)
@Layout(R.layout.activity_goods_groupdetail)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class GoodsGroupDetailActivity extends BActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.bigimg)
    Banner bigimg;
    @BindView(R.id.countdownview)
    CountdownView countdownview;
    @BindView(R.id.goodsname)
    TextView goodsname;
    @BindView(R.id.goodsstock)
    TextView goodsstock;
    @BindView(R.id.goodscontent)
    TextView goodscontent;
    @BindView(R.id.countdownviewtop)
    CountdownView countdownviewtop;
    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;
    /**
     * Custom pager whose resetHeight is called with the current page on every tab tap and every
     * page change.
     */
    @BindView(R.id.viewpage)
    SelfHeightViewPagerN viewPager;
    @BindView(R.id.goodstitle)
    TextView title;
    /**
     * Header copy of the tab bar, made visible by the scroll listener once the inline bar is out
     * of view and scrollY passes 1000.
     */
    @BindView(R.id.tablayout2)
    CommonTabLayout tablayout2;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.tishi3)
    TextView tishi3;
    @BindView(R.id.goodprice)
    TextView goodprice;
    @BindView(R.id.tishi1)
    TextView tishi1;
    @BindView(R.id.tishi2)
    TextView tishi2;
    @BindView(R.id.buyadd)
    ImageView buyadd;
    @BindView(R.id.buyreduce)
    ImageView buyreduce;
    @BindView(R.id.buybtn)
    TextView buybtn;
    @BindView(R.id.buyinput)
    TextView buyinput;
    @BindView(R.id.tvSpecTitle)
    TextView tvSpecTitle;
    @BindView(R.id.buy)
    TextView buy;
    @BindView(R.id.buyText)
    TextView buyText;
    /**
     * Notice checkbox; both group blocks refuse to open the buy sheet until it is checked.
     */
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    /**
     * Buy sheet controlled by behavior: the group blocks expand it, and the close button, the
     * overlay and a buy collapse it.
     */
    @BindView(R.id.bottom_sheet)
    LinearLayout bottomSheet;
    /**
     * Overlay shown while the sheet is expanded or being dragged and hidden when it is collapsed;
     * tapping it collapses the sheet.
     */
    @BindView(R.id.view)
    View view;
    @BindView(R.id.buyimg)
    ImageView buyimg;
    @BindView(R.id.buyprice)
    TextView buyprice;
    @BindView(R.id.buystock)
    TextView buystock;
    @BindView(R.id.buypoldrice)
    TextView buypoldrice;
    @BindView(R.id.agree)
    TextView agree;
    @BindView(R.id.givecardLine)
    LinearLayout givecardLine;
    @BindView(R.id.cardnum1)
    TextView cardnum1;
    @BindView(R.id.cardnum2)
    TextView cardnum2;
    @BindView(R.id.cardtext)
    TextView cardtext;
    @BindView(R.id.relaBuy)
    RelativeLayout relaBuy;
    @BindView(R.id.countdownviewtopLine)
    LinearLayout countdownviewtopLine;

    @BindView(R.id.priceLine)
    LinearLayout priceLine;
    @BindView(R.id.buyclose)
    ImageView buyclose;
    @BindView(R.id.checkLine)
    LinearLayout checkLine;
    @BindView(R.id.inputLine)
    LinearLayout inputLine;
    @BindView(R.id.goodsoldprice)
    TextView goodsoldprice;
    @BindView(R.id.lineSpec)
    LinearLayout lineSpec;
    @BindView(R.id.tvSpecContent)
    TextView tvSpecContent;
    @BindView(R.id.dian)
    ImageView dian;
    @BindView(R.id.topBg)
    RelativeLayout topBg;
    @BindView(R.id.nest_scrollview)
    NestedScrollView nestScrollview;
    @BindView(R.id.lineGroup)
    LinearLayout lineGroup;
    @BindView(R.id.lineGroup1)
    LinearLayout lineGroup1;

    @BindView(R.id.groupSum)
    TextView groupSum;
    @BindView(R.id.groupFahuo)
    TextView groupFahuo;
    @BindView(R.id.groupIntegral)
    TextView groupIntegral;
    @BindView(R.id.groupFaqian)
    TextView groupFaqian;
    /**
     * Spec picker, filled from the product's default spec values only when the detail has new_spec
     * set.
     */
    @BindView(R.id.shopSelect)
    ShoppingSelectView shopSelect;
    /**
     * Titles shared by both tab bars. Each title becomes one TabEntity in mTabEntities, and the
     * pager adapter gets the same array.
     */
    private String[] mTitles = {"图文详情", "产品参数"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private GoodsDetail1Fragment fragment1;
    private GoodsDetail2Fragment fragment2;
    private GoodsDetail3Fragment fragment3;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Upper bound for the quantity stepper. It comes first from the group detail's stock and later
     * from the selected spec's stock.
     */
    private int stock;
    /**
     * Order type sent with cart-add and passed on to order creation. It starts at 1 and becomes 2
     * once a group block opens the sheet.
     */
    private int buyType = 1;
    /**
     * Product sent to cart-add and to the spec lookup. It is set from the detail's product id and
     * replaced when a spec name is picked.
     */
    private int product_id;
    private GoodsBannerAdapter adapter;
    private BottomSheetBehavior behavior;
    private int goodsID;
    private String agreeText;
    /**
     * Passed to order creation as groupId; it is 0 until a group block is tapped, then 1.
     */
    private int groupid = 0;

    @Override
    public void initView() {
        // shareImageDialog is created after this listener is attached. The listener only reads it
        // when a share option is tapped, after initView has finished.
        sharedialog = new Sharedialog(me);
        sharedialog.setListener(new Sharedialog.OnbtnClickListerer() {
            @Override
            public void getshare(int index) {
                if (index == 1) {
                    // Option 1 passes the fetched share image URL to dowmLoadImg with the name
                    // share.jpg. Any other option shows the image in shareImageDialog first.
                    dowmLoadImg(shareImg, "share.jpg", 1);
                } else {
                    shareImageDialog.setImage(shareImg);
                    Log.e("1111", "getshare: " + shareImg);
                    shareImageDialog.show();
                }
            }
        });
        shareImageDialog = new ShareImageDialog(me);
        shareImageDialog.setListener(new ShareImageDialog.OnbtnClickListerer() {
            @Override
            public void getshare() {
                dowmLoadImg(shareImg, "");
            }
        });
        // The header takes one of two looks as the page scrolls. While any part of the inline tab
        // bar is inside the scroll view, the header is transparent and shows the share icon. Once
        // the bar is out of view and scrollY exceeds 1000, the header turns white and shows the
        // title and the header tabs.
        nestScrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                                                     @Override
                                                     public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                                                         Rect scrollBounds = new Rect();
                                                         nestScrollview.getHitRect(scrollBounds);
                                                         // getLocalVisibleRect overwrites scrollBounds with
                                                         // tablayout's own visible rect and returns false
                                                         // once none of the bar is visible.
                                                         if (tablayout.getLocalVisibleRect(scrollBounds)) {
                                                             tablayout2.setVisibility(View.GONE);
                                                             topBg.setBackgroundColor(getColor(R.color.color00white));
                                                             title.setVisibility(View.GONE);
                                                             back.setImageResource(R.mipmap.icon_goodback);
                                                             share.setVisibility(View.VISIBLE);
                                                         } else {
                                                             // Between the inline bar leaving view and scrollY
                                                             // passing 1000, the icons, title and tabs go back to
                                                             // their top-of-page state, but topBg keeps the color
                                                             // it last had.
                                                             if (scrollY > 1000) {
                                                                 share.setVisibility(View.GONE);
                                                                 back.setImageResource(R.mipmap.icon_goodsback);
                                                                 title.setVisibility(View.VISIBLE);
                                                                 tablayout2.setVisibility(View.VISIBLE);
                                                                 topBg.setBackgroundColor(getColor(R.color.white));
                                                             } else {
                                                                 share.setVisibility(View.VISIBLE);
                                                                 back.setImageResource(R.mipmap.icon_goodback);
                                                                 title.setVisibility(View.GONE);
                                                                 tablayout2.setVisibility(View.GONE);
                                                             }
                                                         }
                                                     }
                                                 }
        );
    }

    @Override
    public void initData(JumpParameter jumpParameter) {
        // getData sends no request while goodsID is 0.
        goodsID = jumpParameter.getInt("id");
        // setFlags replaces the whole paint flag set with the strike-through flag, for both
        // old-price views.
        buypoldrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        goodsoldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Each detail fragment receives the goods id directly. The intro text is published later
        // through the EventBus post in setData.
        fragment1 = new GoodsDetail1Fragment(goodsID);
        fragment2 = new GoodsDetail2Fragment(goodsID);
        mFragments.add(fragment1);
        mFragments.add(fragment2);
        // The banner starts with no data; setData hands it the album through updateData.
        adapter = new GoodsBannerAdapter(null, me);
        bigimg.setAdapter(adapter, false)
                .addBannerLifecycleObserver(me)
                .setIndicator(new CircleIndicator(me));

        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }
        // Both bars share one entity list, so they show the same titles.
        tablayout.setTabData(mTabEntities);
        tablayout2.setTabData(mTabEntities);
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mTitles, mFragments));
        // Either bar selects the page. onPageSelected below then sets both bars to that tab, so
        // they stay in step after a tap or a swipe.
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
                viewPager.resetHeight(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        tablayout2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
                viewPager.resetHeight(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tablayout.setCurrentTab(position);
                tablayout2.setCurrentTab(position);
                viewPager.resetHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setCurrentItem(0);
        // A limit of 3 covers both pages, so neither fragment is destroyed while the other is
        // shown.
        viewPager.setOffscreenPageLimit(3);
        // The callback below only toggles the overlay: shown when expanded or dragging, hidden
        // when collapsed. The hidden and settling states change nothing.
        behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_HIDDEN:
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        view.setVisibility(View.VISIBLE);
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        view.setVisibility(View.GONE);
                        break;
                    case BottomSheetBehavior.STATE_DRAGGING:
                        view.setVisibility(View.VISIBLE);
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        break;
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {


            }
        });
    }

    @Override
    public void setEvent() {
        // Loads the purchase notice text and the first tip line from settings. setAgree fetches
        // them again if the notice is still empty.
        getDefultSetting();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from other screens reloads price, countdown and
        // group state.
        getData();
    }

    private void getData() {
        if (goodsID == 0) {
            return;
        }
        // On a false status the message is shown and the screen closes. On success, setData
        // renders the data.
        OkGo.<JddResponse<GoodsGroupDetailEntity>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.GOODSSGRPUPDETAIL)
                .params("id", goodsID)
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<GoodsGroupDetailEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<GoodsGroupDetailEntity>> response) {
                        if (response.body().status) {
                            setData(response.body().data);
                        } else {
                            toast(response.body().msg);
                            finish();
                        }
                    }
                });
    }

    private GoodsGroupDetailEntity goodsGroupDetailEntity;
    private String shareLink;
    private String shareImg;
    private Sharedialog sharedialog;
    private ShareImageDialog shareImageDialog;
    private String isfav;

    /**
     * Renders a detail response into every section and keeps the entity, share link, stock and
     * isfav for later clicks. A null entity leaves the screen unchanged.
     */
    private void setData(GoodsGroupDetailEntity entity) {
        if (entity == null) {
            return;
        }
        goodsGroupDetailEntity = entity;
        shareLink = entity.getShare_link();
        // Publishes the intro text on the default EventBus for its subscribers.
        EventBus.getDefault().post(new MessageEvent(entity.getIntro()));
        goodsname.setText(entity.getName());
        goodprice.setText("¥" + getPoint(entity.getPintuan_price()));
        // mktprice must be a numeric string. A value such as "0.00" parses to 0 and leaves the
        // old-price text empty.
        if (Double.parseDouble(entity.getProduct().getMktprice()) != 0) {
            goodsoldprice.setText("¥" + entity.getProduct().getMktprice());
        } else {
            goodsoldprice.setText("");
        }
        goodscontent.setText(entity.getBrief());
        goodsstock.setText(entity.getGroup_config().getGroup_peoples() + "人团");
        adapter.updateData(entity.getAlbum());
        stock = entity.getStock();
        isfav = entity.getIsfav();
        title.setText(entity.getName());
        // When this countdown ends, both group blocks become clickable and buy shows the group
        // price. The listener captures the entity from this call.
        countdownview.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                cv.setVisibility(View.GONE);
                lineGroup.setClickable(true);
                lineGroup1.setClickable(true);
                buy.setText("¥" + getPoint(entity.getPintuan_price()));
                buy.setVisibility(View.VISIBLE);
                buyText.setText("立即购买");
            }
        });
        // Converts the remaining days, hours, minutes and seconds into milliseconds. For example,
        // 1 day, 2 hours, 3 minutes and 4 seconds gives 86400000 + 7200000 + 180000 + 4000 =
        // 93784000.
        long time = entity.getPintuan_rule().getLasttime().getDay() * 24 * 60 * 60 * 1000 +
                entity.getPintuan_rule().getLasttime().getHour() * 60 * 60 * 1000 +
                entity.getPintuan_rule().getLasttime().getMinute() * 60 * 1000 +
                entity.getPintuan_rule().getLasttime().getSecond() * 1000;
        Log.e("1111", "setData: " + entity.getGroup_config().getCurrent_number() + "___" + entity.getGroup_config().getParticipate_in());
        // Status 1 keeps both group blocks unclickable and counts down to the moment onEnd enables
        // them. Any other status shows the top countdown and sets buy according to participate_in.
        if (entity.getGroup_config().getGroup_status() == 1) {


            // With zero days left, the day field is hidden so only hour, minute and second remain,
            // and the view gets a 10 dp left margin.
            if (entity.getPintuan_rule().getLasttime().getDay()==0){
                countdownview.customTimeShow(false, true, true,true, false);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) countdownview.getLayoutParams();
                layoutParams.leftMargin = dip2px(10);
                countdownview.setLayoutParams(layoutParams);
            }
            countdownview.start(time);
            countdownview.setVisibility(View.VISIBLE);
            lineGroup.setClickable(false);
            lineGroup1.setClickable(false);
            buyText.setText("开抢倒计时");
        } else {
            countdownviewtopLine.setVisibility(View.VISIBLE);
            countdownviewtop.start(time);
            buy.setVisibility(View.VISIBLE);
            // participate_in 0 shows the group price and keeps buy clickable. Any other value
            // shows a fixed label and makes buy unclickable.
            if (entity.getGroup_config().getParticipate_in() == 0) {
                buy.setText("¥" + getPoint(entity.getPintuan_price()));
                buy.setClickable(true);
            } else {
                buy.setText("等待成团");
                buy.setClickable(false);
            }
        }
        // A promotion id of 0 hides the tip and the card row. Otherwise the row shows the
        // send-goods count and the coupon count.
        if (entity.getGroup_config().getPromotion_id() == 0) {
            tishi3.setVisibility(View.GONE);
            givecardLine.setVisibility(View.GONE);
        } else {
            tishi3.setVisibility(View.VISIBLE);
            givecardLine.setVisibility(View.VISIBLE);
            cardnum1.setText("" + entity.getGroup_config().getSend_goods_nums());
            cardnum2.setText("" + entity.getGroup_config().getCoup_nums());
        }
        // The underline marks cardtext as the entry to CouponActivity handled in onViewClicked.
        cardtext.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        Glide.with(me).load(entity.getImage_url()).into(buyimg);
        buyprice.setText("¥" + entity.getPrice());
        buypoldrice.setText("¥" + entity.getMktprice());
        buystock.setText("库存：" + entity.getProduct().getStock());
        countdownview.start(time);
        groupSum.setText("抢中商品");
        groupFahuo.setText(entity.getGroup_config().getPrize_peoples() + "人抢中发货");
        groupIntegral.setText(entity.getGroup_config().getNot_yet() + "佣金");
        // The refund count is group size minus winners, for example 10 - 3 = 7.
        groupFaqian.setText((entity.getGroup_config().getGroup_peoples() - entity.getGroup_config().getPrize_peoples()) + "人未中退款");
        // Without new_spec, the spec row is hidden and the product's own id is bought. With it,
        // the default spec values fill the picker.
        if (isNull(entity.getNew_spec())) {
            lineSpec.setVisibility(View.GONE);
            product_id = entity.getProduct().getId();
        } else {
            lineSpec.setVisibility(View.VISIBLE);
            // sortByKey orders the spec values by their map keys. The default entry's name goes
            // into tvSpecContent; if several are marked default, the last one in key order wins.
            List<SpecEntity.DataBean> specs = sortByKey(entity.getProduct().getDefault_spes_desc().getValues());
            for (SpecEntity.DataBean dataBean : specs) {
                if (dataBean.isIs_default()) {
                    tvSpecContent.setText(dataBean.getName());
                }
            }
            BigClassification bigClassification = null;
            BigClassification.SmallClassification small = null;
            //展示数据的集合
            List<BigClassification> bigList = new ArrayList<>();
            //第一个大分类
            bigClassification = new BigClassification();
            bigClassification.setTitle("规格");
            List<BigClassification.SmallClassification> smallList = new ArrayList<>();
            // Each spec becomes one option under a single group. It carries its product id and is
            // preselected when it is the default.
            for (int i = 0; i < specs.size(); i++) {
                small = new BigClassification.SmallClassification();
                small.setName(specs.get(i).getName());
                small.setProductid(specs.get(i).getProduct_id());
                small.setCheck(specs.get(i).isIs_default());
                smallList.add(small);
            }
            bigClassification.setList(smallList);
            bigList.add(bigClassification);


            // Until a spec is picked, cart-add and the spec lookup use the base product's id.
            product_id = entity.getProduct().getId();

            // The listener captures smallList, so each later pick is resolved against the options
            // built in this call.
            shopSelect.setOnSelectedListener(new OnSelectedListener() {
                @Override
                public void onSelected(String bigName, String smallName) {
                    Log.e("111111111", "onSelected: ");
                    // Matches the picked name against the options. With duplicate names the last
                    // match sets product_id, and an unmatched name leaves it unchanged before
                    // getGuigeData refetches.
                    for (BigClassification.SmallClassification ss : smallList) {
                        if (ss.getName().equals(smallName)) {
                            product_id = ss.getProductid();
                        }
                    }
                    getGuigeData();
                }
            });

            shopSelect.setData(bigList);
        }
        // The setfoot request is sent only when getLoginIndex returns true.
        if (getLoginIndex()) {
            setfoot();
        }
    }

    /**
     * Fetches price, image and stock for product_id with type pintuan and hands the result to
     * setguigeData.
     */
    private void getGuigeData() {
        OkGo.<JddResponse<GoodsDetailEntity.ProductBean>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.GOODSSPECDETAIL)
                .params("token", getToken())
                .params("id", product_id)
                .params("type", "pintuan")
                .execute(new JsonCallback<JddResponse<GoodsDetailEntity.ProductBean>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<GoodsDetailEntity.ProductBean>> response) {
                        setguigeData(response.body().data);
                    }

                });
    }

    /**
     * Applies one spec's data; its price must be numeric. The header's old price changes only when
     * marketable is 0, while the sheet's old price always changes.
     */
    private void setguigeData(GoodsDetailEntity.ProductBean productBean) {
        if (productBean == null) {
            return;
        }

        goodprice.setText("¥" + getPoint(Double.parseDouble(productBean.getPrice())));
        if (productBean.getMarketable() == 0) {
            goodsoldprice.setText("¥" + productBean.getMktprice());
        }

        Glide.with(me).load(productBean.getImage_path()).into(buyimg);
        buyprice.setText("¥" + getPoint(Double.parseDouble(productBean.getPrice())));
        buypoldrice.setText("¥" + productBean.getMktprice());
        buystock.setText("库存：" + productBean.getStock());
        // The new stock becomes the stepper's bound and the count restarts at 1, since an earlier
        // count may exceed the new stock.
        stock = productBean.getStock();
        buyinput.setText("1");
    }

    /*给name按照key排序*/
    private List<SpecEntity.DataBean> sortByKey(Map<String, GoodsGroupDetailEntity.ProductBean.DefaultSpesDescBean.DataBeanss> map) {
        // Arrays.sort uses the keys' natural order, so string keys sort by character: "10" comes
        // before "2". Each entry is copied into a new SpecEntity.DataBean with its default flag,
        // name and product id. An empty map gives an empty list.
        Object[] key = map.keySet().toArray();
        Arrays.sort(key);
        List<SpecEntity.DataBean> list = new ArrayList<>();
        for (int i = 0; i < key.length; i++) {
            SpecEntity.DataBean dataBean = new SpecEntity.DataBean();
            dataBean.setIs_default(map.get(key[i]).isIs_default());
            dataBean.setName(map.get(key[i]).getName());
            dataBean.setProduct_id(map.get(key[i]).getProduct_id());
            list.add(dataBean);
        }
        return list;
    }


    private void getCommentData() {
        OkGo.<JddResponse<GoodsCommentEntity>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.GOODSCOMMENT)
                .params("page", 1)
                .params("goods_id", goodsID)
                .params("limit", 10)
                .execute(new JsonCallback<JddResponse<GoodsCommentEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<GoodsCommentEntity>> response) {
                        mTitles[2] = "买家评论(" + response.body().data.getCount() + ")";
                        mTabEntities.set(2, new TabEntity(mTitles[2]));
                        tablayout2.setTabData(mTabEntities);
                        tablayout.setTabData(mTabEntities);
                    }
                });
    }


    /**
     * Asks the server for a share image built from goodsID and shareLink; shareLink is null until
     * setData has run. On success the URL is kept in shareImg and the share dialog opens, so both
     * share options read that value.
     */
    private void share() {
        OkGo.<JddResponse<String>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.SHARE)
                .params("token", getToken())
                .params("client", 1)
                .params("page", 2)
                .params("params[goods_id]", goodsID)
                .params("type", 3)
                .params("url", shareLink)
                .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        shareImg = response.body().data;
                        sharedialog.show();
                    }

                });

    }

    /**
     * One ButterKnife handler for every clickable view. The parameter named view shadows the
     * overlay field; in the overlay case both refer to the same view.
     */
    @OnClick({R.id.back, R.id.view, R.id.share, R.id.buyclose, R.id.agree, R.id.cardtext, R.id.buyadd, R.id.buyreduce, R.id.buybtn, R.id.lineGroup, R.id.lineGroup1, R.id.dian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buyclose:
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case R.id.buyadd:
                setSum(true);
                break;
            case R.id.buyreduce:
                setSum(false);
                break;
            // Requires login. It posts cart-add with the current quantity and collapses the sheet
            // without waiting for the reply.
            case R.id.buybtn:
                if (getLogin()) {
                    certAdd();
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                break;
            case R.id.agree:
                setAgree();
                break;
            case R.id.cardtext:
                if (getLogin()) {
                    jump(CouponActivity.class, new JumpParameter().put("goods", true));
                }
                break;
            case R.id.view:
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                view.setVisibility(View.GONE);
                break;
            case R.id.share:
                if (getLogin()) {
                    share();
                }
                break;
            // No break here: lineGroup falls through to lineGroup1, so both blocks share one
            // handler.
            case R.id.lineGroup:
                //团队
            case R.id.lineGroup1:
                //团队
                if (!checkbox.isChecked()) {
                    toast("请同意并勾选抢购须知");
                    return;
                }
                // Does nothing until the detail has loaded. After that, the sheet shows the group
                // price, and certAdd will send order type 2 and group id 1.
                if (goodsGroupDetailEntity == null) return;
                buyprice.setText("¥" + goodsGroupDetailEntity.getPintuan_price());
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                buyType = 2;
                groupid=1;
                break;
            case R.id.back:
                finish();
                break;
        }
    }


    /**
     * Steps the quantity in buyinput, which must hold an integer, and updates each button's
     * clickable state and icon. With stock 3 and a count of 3, add keeps 3 and disables itself.
     * With stock 0, add turns 1 into 0 and both buttons end up disabled.
     */
    private void setSum(boolean isadd) {
        int sum = Integer.parseInt(buyinput.getText().toString());
        if (isadd) {
            if (sum < stock) {
                sum = sum + 1;
            } else {
                sum = stock;
            }
        } else {
            if (sum > 1) {
                sum = sum - 1;

            } else {
                sum = 1;
            }
        }

        if (sum >= stock) {
            buyadd.setClickable(false);
            buyadd.setImageResource(R.mipmap.icon_add);
            buyinput.setText(stock + "");
        } else {
            buyadd.setClickable(true);
            buyadd.setImageResource(R.mipmap.icon_add1);
        }
        if (sum <= 1) {
            buyreduce.setClickable(false);
            buyreduce.setImageResource(R.mipmap.icon_reduce);
        } else {
            buyreduce.setClickable(true);
            buyreduce.setImageResource(R.mipmap.icon_reduce1);
        }
        buyinput.setText(sum + "");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);


    }


    /**
     * Sends this goods id with the user's token; the response body is not read.
     */
    private void setfoot() {
        OkGo.<JddResponse>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.GOODSFOOT)
                .params("goods_id", goodsID)
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse> response) {

                    }

                });
    }

    /**
     * A plain GET parsed with Gson. It stores the notice text for setAgree and shows the first
     * entry of goods_show_word, so that list must not be empty.
     */
    private void getDefultSetting() {
        OkGo.<String>get(HttpUrls.BASEURL + HttpUrls.SETTING)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        SettingEntity settingEntity = new Gson().fromJson(response.body(), SettingEntity.class);
                        agreeText = settingEntity.getPin_xz();
                        tishi1.setText(settingEntity.getGoods_show_word().get(0));
                    }
                });
    }


    /**
     * Reads the quantity as displayed and sends it with buyType, product_id and is_now 1. On
     * success the screen closes, and order creation receives the returned ids plus order type,
     * group id and goods id. On failure only the message is shown.
     */
    private void certAdd() {
        String nums = buyinput.getText().toString();
        OkGo.<JddResponse<String>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.GOODSCERTADD)
                .params("order_type", buyType)
                .params("product_id", product_id)
                .params("is_now", 1)
                .params("token", getToken())
                .params("nums", nums)
                .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        if (response.body().status) {
                            finish();
                            jump(CreatOrderActivity.class, new JumpParameter().put("ids", response.body().data)
                                    .put("order_type", buyType).put("groupId",groupid).put("goodsId",goodsID));
                        } else {
                            toast(response.body().msg);
                        }
                    }
                });
    }


    /**
     * If the notice has not loaded yet, it shows a message and fetches it again instead of opening
     * the dialog. The user must tap again once the text arrives.
     */
    private void setAgree() {
        if (isNull(agreeText)) {
            toast("获取失败请重试");
            getDefultSetting();
            return;
        }
        // Bottom-aligned dialog showing the notice text; its close icon dismisses it.
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.dialog_agreebottom) {
            @Override
            public void onBind(CustomDialog dialog, View view) {
                TextView textView = view.findViewById(R.id.content);
                textView.setText(agreeText);
                ImageView close = view.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        })
                .setAlign(CustomDialog.ALIGN.BOTTOM)
                .setMaskColor(getResources().getColor(R.color.black30));
    }

}
