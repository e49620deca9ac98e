/*
 * Wraps Glide requests for the picker: loadThumbnail fetches small square bitmaps for grid cells,
 * and loadImage fills a preview view with the whole image, animated only when the caller says it
 * is a GIF.
 */
package com.veltavo.tianbing.widget.matisse.engine.impl;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads the picker's thumbnails and previews with Glide.
 */
public class Glide4Engine {

    /** Square thumbnail of about resize px, centre-cropped; GIFs show their first frame. */
    public void loadThumbnail(Context context, int resize, ImageView imageView, Uri uri) {
        // asBitmap decodes a still frame, so GIFs do not animate in the grid; override asks for a
        // resize by resize decode, which centerCrop then fills.
        Glide.with(context).asBitmap().load(uri)
                .apply(new RequestOptions().override(resize, resize).centerCrop())
                .into(imageView);
    }

    /** The whole image, fitted into the view; GIFs play. */
    public void loadImage(Context context, ImageView imageView, Uri uri, boolean isGif) {
        if (isGif) {
            Glide.with(context).asGif().load(uri).apply(new RequestOptions().fitCenter()).into(imageView);
        } else {
            Glide.with(context).load(uri).apply(new RequestOptions().fitCenter()).into(imageView);
        }
    }
}
