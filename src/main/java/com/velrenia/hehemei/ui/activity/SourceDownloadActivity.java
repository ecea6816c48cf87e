/*
 * Lists downloads for the entries chosen on a previous screen and shows their progress. initData
 * keeps only the selected entries from the "list" parameter, turns each into a DownloadInfo, and
 * shows them through DownloadAdapter. initView registers on EventBus, and onDestroy unregisters,
 * so update receives DownloadInfo events on the main thread while the screen exists. update
 * branches on the status string, refreshing rows and showing toasts, and asks the media scanner to
 * index finished files.
 */
package com.velrenia.hehemei.ui.activity;

import android.media.MediaScannerConnection;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.SourceDetailEntity;
import com.velrenia.hehemei.manger.DownloadInfo;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.ui.adapter.DownloadAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Layout(R.layout.activity_source_download)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class SourceDownloadActivity extends BActivity {


    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    /**
     * Holds one DownloadInfo per selected entry, in the order they appear in list.
     */
    private List<DownloadInfo> mData = new ArrayList<>();
    private DownloadAdapter mAdapter;
    /**
     * Replaced in initData by the list passed from the previous screen.
     */
    private List<SourceDetailEntity.DownArrBean> list = new ArrayList<>();

    @Override
    public void initData(JumpParameter parameter) {
        // The "list" parameter must be present and hold DownloadArrBean items; the cast is not
        // checked.
        list = (List<SourceDetailEntity.DownArrBean>) parameter.get("list");

        // For example, three entries with two selected give two rows, in their original order.
        for (int i = 0; i < list.size(); i++) {

            if (list.get(i).isSelect()) {
                mData.add(new DownloadInfo(list.get(i).getUrl(), list.get(i).getType()));
            }
        }
        mAdapter = new DownloadAdapter(mData, me);
        // Uses recycle here, so views must already be bound when initData runs.
        recycle.setLayoutManager(new LinearLayoutManager(me));
        recycle.setAdapter(mAdapter);
        ((SimpleItemAnimator) recycle.getItemAnimator()).setSupportsChangeAnimations(false);

    }

    @Override
    public void initView() {
        // Pairs with the unregister in onDestroy; without it, update would never be called.
        EventBus.getDefault().register(this);
        // Connection is asynchronous, so update scans only once isConnected reports true.
        mediaScannerConnection.connect();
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
    public void setEvent() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Created with no client callback, so scan results are not reported back.
     */
    MediaScannerConnection mediaScannerConnection = new MediaScannerConnection(me, null);

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(DownloadInfo downloadInfo) {

        // Status is compared against string literals, so a null or unknown status matches no
        // branch and changes nothing.
        if ("download".equals(downloadInfo.getDownloadStatus())) {
            mAdapter.updateProgress(downloadInfo);
        } else if ("over".equals(downloadInfo.getDownloadStatus())) {
            mAdapter.updateProgress(downloadInfo);
            Log.e("11111111", "update: " + downloadInfo.getFileName());
            // A file that finishes before the scanner connects is not scanned; the path is
            // FILE_PATH plus the file name.
            if (mediaScannerConnection != null && mediaScannerConnection.isConnected())
                mediaScannerConnection.scanFile(HttpUrls.FILE_PATH + downloadInfo.getFileName(), "");

        } else if ("pause".equals(downloadInfo.getDownloadStatus())) {
            // Pause shows a toast but leaves the row unchanged.
            Toast.makeText(this, "下载暂停", Toast.LENGTH_SHORT).show();
        } else if ("cancel".equals(downloadInfo.getDownloadStatus())) {
            // Cancel refreshes the row and shows a toast.
            mAdapter.updateProgress(downloadInfo);
            Toast.makeText(this, "下载取消", Toast.LENGTH_SHORT).show();
        } else if ("error".equals(downloadInfo.getDownloadStatus())) {
            // An error shows a toast only; the row keeps its last progress.
            Toast.makeText(this, "下载出错", Toast.LENGTH_SHORT).show();

        }

    }


}
