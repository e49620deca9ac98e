/*
 * Shows one tab of a home feed, chosen by the integer tab type passed to newInstance, as a
 * pull-to-refresh list whose header carries up to four filter grids and, once the presenter
 * delivers banners, a banner carousel. Taps on the filter grids update the shared filter state
 * (preferences, tagFilterKeyword, filterType, orderEssay) and schedule one debounced first-page
 * reload through the presenter. The presenter calls back into the view methods (localComplete,
 * preferencesSuccess, tagSuccess, onUpdateBanner) to fill the header and to decide when the first
 * network load may start. Scrolling reports each feed item as shown once, moving a persisted
 * per-tab index forward. EventBus subscribers keep the list in step with changes made on the
 * detail screen.
 */
package com.veltavo.tianbing.mvp.ui.fragment.mainPage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EdgeEffect;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.utils.DensityUtil;
import com.veltavo.core.utils.Kits;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.i.IndexRefresh;
import com.veltavo.tianbing.app.utils.ACacheUtils;
import com.veltavo.tianbing.app.utils.LoggerDotUtils;
import com.veltavo.tianbing.app.utils.TogetherAdTask;
import com.veltavo.tianbing.app.utils.feed.FeedTool;
import com.veltavo.tianbing.app.utils.feed.i.SimpleFeedItemClickListener;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.app.utils.other.RxClick;
import com.veltavo.tianbing.di.component.DaggerHomePageComponent;
import com.veltavo.tianbing.di.module.HomePageModule;
import com.veltavo.tianbing.media.mvp.model.entity.PlaylistParam;
import com.veltavo.tianbing.mvp.contract.HomePageContract;
import com.veltavo.tianbing.mvp.entity.BannerEntity;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.FeedSyncEntity;
import com.veltavo.tianbing.mvp.entity.FeedValueEntity;
import com.veltavo.tianbing.mvp.entity.TagRecommendEntity;
import com.veltavo.tianbing.mvp.presenter.HomePagePresenter;
import com.veltavo.tianbing.mvp.ui.activity.FeedStoryActivity;
import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;
import com.veltavo.tianbing.mvp.ui.adapter.GlideBannerLoader;
import com.veltavo.tianbing.mvp.ui.adapter.HomeEssayFilterAdapter;
import com.veltavo.tianbing.mvp.ui.adapter.layoutmanager.ScrollSpeedLinearLayoutManger;
import com.veltavo.tianbing.utils.ScreenUtils;
import com.veltavo.tianbing.widget.banner.Banner;
import com.veltavo.tianbing.widget.emptyStatus.EmptyStatusTool;
import com.veltavo.tianbing.widget.other.MySmartRefreshLayout;
import com.veltavo.tianbing.widget.recyclerview.NestRecyclerView;
import com.veltavo.tianbing.widget.webview.TbsWebActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ifmvo.togetherad.core.helper.AdHelperNativeExpress;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * Only three tab values get their own behaviour here: 0 shows every filter grid, while 201 and 202
 * hide the preference and feed-type grids and open the extra-filter area from the start.
 */
public class HomePageFragment extends BaseFragment<HomePagePresenter>
        implements HomePageContract.View, IndexRefresh {
    private static final String TAB_TYPE = "tab_type";
    private static final String FIRST_LOAD = "first_load";
    /**
     * Injected by setupFragmentComponent, so it is only usable after that runs; initView uses it
     * directly.
     */
    @Inject
    FeedAdapter mAdapter;
    private View mHeaderView;
    private Banner mBanner;
    private RecyclerView mRecyclerView;
    private MySmartRefreshLayout mRefreshLayout;
    private boolean isScrollTop;
    private int mType;
    /**
     * Gates the banner request in initData and the one-off refresh in loadData; a fragment built
     * with the one-argument newInstance starts with it false, because getBoolean returns false for
     * an absent key.
     */
    private boolean isFirstLoad;
    private HUDTool mAnimHUD;
    private List<BannerEntity.ListsBean> mBannerList;
    private ScrollSpeedLinearLayoutManger mManager;
    /**
     * Position in the adapter's data list (header excluded) of the furthest item already reported
     * as shown; -1 means none yet. It is restored from and saved to storage per tab through the
     * presenter.
     */
    private int mViewedItemIndex = -1;

    private RecyclerView mFilterRv1, mFilterRv2, mFilterRv4;
    private NestRecyclerView mFilterRv3;
    private HomeEssayFilterAdapter mFilter1Adapter, mFilter2Adapter, mFilter3Adapter, mFilter4Adapter;
    /**
     * Holds the interact_str values of the checked preference chips in the first grid; the feed
     * request and feedSet both read it.
     */
    private Set<String> preferences = new HashSet<>();
    /**
     * Holds the names, not the values, of the checked tag chips in the third grid; empty means the
     * leading catch-all chip is selected.
     */
    private Set<String> tagFilterKeyword = new HashSet<>();
    // 排序方式：推荐、日榜或最新
    private String orderEssay = "";
    /**
     * Holds the interact_str of the selected feed-type chip; it stays "0" until a chip in the
     * second grid is tapped, and tabs other than 0 never change it.
     */
    private String filterType = "0";
    private View mMoreFilterView;

    /**
     * A single pending timer serves actionDelay; a new call cancels it and replaces it, which is
     * how filter taps are debounced.
     */
    private Timer mActionTimer;
    private TimerTask mActionTask;

    /**
     * These two flags let the first network feed request for tab 0 wait until both the saved
     * preferences and the locally cached feed are loaded, whichever finishes last; each flag is
     * set once.
     */
    private boolean localPrefSuccess;
    private boolean localFeedComplete;

    public static HomePageFragment newInstance(int type) {
        HomePageFragment fragment = new HomePageFragment();
        Bundle args = new Bundle();
        args.putInt(TAB_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Use this overload for the tab that loads its banner and data up front; the flag is read back
     * in initView.
     */
    public static HomePageFragment newInstance(int type, boolean isFirstLoad) {
        HomePageFragment fragment = new HomePageFragment();
        Bundle args = new Bundle();
        args.putInt(TAB_TYPE, type);
        args.putBoolean(FIRST_LOAD, isFirstLoad);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the Dagger component with this fragment as the contract view and injects mAdapter and
     * mPresenter.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerHomePageComponent
                .builder()
                .appComponent(appComponent)
                .homePageModule(new HomePageModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments must exist; getArguments() is only set by the newInstance factories.
        mType = getArguments().getInt(TAB_TYPE);
        isFirstLoad = getArguments().getBoolean(FIRST_LOAD);
        if (null != mPresenter) mViewedItemIndex = mPresenter.getShowIndexFromSp(mContext, mType);

        View baseView = inflater.inflate(R.layout.fragment_home_page, container, false);
        mRefreshLayout = baseView.findViewById(R.id.refreshLayout);
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        // Pull-down reloads the first page and the banner; auto load-more is enabled even when the
        // list does not fill the screen, so a short first page still pages forward.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> doRefresh());
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> doLoadMore());

        mRecyclerView = baseView.findViewById(R.id.recycler_view);
        // Shows the header even when the list is empty, so the filter grids stay reachable when a
        // filter yields no results.
        mAdapter.setHeaderFooterEmpty(true, false);
        mHeaderView = inflater.inflate(R.layout.header_homepage_sweet, (ViewGroup) mRecyclerView.getParent(), false);
        initHeader(mHeaderView);
        mAdapter.addHeaderView(mHeaderView);

        mManager = new ScrollSpeedLinearLayoutManger(getActivity());
        ArmsUtils.configRecyclerView(mRecyclerView, mManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // After doUIRefresh starts a smooth scroll to the top, this fires the refresh once
                // the offset drops below 40 px and clears the flag so it fires only once per
                // request.
                if (mRecyclerView.computeVerticalScrollOffset() < 40 && isScrollTop) {
                    mRefreshLayout.autoRefresh();
                    isScrollTop = false;
                }
                dealShowedIndex();
            }
        });
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // 条目的点击事件分发
        FeedTool.customizeClickEvent(this, getActivity(), "recommend", mType == 202 ?  PlaylistParam.initFromHomeAudio() : PlaylistParam.initFromRecommend(), mAdapter, new SimpleFeedItemClickListener() {
            // Both handlers open the detail screen on the tapped item with the current list,
            // paging index, tab and a copy of every filter, so the detail screen can keep paging
            // with the same query; the comment handler differs only in passing true.
            @Override
            public void detailsEvent(int position, PlaylistParam playlistParam) {
                FeedStoryActivity.start(getActivity(), position, (ArrayList<FeedEntity.ListsBean>) mAdapter.getData(), false, "list", mPresenter.getIndex(), mType, playlistParam, orderEssay, new ArrayList<>(preferences), new ArrayList<>(tagFilterKeyword));
            }

            @Override
            public void commentEvent(int position, PlaylistParam playlistParam) {
                FeedStoryActivity.start(getActivity(), position, (ArrayList<FeedEntity.ListsBean>) mAdapter.getData(), true, "list", mPresenter.getIndex(), mType, playlistParam, orderEssay, new ArrayList<>(preferences), new ArrayList<>(tagFilterKeyword));
            }
        });
        return baseView;
    }

    /**
     * Builds the header grids in a fixed order: preferences, feed type, tags, sort, then the touch
     * hook and the expand button. Narrow screens (real width under 720 px) get three columns plus
     * 40 dp end padding; wider ones get four.
     */
    private void initHeader(View headerView) {
        int screenWith = (ScreenUtils.getScreenRealWidth());
        int filterColumn;
        int paddingEnd = 0;
        if (screenWith < 720) {
            filterColumn = 3;
            paddingEnd = DensityUtil.dip2px(mContext, 40);
        } else {
            filterColumn = 4;
        }
        if (mType == 0) {
            // The whole header starts invisible on tab 0 and is shown by tagSuccess.
            mHeaderView.setVisibility(View.INVISIBLE);
            mFilterRv1 = headerView.findViewById(R.id.filter_rv1);
            if (filterColumn == 3) {
                mFilterRv1.setPadding(0, 0, paddingEnd, 0);
            }
            setRecyclerView(mFilterRv1, filterColumn);
            mFilter1Adapter = new HomeEssayFilterAdapter(new ArrayList<>());
            mFilter1Adapter.setOnItemClickListener((adapter, view, position) -> {
                try {
                    List<TagRecommendEntity.ListsBean> lists = mFilter1Adapter.getData();
                    // Tapping a checked chip while only one preference is selected leaves it
                    // checked, so the user cannot clear the last preference; any other tap toggles
                    // the chip.
                    if (preferences.size() == 1 && lists.get(position).isChecked()) {
                        lists.get(position).setChecked(true);
                    } else {
                        lists.get(position).setChecked(!lists.get(position).isChecked());
                    }
                    if (lists.get(position).isChecked()) {
                        preferences.add(lists.get(position).getInteract_str());
                    } else {
                        preferences.remove(lists.get(position).getInteract_str());
                    }
                    mFilter1Adapter.notifyItemChanged(position);
                    actionDelay();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            });
            mFilterRv1.setAdapter(mFilter1Adapter);
        } else if (mType == 201 || mType == 202) {
            headerView.findViewById(R.id.filter_preferences_layout).setVisibility(View.GONE);
        }

        if (mType == 0) {
            mFilterRv2 = headerView.findViewById(R.id.filter_rv2);
            if (filterColumn == 3) {
                mFilterRv2.setPadding(0, 0, paddingEnd, 0);
            }
            setRecyclerView(mFilterRv2, filterColumn);
            List<TagRecommendEntity.ListsBean> mList = new ArrayList<>();
            // Single-choice feed-type chips; the first has an empty value and is checked by
            // default.
            mList.add(new TagRecommendEntity.ListsBean("全部", "", true));
            mList.add(new TagRecommendEntity.ListsBean("短文", "101", false));
            mList.add(new TagRecommendEntity.ListsBean("条漫", "301", false));
            mFilter2Adapter = new HomeEssayFilterAdapter(mList);
            mFilter2Adapter.setOnItemClickListener((adapter, view, position) -> {
                try {
                    List<TagRecommendEntity.ListsBean> lists = mFilter2Adapter.getData();
                    // Checks only the tapped chip and copies its value into filterType; e.g.
                    // tapping position 2 sets filterType to "301".
                    for (int i = 0; i < lists.size(); i++) {
                        lists.get(i).setChecked(position == i);
                        if (lists.get(i).isChecked()) {
                            filterType = lists.get(i).getInteract_str();
                        }
                    }
                    mFilter2Adapter.notifyDataSetChanged();
                    actionDelay();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            });
            mFilterRv2.setAdapter(mFilter2Adapter);
        } else if (mType == 201 || mType == 202) {
            headerView.findViewById(R.id.more_filter_layout).setVisibility(View.VISIBLE);
            headerView.findViewById(R.id.line1).setVisibility(View.GONE);
            headerView.findViewById(R.id.filter_feed_type).setVisibility(View.GONE);
            headerView.findViewById(R.id.line2).setVisibility(View.GONE);
        }
        // The tag grid is built for every tab; its leading catch-all chip is added later by
        // tagSuccess.
        mFilterRv3 = headerView.findViewById(R.id.filter_rv3);
        if (filterColumn == 3) {
            mFilterRv3.setPadding(0, 0, paddingEnd, DensityUtil.dip2px(mContext, 6));
        }
        setRecyclerView(mFilterRv3, filterColumn);
        mFilter3Adapter = new HomeEssayFilterAdapter(new ArrayList<>());
        mFilter3Adapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                List<TagRecommendEntity.ListsBean> lists = mFilter3Adapter.getData();
                // Position 0 is the catch-all chip: tapping it clears every keyword and unchecks
                // all other chips. Any other chip toggles its name in tagFilterKeyword, and the
                // catch-all stays checked exactly while the set is empty, e.g. unchecking the only
                // chosen tag re-checks position 0.
                if (position == 0) {
                    tagFilterKeyword.clear();
                    for (int i = 1; i < lists.size(); i++) {
                        lists.get(i).setChecked(false);
                    }
                    lists.get(0).setChecked(true);
                    mFilter3Adapter.notifyDataSetChanged();
                } else {
                    lists.get(position).setChecked(!lists.get(position).isChecked());
                    String name = lists.get(position).getName();
                    if (lists.get(position).isChecked()) {
                        tagFilterKeyword.add(name);
                    } else {
                        tagFilterKeyword.remove(name);
                    }
                    lists.get(0).setChecked(0 == tagFilterKeyword.size());
                    mFilter3Adapter.notifyItemChanged(0);
                    mFilter3Adapter.notifyItemChanged(position);
                }
                actionDelay();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        });
        mFilterRv3.setAdapter(mFilter3Adapter);
        // Gives the nested grid the outer refresh layout so it can coordinate its own vertical
        // scroll with pull-to-refresh.
        mFilterRv3.setRefreshLayout(mRefreshLayout);
        mFilterRv3.setRecyclerView(mFilterRv3);
        mFilterRv3.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                try {
                    // Reads the private mTopGlow field of the grid's direct superclass by
                    // reflection and shrinks and finishes it on every scroll, hiding the top
                    // overscroll glow; if the field is not found the exception is only printed.
                    Field field = mFilterRv3.getClass().getSuperclass().getDeclaredField("mTopGlow");
                    field.setAccessible(true);
                    EdgeEffect mTopGlow = (EdgeEffect) field.get(mFilterRv3);
                    if (mTopGlow != null) {
                        mTopGlow.setSize(0, 0);
                        mTopGlow.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The presenter keeps this adapter so it can fill the tag chips from its own loads.
        if (null != mPresenter) mPresenter.setTagFilterAdapter(mFilter3Adapter);

        // Tabs 201 and 202 get a fixed, taller tag area: 118 dp for the container and 114 dp for
        // the grid.
        if (mType == 201 || mType == 202) {
            View filterContainer = headerView.findViewById(R.id.filter_rv3_container);
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) filterContainer.getLayoutParams();
            layoutParams1.height = DensityUtil.dip2px(mContext, 118);
            filterContainer.setLayoutParams(layoutParams1);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mFilterRv3.getLayoutParams();
            layoutParams.height = DensityUtil.dip2px(mContext, 114);
            mFilterRv3.setLayoutParams(layoutParams);
        }

        mFilterRv4 = headerView.findViewById(R.id.filter_rv4);
        if (filterColumn == 3) {
            mFilterRv4.setPadding(0, 0, paddingEnd, 0);
        }
        setRecyclerView(mFilterRv4, filterColumn);
        List<TagRecommendEntity.ListsBean> mList = new ArrayList<>();
        // Sort chips; tab 201 relabels the second chip but keeps its "create30" value.
        mList.add(new TagRecommendEntity.ListsBean("推荐", "", false));
        mList.add(new TagRecommendEntity.ListsBean("30日榜", "create30", false));
        mList.add(new TagRecommendEntity.ListsBean("最新", "create_time", false));
        if (mType == 201) {
            mList.get(1).setName("7日榜");
        }

        // The saved "home_tab" JSON holds one sort key per tab; its value picks the initially
        // checked chip. "create30" and "create_time" map to chips 1 and 2; "recommend", any other
        // value, a missing key (JSONException) or no cache at all map to chip 0. Example: tab 202
        // with audio_order_type "create_time" checks chip 2, so orderEssay becomes "create_time".
        JSONObject home_cache = ACacheUtils.get(getActivity()).getAsJSONObject("home_tab");
        if (null != home_cache) {
            String orderTime = "";
            try {
                switch (mType) {
                    case 0: {
                        orderTime = home_cache.getString("pastry_order_type");
                        break;
                    }
                    case 201: {
                        orderTime = home_cache.getString("shred_order_type");
                        break;
                    }
                    case 202: {
                        orderTime = home_cache.getString("audio_order_type");
                        break;
                    }
                }
                if (TextUtils.equals(orderTime, "create30")) {
                    mList.get(1).setChecked(true);
                } else if (TextUtils.equals(orderTime, "create_time")) {
                    mList.get(2).setChecked(true);
                } else if (TextUtils.equals(orderTime, "recommend")) {
                    mList.get(0).setChecked(true);
                } else {
                    mList.get(0).setChecked(true);
                }
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
                mList.get(0).setChecked(true);
            }
        } else {
            mList.get(0).setChecked(true);
        }
        // Derives orderEssay from whichever chip ended up checked, so it always matches the grid.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isChecked()) {
                orderEssay = mList.get(i).getInteract_str();
            }
        }
        // With a cached tab config and the "home_ref" flag still false, the first page is
        // requested right away with the restored sort; tab 202 then sets the flag, and after that
        // this early request is skipped.
        boolean isHomeRef = SharedPref.getInstance(getActivity()).getBoolean("home_ref");
        if (null != home_cache && !isHomeRef) {
            if (null != mPresenter) {
                mPresenter.requestFeed(true, mType, preferences, tagFilterKeyword, orderEssay, filterType, mViewedItemIndex);
            }
            if (mType == 202) SharedPref.getInstance(getActivity()).putBoolean("home_ref", true);
        }

        // The second constructor argument is true only for the sort grid.
        mFilter4Adapter = new HomeEssayFilterAdapter(mList, true);
        // Single choice, like the feed-type grid: the tapped chip becomes the only checked one,
        // and its value replaces orderEssay.
        mFilter4Adapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                List<TagRecommendEntity.ListsBean> lists = mFilter4Adapter.getData();
                for (int i = 0; i < lists.size(); i++) {
                    lists.get(i).setChecked(position == i);
                    if (lists.get(i).isChecked()) {
                        orderEssay = lists.get(i).getInteract_str();
                    }
                }
                mFilter4Adapter.notifyDataSetChanged();
                actionDelay();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        });
        mFilterRv4.setAdapter(mFilter4Adapter);

        // While a drag moves and pull-to-refresh is disabled, refresh is turned back on once the
        // finger is strictly outside the tag grid's on-screen rectangle and kept off inside it.
        // Returning false leaves the list's own scrolling untouched.
        mRecyclerView.setOnTouchListener((v, event) -> {
            if (event != null && event.getAction() == MotionEvent.ACTION_MOVE) {
                if (mFilterRv3 == null || mRefreshLayout == null)
                    return false;
                if (!mRefreshLayout.getEnableRefresh()) {
                    // 获取RecyclerView在窗口中的位置
                    int[] location = new int[2];
                    mFilterRv3.getLocationOnScreen(location);
                    int x = location[0];
                    int y = location[1];
                    //计算该View的左上角与右下角的位置坐标
                    int left = x;
                    int top = y;
                    int right = x + mFilterRv3.getMeasuredWidth();
                    int bottom = y + mFilterRv3.getMeasuredHeight();
                    //判断event的位置是否包含在View的位置区域内
                    int evX = (int) event.getRawX();
                    int evY = (int) event.getRawY();
                    if (evX <= left || evX >= right || evY <= top || evY >= bottom) {
                        mRefreshLayout.setEnableRefresh(true);
                    } else {
                        mRefreshLayout.setEnableRefresh(false);
                    }
                }
            }
            return false;
        });

        // Toggles the extra-filter area and swaps the button icon to match; RxClick is given 400
        // ms, which limits repeated taps.
        mMoreFilterView = headerView.findViewById(R.id.more_filter_layout);
        ImageView openBtn = headerView.findViewById(R.id.filter_open_btn);
        RxClick.click(openBtn, v -> {
            mMoreFilterView.setVisibility(mMoreFilterView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            openBtn.setImageResource(mMoreFilterView.getVisibility() == View.VISIBLE ? R.drawable.icon_more_pink_close : R.drawable.icon_more_pink_open);
        }, 400L);
    }

    /**
     * Every filter grid uses a vertical grid with the given column count and no item animator, so
     * checked-state changes redraw without animation.
     */
    private void setRecyclerView(RecyclerView recyclerView, int filterColumn) {
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), filterColumn, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(false);
        recyclerView.setItemAnimator(null);
    }

    /**
     * Adapter position 0 is the header, so subtracting 1 turns the last fully visible position
     * into a data index; -1 means only the header is fully visible. Only forward movement counts.
     */
    private void dealShowedIndex() {
        int showedIndex = mManager.findLastCompletelyVisibleItemPosition() - 1;
        if (showedIndex == -1) return;
        if (showedIndex > mViewedItemIndex) {
            // Logs every item skipped over by a fast scroll: with mViewedItemIndex 2 and
            // showedIndex 5, items 3 and 4 are logged here and item 5 below, and 5 is saved.
            if (showedIndex - mViewedItemIndex > 1) {
                for (int i = mViewedItemIndex + 1; i < showedIndex; i++) {
                    if (mAdapter.getData().size() > i)
                        LoggerDotUtils.putFeedShowLogger(mAdapter.getData().get(i).getFeedid(), mType, mContext);
                }
            }
            mViewedItemIndex = showedIndex;
            if (null != mPresenter) mPresenter.saveShowIndexToSp(mContext, mType, mViewedItemIndex);

            // The size check guards against an index past the loaded data, such as when a footer
            // is the last visible row.
            if (mAdapter.getData().size() > mViewedItemIndex)
                LoggerDotUtils.putFeedShowLogger(mAdapter.getData().get(mViewedItemIndex).getFeedid(), mType, mContext);
        }
    }

    /**
     * Debounces filter taps: each call drops any pending run and schedules a new one 1000 ms
     * later, so a burst of taps sends one request with the final state. The task runs on the
     * Timer's own thread and copies both sets at that moment.
     */
    private void actionDelay() {
        mActionTask = new TimerTask() {
            @Override
            public void run() {
                if (null != mPresenter) {
                    mPresenter.requestFeed(true, mType, new HashSet<>(preferences), new HashSet<>(tagFilterKeyword), orderEssay, filterType, mViewedItemIndex);
                    // Only tab 0 has the preference grid, so only it saves the chosen preferences.
                    if (mType == 0)
                        mPresenter.feedSet(new ArrayList<>(preferences));
                }
            }
        };
        if (mActionTimer != null) {
            mActionTimer.cancel();
            mActionTimer = null;
        }
        mActionTimer = new Timer();
        mActionTimer.schedule(mActionTask, 1000);
    }

    @Subscriber(tag = "block_content")
    public void onBlockContent(String feedId) {
        // Removes the entries whose feed id matches the blocked id from this tab's list.
        List<FeedEntity.ListsBean> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i += 1) {
            if (TextUtils.equals(data.get(i).getFeedid(), feedId)) {
                mAdapter.remove(i);
            }
        }
    }

    @Subscriber(tag = "list")
    public void asyncFeed(FeedSyncEntity feedSyncEntity) {
        // Every tab's fragment receives the "list" events; only events for this tab's genre are
        // applied.
        if (feedSyncEntity.getFeedGenre() != mType) return;
        switch (feedSyncEntity.getSyncType()) {
            // Sync type 0 scrolls to the item last seen on the detail screen; position minus 1
            // gives its data index because of the header, and the shown index only moves forward,
            // logging that one item.
            case 0: {
                mRecyclerView.scrollToPosition(feedSyncEntity.getPosition());
                int autoIndex = feedSyncEntity.getPosition() - 1;
                if (autoIndex > mViewedItemIndex) {
                    mViewedItemIndex = autoIndex;
                    if (null != mPresenter) mPresenter.saveShowIndexToSp(mContext, mType, mViewedItemIndex);

                    if (mAdapter.getData().size() > mViewedItemIndex)
                        LoggerDotUtils.putFeedShowLogger(mAdapter.getData().get(mViewedItemIndex).getFeedid(), mType, mContext);
                }
                break;
            }
            case 1: {
                // Sync type 1 passes newly loaded entities to the presenter under the cache key
                // "<tab>_<order>", e.g. "201_create30", and adopts the detail screen's paging
                // index.
                mPresenter.dealFeed(feedSyncEntity.getFeedEntity(), mType + "_" + orderEssay);
                mPresenter.setIndex(feedSyncEntity.getIndex());
                break;
            }
            case 2: {
                // Sync type 2 updates a mark: type 1 sets marked to 1, any other value sets it to
                // 0, and favorite_count moves by the type value itself, e.g. +1 for type 1.
                FeedEntity.ListsBean.InteractBean interact = mAdapter.getData().get(feedSyncEntity.getPosition()).getInteract();
                interact.setMarked(feedSyncEntity.getType() == 1 ? 1 : 0);
                interact.setFavorite_count(interact.getFavorite_count() + feedSyncEntity.getType());
                mAdapter.setData(feedSyncEntity.getPosition(), mAdapter.getData().get(feedSyncEntity.getPosition()));
                break;
            }
            case 3: {
                // Sync types 3 and 4 copy a view count or a reply count into the item and rebind
                // that row through setData.
                mAdapter.getData().get(feedSyncEntity.getPosition()).getInteract().setView_count(feedSyncEntity.getViewCount());
                mAdapter.setData(feedSyncEntity.getPosition(), mAdapter.getData().get(feedSyncEntity.getPosition()));
                break;
            }
            case 4: {
                mAdapter.getData().get(feedSyncEntity.getPosition()).getInteract().setCmt_reply_count(feedSyncEntity.getCommentType());
                mAdapter.setData(feedSyncEntity.getPosition(), mAdapter.getData().get(feedSyncEntity.getPosition()));
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The carousel auto-plays only while the tab is visible and only when it has more than
        // three banners.
        if (isVisibleToUser) {
            if (mBanner != null && mBannerList.size() > 3)
                mBanner.startAutoPlay();
        } else {
            if (mBanner != null && mBannerList.size() > 3)
                mBanner.stopAutoPlay();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Starts the local loads (cached feed, header, preferences for tab 0, tags); their
        // callbacks localComplete and preferencesSuccess decide when the network request runs.
        mPresenter.localFeed(mType + "_" + orderEssay);
        mPresenter.localHeader(mType);
        if (null != mPresenter) {
            if (mType == 0)
                mPresenter.localPreferences();

            mPresenter.getLocalTag(mType);
            mPresenter.getRecommendTag(mType);
        }

        // Only a tab built with isFirstLoad true fetches banners here; the others get them through
        // doRefresh.
        if (isFirstLoad && null != mPresenter) mPresenter.requestBanner(mType);
    }

    @Override
    public AdHelperNativeExpress getAdHelper(int size) {
        // Tab 201 uses its own ad slot; every other tab shares the second one.
        String adPosition = mType == 201 ? "ad_feed_chip_cookie" : "ad_feed_sweet_cookie";
        return TogetherAdTask.getInstance().createNativeExpress((Activity) mContext, adPosition, size);
    }

    @Override
    public void setData(Object data) {
        // A Message whose what equals 1203 triggers a scroll-to-top refresh; any other data is
        // ignored.
        if (data instanceof Message && ((Message) data).what == 1203)
            doUIRefresh();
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

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void showLoading() {
        // The HUD is created on first use and reused afterwards.
        if (mAnimHUD == null)
            mAnimHUD = new HUDTool();
        mAnimHUD.showAnim(getActivity());
    }

    @Override
    public void hideLoading() {
        if (null != mAnimHUD)
            mAnimHUD.dismissHUD();
    }

    @Override
    public void onUpdateBanner(BannerEntity bannerEntity) {
        try {
            // An empty or missing banner list returns early, leaving any earlier carousel as it
            // was.
            mBannerList = bannerEntity.getData().getLists();
            if (Kits.Empty.check(mBannerList)) return;
            List<String> mBannerStringsList = new ArrayList<>();
            for (BannerEntity.ListsBean bean : mBannerList) {
                mBannerStringsList.add(bean.getPoster());
            }
            // The banner header is inflated only once and inserted at adapter position 0, above
            // the filter header; later updates reuse it.
            if (mBanner == null) {
                View mBannerView = LayoutInflater.from(getActivity()).inflate(R.layout.widget_banner, (ViewGroup) mRecyclerView.getParent(), false);
                mBanner = mBannerView.findViewById(R.id.banner);
                mBanner.setImageLoader(new GlideBannerLoader());
                mBanner.setOnBannerListener(position -> TbsWebActivity.start(getActivity(), mBannerList.get(position).getAction_url(), mBannerList.get(position).getTitle()));
                View banner_close = mBannerView.findViewById(R.id.banner_close);
                banner_close.setOnClickListener(v -> {
                    try {
                        // The carousel position can exceed the list size, so it is reduced modulo
                        // the size: with 3 banners and current item 4, banner 1 is closed. The
                        // closed banner's id is reported, and the carousel is rebuilt or hidden
                        // when none remain; a zero size throws ArithmeticException, which is
                        // caught.
                        int currentItem = mBanner.getCurrentItem() % mBannerList.size();
                        mPresenter.requestBannerClose(mBannerList.remove(currentItem).getBannerid());
                        mBannerStringsList.clear();
                        for (BannerEntity.ListsBean bean : mBannerList) {
                            mBannerStringsList.add(bean.getPoster());
                        }
                        if (!mBannerList.isEmpty()) {
                            mBanner.update(mBannerStringsList);
                        } else {
                            mBanner.setVisibility(View.GONE);
                        }
                    } catch (ArithmeticException e) {
                        e.printStackTrace();
                    }
                });
                mAdapter.addHeaderView(mBannerView, 0);
            }
            // Every delivery replaces the images and restarts the carousel, including after a
            // previous close hid it.
            if (mBanner != null) {
                mBanner.setImages(mBannerStringsList);
                mBanner.setVisibility(View.VISIBLE);
                mBanner.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public HomePageFragment getFragment() {
        return this;
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    public void setEmptyView() {
        EmptyStatusTool.configEmptyStatus(118, getActivity(), mRecyclerView, mAdapter, true);
    }

    @Override
    public void preferencesSuccess(FeedValueEntity result, boolean success) {
        // Runs once per fragment; later deliveries are ignored.
        if (localPrefSuccess) return;
        localPrefSuccess = true;
        List<TagRecommendEntity.ListsBean> listsBeans = new ArrayList<>();
        for (FeedValueEntity.ItemConfigBean bean : result.getData().getItem_config()) {
            TagRecommendEntity.ListsBean listsBean = new TagRecommendEntity.ListsBean();
            listsBean.setName(bean.getText());
            listsBean.setInteract_str(bean.getValue());
            // A chip starts checked when its value appears in the server's view_type list, and
            // those values seed preferences.
            listsBean.setChecked(result.getData().getView_type().contains(bean.getValue()));
            listsBeans.add(listsBean);
        }
        preferences.addAll(result.getData().getView_type());
        mFilter1Adapter.replaceData(listsBeans);
        if (null == mAdapter || null == mPresenter) return;
        // Requests the first page only if the local feed has already finished; otherwise
        // localComplete starts it.
        if (localFeedComplete)
            mPresenter.requestFeed(true, mType, preferences, tagFilterKeyword, orderEssay, filterType, mViewedItemIndex);
    }

    @Override
    public void tagSuccess(TagRecommendEntity result) {
        // Reveals the header that initHeader hid on tab 0, even when the tag result is empty.
        if (mType == 0) {
            mHeaderView.setVisibility(View.VISIBLE);
        }
        if (null == result || null == result.getData() || null == result.getData().getLists()) {
            return;
        }
        TagRecommendEntity.ListsBean bean = new TagRecommendEntity.ListsBean();
        bean.setName("全部");
        bean.setChecked(true);
        // Prepends the checked catch-all chip that the tag click handler expects at position 0.
        result.getData().getLists().add(0, bean);
        mFilter3Adapter.replaceData(result.getData().getLists());
    }

    @Override
    public void localComplete() {
        // Runs once per fragment; tabs 201 and 202 start the network request right away, while tab
        // 0 also waits for preferences.
        if (localFeedComplete) return;
        localFeedComplete = true;
        if (null == mAdapter || null == mPresenter) return;
        // 首页还需等待喜好标签加载完成
        if (mType == 202 || mType == 201 || mType == 0 && localPrefSuccess)
            mPresenter.requestFeed(true, mType, preferences, tagFilterKeyword, orderEssay, filterType, mViewedItemIndex);
    }

    @Override
    public void resetViewedIndex() {
        // Resets the shown index to -1 and saves it, then rescans the visible rows so the items
        // already on screen are logged again.
        mViewedItemIndex = -1;
        if (null != mPresenter) mPresenter.saveShowIndexToSp(mContext, mType, mViewedItemIndex);
        dealShowedIndex();
    }

    protected void doLoadMore() {
        // Requests the next page with the current filters; false is what separates paging from a
        // first-page reload.
        mPresenter.requestFeed(false, mType, preferences, tagFilterKeyword, orderEssay, filterType, mViewedItemIndex);
    }

    protected void doRefresh() {
        // The list jumps to the top before the first page reloads.
        if (null != mRecyclerView)
            mRecyclerView.scrollToPosition(0);
        if (null != mPresenter) {
            // Tabs 0 and 202 retry the tag load when the tag grid is still empty; tab 201 does
            // not.
            if (mType == 0 || mType == 202) {
                if (null != mFilter3Adapter && mFilter3Adapter.getData().size() == 0) {
                    mPresenter.getRecommendTag(mType);
                }
            }
            mPresenter.requestFeed(true, mType, preferences, tagFilterKeyword, orderEssay, filterType, mViewedItemIndex);
            mPresenter.requestBanner(mType);
        }
    }

    protected void justRefresh() {
        doUIRefresh();
    }

    @Override
    public void doUIRefresh() {
        if (Kits.Empty.check(mRecyclerView)) return;
        // At offset 0 the refresh starts right away; otherwise the list smooth-scrolls up and the
        // scroll listener starts it near the top.
        if (mRecyclerView.computeVerticalScrollOffset() == 0) {
            mRefreshLayout.autoRefresh();
        } else {
            isScrollTop = true;
            mRecyclerView.smoothScrollToPosition(0);
        }
    }

    @Subscriber(tag = "load_data_home_page")
    void loadData(Integer type) {
        // Handles the lazy-load broadcast once, and only for a tab that did not load at creation
        // and whose type matches; setting isFirstLoad afterwards blocks repeats.
        if (isFirstLoad || type != mType) return;
        doRefresh();
        isFirstLoad = true;
    }
}
