/*
 * Hosts the three-page home feed: a ViewPager of HomePageFragment pages driven by a MagicIndicator
 * tab strip, plus a search box and an upload progress bar. initData builds the pages, their genre
 * codes and the tab titles in matching order, binds the indicator to the pager, restores the
 * cached start page through setTab, then styles the search box through setSearch, which needs the
 * navigator already attached. EventBus subscribers restyle the views on skin change, show a hot
 * search hint and track outbox upload progress. The presenter callbacks feedValue and feedSet show
 * a preference dialog and then refresh the pages.
 */
package com.veltavo.tianbing.mvp.ui.fragment.mainPage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltavo.core.utils.Kits;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.i.IndexRefresh;
import com.veltavo.tianbing.app.utils.ACacheUtils;
import com.veltavo.tianbing.app.utils.LoggerDotUtils;
import com.veltavo.tianbing.app.utils.other.ColorUtils;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.app.utils.other.RxClick;
import com.veltavo.tianbing.app.utils.outbox.OutboxManager;
import com.veltavo.tianbing.app.utils.skin.SkinTool;
import com.veltavo.tianbing.di.component.DaggerHomePageTabComponent;
import com.veltavo.tianbing.di.module.HomePageTabModule;
import com.veltavo.tianbing.mvp.contract.HomePageTabContract;
import com.veltavo.tianbing.mvp.entity.FeedValueEntity;
import com.veltavo.tianbing.mvp.entity.OutboxBean;
import com.veltavo.tianbing.mvp.presenter.HomePageTabPresenter;
import com.veltavo.tianbing.mvp.ui.activity.image.SubUploadActivity;
import com.veltavo.tianbing.mvp.ui.activity.search.SearchActivity;
import com.veltavo.tianbing.mvp.ui.adapter.HomePageAdapter;
import com.veltavo.tianbing.mvp.ui.dialog.PreferencesDialog;
import com.veltavo.tianbing.utils.Lists;
import com.veltavo.tianbing.widget.OutboxView;
import com.veltavo.tianbing.widget.pagerIndicator.HomeTitleView;
import com.veltavo.tianbing.widget.pagerIndicator.ImageIndicator;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class HomePageTabFragment extends BaseFragment<HomePageTabPresenter> implements HomePageTabContract.View, IndexRefresh {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.toolbar_container)
    View mToolbar;
    @BindView(R.id.outbox_view)
    OutboxView mOutboxView;

    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.navbar_shadow)
    ImageView mNavbarShadow;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.toolbar_bg)
    View mToolbarBg;

    /**
     * Pages in tab order; an index here must mean the same page in mTabs and mFeedGenre.
     */
    private ArrayList<HomePageFragment> mFragments;
    private CommonNavigator mCommonNavigator;
    private String[] mTabs;
    /**
     * Written by both the tab click handler and onPageSelected, so a tap can tell whether it hit
     * the tab already shown.
     */
    private int mCurrentIndex;
    /**
     * Kept so the skin can be reapplied to the whole layout when the theme changes.
     */
    private View mInflate;
    /**
     * Created on the first showLoading call and reused after that.
     */
    private HUDTool mAnimHUD;

    /**
     * Genre code per page index, for example page 2 maps to 202; used for logging and the load
     * event when a page is selected.
     */
    private Integer[] mFeedGenre;

    /**
     * The pages are also held one by one so that feedSet can refresh the first and last pages
     * without going through the list.
     */
    private HomePageFragment mShredFragment;
    private HomePageFragment mSweetFragment;
    private HomePageFragment mAudioFragment;

    public HomePageTabFragment() {

    }

    public static HomePageTabFragment newInstance() {
        HomePageTabFragment fragment = new HomePageTabFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerHomePageTabComponent
                .builder()
                .appComponent(appComponent)
                .homePageTabModule(new HomePageTabModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mInflate = inflater.inflate(R.layout.fragment_home_page_tab, container, false);
        return mInflate;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        SkinTool.switchSkinTheme(mInflate);

        mShredFragment = HomePageFragment.newInstance(201, true);
        mSweetFragment = HomePageFragment.newInstance(0, true);
        mAudioFragment = HomePageFragment.newInstance(202, true);

        // Must stay in the same order as the pages added below, because onPageSelected indexes
        // this array by pager position.
        mFeedGenre = new Integer[]{201, 0, 202};

        boolean darkModeStatus = SkinTool.needNavAndToolShadow(getActivity());
        //初始化fragment
        mFragments = new ArrayList<>();
        mFragments.add(mShredFragment);
        mFragments.add(mSweetFragment);
        mFragments.add(mAudioFragment);

        HomePageAdapter adapter = new HomePageAdapter(getChildFragmentManager(), mFragments);
        // A limit equal to the page count keeps all three pages alive, so switching tabs does not
        // destroy and rebuild them.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        mViewPager.setAdapter(adapter);

        // getCount returns the length of this array, so it must match the page count or a title
        // would point past the last page.
        mTabs = new String[]{getString(R.string.trivial_cookie), getString(R.string.sweet_cookie), getString(R.string.audio)};

        mCommonNavigator = new CommonNavigator(getActivity());
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTabs.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                HomeTitleView commonPagerTitleView = new HomeTitleView(context);
                commonPagerTitleView.setNormalColor(ContextCompat.getColor(getActivity(), R.color.color_gray));
                commonPagerTitleView.setSelectedColor(Color.BLACK);
                commonPagerTitleView.setText(mTabs[index]);
                // Tapping another tab jumps to it without animation. Tapping the tab already shown
                // sends message 1203 to that page instead of moving.
                commonPagerTitleView.setOnClickListener(view -> {
                    if (mCurrentIndex != index) {
                        mCurrentIndex = index;
                        mViewPager.setCurrentItem(index, false);
                    } else {
                        // tapping the current tab asks its page to refresh
                        Message message = new Message();
                        message.what = 1203;
                        mFragments.get(mCurrentIndex).setData(message);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                ImageIndicator imageIndicator = new ImageIndicator(context, R.drawable.bg_under_line_pink);
                // Shifts the underline image 4dp up from the bottom of the strip.
                imageIndicator.setTranslationY(-ArmsUtils.dip2px(context, 4));
                return imageIndicator;
            }
        });


        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each selection logs a click for the page's genre and posts that genre on the
                // load_data_home_page tag. For example, selecting page 2 posts 202.
                mCurrentIndex = position;
                LoggerDotUtils.putLoggerStr(1, mFeedGenre[position], "behav.click", getActivity());
                EventBus.getDefault().post(mFeedGenre[position], "load_data_home_page");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        mMagicIndicator.setNavigator(mCommonNavigator);
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
        // Runs after the listener and the indicator binding are in place, so the restored page
        // also moves the indicator.
        setTab();

        mTvSearch.setVisibility(View.VISIBLE);
        RxClick.click(mTvSearch, o -> SearchActivity.start(getActivity()));
        mNavbarShadow.setVisibility(View.VISIBLE);
        // A true value from needNavAndToolShadow picks the gray search styling.
        setSearch(darkModeStatus);
    }

    /**
     * Applies the search box background, icon and text colour for the current skin, then spaces
     * the tab titles with a divider. It is called again on every skin change, so the divider is
     * set again each time.
     */
    private void setSearch(boolean darkModeStatus) {

        mTvSearch.setBackgroundResource(darkModeStatus ? R.drawable.home_search_bg_gray : R.drawable.home_search_bg);

        Drawable searchIcon = darkModeStatus ?
                getResources().getDrawable(R.drawable.icon_home_search_gray) :
                getResources().getDrawable(R.drawable.icon_search_white);
        mTvSearch.setCompoundDrawablesWithIntrinsicBounds(searchIcon, null, null, null);
        mTvSearch.setTextColor(ColorUtils.getColor(darkModeStatus ? R.color.color_b3909398 : R.color.color_e6ffffff));

        LinearLayout titleContainer = mCommonNavigator.getTitleContainer(); // must after magicIndicator.setNavigator(commonNavigator)
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // An uncoloured ColorDrawable draws nothing. Its only job here is to report a 40dp
        // intrinsic width, which puts 40dp gaps between the tab titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(getActivity(), 40);
            }
        });


    }

    /**
     * Picks the start page from the cached home_tab JSON: "100" gives page 1, "201" gives page 0
     * and "202" gives page 2. Any other value leaves the pager on its current page. A missing
     * cache entry or a missing key, which makes getString throw, falls back to page 1.
     */
    private void setTab() {

        JSONObject acacheJSONObject = ACacheUtils.get(getActivity()).getAsJSONObject("home_tab");

        if (acacheJSONObject != null) {
            try {
                String tabPos = acacheJSONObject.getString("home_tab");
                if (TextUtils.equals(tabPos, "100")) {
                    mViewPager.setCurrentItem(1);
                } else if (TextUtils.equals(tabPos, "201")) {
                    mViewPager.setCurrentItem(0);
                } else if (TextUtils.equals(tabPos, "202")) {
                    mViewPager.setCurrentItem(2);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                mViewPager.setCurrentItem(1);
            }
        } else {
            mViewPager.setCurrentItem(1);
        }
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * notifyDataSetChanged rebuilds the title views so that getTitleView applies the colours
     * again. The null checks cover an event that arrives before initData has run.
     */
    @Subscriber(tag = "skin_theme_change")
    void changeSkinTheme(String skinType) {
        boolean darkModeStatus = SkinTool.needNavAndToolShadow(getActivity());
        if (mCommonNavigator != null) {
            mCommonNavigator.notifyDataSetChanged();
        }
        if (mInflate != null) {
            SkinTool.switchSkinTheme(mInflate);
        }
        setSearch(darkModeStatus);
    }

    @Subscriber(tag = "hot_search")
    void onEvent(List<String> list) {

        // An empty list leaves the current search text unchanged.
        if (Lists.isEmpty(list))
            return;

        if (mTvSearch != null) {
            // Only the first term is shown, after a fixed prefix.
            mTvSearch.setText("大家都在搜：" + list.get(0));
        }

    }

    @Override
    public void doUIRefresh() {
        // Returns early before initData has built the pages. Otherwise the refresh goes only to
        // the page the pager is showing.
        if (Kits.Empty.check(mFragments))
            return;
        int index = mViewPager.getCurrentItem();
        mFragments.get(index).doUIRefresh();
    }

    @Override
    public void showLoading() {
        if (mAnimHUD == null) {
            mAnimHUD = new HUDTool();
        }
        mAnimHUD.showAnim(getActivity());
    }

    @Override
    public void hideLoading() {
        if (mAnimHUD != null) {
            mAnimHUD.dismissHUD();
        }
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Subscriber(tag = "outbox_receive_event")
    void outboxReceiveEvent(OutboxBean outboxBean) {
        // Shows the bar on any outbox event.
        if (mOutboxView.getVisibility() != View.VISIBLE) {
            mOutboxView.setVisibility(View.VISIBLE);
        }
        // A negative radio updates the text without moving the progress.
        if (outboxBean.getRadio() >= 0) {
            mOutboxView.setProgress(outboxBean.getRadio());
        }
        mOutboxView.setSendStatus(outboxBean.getTip());
        mOutboxView.setCountTitle(OutboxManager.getInstance().getTitle());
        // The arrow is shown only when the tip equals this exact failure text. Any other tip hides
        // it.
        mOutboxView.showArrow(TextUtils.equals("内容发送失败 请重试或联系客服", outboxBean.getTip()));

        // A finished event still updates the bar first and then hides it.
        if (outboxBean.isFinish()) {
            mOutboxView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.outbox_view)
    void outBoxClick() {
        SubUploadActivity.start(getActivity());
    }

    @Override
    public void feedValue(FeedValueEntity data) {
        // The dialog is built from the entity's item config and view type. The presenter is asked
        // to save the choices only when the listener reports a click and a presenter is present.
        PreferencesDialog.newInstance(data.getItem_config(), data.getView_type())
                .setListener((datas, isClick) -> {
                    if (mPresenter != null && isClick) {
                        mPresenter.feedSet(datas);
                    }
                })
                .show(getChildFragmentManager(), getClass().getName());
    }

    @Override
    public void feedSet() {
        // Only the pages for genres 201 and 202 are refreshed after the settings are saved; the
        // middle page is left as it is.
        if (mShredFragment != null) {
            mShredFragment.justRefresh();
        }

        if (mAudioFragment != null) {
            mAudioFragment.justRefresh();
        }

    }

}
