/*
 * Tab title that switches between 15 sp regular text and 17 sp bold text as its tab is selected
 * and deselected; the parent's own handling runs first each time.
 */
package com.veltavo.tianbing.widget.pagerIndicator;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Tab title of the follow page: larger and bold when selected.
 */
public class HomePageTitleView extends SimplePagerTitleView {

    public HomePageTitleView(Context context) {
        super(context);
        // Starts at the deselected size, so the tab looks right before the first selection
        // callback.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        setTypeface(Typeface.DEFAULT);
    }
}
