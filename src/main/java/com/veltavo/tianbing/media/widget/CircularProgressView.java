/*
 * Draws a circular progress display: a full ring in one colour, an arc in another that starts at
 * the top and runs clockwise to cover progress out of 100, an optional dot at the arc's end, and
 * optional centred text. Colours, the bold flag and the ring width come from XML attributes read
 * once in init. setProgress and setText change state and request a redraw, and onDraw paints
 * everything from the current fields.
 */
package com.veltavo.tianbing.media.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.veltavo.tianbing.R;

public class CircularProgressView extends View {
    // 总刻度
    private static int MAX_PROGRESS = 100;
    // 当前进度
    private int mProgress = 0;
    // 角度
    private int mAngle;
    // 画笔
    private Paint mPaint;
    // 文本
    private String mText;
    // ---------------属性--------------
    // 外圆颜色
    private int outRoundColor;
    // 里面圆颜色
    private int inRoundColor;
    // 进度条颜色
    private int progressBarColor;
    // 是否显示小圆点
    private boolean showFill = false;
    // 文本颜色
    private int textColor;
    // 是否加粗文字
    private boolean isBold;
    // 环宽度
    private int roundWidth;
    // 是否显示文字
    private boolean showText = false;
    // 显示形式
    private int style;
    // 文字大小
    private float textSize;

    private Context mContext;

    public CircularProgressView(Context context)
    {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public CircularProgressView(Context context, AttributeSet attrs,
                                int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(attrs);
    }

    public CircularProgressView(Context context, AttributeSet attrs,
                                int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        init(attrs);
    }

    public void init(AttributeSet attrs)
    {
        mPaint = new Paint();
        // Attributes are read by position in the CircleProgressBar styleable array, so these
        // indexes follow the order of the attributes declared there; unset ones fall back to the
        // theme colours, black text and a 20 px ring.
        TypedArray ta = mContext.obtainStyledAttributes(attrs,
                R.styleable.CircleProgressBar);
        // 获取自定义属性值
        outRoundColor = ta.getColor(2,getResources().getColor(R.color.colorPrimary));
        inRoundColor = ta.getColor(0,getResources().getColor(R.color.colorPrimaryDark));
        progressBarColor = ta.getColor(3,getResources().getColor(R.color.colorAccent));
        isBold = ta.getBoolean(4, false);
        textColor = ta.getColor(5,
                Color.BLACK);
        roundWidth = ta.getDimensionPixelOffset(
                1, 20);



        // Recycling returns the TypedArray; every value needed was copied into a field above.
        ta.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // Both centre coordinates use half the width, so the ring is laid out as if the view were
        // square.
        int width = getWidth() / 2; // 圆心x坐标
        int height = width; // 圆心y坐标

        // Half the stroke is taken off so the stroke's outer edge meets the view's edge: width 200
        // and roundWidth 20 give a centre of 100 and a radius of 90, with the stroke spanning 80
        // to 100 from the centre.
        int radius = width - roundWidth / 2; // 圆环的半径
        // 外圆
        mPaint.setColor(outRoundColor);
        mPaint.setStrokeWidth(roundWidth); // 设置圆环的宽度
        mPaint.setStyle(Paint.Style.STROKE); // 设置空心
        mPaint.setAntiAlias(true); // 消除锯齿
        canvas.drawCircle(width, height, radius, mPaint);

        // 内弧
        mPaint.setColor(progressBarColor); // 设置进度颜色
        // 定义的圆弧的形状和大小的界限
        RectF oval = new RectF(width - radius, height - radius, width + radius,
                height + radius);
        // Start angle -90 is twelve o'clock; mAngle comes from setProgress, so progress 25 becomes
        // 90 degrees, a quarter turn clockwise.
        canvas.drawArc(oval, -90, mAngle, false, mPaint); // false 表示不绘制中心点


        // save and restore keep the dot's translate and rotate from moving the text drawn below.
        canvas.save();
        //绘制小圆心
        if(showFill){
            mPaint.setStyle(Paint.Style.FILL);
            canvas.translate(width,height);
            // Rotating by mAngle-90 and then moving out by the radius lands on the arc's end
            // point, so the dot follows progress; its radius equals roundWidth.
            canvas.rotate(mAngle-90);
            canvas.translate(radius,0);
            canvas.drawCircle(0,0,roundWidth,mPaint);
        }
        canvas.restore();


        // The stroke width and style are reset because the paint is shared with the ring and the
        // arc above.
        mPaint.setStrokeWidth(0);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(textColor);
        canvas.translate(width, height);
        if (showText)
        {
            // 绘制文字
            if (isBold)
            {
                // The typeface stays on the shared paint once set; nothing here switches it back.
                mPaint.setTypeface(Typeface.DEFAULT_BOLD);
            }
            if (!TextUtils.isEmpty(mText))
            { // 绘制文本
                // Text size shrinks with text length so the text fits inside the ring: radius 90
                // and "50%" give size 30. A baseline textSize/2 below the centre roughly centres
                // the glyphs vertically.
                textSize = (float) radius / mText.length();
                mPaint.setTextSize(textSize); // 设置绘制字体大小
                float tx = mPaint.measureText(mText) / 2; // 测量文本的长度
                canvas.drawText(mText, -tx,
                        textSize / 2,
                        mPaint);
            }
        }
    }

    /**
     * 获取当前进度
     * @return
     */
    public int getProgress()
    {
        return mProgress;
    }

    /**
     * 设置当前进度
     * @param progress
     */
    public void setProgress(int progress)
    {
        // Values over 100 clamp to a full circle. Otherwise integer maths converts progress to
        // degrees: 50 gives 50*360/100 = 180.
        if (progress > MAX_PROGRESS)
        {
            this.mProgress = MAX_PROGRESS;
            this.mAngle = 360;
        }
        else
        {
            this.mProgress = progress;
            this.mAngle = progress * 360 / MAX_PROGRESS; // 转换成角度
        }

        invalidate(); // 实时刷新
    }

    public String getText()
    {
        return mText;
    }

    public void setText(String text)
    {
        this.mText = text;
        invalidate();
    }

    public boolean isShowFill() {
        return showFill;
    }

    /**
     * Neither this nor setShowText calls invalidate, so the change appears on the next redraw,
     * such as after the next setProgress or setText.
     */
    public void setShowFill(boolean showFill) {
        this.showFill = showFill;
    }

    public boolean isShowText() {
        return showText;
    }

    public void setShowText(boolean showText) {
        this.showText = showText;
    }


}
