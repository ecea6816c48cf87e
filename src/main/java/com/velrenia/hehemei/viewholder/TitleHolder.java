package com.velrenia.hehemei.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Title slide of the source-detail banner (layout banner_title); the banner binds no data to it,
 * so it holds no views.
 */
public class TitleHolder extends RecyclerView.ViewHolder {
    public TitleHolder(@NonNull View view) {
        // Only passes the inflated view on; nothing is looked up.
        super(view);
    }
}
