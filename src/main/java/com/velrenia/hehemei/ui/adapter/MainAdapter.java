/*
 * Binds the home screen's list of HomeIndexBean rows, and each row takes one of six layouts chosen
 * by view type 0 to 5: image carousel, four-column button grid, scrolling text notices, single
 * image, horizontal group list and horizontal text list. convert builds each row's inner banner or
 * adapter from that row's entity. It routes taps back out through ChildListener with two numbers:
 * the outer row position and the index inside the row. setListener has to be called before any tap
 * arrives, because every callback calls listener directly.
 */
package com.velrenia.hehemei.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.superluo.textbannerlibrary.TextBannerView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.util.BannerUtils;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.HomeIndexBean;

import java.util.ArrayList;
import java.util.List;

public class MainAdapter extends BaseMultiItemQuickAdapter<HomeIndexBean, BaseViewHolder> {
    public void setListener(ChildListener listener) {
        this.listener = listener;
    }

    private ChildListener listener;
    /**
     * Maps each view type number to its layout; the multi-item base class reads each item's own
     * type to pick one of these layouts.
     */
    public MainAdapter(List<HomeIndexBean> data) {
        super(data);
        addItemType(0, R.layout.view_banner);
        addItemType(1, R.layout.view_button);
        addItemType(2, R.layout.view_notice);
        addItemType(3, R.layout.view_img);
        addItemType(4, R.layout.view_group);
        addItemType(5, R.layout.view_text);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeIndexBean item) {
        // Each case creates a new inner banner adapter or list adapter every time a row is bound,
        // including when a recycled holder is rebound, so inner views never keep the previous
        // row's data.
        switch (helper.getItemViewType()) {
            case 0:
                Banner banner = helper.getView(R.id.banner);
                bannerAdapter = new MainBannerAdapter(item.getEntity().getImgSlide().getList(), mContext);
                banner.setAdapter(bannerAdapter).setIndicator(new CircleIndicator(mContext));
                banner.setIndicator(new RectangleIndicator(mContext));
                // dp2px returns a float, so the cast truncates; the selected dot is 12dp wide, and
                // space and radius are set below.
                banner.setIndicatorSelectedWidth((int) BannerUtils.dp2px(12));
                //间距
                banner.setIndicatorSpace((int) BannerUtils.dp2px(4));
                //指示器的颜色
                banner.setIndicatorSelectedColor(mContext.getColor(R.color.white));
                // The radius is passed as a raw number, unlike the width and spacing above, which
                // are converted from dp first.
                banner.setIndicatorRadius(5);

                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        // getAdapterPosition is read when the click happens, not captured at bind
                        // time, so it gives the row's current position even after items above it
                        // move.
                        listener.banner(helper.getAdapterPosition(), position);
                    }
                });
                banner.addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Fires on every page change, whether from a swipe or from auto-play, and
                        // reports the new slide index within this row's slide list.
                        listener.bannerChange(helper.getAdapterPosition(), position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

                break;
            case 1:
                RecyclerView recycle = helper.getView(R.id.recycle);
                // Four columns, filled top to bottom, so eight buttons make two rows.
                recycle.setLayoutManager(new GridLayoutManager(mContext,4,GridLayoutManager.VERTICAL,false));
                topadapter = new IndexTopAdapter(R.layout.item_indextop,item.getEntity().getNavBar().getList());
                recycle.setAdapter(topadapter);
                topadapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        listener.button(helper.getAdapterPosition(),position);
                    }
                });
                break;
            case 2:
                // One title per notice, in the same order, so the click position below is also the
                // index into the notice list; an empty notice list gives an empty title list.
                List<String> list = new ArrayList<>();
                if (item.getEntity().getNotice().size()>0){
                    for (int i = 0; i < item.getEntity().getNotice().size(); i++) {
                        list.add(item.getEntity().getNotice().get(i).getTitle());
                    }
                }
                Drawable drawableLeft2 = mContext.getResources().getDrawable(R.mipmap.icon_msg);

                TextBannerView textBannerView =  helper.getView(R.id.tv_banner);
                textBannerView.setDatasWithDrawableIcon(list,drawableLeft2,12,Gravity.LEFT);
                textBannerView.setItemOnClickListener(new com.superluo.textbannerlibrary.ITextBannerItemClickListener() {
                    @Override
                    public void onItemClick(String text, int position) {
                        // position indexes the title list built above, which matches the notice
                        // list index.
                        listener.notice(helper.getAdapterPosition(),position);
                    }
                });
                break;
            case 3:
                ImageView img = helper.getView(R.id.img1);
                Glide.with(mContext).load(item.getEntity().getGroup_news().getImg()).into(img);
                break;
            case 4:
                RecyclerView recyclemillion = helper.getView(R.id.recyclemillion);
                recyclemillion.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
                millionadapter = new IndexMillonAdapter(R.layout.item_newindexgroup,item.getEntity().getGroup_goods());
                recyclemillion.setAdapter(millionadapter);
                millionadapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        listener.group(helper.getAdapterPosition(),position);
                    }
                });
                // This "more" button does not go through ChildListener; its tap reaches whatever
                // item-child click listener the caller set on this adapter.
                helper.addOnClickListener(R.id.millionmore);
                break;
            case 5:
                RecyclerView recycle2 = helper.getView(R.id.recycle);
                recycle2.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
                indexTextAdapter =new IndexTextAdapter(R.layout.item_indextext,item.getEntity().getGoods_cate());
                recycle2.setAdapter(indexTextAdapter);
                indexTextAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        listener.text(helper.getAdapterPosition(),position);
                    }
                });
                break;
        }
    }

    /**
     * Each field is overwritten on every bind of its row type, so it refers only to the most
     * recently bound inner adapter, not to one per row.
     */
    private IndexMillonAdapter millionadapter;
    private IndexTopAdapter topadapter ;
    public  IndexTextAdapter indexTextAdapter ;
    private MainBannerAdapter bannerAdapter;
    /**
     * Wraps an HTML fragment in a page whose viewport and style keep images and videos within the
     * screen width and remove paragraph margins; for example "<p>a</p>" becomes the head followed
     * by "<body><p>a</p></body></html>".
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto; display:block;} video{max-width: 100%; width:auto; height:auto; display:block;}p{margin:0;}</style></head>";
        return head + "<body>" + bodyHTML + "</body></html>";
    }
    /**
     * In every method the first argument is the outer row position and the second is the index
     * within that row's banner, grid or list.
     */
    public interface ChildListener{
        void banner(int position,int childPosition);
        void bannerChange(int position,int childPosition);


        void button(int position, int childPosition);
        void notice(int position, int childPosition);
        void img(int position, int childPosition);
        void group(int position, int childPosition);
        void text(int position, int childPosition);


    }
}
