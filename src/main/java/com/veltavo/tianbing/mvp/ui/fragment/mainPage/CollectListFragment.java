/*
 * Shows one user's collected feed items with load-more paging but no pull-to-refresh. initView
 * builds the list and the feed click handlers, and initData reads the arguments and works out
 * whether the logged-in user owns the list. No request is made until setUserInfoLoaded sets its
 * flag. The presenter reports back through the contract methods, setData messages can change the
 * privacy flag, and EventBus posts tagged "collect" keep single items in step with changes made
 * elsewhere.
 */
package com.veltavo.tianbing.mvp.ui.fragment.mainPage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.feed.FeedTool;
import com.veltavo.tianbing.app.utils.feed.i.SimpleFeedItemClickListener;
import com.veltavo.tianbing.app.utils.other.RxClick;
import com.veltavo.tianbing.di.component.DaggerCollectListComponent;
import com.veltavo.tianbing.di.module.CollectListModule;
import com.veltavo.tianbing.media.mvp.model.entity.PlaylistParam;
import com.veltavo.tianbing.mvp.contract.CollectListContract;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.FeedSyncEntity;
import com.veltavo.tianbing.mvp.entity.UserManager;
import com.veltavo.tianbing.mvp.presenter.CollectListPresenter;
import com.veltavo.tianbing.mvp.ui.activity.FeedStoryActivity;
import com.veltavo.tianbing.mvp.ui.activity.UserPageContentActivity;
import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;
import com.veltavo.tianbing.widget.emptyStatus.EmptyStatusTool;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 个人主页-收藏列表 <br>
 */
public class CollectListFragment extends MainTabAbsFragment<CollectListPresenter> implements CollectListContract.View {

    /**
     * Configured and attached in initView, so injection must come before that call.
     */
    @Inject
    FeedAdapter mAdapter;

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;

    /**
     * Id of the profile whose collection is shown; compared with the logged-in id and with ids in
     * click and sync events.
     */
    private String sweetId;
    /**
     * True lets a viewer who is not the owner fetch the list; read from arguments and changeable
     * by a setData message.
     */
    private boolean mPrivacy;
    /**
     * Feed genre passed to every presenter call and matched against sync events.
     */
    private int mType;
    private static final String KEY_PRIVACY = "privacy";
    private static final String KEY_SWEET_ID = "sweet_id";
    private static final String KEY_TYPE = "type";
    /**
     * Stays false until setUserInfoLoaded is called, and while false doRefresh and doLoadMore both
     * return without requesting anything.
     */
    private boolean userInfoLoaded = false;
    /**
     * True when the viewed profile belongs to the logged-in user; decides removal on unlike and
     * which empty-state code is used.
     */
    private boolean master;

    /**
     * Values go into the arguments Bundle so they survive fragment re-creation; initData reads
     * them back with defaults.
     */
    public static CollectListFragment newInstance(String sweetid, boolean privacy, int type) {
        CollectListFragment fragment = new CollectListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_SWEET_ID, sweetid);
        bundle.putBoolean(KEY_PRIVACY, privacy);
        bundle.putInt(KEY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerCollectListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .collectListModule(new CollectListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.default_rv_refresh_loadmore, container, false);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        // Refresh is off, so the only network paging entry here is load-more through doLoadMore.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> doLoadMore());
        mRecyclerView = view.findViewById(R.id.recycler_view);
        ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(getActivity()));
        mAdapter.setShowTime(true);
        mRecyclerView.setAdapter(mAdapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // initData reads the arguments later, so the sweet id is read here for the playlist param.
        sweetId = getArguments().getString(KEY_SWEET_ID);
        // The overriding listener replaces FeedTool's default handling for likes, comments, user
        // taps and details with presenter calls and story screens tied to this collection.
        FeedTool.customizeClickEvent(this, getActivity(), "recommend", PlaylistParam.initFromPersonalFav(sweetId), mAdapter, new SimpleFeedItemClickListener() {
            @Override
            public void likeEvent(Activity activity, FeedAdapter mAdapter, String feedid, int marked, int type, int position, String source) {
                // The position is passed along so onUpdateMarkState can remove that exact row
                // afterwards.
                mPresenter.markFeed(feedid, marked, position, mType);
            }

            @Override
            public void commentEvent(int position, PlaylistParam playlistParam) {
                // Opens the story screen with the whole current list and the presenter's paging
                // index; it differs from detailsEvent only in the boolean true and the playlist
                // argument passed through.
                FeedStoryActivity.start(getActivity(), position,
                        (ArrayList) mAdapter.getData(), true, "collect", sweetId, "", mPresenter.getIndex(), playlistParam, "", mType);
            }

            @Override
            public void userPageEvent(Activity activity, String sweetid, FeedEntity.ListsBean.OwnerBean owner) {
                // Tapping the owner of this collection does nothing; any other user's page is
                // opened.
                if (!sweetId.equals(sweetid)) {
                    UserPageContentActivity.start(getActivity(), sweetid, owner);
                }
            }

            @Override
            public void detailsEvent(int position, PlaylistParam playlistParam) {
                FeedStoryActivity.start(getActivity(), position,
                        (ArrayList) mAdapter.getData(), false, "collect", sweetId, "", mPresenter.getIndex(), playlistParam, "", mType);
            }
        });
        return view;
    }

    @Override
    public void onUpdateMarkState(int position, int marked) {
        // 本人的收藏列表中取消喜欢时移除该条
        if (master) {
            // position must still be valid in both the data list and the adapter; after removal,
            // subscribers to "user_page_dislike" receive -1.
            mAdapter.getData().remove(position);
            mAdapter.notifyItemRemoved(position);
            EventBus.getDefault().post(Integer.valueOf(-1), "user_page_dislike");
        }
    }

    @Override
    public void setEmptyView() {
        // Returns quietly if called before initView has created the list.
        if (mRecyclerView == null || mAdapter == null)
            return;
        // Example: the owner, or anyone when mPrivacy is true, gets code 103; another user viewing
        // with mPrivacy false gets 104.
        EmptyStatusTool.configEmptyStatus(mPrivacy || master ? 103 : 104, getActivity(), mRecyclerView, mAdapter);
    }

    public void setNetError(UserPageFragment.ReloadUserInfo reloadUserInfo) {
        // Shows empty status 117 and, when a view comes back, hooks its action_button to the
        // reload callback through RxClick with 500 as the last argument.
        View view = EmptyStatusTool.configEmptyStatus(117, getActivity(), mRecyclerView, mAdapter);
        if (view != null) {
            // view.post defers the binding to a later turn of the main thread's message queue.
            view.post(() ->
                    RxClick.click(view.findViewById(R.id.action_button),
                            o -> {
                                // A null callback leaves the button doing nothing.
                                if (reloadUserInfo != null)
                                    reloadUserInfo.load();
                            }, 500));
        }
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Read again here although initView already set it, together with the other arguments.
        sweetId = getArguments().getString(KEY_SWEET_ID);
        // When an argument is missing, type falls back to 101 and privacy to true.
        mType = getArguments().getInt(KEY_TYPE, 101);
        mPrivacy = getArguments().getBoolean(KEY_PRIVACY, true);
        // equals is called on the logged-in id, so a null sweetId argument gives false rather than
        // an exception.
        master = UserManager.getInstance().getLoginResult().getSweetid().equals(sweetId);
        // localList runs first; doRefresh then does nothing unless setUserInfoLoaded has already
        // been called.
        mPresenter.localList(master, mType);
        doRefresh();
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    public boolean checkPermission() {
        return mPrivacy;
    }

    public void setUserInfoLoaded() {
        // The flag must be set before doRefresh, which otherwise returns at once.
        userInfoLoaded = true;
        doRefresh();
    }

    public void doRefresh() {
        // Returns before initView, before injection, or before the user info flag is set.
        if (mRecyclerView == null || mPresenter == null || !userInfoLoaded) return;
        // The owner or a permitted viewer fetches the first page (true); otherwise load-more is
        // switched off. Example: another user's list with mPrivacy false loads nothing and cannot
        // page.
        if (UserManager.getInstance().getLoginResult().getSweetid().equals(sweetId) || checkPermission()) {
            mPresenter.getCollectList(true, sweetId, mType);
        } else if (!checkPermission()) {
            mRefreshLayout.setEnableLoadMore(false);
        }
    }

    protected void doLoadMore() {
        if (!userInfoLoaded || mPresenter == null) return;
        // false asks for the next page with the same sweetId and type.
        mPresenter.getCollectList(false, sweetId, mType);
    }

    @Override
    public void setData(Object data) {
        // Only a Message with what 1001 acts: arg1 1 sets privacy on and any other arg1 sets it
        // off. When privacy goes off the empty view is shown and, unless arg2 is 1, the current
        // items are cleared.
        if (data instanceof Message) {
            Message message = (Message) data;
            if (message.what == 1001) {
                mPrivacy = message.arg1 == 1;
                if (!mPrivacy) {
                    setEmptyView();
                    if (mAdapter != null && message.arg2 != 1) {
                        mAdapter.getData().clear();
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void showMessage(String message) {
        // A null message throws here instead of showing an empty snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void killMyself() {

    }


    /**
     * Events for another sweetId or another genre are ignored; the rest are dispatched by sync
     * type.
     */
    @Subscriber(tag = "collect")
    public void asyncFeed(FeedSyncEntity entity) {
        if (TextUtils.equals(entity.getSweetId(), sweetId) && entity.getFeedGenre() == mType) {
            switch (entity.getSyncType()) {
                case 0:
                    // Case 0 scrolls to the item before the given position, so position 5 scrolls
                    // to item 4 and position 0 leaves the list alone.
                    if (entity.getPosition() != 0)
                        mRecyclerView.scrollToPosition(entity.getPosition() - 1);
                    break;
                case 1:
                    // Case 1 gives the feed to the presenter and copies the event's paging index.
                    mPresenter.dealFeed(entity.getFeedEntity());
                    mPresenter.setIndex(entity.getIndex());
                    break;
                case 2:
                    // Case 2 adds type to the favorite count and marks only when type is 1: from
                    // count 7, type 1 gives 8 marked and type -1 gives 6 unmarked. The position
                    // must be inside the current list.
                    FeedEntity.ListsBean.InteractBean interact = mAdapter.getData().get(entity.getPosition()).getInteract();
                    interact.setMarked(1 == entity.getType() ? 1 : 0);
                    interact.setFavorite_count(interact.getFavorite_count() + entity.getType());
                    // Setting the same item back at its position refreshes only that row; change
                    // animations were turned off in initView.
                    mAdapter.setData(entity.getPosition(), mAdapter.getData().get(entity.getPosition()));
                    // An unmarked result also posts -1 to "user_page_dislike", as
                    // onUpdateMarkState does.
                    if (interact.getMarked() == 0)
                        EventBus.getDefault().post(Integer.valueOf(-1), "user_page_dislike");
                    break;
                case 3:
                    // Case 3 copies the event's view count onto the item.
                    mAdapter.getData().get(entity.getPosition()).getInteract().setView_count(entity.getViewCount());
                    mAdapter.setData(entity.getPosition(), mAdapter.getData().get(entity.getPosition()));
                    break;
                case 4:
                    // Case 4 stores the event's getCommentType value as the reply count.
                    mAdapter.getData().get(entity.getPosition()).getInteract().setCmt_reply_count(entity.getCommentType());
                    mAdapter.setData(entity.getPosition(), mAdapter.getData().get(entity.getPosition()));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void doUIRefresh() {
        // Jumps to the top only when the list is scrolled at all.
        if (mRecyclerView != null && mRecyclerView.computeVerticalScrollOffset() != 0)
            mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter field outlives the destroyed view, so its headers and footers are dropped
        // here.
        if (mAdapter != null) {
            mAdapter.removeAllHeaderView();
            mAdapter.removeAllFooterView();
        }
    }

    @Override
    public Fragment getFragment() {
        return this;
    }
}
