/*
 * Adapts the photo picker's image-loading hook to Glide, loading each path into the given view
 * with Glide's defaults and tied to the context's lifecycle.
 */
package com.veltavo.tianbing.app.utils.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * Loads the photo picker's thumbnails with Glide.
 */
public class GlideEngine implements ImageEngine {

    @Override
    public void loadPhoto(Context context, String photoPath, ImageView imageView) {
        Glide.with(context).load(photoPath).into(imageView);
    }
}
