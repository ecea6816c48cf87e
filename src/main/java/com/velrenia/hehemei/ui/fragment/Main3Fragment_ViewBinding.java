/*
 * Binds the views of Main3Fragment's layout to the fragment's fields and routes clicks on its two
 * clickable text views to the fragment's onViewClicked. The constructor looks up each required
 * view in the source hierarchy by id and assigns it to the matching field on the target. For past
 * and rule it also keeps the view and attaches a listener, so that unbind can later detach them.
 * unbind reverses this work and must be called at most once per binding.
 */
package com.velrenia.hehemei.ui.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.ui.view.TextAloneView;

/**
 * Holds the bound fragment until unbind; a null target marks the binding as cleared.
 */
public class Main3Fragment_ViewBinding implements Unbinder {
    private Main3Fragment target;

    /**
     * Kept only so unbind can remove the click listener set on the past view.
     */
    private View view7f0802fc;
    private View view7f080368;

    public Main3Fragment_ViewBinding(final Main3Fragment target, View source) {
        this.target = target;

        View view;
        target.textalone = Utils.findRequiredViewAsType(source, R.id.textalone, "field 'textalone'", TextAloneView.class);
        target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
        target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
        target.radio3 = Utils.findRequiredViewAsType(source, R.id.radio3, "field 'radio3'", RadioButton.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        // findRequiredView fails if R.id.past is absent from source; the description string names
        // the field and method for that error.
        view = Utils.findRequiredView(source, R.id.past, "field 'past' and method 'onViewClicked'");
        target.past = Utils.castView(view, R.id.past, "field 'past'", TextView.class);
        view7f0802fc = view;
        // past and rule both call the same onViewClicked, so the fragment has to tell them apart
        // by the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rule, "field 'rule' and method 'onViewClicked'");
        target.rule = Utils.castView(view, R.id.rule, "field 'rule'", TextView.class);
        view7f080368 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
        target.times = Utils.findRequiredViewAsType(source, R.id.times, "field 'times'", TextView.class);
        target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        Main3Fragment target = this.target;
        // A second unbind call throws here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textalone = null;
        target.radio1 = null;
        target.radio2 = null;
        target.radio3 = null;
        target.money = null;
        target.past = null;
        target.rule = null;
        target.recycle = null;
        target.radiogroup = null;
        target.times = null;
        target.smart = null;

        // Removing the listener drops the anonymous class's reference to the fragment, so the view
        // no longer holds on to it.
        view7f0802fc.setOnClickListener(null);
        view7f0802fc = null;
        view7f080368.setOnClickListener(null);
        view7f080368 = null;
    }
}
