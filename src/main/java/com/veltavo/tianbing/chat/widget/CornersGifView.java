/*
 * Clips everything the image view draws to its current bounds with 6 dp rounded corners, using a
 * path rebuilt on each draw.
 */
package com.veltavo.tianbing.chat.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/** The picture of an image or emoji message: an image view (still or GIF) with rounded corners. */
public class CornersGifView extends AppCompatImageView {

    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    private final float radius;

    public CornersGifView(Context context) {
        this(context, null);
    }

    public CornersGifView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is in pixels: 6 dp times the screen density, e.g. 18 px at density 3.
        radius = 6 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw so it follows size changes; reset drops the previous
        // rectangle first.
        clip.reset();
        bounds.set(0, 0, getWidth(), getHeight());
        clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // The save and restore pair limits the clip to the picture, so anything drawn on this
        // canvas after onDraw returns is not cut.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
