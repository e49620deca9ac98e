/*
 * Builds a three-tab CommonNavigator for a user page, with the publish, trivial and like tabs at
 * the fixed positions given by TabIndex. For each tab the adapter inflates a title, an arrow icon
 * and a lock icon. It keeps the publish and like arrows so callers can later clear their selected
 * state. A tap on a new tab is reported as onTabSelect and a repeat tap as onTabReselect.
 * mCurrentIndex decides which of the two applies, so swipes made outside this class should be
 * passed in through setCurrentIndex; otherwise a tap on the newly shown tab counts as a new
 * selection. notifyTab swaps in new titles and a new lock flag and then refreshes the navigator.
 */
package com.veltavo.tianbing.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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

public class UserPageNavigator {
    private CommonNavigator mCommonNavigator;
    /**
     * The caller's array itself is held and may be written to, since the like title can be
     * shortened in place.
     */
    private String[] mTabStrs;
    private UserPageNavigatorListener mListener;
    /**
     * Arrow views captured while the title views are built; they stay null until getTitleView has
     * run for that tab.
     */
    private ImageView mPublishIv;
    private ImageView mLikeIv;
    private boolean mIsShowLock;
    /**
     * Starts at 0, the publish tab, and changes only on a tap or through setCurrentIndex.
     */
    private int mCurrentIndex;

    public UserPageNavigator(Activity context, String[] tabs, boolean isShowLock, boolean isProfile) {
        mTabStrs = tabs;
        mIsShowLock = isShowLock;
        initNavigator(context,isProfile);
    }

    private void initNavigator(Activity context,boolean isProfile) {
        mCommonNavigator = new CommonNavigator(context);
        // Adjust mode makes the tab titles share the navigator's width.
        mCommonNavigator.setAdjustMode(true);
        CommonNavigatorAdapter adapter = new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mTabStrs.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context mContext, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(mContext);
                View view = LayoutInflater.from(mContext).inflate(R.layout.tab_user_page_layout, null);
                TextView titleTv = view.findViewById(R.id.title_tv);
                ImageView arrowIv = view.findViewById(R.id.arrow_iv);
                ImageView lockIv = view.findViewById(R.id.lock_iv);
                // The trivial and publish arrows start hidden. The like arrow keeps its layout
                // visibility until onSelected or onDeselected changes it.
                if (index == TabIndex.TRIVIAL_TAB) {
                    arrowIv.setVisibility(View.INVISIBLE);
                } else if (index == TabIndex.PUBLISH_TAB) {
                    arrowIv.setVisibility(View.INVISIBLE);
                    mPublishIv = arrowIv;
                } else if (index == TabIndex.LIKE_TAB) {
                    mLikeIv = arrowIv;
                    if (mIsShowLock) {
                        lockIv.setVisibility(View.VISIBLE);
                        // Outside profile mode, with the lock shown, the like title is cut to its
                        // first two characters and written back into the array. For example, a
                        // five-character title becomes its first two characters, and later
                        // rebuilds read the already shortened text. A title shorter than two
                        // characters makes substring throw.
                        if (!isProfile){
                            final String text = mTabStrs[TabIndex.LIKE_TAB];
                            mTabStrs[TabIndex.LIKE_TAB] = text.substring(0, 2);
                        }
                    }
                }
                titleTv.setText(mTabStrs[index]);
                commonPagerTitleView.setContentView(view);
                // Each listener captures its own tab's index and arrow. A tap on a different tab
                // records it and reports a selection. A repeat tap marks the arrow selected and
                // reports a reselect, except on the publish tab outside profile mode, where it
                // does nothing.
                commonPagerTitleView.setOnClickListener(clickedView -> {
                    if (mCurrentIndex != index) {
                        mCurrentIndex = index;
                        if (mListener != null) {
                            mListener.onTabSelect(index);
                        }
                    } else if (isProfile || index != TabIndex.PUBLISH_TAB) {
                        arrowIv.setSelected(true);
                        if (mListener != null) {
                            mListener.onTabReselect(index, clickedView);
                        }
                    }
                });

                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int position, int totalCount) {
                        // Every selected tab gets bold black text; only the like tab changes its
                        // icons.
                        titleTv.setTextColor(Color.BLACK);
                        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        // In profile mode the like arrow is always shown on selection. Otherwise
                        // it is hidden while the lock is shown. In both modes the lock icon is
                        // marked selected, and the publish tab's arrow is never touched here.
                        if (isProfile){
                            if (position == TabIndex.PUBLISH_TAB || position == TabIndex.LIKE_TAB){
                                if (position == TabIndex.LIKE_TAB) {
                                    arrowIv.setVisibility(View.VISIBLE);
                                    lockIv.setSelected(true);
                                }
                            }
                        }else {
                            if (position != TabIndex.PUBLISH_TAB){
                                if (position == TabIndex.LIKE_TAB){
                                    if (mIsShowLock){
                                        arrowIv.setVisibility(View.INVISIBLE);
                                    }else {
                                        arrowIv.setVisibility(View.VISIBLE);
                                    }
                                    lockIv.setSelected(true);
                                }
                            }
                        }
                    }

                    @Override
                    public void onDeselected(int position, int totalCount) {
                        // On deselection the like tab hides its arrow and clears both icons'
                        // selected state. The publish arrow is cleared only through
                        // unSelectedPublishArrow.
                        titleTv.setTextColor(ContextCompat.getColor(context, R.color.color_grayaaaa));
                        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                            if (position == TabIndex.PUBLISH_TAB || position == TabIndex.LIKE_TAB) {
                                if (position == TabIndex.LIKE_TAB) {
                                    arrowIv.setVisibility(View.INVISIBLE);
                                    arrowIv.setSelected(false);
                                    lockIv.setSelected(false);
                                }
                        }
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
                ImageIndicator indicator = new ImageIndicator(context);
                // The indicator is offset by 1 and lifted by 5dp.
                indicator.setYOffset(1);
                indicator.setTranslationY(-ArmsUtils.dip2px(context, 5));
                return indicator;
            }
        };
        mCommonNavigator.setAdapter(adapter);
    }

    /**
     * 未选中状态   发布选项箭头
     */
    public void unSelectedPublishArrow() {
        // Returns quietly if the publish title view has not been built yet.
        if (mPublishIv == null) {
            return;
        }
        if (mPublishIv.isSelected()) {
            mPublishIv.setSelected(false);
        }
    }

    /**
     * 未选中状态  点赞选项箭头
     */
    public void unSelectedLikeArrow() {
        // Returns quietly if the like title view has not been built yet.
        if (mLikeIv == null) {
            return;
        }
        if (mLikeIv.isSelected()) {
            mLikeIv.setSelected(false);
        }
    }

    /**
     * 切换状态改变  notify到相应state
     *
     * @param tags   tag
     * @param isShow isShow
     */
    public void notifyTab(String[] tags, boolean isShow) {
        // The new titles and lock flag are read the next time getTitleView builds a tab, including
        // the like-title shortening.
        mTabStrs = tags;
        mIsShowLock = isShow;
        mCommonNavigator.notifyDataSetChanged();
    }

    public void setListener(UserPageNavigatorListener listener) {
        mListener = listener;
    }

    public void setCurrentIndex(int currentIndex) {
        this.mCurrentIndex = currentIndex;
    }

    /**
     * 更新Lock状态
     *
     * @param isShow showLock
     */
    public void setShowLock(boolean isShow) {
        // Only later tab builds and later like-tab selections read this flag; a lock icon already
        // on screen keeps its visibility.
        mIsShowLock = isShow;
    }

    public CommonNavigator getCommonNavigator() {
        return mCommonNavigator;
    }

    /**
     * 发布TAB
     *
     * @return CommonPagerTitleView
     */
    public View providePublishTab() {
        // The title view at the publish position is cast to CommonPagerTitleView.
        return (CommonPagerTitleView) mCommonNavigator.getPagerTitleView(TabIndex.PUBLISH_TAB);
    }

    /**
     * like TAB
     *
     * @return CommonPagerTitleView
     */
    public View provideLikeTab() {
        return (CommonPagerTitleView) mCommonNavigator.getPagerTitleView(TabIndex.LIKE_TAB);
    }

    public interface UserPageNavigatorListener {

        /**
         * 选中tab
         *
         * @param position index
         */
        void onTabSelect(int position);

        /**
         * 重新选中tab
         *
         * @param position index
         * @param view     view
         */
        void onTabReselect(int position, View view);
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface TabIndex {
        int PUBLISH_TAB = 0;
        int TRIVIAL_TAB = 1;
        int LIKE_TAB = 2;
    }

}
