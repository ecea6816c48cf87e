/*
 * Shows the detail page of a time-limited sale item and lets the user pick a spec and quantity,
 * then add the item to the cart and go on to order creation. initView wires the share dialogs, the
 * scroll-driven top bar and the quantity input, while initData reads the goods id and group id,
 * builds the banner, three tab pages and the bottom sheet. setEvent then requests the item details
 * and the default settings. setData fills the page and sets the shared fields stock, isfav and
 * product_id. setSum, the spec selector, setguigeData and certAdd later read or overwrite those
 * fields, so they depend on setData having run first.
 */
package com.velrenia.hehemei.ui.activity;

import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.alibaba.fastjson.JSON;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.bean.MessageEvent;
import com.velrenia.hehemei.entity.GoodsCommentEntity;
import com.velrenia.hehemei.entity.SecKillDetailEntity;
import com.velrenia.hehemei.entity.SeckillParamsEntity;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Layout(R.layout.activity_goods_seckilldetail)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
@DarkStatusBarTheme(true)
public class GoodsSeckillDetailActivity extends BActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.bigimg)
    Banner bigimg;
    @BindView(R.id.goodsname)
    TextView goodsname;
    @BindView(R.id.countdownview)
    CountdownView countdownview;
    @BindView(R.id.kefu)
    LinearLayout kefu;
    @BindView(R.id.buy)
    TextView buy;
    @BindView(R.id.collcet)
    LinearLayout collcet;
    @BindView(R.id.cert)
    LinearLayout cert;
    @BindView(R.id.certNums)
    TextView certNums;
    @BindView(R.id.tablayout2)
    CommonTabLayout tablayout2;
    @BindView(R.id.viewpage)
    SelfHeightViewPagerN viewPager;
    @BindView(R.id.nest_scrollview)
    NestedScrollView nestScrollview;
    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;
    @BindView(R.id.goodstitle)
    TextView goodstitle;
    @BindView(R.id.topBg)
    RelativeLayout topBg;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.bottom_sheet)
    LinearLayout bottomSheet;
    @BindView(R.id.buyimg)
    ImageView buyimg;
    @BindView(R.id.buybtn)
    TextView buybtn;
    @BindView(R.id.buyprice)
    TextView buyprice;
    @BindView(R.id.buypoldrice)
    TextView buypoldrice;
    @BindView(R.id.buystock)
    TextView buystock;
    @BindView(R.id.buyclose)
    ImageView buyclose;
    @BindView(R.id.buyadd)
    ImageView buyadd;
    @BindView(R.id.buyreduce)
    ImageView buyreduce;
    @BindView(R.id.buyinput)
    EditText buyinput;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.goodprice)
    TextView goodprice;
    @BindView(R.id.goodsoldprice)
    TextView goodsoldprice;
    @BindView(R.id.imgCollect)
    ImageView imgCollect;
    @BindView(R.id.dian)
    ImageView dian;
    @BindView(R.id.goodscontent)
    TextView goodscontent;
    @BindView(R.id.goodsstock)
    TextView goodsstock;
    @BindView(R.id.tishi1)
    TextView tishi1;
    @BindView(R.id.tishi2)
    TextView tishi2;
    @BindView(R.id.inputLine)
    LinearLayout inputLine;
    @BindView(R.id.relaBuy)
    RelativeLayout relaBuy;
    @BindView(R.id.shopSelect)
    ShoppingSelectView shopSelect;
    @BindView(R.id.lineSpec)
    LinearLayout lineSpec;
    @BindView(R.id.tvSpecContent)
    TextView tvSpecContent;
    @BindView(R.id.tvSpecTitle)
    TextView tvSpecTitle;
    /**
     * Controls the purchase bottom sheet; the buy, close, overlay and submit clicks move it
     * between expanded and collapsed.
     */
    private BottomSheetBehavior behavior;
    /**
     * Tab captions shared by both tab rows; getCommentData rewrites index 2 to add the comment
     * count, so the array is mutable state, not a constant.
     */
    private String[] mTitles = {"图文详情", "产品参数", "买家评论"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private int goodsID;
    private GoodsBannerAdapter adapter;
    private GoodsDetail1Fragment fragment1;
    private GoodsDetail2Fragment fragment2;
    private GoodsDetail3Fragment fragment3;
    /**
     * Upper bound for the purchase quantity, used by setSum and the input focus check; setData
     * sets it first and setguigeData replaces it when a spec is chosen.
     */
    private int stock;
    private String isfav;
    private Sharedialog sharedialog;
    private int buyType = 0;
    /**
     * Product sent to the spec-detail and add-to-cart requests; it starts as the default product
     * from setData and changes when the user selects another spec.
     */
    private int product_id;
    private int groupId;
    /**
     * Share image address returned by share(); both share dialogs read it when their buttons are
     * pressed.
     */
    private String shareImg;
    private ShareImageDialog shareImageDialog;

    @Override
    public void initView() {
        sharedialog = new Sharedialog(me);
        sharedialog.setListener(new Sharedialog.OnbtnClickListerer() {
            @Override
            public void getshare(int index) {
                // Index 1 downloads the share image straight away as share.jpg; any other index
                // opens the image preview dialog, whose own button downloads it.
                if (index==1){
                    dowmLoadImg(shareImg,"share.jpg",1);
                }else {
                    shareImageDialog.setImage(shareImg);
                    Log.e("1111", "getshare: "+shareImg );
                    shareImageDialog.show();

                }

            }
        });
         shareImageDialog = new ShareImageDialog(me);
        shareImageDialog.setListener(new ShareImageDialog.OnbtnClickListerer() {
            @Override
            public void getshare() {
                dowmLoadImg(shareImg,"");
            }
        });
        // Switches the top bar between two looks: a transparent bar with the share icon while the
        // inline tab row is on screen, and an opaque bar with title and sticky tab row once it has
        // scrolled away.
        nestScrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View scrollView, int x, int y, int oldX, int oldY) {
                Rect scrollBounds = new Rect();
                nestScrollview.getHitRect(scrollBounds);
                // getLocalVisibleRect returns true when any part of the inline tab row is visible,
                // which decides which look applies.
                if (tablayout.getLocalVisibleRect(scrollBounds)) {
                    tablayout2.setVisibility(View.GONE);
                    topBg.setBackgroundColor(getColor(R.color.color00white));
                    goodstitle.setVisibility(View.GONE);
                    back.setImageResource(R.mipmap.icon_goodback);
                    share.setVisibility(View.VISIBLE);
                } else {
                    // Between leaving the inline tab row's visibility and a scroll offset of 1000
                    // pixels, nothing is changed, so the bar keeps its previous look.
                    if (y > 1000) {
                        share.setVisibility(View.GONE);
                        back.setImageResource(R.mipmap.icon_goodsback);
                        goodstitle.setVisibility(View.VISIBLE);
                        tablayout2.setVisibility(View.VISIBLE);
                        topBg.setBackgroundColor(getColor(R.color.white));
                    }
                }
            }
        });
        //输入框监听
        buyinput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Validation runs only when the field loses focus, not on each keystroke. An empty
                // field becomes 1. A value at or above stock is clamped to stock and disables the
                // add button. For example, with stock 5 and input 8, add is disabled, the text
                // becomes 5, and reduce stays enabled because 8 is above 1.
                if (!hasFocus) {
                    if (!isNull(buyinput.getText().toString())) {
                        int num = Integer.parseInt(buyinput.getText().toString());
                        if (num < stock) {
                            buyadd.setClickable(true);
                            buyadd.setImageResource(R.mipmap.icon_add1);
                        } else {
                            buyadd.setClickable(false);
                            buyadd.setImageResource(R.mipmap.icon_add);
                            buyinput.setText("" + stock);
                        }
                        if (num <= 1) {
                            buyreduce.setClickable(false);
                            buyreduce.setImageResource(R.mipmap.icon_reduce);
                        } else {
                            buyreduce.setClickable(true);
                            buyreduce.setImageResource(R.mipmap.icon_reduce1);
                        }
                    } else {
                        buyinput.setText("1");
                    }

                }
            }
        });
        buyinput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            //隐藏键盘事件的监听
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Moving focus to inputLine after hiding the keyboard takes focus away from
                // buyinput, which fires the focus listener above and clamps the typed quantity.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // 收起键盘
                    hideIME(buyinput);
                    inputLine.setFocusableInTouchMode(true);
                    inputLine.setFocusable(true);
                    inputLine.requestFocus();
                }
                // Returning false lets the default editor action handling run as well.
                return false;
            }
        });


    }

    @Override
    public void initData(JumpParameter jumpParameter) {
        // Both ids come from the launching screen; goodsID keys every goods request and the
        // fragments, and groupId ties the requests to the sale group.
        goodsID = jumpParameter.getInt("id");
        groupId = jumpParameter.getInt("groupId");
        // Strike-through marks the market prices as old prices next to the sale price.
        buypoldrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        goodsoldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        fragment1 = new GoodsDetail1Fragment(goodsID);
        fragment2 = new GoodsDetail2Fragment(goodsID);
        fragment3 = new GoodsDetail3Fragment(goodsID);
        mFragments.add(fragment1);
        mFragments.add(fragment2);
        mFragments.add(fragment3);
        //轮播图
        adapter = new GoodsBannerAdapter(null, me);
        bigimg.setStartPosition(0);
        bigimg.setAdapter(adapter, false).addBannerLifecycleObserver(me).setIndicator(new CircleIndicator(me));

        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }
        //初始化TabLlayout
        tablayout.setTabData(mTabEntities);
        tablayout2.setTabData(mTabEntities);
        //初始化ViewPager
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mTitles, mFragments));

        //TabLlayout与viewPager联动
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
                // resetHeight resizes the self-measuring pager to the selected page so the nested
                // scroll view can scroll to its full height.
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
            public void onPageSelected(int position) {
                tablayout.setCurrentTab(position);
                tablayout2.setCurrentTab(position);
                viewPager.resetHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
        viewPager.setCurrentItem(0);
        // With three pages, a limit of 3 keeps every fragment alive, so switching tabs does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(3);

        //底部弹窗
        behavior = BottomSheetBehavior.from(bottomSheet);
        //给底部弹窗设置监听
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            //这个回调用于处理不同状态的变化
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // The view field is a dimming overlay behind the sheet: visible while expanded or
                // being dragged, hidden when collapsed. Other states such as settling leave it
                // unchanged.
                switch (newState) {
                    //折叠状态
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        view.setVisibility(View.GONE);
                        break;
                    //展开状态
                    case BottomSheetBehavior.STATE_EXPANDED:
                        view.setVisibility(View.VISIBLE);
                        break;
                    //拖拽状态
                    case BottomSheetBehavior.STATE_DRAGGING:
                        view.setVisibility(View.VISIBLE);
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
        //获取商品详情
        getData();
        getDefultSetting();
    }

    private void getData() {
        PostRequest<JddResponse<SecKillDetailEntity>> request = OkGo.<JddResponse<SecKillDetailEntity>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.GOODSSECKILLDETAIL)
                .params("group_id",groupId)
                .params("id", goodsID);
        request.execute(new JsonCallback<JddResponse<SecKillDetailEntity>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<SecKillDetailEntity>> response) {
            // Reads the body's data without a null check, so setData receives whatever the server
            // returned.
            setData(response.body().data);
            }
        });
    }

    private void setData(SecKillDetailEntity data) {
        // Sends the intro text on the default EventBus for any subscriber; nothing here listens
        // for it.
        EventBus.getDefault().post(new MessageEvent(data.getIntro()));
        goodsname.setText(data.getName());
        goodprice.setText("¥"+data.getPrice());
        goodsoldprice.setText("¥"+data.getMktprice());
        goodscontent.setText(data.getBrief());
        // This label shows the product's stock, while the quantity limit below uses the item's
        // top-level stock.
        goodsstock.setText("仅剩"+data.getProduct().getStock());
        adapter.updateData(data.getAlbum());
        stock = data.getStock();
        isfav = data.getIsfav();
        goodstitle.setText(data.getName());
        // Converts the remaining time parts into milliseconds for the countdown. For example, 1
        // day, 2 hours, 3 minutes and 4 seconds gives 86,400,000 + 7,200,000 + 180,000 + 4,000 =
        // 93,784,000 ms.
        long time=data.getLasttime().getDay()*24L*3600*1000
                +data.getLasttime().getHour()*3600*1000
                +data.getLasttime().getMinute()*60*1000
                +data.getLasttime().getSecond()*1000;
        // The bar is always drawn at half, 100 of 200, no matter what the response holds.
        progressbar.setMax(200);
        progressbar.setProgress(100);
        countdownview.start(time);
        Glide.with(me).load(data.getImage_url()).into(buyimg);
        buyprice.setText("¥"+data.getPrice());
        buypoldrice.setText("¥"+data.getMktprice());
        buystock.setText("库存："+data.getStock());
        // The favourite flag arrives as text and only the exact string "true" shows the filled
        // icon.
        if (isfav.equals("true")) {
            imgCollect.setImageResource(R.mipmap.icon_goodcollect1);
        } else {
            imgCollect.setImageResource(R.mipmap.icon_goodcollect);
        }
        // With no spec data, the spec row is hidden and the item's single product is the one
        // bought; otherwise a one-group selector is built from the default spec's values.
        if (isNull(data.getNew_spec())){
            lineSpec.setVisibility(View.GONE);
            product_id=data.getProduct().getId();

        }else {
            lineSpec.setVisibility(View.VISIBLE);
            List<SpecEntity.DataBean> specs=sortByKey(data.getProduct().getDefault_spes_desc().getValues());
            Iterator<SpecEntity.DataBean> iterator=specs.iterator();
            while (iterator.hasNext()){
                SpecEntity.DataBean next = iterator.next();
                // If more than one value is flagged default, the last one in key order ends up in
                // the label.
                if (next.isIs_default()){
                    tvSpecContent.setText(next.getName());


                }
            }
            // All values go into a single group titled as the spec, one option per value, with the
            // default option pre-checked.
            List<BigClassification> bigList = new ArrayList<>();
            BigClassification bigClassification = new BigClassification();
            bigClassification.setTitle("规格");
            List<BigClassification.SmallClassification> smallList = new ArrayList<>();
            for (int i = 0; i < specs.size(); i++) {
                BigClassification.SmallClassification small = new BigClassification.SmallClassification();
                small.setName(specs.get(i).getName());
                small.setProductid(specs.get(i).getProduct_id());
                small.setCheck(specs.get(i).isIs_default());
                smallList.add(small);
            }

            bigClassification.setList(smallList);
            bigList.add(bigClassification);

            product_id=data.getProduct().getId();
            shopSelect.setOnSelectedListener(new OnSelectedListener() {
                @Override
                public void onSelected(String title, String name) {
                    // Maps the chosen option name back to its product id and then fetches that
                    // product's price and stock; if several options share a name, the last one
                    // wins.
                    Iterator<BigClassification.SmallClassification> iterator = smallList.iterator();
                    while (iterator.hasNext()) {
                        BigClassification.SmallClassification next = iterator.next();
                        if (next.getName().equals(name)){
                            product_id=next.getProductid();
                        }
                    }
                    getGuigeData();
                }
            });
            shopSelect.setData(bigList);
        }
        // Cart badge and view-history requests need a token, so they run only for a logged-in
        // user.
        if (getLogin()) {
            //获取购物车商品数量，更新购物车角标
            getCertNums();
            //添加足迹
            setfoot();
        }
    }

    /**
     * 获取规格数据
     */
    private void getGuigeData() {
        // Sends type "skill" with the group id so the server returns the sale figures for the
        // chosen product.
        PostRequest<JddResponse<SecKillDetailEntity.ProductBean>> request = OkGo.<JddResponse<SecKillDetailEntity.ProductBean>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.SECKILLGOODSSPECDETAIL)
                .params("token", getToken())
                .params("id", product_id)
                .params("type","skill")
                .params("group_id",groupId);
        request.execute(new JsonCallback<JddResponse<SecKillDetailEntity.ProductBean>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<SecKillDetailEntity.ProductBean>> response) {
                setguigeData(response.body().data);
            }
        });
    }

    /**
     * 设置规格数据
     */
    private void setguigeData(SecKillDetailEntity.ProductBean data) {
        // A null product leaves the previous prices and stock in place.
        if (data==null){
            return;
        }
        goodprice.setText("¥" + data.getPrice());
        goodsoldprice.setText("¥" + data.getMktprice());
        Glide.with(me).load(data.getImage_path()).into(buyimg);
        buyprice.setText("¥" + data.getPrice());
        buypoldrice.setText("¥" + data.getMktprice());
        buystock.setText("库存：" + data.getStock());
        // Resetting the quantity to 1 keeps it within the new product's stock, which may be lower
        // than before.
        stock = data.getStock();
        buyinput.setText("1");
    }

    /**
     * Turns the spec map into a list ordered by key, copying only the default flag, name and
     * product id. Keys are sorted as Strings, lexicographically, so the keys "2", "10" and "1"
     * come out as "1", "10", "2".
     */
    private List<SpecEntity.DataBean> sortByKey(Map<String, SecKillDetailEntity.ProductBean.DefaultSpesDescBean.DataBeanss> map) {
        Object[] keyset = map.keySet().toArray();
        Arrays.sort(keyset);
        List<SpecEntity.DataBean> mlist = new ArrayList<>();
        for (int i = 0; i < keyset.length; i++) {
            SpecEntity.DataBean entity = new SpecEntity.DataBean();
            entity.setIs_default(map.get(keyset[i]).isIs_default());
            entity.setName(map.get(keyset[i]).getName());
            entity.setProduct_id(map.get(keyset[i]).getProduct_id());
            mlist.add(entity);
        }
        return mlist;
    }

    /**
     * 获得评论数量
     */
    private void getCommentData() {
        PostRequest<JddResponse<GoodsCommentEntity>> request = OkGo.<JddResponse<GoodsCommentEntity>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.GOODSCOMMENT)
                .params("page", 1)
                .params("goods_id", goodsID)
                .params("limit", 10);
        request.execute(new JsonCallback<JddResponse<GoodsCommentEntity>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<GoodsCommentEntity>> response) {
                // Puts the total comment count into the third caption, for example a count of 12
                // gives the caption with "(12)". Both tab rows are then rebuilt from the updated
                // list.
                mTitles[2] = "买家评论(" + response.body().data.getCount() + ")";
                mTabEntities.set(2, new TabEntity(mTitles[2]));
                tablayout2.setTabData(mTabEntities);
                tablayout.setTabData(mTabEntities);
            }
        });
    }
    /**
     * Asks the server for a share image of this goods item, stores it in shareImg, and only then
     * opens the share dialog, so the dialog buttons always see the fresh value.
     */
    private void share(){
        PostRequest<JddResponse<String>> request = OkGo.<JddResponse<String>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.SHARE)
                .params("token", getToken())
                .params("client", 1)
                .params("page", 2)
                .params("params[goods_id]",goodsID)
                .params("type",3)
                .params("url","https://web.example/wap/pages/share/jump");
        request.execute(new JsonCallback<JddResponse<String>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<String>> response) {
                shareImg=response.body().data;
                sharedialog.show();
            }
        });
    }
    /**
     * Single handler for all buttons; actions that touch the user's account or cart run only when
     * getLogin passes.
     */
    @OnClick({R.id.back, R.id.buy, R.id.kefu, R.id.dian, R.id.collcet, R.id.buyclose, R.id.cert, R.id.buyreduce, R.id.buyadd, R.id.buybtn, R.id.share, R.id.view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.buy:
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            case R.id.collcet:
                if (getLogin()) {
                    collect();
                }
                break;
            case R.id.buyclose:
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;

            case R.id.cert:
                if (getLogin()) {
                    jump(CartActivity.class);
                }
                break;
            case R.id.buyreduce:
                setSum(false);
                break;
            case R.id.buyadd:
                setSum(true);
                break;
            case R.id.buybtn:
                if (getLogin()) {
                    certAdd();
                    // The sheet collapses as soon as the request is sent, before the server
                    // answers.
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                break;
            case R.id.share:
                share();
                break;
            case R.id.view:
                // The parameter view here is the clicked overlay itself, since its id is
                // R.id.view, so it hides the overlay that was tapped.
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                view.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Moves the quantity one step up or down within 1 to stock, treating an empty field as 1, then
     * updates both buttons. For example, with stock 3 and quantity 2, add gives 3, which disables
     * add; reducing from 1 keeps 1 and disables reduce.
     */
    private void setSum(boolean upDown) {
        int num = isNull(buyinput.getText().toString()) ? 1 : Integer.parseInt(buyinput.getText().toString());
        if (upDown) {
            num = num < stock ? num + 1 : stock;
        } else {
            num = num > 1 ? num - 1 : 1;
        }
        if (num >= stock) {
            buyadd.setClickable(false);
            buyadd.setImageResource(R.mipmap.icon_add);
            buyinput.setText("" + stock);
        } else {
            buyadd.setClickable(true);
            buyadd.setImageResource(R.mipmap.icon_add1);
        }
        if (num <= 1) {
            buyreduce.setClickable(false);
            buyreduce.setImageResource(R.mipmap.icon_reduce);
        } else {
            buyreduce.setClickable(true);
            buyreduce.setImageResource(R.mipmap.icon_reduce1);
        }
        // This final write sets the field to the computed quantity, after the clamp branch above.
        buyinput.setText("" + num);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Toggles the favourite on the server. The icon is chosen by matching the reply message
     * against the cancel-success text: that text shows the empty icon and any other success shows
     * the filled one. A failed status leaves the icon as it was.
     */
    private void collect() {
        PostRequest<JddResponse> request = OkGo.<JddResponse>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.GOODSCOLLECT)
                .params("goods_id", goodsID)
                .params("token", getToken());
        request.execute(new JsonCallback<JddResponse>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse> response) {
                if (response.body().status) {
                    if (response.body().msg.equals("取消收藏成功")) {
                        imgCollect.setImageResource(R.mipmap.icon_goodcollect);
                    } else {
                        imgCollect.setImageResource(R.mipmap.icon_goodcollect1);
                    }

                }
            }
        });
    }

    /**
     * 足迹接口
     */
    private void setfoot() {
        // Records this goods item in the user's browsing history; the reply is ignored.
        PostRequest<JddResponse> request = OkGo.<JddResponse>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.GOODSFOOT)
                .params("goods_id", goodsID)
                .params("token", getToken());
        request.execute(new JsonCallback<JddResponse>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse> response) {

            }
        });
    }

    /**
     * 获取购物车商品数量
     */
    private void getCertNums() {
        PostRequest<JddResponse<Integer>> request = OkGo.<JddResponse<Integer>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.GOODSCERTNUMS)
                .params("token", getToken());
        request.execute(new JsonCallback<JddResponse<Integer>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<Integer>> response) {
                // The badge is shown only for a positive count and hidden for zero.
                if (response.body().data > 0) {
                    certNums.setText(String.valueOf(response.body().data));
                    certNums.setVisibility(View.VISIBLE);
                } else {
                    certNums.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 获取默认配置
     */
    private void getDefultSetting() {
        // A plain GET parsed with Gson rather than JsonCallback; the first configured goods notice
        // goes into tishi1.
        OkGo.<String>get(HttpUrls.BASEURL + HttpUrls.SETTING).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                SettingEntity settingEntity = new Gson().fromJson(response.body(), SettingEntity.class);
                tishi1.setText(settingEntity.getGoods_show_word().get(0));
            }
        });
    }

    /**
     * 购物车新增商品
     */
    private void certAdd() {
        // The quantity is sent as the raw text of the input field.
        String nums = buyinput.getText().toString();
        // The sale group id travels as a JSON object in the params field, with the group id as a
        // string.
        SeckillParamsEntity paramsEntity=new SeckillParamsEntity();
        paramsEntity.setGroup_id(groupId+"");
        String params = JSON.toJSONString(paramsEntity);
        PostRequest<JddResponse<String>> request = OkGo.<JddResponse<String>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.GOODSCERTADD)
                .params("order_type",4)
                .params("product_id",product_id)
                .params("params", params)
                .params("token", getToken())
                .params("nums", nums);
        request.execute(new JsonCallback<JddResponse<String>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<String>> response) {
                // On success the server's data is passed as the cart ids to the order screen with
                // the same order type, 4, and this page is closed.
                if (response.body().status) {
                    finish();
                    jump(CreatOrderActivity.class,new JumpParameter().put("order_type",4).put("ids",response.body().data));
                }
            }

        });
    }
}
