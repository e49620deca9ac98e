/*
 * Extends the AppCompat image view with setImage overloads, one for resource placeholders and one
 * for a downloaded file. The file path first reads only the image bounds. It then picks a
 * power-of-two sample size from the view width and the side limit, and decodes once with that
 * sample.
 */
package com.veltavo.tianbing.widget.largeimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import java.io.File;

/**
 * Image view for very large (long comic) pictures: a file is decoded scaled down to the view's width
 * so it fits in memory, and placeholders are tiled over the whole view.
 */
public class UpdateImageView extends AppCompatImageView {
    /** Longest side a decoded bitmap may have. */
    private static final int MAX_SIDE = 4096;

    public UpdateImageView(Context context) {
        super(context);
    }

    public UpdateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UpdateImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the drawable {@code resId} stretched or, for a bitmap, tiled over the view. */
    public void setImage(int resId) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        }
        // FIT_XY gives the drawable the full view bounds, and a tiled bitmap repeats over them.
        setScaleType(ScaleType.FIT_XY);
        setImageDrawable(drawable);
    }

    /** As {@link #setImage(int)}, for a view that will be {@code width} x {@code height} pixels. */
    public void setImage(int resId, int width, int height) {
        // The minimum sizes give the view its expected size while only the placeholder is shown.
        setMinimumWidth(width);
        setMinimumHeight(height);
        setImage(resId);
    }

    /** Shows the picture in {@code file}, decoded no wider than the view (or the screen). */
    public void setImage(File file) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        // An unreadable or non-image file leaves the current image unchanged.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return;
        }
        // Before layout the width is 0, so the screen width is used.
        int targetWidth = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        int sample = 1;
        // Example: a 1080 x 20000 file for a 540 px view; 1080/2 is still 540, so the sample
        // becomes 2; the height then pushes it to 4 and 8, where 20000/8 = 2500 is within
        // MAX_SIDE, giving about 135 x 2500.
        while (bounds.outWidth / (sample * 2) >= targetWidth
                || Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap != null) {
            setScaleType(ScaleType.FIT_XY);
            setImageBitmap(bitmap);
        }
    }
}
