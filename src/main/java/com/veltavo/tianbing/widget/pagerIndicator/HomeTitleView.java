/*
 * Tab title that switches between 16 sp regular and 19 sp bold as its tab is selected and
 * deselected; the parent's handling runs before each change.
 */
package com.veltavo.tianbing.widget.pagerIndicator;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/** Home page tab title: the selected one is larger and bold. */
public class HomeTitleView extends SimplePagerTitleView {
    /**
     * The one-argument setTextSize takes scaled pixels, so these sizes are in sp.
     */
    private static final float NORMAL_SP = 16;
    private static final float SELECTED_SP = 19;

    public HomeTitleView(Context context) {
        super(context);
        setTextSize(NORMAL_SP);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTextSize(SELECTED_SP);
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTextSize(NORMAL_SP);
        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }
}
