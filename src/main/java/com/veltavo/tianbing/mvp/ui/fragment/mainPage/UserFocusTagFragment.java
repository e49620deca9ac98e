/*
 * Shows the followed-tag list in a RecyclerView with pull-to-refresh and load-more, backed by a
 * UserFocusTagPresenter and a UserFocusTagAdapter that Dagger injects in setupFragmentComponent.
 * Both kinds of loading go through requestFocusTags: initData and refresh pass true, and load-more
 * passes false. doUIRefresh either starts a refresh at once or scrolls to the top and lets the
 * scroll listener start it, with isScrollTop linking the two steps. When a pull refresh returns
 * followed tags, requestSuccess asks the parent UserFocusTabFragment to hide the tag badge.
 */
package com.veltavo.tianbing.mvp.ui.fragment.mainPage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.LoggerDotUtils;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.di.component.DaggerUserFocusTagComponent;
import com.veltavo.tianbing.di.module.UserFocusTagModule;
import com.veltavo.tianbing.mvp.contract.UserFocusTagContract;
import com.veltavo.tianbing.mvp.entity.FocusedTagEvent;
import com.veltavo.tianbing.mvp.entity.TagRecommendEntity;
import com.veltavo.tianbing.mvp.presenter.UserFocusTagPresenter;
import com.veltavo.tianbing.mvp.ui.activity.feed.TagItemListActivity;
import com.veltavo.tianbing.mvp.ui.adapter.UserFocusTagAdapter;
import com.veltavo.tianbing.mvp.ui.adapter.layoutmanager.ScrollSpeedLinearLayoutManger;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;

/**
 * 用户收藏的话题
 */
public class UserFocusTagFragment extends MainTabAbsFragment<UserFocusTagPresenter> implements UserFocusTagContract.View {

    private RecyclerView mRecyclerView;
    private RefreshLayout mRefreshLayout;
    @Inject
    UserFocusTagAdapter mAdapter;
    private HUDTool mAnimHUD;
    /**
     * Set when doUIRefresh has to scroll up first; the scroll listener consumes it by starting one
     * refresh, and requestSuccess clears it.
     */
    private boolean isScrollTop;
    /**
     * Set in the refresh listener, which also runs for autoRefresh, and cleared only after
     * requestSuccess has handled a result that has followed tags.
     */
    private boolean isRefreshPoint;

    public static UserFocusTagFragment newInstance() {
        UserFocusTagFragment fragment = new UserFocusTagFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // initView hands mAdapter to the RecyclerView and initData calls mPresenter, so both rely
        // on this injection having run before them.
        DaggerUserFocusTagComponent
                .builder()
                .appComponent(appComponent)
                .userFocusTagModule(new UserFocusTagModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_user_focus_tag, container, false);
        mRefreshLayout = (RefreshLayout) root.findViewById(R.id.refreshLayout);

        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            isRefreshPoint = true;
            doRefresh();
            // Logs the refresh with index 0, the tag page's position in the parent pager.
            LoggerDotUtils.putLoggerStr(2, 0, "behav.click", getActivity());
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> doLoadMore());
        mRecyclerView = root.findViewById(R.id.recycler_view);
        ArmsUtils.configRecyclerView(mRecyclerView, new ScrollSpeedLinearLayoutManger(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fires once the list is less than 40px from the top after doUIRefresh set
                // isScrollTop; the flag is cleared at once so later scroll events do not refresh
                // again.
                if (mRecyclerView.computeVerticalScrollOffset() < 40 && isScrollTop) {
                    mRefreshLayout.autoRefresh();
                    isScrollTop = false;
                }
            }
        });
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            TagRecommendEntity.ListsBean entity = mAdapter.getData().get(position);
            // Type 1 marks the entry checked and then falls through to open it like type 2; type 3
            // and any other type do nothing.
            int itemType = entity.getItemType();
            switch (itemType) {
                case 1:
                    entity.setChecked(true);
                    // fall through
                case 2:
                    TagItemListActivity.start(entity.getTagid(), getActivity());
                    break;
                case 3:
                    break;
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the action view inside a row triggers a follow; the presenter gets the tag id,
            // its current relation and the row position.
            if (view != null && view.getId() == R.id.tag_recommend_action && mPresenter != null) {
                TagRecommendEntity.ListsBean entity = mAdapter.getData().get(position);
                mPresenter.followTag(entity.getTagid(), entity.getRelation(), position);
            }
        });
        return root;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Local tags are asked for first, then a request with true, the same call a pull refresh
        // makes.
        mPresenter.localFocusTags();
        mPresenter.requestFocusTags(true);
    }

    /**
     * Refreshes the list when a refresh message arrives.
     */
    @Override
    public void setData(Object data) {
        if (data instanceof Message) {
            Message message = (Message) data;
            switch (message.what) {
                case 1203:
                    // Code 1203 from the parent becomes doUIRefresh; other codes and data that is
                    // not a Message are ignored.
                    doUIRefresh();
                    break;
            }
        }

    }

    @Override
    public void requestSuccess(boolean hasFocused) {
        isScrollTop = false;
        // Both must hold; with no followed tags, or a result not started by a refresh, the parent
        // is not told and isRefreshPoint keeps its value.
        if (hasFocused && isRefreshPoint) {
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof UserFocusTabFragment) {
                Bundle arguments = getArguments();
                // newInstance sets an empty Bundle, so a fragment made there always passes.
                if (arguments != null) {
                    ((UserFocusTabFragment) parentFragment).childFragmentRefresh(-1);
                }
            }
            isRefreshPoint = false;
        }
    }

    @Subscriber(tag = "sync_tag_finish")
    public void requestAdapter(String message) {
        if (getActivity() == null) return;
        // The adapter is notified through runOnUiThread, since RecyclerView adapters must be
        // updated on the main thread; without an activity nothing happens.
        if (mAdapter != null)
            getActivity().runOnUiThread(() -> mAdapter.notifyDataSetChanged());
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showLoading() {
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
    public void killMyself() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws every row on return, which also shows any checked flag set by a type-1 click
        // before TagItemListActivity opened.
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
    }

    /**
     * 下拉刷新
     */
    protected void doRefresh() {
        // Jumps to the top without animation before asking for a fresh first page.
        mRecyclerView.scrollToPosition(0);
        mPresenter.requestFocusTags(true);
    }

    /**
     * 上拉加载更多
     */
    protected void doLoadMore() {
        mPresenter.requestFocusTags(false);
    }

    @Override
    public void doUIRefresh() {
        if (mRecyclerView != null) {
            // At offset 0 the refresh starts at once; otherwise the list scrolls up and the scroll
            // listener starts it once it is near the top.
            if (mRecyclerView.computeVerticalScrollOffset() == 0) {
                mRefreshLayout.autoRefresh();
            } else {
                isScrollTop = true;
                mRecyclerView.smoothScrollToPosition(0);
            }
        }
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Subscriber(tag = "focused_tag")
    public void onFocusedTag(FocusedTagEvent focusedTagEvent) {
        // Only the first row whose tag id matches is updated; TextUtils.equals lets null ids
        // compare without an exception.
        if (mAdapter == null || focusedTagEvent == null) return;
        List<TagRecommendEntity.ListsBean> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            TagRecommendEntity.ListsBean listsBean = data.get(i);
            if (TextUtils.equals(listsBean.getTagid(), focusedTagEvent.getTagId())) {
                listsBean.setRelation(focusedTagEvent.getRelation());
                mAdapter.notifyItemChanged(i);
                break;
            }
        }
    }
}
