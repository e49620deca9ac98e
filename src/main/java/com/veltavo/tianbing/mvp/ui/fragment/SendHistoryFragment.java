/*
 * Shows one of four paged, pull-to-refresh histories chosen by the integer given to newInstance:
 * types 1 and 2 request "send" and "earn" sugar history, type 3 withdrawals, and any other type
 * deposits. initData builds three lists with one adapter each, attaches only the adapter for the
 * chosen type, and requests the first page. The presenter replies through the matching load
 * method. All three histories share one paging cursor (mIndex, mCount, isLoadMore), so the refresh
 * and load-end paths act on every adapter rather than only on the attached one.
 */
package com.veltavo.tianbing.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.di.component.DaggerSendHistoryComponent;
import com.veltavo.tianbing.mvp.contract.SendHistoryContract;
import com.veltavo.tianbing.mvp.entity.DepositHistoryEntity;
import com.veltavo.tianbing.mvp.entity.SugarHistoryEntity;
import com.veltavo.tianbing.mvp.entity.WithdrawHistoryEntity;
import com.veltavo.tianbing.mvp.presenter.SendHistoryPresenter;
import com.veltavo.tianbing.mvp.ui.activity.UserPageContentActivity;
import com.veltavo.tianbing.mvp.ui.adapter.DeposstHistoryAdapter;
import com.veltavo.tianbing.mvp.ui.adapter.TransferHistoryAdapter;
import com.veltavo.tianbing.mvp.ui.adapter.WithdrawHistoryAdapter;
import com.veltavo.tianbing.utils.Lists;
import com.veltavo.tianbing.widget.NoAnimItemAnimator;
import com.veltavo.tianbing.widget.emptyStatus.EmptyStatusTool;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 发送 SugarHistory
 */
public class SendHistoryFragment extends BaseFragment<SendHistoryPresenter> implements SendHistoryContract.View {

    private TransferHistoryAdapter mAdapter;
    private WithdrawHistoryAdapter mWithdrawHistoryAdapter;
    private DeposstHistoryAdapter mDeposstHistoryAdapter;
    /**
     * Each list is the backing list of the adapter constructed from it in initData, and rows
     * appended here appear once that adapter is notified.
     */
    private List<SugarHistoryEntity.ListsBean> mData;
    private List<WithdrawHistoryEntity.ListsBean> mWithdrawHistoryData;
    private List<DepositHistoryEntity.ListsBean> mDeposstHistoryData;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Shared paging cursor: it starts at index 0 and count 20 and is replaced by each response
     * that reports more remaining, whichever history it belongs to.
     */
    private int mIndex;
    private int mCount = 20;
    private boolean isLoadMore = true;

    public int mType;

    public static SendHistoryFragment newInstance(int type) {
        SendHistoryFragment fragment = new SendHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("sugar_history", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerSendHistoryComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.default_rv_refresh_loadmore, container, false);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        // Resets the cursor and clears all three lists, notifying each adapter, since all three
        // exist regardless of type; it needs initData to have run first.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mIndex = 0;
            mCount = 20;
            mData.clear();
            mDeposstHistoryData.clear();
            mWithdrawHistoryData.clear();
            mAdapter.notifyDataSetChanged();
            mDeposstHistoryAdapter.notifyDataSetChanged();
            mWithdrawHistoryAdapter.notifyDataSetChanged();
            loadData();
        });
        // Paging at the bottom comes from the adapters' load-more listeners, not from the refresh
        // layout.
        mRefreshLayout.setEnableLoadMore(false);

        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new NoAnimItemAnimator());
        return view;
    }

    /**
     * Any type other than 1, 2 or 3, including 0, loads deposit history; a missing argument
     * defaults to 1 and loads sent history.
     */
    private void loadData() {
        if (mPresenter != null) {
            if (mType == 1) {
                mPresenter.getSugarHistory("send", mIndex, mCount);
            } else if (mType == 2) {
                mPresenter.getSugarHistory("earn", mIndex, mCount);
            } else if (mType == 3) {
                mPresenter.getWithdrawHistory(mIndex, mCount);
            } else {
                mPresenter.getDepositHistory(mIndex, mCount);
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mType = getArguments().getInt("sugar_history", 1);
        mData = new ArrayList<>();
        mWithdrawHistoryData = new ArrayList<>();
        mDeposstHistoryData = new ArrayList<>();

        mAdapter = new TransferHistoryAdapter(mData);

        mWithdrawHistoryAdapter = new WithdrawHistoryAdapter(mWithdrawHistoryData);

        mDeposstHistoryAdapter = new DeposstHistoryAdapter(mDeposstHistoryData);

        // Only this adapter is attached to the list, but the others still receive the calls made
        // by refresh and loadMore.
        if (mType == 1 || mType == 2) {
            mRecyclerView.setAdapter(mAdapter);
        } else if (mType == 3) {
            mRecyclerView.setAdapter(mWithdrawHistoryAdapter);
        } else {
            mRecyclerView.setAdapter(mDeposstHistoryAdapter);
        }

        // All three adapters are given the same footer definition.
        mAdapter.setLoadMoreView(loadMoreView);
        mWithdrawHistoryAdapter.setLoadMoreView(loadMoreView);
        mDeposstHistoryAdapter.setLoadMoreView(loadMoreView);

        loadData();

        // Only the transfer list reacts to taps on tv_title. It opens the user page for the row's
        // remote sweetid and does nothing when remote is null.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_title) {
                if (mData.get(position).getRemote() != null) {
                    UserPageContentActivity.start(getActivity(), mData.get(position).getRemote().getSweetid());
                }
            }
        });

        // Each adapter's load-more request goes to the same loadMore, bound to the same
        // RecyclerView.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRecyclerView);

        mWithdrawHistoryAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRecyclerView);

        mDeposstHistoryAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRecyclerView);
    }

    /**
     * When no more remain, every adapter is told it has reached the end, without checking which
     * one is attached.
     */
    private void loadMore() {
        if (isLoadMore) {
            loadData();
        } else {
            mAdapter.loadMoreEnd();
            mDeposstHistoryAdapter.loadMoreEnd();
            mWithdrawHistoryAdapter.loadMoreEnd();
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
    }

    @Override
    public void setData(Object data) {
    }

    @Override
    public void loadSugarHistory(SugarHistoryEntity sugarHistoryEntity) {
        // The placeholder appears only when the first page (mIndex still 0) comes back empty.
        if (mIndex == 0 && Lists.isEmpty(sugarHistoryEntity.getLists())) {
            setEmptyViewAdapter();
        }
        // A remain of 1 stores the returned index and count for the next request. For example,
        // index 20 and count 20 make the next call getSugarHistory with 20, 20; any other value
        // stops further loading.
        if (sugarHistoryEntity.getRemain() == 1) {
            isLoadMore = true;
            mIndex = sugarHistoryEntity.getIndex();
            mCount = sugarHistoryEntity.getCount();
        } else {
            isLoadMore = false;
            mAdapter.loadMoreEnd();
        }

        mRefreshLayout.finishRefresh();
        // Rows are appended and loadMoreComplete is reached only when the page carried rows; the
        // spinner stops either way.
        if (!Lists.isEmpty(sugarHistoryEntity.getLists())) {
            mData.addAll(sugarHistoryEntity.getLists());
            mAdapter.loadMoreComplete();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadDepositHistory(DepositHistoryEntity depositHistoryEntity) {
        // Same flow as loadSugarHistory, applied to the deposit list, its adapter and its own
        // placeholder.
        if (mIndex == 0 && Lists.isEmpty(depositHistoryEntity.getLists())) {
            setEmptyViewDeposstHistoryAdapter();
        }
        if (depositHistoryEntity.getRemain() == 1) {
            isLoadMore = true;
            mIndex = depositHistoryEntity.getIndex();
            mCount = depositHistoryEntity.getCount();
        } else {
            isLoadMore = false;
            mDeposstHistoryAdapter.loadMoreEnd();
        }

        mRefreshLayout.finishRefresh();
        if (!Lists.isEmpty(depositHistoryEntity.getLists())) {
            mDeposstHistoryData.addAll(depositHistoryEntity.getLists());
            mDeposstHistoryAdapter.loadMoreComplete();
            mDeposstHistoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadWithdrawHistory(WithdrawHistoryEntity withdrawHistoryEntity) {
        // Same flow as loadSugarHistory, applied to the withdrawal list, its adapter and its own
        // placeholder.
        if (mIndex == 0 && Lists.isEmpty(withdrawHistoryEntity.getLists())) {
            setEmptyViewWithdrawHistoryAdapter();
        }
        if (withdrawHistoryEntity.getRemain() == 1) {
            isLoadMore = true;
            mIndex = withdrawHistoryEntity.getIndex();
            mCount = withdrawHistoryEntity.getCount();
        } else {
            isLoadMore = false;
            mWithdrawHistoryAdapter.loadMoreEnd();
        }

        mRefreshLayout.finishRefresh();
        if (!Lists.isEmpty(withdrawHistoryEntity.getLists())) {
            mWithdrawHistoryData.addAll(withdrawHistoryEntity.getLists());
            mWithdrawHistoryAdapter.loadMoreComplete();
            mWithdrawHistoryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 当前默认数据占位图， 接口请求失败调用这里，
     */
    public void setEmptyViewAdapter() {
        // Each of these three methods gives EmptyStatusTool the same layout code and list, but
        // pairs it with a different adapter.
        EmptyStatusTool.configEmptyStatus(112, getActivity(), mRecyclerView, mAdapter);
    }

    public void setEmptyViewDeposstHistoryAdapter() {
        EmptyStatusTool.configEmptyStatus(112, getActivity(), mRecyclerView, mDeposstHistoryAdapter);
    }

    public void setEmptyViewWithdrawHistoryAdapter() {
        EmptyStatusTool.configEmptyStatus(112, getActivity(), mRecyclerView, mWithdrawHistoryAdapter);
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
}
