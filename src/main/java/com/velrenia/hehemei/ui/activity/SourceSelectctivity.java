/*
 * Shows the downloadable items passed in by the caller in a two-column grid. The user can toggle
 * items one at a time or all at once, and on save the app asks for storage permission before
 * passing the same list on to SourceDownloadActivity. Each item's select flag holds the selection,
 * so the grid, the select-all checkbox and the save step all read and write one shared list. Item
 * taps keep the checkbox in step with the items, and checkbox clicks copy its state into every
 * item.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.SourceDetailEntity;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.ui.adapter.SourceSelectAdapter;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.activity_source_selectctivity)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class SourceSelectctivity extends BActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.save)
    TextView save;
    SourceSelectAdapter adapter;
    /**
     * Replaced in initData by whatever the caller stored under "list", so the adapter and both
     * listeners work on that one instance.
     */
    private List<SourceDetailEntity.DownArrBean> list = new ArrayList<SourceDetailEntity.DownArrBean>();

    @Override
    public void initView() {
        titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

    }

    @Override
    public void initData(JumpParameter parameter) {

        // Read under the key "list", the same key used when jumping on to SourceDownloadActivity.
        list = (List<SourceDetailEntity.DownArrBean>)parameter.get("list");
        adapter = new SourceSelectAdapter(R.layout.item_sourceselect, list);
        recycle.setLayoutManager(new GridLayoutManager(me, 2));
        recycle.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the tapped item's flag, then counts all selected items to decide the
                // checkbox state.
                if (list.get(position).isSelect()) {
                    list.get(position).setSelect(false);
                } else {
                    list.get(position).setSelect(true);
                }
                int allCheck = 0;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSelect()) {
                        allCheck++;
                    }
                }
                // The box is checked only when every item is selected. For example, with 4 items,
                // selecting the last unselected one makes the count 4 and checks the box. Tapping
                // any item again drops the count to 3 and unchecks it.
                if (allCheck == list.size()) {
                    checkbox.setChecked(true);
                } else {
                    checkbox.setChecked(false);
                }

                adapter.notifyDataSetChanged();
            }
        });
        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // By the time onClick runs, the CheckBox has already toggled itself, so isChecked
                // gives the new state to copy into every item.
                if (checkbox.isChecked()) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelect(true);
                    }
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelect(false);
                    }
                }

                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void setEvent() {

    }
/**
 * Returns true as soon as one item is selected, and false for an empty list or when no item is
 * selected.
 */
private boolean isSelect(){
    for (int i = 0; i < list.size(); i++) {
        if (list.get(i).isSelect())
            return true;
    }
    return  false;
}
    @OnClick(R.id.save)
    public void onClick() {
        // Requests the all-files storage permission by its string name. The selection is checked
        // and the list forwarded only once that permission is granted.
        XXPermissions.with(me)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        // all is false when only part of the request was granted, and that case is
                        // handled like a denial.
                        if (all) {
                            if (isSelect())
                                jump(SourceDownloadActivity.class, new JumpParameter().put("list", list));
                            else
                                toast("请选择素材下载");
                        } else {
                            toast("获取权限失败");
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        // never means the user has blocked further prompts, so the app's
                        // permission settings page is opened for the denied permissions.
                        if (never) {
                            toast("被永久拒绝授权，请手动授予权限");
                            //如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(me, denied);
                        } else {
                            toast("获取权限失败");
                        }

                    }
                });


    }
}
