/*
 * Draws a filled pie slice for a percentage inside an outline ring. The percentage comes from the
 * svp_percent attribute at construction and later from setPercent. Both go through updateArgs,
 * which turns it into a sweep angle that onDraw uses with the bounds worked out in onSizeChanged.
 */
package com.veltavo.tianbing.media.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.veltavo.tianbing.R;

public class TspView extends View {

    private int svp_color, out_round_color;
    private int svp_percent, out_round_width;
    private Paint paint;
    private RectF oval;
    private float startAngle, sweepAngle;
    private Paint mPaint;

    public TspView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes are read by position in the TspView styleable; the finally block recycles the
        // array even if a read throws.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.TspView,
                0, 0);

        try {

            svp_color = a.getColor(2, 0xffffff);
            out_round_color = a.getColor(0, 0x00ff00);
            out_round_width = a.getDimensionPixelOffset(1, 2);
            svp_percent = a.getInteger(3, 0);

        } finally {
            a.recycle();
        }

        init();
    }

    private void init() {
        //外环的画笔初始化
        mPaint = new Paint();
        mPaint.setColor(out_round_color);           //设置画笔颜色
        mPaint.setStrokeWidth(out_round_width);   //设置圆环的宽度
        mPaint.setStyle(Paint.Style.STROKE);      //设置空心
        mPaint.setAntiAlias(true);                //消除锯齿

        //内部扇形画笔初始化
        paint = new Paint();

        paint.setAntiAlias(true);
        paint.setColor(svp_color);

        // At 3.6 degrees per percent, 25 percent becomes a 90-degree sweep.
        updateArgs(3.6f * svp_percent);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The slice's bounds sit inside the padding; onDraw relies on this having run, since oval
        // starts out null.
        float actualWidth = (w - (getPaddingLeft() + getPaddingRight()));
        float actualHeight = (h - (getPaddingBottom() + getPaddingTop()));

        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getPaddingLeft() + actualWidth;
        float bottom = getPaddingTop() + actualHeight;

        this.oval = new RectF(left, top, right, bottom);   //确定外切矩形范围
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // useCenter set to true closes the arc through the centre, which gives a pie slice rather
        // than a band.
        canvas.drawArc(oval, startAngle, sweepAngle, true, paint);   //绘制内扇形

        // The ring's centre uses half the width on both axes, and half the stroke is taken off the
        // radius so the ring stays inside the width.
        int centre = getWidth() / 2; //获取圆心的x坐标
        int radius = centre - out_round_width / 2; //圆环的半径
        canvas.drawCircle(centre, centre, radius, mPaint); /*画出圆环*/

    }

    private void refreshTheLayout() {
        invalidate();
        requestLayout();
    }

    public void setPercent(int percent) {
        final float degree = 3.6f * percent;
        // Posting defers the update to the view's UI thread queue, so the angle change and the
        // redraw happen there.
        this.post(new Runnable() {
            @Override
            public void run() {
                updateArgs(degree);
                refreshTheLayout();
            }
        });
    }

    private void updateArgs(float degree) {
        // Start angle -90 is twelve o'clock; a single wrap means 150 percent, or 540 degrees,
        // draws 180 degrees.
        startAngle = -90;
        sweepAngle = degree;

        // 100 percent (360 degrees) draws the full sector; values above 360 wrap to the
        // rest.
        if (sweepAngle > 360f) {
            sweepAngle = sweepAngle - 360f;
        }
    }
}
