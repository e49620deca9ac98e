/*
 * A side strip that draws its letters in a vertical column of 16dp cells and turns touches into
 * letter events. setLetters replaces the column and forces a new measure. onTouchEvent maps the
 * finger's y position to a cell, highlights that cell and reports its letter through
 * OnLetterTouchListener, with a final report when the finger lifts.
 */
package com.veltavo.tianbing.widget.indexablerv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** The vertical strip of index letters at the side of an {@link IndexableLayout}. */
public class IndexBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> mLetters = new ArrayList<>();
    /**
     * Height of one letter cell, 16dp. The bar's width is 1.5 cells (24dp), and its wanted height
     * is one cell per letter plus padding.
     */
    private final float mLetterHeight;
    /**
     * -1 while no finger is down.
     */
    private int mSelected = -1;
    private OnLetterTouchListener mListener;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        mLetterHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
    }

    /**
     * Copies the list and drops any highlight. Layout is requested because the height depends on
     * how many letters there are.
     */
    void setLetters(List<String> letters) {
        mLetters.clear();
        mLetters.addAll(letters);
        mSelected = -1;
        requestLayout();
        invalidate();
    }

    void setOnLetterTouchListener(OnLetterTouchListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) (mLetterHeight * 1.5f), widthMeasureSpec);
        int height = resolveSize((int) (mLetterHeight * mLetters.size()) + getPaddingTop() + getPaddingBottom(),
                heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private float top() {
        // Centres the column in the view but never above the top padding. A 500px view with 10
        // letters of 40px each starts at 50.
        return Math.max(getPaddingTop(), (getHeight() - mLetterHeight * mLetters.size()) / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = top();
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < mLetters.size(); i++) {
            mPaint.setColor(i == mSelected ? 0xFFFF6A8E : 0xFF999999);
            // Centres the glyph in its cell. Ascent is negative, so subtracting the mean of ascent
            // and descent moves the baseline below the cell's middle.
            float baseline = y + mLetterHeight / 2f - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(mLetters.get(i), getWidth() / 2f, baseline, mPaint);
            y += mLetterHeight;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no letters the gesture is not consumed, so it passes to the views beneath.
        if (mLetters.isEmpty()) return false;
        int index = (int) ((event.getY() - top()) / mLetterHeight);
        // Clamped, so a finger above or below the column selects the first or last letter.
        index = Math.max(0, Math.min(mLetters.size() - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The letter is reported only when the cell changes, so moving within one letter
                // does not repeat the event.
                if (index != mSelected) {
                    mSelected = index;
                    invalidate();
                    if (mListener != null) mListener.onLetterTouch(mLetters.get(index), true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On lift, the last letter is reported with touching false, which lets the owner
                // hide its overlay; the highlight is then cleared.
                if (mListener != null && mSelected >= 0) mListener.onLetterTouch(mLetters.get(mSelected), false);
                mSelected = -1;
                invalidate();
                return true;
            default:
                // Consuming every action keeps the rest of the gesture coming to this view.
                return true;
        }
    }

    interface OnLetterTouchListener {
        /** @param touching false once the finger is lifted */
        void onLetterTouch(String letter, boolean touching);
    }
}
