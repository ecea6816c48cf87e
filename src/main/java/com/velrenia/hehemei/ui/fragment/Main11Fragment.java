/*
 * Builds and drives the scrolling home screen: a slide banner, a four-column shortcut grid, a
 * scrolling notice line, a scrolling group-purchase news line, a horizontal group-goods strip, a
 * horizontal category bar and a paged two-column goods grid. refreshData fetches the page payload
 * into entity, and setData binds every section from it, then starts the goods grid by calling
 * getGoodsData for the first category. getGoodsData appends each page to listBeans and advances
 * page, while the category bar and pull-to-refresh reset page and listBeans before fetching again.
 * The color of the current banner slide is sampled with Palette and drawn into topImg. Some
 * actions go back to the host through the setCenter callback.
 */
package com.velrenia.hehemei.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.superluo.textbannerlibrary.ITextBannerItemClickListener;
import com.superluo.textbannerlibrary.TextBannerView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.util.BannerUtils;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.IndexGoodTypeEntity;
import com.velrenia.hehemei.entity.IndexNewEntity;
import com.velrenia.hehemei.entity.ScreenEntity;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BFragment;
import com.velrenia.hehemei.ui.activity.BusinessSchoolActivity;
import com.velrenia.hehemei.ui.activity.GoodsDetailActivity;
import com.velrenia.hehemei.ui.activity.GoodsGroupDetailActivity;
import com.velrenia.hehemei.ui.activity.GoodsKindsActivity;
import com.velrenia.hehemei.ui.activity.InvitationActivity;
import com.velrenia.hehemei.ui.activity.MessageActivity;
import com.velrenia.hehemei.ui.activity.MsgListActivity;
import com.velrenia.hehemei.ui.activity.SearchActivity;
import com.velrenia.hehemei.ui.activity.SourceActivity;
import com.velrenia.hehemei.ui.activity.WebviewActivity;
import com.velrenia.hehemei.ui.adapter.IndexMillonAdapter;
import com.velrenia.hehemei.ui.adapter.IndexTextAdapter;
import com.velrenia.hehemei.ui.adapter.IndexTopAdapter;
import com.velrenia.hehemei.ui.adapter.IndexTypeAdapter;
import com.velrenia.hehemei.ui.adapter.MainBannerAdapter;
import com.velrenia.hehemei.ui.dialog.Indexdialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
@Layout(R.layout.fragment_main1)
public class Main11Fragment extends BFragment {

    @BindView(R.id.banner)
    Banner banner;//轮播图

    @BindView(R.id.topimg2)
    ImageView topimg2;//顶部图片

    @BindView(R.id.recycleButton)
    RecyclerView recycleButton;//按钮的recycleview

    @BindView(R.id.recycleGroup)
    RecyclerView recycleGroup;//拼团的recycleview

    @BindView(R.id.recycleType)
    RecyclerView recycleType;//商品分类的recycleview

    @BindView(R.id.recycleGoods)
    RecyclerView recycleGoods;//商品列表的recycleview

    /**
     * Latest page payload from refreshData; it is replaced on each successful refresh, and the
     * listeners built in setData read the same object they were bound with.
     */
    IndexNewEntity entity = new IndexNewEntity();

    @BindView(R.id.millionmore)
    LinearLayout millionmore;//更多的按钮

    @BindView(R.id.tv_banner)
    TextBannerView tvBanner;

    @BindView(R.id.tv_bannerMsg)
    TextBannerView tvBannerMsg;

    @BindView(R.id.top_img)
    ImageView topImg;

    @BindView(R.id.msg)
    ImageView msg;

    @BindView(R.id.kuaibao)
    LinearLayout kuaibao;

    @BindView(R.id.tophead)
    RelativeLayout tophead;

    private IndexTypeAdapter adapter;
    /**
     * Goods from every page loaded so far for the current category; the goods adapter shows this
     * list, so click positions index straight into it.
     */
    private List<IndexGoodTypeEntity.ListBean> listBeans = new ArrayList<>();
    /**
     * Next page number to request; it starts at 1, and getGoodsData raises it only after a
     * response with a true status.
     */
    private int page = 1;
    /**
     * Category used by load-more so later pages stay in the same filter; 0 means no category,
     * which switches the request to the is_jing filter.
     */
    private int catId = 0;

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private MainBannerAdapter bannerAdapter;//轮播图
    private IndexMillonAdapter millionadapter;//拼团
    private IndexTopAdapter topadapter;//每个功能跳转的按钮
    public IndexTextAdapter indexTextAdapter;
    private Indexdialog indexdialog;

    @BindView(R.id.scorllview)
    NestedScrollView scrollView;
    /**
     * Sets up the goods grid and refresh listeners only; the other sections are built later in
     * setData once the payload has arrived.
     */
    @Override
    public void initView() {
        indexdialog = new Indexdialog(me);
        GridLayoutManager layoutManager = new GridLayoutManager(me, 2, LinearLayoutManager.VERTICAL, false);
        recycleGoods.setLayoutManager(layoutManager);
        adapter = new IndexTypeAdapter(R.layout.item_indexrecommend, null,0);
        recycleGoods.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Valid because the adapter is fed listBeans itself through setNewData, so both
                // share the same order and size.
                jump(GoodsDetailActivity.class, new JumpParameter().put("id", listBeans.get(position).getId()));
            }
        });
        //下拉刷新
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more reuses the stored catId and the already advanced page, so each pull
                // fetches the next page of the same filter.
                getGoodsData(catId);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page and list are reset and the grid is emptied before the reload, so the
                // setData call in refreshData starts paging again from page 1 with the first
                // category.
                page = 1;
                listBeans.clear();
                adapter.notifyDataSetChanged();
                refreshData();
            }
        });

    }

    @Override
    public void initData() {
        getGroupNews();
    }

    /**
     * Posts the goods.getlist request for one page of ten items sorted by sort asc, filtering with
     * a JSON where string built from a ScreenEntity.
     */
    private void getGoodsData(int catId) {
        this.catId = catId;
        ScreenEntity screen = new ScreenEntity();
        // Example: catId 5 gives cat_id "5" plus hot "1"; catId 0 gives is_jing "1" plus hot "1"
        // instead of a category filter.
        if (catId != 0) {
            screen.setCat_id(catId + "");
        } else {
            screen.setIs_jing("1");
        }
        screen.setHot("1");

        String where = JSON.toJSONString(screen);
        Log.e("111", "getGoodsData: " + where);
        OkGo.<JddResponse<IndexGoodTypeEntity>>post(HttpUrls.BASEURL)
                .params("method", "goods.getlist")
                .params("page", page)
                .params("limit", "10")
                .params("order", "sort asc")
                .params("where", where)
                .execute(new JsonCallback<JddResponse<IndexGoodTypeEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<IndexGoodTypeEntity>> response) {
                        // Load-more is finished before the status check, so the footer stops
                        // spinning even when the server reports failure.
                        refresh.finishLoadMore();
                        if (response.body().status) {
                            // The page advances only on a true status, so a failed page is asked
                            // for again on the next load-more.
                            page++;
                            if (response.body().data.getList() != null) {
                                listBeans.addAll(response.body().data.getList());
                                // Passing the same accumulated list each time makes the adapter
                                // show pages 1..n in order, since addAll has already appended the
                                // new page.
                                adapter.setNewData(listBeans);
                            }

                        }
                    }
                });

    }

    @Override
    public void setEvent() {
        refreshData();
    }

    //    请求轮播图等顶部
    private void refreshData() {
        // Fetches the mobile_home page data with the user token, and then rebuilds all top
        // sections through setData.
        OkGo.<JddResponse<IndexNewEntity>>post(HttpUrls.BASEURL)
                .params("method", "pages.get_pages_data")
                .params("code", "mobile_home")
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<IndexNewEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<IndexNewEntity>> response) {
                        if (response.body().status) {
                            entity = response.body().data;
                            if (entity.getGoods_cate() != null) {
                                // Marks the first category as selected before binding, so the
                                // category bar highlights the first entry, which is the one
                                // setData loads goods for.
                                entity.getGoods_cate().get(0).setSelect(true);
                            }
                            setData(entity);
                            //弹窗  是不是要弹窗
                            if (response.body().data.getShow_notice() == 1&&isFirst) {
                                setMsg(entity.getNotice().get(0).getTitle(), entity.getNotice().get(0).getId());
                            }

                        }
                        // Called whatever the status, so the refresh header always closes.
                        refresh.finishRefresh();

                    }
                });
    }

    //获取拼团快报
    private void getGroupNews() {
        OkGo.<JddResponse<IndexNewEntity>>post(HttpUrls.BASEURL)
                .params("method", "pages.group_news")
                .params("page", 1)
                .params("limit", "10")
                .execute(new JsonCallback<JddResponse<IndexNewEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<IndexNewEntity>> response) {

                    }
                });
    }


    /**
     * True until the first notice dialog is shown.
     */
    private boolean isFirst = true;
    /**
     * Rebinds every top section from the given payload; adapters and listeners are created again
     * on each call, and it ends by loading the first goods page.
     */
    private void setData(IndexNewEntity entity) {
        //轮播图
        bannerAdapter = new MainBannerAdapter(entity.getImgSlide().getList(), me);
        banner.setAdapter(bannerAdapter).setIndicator(new CircleIndicator(me));
        banner.setIndicator(new RectangleIndicator(me));
        banner.setIndicatorSelectedWidth(BannerUtils.dp2px(12));
        banner.setIndicatorSpace(BannerUtils.dp2px(4));
        banner.setIndicatorSelectedColor(me.getColor(R.color.white));
        banner.setIndicatorRadius(5);

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // When getLoginIndex returns false the click does nothing.
                if (!getLoginIndex())
                    return;
                if ("邀请好友".equals(entity.getImgSlide().getList().get(position).getLinkValue())) {
                    jump(InvitationActivity.class);
                } else {
                    // A link value starting with "http" (so "https" too) opens it in
                    // WebviewActivity; any other value that is not the invitation literal is
                    // ignored.
                    if (entity.getImgSlide().getList().get(position).getLinkValue().startsWith("http")) {
                        jump(WebviewActivity.class, new JumpParameter().put("url", entity.getImgSlide().getList().get(position).getLinkValue()));
                    }

                }

            }
        });

        //消息图片
        if (entity.getMsg_status() == 1) {
            // Msg_status 1 picks the alternate message icon; any other value uses the default
            // icon.
            msg.setImageResource(R.mipmap.icon_mainmsg1);
        } else {
            msg.setImageResource(R.mipmap.icon_mainmsg);
        }

        //颜色
        pickColor(entity.getImgSlide().getList().get(0).getImage());

        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Color sampling runs only while the fragment is resumed, so auto-scrolling slides
                // start no image loads while it is paused.
                if (isShow) {
                    pickColor(entity.getImgSlide().getList().get(position).getImage());
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // Four shortcut buttons per row.
        GridLayoutManager manager = new GridLayoutManager(me, 4, GridLayoutManager.VERTICAL, false);
        recycleButton.setLayoutManager(manager);
        topadapter = new IndexTopAdapter(R.layout.item_indextop, entity.getNavBar().getList());
        recycleButton.setAdapter(topadapter);
        topadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String linkValue = entity.getNavBar().getList().get(position).getLinkValue();
                // Each branch uses a code the server sends as the link value; codes 3 and 6 need
                // getLogin to return true, code 5 goes to the host as jump(3), and any other value
                // does nothing.
                switch (linkValue) {
                    case "1":
                        jump(GoodsKindsActivity.class);
                        break;
                    case "3":
                        if (getLogin()) {
                            jump(BusinessSchoolActivity.class);
                        }
                        break;
                    case "5":
                        if (setCenter!=null){
                            setCenter.jump(3);
                        }
                        break;
                    case "6":
                        if (getLogin()) {
                            jump(SourceActivity.class);
                        }
                        break;

                }
            }
        });

        //设置滚动公告;
        List<String> dataList = new ArrayList<>();
        // With no notices, the text banner gets an empty list.
        if (entity.getNotice() != null) {
            for (int i = 0; i < entity.getNotice().size(); i++) {
                // Titles longer than 22 characters are cut down: a 30-character title becomes its
                // first 22 characters plus "...", 25 in all.
                if (entity.getNotice().get(i).getTitle().length() > 22) {
                    dataList.add(entity.getNotice().get(i).getTitle().substring(0, 22) + "...");
                } else {
                    dataList.add(entity.getNotice().get(i).getTitle());
                }

            }
        }

        getResources().getDrawable(R.mipmap.icon_msg);
        tvBanner.setDatas(dataList);
        tvBanner.setItemOnClickListener(new ITextBannerItemClickListener() {
            @Override
            public void onItemClick(String data, int position) {
                // The position indexes getNotice directly, which works because dataList was built
                // from it one entry per notice in the same order.
                jump(MessageActivity.class, new JumpParameter().put("type", 1).put("id", entity.getNotice().get(position).getId()));
            }
        });

        //设置滚动快报

        if (entity.getGroup_news().getList().size() != 0) {
            List<String> dataList1 = new ArrayList<>();
            for (int i = 0; i < entity.getGroup_news().getList().size(); i++) {

                // Each entry is an HTML fragment with the username and the amount wrapped in red
                // font tags, so the text banner shows them as marked-up text.
                dataList1.add("<p>恭喜<font color='#F50700'>" + entity.getGroup_news().getList().get(i).getUsername() + "</font>获得<font color='#F50700'>" + entity.getGroup_news().getList().get(i).getNum() + "</font>佣金奖励</p>");

            }
            tvBannerMsg.setDatas(dataList1);
            tvBannerMsg.setItemOnClickListener(new ITextBannerItemClickListener() {
                @Override
                public void onItemClick(String data, int position) {
                    if (setCenter != null) {
                        setCenter.jump(2);
                    }

                }
            });
        } else {
            // With no news, one placeholder line is shown, and it keeps the same host jump(2)
            // click.
            List<String> dataList1 = new ArrayList<>();
            dataList1.add("<p> 暂无快报</p>");
            tvBannerMsg.setDatas(dataList1);
            tvBannerMsg.setItemOnClickListener(new ITextBannerItemClickListener() {
                @Override
                public void onItemClick(String data, int position) {
                    if (setCenter != null) {
                        setCenter.jump(2);
                    }


                }
            });

        }
        //拼团商品
        LinearLayoutManager manager2 = new LinearLayoutManager(me, LinearLayoutManager.HORIZONTAL, false);
        recycleGroup.setLayoutManager(manager2);
        // A horizontal strip of group goods; setEmptyView supplies the view shown when the list is
        // empty.
        millionadapter = new IndexMillonAdapter(R.layout.item_newindexgroup, entity.getGroup_goods());
        recycleGroup.setAdapter(millionadapter);
        millionadapter.setEmptyView(getEmptyGroup());
        millionadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the group detail screen using the item's goods_id rather than its own id.
                jump(GoodsGroupDetailActivity.class, new JumpParameter().put("id", entity.getGroup_goods().get(position).getGoods_id()));
            }
        });


        //商品分类
        LinearLayoutManager manager3 = new LinearLayoutManager(me, LinearLayoutManager.HORIZONTAL, false);
        recycleType.setLayoutManager(manager3);
        indexTextAdapter = new IndexTextAdapter(R.layout.item_indextext, entity.getGoods_cate());
        recycleType.setAdapter(indexTextAdapter);
        indexTextAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Keeps a single selected category: every flag is cleared before the tapped one is
                // set, and then the bar is redrawn.
                for (int i = 0; i < entity.getGoods_cate().size(); i++) {
                    entity.getGoods_cate().get(i).setSelect(false);
                }
                entity.getGoods_cate().get(position).setSelect(true);
                indexTextAdapter.notifyDataSetChanged();
                // The old goods are cleared and the grid is notified before the request, so the
                // previous category disappears at once and paging restarts at page 1.
                listBeans.clear();
                page = 1;
                Main11Fragment.this.adapter.notifyDataSetChanged();
                getGoodsData(entity.getGoods_cate().get(position).getId());
            }
        });
        // With no category list it falls back to catId 0, the unfiltered is_jing query.
        getGoodsData(entity.getGoods_cate() != null ? entity.getGoods_cate().get(0).getId() : 0);
    }
    /**
     * Tracks whether the fragment is between onResume and onPause; banner page changes read it.
     */
    public boolean isShow =true;
    @Override
    public void onPause() {
        super.onPause();
        isShow =false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isShow =true;
    }

    /**
     * Shows the centered notice dialog with the given title; the first button only closes it, and
     * the second opens that notice by id.
     */
    private void setMsg(String title, int id) {
        // Cleared before the dialog is shown, so any later refreshData response skips the popup.
        isFirst = false;
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.dialog_notice) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView tv = v.findViewById(R.id.content);
                tv.setText(title);
                v.findViewById(R.id.btn1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                v.findViewById(R.id.btn2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // type 1 with the notice id is the same pair the scrolling notice line
                        // sends to MessageActivity.
                        jump(MessageActivity.class, new JumpParameter().put("type", 1).put("id", id));
                        dialog.dismiss();
                    }
                });
            }
        })
                .setAlign(CustomDialog.ALIGN.CENTER)
                .setMaskColor(getResources().getColor(R.color.black30));
    }

    //提取图片颜色Glide
    private void pickColor(String imgUrl) {
        // Glide decodes the slide image at 300x300 and Palette then extracts swatches
        // asynchronously; the result reaches createLinearGradientBitmap through the listener.
        Glide.with(this).asBitmap().load(imgUrl).into(new SimpleTarget<Bitmap>(300, 300) {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                Palette.from(resource).generate(new Palette.PaletteAsyncListener() {
                    @Override
                    public void onGenerated(Palette palette) {
                        //优先使用DarkVibrant
                        if (palette == null) {
                            return;
                        }

                        // 0 is passed as the default, so 0 means the swatch is absent; DarkVibrant
                        // is tried first, then DarkMuted, and the light muted/vibrant pair is used
                        // as the last fallback.
                        if (palette.getDarkVibrantColor(0) != 0) {
                            createLinearGradientBitmap(palette.getDarkVibrantColor(0), palette.getVibrantColor(0));
                        } else if (palette.getDarkMutedColor(0) != 0) {
                            createLinearGradientBitmap(palette.getDarkMutedColor(0), palette.getMutedColor(0));
                        } else {
                            createLinearGradientBitmap(palette.getLightMutedColor(0), palette.getLightVibrantColor(0));
                        }

                    }
                });
            }
        });
    }

    /**
     * Paints a new bitmap the size of topImg and sets it as the header background image.
     */
    private void createLinearGradientBitmap(int color1, int color2) {
        int[] colors = new int[]{color1, color2};
        // Uses topImg's current measured size, so it must already be laid out; Bitmap.createBitmap
        // throws IllegalArgumentException for a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(topImg.getWidth(), topImg.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas();
        Paint paint = new Paint();
        canvas.setBitmap(bitmap);
        // Clears the new bitmap to fully transparent before the shapes are drawn.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        //前四个参数为渐变开始和结束的坐标
        paint.setShader(new LinearGradient(
                0, 0,
                0, bitmap.getHeight(),
                colors[1], colors[1],
                Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        final RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        //圆角
        canvas.drawRoundRect(rect, 20, 20, paint);
        //四角
        canvas.drawRect(rect, paint);
        // Each call replaces the previous header bitmap with a newly allocated one.
        topImg.setImageBitmap(bitmap);
    }



    /**
     * ButterKnife routes the three clicks here; any other id falls through with no action.
     */
    @OnClick({R.id.topsearch, R.id.millionmore1, R.id.msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topsearch:
                // The search screen is opened with type 10.
                jump(SearchActivity.class, new JumpParameter().put("type", 10));
                break;
            case R.id.millionmore1:
                if (setCenter != null) {
                    // Same host jump(2) used by the news line, so several entry points lead to one
                    // host section.
                    setCenter.jump(2);
                }
                break;
            case R.id.msg:
                // The message list opens only when getLogin returns true.
                if (getLogin()) {
                    jump(MsgListActivity.class);
                }

                break;
        }
    }

    /**
     * Host callback; it stays null until setListener is called, and every use checks it first.
     */
    setCenter setCenter;

    public void setListener(Main11Fragment.setCenter setCenter) {
        this.setCenter = setCenter;
    }

    /**
     * Lets the host react to the integer codes sent from this screen: 2 from the news line and the
     * more button, and 3 from shortcut code 5.
     */
    public interface setCenter {
        void jump(int type);
    }


}
