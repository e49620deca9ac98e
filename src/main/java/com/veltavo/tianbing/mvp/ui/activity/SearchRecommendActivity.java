/*
 * Shows a refreshable, pageable list of recommended search tags, and tapping one opens the global
 * search for that tag's name. The presenter and adapter are supplied by injection in
 * setupActivityComponent. initData sets up the toolbar, the gesture listeners, the list and a
 * header, then loads the first page. Pull-to-refresh and load-more both call the presenter's
 * getRecommend, passing true or false. The screen also closes itself when a "search_out_secondary"
 * event carries action 1.
 */
package com.veltavo.tianbing.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.di.component.DaggerSearchRecommendComponent;
import com.veltavo.tianbing.di.module.SearchRecommendModule;
import com.veltavo.tianbing.mvp.contract.SearchRecommendContract;
import com.veltavo.tianbing.mvp.entity.TagRecommendEntity;
import com.veltavo.tianbing.mvp.presenter.SearchRecommendPresenter;
import com.veltavo.tianbing.mvp.ui.activity.search.GlobalSearchActivity;
import com.veltavo.tianbing.mvp.ui.adapter.SearchRecommendAdapter;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SearchRecommendActivity extends BaseMvpActivity<SearchRecommendPresenter> implements SearchRecommendContract.View {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Inject
    SearchRecommendAdapter mAdapter;

    private HUDTool mAnimHUD;

    public static void start(Context ctx) {
        ctx.startActivity(new Intent(ctx, SearchRecommendActivity.class));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and a module given this view, then injects
        // the @Inject fields, so mAdapter and mPresenter are set by the time the later setup code
        // uses them.
        DaggerSearchRecommendComponent
                .builder()
                .appComponent(appComponent)
                .searchRecommendModule(new SearchRecommendModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected boolean isOpenEyeModel() {
        // Reads the eye-shield flag from shared preferences on each call, so it follows whatever
        // value is stored at that moment.
        return SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_search_recommend;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Sets a fixed title with black and white colours on the toolbar.
        GlobalUtils.toolBarColorInit(this, "热门搜索", true, Color.BLACK, Color.WHITE);
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setEnableRefresh(true);
        // Both gestures route to the same presenter call: load more passes false and refresh
        // passes true.
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> refresh());

        mRecyclerView.setAdapter(mAdapter);
        // The list's parent is passed so the header's layout params resolve, but it is not
        // attached there, because the adapter adds it as its header.
        View view = LayoutInflater.from(this).inflate(R.layout.gray_header_h16_layout, (ViewGroup) mRecyclerView.getParent(), false);
        mAdapter.setHeaderView(view);
        ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(this));
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            TagRecommendEntity.ListsBean entity = (TagRecommendEntity.ListsBean) adapter.getData().get(position);
            GlobalSearchActivity.start(this, entity.getName());
            // The tag name is posted under "search_history_async" right after the search screen is
            // started, so any subscriber to that tag receives the term.
            EventBus.getDefault().post(entity.getName(), "search_history_async");
        });

        // The first load goes through the same path as pull-to-refresh.
        refresh();
    }

    private void refresh() {
        mPresenter.getRecommend(true);
    }

    private void loadMore() {
        mPresenter.getRecommend(false);
    }

    @Override
    public void showLoading() {
        // The HUD is created on first use and reused for every later load.
        if (mAnimHUD == null)
            mAnimHUD = new HUDTool();
        mAnimHUD.showAnim(this);
    }

    @Override
    public void hideLoading() {
        // The null check lets hideLoading run before any showLoading without failing.
        if (mAnimHUD != null)
            mAnimHUD.dismissHUD();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message even though the parameter is marked non-null.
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
    public SmartRefreshLayout getRefreshLayout() {
        return mSmartRefreshLayout;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * Event bus handler: action 1 finishes this screen, and any other value is ignored.
     */
    @Subscriber(tag = "search_out_secondary")
    public void outFinish(int action) {
        if (action == 1) {
            finish();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
