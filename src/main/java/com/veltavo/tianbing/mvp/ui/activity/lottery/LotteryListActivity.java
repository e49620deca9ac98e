/*
 * Shows the lottery feed as a paged list in a RecyclerView inside a SmartRefreshLayout, with
 * FeedAdapter and LotteryListPresenter injected by Dagger. The first load and pull-to-refresh ask
 * the presenter for a fresh page, and load-more asks for the next one. The presenter hands results
 * back through getFeed, whose isRefresh flag decides between replacing and appending the adapter
 * data. Item clicks go to the presenter for likes, or open screens for stories, user pages and
 * lottery actions. Events posted under the "lottery_list" tag, the same string passed to
 * FeedStoryActivity, patch adapter items in place by position.
 */
package com.veltavo.tianbing.mvp.ui.activity.lottery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.router.Router;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.feed.FeedTool;
import com.veltavo.tianbing.app.utils.feed.i.SimpleFeedItemClickListener;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.di.component.DaggerLotteryListComponent;
import com.veltavo.tianbing.di.module.LotteryListModule;
import com.veltavo.tianbing.media.mvp.model.entity.PlaylistParam;
import com.veltavo.tianbing.mvp.contract.LotteryListContract;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.FeedSyncEntity;
import com.veltavo.tianbing.mvp.entity.UserManager;
import com.veltavo.tianbing.mvp.presenter.LotteryListPresenter;
import com.veltavo.tianbing.mvp.ui.activity.FeedStoryActivity;
import com.veltavo.tianbing.mvp.ui.activity.UserPageContentActivity;
import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;
import com.veltavo.tianbing.widget.emptyStatus.EmptyStatusTool;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;

public class LotteryListActivity extends BaseMvpActivity<LotteryListPresenter> implements LotteryListContract.View {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.right_btn)
    ImageView mDeleteIv;

    @Inject
    FeedAdapter mFeedAdapter;

    LinearLayoutManager mLinearLayoutManager;
    /**
     * Created on the first showLoading and reused after that.
     */
    private HUDTool mAnimHUD;

    public static void start(Context ctx) {
        Router.newIntent(ctx)
                .to(LotteryListActivity.class)
                .launch();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // mPresenter and mFeedAdapter stay null until inject(this) runs here; LotteryListModule
        // receives this activity as the contract's View.
        DaggerLotteryListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .lotteryListModule(new LotteryListModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        GlobalUtils.toolBarColorInit(this, "碎饼抽奖", true, Color.BLACK, Color.WHITE);
        mDeleteIv.setVisibility(View.GONE);//删除图标

        mLinearLayoutManager = new LinearLayoutManager(this);
        ArmsUtils.configRecyclerView(mRecyclerView, mLinearLayoutManager);
        mRecyclerView.setAdapter(mFeedAdapter);

        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());

        // The first page is requested as a refresh, so getFeed replaces the adapter data instead
        // of appending to it.
        mPresenter.getLotteryFeedList(true);
        mFeedAdapter.setShowTime(true);

        // FeedTool sets up click handling on the adapter with the "personal" source and a playlist
        // parameter built from the current user's id; the listener below supplies the events this
        // screen handles itself.
        FeedTool.customizeClickEvent(this,
                LotteryListActivity.this,
                "personal",
                PlaylistParam.initFromPersonalPub(UserManager.getInstance().provideSweetId()),
                mFeedAdapter,
                new SimpleFeedItemClickListener() {
                    @Override
                    public void likeEvent(Activity context, FeedAdapter feedAdapter, String feedId, int marked, int type, int position, String source) {
                        // Only the request is made here; the adapter item is changed in
                        // onLikeCountChanged.
                        mPresenter.markFeed(feedId, marked, position);
                    }

                    @Override
                    public void commentEvent(int position, PlaylistParam bean) {
                        // The cast needs the adapter's list to be an ArrayList at runtime;
                        // detailsEvent below makes the same call with false in place of true.
                        FeedStoryActivity.start(LotteryListActivity.this,
                                position, (ArrayList<FeedEntity.ListsBean>) mFeedAdapter.getData(), true, "lottery_list", mPresenter.getIndex(), bean);
                    }

                    @Override
                    public void detailsEvent(int position, PlaylistParam params) {
                        FeedStoryActivity.start(LotteryListActivity.this,
                                position, (ArrayList<FeedEntity.ListsBean>) mFeedAdapter.getData(), false, "lottery_list", mPresenter.getIndex(), params);
                    }

                    @Override
                    public void userPageEvent(Activity activity, String sweetId, FeedEntity.ListsBean.OwnerBean owner) {
                        UserPageContentActivity.start(LotteryListActivity.this, sweetId);
                    }

                    @Override
                    public void lotteryEvent(String id, int notifyPosition, int status) {
                        LotteryOperationActivity.start(LotteryListActivity.this, id, notifyPosition, status);
                    }
                });
    }

    /**
     * 加载feed
     */
    private void loadMore() {
        // false asks for the next page, which getFeed appends.
        mPresenter.getLotteryFeedList(false);
    }

    /**
     * 刷新feed
     */
    private void refresh() {
        // true reloads from the first page, which getFeed uses to replace the list.
        mPresenter.getLotteryFeedList(true);
    }
    /**
     * -----------------------------------------View层交互
     */

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_lottery;
    }

    @Override
    public void showLoading() {
        if (null == mAnimHUD) {
            mAnimHUD = new HUDTool();
        }
        mAnimHUD.showAnim(this);
    }

    @Override
    public void hideLoading() {
        // Does nothing if showLoading never ran.
        if (null != mAnimHUD) {
            mAnimHUD.dismissHUD();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws before any snackbar is shown.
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
        finish();
    }

    @Override
    public void getFeed(FeedEntity feedEntuty, boolean isRefresh) {

        if (isRefresh) {
            // On a refresh the refresh indicator is ended; an empty first page configures empty
            // status 112, and replaceData still clears the old items.
            EmptyStatusTool.controlRefresh(mSmartRefreshLayout, true);

            if (feedEntuty.getData().getLists().isEmpty()) {
                EmptyStatusTool.configEmptyStatus(112, this, mRecyclerView, mFeedAdapter);
            }
            mFeedAdapter.replaceData(feedEntuty.getData().getLists());//刷新
        } else {
            mFeedAdapter.addData(feedEntuty.getData().getLists());//加载
        }
    }

    @Override
    public void onLikeCountChanged(int addOrRemove, int notifyPosition) {
        // notifyPosition must be a valid index into the adapter data. addOrRemove 0 means a like
        // was added: a favorite count of 7 becomes 8 and marked becomes 1; any other value gives 6
        // and marked 0.
        FeedEntity.ListsBean item = mFeedAdapter.getData().get(notifyPosition);
        item.getInteract().setFavorite_count(item.getInteract().getFavorite_count() + (addOrRemove == 0 ? 1 : -1));
        item.getInteract().setMarked(addOrRemove == 0 ? 1 : 0);
        mFeedAdapter.setDataPayloads(notifyPosition, item, "11");
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return mSmartRefreshLayout;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public ImageView getDeleteIv() {
        return mDeleteIv;
    }

    /**
     * Applies a sync event by its syncType, and ignores values other than 0 to 5. Except in case
     * 0, the position indexes the adapter data directly, so an out-of-range position throws.
     */
    @Subscriber(tag = "lottery_list")
    public void asyncFeed(@NonNull FeedSyncEntity entity) {

        switch (entity.getSyncType()) {

            case 0: //滚动到指定位置
                // The event position is shifted by one: position 5 scrolls to index 4.
                mRecyclerView.scrollToPosition(entity.getPosition() - 1);
                break;

            case 1:
                // The presenter takes the feed data and the page index sent from the other screen.
                mPresenter.dealFeed(entity.getFeedEntity());
                mPresenter.setIndex(entity.getIndex());
                break;

            case 2: //缓存同步, 点赞同步
                FeedEntity.ListsBean.InteractBean interactBean = mFeedAdapter.getData().get(entity.getPosition()).getInteract();
                // Type 1 sets marked to 1 and adds 1 to the count. Any other type sets marked to 0
                // and adds the type itself, so -1 takes 10 to 9 and 0 leaves the count unchanged.
                interactBean.setMarked(1 == entity.getType() ? 1 : 0);
                interactBean.setFavorite_count(interactBean.getFavorite_count() + entity.getType());
                mFeedAdapter.setData(entity.getPosition(), mFeedAdapter.getData().get(entity.getPosition()));
                break;

            case 5:  //抽奖状态同步, 先对本地缓存进行更改
                // The status is replaced, then the item is set back into the adapter so its row is
                // redrawn.
                mFeedAdapter.getData().get(entity.getPosition()).getLottery().setStatus(entity.getRewardStatus());
                mFeedAdapter.setData(entity.getPosition(), mFeedAdapter.getData().get(entity.getPosition()));
                break;

            case 4: //缓存同步,评论同步
                FeedEntity.ListsBean.InteractBean dataBean = mFeedAdapter.getData().get(entity.getPosition()).getInteract();
                // commentType is stored as the new count, not added to it.
                dataBean.setCmt_reply_count(entity.getCommentType());
                mFeedAdapter.setData(entity.getPosition(), mFeedAdapter.getData().get(entity.getPosition()));
                break;

            case 3: //缓存同步,浏览量同步
                FeedEntity.ListsBean.InteractBean dataBean1 = mFeedAdapter.getData().get(entity.getPosition()).getInteract();
                // The view count is replaced, not incremented.
                dataBean1.setView_count(entity.getViewCount());
                mFeedAdapter.setData(entity.getPosition(), mFeedAdapter.getData().get(entity.getPosition()));
                break;
        }
    }

    @Override
    protected boolean isOpenEyeModel() {
        // Eye-shield mode follows the saved preference.
        return SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
    }
}
