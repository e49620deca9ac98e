/*
 * Draws rings that grow outward from the view's centre and fade as they go, with an optional
 * bitmap on top in the middle. start() sets the running flag and forces a first draw. From then on
 * each onDraw schedules the next frame 30 ms later, until stop() clears the flag. alphaList and
 * startWidthList are parallel lists with one entry per ring, and they persist across stop/start.
 */
package com.veltavo.tianbing.chat.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.veltavo.tianbing.R;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 长按圈圈
 */
public class WhewView extends View {
    private Paint paint;
    /**
     * Gates both the drawing and the self-rescheduling redraw loop in onDraw.
     */
    private boolean isStarting = false;
    /**
     * Entry i is the paint alpha of ring i. init seeds one ring at 180.
     */
    private List<Integer> alphaList = new ArrayList<>();
    /**
     * Entry i is the step count of ring i. Its radius is step × dip2px(10) + dip2px(100).
     */
    private List<Integer> startWidthList = new ArrayList<>();
    private Context mContext;
    private int color;
    private Bitmap mBitmap;
    private Paint mPaint;
    private boolean isFirst = true;

    public WhewView(Context context) {
        super(context);
        init(context);
    }

    public WhewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WhewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        paint = new Paint();
        mPaint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(mContext.getResources().getColor(R.color.color_ffa4bd));
        alphaList.add(180);
        startWidthList.add(0);
    }

    /**
     * invalidate triggers the first onDraw, which then keeps re-posting itself.
     */
    public void start() {
        isStarting = true;
        invalidate();
    }

    /**
     * No redraw is requested here. The loop ends because the next onDraw sees false and posts
     * nothing more, and the ring lists keep their values for the next start().
     */
    public void stop() {
        isStarting = false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isStarting) {
            for (int i = 0; i < alphaList.size(); i++) {
                paint.setAlpha(alphaList.get(i));
                canvas.drawCircle(getWidth() / 2, getHeight() / 2, startWidthList.get(i) * ArmsUtils.dip2px(mContext, 10f) + ArmsUtils.dip2px(mContext, 100f), paint);
                // Each frame a ring loses 1 alpha and gains 1 step, but only while alpha > 0 and
                // the step is below dip2px(120). A ring therefore changes for at most 180 frames.
                if (alphaList.get(i) > 0 && startWidthList.get(i) < ArmsUtils.dip2px(mContext, 120f)) {
                    alphaList.set(i, alphaList.get(i) - 1);
                    startWidthList.set(i, startWidthList.get(i) + 1);
                }
            }
            //列表中最后一个到最大值的时候添加新的值到列表中
            if (startWidthList.get(startWidthList.size() - 1) == ArmsUtils.dip2px(mContext, 120f)) {
                alphaList.add(180);
                startWidthList.add(0);
            }
            // The third ring is only ever added by the branch above, so the oldest ring is dropped
            // in that same frame. At most two rings are drawn.
            if (startWidthList.size() == 3) {
                startWidthList.remove(0);
                alphaList.remove(0);
            }
            // 每帧绘制中间的Bitmap
            if (mBitmap != null) {
                // Drawn on every running frame.
                canvas.drawBitmap(mBitmap, getWidth() / 2 - mBitmap.getWidth() / 2, getHeight() / 2 - +mBitmap.getHeight() / 2, mPaint);
                isFirst = false;
            }
            // Chained from onDraw, so frames continue only while isStarting stays true and the
            // view keeps being drawn.
            postInvalidateDelayed(30);
        }
    }

    /**
     * 设置中间bitmap
     *
     * @param coreBitmapId bitmap id
     */
    public void setCoreImage(int coreBitmapId) {
        // Decodes the resource anew on each call. The image appears on the next running frame.
        mBitmap = BitmapFactory.decodeResource(getResources(), coreBitmapId);
    }
}
