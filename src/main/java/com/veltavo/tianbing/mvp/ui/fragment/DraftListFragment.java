/*
 * Shows the locally saved drafts in a pull-to-refresh list and opens the editor for a tapped
 * draft. initView builds the list, and initData loads it through DraftManager and wires the tap
 * handlers. Every reload goes through doRefresh, which also runs on pull-to-refresh and on the
 * "draft_delete" and "draft_finish" events. Each reload replaces the whole adapter content, so the
 * positions passed to the editor refer to the list as it was last loaded.
 */
package com.veltavo.tianbing.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltavo.core.utils.Kits;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.dao.DraftDbManager;
import com.veltavo.tianbing.app.utils.draft.DraftManager;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.di.component.DaggerDraftListComponent;
import com.veltavo.tianbing.di.module.DraftListModule;
import com.veltavo.tianbing.mvp.contract.DraftListContract;
import com.veltavo.tianbing.mvp.entity.DraftEntity;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.presenter.DraftListPresenter;
import com.veltavo.tianbing.mvp.ui.activity.feed.EditActivity;
import com.veltavo.tianbing.mvp.ui.adapter.DraftAdapter;
import com.veltavo.tianbing.widget.emptyStatus.EmptyStatusTool;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;

/**
 * 草稿列表碎片
 */

public class DraftListFragment extends BaseFragment<DraftListPresenter> implements DraftListContract.View{

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    /**
     * Filled in by setupFragmentComponent; it cannot be private because the members injector
     * assigns it directly.
     */
    @Inject
    DraftAdapter mAdapter;

    public static DraftListFragment newInstance() {
        DraftListFragment fragment = new DraftListFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerDraftListComponent
            .builder()
            .appComponent(appComponent)
            .draftListModule(new DraftListModule(this))
            .build()
            .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.default_rv_refresh_loadmore, container, false);
        mRefreshLayout = (SmartRefreshLayout) v.findViewById(R.id.refreshLayout);
        // Auto load-more is off because drafts come back as one complete list, so only
        // pull-to-refresh is wired.
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRefreshLayout.setOnRefreshListener(refreshlayout -> {
            doRefresh();
        });
        mRecyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);
        ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        return v;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        doRefresh();
        // A row with a draft id opens the editor straight from its own fields. A row without one
        // is first looked up in the draft database by its creation time. If no stored draft is
        // found, a "deleted" toast is shown instead of opening the editor. The row position is
        // passed to the editor in both cases.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            FeedEntity.ListsBean listsBean = mAdapter.getData().get(position);
            // 没有草稿id时按创建时间从数据库查找草稿
            if(TextUtils.isEmpty(listsBean.getDraftid())){
                DraftEntity entity = DraftDbManager.getInstance().provideDraftWithCreateTime(listsBean.getDraftid(), listsBean.getCreate_time());
                if (null != entity) {
                    EditActivity.start(getActivity(), entity.getDraftid(),entity.getBrief(),position,entity.getCreate_time(),entity.getUpdate_time());
                } else {
                    ToastUtils.show("已被删除");
                }
            }else {
                EditActivity.start(getActivity(), listsBean.getDraftid(),listsBean.getBrief(),position,listsBean.getCreate_time(),listsBean.getUpdate_time());
            }
        });
        // Tapping the brief text runs the same open-or-toast logic as tapping the whole row; taps
        // on any other child view are ignored.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.content_brief) {
                FeedEntity.ListsBean listsBean = mAdapter.getData().get(position);
                if(TextUtils.isEmpty(listsBean.getDraftid())){
                    DraftEntity entity = DraftDbManager.getInstance().provideDraftWithCreateTime(listsBean.getDraftid(), listsBean.getCreate_time());
                    if (null != entity) {
                        EditActivity.start(getActivity(), entity.getDraftid(),entity.getBrief(),position,entity.getCreate_time(),entity.getUpdate_time());
                    } else {
                        ToastUtils.show("已被删除");
                    }
                }else {
                    EditActivity.start(getActivity(), listsBean.getDraftid(),listsBean.getBrief(),position,listsBean.getCreate_time(),listsBean.getUpdate_time());
                }
            }
        });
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
     * Does nothing until both the list view and the presenter exist, so a call made before
     * initView or before injection is skipped without error.
     */
    public void doRefresh(){
        if(null != mRecyclerView && null != mPresenter) {
            DraftManager.getInstance().getDraftList(getActivity(), this, result -> {
                // Draft results are converted to feed list entries before display. An empty result
                // sets up the empty-status view with code 114, and the adapter is still replaced
                // with the empty list so that stale rows disappear.
                List<FeedEntity.ListsBean> listsBeans = DraftManager.exchangeFeedEntity(result);
                if(Kits.Empty.check(listsBeans)){
                    EmptyStatusTool.configEmptyStatus(114, getActivity(), mRecyclerView, mAdapter);
                }
                mAdapter.replaceData(listsBeans);
            });
            // The refresh indicator is closed after a fixed one-second delay, regardless of when
            // the draft list callback fires.
            new Handler().postDelayed(() -> mRefreshLayout.finishRefresh(), 1000);
        }
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    /**
     * The position argument is not used; any deletion triggers a full reload of the list.
     */
    @Subscriber(tag = "draft_delete")
    public void onDraftDelEvent(int position){
        doRefresh();
    }

    @Subscriber(tag = "draft_finish")
    public void draftFinish(int position){
        doRefresh();
    }

    @Override
    public DraftListFragment getFragment() {
        return this;
    }
}
