/*
 * Shows the user's video browsing history as a paged list that only grows by load-more, backed by
 * an injected presenter and adapter. initData asks the presenter for the first page with
 * refresh=true, and scrolling to the end asks for later pages with false. The presenter answers
 * through getFeed, which replaces or appends rows and turns load-more off once a page has fewer
 * than 20 items. Likes go to the presenter and return through onLikeCountChanged, while story
 * screens opened with genre 203 and tag "view_history" report changes back through asyncFeed. Each
 * empty state hides the host BrowseHistoryActivity's delete icon.
 */
package com.veltavo.tianbing.history.mvp.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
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
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.history.di.component.DaggerVideoHistoryComponent;
import com.veltavo.tianbing.history.di.module.VideoHistoryModule;
import com.veltavo.tianbing.history.mvp.contract.VideoHistoryContract;
import com.veltavo.tianbing.history.mvp.presenter.VideoHistoryPresenter;
import com.veltavo.tianbing.history.mvp.ui.activity.BrowseHistoryActivity;
import com.veltavo.tianbing.history.mvp.ui.adapter.VideoHistoryAdapter;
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

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;

/**
 * 视频浏览记录.
 */
public class VideoHistoryFragment extends BaseFragment<VideoHistoryPresenter> implements
    VideoHistoryContract.View {

  // 加载动画
  private HUDTool mAnimHUD;

  /**
   * Filled by the Dagger members injector during setupFragmentComponent; initView calls it
   * directly, so injection must have happened before the view is built.
   */
  @Inject VideoHistoryAdapter mVideoHistoryAdapter;
  private RecyclerView mRecyclerView;
  private SmartRefreshLayout mRefreshLayout;
  /**
   * This layout manager is handed to ArmsUtils.configRecyclerView after the list was first given a
   * separate LinearLayoutManager.
   */
  LinearLayoutManager mLinearLayoutManager;

  public VideoHistoryFragment() {
  }

  /**
   * Arguments are an empty Bundle, so the fragment reads no parameters from its creator.
   */
  public static VideoHistoryFragment newInstance() {
    VideoHistoryFragment fragment = new VideoHistoryFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * The module receives this fragment as the contract view, which lets the presenter call back
   * into getFeed, setEmptyView and the other view methods.
   */
  @Override public void setupFragmentComponent(AppComponent appComponent) {
    DaggerVideoHistoryComponent.builder()
        .appComponent(appComponent)
        .videoHistoryModule(new VideoHistoryModule(this))
        .build()
        .inject(this);
  }

  @Override public View initView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.default_rv_refresh_loadmore, container, false);

    // 下拉刷新，上拉加载监听器
    mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
    // Both gestures reach the presenter; because refresh is disabled just below, in practice only
    // load-more fires from the layout.
    mRefreshLayout.setOnRefreshListener(refreshlayout -> refresh());
    mRefreshLayout.setOnLoadMoreListener(refresh -> loadMore());

    // 禁用刷新, 开启加载更多
    mRefreshLayout.setEnableRefresh(false);
    mRefreshLayout.setEnableAutoLoadMore(true);

    mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    // 关闭 item 动画
    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.setItemAnimator(new NoAnimItemAnimator());
    mRecyclerView.setAdapter(mVideoHistoryAdapter);

    // Makes the shared adapter show each item's time, which only this history screen turns on
    // here.
    mVideoHistoryAdapter.setShowTime(true);

    mLinearLayoutManager = new LinearLayoutManager(getActivity());
    ArmsUtils.configRecyclerView(mRecyclerView, mLinearLayoutManager);

    // item 点击事件
    FeedTool.customizeClickEvent(this, getActivity(),
        "recommend",
        PlaylistParam.initFromViewHistory(),
        mVideoHistoryAdapter, new SimpleFeedItemClickListener() {
          // The row position is passed along so the presenter can later call onLikeCountChanged
          // for that same row.
          @Override
          public void likeEvent(Activity activity, FeedAdapter mAdapter, String feedid, int marked,
              int type, int position, String source) {
            mPresenter.markFeed(feedid, marked, position);
          }

          @Override
          public void commentEvent(int position, PlaylistParam playlistParam) {
            // Opens the story screen focused on comments, with the adapter's current list, the
            // presenter's paging index and genre 203, so later asyncFeed events with that genre
            // land back here.
            FeedStoryActivity.focusStart(getActivity(), position,
                (ArrayList) mVideoHistoryAdapter.getData(),
                true, "view_history", mPresenter.getIndex(),
                playlistParam, 203);
          }

          @Override
          public void detailsEvent(int position, PlaylistParam playlistParam) {
            // Same launch as commentEvent but with the comment focus flag false.
            FeedStoryActivity.focusStart(getActivity(), position,
                (ArrayList) mVideoHistoryAdapter.getData(),
                false, "view_history", mPresenter.getIndex(),
                playlistParam, 203);
          }

          @Override
          public void userPageEvent(Activity activity, String sweetid,
              FeedEntity.ListsBean.OwnerBean owner) {
            UserPageContentActivity.start(getActivity(), sweetid, owner);
          }
        });

    return view;
  }

  /**
   * The first load always counts as a refresh, so getFeed replaces the adapter's data.
   */
  @Override public void initData(Bundle savedInstanceState) {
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
    // The HUD is created lazily on first use and then reused for every later show and hide.
    if (mAnimHUD == null) mAnimHUD = new HUDTool();
    mAnimHUD.showAnim(getActivity());
  }

  @Override
  public void hideLoading() {
    if (mAnimHUD != null) mAnimHUD.dismissHUD();
  }

  @Override public void showMessage(String message) {
    // A null message throws here instead of reaching the snackbar.
    Preconditions.checkNotNull(message);
    ArmsUtils.snackbarText(message);
  }

  @Override public Fragment getFragment() {
    return this;
  }

  @Override public RefreshLayout getRefreshLayout() {
    return mRefreshLayout;
  }

  @Override
  public ImageView getDeleteIv() {
    // Casts the host activity, so this fragment must live inside BrowseHistoryActivity or this
    // throws ClassCastException.
    return ((BrowseHistoryActivity) getActivity()).getDeleteIv();
  }

  @Override public void setEmptyView() {
    EmptyStatusTool.configEmptyStatus(112, getActivity(), mRecyclerView,
        mVideoHistoryAdapter);
    if (getDeleteIv() != null) getDeleteIv().setVisibility(View.INVISIBLE);
  }

  @Override public RecyclerView getRecyclerView() {
    return mRecyclerView;
  }

  /**
   * Trace: a refresh with 0 items shows the empty status, hides the delete icon and clears the
   * list; a load-more page of 20 items is appended and keeps load-more on, while a page of 7 is
   * appended and turns load-more off.
   */
  @Override public void getFeed(FeedEntity o, boolean isRefresh) {
    hideLoading();
    if (isRefresh) {
      if (o.getData().getLists().isEmpty()) {
        EmptyStatusTool.configEmptyStatus(112, getActivity(), mRecyclerView,
            mVideoHistoryAdapter);
        if (getDeleteIv() != null) getDeleteIv().setVisibility(View.INVISIBLE);
      }
      mVideoHistoryAdapter.replaceData(o.getData().getLists());
    } else {
      mVideoHistoryAdapter.addData(o.getData().getLists());
    }

    // 翻页逻辑
    if (o.getData().getLists() != null && o.getData().getLists().size() < 20) {
      mRefreshLayout.setEnableLoadMore(false);
    } else {
      mRefreshLayout.setEnableLoadMore(true);
    }
  }

  /**
   * markedToggle 0 means the item was not liked: favorite count 5 becomes 6 and marked becomes 1;
   * any other value gives 4 and 0. The row is then refreshed through a partial payload instead of
   * a full rebind.
   */
  @Override
  public void onLikeCountChanged(int markedToggle, int position) {
    FeedEntity.ListsBean listsBean =
        mVideoHistoryAdapter.getData().get(position);
    listsBean.getInteract()
        .setFavorite_count(listsBean.getInteract().getFavorite_count() + (markedToggle == 0 ? 1
            : -1));

    // 标记点赞 / 取消点赞
    listsBean.getInteract().setMarked(markedToggle == 0 ? 1 : 0);
    // 更新 item
    mVideoHistoryAdapter.setDataPayloads(position, listsBean, "11");
  }

  // 异步更新列表 item
  @Subscriber(tag = "view_history")
  public void asyncFeed(FeedSyncEntity feedSyncEntity) {
    // Events from other screens share the tag, so only genre 203, the value this fragment passes
    // when it opens story screens, is handled.
    if (feedSyncEntity == null || feedSyncEntity.getFeedGenre() != 203) {
      return;
    }
    switch (feedSyncEntity.getSyncType()) {
      // Scrolls to one row before the reported position.
      case 0:
        // 滚动到指定位置
        mRecyclerView.scrollToPosition(feedSyncEntity.getPosition() - 1);
        break;
      // The presenter handles the returned feed and the paging index is synced so the next
      // load-more continues from where the story screen paged to.
      case 1:
        // 处理删除的时候的空洞
        mPresenter.dealFeed(feedSyncEntity.getFeedEntity());
        // 同步索引
        mPresenter.setIndex(feedSyncEntity.getIndex());
        break;
      case 2:
        // 更新点赞数据
        FeedEntity.ListsBean.InteractBean interactBean =
            mVideoHistoryAdapter.getData()
                .get(feedSyncEntity.getPosition()).getInteract();
        // type 1 marks the item and adds 1 to the count; any other type unmarks it and adds that
        // type to the count, so -1 turns 10 into 9.
        interactBean.setMarked(1 == feedSyncEntity.getType() ? 1 : 0);
        interactBean.setFavorite_count(interactBean.getFavorite_count() + feedSyncEntity.getType());
        // The same item is set back into the adapter at its position to make the row redraw with
        // the changed counters.
        mVideoHistoryAdapter.setData(feedSyncEntity.getPosition(),
            mVideoHistoryAdapter.getData()
                .get(feedSyncEntity.getPosition()));
        break;
      // View count is overwritten with the absolute value from the event, not incremented.
      case 3:
        // 更新浏览次数
        mVideoHistoryAdapter.getData()
            .get(feedSyncEntity.getPosition()).getInteract()
            .setView_count(feedSyncEntity.getViewCount());
        mVideoHistoryAdapter.setData(feedSyncEntity.getPosition(),
            mVideoHistoryAdapter.getData()
                .get(feedSyncEntity.getPosition()));
        break;
      // Comment count is likewise overwritten with the event's comment value.
      case 4:
        // 更新评论数
        mVideoHistoryAdapter.getData()
            .get(feedSyncEntity.getPosition()).getInteract()
            .setCmt_reply_count(feedSyncEntity.getCommentType());
        mVideoHistoryAdapter.setData(feedSyncEntity.getPosition(),
            mVideoHistoryAdapter.getData()
                .get(feedSyncEntity.getPosition()));
        break;
      default:
        break;
    }
  }

  // 清空浏览记录
  public void cleanHistory() {
    // The presenter performs the clear and then calls back onCleanHistory to show the empty state.
    mPresenter.cleanHistory();
  }

  @Override public void onCleanHistory() {
    EmptyStatusTool.configEmptyStatus(112, getActivity(), mRecyclerView,
        mVideoHistoryAdapter);
    if (getDeleteIv() != null) getDeleteIv().setVisibility(View.INVISIBLE);
  }

  /**
   * Returns 0 when the adapter or its data is null, so callers can ask before injection or
   * loading.
   */
  public int getCount() {
    return mVideoHistoryAdapter != null && mVideoHistoryAdapter.getData() != null
        ? mVideoHistoryAdapter.getData().size() : 0;
  }

  /**
   * Left empty; list data arrives through getFeed instead.
   */
  @Override public void setData(Object data) {
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Header and footer views are removed so the injected adapter does not keep views that belong
    // to the destroyed layout.
    if (mVideoHistoryAdapter != null) {
      // 清除header和footer
      mVideoHistoryAdapter.removeAllHeaderView();
      mVideoHistoryAdapter.removeAllFooterView();
    }
  }
}
