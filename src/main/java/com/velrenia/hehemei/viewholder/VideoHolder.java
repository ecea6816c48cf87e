package com.velrenia.hehemei.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JzvdStd;

import com.velrenia.hehemei.R;

/**
 * Video slide of the source-detail banner (layout banner_video); the detail screen takes the
 * player from here to release it.
 */
public class VideoHolder extends RecyclerView.ViewHolder {
    public JzvdStd videoplayer;

    public VideoHolder(@NonNull View view) {
        super(view);
        // Held here so the screen can reach and release this player without searching the view
        // again.
        this.videoplayer = view.findViewById(R.id.videoplayer);
    }
}
