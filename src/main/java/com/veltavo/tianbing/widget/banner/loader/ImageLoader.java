/*
 * Banner takes each page's view from createImageView, then calls displayImage with that page's
 * image string; subclasses override the view only when needed.
 */
package com.veltavo.tianbing.widget.banner.loader;

import android.content.Context;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Draws one banner image into its view.
 */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, SimpleDraweeView imageView);

    /** The view a banner page shows its image in. */
    public SimpleDraweeView createImageView(Context context) {
        return new SimpleDraweeView(context);
    }
}
