/*
 * Looks up every view the goods integral detail screen uses, stores each in the matching field of
 * the target activity, and attaches click listeners that forward taps to the activity's
 * onViewClicked handlers. All lookups run eagerly in the constructor, so a missing id or a view of
 * the wrong type fails at construction rather than on first use. The clickable views are also kept
 * in private fields so that unbind can later detach their listeners and null the activity's
 * fields. Each instance can be unbound only once, because a second unbind call throws.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.youth.banner.Banner;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.ui.view.SelfHeightViewPagerN;
import com.velrenia.hehemei.ui.view.shoppingselect.ShoppingSelectView;

public class GoodsIntegralDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private GoodsIntegralDetailActivity target;

    /**
     * Each of these private fields keeps one clickable view so unbind can remove its listener; the
     * constructor writes them once and unbind clears them.
     */
    private View view7f0801c7;

    private View view7f0801c9;

    private View view7f0801c2;

    private View view7f0801bf;

    private View view7f0801c5;

    private View view7f0801c4;

    private View view7f08013d;

    private View view7f080326;

    private View view7f0802cd;

    private View view7f0802eb;

    private View view7f080072;

    /**
     * Binds against the window's decor view, so lookups search the whole window hierarchy; this
     * only succeeds after the activity's layout has been set, otherwise the required-view lookups
     * throw.
     */
    public GoodsIntegralDetailActivity_ViewBinding(GoodsIntegralDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Accepts any root view, and every lookup below is relative to source. Lookups run top to
     * bottom, so the first missing or mistyped view aborts the constructor and leaves the fields
     * after it unset.
     */
    public GoodsIntegralDetailActivity_ViewBinding(final GoodsIntegralDetailActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: first found untyped, then cast into the typed field,
        // then remembered for unbind.
        View view;
        // The quoted description is used only in the exception message when the id is absent or
        // the view is not a Banner.
        target.bigimg = Utils.findRequiredViewAsType(source, R.id.bigimg, "field 'bigimg'", Banner.class);
        target.goodprice = Utils.findRequiredViewAsType(source, R.id.goodprice, "field 'goodprice'", TextView.class);
        target.goodsstock = Utils.findRequiredViewAsType(source, R.id.goodsstock, "field 'goodsstock'", TextView.class);
        target.goodsname = Utils.findRequiredViewAsType(source, R.id.goodsname, "field 'goodsname'", TextView.class);
        target.goodscontent = Utils.findRequiredViewAsType(source, R.id.goodscontent, "field 'goodscontent'", TextView.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", CommonTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewPager'", SelfHeightViewPagerN.class);
        // Found with the untyped lookup because the same View object is needed both for the cast
        // into the field and as the listener host.
        view = Utils.findRequiredView(source, R.id.kefu, "field 'kefu' and method 'onViewClicked'");
        target.kefu = Utils.castView(view, R.id.kefu, "field 'kefu'", LinearLayout.class);
        view7f0801c7 = view;
        // DebouncingOnClickListener suppresses a rapid repeat tap before forwarding. This
        // listener, like most others here, passes the clicked view on so the activity can tell
        // which view was tapped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgCollect = Utils.findRequiredViewAsType(source, R.id.imgCollect, "field 'imgCollect'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.buy, "field 'buy' and method 'onViewClicked'");
        target.buy = Utils.castView(view, R.id.buy, "field 'buy'", TextView.class);
        view7f0801c9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.buyimg = Utils.findRequiredViewAsType(source, R.id.buyimg, "field 'buyimg'", ImageView.class);
        target.buyprice = Utils.findRequiredViewAsType(source, R.id.buyprice, "field 'buyprice'", TextView.class);
        target.buypoldrice = Utils.findRequiredViewAsType(source, R.id.buypoldrice, "field 'buypoldrice'", TextView.class);
        target.buystock = Utils.findRequiredViewAsType(source, R.id.buystock, "field 'buystock'", TextView.class);
        view = Utils.findRequiredView(source, R.id.buyclose, "field 'buyclose' and method 'onViewClicked'");
        target.buyclose = Utils.castView(view, R.id.buyclose, "field 'buyclose'", ImageView.class);
        view7f0801c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.buyreduce, "field 'buyreduce' and method 'onViewClicked'");
        target.buyreduce = Utils.castView(view, R.id.buyreduce, "field 'buyreduce'", ImageView.class);
        view7f0801bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.buyinput = Utils.findRequiredViewAsType(source, R.id.buyinput, "field 'buyinput'", TextView.class);
        view = Utils.findRequiredView(source, R.id.buyadd, "field 'buyadd' and method 'onViewClicked'");
        target.buyadd = Utils.castView(view, R.id.buyadd, "field 'buyadd'", ImageView.class);
        view7f0801c5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.buybtn, "field 'buybtn' and method 'onViewClicked'");
        target.buybtn = Utils.castView(view, R.id.buybtn, "field 'buybtn'", TextView.class);
        view7f0801c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", LinearLayout.class);
        target.relaBuy = Utils.findRequiredViewAsType(source, R.id.relaBuy, "field 'relaBuy'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view7f08013d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
        target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
        view7f080326 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain typed lookups with no listener; these views get a field but nothing to detach in
        // unbind.
        target.tvSpecTitle = Utils.findRequiredViewAsType(source, R.id.tvSpecTitle, "field 'tvSpecTitle'", TextView.class);
        target.tvSpecContent = Utils.findRequiredViewAsType(source, R.id.tvSpecContent, "field 'tvSpecContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lineSpec, "field 'lineSpec' and method 'onViewClicked'");
        target.lineSpec = Utils.castView(view, R.id.lineSpec, "field 'lineSpec'", LinearLayout.class);
        view7f0802cd = view;
        // Unlike the other listeners, this one calls the no-argument onViewClicked, so the clicked
        // view is not passed along for lineSpec.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tishi1 = Utils.findRequiredViewAsType(source, R.id.tishi1, "field 'tishi1'", TextView.class);
        target.tishi2 = Utils.findRequiredViewAsType(source, R.id.tishi2, "field 'tishi2'", TextView.class);
        target.shopSelect = Utils.findRequiredViewAsType(source, R.id.shopSelect, "field 'shopSelect'", ShoppingSelectView.class);
        // The id is stored as a plain View, so no cast is made and any view type under this id is
        // accepted.
        view = Utils.findRequiredView(source, R.id.view, "field 'view' and method 'onViewClicked'");
        target.view = view;
        view7f0802eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.nestScrollview = Utils.findRequiredViewAsType(source, R.id.nest_scrollview, "field 'nestScrollview'", NestedScrollView.class);
        target.goodstitle = Utils.findRequiredViewAsType(source, R.id.goodstitle, "field 'goodstitle'", TextView.class);
        target.etime = Utils.findRequiredViewAsType(source, R.id.etime, "field 'etime'", TextView.class);
        target.topBg = Utils.findRequiredViewAsType(source, R.id.topBg, "field 'topBg'", RelativeLayout.class);
        target.tablayout2 = Utils.findRequiredViewAsType(source, R.id.tablayout2, "field 'tablayout2'", CommonTabLayout.class);
        target.inputLine = Utils.findRequiredViewAsType(source, R.id.inputLine, "field 'inputLine'", LinearLayout.class);
        // collcet gets a listener but no field on the activity, so unbind has no field to null for
        // it and only removes its listener.
        view = Utils.findRequiredView(source, R.id.collcet, "method 'onViewClicked'");
        view7f080072 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Reads target into a local and nulls the field before clearing, so a second call hits the
     * null check and throws instead of clearing again.
     */
    @Override
    public void unbind() {
        GoodsIntegralDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields drops its references into the view tree.
        target.bigimg = null;
        target.goodprice = null;
        target.goodsstock = null;
        target.goodsname = null;
        target.goodscontent = null;
        target.tablayout = null;
        target.viewPager = null;
        target.kefu = null;
        target.imgCollect = null;
        target.buy = null;
        target.buyimg = null;
        target.buyprice = null;
        target.buypoldrice = null;
        target.buystock = null;
        target.buyclose = null;
        target.buyreduce = null;
        target.buyinput = null;
        target.buyadd = null;
        target.buybtn = null;
        target.bottomSheet = null;
        target.relaBuy = null;
        target.back = null;
        target.share = null;
        target.tvSpecTitle = null;
        target.tvSpecContent = null;
        target.lineSpec = null;
        target.tishi1 = null;
        target.tishi2 = null;
        target.shopSelect = null;
        target.view = null;
        target.nestScrollview = null;
        target.goodstitle = null;
        target.etime = null;
        target.topBg = null;
        target.tablayout2 = null;
        target.inputLine = null;

        // Removing each listener breaks the link from the view back to the activity, which the
        // anonymous listener holds through target. After that, the stored view reference is
        // dropped as well.
        view7f0801c7.setOnClickListener(null);
        view7f0801c7 = null;
        view7f0801c9.setOnClickListener(null);
        view7f0801c9 = null;
        view7f0801c2.setOnClickListener(null);
        view7f0801c2 = null;
        view7f0801bf.setOnClickListener(null);
        view7f0801bf = null;
        view7f0801c5.setOnClickListener(null);
        view7f0801c5 = null;
        view7f0801c4.setOnClickListener(null);
        view7f0801c4 = null;
        view7f08013d.setOnClickListener(null);
        view7f08013d = null;
        view7f080326.setOnClickListener(null);
        view7f080326 = null;
        view7f0802cd.setOnClickListener(null);
        view7f0802cd = null;
        view7f0802eb.setOnClickListener(null);
        view7f0802eb = null;
        view7f080072.setOnClickListener(null);
        view7f080072 = null;
    }
}
