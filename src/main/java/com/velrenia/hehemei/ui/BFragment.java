package com.velrenia.hehemei.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.kongzue.baseframework.BaseActivity;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;

/**
 * The app's fragment base: inflates the subclass's @Layout, binds its ButterKnife views, then runs
 * initView(), initData(), setEvent(). The shared helpers are the host screen's (a BActivity).
 */
public abstract class BFragment extends Fragment {
    /**
     * The host screen, set when the fragment is attached.
     */
    public BActivity me;

    public abstract void initView();

    public abstract void initData();

    public abstract void setEvent();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must extend BActivity: any other host makes this cast throw ClassCastException
        // on attach.
        me = (BActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The subclass must carry @Layout. Without it getAnnotation gives null and this line
        // throws.
        View view = inflater.inflate(getClass().getAnnotation(Layout.class).value(), container, false);
        // Binds against the inflated view, since getView() is not set until this method returns.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These three run each time the view is created again, e.g. when the fragment comes back
        // from the back stack, not once per fragment.
        initView();
        initData();
        setEvent();
    }

    public String getToken() {
        return me.getToken();
    }

    public int getColorS(int colorRes) {
        return me.getColorS(colorRes);
    }

    public View getEmptyView() {
        return me.getEmptyView();
    }

    public String getPoint(double num) {
        return me.getPoint(num);
    }

    /**
     * The view the home page's group-buy row shows while it has no goods.
     */
    public View getEmptyGroup() {
        return me.emptyView("暂无拼团商品");
    }

    /**
     * Signed in? If not, opens the login screen and answers false.
     */
    public boolean getLogin() {
        return me.getLogin();
    }

    /**
     * Signed in? Only answers.
     */
    public boolean getLoginIndex() {
        return me.getLoginIndex();
    }

    public void jump(Class<?> cls) {
        me.jump(cls);
    }

    public void jump(Class<?> cls, JumpParameter parameter) {
        me.jump(cls, parameter);
    }

    public void toast(String msg) {
        me.toast(msg);
    }

    public static boolean isNull(String s) {
        return BaseActivity.isNull(s);
    }
}
