/*
 * Shows the feed-style viewing history inside BrowseHistoryActivity, using a FeedAdapter that
 * Dagger injects together with the presenter. initView wires feed clicks through FeedTool: likes
 * go to the presenter, and comments or details open FeedStoryActivity. initData loads the first
 * page through getTagUserList. Results come back through getFeed, onLikeCountChanged and
 * onCleanHistory. asyncFeed receives EventBus events tagged "view_history" and patches single
 * rows, scrolls the list, or hands a feed back to the presenter. The adapter is a fragment field
 * that outlives the view, so onDestroyView detaches its header and footer views.
 */
package com.veltavo.tianbing.history.mvp.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.feed.FeedTool;
import com.veltavo.tianbing.app.utils.feed.i.SimpleFeedItemClickListener;
import com.veltavo.tianbing.app.utils.other.DuplicateTool;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.history.di.component.DaggerOtherHistoryComponent;
import com.veltavo.tianbing.history.di.module.OtherHistoryModule;
import com.veltavo.tianbing.history.mvp.contract.OtherHistoryContract;
import com.veltavo.tianbing.history.mvp.presenter.OtherHistoryPresenter;
import com.veltavo.tianbing.history.mvp.ui.activity.BrowseHistoryActivity;
import com.veltavo.tianbing.media.mvp.model.entity.PlaylistParam;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.FeedSyncEntity;
import com.veltavo.tianbing.mvp.ui.activity.FeedStoryActivity;
import com.veltavo.tianbing.mvp.ui.activity.UserPageContentActivity;
import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;
import com.veltavo.tianbing.widget.NoAnimItemAnimator;
import com.veltavo.tianbing.widget.emptyStatus.EmptyStatusTool;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;

public class OtherHistoryFragment extends BaseFragment<OtherHistoryPresenter> implements OtherHistoryContract.View {

    /**
     * Injected field, package-visible so the members injector can assign it. initView dereferences
     * it, so injection must already have run.
     */
    @Inject
    FeedAdapter mFeedAdapter;

    private RecyclerView mRecyclerView;
    LinearLayoutManager mLinearLayoutManager;
    private SmartRefreshLayout mRefreshLayout;
    private HUDTool mAnimHUD;

    public static OtherHistoryFragment newInstance() {
        OtherHistoryFragment fragment = new OtherHistoryFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerOtherHistoryComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .otherHistoryModule(new OtherHistoryModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container,
                         Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.default_rv_refresh_loadmore, container, false);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());
        // Pull-to-refresh is off. Pages are fetched only by initData and the load-more gesture.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new NoAnimItemAnimator());
        mRecyclerView.setAdapter(mFeedAdapter);
        mFeedAdapter.setShowTime(true);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        ArmsUtils.configRecyclerView(mRecyclerView, mLinearLayoutManager);

        FeedTool.customizeClickEvent(this, getActivity(), "recommend",
                PlaylistParam.initFromViewHistory(), mFeedAdapter, new SimpleFeedItemClickListener() {
                    @Override
                    public void likeEvent(Activity activity, FeedAdapter adapter, String id,
                                          int marked, int type, int position, String source) {
                        // The presenter receives the item id, its current marked state and the row
                        // position. The result comes back through onLikeCountChanged with that
                        // position.
                        mPresenter.markFeed(id, marked, position);
                    }

                    @Override
                    public void commentEvent(int adapterPosition, PlaylistParam playlistParam) {
                        // Opens the story screen focused on comments (true). The cast requires the
                        // adapter's list to be an ArrayList. The source "view_history" matches
                        // asyncFeed's subscriber tag, and 101 matches the feed genre that
                        // asyncFeed accepts.
                        FeedStoryActivity.focusStart(getActivity(), adapterPosition, (ArrayList<FeedEntity.ListsBean>)
                                mFeedAdapter.getData(), true, "view_history",
                                mPresenter.getIndex(), playlistParam,
                                101);
                    }

                    @Override
                    public void detailsEvent(int position, PlaylistParam playlistParam) {
                        // Same as the comment action, but with the focus flag false, so the story
                        // opens without jumping to comments.
                        FeedStoryActivity.focusStart(getActivity(), position, (ArrayList<FeedEntity.ListsBean>)
                                mFeedAdapter.getData(), false, "view_history",
                                mPresenter.getIndex(), playlistParam,
                                101);
                    }

                    @Override
                    public void userPageEvent(Activity activity, String id, FeedEntity.ListsBean.OwnerBean owner) {
                        UserPageContentActivity.start(getActivity(), id, owner);
                    }
                });
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // true requests the first page, so getFeed replaces rows instead of appending.
        mPresenter.getTagUserList(true);
    }

    private void loadMore() {
        mPresenter.getTagUserList(false);
    }

    private void refresh() {
        mPresenter.getTagUserList(true);
    }

    @Override
    public void showLoading() {
        if (mAnimHUD == null)
            mAnimHUD = new HUDTool();
        mAnimHUD.showAnim(getActivity());
    }

    @Override
    public void hideLoading() {
        if (mAnimHUD != null)
            mAnimHUD.dismissHUD();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    public ImageView getDeleteIv() {
        // The host must be a BrowseHistoryActivity, or this cast throws ClassCastException.
        return ((BrowseHistoryActivity)getActivity()).getDeleteIv();
    }

    @Override
    public void setEmptyView() {
        EmptyStatusTool.configEmptyStatus(112, getActivity(), mRecyclerView, mFeedAdapter);
        if (getDeleteIv() != null)
            getDeleteIv().setVisibility(View.INVISIBLE);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void getFeed(FeedEntity feedEntity, boolean isRefresh) {
        hideLoading();
        if (isRefresh) {
            // Assumes feedEntity, its data and its lists are non-null. An empty first page shows
            // the empty status and hides the delete icon before the empty list is applied.
            if (feedEntity.getData().getLists().isEmpty()) {
                EmptyStatusTool.configEmptyStatus(112, getActivity(), mRecyclerView, mFeedAdapter);
                if (getDeleteIv() != null)
                    getDeleteIv().setVisibility(View.INVISIBLE);
            }
            mFeedAdapter.replaceData(feedEntity.getData().getLists());
        } else {
            // The current rows and the new page both go to DuplicateTool.duplicateFeed, and only
            // the list it returns is appended.
            List<FeedEntity.ListsBean> addList = DuplicateTool.duplicateFeed(mFeedAdapter.getData(), feedEntity.getData().getLists());
            mFeedAdapter.addData(addList);
        }
    }

    @Override
    public void onLikeCountChanged(int likeState, int entityPosition) {
        // likeState 0 means the row was unliked before the request. For example, a count of 5 with
        // likeState 0 becomes 6 and marked becomes 1, while likeState 1 turns 5 into 4 and marked
        // into 0.
        FeedEntity.ListsBean listsBean = mFeedAdapter.getData().get(entityPosition);
        listsBean.getInteract().setFavorite_count(listsBean.getInteract().getFavorite_count() + (likeState == 0 ? 1 : -1));
        listsBean.getInteract().setMarked(likeState == 0 ? 1 : 0);
        mFeedAdapter.setDataPayloads(entityPosition, listsBean, "11");
    }

    /**
     * Receives EventBus events posted under the tag "view_history", the same string passed as the
     * source to FeedStoryActivity.focusStart.
     */
    @Subscriber(tag = "view_history")
    public void asyncFeed(FeedSyncEntity syncEntity) {
        // Only events with feed genre 101 are handled. Sync types other than 0 to 4 are ignored.
        // Positions are used as adapter indices without bounds checks.
        if (syncEntity != null && syncEntity.getFeedGenre() == 101) {
            switch (syncEntity.getSyncType()) {
                case 0:
                    // The event position is one past the target. For example, position 5 scrolls
                    // to index 4.
                    mRecyclerView.scrollToPosition(syncEntity.getPosition() - 1);
                    break;
                case 2:
                    FeedEntity.ListsBean.InteractBean interactItem = mFeedAdapter.getData().get(syncEntity.getPosition()).getInteract();
                    // The type is also the count delta. Type 1 sets marked to 1 and adds 1, while
                    // type -1 sets marked to 0 and subtracts 1.
                    interactItem.setMarked(1 == syncEntity.getType() ? 1 : 0);
                    interactItem.setFavorite_count(interactItem.getFavorite_count() + syncEntity.getType());
                    mFeedAdapter.setData(syncEntity.getPosition(), mFeedAdapter.getData().get(syncEntity.getPosition()));
                    break;
                case 1:
                    // Hands the feed back to the presenter and copies the event's index into it.
                    // That index is what later focusStart calls pass along.
                    mPresenter.dealFeed(syncEntity.getFeedEntity());
                    mPresenter.setIndex(syncEntity.getIndex());
                    break;
                case 3:
                    // Updates the view count in place, then setData rebinds that single row.
                    mFeedAdapter.getData().get(syncEntity.getPosition()).getInteract().setView_count(syncEntity.getViewCount());
                    mFeedAdapter.setData(syncEntity.getPosition(), mFeedAdapter.getData().get(syncEntity.getPosition()));
                    break;
                case 4:
                    // The comment count is taken from the event's getCommentType value, then the
                    // row is rebound.
                    mFeedAdapter.getData().get(syncEntity.getPosition()).getInteract().setCmt_reply_count(syncEntity.getCommentType());
                    mFeedAdapter.setData(syncEntity.getPosition(), mFeedAdapter.getData().get(syncEntity.getPosition()));
                    break;
            }
        }
    }

    public void cleanHistory() {
        mPresenter.cleanHistory();
    }

    @Override
    public void onCleanHistory() {
        EmptyStatusTool.configEmptyStatus(112, getActivity(), mRecyclerView, mFeedAdapter);
        if (getDeleteIv() != null)
            getDeleteIv().setVisibility(View.INVISIBLE);
    }

    public int getCount() {
        // Returns 0 when the adapter or its list is not available.
        int count = 0;
        if (mFeedAdapter != null && mFeedAdapter.getData() != null)
            count = mFeedAdapter.getData().size();
        return count;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter keeps its header and footer views across view recreation, so they are
        // removed along with the old view hierarchy.
        if (mFeedAdapter != null) {
            mFeedAdapter.removeAllHeaderView();
            mFeedAdapter.removeAllFooterView();
        }
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void setData(@Nullable Object data) {

    }
}
