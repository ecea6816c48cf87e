/*
 * Shows one goods item: banner, prices, stock, a spec picker, three detail pages under two linked
 * tab bars, favourite, share, cart badge, and a bottom sheet for choosing a quantity before adding
 * to the cart or buying now. initData sets up the fragments, tabs, pager, banner and sheet.
 * setEvent loads the notice text and comment count once, and onResume reloads the goods detail
 * each time the screen is shown. setData fills the views and the shared state that later steps
 * read: stock bounds the quantity controls, product_id is the product certAdd sends, and choosing
 * a spec changes product_id and reloads price and stock for that product. The add-to-cart and buy
 * buttons set isNow, which decides what certAdd does with a successful reply.
 */
package com.velrenia.hehemei.ui.activity;

import android.graphics.Paint;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.bean.MessageEvent;
import com.velrenia.hehemei.entity.GoodsCommentEntity;
import com.velrenia.hehemei.entity.GoodsDetailEntity;
import com.velrenia.hehemei.entity.SettingEntity;
import com.velrenia.hehemei.entity.SpecEntity;
import com.velrenia.hehemei.entity.TabEntity;
import com.velrenia.hehemei.network.HttpUrls;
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
 * Detail of an ordinary goods item ("id"): pictures, price, spec picker, 图文详情 / 产品参数 /
 * 买家评论 pages, collect, share, add to cart or buy now.
 */
@DarkStatusBarTheme(true)
@Layout(R.layout.activity_goods_detail)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class GoodsDetailActivity extends BActivity {

    @BindView(R.id.bigimg)
    Banner bigimg;
    @BindView(R.id.goodprice)
    TextView goodprice;
    @BindView(R.id.goodsstock)
    TextView goodsstock;
    @BindView(R.id.goodsoldprice)
    TextView goodsoldprice;
    @BindView(R.id.goodsname)
    TextView goodsname;
    @BindView(R.id.goodscontent)
    TextView goodscontent;
    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;
    @BindView(R.id.viewpage)
    SelfHeightViewPagerN viewPager;
    @BindView(R.id.kefu)
    LinearLayout kefu;
    @BindView(R.id.collcet)
    LinearLayout collcet;
    @BindView(R.id.cert)
    LinearLayout cert;
    @BindView(R.id.addcert)
    TextView addcert;
    @BindView(R.id.buy)
    TextView buy;
    @BindView(R.id.buyimg)
    ImageView buyimg;
    @BindView(R.id.buyprice)
    TextView buyprice;
    @BindView(R.id.buypoldrice)
    TextView buypoldrice;
    @BindView(R.id.buystock)
    TextView buystock;
    @BindView(R.id.buyclose)
    ImageView buyclose;
    @BindView(R.id.buyreduce)
    ImageView buyreduce;
    @BindView(R.id.buyinput)
    EditText buyinput;
    @BindView(R.id.buyadd)
    ImageView buyadd;
    @BindView(R.id.buybtn)
    TextView buybtn;
    @BindView(R.id.bottom_sheet)
    LinearLayout bottomSheet;
    @BindView(R.id.relaBuy)
    LinearLayout relaBuy;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.imgCollect)
    ImageView imgCollect;
    @BindView(R.id.certNums)
    TextView certNums;
    @BindView(R.id.tvSpecTitle)
    TextView tvSpecTitle;
    @BindView(R.id.tvSpecContent)
    TextView tvSpecContent;
    @BindView(R.id.lineSpec)
    LinearLayout lineSpec;
    @BindView(R.id.tishi1)
    TextView tishi1;
    @BindView(R.id.tishi2)
    TextView tishi2;
    @BindView(R.id.shopSelect)
    ShoppingSelectView shopSelect;
    /**
     * A cover view shown behind the bottom sheet while it is open; tapping it closes the sheet.
     */
    @BindView(R.id.view)
    View view;
    @BindView(R.id.nest_scrollview)
    NestedScrollView nestScrollview;
    @BindView(R.id.goodstitle)
    TextView goodstitle;
    @BindView(R.id.levelUp)
    ImageView levelUp;
    @BindView(R.id.topBg)
    RelativeLayout topBg;
    @BindView(R.id.tablayout2)
    CommonTabLayout tablayout2;
    @BindView(R.id.inputLine)
    LinearLayout inputLine;

    private String[] mTitles = {"图文详情", "产品参数", "买家评论"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private GoodsDetail1Fragment fragment1;
    private GoodsDetail2Fragment fragment2;
    private GoodsDetail3Fragment fragment3;
    private GoodsBannerAdapter adapter;
    private BottomSheetBehavior behavior;
    /**
     * Read once from the "id" parameter and sent with the detail, comment, collect, share and
     * footprint requests.
     */
    private int goodsID;
    /**
     * Starts as the default product from the detail and changes when a spec is chosen; certAdd
     * sends it as product_id.
     */
    private int product_id;
    /**
     * Upper bound for the quantity field; updated by setData and by each spec change.
     */
    private int stock;
    /**
     * Kept as the server's string; only the exact value "true" shows the collected icon.
     */
    private String isfav;
    //为 true 时立即购买，否则加入购物车
    private boolean isNow;
    /**
     * Set by share() from the reply, before the share dialog opens, so both dialogs read a loaded
     * value.
     */
    private String shareImg;
    private Sharedialog sharedialog;
    private ShareImageDialog shareImageDialog;

    @Override
    public void initView() {
        sharedialog = new Sharedialog(me);
        sharedialog.setListener(new Sharedialog.OnbtnClickListerer() {
            @Override
            public void getshare(int index) {
                // Choice 1 hands the poster to dowmLoadImg with a file name; any other choice
                // opens the poster preview dialog.
                if (index == 1) {
                    dowmLoadImg(shareImg, "share.jpg", 1);
                } else {
                    // shareImageDialog is created just below; that is soon enough because this
                    // listener only runs after the share dialog is shown.
                    shareImageDialog.setImage(shareImg);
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
        nestScrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The scroll view's hit rect is the reference area; getLocalVisibleRect reports
                // whether any part of the in-page tab bar is still on screen.
                Rect scrollBounds = new Rect();
                nestScrollview.getHitRect(scrollBounds);
                // While the in-page tabs are visible the sticky copy is hidden and the top bar is
                // transparent with the share icon.
                if (tablayout.getLocalVisibleRect(scrollBounds)) {
                    tablayout2.setVisibility(View.GONE);
                    topBg.setBackgroundColor(getColor(R.color.color00white));
                    goodstitle.setVisibility(View.GONE);
                    back.setImageResource(R.mipmap.icon_goodback);
                    share.setVisibility(View.VISIBLE);
                } else {
                    // Past 1000 px of scroll with the in-page tabs gone, the top bar turns white
                    // and shows the title and sticky tabs in place of the share icon.
                    if (scrollY > 1000) {
                        share.setVisibility(View.GONE);
                        back.setImageResource(R.mipmap.icon_goodsback);
                        goodstitle.setVisibility(View.VISIBLE);
                        tablayout2.setVisibility(View.VISIBLE);
                        topBg.setBackgroundColor(getColor(R.color.white));
                    } else {
                        share.setVisibility(View.VISIBLE);
                        back.setImageResource(R.mipmap.icon_goodback);
                        goodstitle.setVisibility(View.GONE);
                        tablayout2.setVisibility(View.GONE);
                    }
                }
            }
        });
        //输入框监听
        buyinput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Checks the quantity when the field loses focus; for example with stock 5, typing
                // 8 resets the text to 5 and disables plus, while minus stays enabled because 8 is
                // above 1.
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
                        // An empty field becomes 1, and the plus and minus buttons keep their
                        // current state.
                        buyinput.setText("1");
                    }
                }
            }
        });
        buyinput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Moving focus to inputLine makes the field lose focus, which runs the quantity
                // check in the focus listener above.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // 收起键盘
                    hideIME(buyinput);
                    inputLine.setFocusableInTouchMode(true);
                    inputLine.setFocusable(true);
                    inputLine.requestFocus();
                }
                // Returning false lets the keyboard's default handling of the action run as well.
                return false;
            }
        });
    }

    @Override
    public void initData(JumpParameter jumpParameter) {
        goodsID = jumpParameter.getInt("id");
        // setFlags replaces the paint's flags, leaving strike-through on both old-price labels.
        buypoldrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        goodsoldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Each fragment gets the goods id through its constructor; all three are created before
        // the pager adapter is built.
        fragment1 = new GoodsDetail1Fragment(goodsID);
        fragment2 = new GoodsDetail2Fragment(goodsID);
        fragment3 = new GoodsDetail3Fragment(goodsID);
        mFragments.add(fragment1);
        mFragments.add(fragment2);
        mFragments.add(fragment3);
        //轮播图
        adapter = new GoodsBannerAdapter(null, me);
        // The banner starts with no pictures; setData fills it through updateData.
        bigimg.setAdapter(adapter, false)
                .addBannerLifecycleObserver(me)
                .setIndicator(new CircleIndicator(me));

        // Both tab bars take the same entity list, so they show the same labels and the comment
        // count update can change them together.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }
        tablayout.setTabData(mTabEntities);
        tablayout2.setTabData(mTabEntities);
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mTitles, mFragments));
        // Either tab bar moves the pager and resets its height to fit the chosen page.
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
                // A swipe keeps both tab bars on the same tab and resizes the pager to the new
                // page.
                tablayout.setCurrentTab(position);
                tablayout2.setCurrentTab(position);
                viewPager.resetHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setCurrentItem(0);
        // With three pages, a limit of 3 keeps every fragment alive, so switching tabs does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(3);
        //底部弹窗
        behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // The cover view shows while the sheet is expanded or being dragged and hides when
                // it collapses; other states leave it as it was.
                switch (newState) {
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        view.setVisibility(View.GONE);
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        view.setVisibility(View.VISIBLE);
                        break;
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
        // These two run once per screen; getData runs in onResume so stock, favourite and cart
        // count refresh when the user comes back.
        getDefultSetting();
        getCommentData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    /**
     * 获取商品详情
     */
    private void getData() {
        OkGo.<JddResponse<GoodsDetailEntity>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.GOODSDETAIL)
                .params("id", goodsID)
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<GoodsDetailEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<GoodsDetailEntity>> response) {
                        // A false status shows the server message and closes the screen, so the
                        // page never shows without details.
                        if (response.body().status) {
                            setData(response.body().data);
                        } else {
                            toast(response.body().msg);
                            finish();
                        }
                    }
                });
    }

    private void setData(GoodsDetailEntity data) {
        // The intro is sent over EventBus to whichever subscriber is registered at that moment.
        EventBus.getDefault().post(new MessageEvent(data.getIntro()));
        goodsname.setText(data.getName());
        goodstitle.setText(data.getName());
        goodprice.setText("¥" + data.getPrice());
        // A market price of 0 leaves the struck-through price on the page blank;
        // Double.parseDouble throws if the string is not a number.
        if (Double.parseDouble(data.getMktprice()) != 0) {
            goodsoldprice.setText("¥" + data.getMktprice());
        } else {
            goodsoldprice.setText("");
        }
        goodscontent.setText(data.getBrief());
        goodsstock.setText("库存：" + data.getStock());
        adapter.updateData(data.getAlbum());
        stock = data.getStock();
        isfav = data.getIsfav();
        // The levelUp badge is shown only when count_goods_up is exactly 1.
        if (data.getCount_goods_up() == 1) {
            levelUp.setVisibility(View.VISIBLE);
        } else {
            levelUp.setVisibility(View.GONE);
        }
        Glide.with(me).load(data.getImage_url()).into(buyimg);
        buyprice.setText("¥" + data.getPrice());
        buypoldrice.setText("¥" + data.getMktprice());
        buystock.setText("库存：" + data.getStock());
        if ("true".equals(isfav)) {
            imgCollect.setImageResource(R.mipmap.icon_goodcollect1);
        } else {
            imgCollect.setImageResource(R.mipmap.icon_goodcollect);
        }
        // Each reload resets the chosen product to the detail's default product, replacing any
        // spec chosen before.
        product_id = data.getProduct().getId();
        // With no new_spec the spec row is hidden and product_id stays the default product.
        if (isNull(data.getNew_spec())) {
            lineSpec.setVisibility(View.GONE);
        } else {
            lineSpec.setVisibility(View.VISIBLE);
            // Spec options come from the default product's value map, sorted by key, and form one
            // group titled 规格.
            List<SpecEntity.DataBean> specs = sortByKey(data.getProduct().getDefault_spes_desc().getValues());
            List<BigClassification> bigList = new ArrayList<>();
            BigClassification bigClassification = new BigClassification();
            bigClassification.setTitle("规格");
            List<BigClassification.SmallClassification> smallList = new ArrayList<>();
            for (SpecEntity.DataBean dataBean : specs) {
                // The default option fills the spec row label and starts checked in the picker.
                if (dataBean.isIs_default()) {
                    tvSpecContent.setText(dataBean.getName());
                }
                BigClassification.SmallClassification small = new BigClassification.SmallClassification();
                small.setName(dataBean.getName());
                small.setProductid(dataBean.getProduct_id());
                small.setCheck(dataBean.isIs_default());
                smallList.add(small);
            }
            bigClassification.setList(smallList);
            bigList.add(bigClassification);
            // The picker reports names only, so the product is found by name; if two options share
            // a name the last match wins.
            shopSelect.setOnSelectedListener(new OnSelectedListener() {
                @Override
                public void onSelected(String bigName, String smallName) {
                    for (BigClassification.SmallClassification ss : smallList) {
                        if (ss.getName().equals(smallName)) {
                            product_id = ss.getProductid();
                        }
                    }
                    tvSpecContent.setText(smallName);
                    // Loads the chosen product's price, stock and picture and resets the quantity
                    // to 1.
                    getGuigeData();
                }
            });
            shopSelect.setData(bigList);
        }
        // Cart count and footprint need a token, so both run only when getLoginIndex returns true.
        if (getLoginIndex()) {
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
        OkGo.<JddResponse<GoodsDetailEntity.ProductBean>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.GOODSSPECDETAIL)
                .params("token", getToken())
                .params("id", product_id)
                .execute(new JsonCallback<JddResponse<GoodsDetailEntity.ProductBean>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<GoodsDetailEntity.ProductBean>> response) {
                        setguigeData(response.body().data);
                    }
                });
    }

    /**
     * 设置规格数据
     */
    private void setguigeData(GoodsDetailEntity.ProductBean productBean) {
        // Same price and stock fields as setData, taken from one product, so a spec change shows
        // that product's values.
        goodprice.setText("¥" + productBean.getPrice());
        if (Double.parseDouble(productBean.getMktprice()) != 0) {
            goodsoldprice.setText("¥" + productBean.getMktprice());
        } else {
            goodsoldprice.setText("");
        }
        Glide.with(me).load(productBean.getImage_path()).into(buyimg);
        buyprice.setText("¥" + productBean.getPrice());
        buypoldrice.setText("¥" + productBean.getMktprice());
        buystock.setText("库存：" + productBean.getStock());
        goodsstock.setText("库存：" + productBean.getStock());
        stock = productBean.getStock();
        // Quantity goes back to 1 because the old amount may exceed the new product's stock.
        buyinput.setText("1");
    }

    /*给name按照key排序*/
    private List<SpecEntity.DataBean> sortByKey(Map<String, GoodsDetailEntity.ProductBean.DefaultSpesDescBean.DataBeanss> map) {
        // String keys sort in natural string order, so keys "10" and "2" come out as "10" then
        // "2".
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

    /**
     * 获得评论数量
     */
    private void getCommentData() {
        OkGo.<JddResponse<GoodsCommentEntity>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.GOODSCOMMENT)
                .params("page", 1)
                .params("goods_id", goodsID)
                .params("limit", 10)
                .execute(new JsonCallback<JddResponse<GoodsCommentEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<GoodsCommentEntity>> response) {
                        // The comment count is added to the third title, for example a count of 7
                        // gives 买家评论(7), and both tab bars are reset with the changed entities.
                        mTitles[2] = "买家评论(" + response.body().data.getCount() + ")";
                        mTabEntities.set(2, new TabEntity(mTitles[2]));
                        tablayout.setTabData(mTabEntities);
                        tablayout2.setTabData(mTabEntities);
                    }
                });
    }

    private void share() {
        // The reply's data is the poster image address; it is stored and then the share dialog
        // opens.
        OkGo.<JddResponse<String>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.SHARE)
                .params("token", getToken())
                .params("client", 1)
                .params("page", 2)
                .params("params[goods_id]", goodsID)
                .params("type", 3)
                .params("url", "https://web.example/wap/pages/share/jump")
                .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        shareImg = response.body().data;
                        sharedialog.show();
                    }
                });
    }

    @OnClick({R.id.kefu, R.id.collcet, R.id.cert, R.id.addcert, R.id.buy, R.id.buyclose, R.id.buyreduce, R.id.buyadd, R.id.buybtn, R.id.back, R.id.share, R.id.view, R.id.dian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.collcet:
                if (getLogin()) {
                    collect();
                }
                break;
            case R.id.cert:
                if (getLogin()) {
                    jump(CartActivity.class);
                }
                break;
            case R.id.addcert:
                // Add-to-cart and buy-now open the same sheet; isNow tells certAdd which one the
                // user meant.
                isNow = false;
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            case R.id.buy:
                isNow = true;
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            case R.id.buyclose:
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case R.id.buyreduce:
                setSum(false);
                break;
            case R.id.buyadd:
                setSum(true);
                break;
            // Needs login; the sheet collapses right after the request starts, without waiting for
            // the reply.
            case R.id.buybtn:
                if (getLogin()) {
                    certAdd();
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                break;
            case R.id.share:
                if (getLogin()) {
                    share();
                }
                break;
            case R.id.view:
                // Tapping the cover view closes the sheet and hides the cover at once.
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                view.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 规格栏：打开规格选择弹窗
     */
    @OnClick(R.id.lineSpec)
    public void onViewClicked() {
        // Opens the sheet without touching isNow, so it keeps the last mode, which starts as
        // add-to-cart.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private void setSum(boolean isadd) {
        // Empty text counts as 1; with stock 3 and text 3, plus leaves it at 3 and disables plus,
        // and minus on 1 stays at 1.
        int sum = isNull(buyinput.getText().toString()) ? 1 : Integer.parseInt(buyinput.getText().toString());
        if (isadd) {
            sum = sum < stock ? sum + 1 : stock;
        } else {
            sum = sum > 1 ? sum - 1 : 1;
        }
        // Button states follow the new value, so plus is disabled at or above stock and minus at
        // or below 1.
        if (sum >= stock) {
            buyadd.setClickable(false);
            buyadd.setImageResource(R.mipmap.icon_add);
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

    private void collect() {
        OkGo.<JddResponse>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.GOODSCOLLECT)
                .params("goods_id", goodsID)
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse> response) {
                        if (response.body().status) {
                            // The new icon depends on the exact server message: that text means
                            // the item was removed from favourites, and any other success means it
                            // was added.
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
     * 获取购物车商品数量
     */
    private void getCertNums() {
        OkGo.<JddResponse<Integer>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.GOODSCERTNUMS)
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<Integer>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<Integer>> response) {
                        // The badge shows only for a count above 0 and hides for 0.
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
        OkGo.<String>get(HttpUrls.BASEURL + HttpUrls.SETTING)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The setting text is read with Gson, and the first entry of
                        // goods_show_word goes into tishi1.
                        SettingEntity settingEntity = new Gson().fromJson(response.body(), SettingEntity.class);
                        tishi1.setText(settingEntity.getGoods_show_word().get(0));
                    }
                });
    }

    /**
     * 加入购物车 / 立即购买
     */
    private void certAdd() {
        // The quantity is sent as the field's text; the bounds come from setSum and the focus
        // check, not from this method.
        String nums = buyinput.getText().toString();
        PostRequest<JddResponse<String>> request = OkGo.<JddResponse<String>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.GOODSCERTADD)
                .params("order_type", 1)
                .params("product_id", product_id)
                .params("token", getToken())
                .params("nums", nums);
        // is_now is sent only for buy-now; without it the request adds the item to the cart.
        if (isNow) {
            request.params("is_now", 1);
        }
        request.execute(new JsonCallback<JddResponse<String>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<String>> response) {
                if (response.body().status) {
                    // Buy-now closes this screen and opens order creation with the reply's data as
                    // "ids" and order_type 1; add-to-cart shows the message and refreshes the cart
                    // badge.
                    if (isNow) {
                        finish();
                        jump(CreatOrderActivity.class, new JumpParameter().put("ids", response.body().data)
                                .put("order_type", 1).put("isputong", true));
                    } else {
                        toast(response.body().msg);
                        getCertNums();
                    }
                } else {
                    // On failure only the server message is shown; the quantity and sheet stay as
                    // they were.
                    toast(response.body().msg);
                }
            }
        });
    }
}
