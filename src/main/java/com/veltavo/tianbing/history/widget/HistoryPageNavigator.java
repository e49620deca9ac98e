/*
 * Builds a tab strip on the MagicIndicator library's CommonNavigator from an array of titles, and
 * reports taps to an optional NavigatorListener. The constructor stores the titles before building
 * the navigator, and the adapter reads mTabStrs each time it runs. This lets notifyTab swap the
 * array and ask the navigator to rebuild its tabs. A tap is checked against mCurrentIndex: a
 * different tab updates it and fires onTabSelect, while the same tab fires onTabReselect with the
 * tapped view. Only taps and setCurrentIndex change mCurrentIndex, so a page change made any other
 * way must also call setCurrentIndex.
 */
package com.veltavo.tianbing.history.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.widget.pagerIndicator.ImageIndicator;
import com.jess.arms.utils.ArmsUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class HistoryPageNavigator {


    private NavigatorListener mListener;
    private CommonNavigator mCommonNavigator;
    /**
     * Index of the tab this class treats as current; it starts at 0 and decides whether a tap
     * counts as a select or a reselect.
     */
    private int mCurrentIndex;
    private String[] mTabStrs;


    public HistoryPageNavigator(Activity activity, String[] tabStr) {
        mTabStrs = tabStr;
        initNavigator(activity);
    }

    private void initNavigator(Activity activity) {
        mCommonNavigator = new CommonNavigator(activity);
        // In adjust mode the navigator spreads the titles across its own width instead of letting
        // them scroll.
        mCommonNavigator.setAdjustMode(true);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Read on every call rather than copied, so an array set by notifyTab is what the
                // rebuilt strip counts.
                return mTabStrs.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                // Inflated without a parent, because the view is handed to the title view as its
                // content on the next lines.
                View view = LayoutInflater.from(context).inflate(R.layout.tab_history_page_layout, null);
                TextView titleTv = view.findViewById(R.id.title_tv);
                titleTv.setText(mTabStrs[index]);
                commonPagerTitleView.setContentView(view);
                commonPagerTitleView.setOnClickListener(v -> {
                    // Example: with mCurrentIndex 0, tapping tab 2 sets it to 2 and calls
                    // onTabSelect(2); tapping tab 2 again calls onTabReselect(2, view). With no
                    // listener the index still updates.
                    if (mCurrentIndex != index) {
                        mCurrentIndex = index;
                        if (mListener != null) {
                            mListener.onTabSelect(index);
                        }
                    } else {
                        if(mListener != null) {
                            mListener.onTabReselect(index,commonPagerTitleView);
                        }
                    }
                });
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int index, int totalCount) {
                        // Selected tabs show black bold 16 text and deselected tabs gray normal 15
                        // text; the gray colour is resolved from the activity passed to
                        // initNavigator.
                        titleTv.setTextColor(Color.BLACK);
                        titleTv.setTextSize(16);
                        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleTv.setTextColor(ContextCompat.getColor(activity, R.color.color_grayaaaa));
                        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        titleTv.setTextSize(15);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The pink underline image is offset by 1 and then lifted 1dp, which pulls it up
                // slightly over the tab bottom.
                ImageIndicator indicator = new ImageIndicator(context, R.drawable.bg_under_line_pink);
                indicator.setYOffset(1.0F);
                indicator.setTranslationY(-ArmsUtils.dip2px(context, 1));
                return indicator;
            }

        });
    }

    /**
     * Replaces the titles and rebuilds the tabs, but leaves mCurrentIndex as it was.
     */
    public void notifyTab(String[] tabStrs, boolean isRefresh) {
        mTabStrs = tabStrs;
        mCommonNavigator.notifyDataSetChanged();
    }


    public void setListener(NavigatorListener listener) {
        mListener = listener;
    }

    /**
     * Changes only the stored index used to tell a select from a reselect; it does not move the
     * navigator's highlight.
     */
    public void setCurrentIndex(int index) {
        mCurrentIndex = index;
    }

    public CommonNavigator getCommonNavigator() {
        return mCommonNavigator;
    }

    public interface NavigatorListener {

        void onTabSelect(int index);

        void onTabReselect(int index,View view);

    }

    /**
     * Tab positions kept only in source, so they vanish from the compiled classes.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface TabIndex {
        int OTHER_TAB = 0;
        int TRIVIAL_TAB = 1;
        int LIKE_TAB = 2;
    }

}
