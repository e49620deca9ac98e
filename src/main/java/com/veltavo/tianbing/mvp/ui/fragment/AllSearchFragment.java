/*
 * Shows the combined search results for a keyword in a refreshable list. The keyword arrives in
 * the arguments, initData asks the presenter for everything, and the presenter's answer lands in
 * loadGlobalResult, which replaces the adapter data, appends a feed page, or shows an empty state.
 * Rows with item types 3 to 7 hold feeds, and feed indexes are converted to and from list
 * positions with getCount. Clicks open the story, user, tag, audio or video screens, and event-bus
 * messages tagged search_key_word and search_all rerun the search or patch one feed row in place.
 */
package com.veltavo.tianbing.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltavo.core.utils.KeyboardUtil;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.di.component.DaggerAllSearchComponent;
import com.veltavo.tianbing.di.module.AllSearchModule;
import com.veltavo.tianbing.media.mvp.model.entity.PlaylistParam;
import com.veltavo.tianbing.media.mvp.ui.activity.AudioPlayActivity;
import com.veltavo.tianbing.mvp.contract.AllSearchContract;
import com.veltavo.tianbing.mvp.entity.AllSearchEntity;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.FeedSyncEntity;
import com.veltavo.tianbing.mvp.entity.GlobalAllEntity;
import com.veltavo.tianbing.mvp.presenter.AllSearchPresenter;
import com.veltavo.tianbing.mvp.ui.activity.FeedStoryActivity;
import com.veltavo.tianbing.mvp.ui.activity.UserPageContentActivity;
import com.veltavo.tianbing.mvp.ui.activity.feed.TagItemListActivity;
import com.veltavo.tianbing.mvp.ui.activity.search.GlobalSearchActivity;
import com.veltavo.tianbing.mvp.ui.activity.video.SingleVideoActivity;
import com.veltavo.tianbing.mvp.ui.adapter.AllSearchAdapter;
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
 * 综合搜索
 */
public class AllSearchFragment extends BaseFragment<AllSearchPresenter> implements AllSearchContract.View {
    /**
     * Argument key that newInstance writes the keyword under and initData reads it back from.
     */
    private static final String KEY_WORD = "key_word";

    /**
     * Set by the members injector; it must be present before initView attaches it to the
     * RecyclerView.
     */
    @Inject
    AllSearchAdapter mAdapter;
    /**
     * Created on the first showLoading, so hideLoading does nothing until then.
     */
    private HUDTool mAnimHUD;
    private String mKeyWord;
    private RecyclerView mRecyclerView;
    private RefreshLayout mRefreshLayout;

    /**
     * Keeps the keyword in the fragment arguments, which Android restores when it recreates the
     * fragment.
     */
    public static AllSearchFragment newInstance(String mKeyWord) {
        AllSearchFragment fragment = new AllSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_WORD, mKeyWord);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component with a module that receives this view, then injects the presenter
        // and the adapter into this fragment.
        DaggerAllSearchComponent
                .builder()
                .appComponent(appComponent)
                .allSearchModule(new AllSearchModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_search, container, false);
        mRefreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
        mRefreshLayout.setEnableLoadMore(true);
        // Pull to refresh reruns the whole search, while load more asks the presenter only for
        // further feed rows.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> doRefresh());
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> doLoadMore());

        mRecyclerView = view.findViewById(R.id.recycler_view);
        // Any scroll state change hides the soft keyboard.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                KeyboardUtil.hideKeyboard(getActivity().getWindow().getDecorView().getRootView());
            }
        });
        ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The keyword is read only from the arguments here; later keywords arrive through
        // onKeyWordChanged, and mOrderType still holds its initial value.
        mKeyWord = getArguments().getString(KEY_WORD);
        initAdapterListener();
        mPresenter.getGlobalAll(mKeyWord, mOrderType);
    }

    /**
     * Collects, in list order, the feed of every row with item type 3, 4, 5, 6 or 7, so feed
     * indexes point into this list; for rows [user, header, feed A, feed B] it returns [A, B],
     * with A at index 0.
     */
    public ArrayList<FeedEntity.ListsBean> splitFeedData(AllSearchAdapter mAdapter) {
        ArrayList<FeedEntity.ListsBean> lists = new ArrayList<>();
        for (AllSearchEntity entity : mAdapter.getData()) {
            if (entity.getItemType() == 3
                    || entity.getItemType() == 5
                    || entity.getItemType() == 6
                    || entity.getItemType() == 7
                    || entity.getItemType() == 4) {
                lists.add(entity.getFeed());
            }
        }
        return lists;
    }

    // 非动态条目的数量，用于换算动态在列表中的下标
    public int getCount(AllSearchAdapter mAdapter) {
        // Uses the same five types as splitFeedData, inverted; for rows [user, user, header, feed
        // A] it returns 3, so list position 3 maps to feed index 0. The subtraction is only
        // correct while every non-feed row comes before the feed rows.
        int count = 0;
        for (AllSearchEntity entity : mAdapter.getData()) {
            if (entity.getItemType() == 3
                    || entity.getItemType() == 5
                    || entity.getItemType() == 6
                    || entity.getItemType() == 7
                    || entity.getItemType() == 4) {
            } else {
                count++;
            }
        }
        return count;
    }

    private void initAdapterListener() {
        // Child clicks act only on feed rows; in any other row type they have no effect.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            AllSearchEntity entity = ((AllSearchEntity) adapter.getData().get(position));
            int itemType = adapter.getItemViewType(position);
            if (itemType == 3
                    || itemType == 5
                    || itemType == 6
                    || itemType == 7
                    || itemType == 4) {
                switch (view.getId()) {
                    case R.id.article_comment:
                        // Position minus the non-feed count is the index into the splitFeedData
                        // list. This call passes true and the content_brief call passes false,
                        // with all other arguments the same. search_all is also the tag asyncFeed
                        // subscribes to.
                        FeedStoryActivity.start(getActivity(), position - getCount(mAdapter), splitFeedData(mAdapter), true,
                                "search_all", "", mKeyWord, mPresenter.getIndex(), PlaylistParam.initFromSelf(), mOrderType);
                        break;
                    case R.id.name:
                    case R.id.avatar:
                        UserPageContentActivity.start(getActivity(), entity.getFeed().getOwner().getSweetid(), entity.getFeed().getOwner());
                        break;
                    case R.id.content_brief:
                        FeedStoryActivity.start(getActivity(), position - getCount(mAdapter), splitFeedData(mAdapter), false,
                                "search_all", "", mKeyWord, mPresenter.getIndex(), PlaylistParam.initFromSelf(), mOrderType);
                        break;
                    case R.id.article_love:
                        // The current marked value goes to the presenter together with the feed id
                        // and the list position, so the presenter can locate the row again.
                        int flag = entity.getFeed().getInteract().getMarked();
                        mPresenter.markFeed(entity.getFeed().getFeedid(), 3, position, flag);
                        break;
                    case R.id.music_item_layout:
                        openAudio(entity.getFeed());
                        break;
                    case R.id.video_poster_iv:
                        openVideo(entity.getFeed());
                        break;
                }
            }
        });

        // The new order is kept for later refreshes and load-more calls, and only the feed part is
        // requested again.
        mAdapter.setOnSortClicked(orderType -> {
            this.mOrderType = orderType;
            if (mPresenter != null) {
                mPresenter.getGlobalFeed(mKeyWord, null, true, mOrderType, true);
            }
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            int itemType = adapter.getItemViewType(position);
            AllSearchEntity entity = ((AllSearchEntity) adapter.getData().get(position));
            // Type 1 opens the user's page. Type 2 is a header row that switches the host activity
            // to position 1, but only for the header with exactly that tip text. Types 3 to 7 open
            // the story at the converted feed index.
            switch (itemType) {
                case 1:
                    UserPageContentActivity.start(getActivity(), entity.getUser().getSweetid(), GlobalAllEntity.UserBean.switchFeedEntityOwner(entity.getUser()));
                    break;
                case 2:
                    // The cast needs the fragment to be hosted by GlobalSearchActivity.
                    if (TextUtils.equals(entity.getHeaderTip(), "用户")) {
                        ((GlobalSearchActivity) getActivity()).switchPostion(1);
                    }
                    break;
                case 3:
                case 5:
                case 6:
                case 7:
                case 4:
                    FeedStoryActivity.start(getActivity(), position - getCount(mAdapter), splitFeedData(mAdapter), false,
                            "search_all", "", mKeyWord, mPresenter.getIndex(), PlaylistParam.initFromSelf(), mOrderType);
                    break;
            }
        });

        mAdapter.setOnLabelsListener(o -> {
            // Only label objects of type ListsBeanX open the tag list; any other object is
            // ignored.
            if (o instanceof FeedEntity.ListsBean.TagBean.ListsBeanX) {
                FeedEntity.ListsBean.TagBean.ListsBeanX label = (FeedEntity.ListsBean.TagBean.ListsBeanX) o;
                TagItemListActivity.start(label.getTagid(), getActivity());
            }
        });
    }

    /**
     * Plays the feed's own video when it has bitrate data, otherwise the reposted feed's video
     * under the same check; if neither qualifies, nothing opens.
     */
    private void openVideo(FeedEntity.ListsBean data) {
        if (data.getVideo() != null && data.getVideo().getBitrate() != null) {
            SingleVideoActivity.start(getActivity(), data.getVideo(), data.getOwner(), data.getBrief(), data.getFeedid());
        } else if (null != data.getRepost() && null != data.getRepost().getProfile()) {
            FeedEntity.ListsBean bean = data.getRepost().getProfile();
            if (bean.getVideo() != null && bean.getVideo().getBitrate() != null) {
                SingleVideoActivity.start(getActivity(), bean.getVideo(), bean.getOwner(), bean.getBrief(), bean.getFeedid());
            }
        }
    }

    /**
     * Same fallback as openVideo, for audio. In the repost branch the owner, brief, id and title
     * come from the reposted feed, but the judge value comes from the outer feed.
     */
    private void openAudio(FeedEntity.ListsBean data) {
        PlaylistParam param = PlaylistParam.initFromSelf();
        if (data.getAudio() != null && data.getAudio().getBitrate() != null) {
            AudioPlayActivity.start(getActivity(), data.getAudio(),
                    data.getOwner(), data.getBrief(), data.getFeedid(), data.getTitle(), data.getJudge(), param);
        } else if (null != data.getRepost() && null != data.getRepost().getProfile()) {
            FeedEntity.ListsBean bean = data.getRepost().getProfile();
            if (bean.getAudio() != null && bean.getAudio().getBitrate() != null) {
                AudioPlayActivity.start(getActivity(), bean.getAudio(),
                        bean.getOwner(), bean.getBrief(), bean.getFeedid(), bean.getTitle(), data.getJudge(), param);
            }
        }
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
        // A null message throws here instead of reaching the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        // A null intent throws here instead of reaching the activity start.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void loadGlobalResult(GlobalAllEntity userFollowFeedTagModel, FeedEntity globalFeedEntity, boolean isRefresh, boolean isSort) {
        // A refresh without sorting either replaces the whole list or shows the empty state. A
        // sort replaces the data with the sort flag set, and anything else appends the next feed
        // page.
        if (isRefresh && !isSort) {
            // The empty state needs all four lists empty; if only the user list has entries, the
            // data is still replaced.
            if (userFollowFeedTagModel.getData().getUser().getLists().isEmpty()
                    && userFollowFeedTagModel.getData().getFollow_feed().getLists().isEmpty()
                    && userFollowFeedTagModel.getData().getFeedshred().getLists().isEmpty()
                    && globalFeedEntity.getData().getLists().isEmpty()) {
                // The list is cleared before the empty view is installed, so old results do not
                // stay on screen under it.
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
                setEmptyView();
            } else {
                mAdapter.notifyUpdateData(userFollowFeedTagModel, globalFeedEntity, false);
            }
        } else if (isSort) {
            mAdapter.notifyUpdateData(userFollowFeedTagModel, globalFeedEntity, true);
        } else {
            mAdapter.notifyMoreData(globalFeedEntity);
        }
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    public AllSearchAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public AllSearchFragment getFragment() {
        return this;
    }

    private void setEmptyView() {
        // Installs the empty-status view for this list and adapter, passing the code 111 through
        // unchanged.
        EmptyStatusTool.configEmptyStatus(111, getActivity(), mRecyclerView, mAdapter);
    }

    @Subscriber(tag = "search_key_word")
    public void onKeyWordChanged(String keyWord) {
        this.mKeyWord = keyWord;
        if (mRecyclerView != null) {
            // A new keyword scrolls back to the top and reruns the full search with the current
            // sort order; the null check skips the scroll while no view exists yet.
            mRecyclerView.scrollToPosition(0);
        }
        mPresenter.getGlobalAll(keyWord, mOrderType);
    }

    @Subscriber(tag = "search_all")
    public void asyncFeed(FeedSyncEntity syncEntity) {
        // The event carries a feed index, so the non-feed count is added to get the list position;
        // with 3 non-feed rows, feed index 2 becomes position 5.
        int location = syncEntity.getPosition() + getCount(mAdapter);
        // Sync type 1 hands a feed to the presenter and restores its index, type 0 only scrolls,
        // and types 2 to 4 edit one row's interaction data and rebind that row.
        switch (syncEntity.getSyncType()) {
            case 1:
                mPresenter.dealFeed(syncEntity.getFeedEntity());
                mPresenter.setIndex(syncEntity.getIndex());
                break;
            case 0:
                // Scrolls to one row above the computed position; with location 5 it scrolls to 4.
                mRecyclerView.scrollToPosition(location - 1);
                break;
            case 2:
                FeedEntity.ListsBean.InteractBean interact = mAdapter.getData().get(location).getFeed().getInteract();
                // The event's type is also the favorite delta: 1 marks the row and adds one, -1
                // unmarks it and subtracts one, and any value other than 1 leaves it unmarked.
                interact.setMarked(1 == syncEntity.getType() ? 1 : 0);
                interact.setFavorite_count(interact.getFavorite_count() + syncEntity.getType());
                // Setting the same object back at its position makes the adapter redraw that row.
                mAdapter.setData(location, mAdapter.getData().get(location));
                break;
            case 3:
                mAdapter.getData().get(location).getFeed().getInteract().setView_count(syncEntity.getViewCount());
                mAdapter.setData(location, mAdapter.getData().get(location));
                break;
            case 4:
                // The reply count is taken from the event's commentType value.
                mAdapter.getData().get(location).getFeed().getInteract().setCmt_reply_count(syncEntity.getCommentType());
                mAdapter.setData(location, mAdapter.getData().get(location));
                break;
        }
    }

    /**
     * Sort order sent with every query; only the adapter's sort callback changes it.
     */
    private String mOrderType = "";

    private void doLoadMore() {
        // Load more keeps the keyword and sort order but passes false for both flags, so the
        // result takes the append branch of loadGlobalResult.
        mPresenter.getGlobalFeed(mKeyWord, null, false, mOrderType, false);
    }

    private void doRefresh() {
        mPresenter.getGlobalAll(mKeyWord, mOrderType);
    }
}
