/*
 * Shows one user's published feeds in a RecyclerView that can load more but has pull-to-refresh
 * turned off, with paging done by the injected presenter. The arguments carry the sweetId and a
 * feed type; initData reads them and sets mMaster when the logged-in user owns the page. No list
 * is requested until setType is called once; doRefresh does nothing before that. Event-bus posts
 * tagged "publish" that match this sweetId and type update scroll position, presenter data, likes
 * and view or comment counts in the adapter. Tapping a comment or the item body opens
 * FeedStoryActivity with the adapter's list and the presenter's index.
 */
package com.veltavo.tianbing.mvp.ui.fragment.mainPage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.feed.FeedTool;
import com.veltavo.tianbing.app.utils.feed.i.SimpleFeedItemClickListener;
import com.veltavo.tianbing.app.utils.other.RxClick;
import com.veltavo.tianbing.di.component.DaggerPublishListComponent;
import com.veltavo.tianbing.di.module.PublishListModule;
import com.veltavo.tianbing.media.mvp.model.entity.PlaylistParam;
import com.veltavo.tianbing.mvp.contract.PublishListContract;
import com.veltavo.tianbing.mvp.entity.FeedEntity.ListsBean;
import com.veltavo.tianbing.mvp.entity.FeedEntity.ListsBean.InteractBean;
import com.veltavo.tianbing.mvp.entity.FeedSyncEntity;
import com.veltavo.tianbing.mvp.entity.UserManager;
import com.veltavo.tianbing.mvp.presenter.PublishListPresenter;
import com.veltavo.tianbing.mvp.ui.activity.FeedStoryActivity;
import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;
import com.veltavo.tianbing.utils.FeedTypeUtils;
import com.veltavo.tianbing.widget.NoAnimItemAnimator;
import com.veltavo.tianbing.widget.emptyStatus.EmptyStatusTool;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;

/**
 * 个人主页投稿列表
 */
public class PublishListFragment extends MainTabAbsFragment<PublishListPresenter>
    implements PublishListContract.View {

  /**
   * Argument keys written by newInstance and read back in initData.
   */
  private static final String KEY_SWEET_ID = "SWEET_ID";
  private static final String KEY_TYPE = "type";
  private SmartRefreshLayout mRefreshLayout;
  private RecyclerView mRecyclerView;
  private String sweetId;
  /**
   * Starts from the arguments, with 101 when the key is absent, and is replaced by the first
   * setType call.
   */
  private int mType;
  @Inject
  FeedAdapter mAdapter;
  /**
   * True when the logged-in user's sweetid equals sweetId; it picks the empty-state code and is
   * passed to presenter.localList.
   */
  private boolean mMaster;
  /**
   * Set only by the first setType call; later setType calls return early, and doRefresh waits for
   * it.
   */
  private boolean mTypeSetted;

  /**
   * Values go into the arguments Bundle rather than fields, so they are still there when the
   * system recreates the fragment.
   */
  public static PublishListFragment newInstance(String sweetid, int type) {
    PublishListFragment fragment = new PublishListFragment();
    Bundle args = new Bundle();
    args.putString(KEY_SWEET_ID, sweetid);
    args.putInt(KEY_TYPE, type);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void setupFragmentComponent(AppComponent appComponent) {
    // Injects mPresenter and mAdapter through PublishListFragment_MembersInjector; both stay null
    // until this runs, and initView uses the adapter.
    DaggerPublishListComponent
        .builder()
        .appComponent(appComponent)
        .publishListModule(new PublishListModule(this))
        .build()
        .inject(this);
  }

  /**
   * Returns the adapter's own list object cast to ArrayList; the cast throws ClassCastException if
   * the adapter holds another List type.
   */
  public ArrayList<ListsBean> splitFeedData(FeedAdapter feedAdapter) {
    return (ArrayList<ListsBean>) feedAdapter.getData();
  }

  @Override
  public View initView(LayoutInflater inflater, ViewGroup container, Bundle b) {
    View rootView = inflater.inflate(R.layout.default_rv_refresh_loadmore, container, false);
    mRefreshLayout = rootView.findViewById(R.id.refreshLayout);
    mRefreshLayout.setOnLoadMoreListener(ref -> {
      doLoadMore();
    });
    // Only load-more is active, so doLoadMore is the single request path wired to this layout.
    mRefreshLayout.setEnableRefresh(false);
    mRefreshLayout.setEnableAutoLoadMore(true);
    mRecyclerView = rootView.findViewById(R.id.recycler_view);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.setItemAnimator(new NoAnimItemAnimator());
    mRecyclerView.setAdapter(mAdapter);
    mAdapter.setShowTime(true);
    FeedTool.customizeClickEvent(this, getActivity(), "recommend", PlaylistParam.initFromPersonalPub(""), mAdapter, new SimpleFeedItemClickListener() {

      @Override
      public void likeEvent(Activity activity, FeedAdapter adapter, String feedid, int marked,
          int type, int position, String invokingPage) {
        ListsBean entity = adapter.getItem(position);
        // A like is sent only when the item exists, the presenter is injected and the item is not
        // flagged illegal.
        if (entity != null && mPresenter != null && !entity.isIllegal()) {
          mPresenter.markFeed(entity.getFeedid(), marked, position, entity.getType());
        }
      }

      @Override
      public void commentEvent(int position, PlaylistParam params) {
        // Differs from detailsEvent only in the true flag; both pass the current presenter index
        // and mType along with the list.
        FeedStoryActivity.start(getActivity(), position, splitFeedData(mAdapter), true, "publish", sweetId, "", mPresenter.getIndex(), params, "", mType);
      }

      @Override
      public void detailsEvent(int position, PlaylistParam playlistParam) {
        FeedStoryActivity.start(getActivity(), position, splitFeedData(mAdapter), false, "publish", sweetId, "", mPresenter.getIndex(), playlistParam, "", mType);
      }

      // The empty body means tapping an owner does nothing in this list.
      @Override
      public void userPageEvent(Activity activity, String sweetId, ListsBean.OwnerBean owner) {

      }
    });
    return rootView;
  }

  @Subscriber(tag = "publish")
  public void asyncPublishFeed(FeedSyncEntity feedSyncEntity) {
    asyncFeed(feedSyncEntity);
  }

  private void asyncFeed(FeedSyncEntity feedSyncEntity) {
    // Events for another user or feed type are ignored; TextUtils.equals also treats two null ids
    // as equal.
    if (TextUtils.equals(feedSyncEntity.getSweetId(), this.sweetId) && feedSyncEntity.getFeedGenre() == mType) {
      switch (feedSyncEntity.getSyncType()) {
        default:
          break;
        case 0:
          // Scrolls one row above the reported position, for example 5 scrolls to 4; position 0 is
          // skipped so it never scrolls to -1.
          if (feedSyncEntity.getPosition() != 0) {
            mRecyclerView.scrollToPosition(feedSyncEntity.getPosition() - 1);
          }
          break;
        case 1:
          // Hands the presenter the new feed data and the index reached elsewhere, so the next
          // load continues from that index.
          mPresenter.dealFeed(feedSyncEntity.getFeedEntity());
          mPresenter.setIndex(feedSyncEntity.getIndex());
          break;
        case 2:
          if (!mAdapter.getData().isEmpty()) {
            ListsBean listsBean = mAdapter.getData().get(feedSyncEntity.getPosition());
            InteractBean interactBean = listsBean.getInteract();
            // Type 1 marks the item liked and adds 1 to the count, for example 10 becomes 11; any
            // other type clears the mark and adds that type's value.
            interactBean.setMarked(1 == feedSyncEntity.getType() ? 1 : 0);
            interactBean.setFavorite_count(interactBean.getFavorite_count() + feedSyncEntity.getType());
            // Puts the same item back at its position so the adapter redraws that row.
            mAdapter.setData(feedSyncEntity.getPosition(), mAdapter.getData().get(feedSyncEntity.getPosition()));
          }
          break;
        case 3:
          // Like cases 2 and 4 this only checks for an empty list, so it relies on the position
          // being inside the list.
          if (!mAdapter.getData().isEmpty()) {
            mAdapter.getData().get(feedSyncEntity.getPosition()).getInteract().setView_count(feedSyncEntity.getViewCount());
            mAdapter.setData(feedSyncEntity.getPosition(), mAdapter.getData().get(feedSyncEntity.getPosition()));
          }
          break;
        case 4:
          if (!mAdapter.getData().isEmpty()) {
            // The event's comment value replaces the reply count; it is not added to it.
            mAdapter.getData().get(feedSyncEntity.getPosition()).getInteract().setCmt_reply_count(feedSyncEntity.getCommentType());
            mAdapter.setData(feedSyncEntity.getPosition(), mAdapter.getData().get(feedSyncEntity.getPosition()));
          }
          break;
      }
    }
  }


  @Override
  public void initData(Bundle savedInstanceState) {
    sweetId = getArguments().getString(KEY_SWEET_ID);
    mType = getArguments().getInt(KEY_TYPE, 101);
    // Needs a login result to be present and compares its sweetid with equals.
    mMaster = UserManager.getInstance().getLoginResult().getSweetid().equals(sweetId);
    if (FeedTypeUtils.getFeedType(mType)) mAdapter.setMyUserFeed(true);
  }

  @Override
  public RefreshLayout getRefreshLayout() {
    return mRefreshLayout;
  }

  /**
   * Guards run in this order, so a refresh before setType, before the view exists or before
   * injection is dropped.
   */
  public void doRefresh() {
    if (!mTypeSetted) return;
    if (mRecyclerView == null) {
      return;
    }
    if (mPresenter == null) {
      return;
    }
    // Requests the first page; unlike setType, the last flag is false.
    mPresenter.getPubulishList(true, sweetId, mType, false);
  }

  protected void doLoadMore() {
    // Unguarded, because only the refresh layout created in initView calls it, after injection.
    mPresenter.getPubulishList(false, sweetId, mType, false);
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
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void setEmptyView() {
    // Owners get empty-state code 101 and other viewers get 113.
    EmptyStatusTool.configEmptyStatus(mMaster ? 101 : 113,
        getActivity(), mRecyclerView, mAdapter);
  }

  public void setNetError(UserPageFragment.ReloadUserInfo reloadUserInfo) {
    View v = EmptyStatusTool.configEmptyStatus(117,
        getActivity(), mRecyclerView, mAdapter);
    if (v != null) {
      // Clicks are throttled to one per 500 ms; a null callback makes the button do nothing.
      RxClick.click(v.findViewById(R.id.action_button), view -> {
        if (reloadUserInfo != null) {
          reloadUserInfo.load();
        }
      }, 500L);
    }
  }

  @Override
  public RecyclerView getRecyclerView() {
    return mRecyclerView;
  }

  /**
   * Needs mPresenter to be injected; it shows the local list first and then requests the first
   * page.
   */
  public void setType(int publish) {
    if (mTypeSetted) {
      return;
    }
    mTypeSetted = true;
    mType = publish;
    mPresenter.localList(mType, mMaster);
    mPresenter.getPubulishList(true, sweetId, mType, true);
  }

  @Override
  public void doUIRefresh() {
    // Scrolls to the top only when the list is not already there.
    if (mRecyclerView != null && mRecyclerView.computeVerticalScrollOffset() != 0) {
      mRecyclerView.scrollToPosition(0);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The injected adapter outlives the view, so headers and footers are cleared here to keep a
    // recreated view from inheriting them.
    if (mAdapter != null) {
      mAdapter.removeAllHeaderView();
      mAdapter.removeAllFooterView();
    }
  }

  @Subscriber(tag = "set_top_stick")
  public void onEvent(String msg) {
    // Refreshes only while this fragment is visible to the user.
    if (getUserVisibleHint()) {
      doRefresh();
    }
  }

  @Override
  public Fragment getFragment() {
    return this;
  }
}
