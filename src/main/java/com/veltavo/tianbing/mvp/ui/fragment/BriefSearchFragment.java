/*
 * Shows brief search results for one keyword in a pull-to-refresh list, with a sort header above
 * the rows. newInstance packs the keyword and type into arguments, and initData reads them and
 * requests the first page. Refresh, load-more, a sort change and a keyword event each call
 * getSearchBriefResult with the current keyword, type and order. The presenter answers through
 * loadBriefSearchData, which replaces or appends rows. Events tagged "search_brief" patch single
 * rows, and initView needs mAdapter injected by setupFragmentComponent before it runs.
 */
package com.veltavo.tianbing.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.veltavo.core.utils.KeyboardUtil;
import com.veltavo.core.utils.Kits;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.feed.FeedTool;
import com.veltavo.tianbing.app.utils.feed.i.SimpleFeedItemClickListener;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.di.component.DaggerBriefSearchComponent;
import com.veltavo.tianbing.di.module.BriefSearchModule;
import com.veltavo.tianbing.media.mvp.model.entity.PlaylistParam;
import com.veltavo.tianbing.mvp.contract.BriefSearchContract;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.FeedSyncEntity;
import com.veltavo.tianbing.mvp.presenter.BriefSearchPresenter;
import com.veltavo.tianbing.mvp.ui.activity.FeedStoryActivity;
import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;
import com.veltavo.tianbing.widget.emptyStatus.EmptyStatusTool;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;

/**
 * ================================================
 * 搜索简报列表
 * <p>
 * <p>
 * ================================================
 */
public class BriefSearchFragment extends BaseFragment<BriefSearchPresenter> implements BriefSearchContract.View {

    /**
     * Package-private rather than private so the members injector can assign it directly.
     */
    @Inject
    FeedAdapter mAdapter;

    /**
     * Argument keys written by newInstance and read back in initData.
     */
    private static final String KEY_WORD = "key_word";

    private static final String KEY_TYPE = "key_type";

    private RecyclerView mRecyclerView;
    private RefreshLayout mRefreshLayout;
    private HUDTool mAnimHUD;

    private RadioGroup mSortGroup;
    private RadioButton mRecommendRb;
    private RadioButton mHotRb;
    private RadioButton mNewRb;

    /**
     * "" selects recommend order, "favorite" hot and "time" newest; starting at "" makes the first
     * request use recommend order.
     */
    private String mOrderType = "";
    private String mKeyWord;
    /**
     * Also used as a filter in asyncFeed, where only sync events whose feed genre equals it are
     * applied.
     */
    private int mType;

    /**
     * Keyword and type travel as fragment arguments rather than fields, so they are still there
     * when initData reads them.
     */
    public static BriefSearchFragment newInstance(String keyWord, int type) {
        BriefSearchFragment briefSearchFragment = new BriefSearchFragment();
        Bundle args = new Bundle();
        args.putString(KEY_WORD, keyWord);
        args.putInt(KEY_TYPE, type);
        briefSearchFragment.setArguments(args);
        return briefSearchFragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The module is given this view so the presenter it builds can call back into this
        // fragment.
        DaggerBriefSearchComponent
                .builder()
                .appComponent(appComponent)
                .briefSearchModule(new BriefSearchModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_brief_search, container, false);
        mRefreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> doRefresh());
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> doLoadMore());
        mRecyclerView = view.findViewById(R.id.recycler_view);

        // The header is inflated against the list's parent for layout params but not attached,
        // because the adapter owns it as a header row that scrolls with the results.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.search_header_layout,
                (ViewGroup) mRecyclerView.getParent(), false);
        headerView.findViewById(R.id.gray_view).setVisibility(View.GONE);
        mSortGroup = headerView.findViewById(R.id.sort_group);
        mRecommendRb = headerView.findViewById(R.id.sort_recommend);
        mHotRb = headerView.findViewById(R.id.sort_hot);
        mNewRb = headerView.findViewById(R.id.sort_new);
        // Bolds the checked option, resets the other two, stores the matching order key, then
        // reloads; an unknown id still triggers a reload with the order unchanged.
        mSortGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.sort_recommend:
                    mRecommendRb.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    mHotRb.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    mNewRb.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    mOrderType = "";
                    break;
                case R.id.sort_hot:
                    mRecommendRb.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    mHotRb.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    mNewRb.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    mOrderType = "favorite";
                    break;
                case R.id.sort_new:
                    mRecommendRb.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    mHotRb.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    mNewRb.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    mOrderType = "time";
                    break;
                default:
                    break;
            }
            // Passes true so a new sort always restarts from the first page instead of appending.
            mPresenter.getSearchBriefResult(mKeyWord, true, mType, mOrderType);
        });
        mAdapter.addHeaderView(headerView);
        mAdapter.setShowTime(true);
        mRecyclerView.setAdapter(mAdapter);
        // Any scroll state change hides the soft keyboard, so starting to drag the list dismisses
        // it.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                KeyboardUtil.hideKeyboard(getActivity().getWindow().getDecorView().getRootView());
            }
        });
        ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(getActivity()));
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Assumes arguments were set, as newInstance does; a fragment built another way would fail
        // here.
        mKeyWord = getArguments().getString(KEY_WORD);
        mType = getArguments().getInt(KEY_TYPE, 101);
        // Runs after mKeyWord is read because the PlaylistParam is built from the keyword at this
        // moment; later keyword events do not rebuild it.
        initAdapterListener();
        mPresenter.getSearchBriefResult(mKeyWord, true, mType, mOrderType);
    }

    @Override
    public void showLoading() {
        // Created lazily and reused, so repeated loads share one HUD.
        if (mAnimHUD == null) {
            mAnimHUD = new HUDTool();
        }
        mAnimHUD.showAnim(getActivity());
    }

    @Override
    public void hideLoading() {
        // Guards against hideLoading arriving before any showLoading.
        if (mAnimHUD != null) {
            mAnimHUD.dismissHUD();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    /**
     * Comment and detail taps both open FeedStoryActivity with the current rows, tapped position,
     * the presenter's paging index, sort and type; they differ only in the boolean, true for the
     * comment tap. The "search_brief" string passed along matches the tag asyncFeed subscribes to.
     */
    private void initAdapterListener() {
        FeedTool.customizeClickEvent(this, getActivity(), "search",
                PlaylistParam.initFromGlobalSearchShred(mKeyWord), mAdapter, new SimpleFeedItemClickListener() {
                    @Override
                    public void commentEvent(int position, PlaylistParam playlistParam) {
                        FeedStoryActivity.start(getActivity(), position, (ArrayList) mAdapter.getData(),
                                true, "search_brief", "", mKeyWord,
                                mPresenter.getIndex(), playlistParam, mOrderType, mType);
                    }

                    @Override
                    public void detailsEvent(int position, PlaylistParam playlistParam) {
                        FeedStoryActivity.start(getActivity(), position, (ArrayList) mAdapter.getData(),
                                false, "search_brief", "", mKeyWord,
                                mPresenter.getIndex(), playlistParam, mOrderType, mType);
                    }
                });
    }

    @Override
    public BriefSearchFragment getFragment() {
        return this;
    }

    @Override
    public void loadBriefSearchData(FeedEntity entity, boolean isRefresh) {
        // An empty refresh clears the list and shows the empty status on the page background
        // colour; an empty load-more keeps the rows already shown.
        if (isRefresh && Kits.Empty.check(entity.getData().getLists())) {
            // The rows are cleared and redrawn before the empty view is configured, so the empty
            // status shows over an empty list.
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
            setEmptyView();

            mRecyclerView.setBackgroundColor(getResources().getColor(R.color.color_page_background));
        } else {
            // Every other case, including an empty load-more, gets a white background, restoring
            // it after an earlier empty refresh.
            mRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        }
        // A refresh replaces the list and a load-more appends.
        if (isRefresh) {
            // On an empty refresh this replaces with the empty list; for example zero results
            // clears the rows, shows the empty status on the page colour, and leaves the list
            // empty.
            mAdapter.replaceData(entity.getData().getLists());
        } else {
            mAdapter.addData(entity.getData().getLists());
        }
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void setData(@NonNull Object data) {

    }


    /**
     * Called from loadBriefSearchData when a refresh returns no rows.
     */
    public void setEmptyView() {
        EmptyStatusTool.configEmptyStatus(111,
                getActivity(), mRecyclerView, mAdapter);
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    public FeedAdapter getAdapter() {
        return mAdapter;
    }

    private void doLoadMore() {
        // False tells the presenter to fetch the next page after its current index rather than
        // starting over.
        mPresenter.getSearchBriefResult(mKeyWord, false, mType, mOrderType);
    }

    private void doRefresh() {
        mPresenter.getSearchBriefResult(mKeyWord, true, mType, mOrderType);
    }

    /**
     * Fired over the event bus when the search keyword changes; mRecyclerView is null until
     * initView runs, so the scroll is skipped then, and the reload then starts from the first
     * page.
     */
    @Subscriber(tag = "search_key_word")
    public void onKeyWordChanged(String content) {
        mKeyWord = content;
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
        }
        mPresenter.getSearchBriefResult(mKeyWord, true, mType, mOrderType);
    }

    /**
     * 同步其他页面对列表条目的改动
     */
    @Subscriber(tag = "search_brief")
    public void asyncFeed(FeedSyncEntity mFeedSyncEntity) {
        // Sync events from lists of another type are ignored, since positions refer to this list
        // only.
        if (mFeedSyncEntity.getFeedGenre() != mType) {
            return;
        }

        // Sync type 0 scrolls to a row, 1 hands the presenter a new feed and paging index, 2
        // applies a mark change, 3 sets the view count and 4 sets the comment reply count.
        switch (mFeedSyncEntity.getSyncType()) {
            case 0:
                mRecyclerView.scrollToPosition(mFeedSyncEntity.getPosition());
                break;
            case 2:
                FeedEntity.ListsBean.InteractBean interactBean = mAdapter.getData().get(mFeedSyncEntity.getPosition())
                        .getInteract();
                // A type of 1 marks and adds one; any other value unmarks and adds the type
                // itself, e.g. a count of 5 with type -1 becomes 4 and unmarked.
                interactBean.setMarked(1 == mFeedSyncEntity.getType() ? 1 : 0);
                interactBean.setFavorite_count(interactBean.getFavorite_count() + mFeedSyncEntity.getType());
                // Stores the same item back at its position so the adapter redraws that one row.
                mAdapter.setData(mFeedSyncEntity.getPosition(), mAdapter.getData().get(mFeedSyncEntity.getPosition()));
                break;
            case 1:
                mPresenter.dealFeed(mFeedSyncEntity.getFeedEntity());
                // The index is taken over so later load-more requests continue from where the
                // other page stopped.
                mPresenter.setIndex(mFeedSyncEntity.getIndex());
                break;
            case 3:
                mAdapter.getData().get(mFeedSyncEntity.getPosition()).getInteract()
                        .setView_count(mFeedSyncEntity.getViewCount());
                mAdapter.setData(mFeedSyncEntity.getPosition(), mAdapter.getData().get(mFeedSyncEntity.getPosition()));
                break;
            case 4:
                mAdapter.getData().get(mFeedSyncEntity.getPosition()).getInteract()
                        .setCmt_reply_count(mFeedSyncEntity.getCommentType());
                mAdapter.setData(mFeedSyncEntity.getPosition(), mAdapter.getData().get(mFeedSyncEntity.getPosition()));
                break;
            default:
                break;
        }
    }

}
