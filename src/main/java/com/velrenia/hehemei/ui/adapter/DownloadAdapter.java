package com.velrenia.hehemei.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrenia.hehemei.R;
import com.velrenia.hehemei.manger.DownloadInfo;
import com.velrenia.hehemei.manger.DownloadManager;

import java.util.List;

/**
 * Rows of the files chosen for download: file name, progress bar and a button that starts the
 * download, pauses it while it runs, and reads 已完成 once the file is saved. Progress comes back
 * from DownloadManager through updateProgress.
 */
public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.ViewHolder> {
    private List<DownloadInfo> mData;
    private Context context;

    public DownloadAdapter(List<DownloadInfo> data, Context context) {
        this.mData = data;
        this.context = context;
    }

    /**
     * DownloadManager reports with its own DownloadInfo objects, so the row is found by url and
     * takes over the reported progress and status.
     */
    public void updateProgress(DownloadInfo info) {
        // Only the first row with a matching url is updated, so later rows with the same url keep
        // their old state. A url not in the list changes nothing.
        for (int i = 0; i < mData.size(); i++) {
            DownloadInfo item = mData.get(i);
            // Every row's url must be non-null, or this comparison throws.
            if (item.getUrl().equals(info.getUrl())) {
                item.setProgress(info.getProgress());
                item.setDownloadStatus(info.getDownloadStatus());
                notifyItemChanged(i);
                return;
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_download, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final DownloadInfo info = mData.get(position);
        String url = info.getUrl();
        // Shows the part after the last slash, so a/b/file.apk shows file.apk. With no slash,
        // lastIndexOf gives -1 and the whole url shows.
        holder.name.setText(url.substring(url.lastIndexOf("/") + 1));
        holder.progressbar.setMax(100);
        // The reported progress is a fraction of the file, 0 to 1.
        holder.progressbar.setProgress((int) (info.getProgress() * 100));
        if ("download".equals(info.getDownloadStatus())) {
            holder.btn.setText("暂停");
        } else if ("over".equals(info.getDownloadStatus())) {
            // A finished file shows a full bar even if the last report was below 1.
            holder.progressbar.setProgress(100);
            holder.btn.setText("已完成");
        } else {
            // Any other status, including null or pause, offers to start.
            holder.btn.setText("下载");
        }
        // A new listener is set on every bind, so a click acts on the info last bound to this
        // holder.
        holder.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("download".equals(info.getDownloadStatus())) {
                    DownloadManager.getInstance().pauseDownload(info.getUrl());
                    // The status changes here at once. A later report through updateProgress
                    // overwrites it.
                    info.setDownloadStatus("pause");
                    // The position is read at click time, because the bind-time position goes
                    // stale after inserts or removals.
                    notifyItemChanged(holder.getAdapterPosition());
                } else if (!"over".equals(info.getDownloadStatus())) {
                    // A paused file starts again from the beginning.
                    DownloadManager.getInstance().download(info.getUrl());
                    info.setDownloadStatus("download");
                    notifyItemChanged(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ProgressBar progressbar;
        TextView btn;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            progressbar = view.findViewById(R.id.progressbar);
            btn = view.findViewById(R.id.btn);
        }
    }
}
