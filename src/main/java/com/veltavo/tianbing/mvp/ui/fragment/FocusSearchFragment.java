/*
 * Shows the feed items from followed sources that match a search keyword, in a pull-to-refresh
 * list whose paging is run by the injected presenter. The first load, refresh, load-more and
 * keyword-change events all call getFollowFeedList with the current keyword, where true replaces
 * the list and false appends to it, and results come back through loadFolloewFeedList. Events
 * tagged "search_follow", the same string handed to the story screen on item clicks, patch single
 * rows in the adapter or resync the whole list. mKeyword is set from arguments in initData and
 * overwritten by keyword events, so later pages always use the latest keyword.
 */
package com.veltavo.tianbing.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltavo.core.utils.KeyboardUtil;
import com.veltavo.core.utils.Kits;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.feed.FeedTool;
import com.veltavo.tianbing.app.utils.feed.i.SimpleFeedItemClickListener;
import com.veltavo.tianbing.di.component.DaggerFocusSearchComponent;
import com.veltavo.tianbing.di.module.FocusSearchModule;
import com.veltavo.tianbing.media.mvp.model.entity.PlaylistParam;
import com.veltavo.tianbing.mvp.contract.FocusSearchContract;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.FeedSyncEntity;
import com.veltavo.tianbing.mvp.presenter.FocusSearchPresenter;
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

public class FocusSearchFragment extends BaseFragment<FocusSearchPresenter> implements FocusSearchContract.View {

    /**
     * Bundle key under which newInstance stores the keyword and initData reads it back.
     */
    private static final String KEY_WORD = "key_word";
    private RefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    /**
     * Package-private so the members injector in this package can assign it; the same adapter
     * instance stays with the fragment across view recreation.
     */
    @Inject
    FeedAdapter mAdapter;
    /**
     * View inside the list header; hidden once a page arrives with no items.
     */
    private View mGrayHeader;
    private String mKeyword;

    /**
     * The keyword travels in the arguments bundle rather than a constructor, so it is still there
     * when the system recreates the fragment.
     */
    public static FocusSearchFragment newInstance(String keyword) {
        FocusSearchFragment fragment = new FocusSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_WORD, keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the dependency graph with this fragment as the module's view and fills mPresenter and
     * mAdapter; mAdapter must be set before initView, which attaches it to the list.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerFocusSearchComponent.builder()
                .appComponent(appComponent)
                .focusSearchModule(new FocusSearchModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_focus_search, container, false);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        // With auto load-more on, reaching the end of the list requests the next page without an
        // explicit pull.
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> doRefresh());
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> doLoadMore());
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRecyclerView.setAdapter(mAdapter);
        // The list's parent is passed only so the header gets proper layout params; false leaves
        // attaching it to the adapter.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.search_header_layout, (ViewGroup) mRecyclerView.getParent(), false);
        mGrayHeader = headerView.findViewById(R.id.white_view);
        mAdapter.addHeaderView(headerView);
        mAdapter.setShowTime(true);
        // Any change of scroll state, including the start of a drag, hides the soft keyboard
        // through the window's root view.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                KeyboardUtil.hideKeyboard(getActivity().getWindow().getDecorView().getRootView());
            }
        });
        // Installs the linear layout manager after the adapter is set; the list shows nothing
        // until it has one.
        ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(getActivity()));
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mKeyword = getArguments().getString(KEY_WORD);
        // First page request; true marks it as a refresh, so the adapter's data is replaced rather
        // than appended.
        mPresenter.getFollowFeedList(mKeyword, true);
        // Routes item clicks through the shared feed helper under the "search" source, with a
        // playlist parameter built from the keyword; only the comment and details clicks are
        // overridden here.
        FeedTool.customizeClickEvent(this,
                getActivity(), "search",
                PlaylistParam.initFromGlobalSearchFollow(mKeyword), mAdapter,
                new SimpleFeedItemClickListener() {
                    @Override
                    public void commentEvent(int position, PlaylistParam playlistParam) {
                        // Opens the story screen at the clicked position with the whole loaded
                        // list, true for the comment entry, "search_follow" (the tag asyncFeed
                        // listens on), the keyword and the presenter's current page index.
                        FeedStoryActivity.start(getActivity(), position, (ArrayList<FeedEntity.ListsBean>) mAdapter.getData(),
                                true, "search_follow", "", mKeyword, mPresenter.getIndex(), playlistParam);
                    }

                    @Override
                    public void detailsEvent(int position, PlaylistParam playlistParam) {
                        // Same as the comment event except the flag is false, for opening details.
                        FeedStoryActivity.start(getActivity(), position, (ArrayList<FeedEntity.ListsBean>) mAdapter.getData(),
                                false, "search_follow", "", mKeyword, mPresenter.getIndex(), playlistParam);
                    }
                });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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
    public void setData(Object data) {

    }

    @Override
    public void loadFolloewFeedList(FeedEntity feedEntity, boolean isRefresh) {
        // An empty page hides the header and installs the empty-status view; the data call below
        // still runs, so a refresh with no results also clears the old items.
        if (Kits.Empty.check(feedEntity.getData().getLists())) {
            mGrayHeader.setVisibility(View.GONE);
            setEmptyView();
        }
        // Refresh replaces the whole list; load-more appends the page after the existing items.
        if (isRefresh) {
            mAdapter.replaceData(feedEntity.getData().getLists());
        } else {
            mAdapter.addData(feedEntity.getData().getLists());
        }
    }

    @Override
    public FeedAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * Lets the status helper attach its empty view to this list and adapter.
     */
    public void setEmptyView() {
        EmptyStatusTool.configEmptyStatus(111, getActivity(), mRecyclerView, mAdapter);
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    public FocusSearchFragment getFragment() {
        return this;
    }
    private void doLoadMore() {
        mPresenter.getFollowFeedList(mKeyword, false);
    }

    private void doRefresh() {
        mPresenter.getFollowFeedList(mKeyword, true);
    }

    /**
     * Stores the new keyword first so later load-more pages use it, then reloads from the first
     * page.
     */
    @Subscriber(tag = "search_key_word")
    public void onKeyWordChanged(String keyWord) {
        mKeyword = keyWord;
        // The list is null until initView has run, so scrolling back to the top is skipped in that
        // case.
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
        }
        mPresenter.getFollowFeedList(keyWord, true);
    }

    /**
     * Positions index mAdapter.getData() directly for types 2 to 4, while type 0 scrolls one place
     * earlier than the given position.
     */
    @Subscriber(tag = "search_follow")
    public void asyncFeed(FeedSyncEntity entity) {
        // 0: scroll, 1: feed list sync, 2: marked state, 3: view count, 4: comment count
        switch (entity.getSyncType()) {
            case 0:
                // For example, a position of 5 scrolls the list to position 4.
                mRecyclerView.scrollToPosition(entity.getPosition() - 1);
                break;
            case 1:
                // Hands a whole feed result to the presenter and stores the sender's page index
                // there.
                mPresenter.dealFeed(entity.getFeedEntity());
                mPresenter.setIndex(entity.getIndex());
                break;
            case 2:
                // Type 1 marks the item and adds one to its favorite count; any other type unmarks
                // it and adds that type value, so a count of 7 with type -1 becomes 6 and
                // unmarked.
                FeedEntity.ListsBean.InteractBean interact = mAdapter.getData().get(entity.getPosition()).getInteract();
                interact.setMarked(1 == entity.getType() ? 1 : 0);
                interact.setFavorite_count(interact.getFavorite_count() + entity.getType());
                // Setting the same item back at its position makes the adapter redraw that row
                // with the changed counts.
                mAdapter.setData(entity.getPosition(), mAdapter.getData().get(entity.getPosition()));
                break;
            case 3:
                mAdapter.getData().get(entity.getPosition()).getInteract().setView_count(entity.getViewCount());
                mAdapter.setData(entity.getPosition(), mAdapter.getData().get(entity.getPosition()));
                break;
            case 4:
                // The reply count is overwritten with the entity's comment type value, not
                // incremented.
                mAdapter.getData().get(entity.getPosition()).getInteract().setCmt_reply_count(entity.getCommentType());
                mAdapter.setData(entity.getPosition(), mAdapter.getData().get(entity.getPosition()));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // initView adds a fresh header each time while the adapter outlives the view, so headers
        // and footers are cleared here to keep them from stacking when the view is rebuilt.
        if (mAdapter != null) {
            mAdapter.removeAllHeaderView();
            mAdapter.removeAllFooterView();
        }
    }
}
