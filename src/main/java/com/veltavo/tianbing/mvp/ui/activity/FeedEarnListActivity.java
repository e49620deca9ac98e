/*
 * Shows a paged list of entries for one feed and gets each page through the injected presenter.
 * initData reads the feed id from the launching intent. It then sets up pull-to-refresh, the
 * RecyclerView adapter and its load-more callback, and asks for the first page. Each request sends
 * the current mIndex and mCount. getFeedEarnList appends the page it receives and, while more
 * pages remain, stores the next index and count for the following request. Taps on an avatar, an
 * author or a reply name open that user's page.
 */
package com.veltavo.tianbing.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.router.Router;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.di.component.DaggerFeedEarnListComponent;
import com.veltavo.tianbing.mvp.contract.FeedEarnListContract;
import com.veltavo.tianbing.mvp.entity.FeedEarnListEntity;
import com.veltavo.tianbing.mvp.presenter.FeedEarnListPresenter;
import com.veltavo.tianbing.mvp.ui.adapter.FeedEarnListAdapter;
import com.veltavo.tianbing.utils.Lists;
import com.veltavo.tianbing.widget.CommentFeedEarnListTextView;
import com.veltavo.tianbing.widget.NoAnimItemAnimator;
import com.veltavo.tianbing.widget.emptyStatus.EmptyStatusTool;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class FeedEarnListActivity extends BaseMvpActivity<FeedEarnListPresenter> implements FeedEarnListContract.View, View.OnClickListener, CommentFeedEarnListTextView.CommentListener {
    @BindView(R.id.left_btn)
    ImageView leftBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private FeedEarnListAdapter mFeedEarnListAdapter;
    /**
     * Page size sent with each request. Refresh resets it to 20, and it is replaced by the count
     * the server returns whenever more pages remain.
     */
    private int mCount = 20;
    private String mFeedId;
    /**
     * Paging cursor sent with each request. 0 marks the first page, which getFeedEarnList alone
     * treats as the empty-state case.
     */
    private int mIndex;
    /**
     * Gates the adapter's load-more callback. It turns false once a response reports no remaining
     * pages, after which scrolling to the end only calls loadMoreEnd.
     */
    private boolean isLoadMore = true;
    private List<FeedEarnListEntity.ListsBean> mData;
    /**
     * Footer for the adapter's load-more states, mapping the loading, failed and end states to
     * views inside one layout.
     */
    private LoadMoreView loadMoreView = new LoadMoreView() {
        @Override
        public int getLayoutId() {
            return R.layout.member_load_more_view;
        }

        @Override
        protected int getLoadingViewId() {
            return R.id.load_more_loading_view;
        }

        @Override
        protected int getLoadFailViewId() {
            return R.id.load_more_load_fail_view;
        }

        @Override
        protected int getLoadEndViewId() {
            return R.id.load_more_load_end_view;
        }
    };

    /**
     * Passes the feed id under the "feed_id" key, the same key initData reads back.
     */
    public static void start(Context context, String feedid) {
        Router.newIntent(context)
                .to(FeedEarnListActivity.class)
                .putString("feed_id", feedid)
                .launch();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_feed_earn_list;
    }

    @Override
    protected boolean isOpenEyeModel() {
        return SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerFeedEarnListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setClickListener();
        title.setText("糖块投递榜");
        mFeedId = getIntent().getStringExtra("feed_id");
        // Refresh restarts paging at index 0 with 20 items and empties the list before requesting.
        // The reply is therefore appended to an empty list instead of after the old rows.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mIndex = 0;
            mCount = 20;
            mData.clear();
            mFeedEarnListAdapter.notifyDataSetChanged();
            loadData();
        });
        // The refresh layout's own load-more is turned off, so paging runs only through the
        // adapter's load-more listener below.
        mRefreshLayout.setEnableLoadMore(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new NoAnimItemAnimator());
        // The adapter is given this same list instance, so the later clear and addAll calls change
        // what it shows.
        mData = new ArrayList<>();
        mFeedEarnListAdapter = new FeedEarnListAdapter(mData, this);
        //设置加载更多样式
        mFeedEarnListAdapter.setLoadMoreView(loadMoreView);
        mFeedEarnListAdapter.setOnItemChildClickListener((adapter,view,position)->{
            switch (view.getId()) {
                case R.id.avatar:
                case R.id.replay_author:
                    // position indexes mData directly, which lines up because the adapter holds
                    // this same list.
                    UserPageContentActivity.start(this, mData.get(position).getSweetid());
                    break;
                default:
                    break;
            }
        });
        mRecyclerView.setAdapter(mFeedEarnListAdapter);
        loadData();
        mFeedEarnListAdapter.setOnLoadMoreListener(() -> {
            if (isLoadMore) {
                loadData();
            } else {
                mFeedEarnListAdapter.loadMoreEnd();
            }
        }, mRecyclerView);
    }

    private void setClickListener() {
        leftBtn.setOnClickListener(this);
    }

    private void loadData() {
        // mPresenter is set by the injection in setupActivityComponent. While it is null, no
        // request is made.
        if (mPresenter != null) {
            mPresenter.getFeedEarnList(mFeedId, mIndex, mCount);
        }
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
        finish();
    }

    @Override
    public void getFeedEarnList(FeedEarnListEntity entity) {
        // The empty-status view is configured only when the first page comes back with no items.
        // Empty later pages leave the shown list unchanged.
        if (mIndex == 0 && Lists.isEmpty(entity.getLists())) {
            EmptyStatusTool.configEmptyStatus(112, this, mRecyclerView, mFeedEarnListAdapter);
        }
        // remain 1 means another page exists, so the server's cursor is kept. For example, a reply
        // with index 20 and count 20 makes the next request start at 20. Any other value stops
        // load-more.
        if (entity.getRemain() == 1) {
            isLoadMore = true;
            mIndex = entity.getIndex();
            mCount = entity.getCount();
        } else {
            isLoadMore = false;
            mFeedEarnListAdapter.loadMoreEnd();
        }
        mRefreshLayout.finishRefresh();
        // Pages with no items skip both loadMoreComplete and the refresh of the adapter.
        if (!Lists.isEmpty(entity.getLists())) {
            mData.addAll(entity.getLists());
            mFeedEarnListAdapter.loadMoreComplete();
            mFeedEarnListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
        }
    }

    @Override
    public void onCommentItemClick(int parentPosition, int clickPosition, FeedEarnListEntity.ListsBean.RewardListsBean.ReplyListsBean mInfo) {

    }

    @Override
    public void onNickNameClick(int parentPosition, int position, FeedEarnListEntity.ListsBean.RewardListsBean.ReplyListsBean mInfo) {
        // The nickname and to-nickname taps both open the page of the reply's owner.
        UserPageContentActivity.start(this, mInfo.getOwner().getSweetid());
    }

    @Override
    public void onToNickNameClick(int parentPosition, int position, FeedEarnListEntity.ListsBean.RewardListsBean.ReplyListsBean mInfo) {
        UserPageContentActivity.start(this, mInfo.getOwner().getSweetid());
    }

    @Override
    public void onOtherClick(CommentFeedEarnListTextView commentListTextView, int clickTpye, FeedEarnListEntity.ListsBean mInfo) {

    }
}
