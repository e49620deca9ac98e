/*
 * Fills the whole view with a rounded rectangle (corner radius 9dp) painted by a five-colour
 * linear gradient that runs from the top-left corner to the bottom-right corner.
 */
package com.veltavo.tianbing.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.veltavo.tianbing.R;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class GradientView extends View {
    private Paint mPaint;
    private int radius = DensityUtil.dp2px(9);
    /**
     * Colours are read from resources during field initialisation. The null positions passed in
     * onDraw spread them evenly along the gradient.
     */
    private int[] gradientArr = {
            getResources().getColor(R.color.color_F8AFC5),
            getResources().getColor(R.color.color_F6B2DD),
            getResources().getColor(R.color.color_F3B5FF),
            getResources().getColor(R.color.color_BBD7FD),
            getResources().getColor(R.color.color_ACE0FC)};

    public GradientView(Context context) {
        this(context, null, -1);
    }

    public GradientView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public GradientView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();

        // The gradient is rebuilt on every draw from the current size, so it always spans the view
        // after a resize. CLAMP repeats the end colours beyond the line.
        LinearGradient lg = new LinearGradient(0, 0, w, h, gradientArr,
                null, Shader.TileMode.CLAMP);
        mPaint.setShader(lg);
        RectF re = new RectF(0, 0, w, h);
        canvas.drawRoundRect(re, radius, radius, mPaint);

    }
}
