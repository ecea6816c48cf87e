/*
 * Keeps the img ImageView found once at construction, so binding a picture slide sets its image
 * without another lookup.
 */
package com.velrenia.hehemei.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrenia.hehemei.R;

/**
 * Picture slide of the source-detail banner (layout banner_image).
 */
public class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageHolder(@NonNull View view) {
        super(view);
        this.imageView = view.findViewById(R.id.img);
    }
}
