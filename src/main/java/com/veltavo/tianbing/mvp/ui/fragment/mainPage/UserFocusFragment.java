/*
 * Shows the followed-users feed in a pull-to-refresh list whose adapter and presenter are
 * injected. Refresh and load-more both go through the presenter's requestFeed with this fragment's
 * type, and the presenter reports back through the view methods here. Events posted under the tags
 * "follow" and "focused_person" keep rows in step with changes made on other screens, matched by
 * position or by sweetid. A UI refresh request starts a refresh at once when the list is at the
 * top, or smooth-scrolls up first and lets the scroll listener start it. The isRefreshPoint flag
 * marks a user-started refresh, and only its success notifies the parent tab fragment.
 */
package com.veltavo.tianbing.mvp.ui.fragment.mainPage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.LoggerDotUtils;
import com.veltavo.tianbing.app.utils.TogetherAdTask;
import com.veltavo.tianbing.app.utils.feed.FeedTool;
import com.veltavo.tianbing.app.utils.feed.i.SimpleFeedItemClickListener;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.di.component.DaggerUserFocusComponent;
import com.veltavo.tianbing.di.module.UserFocusModule;
import com.veltavo.tianbing.media.mvp.model.entity.PlaylistParam;
import com.veltavo.tianbing.mvp.contract.UserFocusContract;
import com.veltavo.tianbing.mvp.entity.FeedEntity.ListsBean;
import com.veltavo.tianbing.mvp.entity.FeedEntity.ListsBean.InteractBean;
import com.veltavo.tianbing.mvp.entity.FeedSyncEntity;
import com.veltavo.tianbing.mvp.entity.FocusedPersonEvent;
import com.veltavo.tianbing.mvp.entity.FollowFamousEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.presenter.UserFocusPresenter;
import com.veltavo.tianbing.mvp.ui.activity.FeedStoryActivity;
import com.veltavo.tianbing.mvp.ui.activity.UserPageContentActivity;
import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;
import com.veltavo.tianbing.mvp.ui.adapter.layoutmanager.ScrollSpeedLinearLayoutManger;
import com.veltavo.tianbing.widget.ad.AdTypeTools;
import com.ifmvo.togetherad.core.helper.AdHelperNativeExpress;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;

/**
 * <p>类说明：关注动态流页面，支持刷新与加载更多</p>
 */
public class UserFocusFragment extends MainTabAbsFragment<UserFocusPresenter>
        implements UserFocusContract.View {

    /**
     * Argument key for the feed type; initView reads it back with 101 as the default when it is
     * absent.
     */
    public static final String TYPE = "type";

    /**
     * Set by UserFocusFragment_MembersInjector during setupFragmentComponent, so it is null until
     * that injection has run.
     */
    @Inject
    FeedAdapter mAdapter;

    private RecyclerView mRecyclerView;
    private RefreshLayout mRefreshLayout;

    private HUDTool mAnimHUD;

    /**
     * Feed type from the arguments; sent with every requestFeed call, used to filter sync events,
     * and used to choose the ad id and the refresh category.
     */
    private int mType;
    //平滑滚动回顶部后需要自动刷新的标记
    private boolean isScrollTop;
    // 刷新重新发起请求标识
    private boolean isRefreshPoint;

    /**
     * The type goes into the arguments bundle so it is restored with the fragment and read back in
     * initView.
     */
    public static UserFocusFragment newInstance(int type) {
        UserFocusFragment fragment = new UserFocusFragment();
        Bundle args = new Bundle();
        args.putInt(TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component with this fragment as the module's view and injects the presenter
        // and adapter; initView and initData both use them, so this injection must come first.
        DaggerUserFocusComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .userFocusModule(new UserFocusModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_user_focus, container, false);
        // A missing type key falls back to 101, the same branch the refresh listener logs as (2,
        // 1).
        mType = getArguments().getInt(TYPE, 101);

        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // The category defaults to "essay" and only type 201 switches it to "shred"; a type
            // other than 101 or 201 logs nothing but still refreshes with "essay".
            String categary = "essay";
            if (mType == 101) {
                LoggerDotUtils.putLoggerStr(2, 1, "behav.click", getActivity());
            } else if (mType == 201) {
                LoggerDotUtils.putLoggerStr(2, 2, "behav.click", getActivity());
                categary = "shred";
            }
            // Marks this as a user-started refresh so that feedOrFollow notifies the parent tab on
            // success.
            isRefreshPoint = true;
            doRefresh(categary);
        });

        // Load more calls requestFeed with false and an empty category, while a pull refresh
        // passes true and the chosen category.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> doLoadMore());

        mRecyclerView = view.findViewById(R.id.recycler_view);

        mAdapter.setShowTime(true);//显示时间条目
        ArmsUtils.configRecyclerView(mRecyclerView, new ScrollSpeedLinearLayoutManger(getActivity()));

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {//滚动回顶部时触发自动刷新
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fires only after doUIRefresh has set isScrollTop before its smooth scroll;
                // clearing the flag at once means later scroll events near the top do not start a
                // second refresh.
                if (mRecyclerView.computeVerticalScrollOffset() < 40) {
                    if (isScrollTop) {
                        mRefreshLayout.autoRefresh();
                        isScrollTop = false;
                    }
                }
            }
        });
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // Routes item clicks from the adapter to the handlers below: like and follow go to the
        // presenter, while comment and details open the story screen with the list built by
        // splitFeedData.
        FeedTool.customizeClickEvent(this, getActivity(), "recommend", PlaylistParam.initFromFollow(),
                mAdapter, new SimpleFeedItemClickListener() {

                    @Override
                    public void likeEvent(Activity context, FeedAdapter mAdapter, String feedid,
                                          int marked, int type, int position, String source) {
                        mPresenter.markFeed(feedid, marked, position, type);
                    }

                    @Override
                    public void commentEvent(int position, PlaylistParam playlistParam) {
                        //点击进入大图动态详情,评论列表
                        FeedStoryActivity.focusStart(getActivity(), position, splitFeedData(mAdapter, position), true,
                                "follow", mPresenter.getIndex(), playlistParam, mType);
                    }

                    @Override
                    public void detailsEvent(int position, PlaylistParam playlistParam) {
                        //大图动态详情
                        ListsBean data = mAdapter.getItem(position);
                        // A null item ends the click without opening anything.
                        if (data == null) {
                            return;
                        }
                        int type = data.getItemType();
                        // Types 1 to 8, 13 and 14 open the story screen, the same content types
                        // splitFeedData keeps; type 9 opens the recommended user's page; any other
                        // type does nothing.
                        switch (type) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 13:
                            case 14:
                                //点击进入大图动态详情
                                FeedStoryActivity.focusStart(getActivity(), position, splitFeedData(mAdapter, position), false,
                                        "follow", mPresenter.getIndex(), playlistParam, mType);
                                break;
                            case 9://推荐关注
                                //推荐关注用户信息,现利用recommendUser 封装信息
                                UserPageContentActivity.start(getActivity(), data.getRecommendUser().getSweetid(), true,
                                        FollowFamousEntity.switchFeedEntityOwner(data.getRecommendUser()));
                                break;
                        }
                    }

                    @Override
                    public void userPageEvent(Activity context, String sweetid, ListsBean.OwnerBean owner) {
                        UserPageContentActivity.start(getActivity(), sweetid, true, owner);
                    }

                    @Override
                    public void followUser(FollowFamousEntity.ListsBean data, int position) {
                        // The follow request is skipped when the presenter is not set or the item
                        // is null.
                        if (mPresenter != null && data != null)
                            mPresenter.followStatus(data, position);
                    }

                });
        return view;
    }

    @Override
    public AdHelperNativeExpress getAdHelper(int count) {
        // Type 201 uses the chip ad id; every other type, including the default 101, uses the
        // sweet one.
        String adId = mType == 201 ? "ad_feed_chip_cookie" : "ad_feed_sweet_cookie";
        return TogetherAdTask.getInstance().createNativeExpress((Activity) mContext, adId, count);
    }

    /**
     * 过滤feed流信息，动态大图流
     */
    public ArrayList<ListsBean> splitFeedData(FeedAdapter adapter, int position) {
        // Keeps types 1 to 8, 13 and 14 plus every type AdTypeTools.isAd accepts, in adapter
        // order, so type 9 cards are dropped. Example: adapter items of types [1, 9, 3] give a
        // list holding the type 1 and type 3 items.
        ArrayList<ListsBean> cuts = new ArrayList<>();

        for (ListsBean lb : adapter.getData()) {
            if (lb.getItemType() == 1
                    || lb.getItemType() == 2
                    || lb.getItemType() == 3
                    || lb.getItemType() == 4
                    || lb.getItemType() == 5
                    || lb.getItemType() == 13
                    || lb.getItemType() == 6
                    || lb.getItemType() == 7
                    || lb.getItemType() == 14
                    || lb.getItemType() == 8
                    || AdTypeTools.isAd(lb.getItemType())) {
                cuts.add(lb);
            }
        }

        return cuts;
    }

    /**
     * 同步其他界面对关注页面动态流的操作
     */
    @Subscriber(tag = "follow")
    public void asyncFeed(FeedSyncEntity entity) {
        // Events for another feed type return here, so instances with different types ignore each
        // other's events even though they share the tag.
        if (entity.getFeedGenre() != mType) return;

        switch (entity.getSyncType()) {
            case 0://定位到当前位置
                mRecyclerView.scrollToPosition(entity.getPosition());
                break;
            case 1:
                //在p层同步动态数据与索引
                mPresenter.dealFeed(entity.getFeedEntity());
                mPresenter.setIndex(entity.getIndex());
                break;
            case 2://同步点赞
                // The position indexes the adapter data directly, so it must still point at the
                // row the event came from; an index outside the list makes List.get throw.
                InteractBean interact = mAdapter.getData().get(entity.getPosition()).getInteract();
                // Type 1 sets marked to 1 and any other value sets 0. The count changes by the
                // type itself: a type of 1 takes 10 to 11, a type of -1 takes 10 to 9, and 0
                // leaves it unchanged.
                interact.setMarked(1 == entity.getType() ? 1 : 0);
                interact.setFavorite_count(interact.getFavorite_count() + entity.getType());

                // Writing the same item back through setData makes the adapter redraw that one
                // row; change animations are turned off in initView, so the row does not flash.
                mAdapter.setData(entity.getPosition(), mAdapter.getData().get(entity.getPosition()));
                break;
            case 3://同步浏览人数
                mAdapter.getData().get(entity.getPosition()).getInteract().setView_count(entity.getViewCount());
                mAdapter.setData(entity.getPosition(), mAdapter.getData().get(entity.getPosition()));
                break;
            case 4://同步评论人数
                // The event's comment type value is stored as the reply count.
                mAdapter.getData().get(entity.getPosition()).getInteract().setCmt_reply_count(entity.getCommentType());
                mAdapter.setData(entity.getPosition(), mAdapter.getData().get(entity.getPosition()));
                break;
        }
    }

    @Subscriber(tag = "focused_person")
    public void onFocusedPerson(FocusedPersonEvent event) {
        String sweetId = event.getSweetId();
        boolean followed = event.isFocused();
        List<ListsBean> data = mAdapter.getData();
        // Only the first recommend card whose sweetid matches is updated before the whole list is
        // redrawn; any later card with the same sweetid keeps its old state.
        for (ListsBean datum : data) {
            if (datum.getRecommendUser() != null && TextUtils.equals(datum.getRecommendUser().getSweetid(), sweetId)) {
                datum.getRecommendUser().setFollow(followed);
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The local cache is read first, then the first page is requested with refresh true and an
        // empty category, unlike a pull refresh, which sends essay or shred.
        mPresenter.localFeed();//加载本地缓存
        mPresenter.requestFeed(true, "", mType);
    }

    @Override
    public void setData(Object data) {
        if (data instanceof Message) {
            int what = ((Message) data).what;
            // Only a Message whose what is 1203 triggers doUIRefresh; other messages and
            // non-Message data are ignored.
            if (what == 1203) {
                doUIRefresh();
            }
        }
    }

    @Override
    public void setEmptyView() {
        // Inflated against the list's parent without attaching, so it gets matching layout params
        // while the adapter holds the view.
        View nullView = LayoutInflater.from(getActivity()).inflate(R.layout.default_empty_view,
                (ViewGroup) mRecyclerView.getParent(), false);
        ImageView nullImg = nullView.findViewById(R.id.empty_img);
        TextView nullTV = nullView.findViewById(R.id.empty_string);
        nullTV.setText("还没有关注任何甜品哦");

        nullImg.setOnClickListener(v -> {
        });
        mAdapter.setEmptyView(nullView);
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    public void followRelation(BaseResponse base, int position) {
        // Marks the recommend card at this position as followed; a null item or one without a
        // recommend user is left unchanged.
        ListsBean data = mAdapter.getItem(position);
        if (data != null && data.getRecommendUser() != null) {
            data.getRecommendUser().setFollow(true);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void unFollowRelation(BaseResponse base, int position) {
        // Same lookup as followRelation, but clears the follow state.
        ListsBean data = mAdapter.getItem(position);
        if (data != null && data.getRecommendUser() != null) {
            data.getRecommendUser().setFollow(false);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void feedOrFollow(boolean isSuccess) {
        // Any result, success or failure, cancels a pending scroll-to-top refresh.
        isScrollTop = false;
        // Only a successful user-started refresh notifies the parent. The flag is cleared only in
        // this branch, so after a failure it stays set for the next result.
        if (isSuccess && isRefreshPoint) {
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof UserFocusTabFragment) {
                Bundle arguments = getArguments();
                if (arguments != null) {
                    ((UserFocusTabFragment) parentFragment).childFragmentRefresh(mType);
                }
            }
            isRefreshPoint = false;
        }
    }

    @Override
    public UserFocusFragment getFragment() {
        return this;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void followFamous(FollowFamousEntity entity) {

    }

    @Override
    public void showMessage(String message) {
        // A null message throws here before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        // A null intent throws here before any start is attempted.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showLoading() {
        // The HUD is created on first use and reused by later calls.
        if (mAnimHUD == null) {
            mAnimHUD = new HUDTool();
        }
        mAnimHUD.showAnim(getActivity());
    }

    @Override
    public void hideLoading() {
        // Calling hideLoading before any showLoading does nothing.
        if (mAnimHUD != null) {
            mAnimHUD.dismissHUD();
        }
    }

    @Override
    public void killMyself() {

    }

    /**
     * 刷新
     */
    protected void doRefresh(String categary) {
        // The list is moved to the top without animation before the refresh request is sent.
        mRecyclerView.scrollToPosition(0);
        mPresenter.requestFeed(true, categary, mType);
    }

    /**
     * 加载
     */
    protected void doLoadMore() {
        mPresenter.requestFeed(false, "", mType);
    }

    @Override
    public void doUIRefresh() {
        if (mRecyclerView != null) {
            // At offset 0 the refresh starts at once; otherwise the flag is set and the scroll
            // listener in initView starts the refresh once the offset drops below 40.
            if (mRecyclerView.computeVerticalScrollOffset() == 0) {
                mRefreshLayout.autoRefresh();
            } else {
                isScrollTop = true;
                mRecyclerView.smoothScrollToPosition(0);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter field stays with the fragment after its view is gone, so its headers and
        // footers are removed here with the view.
        if (mAdapter != null) {
            mAdapter.removeAllHeaderView();
            mAdapter.removeAllFooterView();
        }
    }
}
