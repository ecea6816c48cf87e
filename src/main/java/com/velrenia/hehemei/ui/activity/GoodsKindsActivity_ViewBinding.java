/*
 * Finds the search box, the two category lists and the cart icon in the activity's views and
 * stores them in its fields. Taps on search and car are forwarded to the activity's onViewClicked.
 * Both clickable views are kept so unbind can remove their listeners after nulling the activity's
 * fields, and a second unbind throws.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrenia.hehemei.R;

public class GoodsKindsActivity_ViewBinding implements Unbinder {
    private GoodsKindsActivity target;

    private View view7f080132;

    private View view7f080326;

    public GoodsKindsActivity_ViewBinding(GoodsKindsActivity target) {
        // Uses the decor view as root, so it must run after the layout is set, or the required
        // lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public GoodsKindsActivity_ViewBinding(final GoodsKindsActivity target, View source) {
        this.target = target;

        View view;
        // search needs both a field and a click handler, so it is looked up untyped, cast into the
        // field, and remembered for unbind.
        view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
        target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
        view7f080132 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        target.recyclechild = Utils.findRequiredViewAsType(source, R.id.recyclechild, "field 'recyclechild'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.car, "field 'car' and method 'onViewClicked'");
        target.car = Utils.castView(view, R.id.car, "field 'car'", ImageView.class);
        view7f080326 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GoodsKindsActivity target = this.target;
        // target is nulled right after this check, so the check rejects a repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.search = null;
        target.recycle = null;
        target.recyclechild = null;
        target.car = null;

        // Detaching the listeners drops the anonymous listeners' references back to the activity.
        view7f080132.setOnClickListener(null);
        view7f080132 = null;
        view7f080326.setOnClickListener(null);
        view7f080326 = null;
    }
}
