/*
 * Shows the user's paged watch history and lets them browse it or select entries for deletion.
 * setEvent calls getData for page 1; its success handler replaces the list on page 1 or appends
 * later pages, then advances page only when the server reports more pages. The isShow flag,
 * switched by the title bar's right button, decides whether a row tap opens the video detail or
 * toggles selection. Selection state lives on each list item and is summarised into the ids string
 * and the select-all checkbox by the item click handler and the select-all row.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.VIdeoHistoryEntity;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.ui.adapter.VideoHistoryAdapter;

import java.util.ArrayList;
import java.util.List;

// 历史记录
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
@Layout(R.layout.activity_video_hisrtory)
public class VideoHisrtoryActivity extends BActivity {


    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.checkall)
    CheckBox checkall;
    @BindView(R.id.textviewall)
    TextView textviewall;
    @BindView(R.id.checkline)
    RelativeLayout checkline;
    @BindView(R.id.bottom_line)
    RelativeLayout bottom_line;
    @BindView(R.id.btn)
    TextView btn;
    @BindView(R.id.recycle)
    RecyclerView recycle;


    /**
     * Next page number to request; pull-to-refresh resets it to 1, and it is advanced only after a
     * successful load that reports more pages.
     */
    private int page = 1;
    private VideoHistoryAdapter adapter;
/**
 * Comma-joined ids of the selected items, rebuilt from the whole list on every selection change
 * rather than edited in place.
 */
private String ids="";
    /**
     * Mode flag: 1 means selection mode with the bottom bar shown, 2 means browse mode; it starts
     * in browse mode.
     */
    private int isShow = 2;
    /**
     * Rows used by click and selection handling; page 1 replaces it with the response list and
     * later pages extend it.
     */
    private List<VIdeoHistoryEntity.ListBean> list = new ArrayList<>();

    @Override
    public void initData(JumpParameter jumpParameter) {

    }

    @Override
    public void initView() {
        // The adapter starts with no data and with mode 2, matching the initial isShow value.
        adapter = new VideoHistoryAdapter(R.layout.item_videohistory, null, 2);
        LinearLayoutManager manager  = new LinearLayoutManager(me);
        recycle.setLayoutManager(manager);
        recycle.setAdapter(adapter);

        adapter.setEmptyView(getEmptyView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override

            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In selection mode a tap only flips this item's flag, then rescans every item to
                // rebuild ids and the select-all state.
                if (isShow == 1) {
                    if (list.get(position).isSelect()) {
                        list.get(position).setSelect(false);
                    } else {
                        list.get(position).setSelect(true);
                    }
                     ids="";
                    int num = 0;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isSelect()) {
                            num++;
                            if (i < list.size() - 1) {
                                ids =  ids + list.get(i).getId() + ",";
                            } else {
                                ids =  ids+ list.get(i).getId();
                            }
                        }
                        // This check runs on every pass, so the last pass decides it: the box ends
                        // up checked only when num reaches the list size, that is, when every item
                        // is selected.
                        if (num == list.size()) {
                            checkall.setChecked(true);
                        } else {
                            checkall.setChecked(false);

                        }
                    }

                    // Redraws all rows so the changed selection marks show.
                    adapter.notifyDataSetChanged();
                } else {
                    // In browse mode the tapped item's numeric id is passed to the detail screen
                    // as a string under "videoId".
                    int id = list.get(position).getId();
                    jump(VideoDetailActivity.class, new JumpParameter().put("videoId", id + ""));

                }


            }
        });
        titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {
                // Each press swaps between selection mode and browse mode, changing the right
                // title and showing or hiding the bottom bar to match.
                if (isShow == 1) {
                    titlebar.setRightTitle("编辑");
                    isShow = 2;
                    bottom_line.setVisibility(View.GONE);
                } else {
                    titlebar.setRightTitle("取消");
                    isShow = 1;
                    bottom_line.setVisibility(View.VISIBLE);

                }
                // Passes the new mode to the adapter so the rows can reflect it.
                adapter.setCheck(isShow);
            }
        });
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more requests the page number that the previous successful load already
                // advanced.
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears both the list and the adapter before requesting, so old rows are not
                // shown alongside the fresh page 1 result.
                page = 1;
                if (list != null) {
                    list.clear();
                }
                adapter.setNewData(null);
                getData();
            }
        });
    }

    @Override
    public void setEvent() {
        getData();
    }

    @OnClick({R.id.btn, R.id.checkline})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The delete button only opens a confirmation dialog here.
            case R.id.btn:    MessageDialog.show("提示", "确定删除观看历史记录吗？", "确定", "取消"     )
                    .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                        @Override
                        public boolean onClick(MessageDialog dialog, View v) {

                            return false;
                        }
                    });
                break;
            case R.id.checkline:
                // The select-all row works from the checkbox's current state: if it is checked,
                // every item is cleared; otherwise every item is selected.
                ids = "";
                if (checkall.isChecked()) {
                    checkall.setChecked(false);
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelect(false);
                        ids = "";
                    }
                } else {
                    checkall.setChecked(true);
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelect(true);
                        // Adds a comma after every id except the last; for example, items with ids
                        // 5, 8 and 9 produce "5,8,9".
                        if (i <  list.size() - 1) {
                            ids =  ids + list.get(i).getId() + ",";
                        } else {
                            ids =  ids+ list.get(i).getId();
                        }
                    }

                }


                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Requests one page of 10 history entries for the current token and page number.
     */
    private void getData() {
        OkGo.<JddResponse<VIdeoHistoryEntity>>post(HttpUrls.BASEURL)
                .params("method", "video.watch_info")
                .params("token", getToken())
                .params("limit", 10)
                .params("page", page)
                .execute(new JsonCallback<JddResponse<VIdeoHistoryEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<VIdeoHistoryEntity>> response) {
                        smart.finishRefresh();
                        // A page after the first is appended to the existing rows; page 1 replaces
                        // them outright.
                        if (page != 1) {
                            list.addAll(response.body().data.getList());
                            adapter.notifyDataSetChanged();

                        } else {
                            list = response.body().data.getList();
                            adapter.setNewData(response.body().data.getList());
                        }
                        // Example: with page_count 3, loads of pages 1 and 2 bump page to 2 and
                        // then 3, and after page 3 the layout is told there is no more data.
                        if (response.body().data.getPage_count() > page) {
                            page++;
                            smart.finishLoadMore();
                        } else {
                            smart.finishLoadMoreWithNoMoreData();
                        }
                    }
                });

    }

}
