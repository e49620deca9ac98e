// Stand-in for EasyPhotos (com.huantansheng.easyphotos): the members this app calls.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Intent;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

/**
 * Photo picking: {@code createAlbum(activity, showCamera, engine).start(requestCode)} opens the
 * system's image chooser (plus the camera when asked) and answers the caller's onActivityResult
 * with RESULT_OK and the picked files' paths under {@link #RESULT_PATHS}.
 */
public final class EasyPhotos {
    /** Result extra: ArrayList&lt;String&gt; of absolute file paths. */
    public static final String RESULT_PATHS = "keyOfEasyPhotosResultPaths";

    private EasyPhotos() {
    }

    /** The system chooser draws its own thumbnails, so {@code imageEngine} is not needed here. */
    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, ImageEngine imageEngine) {
        return new AlbumBuilder(activity, isShowCamera);
    }

    public static final class AlbumBuilder {
        private final Activity mActivity;
        private final boolean mShowCamera;
        private String mAuthority;

        AlbumBuilder(Activity activity, boolean showCamera) {
            mActivity = activity;
            mShowCamera = showCamera;
        }

        /** FileProvider authority used to hand the camera a file to write to. */
        public AlbumBuilder setFileProviderAuthority(String authority) {
            mAuthority = authority;
            return this;
        }

        public void start(int requestCode) {
            // Only the camera flag and authority are passed on, whereas the EasyPhotos builder
            // also carries settings such as the photo count.
            Intent intent = new Intent(mActivity, EasyPhotosActivity.class)
                    .putExtra(EasyPhotosActivity.EXTRA_SHOW_CAMERA, mShowCamera)
                    .putExtra(EasyPhotosActivity.EXTRA_AUTHORITY, mAuthority);
            mActivity.startActivityForResult(intent, requestCode);
        }
    }
}
