/*
 * Shows a paged, pull-to-refresh list of collected feed items for one category, chosen by the
 * integer passed to newInstance. initView builds the refresh layout and list. initData creates the
 * backing list and FeedAdapter, wires the load-more and item click callbacks, and requests the
 * first page. The presenter answers through loadMyCollection or loadError, which append rows,
 * store the next paging position, and show a placeholder when the first page is empty or fails.
 * mIndex, mCount and isLoadMore are shared by the refresh, load-more and response paths, and an
 * event tagged "collection" removes a row while the page is visible.
 */
package com.veltavo.tianbing.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.feed.FeedTool;
import com.veltavo.tianbing.app.utils.feed.i.SimpleFeedItemClickListener;
import com.veltavo.tianbing.di.component.DaggerMyCollectionListComponent;
import com.veltavo.tianbing.media.mvp.model.entity.PlaylistParam;
import com.veltavo.tianbing.mvp.contract.MyCollectionListContract;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.presenter.MyCollectionListPresenter;
import com.veltavo.tianbing.mvp.ui.activity.FeedStoryActivity;
import com.veltavo.tianbing.mvp.ui.activity.UserPageContentActivity;
import com.veltavo.tianbing.mvp.ui.activity.lottery.LotteryOperationActivity;
import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;
import com.veltavo.tianbing.utils.Lists;
import com.veltavo.tianbing.widget.NoAnimItemAnimator;
import com.veltavo.tianbing.widget.emptyStatus.EmptyStatusTool;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;

public class MyCollectionListFragment extends BaseFragment<MyCollectionListPresenter> implements MyCollectionListContract.View {

    /**
     * mData is the list object handed to FeedAdapter, so rows added to or removed from mData are
     * what the adapter shows once it is notified.
     */
    private FeedAdapter mAdapter;
    private ArrayList<FeedEntity.ListsBean> mData;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Paging cursor sent with every request; it starts at 0 and 20, and each response that says
     * more remain replaces it.
     */
    private int mIndex;
    private int mCount = 20;
    private boolean isLoadMore = true;

    /**
     * Read from the arguments in initData; values 0 to 4 each pick a request code in loadData, and
     * any other value sends no request.
     */
    public int mType;

    public static MyCollectionListFragment newInstance(int type) {
        MyCollectionListFragment fragment = new MyCollectionListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("sugar_history", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerMyCollectionListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.default_rv_refresh_loadmore, container, false);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        // Restarts paging from the first page: it resets the cursor, clears and redraws the empty
        // list, then requests again. mData and mAdapter come from initData, so this must not fire
        // before initData has run.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mIndex = 0;
            mCount = 20;
            mData.clear();
            mAdapter.notifyDataSetChanged();
            loadData();
        });
        // Paging at the bottom comes from the adapter's load-more listener set in initData, not
        // from the refresh layout.
        mRefreshLayout.setEnableLoadMore(false);

        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new NoAnimItemAnimator());
        return view;
    }

    /**
     * Sends nothing until the presenter is injected; after a refresh it asks for index 0 with
     * count 20.
     */
    private void loadData() {
        if (mPresenter != null) {
            if (mType == 0) {
                mPresenter.getMyCollection("101", mIndex, mCount);
            } else if (mType == 1) {
                mPresenter.getMyCollection("301", mIndex, mCount);
            } else if (mType == 2) {
                mPresenter.getMyCollection("202", mIndex, mCount);
            } else if (mType == 3) {
                mPresenter.getMyCollection("203", mIndex, mCount);
            }
            else if (mType == 4) {
                mPresenter.getMyCollection("201", mIndex, mCount);
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Falls back to category 1 when the argument is missing.
        mType = getArguments().getInt("sugar_history", 1);
        mData = new ArrayList<>();
        mAdapter = new FeedAdapter(mData);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(loadMoreView);
        loadData();

        // Once a response has said nothing remains, scrolling to the end only shows the adapter's
        // end state instead of sending another request.
        mAdapter.setOnLoadMoreListener(() -> {
            if (isLoadMore) {
                loadData();
            } else {
                mAdapter.loadMoreEnd();
            }
        }, mRecyclerView);

        // likeEvent hands the feed id, operation type and row position to the presenter; comment
        // and details both open FeedStoryActivity on the whole adapter list and differ only in the
        // boolean flag.
        FeedTool.customizeClickEvent(this, getActivity(), "personal", PlaylistParam.initFromHomeAudio(), mAdapter, new SimpleFeedItemClickListener() {
            @Override
            public void likeEvent(Activity activity, FeedAdapter feedAdapter, String feedId, int operationType, int farviriteType, int adapterPosition, String appTypeName) {
                if (mPresenter != null) {
                    mPresenter.markFeed(feedId, operationType, adapterPosition);
                }
            }

            @Override
            public void commentEvent(int adapterposition, PlaylistParam playlistParam) {
                FeedStoryActivity.start(getActivity(), adapterposition,
                        (ArrayList) mAdapter.getData(), true,
                        "my_collection", adapterposition, playlistParam);
            }

            @Override
            public void detailsEvent(int adapterposition, PlaylistParam param) {
                FeedStoryActivity.start(getActivity(), adapterposition,
                        (ArrayList) mAdapter.getData(), false,
                        "my_collection", adapterposition, param);
            }

            @Override
            public void userPageEvent(Activity activity, String userId, FeedEntity.ListsBean.OwnerBean ownerBean) {
                UserPageContentActivity.start(getActivity(), userId);
            }

            @Override
            public void lotteryEvent(String feedId, int position, int status) {
                LotteryOperationActivity.start(getActivity(), feedId, position, status);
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

    /**
     * 当前默认数据占位图， 接口请求失败调用这里，
     */
    public void setEmptyViewAdapter() {
        EmptyStatusTool.configEmptyStatus(112, getActivity(), mRecyclerView, mAdapter);
    }


    @Override
    public void setData(Object data) {
    }

    @Override
    public void loadMyCollection(FeedEntity feedEntity) {
        if (mIndex == 0 && Lists.isEmpty(feedEntity.getLists())) {
            setEmptyViewAdapter();
        }
        // A remain of 1 means another page exists. For example, a response with index 20 and count
        // 20 makes the next load-more call request 20, 20.
        if (feedEntity.getRemain() == 1) {
            isLoadMore = true;
            mIndex = feedEntity.getIndex();
            mCount = feedEntity.getCount();
        } else {
            isLoadMore = false;
            mAdapter.loadMoreEnd();
        }

        mRefreshLayout.finishRefresh();
        // Rows are only ever appended, so a refresh depends on its own clearing of mData.
        if (!Lists.isEmpty(feedEntity.getLists())) {
            mData.addAll(feedEntity.getLists());
            mAdapter.loadMoreComplete();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadError(int emptyViewType) {
        mRefreshLayout.finishRefresh();
        // A failure after the first page keeps the rows already shown and only stops the spinner.
        if (mIndex == 0) {
            setEmptyViewAdapter();
        }
    }

    /**
     * 加载更多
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

    @Override
    public void onLikeCountChanged(int likeCountChanged, int adapterPosition) {
        FeedEntity.ListsBean allData = mAdapter.getData().get(adapterPosition);
        // A likeCountChanged of 0 counts as a like and anything else as an unlike. For example, a
        // count of 5 becomes 6 with marked 1, or 4 with marked 0. The row is then redrawn with the
        // "11" payload rather than fully rebound, and adapterPosition must index the adapter data.
        allData.getInteract().setFavorite_count(allData.getInteract().getFavorite_count() + (likeCountChanged == 0 ? 1 : -1));
        allData.getInteract().setMarked(likeCountChanged == 0 ? 1 : 0);
        mAdapter.setDataPayloads(adapterPosition, allData, "11");
    }


    /**
     * 取消收藏后从列表中移除（仅当前可见页）
     */
    @Subscriber(tag = "collection")
    public void delCollection(String feeedid) {
        // When the page is not visible, the event is ignored and the list is left unchanged.
        if (getUserVisibleHint()) {
            for (int i = 0; i < mData.size(); i++) {
                // Only the first row with a matching feed id is removed before the loop stops;
                // TextUtils.equals also treats two nulls as equal.
                if (TextUtils.equals(feeedid, mData.get(i).getFeedid())) {
                    mData.remove(i);
                    if (!Lists.isEmpty(mData)) {
                        mAdapter.notifyItemRemoved(i);
                        // Rows below the removed one shift up, so they are rebound to take their
                        // new positions.
                        mAdapter.notifyItemRangeChanged(i, mData.size() - i);
                    } else {
                        mAdapter.notifyDataSetChanged();
                        setEmptyViewAdapter();
                    }
                    break;
                }
            }
        }
    }
}
