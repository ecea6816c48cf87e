/* Stand-in for EasyPhotos (com.huantansheng.easyphotos), which no registry here serves: opens the
 * system album or camera through ui.PickActivity, whose result reaches the caller's
 * onActivityResult with the Photo list under RESULT_PHOTOS. */
package com.huantansheng.easyphotos;

import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.engine.ImageEngine;

public class EasyPhotos {

    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";
    public static final String RESULT_SELECTED_ORIGINAL = "keyOfEasyPhotosResultSelectedOriginal";

    /** Opens the album; showCamera and the second flag change nothing, the system picker decides. */
    public static AlbumBuilder createAlbum(FragmentActivity activity, boolean showCamera, boolean isShowVideo,
                                           ImageEngine imageEngine) {
        return new AlbumBuilder(activity, false);
    }

    /** Opens the camera; the picture is saved through the FileProvider named by setFileProviderAuthority. */
    public static AlbumBuilder createCamera(FragmentActivity activity, boolean useSystemCamera) {
        return new AlbumBuilder(activity, true);
    }
}
