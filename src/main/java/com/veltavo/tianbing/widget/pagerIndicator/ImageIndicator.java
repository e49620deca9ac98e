/*
 * Draws one drawable as the tab indicator, at a horizontal centre that follows the pager. The
 * navigator supplies each title's bounds through onPositionDataProvide, and each onPageScrolled
 * call blends the centres of the current and next titles by the scroll fraction, then redraws. The
 * constructor fixes the drawn size once, from the drawable, with fallbacks and a height cap.
 */
package com.veltavo.tianbing.widget.pagerIndicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.veltavo.tianbing.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * Tab indicator drawn with an image (a short pink bar by default) centred under the selected
 * title's text; it slides between titles as the pager scrolls.
 */
public class ImageIndicator extends View implements IPagerIndicator {
    private final Drawable mDrawable;
    private final int mWidth;
    private final int mHeight;
    private float mYOffset;
    /**
     * -1 means no scroll has been reported yet; onDraw draws nothing until then.
     */
    private float mCenterX = -1;
    private List<PositionData> mPositions;

    public ImageIndicator(Context context) {
        this(context, R.drawable.bg_under_line_pink);
    }

    public ImageIndicator(Context context, int drawableRes) {
        super(context);
        mDrawable = ContextCompat.getDrawable(context, drawableRes);
        float density = context.getResources().getDisplayMetrics().density;
        int w = mDrawable == null ? -1 : mDrawable.getIntrinsicWidth();
        int h = mDrawable == null ? -1 : mDrawable.getIntrinsicHeight();
        // Falls back to 20 dp wide and 3 dp tall when the drawable has no size of its own, and
        // height is capped at 4 dp; at density 2, a 10 px tall drawable is drawn 8 px tall.
        mWidth = w > 0 ? w : Math.round(20 * density);
        mHeight = Math.round(Math.min(h > 0 ? h : 3 * density, 4 * density));
    }

    /** Distance in pixels between the image and the bottom edge. */
    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mDrawable == null || mCenterX < 0) return;
        // Centred on mCenterX, with the bottom edge mYOffset pixels above the view's bottom.
        int left = Math.round(mCenterX - mWidth / 2f);
        int bottom = Math.round(getHeight() - mYOffset);
        mDrawable.setBounds(left, bottom - mHeight, left + mWidth, bottom);
        mDrawable.draw(canvas);
    }

    private float centerOf(int index) {
        // The index is clamped into the list, so on the last page position + 1 reuses the last
        // title.
        PositionData data = mPositions.get(Math.max(0, Math.min(index, mPositions.size() - 1)));
        // Uses the centre of the title's content bounds, so the bar follows the text, not the
        // whole tab.
        return (data.mContentLeft + data.mContentRight) / 2f;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositions == null || mPositions.isEmpty()) return;
        float current = centerOf(position);
        // A linear blend: centres 100 and 200 at offset 0.25 give 125.
        mCenterX = current + (centerOf(position + 1) - current) * positionOffset;
        invalidate();
    }

    /**
     * The position is tracked through onPageScrolled only.
     */
    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositions = dataList;
    }
}
