/*
 * Shows the stored audio listening history as a paged list inside BrowseHistoryActivity and opens
 * the audio player when a row is tapped. setupFragmentComponent has Dagger inject the presenter.
 * initView builds the refresh layout and adapter, and initData asks the presenter for the first
 * page. The presenter answers through onDataList, onLoadError, setEmptyView and onCleanHistory,
 * which fill the adapter, drive the load-more footer and show or hide the host activity's delete
 * icon. getCount and cleanHistory are public, so outside code can read the row count or start a
 * wipe.
 */
package com.veltavo.tianbing.history.mvp.ui.fragment;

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
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.history.di.component.DaggerAudioHistoryComponent;
import com.veltavo.tianbing.history.di.module.AudioHistoryModule;
import com.veltavo.tianbing.history.mvp.contract.AudioHistoryContract;
import com.veltavo.tianbing.history.mvp.model.entity.AudioHistoryItemEntity;
import com.veltavo.tianbing.history.mvp.presenter.AudioHistoryPresenter;
import com.veltavo.tianbing.history.mvp.ui.activity.BrowseHistoryActivity;
import com.veltavo.tianbing.history.mvp.ui.adapter.AudioHistoryAdapter;
import com.veltavo.tianbing.media.mvp.model.entity.AudioEntity;
import com.veltavo.tianbing.media.mvp.model.entity.PlaylistParam;
import com.veltavo.tianbing.media.mvp.ui.activity.AudioPlayActivity;
import com.veltavo.tianbing.widget.NoAnimItemAnimator;
import com.veltavo.tianbing.widget.emptyStatus.EmptyStatusTool;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class AudioHistoryFragment extends BaseFragment<AudioHistoryPresenter> implements AudioHistoryContract.View {

    private RecyclerView mRecyclerView;
    private AudioHistoryAdapter mAdapter;
    LinearLayoutManager mLinearLayoutManager;
    private SmartRefreshLayout mRefreshLayout;
    private HUDTool mAnimHUD;
    /**
     * Backing list given to the adapter when it is built. onDataList clears it on a refresh before
     * the new page replaces the adapter's rows.
     */
    private List<AudioHistoryItemEntity> mDataList = new ArrayList<>();

    public static AudioHistoryFragment newInstance() {
        AudioHistoryFragment fragment = new AudioHistoryFragment();
        // An empty arguments bundle is attached, so getArguments() is non-null even though nothing
        // is read from it.
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and a module that holds this view, then
        // injects mPresenter. This must happen before initData, which dereferences mPresenter.
        DaggerAudioHistoryComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .audioHistoryModule(new AudioHistoryModule(this))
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
        // Pull-to-refresh is turned off, so only the load-more gesture reaches the presenter from
        // the layout. refresh() stays public for calls from code.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new NoAnimItemAnimator());
        mAdapter = new AudioHistoryAdapter(mDataList);
        mRecyclerView.setAdapter(mAdapter);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        ArmsUtils.configRecyclerView(mRecyclerView, mLinearLayoutManager);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a stale or out-of-range click position before indexing the
                // adapter's list.
                if (mAdapter.getData() != null && position < mAdapter.getData().size() && position >= 0) {
                    // The stored history row is converted to an AudioEntity, and the playlist is
                    // built from local history rather than from a feed.
                    AudioEntity audioEntity = mAdapter.getData().get(position).getAudioHistoryEntity().toAudioEntity();
                    AudioPlayActivity.start(getActivity(), audioEntity, audioEntity.getJudgeBean(),
                            PlaylistParam.initFromLoalHistory());
                }
            }
        });
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // true marks a first-page load, so onDataList replaces rows instead of appending.
        mPresenter.getDataList(true);
    }

    private void loadMore() {
        mPresenter.getDataList(false);
    }

    public void refresh() {
        mPresenter.getDataList(true);
    }

    @Override
    public void showLoading() {
        // The HUD is created lazily on the first call and reused afterwards. hideLoading does
        // nothing until then.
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
    public RefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    public ImageView getDeleteIv() {
        // The host must be a BrowseHistoryActivity. Any other host makes this cast throw
        // ClassCastException.
        return ((BrowseHistoryActivity)getActivity()).getDeleteIv();
    }

    @Override
    public void onLoadError(boolean isRefresh, String errorTitle) {
        // The error/empty status and its retry action appear only when no rows are shown. The
        // retry repeats the same kind of request, refresh or load-more, that failed.
        if (mAdapter.getData().isEmpty()) {
            EmptyStatusTool.configEmptyStatus(isRefresh, getActivity(), getRecyclerView(), getRefreshLayout(),
                    mAdapter, null, () -> mPresenter.getDataList(isRefresh));
            if (getDeleteIv() != null)
                getDeleteIv().setVisibility(View.INVISIBLE);
        }
        // Runs whether or not rows exist, so the refresh spinner or load-more footer is always
        // finished as a failure.
        GlobalUtils.dealRefreshLoadMoreFailure(isRefresh, getRefreshLayout());
    }

    @Override
    public void setEmptyView() {
        EmptyStatusTool.configEmptyStatus(112, getActivity(), mRecyclerView, mAdapter);
        if (getDeleteIv() != null)
            getDeleteIv().setVisibility(View.INVISIBLE);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void onDataList(List<AudioHistoryItemEntity> dataList, boolean isRefresh) {
        hideLoading();
        // 1 means more pages may exist. It drops to 0 when the page is null or holds fewer than 20
        // items.
        int hasMore = 1;
        if (dataList == null || dataList.size() < 20) {
            // A short page also stops load-more from firing when the list does not fill the
            // screen.
            getRefreshLayout().setEnableLoadMoreWhenContentNotFull(false);
        }
        if (isRefresh) {
            EmptyStatusTool.controlRefresh(getRefreshLayout(), true);
            // Empty-state setup runs only when the adapter held no rows before this refresh's data
            // is applied.
            if (mAdapter.getData() != null && mAdapter.getData().isEmpty()) {
                EmptyStatusTool.configEmptyStatus(112, getActivity(), mRecyclerView, mAdapter);
            }
            mDataList.clear();
            if (dataList != null) {
                mAdapter.replaceData(dataList);
            }
            // For example, a refresh returning 13 items sets hasMore to 0, while one returning
            // exactly 20 keeps it at 1.
            if (dataList == null || dataList.size() < 20) {
                hasMore = 0;
            }
        } else {
            // On load-more the footer is finished first, then the page is appended after the
            // existing rows.
            mRefreshLayout.finishLoadMore();
            if (dataList != null) {
                mAdapter.addData(dataList);
            }
            if (dataList == null || dataList.size() < 20) {
                hasMore = 0;
            }
        }
        // The delete icon is made visible after each successful response.
        if (getDeleteIv() != null)
            getDeleteIv().setVisibility(View.VISIBLE);
        // Completes the refresh or load-more state with hasMore deciding whether the no-more-data
        // footer is shown.
        GlobalUtils.dealRefreshLoadMoreSuccess(isRefresh, hasMore, getRefreshLayout());
    }

    public void cleanHistory() {
        mPresenter.cleanHistory();
    }

    @Override
    public void onCleanHistory() {
        // Replaces the rows with a new empty list, then shows the empty status and hides the
        // delete icon.
        mAdapter.replaceData(new ArrayList<>());
        EmptyStatusTool.configEmptyStatus(112, getActivity(), mRecyclerView, mAdapter);
        if (getDeleteIv() != null)
            getDeleteIv().setVisibility(View.INVISIBLE);
    }

    public int getCount() {
        // Returns 0 before initView has created the adapter.
        int count = 0;
        if (mAdapter != null && mAdapter.getData() != null)
            count = mAdapter.getData().size();
        return count;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }
}
