/*
 * Tab title at 15 sp that turns bold when selected and back to regular when deselected; the colour
 * change comes from the parent's handling, which runs first.
 */
package com.veltavo.tianbing.widget.pagerIndicator;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/** Text tab title that turns bold in the selected colour when selected. */
public class PagerTitleView extends SimplePagerTitleView {

    public PagerTitleView(Context context) {
        super(context);
        setTextSize(15);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }
}
