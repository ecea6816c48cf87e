/*
 * Shows one goods item and lets the user exchange it for points. initData builds the three detail
 * pages, the banner, two tab bars kept in step, and the bottom-sheet purchase panel. setEvent
 * loads the hint text and comment count once, while onResume reloads the item every time the
 * screen comes back. setData fills the header and the sheet and builds the spec picker. It also
 * stores product_id and stock, which the quantity stepper and the order request later read.
 * Picking a spec replaces both values through a second request, and the scroll position decides
 * whether the pinned tab bar and title show.
 */
package com.velrenia.hehemei.ui.activity;

import android.graphics.Rect;
import android.view.View;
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
 * Detail of a points goods item ("id", from the 福利商城 list): its points price (佣金), end time,
 * spec picker and detail pages; 立即兑换 makes a points order (order_type 8).
 */
@DarkStatusBarTheme(true)
@Layout(R.layout.activity_goods_integraldetail)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class GoodsIntegralDetailActivity extends BActivity {

    @BindView(R.id.bigimg)
    Banner bigimg;
    @BindView(R.id.goodprice)
    TextView goodprice;
    @BindView(R.id.goodsstock)
    TextView goodsstock;
    @BindView(R.id.goodsname)
    TextView goodsname;
    @BindView(R.id.goodscontent)
    TextView goodscontent;
    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;
    /**
     * Custom pager whose resetHeight(position) is called after every page change, so the pages
     * under the scroll view take the height of the shown page.
     */
    @BindView(R.id.viewpage)
    SelfHeightViewPagerN viewPager;
    @BindView(R.id.kefu)
    LinearLayout kefu;
    @BindView(R.id.imgCollect)
    ImageView imgCollect;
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
    TextView buyinput;
    @BindView(R.id.buyadd)
    ImageView buyadd;
    @BindView(R.id.buybtn)
    TextView buybtn;
    /**
     * Purchase panel driven by behavior: the buy button and the spec row expand it, and the close
     * button, the overlay and a submitted order collapse it.
     */
    @BindView(R.id.bottom_sheet)
    LinearLayout bottomSheet;
    @BindView(R.id.relaBuy)
    RelativeLayout relaBuy;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.share)
    ImageView share;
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
     * Overlay shown while the sheet is expanded or being dragged; tapping it collapses the sheet.
     */
    @BindView(R.id.view)
    View view;
    @BindView(R.id.nest_scrollview)
    NestedScrollView nestScrollview;
    @BindView(R.id.goodstitle)
    TextView goodstitle;
    @BindView(R.id.etime)
    TextView etime;
    @BindView(R.id.topBg)
    RelativeLayout topBg;
    /**
     * Second copy of the tab bar, shown at the top only after the inline tablayout has scrolled
     * out of sight.
     */
    @BindView(R.id.tablayout2)
    CommonTabLayout tablayout2;
    @BindView(R.id.inputLine)
    LinearLayout inputLine;

    /**
     * Index 2 is rewritten with the comment count once it loads, so the order of titles must match
     * the order of fragments in mFragments.
     */
    private String[] mTitles = {"图文详情", "产品参数", "买家评论"};
    /**
     * Shared by both tab bars; each setTabData call rebuilds the tabs from this list.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private GoodsDetail1Fragment fragment1;
    private GoodsDetail2Fragment fragment2;
    private GoodsDetail3Fragment fragment3;
    private GoodsBannerAdapter adapter;
    private BottomSheetBehavior behavior;
    /**
     * Read from the "id" jump parameter and sent with the detail, comment, collect, footprint and
     * share requests.
     */
    private int goodsID;
    /**
     * Starts as the default product from the detail response and is replaced when a spec is
     * picked; the order request sends this value.
     */
    private int product_id;
    /**
     * Upper bound for the quantity in setSum, refreshed by both the detail load and the spec load.
     */
    private int stock;
    private String isfav;
    /**
     * Filled by share() just before sharedialog is shown, so both dialogs read the image from the
     * latest share request.
     */
    private String shareImg;
    private Sharedialog sharedialog;
    private ShareImageDialog shareImageDialog;

    @Override
    public void initView() {
        // Option 1 downloads the share image as share.jpg; any other option previews it in
        // shareImageDialog. That dialog is created a few lines below, which works because this
        // listener runs only on a later click.
        sharedialog = new Sharedialog(me);
        sharedialog.setListener(new Sharedialog.OnbtnClickListerer() {
            @Override
            public void getshare(int index) {
                if (index == 1) {
                    dowmLoadImg(shareImg, "share.jpg", 1);
                } else {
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
                // getLocalVisibleRect overwrites scrollBounds and returns true if any part of the
                // inline tab bar is on screen. The hit rect passed in only serves as a container.
                Rect scrollBounds = new Rect();
                nestScrollview.getHitRect(scrollBounds);
                if (tablayout.getLocalVisibleRect(scrollBounds)) {
                    tablayout2.setVisibility(View.GONE);
                    topBg.setBackgroundColor(getColor(R.color.color00white));
                    goodstitle.setVisibility(View.GONE);
                    back.setImageResource(R.mipmap.icon_goodback);
                    share.setVisibility(View.VISIBLE);
                } else {
                    // The tab bar is off screen but the page has not scrolled past 1000 px (for
                    // example after scrolling up above it at scrollY 800). In that case the pinned
                    // bar stays hidden, and the header background is left as it was.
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
    }

    @Override
    public void initData(JumpParameter jumpParameter) {
        goodsID = jumpParameter.getInt("id");
        // Each fragment gets the goods id; they are added in the same order as mTitles, so tab i
        // shows fragment i.
        fragment1 = new GoodsDetail1Fragment(goodsID);
        fragment2 = new GoodsDetail2Fragment(goodsID);
        fragment3 = new GoodsDetail3Fragment(goodsID);
        mFragments.add(fragment1);
        mFragments.add(fragment2);
        mFragments.add(fragment3);
        //轮播图
        adapter = new GoodsBannerAdapter(null, me);
        bigimg.setAdapter(adapter, false)
                .addBannerLifecycleObserver(me)
                .setIndicator(new CircleIndicator(me));

        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }
        tablayout.setTabData(mTabEntities);
        tablayout2.setTabData(mTabEntities);
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mTitles, mFragments));
        // Both tab bars only move the pager. onPageSelected below then sets the current tab on
        // both bars, so a tap on either one keeps the other in step.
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
                // Height is reset here too, so a swipe resizes the pager the same way a tab tap
                // does.
                viewPager.resetHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setCurrentItem(0);
        // A limit of 3 keeps all three pages alive, so switching tabs does not recreate a
        // fragment.
        viewPager.setOffscreenPageLimit(3);
        //底部弹窗
        behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Settling and other states leave the overlay as it is; only collapsed hides it,
                // and expanded or dragging shows it.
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
        // These two run once per creation, while the detail itself reloads in onResume.
        getDefultSetting();
        getCommentData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the item on every resume, including the first one. Stock, favourite state, spec
        // picker and footprint are therefore refreshed each time the user returns.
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
                        // A false status shows the server message and closes the screen, since
                        // there is no item to show.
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
        // Each load posts the intro text to any EventBus subscriber of MessageEvent.
        EventBus.getDefault().post(new MessageEvent(data.getIntro()));
        goodsname.setText(data.getName());
        goodstitle.setText(data.getName());
        // The price line shows getPoint(num) followed by the unit text, and the sheet repeats it
        // below.
        goodprice.setText(getPoint(data.getNum()) + "佣金");
        goodscontent.setText(data.getBrief());
        goodsstock.setText("库存：" + data.getStock());
        etime.setText(data.getE_time_str());
        adapter.updateData(data.getAlbum());
        stock = data.getStock();
        isfav = data.getIsfav();
        Glide.with(me).load(data.getImage_url()).into(buyimg);
        buyprice.setText(getPoint(data.getNum()) + "佣金");
        buystock.setText("库存：" + data.getStock());
        // The literal is on the left, so a null isfav shows the uncollected icon instead of
        // throwing.
        if ("true".equals(isfav)) {
            imgCollect.setImageResource(R.mipmap.icon_goodcollect1);
        } else {
            imgCollect.setImageResource(R.mipmap.icon_goodcollect);
        }
        // Resets to the default product on every reload, which also discards a spec picked before
        // the screen was left.
        product_id = data.getProduct().getId();
        // Without new_spec the spec row is hidden and the order uses the default product id.
        if (isNull(data.getNew_spec())) {
            lineSpec.setVisibility(View.GONE);
        } else {
            lineSpec.setVisibility(View.VISIBLE);
            // The picker list is built in sorted-key order; the entry flagged as default is both
            // pre-checked and shown in the spec row.
            List<SpecEntity.DataBean> specs = sortByKey(data.getProduct().getDefault_spes_desc().getValues());
            List<BigClassification> bigList = new ArrayList<>();
            BigClassification bigClassification = new BigClassification();
            bigClassification.setTitle("规格");
            List<BigClassification.SmallClassification> smallList = new ArrayList<>();
            for (SpecEntity.DataBean dataBean : specs) {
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
            // Maps the picked name back to its product id. If two specs share a name, the last one
            // in the list wins.
            shopSelect.setOnSelectedListener(new OnSelectedListener() {
                @Override
                public void onSelected(String bigName, String smallName) {
                    for (BigClassification.SmallClassification ss : smallList) {
                        if (ss.getName().equals(smallName)) {
                            product_id = ss.getProductid();
                        }
                    }
                    tvSpecContent.setText(smallName);
                    // Fetches stock and image for the newly chosen product; product_id is set
                    // above before this call reads it.
                    getGuigeData();
                }
            });
            shopSelect.setData(bigList);
        }
        // The footprint is recorded only when getLoginIndex() returns true.
        if (getLoginIndex()) {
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
                        // The body's data is used directly, without checking status.
                        setguigeData(response.body().data);
                    }
                });
    }

    /**
     * 设置规格数据
     */
    private void setguigeData(GoodsDetailEntity.ProductBean productBean) {
        Glide.with(me).load(productBean.getImage_path()).into(buyimg);
        buystock.setText("库存：" + productBean.getStock());
        goodsstock.setText("库存：" + productBean.getStock());
        stock = productBean.getStock();
        // Quantity goes back to 1, since the old count may exceed the new product's stock.
        buyinput.setText("1");
    }

    /*给name按照key排序*/
    private List<SpecEntity.DataBean> sortByKey(Map<String, GoodsDetailEntity.ProductBean.DefaultSpesDescBean.DataBeanss> map) {
        // Keys are sorted in natural String order, so "10" comes before "2". Each value is copied
        // into a SpecEntity.DataBean with its default flag, name and product id. An empty map
        // gives an empty list.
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
        // Only the count is used, so page 1 with limit 10 is enough.
        OkGo.<JddResponse<GoodsCommentEntity>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.GOODSCOMMENT)
                .params("page", 1)
                .params("goods_id", goodsID)
                .params("limit", 10)
                .execute(new JsonCallback<JddResponse<GoodsCommentEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<GoodsCommentEntity>> response) {
                        // For a count of 5 the third title becomes the comment title with "(5)"
                        // appended. Both bars are re-set from the shared list so they show the
                        // same text.
                        mTitles[2] = "买家评论(" + response.body().data.getCount() + ")";
                        mTabEntities.set(2, new TabEntity(mTitles[2]));
                        tablayout.setTabData(mTabEntities);
                        tablayout2.setTabData(mTabEntities);
                    }
                });
    }

    /**
     * Requests a share image for this goods id and opens the option dialog only after it arrives.
     */
    private void share() {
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

    /**
     * collect, buying and sharing each run only when getLogin() returns true.
     */
    @OnClick({R.id.kefu, R.id.buy, R.id.buyclose, R.id.buyreduce, R.id.buyadd, R.id.buybtn, R.id.back, R.id.share, R.id.view, R.id.collcet})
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
            case R.id.buy:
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
            case R.id.buybtn:
                if (getLogin()) {
                    // The sheet collapses right after the request is sent, without waiting for the
                    // response.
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
                // Here the parameter view is the overlay itself, so it is hidden directly as well
                // as through the sheet callback.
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
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Keeps the count in the range 1 to stock and enables or disables each stepper button with a
     * matching icon. Example: with stock 3 and a count of 3, adding keeps 3 and disables add. With
     * stock 0, adding from 1 gives 0 and disables both buttons.
     */
    private void setSum(boolean isadd) {
        // Expects the text to be a whole number; setSum and setguigeData are the only writers of
        // buyinput shown here.
        int sum = Integer.parseInt(buyinput.getText().toString());
        if (isadd) {
            sum = sum < stock ? sum + 1 : stock;
        } else {
            sum = sum > 1 ? sum - 1 : 1;
        }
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

    /**
     * Toggles the favourite on the server; the icon changes only when status is true.
     */
    private void collect() {
        OkGo.<JddResponse>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.GOODSCOLLECT)
                .params("goods_id", goodsID)
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse> response) {
                        if (response.body().status) {
                            // The exact cancel message picks the uncollected icon, and any other
                            // success message picks the collected icon, the same one isfav "true"
                            // shows.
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
        // Records a view of this goods item; the response is ignored.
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
     * 获取默认配置
     */
    private void getDefultSetting() {
        // Plain GET parsed with Gson rather than JsonCallback. The first entry of goods_show_word
        // becomes the hint text, so the list must have at least one entry.
        OkGo.<String>get(HttpUrls.BASEURL + HttpUrls.SETTING)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        SettingEntity settingEntity = new Gson().fromJson(response.body(), SettingEntity.class);
                        tishi1.setText(settingEntity.getGoods_show_word().get(0));
                    }
                });
    }

    /**
     * 立即兑换：积分订单（order_type 8）
     */
    private void certAdd() {
        // The count comes from the stepper text, which setSum keeps between 1 and stock.
        String nums = buyinput.getText().toString();
        OkGo.<JddResponse<String>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.GOODSCERTADD)
                .params("order_type", 8)
                .params("product_id", product_id)
                .params("is_now", 1)
                .params("token", getToken())
                .params("nums", nums)
                .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        if (response.body().status) {
                            // The screen closes before the jump, so going back from the order page
                            // skips this detail. The returned ids, the order type and point=true
                            // are passed on.
                            finish();
                            jump(CreatOrderActivity.class, new JumpParameter().put("ids", response.body().data)
                                    .put("order_type", 8).put("point", true));
                        } else {
                            toast(response.body().msg);
                        }
                    }
                });
    }
}
