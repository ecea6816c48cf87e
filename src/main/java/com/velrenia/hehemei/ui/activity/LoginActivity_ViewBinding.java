/*
 * Binds the login screen's views from a root view onto fields of a LoginActivity and sends clicks
 * on six of them to its onViewClicked(View) method. The constructor looks up each view by resource
 * id, casts it to the widget type the field expects, keeps every click-bearing view in a private
 * field and attaches a debouncing click listener to it. unbind() reverses this by clearing the
 * activity's fields and detaching each listener. It may run only once, since a second call throws.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrenia.hehemei.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * These fields keep each view that received a click listener so unbind() can detach it later;
     * the forget view has no activity field and is held only here.
     */
    private View view7f080079;
    private View view7f0800b0;
    private View view7f08034d;
    private View view7f08023b;
    private View view7f08034c;
    private View view7f08017b;

    /**
     * The window's decor view serves as the lookup root, so the activity's content view must
     * already be set, or the required lookups below throw.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous listeners can call it; a missing id makes each required
     * lookup throw, and the description string names the field or method in the error.
     */
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // Lookup and cast are separate steps here because the same view is both stored in a field
        // and given a listener; castView checks that it really is an ImageView.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view7f080079 = view;
        // Every listener passes the clicked view on, so onViewClicked must tell the six buttons
        // apart by p0's id; the debouncing base class suppresses rapid repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handling use findRequiredViewAsType, which finds and casts in one
        // step and keeps no reference in this binding.
        target.editAccount = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'editAccount'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
        target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", TextView.class);
        view7f0800b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
        target.logincode = Utils.findRequiredViewAsType(source, R.id.logincode, "field 'logincode'", RelativeLayout.class);
        target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
        target.loginpwd = Utils.findRequiredViewAsType(source, R.id.loginpwd, "field 'loginpwd'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'onViewClicked'");
        target.registerBtn = Utils.castView(view, R.id.register_btn, "field 'registerBtn'", TextView.class);
        view7f08034d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lineLogin = Utils.findRequiredViewAsType(source, R.id.line_login, "field 'lineLogin'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.logintype, "field 'logintype' and method 'onViewClicked'");
        target.logintype = Utils.castView(view, R.id.logintype, "field 'logintype'", TextView.class);
        view7f08023b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'onViewClicked'");
        target.register = Utils.castView(view, R.id.register, "field 'register'", TextView.class);
        view7f08034c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The forget link gets only a click handler, and its description names no field, so the
        // activity holds no reference to it.
        view = Utils.findRequiredView(source, R.id.forget, "method 'onViewClicked'");
        view7f08017b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // Calling unbind a second time throws, so a binding cannot be cleared twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields means the activity no longer holds any view after
        // unbind.
        target.back = null;
        target.editAccount = null;
        target.btnCode = null;
        target.editCode = null;
        target.logincode = null;
        target.editPassword = null;
        target.loginpwd = null;
        target.registerBtn = null;
        target.lineLogin = null;
        target.logintype = null;
        target.register = null;

        // Removing each listener breaks the path from the view back to the activity through the
        // anonymous listener.
        view7f080079.setOnClickListener(null);
        view7f080079 = null;
        view7f0800b0.setOnClickListener(null);
        view7f0800b0 = null;
        view7f08034d.setOnClickListener(null);
        view7f08034d = null;
        view7f08023b.setOnClickListener(null);
        view7f08023b = null;
        view7f08034c.setOnClickListener(null);
        view7f08034c = null;
        view7f08017b.setOnClickListener(null);
        view7f08017b = null;
    }
}
