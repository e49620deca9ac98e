/*
 * Hosts a three-page ViewPager under a MagicIndicator tab strip: a tag page and two
 * UserFocusFragment pages built with 101 and 201. Each tab title carries a red-dot badge. init
 * builds the pager, the navigator and the badges once, guarded by haveInit. Anything passed to
 * setData before that is parked in pendingData and replayed at the end of init. A
 * FollowOrMsgNewEntity toggles the second and third badges, and message code 1203 is forwarded to
 * the current page only while that page's badge shows. Child pages call childFragmentRefresh to
 * hide their badge, and once all three are gone MainActivity.dismissDot is called.
 */
package com.veltavo.tianbing.mvp.ui.fragment.mainPage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.i.IndexRefresh;
import com.veltavo.tianbing.app.utils.LoggerDotUtils;
import com.veltavo.tianbing.app.utils.skin.SkinTool;
import com.veltavo.tianbing.mvp.entity.FollowOrMsgNewEntity;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;
import com.veltavo.tianbing.mvp.ui.adapter.FragmentPagerAdapter;
import com.veltavo.tianbing.widget.pagerIndicator.HomePageTitleView;
import com.veltavo.tianbing.widget.pagerIndicator.ImageIndicator;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

import org.simple.eventbus.Subscriber;

public class UserFocusTabFragment extends BaseFragment implements IndexRefresh {
    /**
     * Pages in tab order. Index 0 is the tag page and 1 and 2 are the UserFocusFragment pages, so
     * a pager position, a tab index and a badge field always line up.
     */
    private List<MainTabAbsFragment> mFragments;
    private ViewPager mViewPager;
    private String[] mTabs;
    /**
     * The three badge views are created in getTitleView, not in init, so they stay null until the
     * navigator has built its titles; every use of them checks for null first.
     */
    private ImageView mTagBadgeIv;
    private ImageView mSweetBadgeIv;
    private ImageView mTrivialBadgeIv;
    private View mInflate;
    /**
     * Written both by onPageSelected and by title clicks; a click on the tab equal to this index
     * asks that page to refresh instead of switching.
     */
    private int mCurrentIndex;
    private CommonNavigator mCommonNavigator;
    private ImageView mNavbarShadow;
    /**
     * Set at the start of init and cleared in onDestroyView; while it is false, setData defers and
     * changeSkinTheme, childFragmentRefresh and doUIRefresh return at once.
     */
    private boolean haveInit;
    /**
     * Keeps only the latest argument of setData calls made before init, since each early call
     * overwrites it; init replays it once at its end.
     */
    private Object pendingData;


    public static UserFocusTabFragment newInstance() {
        UserFocusTabFragment fragment = new UserFocusTabFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is kept because init finds every view through it later, after initView has
        // returned.
        mInflate = inflater.inflate(R.layout.fragment_user_focus_tab, container, false);
        return mInflate;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        init();
    }

    private void init() {
        // Makes init run once per view; onDestroyView clears the flag so a recreated view is set
        // up again.
        if (haveInit) return;
        haveInit = true;
        MagicIndicator magicIndicator = mInflate.findViewById(R.id.magic_indicator);
        ImageView toolbarShadowiv = mInflate.findViewById(R.id.toolbar_bg);
        SkinTool.switchSkinTheme(mInflate);
        mViewPager = mInflate.findViewById(R.id.view_pager);
        mNavbarShadow = mInflate.findViewById(R.id.navbar_shadow);
        UserFocusTagFragment userFocusTagFragment = UserFocusTagFragment.newInstance();
        // 101 and 201 are the same codes childFragmentRefresh maps to the sweet badge and the
        // trivial badge.
        UserFocusFragment userFocusSweetFragment = UserFocusFragment.newInstance(101);
        UserFocusFragment userFocusTrivialFragment = UserFocusFragment.newInstance(201);
        // Read once here, only for the navbar shadow; the navigator callbacks read the theme again
        // each time they build views.
        boolean isDarkTheme = SkinTool.needNavAndToolShadow(getActivity());
        mFragments = new ArrayList<>();
        mFragments.add(userFocusTagFragment);
        mFragments.add(userFocusSweetFragment);
        mFragments.add(userFocusTrivialFragment);
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager(), mFragments);
        mViewPager.setAdapter(fragmentPagerAdapter);
        // The limit equals the page count, 3, so all three pages stay attached and keep their
        // state while the user switches tabs.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentIndex = position;
                // Entering page 1 or 2 while its badge is visible sends code 1203 to that page;
                // page 0 and pages without a visible badge get nothing. Example: swiping to
                // position 2 with mTrivialBadgeIv VISIBLE calls mFragments.get(2).setData with a
                // message whose what is 1203.
                if ((mSweetBadgeIv != null && mSweetBadgeIv.getVisibility() == View.VISIBLE && position == 1) || (mTrivialBadgeIv != null && mTrivialBadgeIv.getVisibility() == View.VISIBLE && position == 2)) {
                    Message msg = Message.obtain();
                    msg.what = 1203;
                    mFragments.get(position).setData(msg);
                }
            }
        });
        // Titles in the same order as mFragments, so getCount returns 3 and a title's index is its
        // page position.
        mTabs = new String[]{getString(R.string.tag_cookie), getString(R.string.sweet_cookie), getString(R.string.trivial_cookie)};
        mCommonNavigator = new CommonNavigator(getActivity());
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mTabs.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The theme is read on every call, so when changeSkinTheme calls
                // notifyDataSetChanged the titles are rebuilt in the new colors.
                boolean isDarkTheme = SkinTool.needNavAndToolShadow(getActivity());

                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                HomePageTitleView homePageTitleView = new HomePageTitleView(context);
                homePageTitleView.setNormalColor(ContextCompat.getColor(getActivity(), isDarkTheme ? R.color.color_gray : R.color.half_white_70));
                homePageTitleView.setSelectedColor(isDarkTheme ? Color.BLACK : Color.WHITE);
                homePageTitleView.setText(mTabs[index]);
                homePageTitleView.setOnClickListener(v -> {
                    // A click on another tab switches pages without animation, and only switches
                    // are logged, with the tab index.
                    if (mCurrentIndex != index) {
                        mCurrentIndex = index;
                        mViewPager.setCurrentItem(index, false);
                        LoggerDotUtils.putLoggerStr(2, index, "behav.click", getActivity());
                    } else {
                        // 如果点中了 相同的tab 则刷新
                        Message msg = new Message();
                        msg.what = 1203;
                        // Goes straight to the page's setData, unlike onPageSelected, so a
                        // repeated click sends 1203 whether or not a badge is shown.
                        mFragments.get(mCurrentIndex).setData(msg);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(homePageTitleView);
                // Each call inflates a fresh, hidden dot and stores it in the field for its index,
                // so after titles are rebuilt any badge that was showing is hidden again.
                if (index == 0) {// init redpoint
                    // Places the dot 1dp to the right of the title content's right edge, level
                    // with the content's top.
                    badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, UIUtil.dip2px(context, 1)));
                    badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 0));
                    mTagBadgeIv = (ImageView) LayoutInflater.from(context).inflate(R.layout.simple_red_dot_badge_layout, null);
                    badgePagerTitleView.setBadgeView(mTagBadgeIv);
                    mTagBadgeIv.setVisibility(View.GONE);
                } else if (index == 1) {// init redpoint
                    badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, UIUtil.dip2px(context, 1)));
                    badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 0));
                    mSweetBadgeIv = (ImageView) LayoutInflater.from(context).inflate(R.layout.simple_red_dot_badge_layout, null);
                    badgePagerTitleView.setBadgeView(mSweetBadgeIv);
                    mSweetBadgeIv.setVisibility(View.GONE);
                } else if (index == 2) {// init redpoint
                    badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, UIUtil.dip2px(context, 1)));
                    badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 0));
                    mTrivialBadgeIv = (ImageView) LayoutInflater.from(context).inflate(R.layout.simple_red_dot_badge_layout, null);
                    badgePagerTitleView.setBadgeView(mTrivialBadgeIv);
                    mTrivialBadgeIv.setVisibility(View.GONE);
                }
                // Selecting a tab leaves its dot alone; dots change only through setData,
                // childFragmentRefresh or a rebuild of the titles.
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                boolean isDarkTheme = SkinTool.needNavAndToolShadow(getActivity());
                // Pink underline when the theme needs the nav and toolbar shadow, white otherwise.
                @DrawableRes int bgResId = isDarkTheme ? R.drawable.bg_under_line_pink : R.drawable.bg_under_line_white;
                ImageIndicator linePagerIndicator = new ImageIndicator(context, bgResId);
                linePagerIndicator.setYOffset(1);
                // Lifts the underline 2dp so it sits closer to the title text.
                linePagerIndicator.setTranslationY(-ArmsUtils.dip2px(context, 2));
                return linePagerIndicator;
            }
        });

        mNavbarShadow.setVisibility(isDarkTheme ? View.VISIBLE : View.GONE);

        magicIndicator.setNavigator(mCommonNavigator);
        // Binding lets the pager's scroll and selection events move the indicator.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        // The fragment opens on the second page, index 1, not on the tag page.
        mViewPager.setCurrentItem(1);

        LinearLayout titleContainer = mCommonNavigator.getTitleContainer(); // must after setNavigator, because navigator init view in it
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable with no color set draws nothing, so overriding only its width turns each
        // divider into a 20dp gap between titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(getActivity(), 20);
            }
        });

        // A click on the toolbar background refreshes whichever page is current.
        toolbarShadowiv.setOnClickListener(v -> doUIRefresh());
        // Runs after setNavigator, which builds the title views and so creates the badge views
        // that setData needs.
        if (pendingData != null) setData(pendingData);
    }

    /**
     * Updates the navbar shadow, the tab titles and the skin when the theme changes.
     */
    @Subscriber(tag = "skin_theme_change")
    void changeSkinTheme(String themeColor) {
        // Before init there are no views to update.
        if (!haveInit) return;
        boolean isDarkTheme = SkinTool.needNavAndToolShadow(getActivity());
        if (mNavbarShadow != null)
            mNavbarShadow.setVisibility(isDarkTheme ? View.VISIBLE : View.GONE);
        if (mCommonNavigator != null)
            mCommonNavigator.notifyDataSetChanged();
        if (mInflate != null)
            SkinTool.switchSkinTheme(mInflate);
    }

    /**
     * Shows the badges from a FollowOrMsgNewEntity or passes a refresh message to the current tab.
     * Data that arrives before init is kept and applied once init has run.
     */
    @Override
    public void setData(Object object) {
        if (!haveInit) {
            this.pendingData = object;
            return;
        }
        // Nothing happens unless the badge views for pages 1 and 2 both exist; the tag badge is
        // never touched here.
        if (mSweetBadgeIv != null && mTrivialBadgeIv != null)
            if (object instanceof FollowOrMsgNewEntity) {
                FollowOrMsgNewEntity followOrMsgNewEntity = (FollowOrMsgNewEntity) object;
                // Example: new_essay_count 3 and new_shred_count 0 show the badge on page 1 and
                // hide the one on page 2.
                if (followOrMsgNewEntity.getData().getNew_essay_count() > 0) {
                    mSweetBadgeIv.setVisibility(View.VISIBLE);
                } else {
                    mSweetBadgeIv.setVisibility(View.GONE);
                }
                if (followOrMsgNewEntity.getData().getNew_shred_count() > 0) {
                    mTrivialBadgeIv.setVisibility(View.VISIBLE);
                } else {
                    mTrivialBadgeIv.setVisibility(View.GONE);
                }
            } else if (object instanceof Message) {
                Message message = (Message) object;
                switch (message.what) {
                    case 1203:
                        // Uses the pager's current item; code 1203 reaches page 1 or 2 only while
                        // that page's badge is visible, and on page 0 it is dropped.
                        int currentItem = mViewPager.getCurrentItem();
                        switch (currentItem) {
                            case 1:
                                if (mSweetBadgeIv != null && mSweetBadgeIv.getVisibility() == View.VISIBLE) {
                                    mFragments.get(currentItem).setData(object);
                                }
                                break;
                            case 2:
                                if (mTrivialBadgeIv != null && mTrivialBadgeIv.getVisibility() == View.VISIBLE)
                                    mFragments.get(currentItem).setData(object);
                                break;

                        }
                        break;
                }
            }
    }

    /**
     * 隐藏对应标签的红点，全部隐藏后通知 MainActivity 取消红点
     */
    public void childFragmentRefresh(int context) {
        if (!haveInit) return;
        // Any code other than 201 or 101, such as the -1 that UserFocusTagFragment sends, hides
        // the tag badge.
        switch (context) {
            case 201:
                if (mTrivialBadgeIv != null)
                    mTrivialBadgeIv.setVisibility(View.GONE);
                break;
            case 101:
                if (mSweetBadgeIv != null)
                    mSweetBadgeIv.setVisibility(View.GONE);
                break;
            default:
                if (mTagBadgeIv != null)
                    mTagBadgeIv.setVisibility(View.GONE);
                break;
        }
        // dismissDot is reached only when all three badge views exist and are GONE; a dot set
        // INVISIBLE would block it.
        if ((mSweetBadgeIv != null && mSweetBadgeIv.getVisibility() == View.GONE)
                && (mTrivialBadgeIv != null && mTrivialBadgeIv.getVisibility() == View.GONE)
                && (mTagBadgeIv != null && mTagBadgeIv.getVisibility() == View.GONE)) {// all gone
            if (getActivity() != null) {
                ((MainActivity) getActivity()).dismissDot();
            }
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Passes the refresh on to the fragment of the current tab.
     */
    @Override
    public void doUIRefresh() {
        // Does nothing before init or without a pager, and otherwise forwards to the page the
        // pager reports, not to mCurrentIndex.
        if (!haveInit) return;
        if (mViewPager == null) return;
        int currentItem = mViewPager.getCurrentItem();
        mFragments.get(currentItem).doUIRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With the flag cleared, the next initData runs init again on the new view, and the
        // guarded methods stay inactive until it has.
        haveInit = false;
    }
}
