/*
 * Builds one page of the emoticon pager as a relative layout holding a single full-size grid.
 * Spacing and padding are given in dp and converted to pixels for the current screen. Callers fill
 * the grid through getEmoticonsGridView and set its columns with setNumColumns.
 */
package com.veltavo.tianbing.widget.xhsEmotico.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.GridView;
import android.widget.RelativeLayout;

/**
 * One page of the emoticon pager: a grid of emoticon cells.
 */
public class EmoticonPageView extends RelativeLayout {

    private final GridView mGridView;

    /**
     * @param isDefine true for a page of the user's own emoji, which gets more room between cells
     */
    public EmoticonPageView(Context context, boolean isDefine) {
        super(context);
        mGridView = new GridView(context);
        // At density 2.0, a custom-emoji page gets 20 px between cells and a regular page gets 8
        // px.
        int spacing = dp(isDefine ? 10 : 4);
        mGridView.setHorizontalSpacing(spacing);
        mGridView.setVerticalSpacing(spacing);
        mGridView.setPadding(dp(10), dp(8), dp(10), 0);
        mGridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        mGridView.setGravity(Gravity.CENTER);
        // The transparent selector hides the grid's own press highlight on cells.
        mGridView.setSelector(android.R.color.transparent);
        mGridView.setVerticalScrollBarEnabled(false);
        addView(mGridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private int dp(int dp) {
        // applyDimension returns a float, and the cast truncates it, so 3 dp at density 1.5 (4.5
        // px) becomes 4 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public GridView getEmoticonsGridView() {
        return mGridView;
    }

    public void setNumColumns(int numColumns) {
        mGridView.setNumColumns(numColumns);
    }
}
