/* Stand-in for EasyPhotos (com.huantansheng.easyphotos), which no registry here serves: the
 * settings of one album or camera request, started with start(requestCode). */
package com.huantansheng.easyphotos;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.ui.PickActivity;

public class AlbumBuilder {

    private final FragmentActivity activity;
    private final boolean camera;
    private String authority;
    private int count = 1;

    AlbumBuilder(FragmentActivity activity, boolean camera) {
        this.activity = activity;
        this.camera = camera;
    }

    public AlbumBuilder setFileProviderAuthority(String authority) {
        this.authority = authority;
        return this;
    }

    /** The puzzle menu belongs to the library's own album, which the system picker replaces. */
    public AlbumBuilder setPuzzleMenu(boolean show) {
        return this;
    }

    /** The clean menu belongs to the library's own album, which the system picker replaces. */
    public AlbumBuilder setCleanMenu(boolean show) {
        return this;
    }

    public AlbumBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    public void start(int requestCode) {
        Intent intent = new Intent(activity, PickActivity.class)
                .putExtra(PickActivity.EXTRA_CAMERA, camera)
                .putExtra(PickActivity.EXTRA_AUTHORITY, authority)
                .putExtra(PickActivity.EXTRA_COUNT, count);
        activity.startActivityForResult(intent, requestCode);
    }
}
