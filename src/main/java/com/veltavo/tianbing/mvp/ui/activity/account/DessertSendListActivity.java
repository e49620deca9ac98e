/*
 * Shows a ranking of users who sent desserts to one feed, with pull-to-refresh, opening of
 * profiles and a finger-heart action per row. start passes the feed id and a sweet id as extras;
 * initData reads them, builds the adapter and asks the presenter for the list through
 * cakeContributors. The presenter reaches the adapter, refresh layout and list through getAdapter,
 * getRefreshLayout and getRecyclerView, which return null until initData has run. Heart taps go to
 * cakeBixin together with the tapped view.
 */
package com.veltavo.tianbing.mvp.ui.activity.account;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.veltavo.core.router.Router;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.di.component.DaggerDessertSendListComponent;
import com.veltavo.tianbing.di.module.DessertSendListModule;
import com.veltavo.tianbing.mvp.contract.DessertSendListContract;
import com.veltavo.tianbing.mvp.entity.DessertSeedEntity;
import com.veltavo.tianbing.mvp.entity.UserManager;
import com.veltavo.tianbing.mvp.presenter.DessertSendListPresenter;
import com.veltavo.tianbing.mvp.ui.activity.UserPageContentActivity;
import com.veltavo.tianbing.mvp.ui.adapter.DessertSendRankAdapter;
import com.veltavo.tianbing.widget.statusbar.StatusBarTool;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DessertSendListActivity extends BaseMvpActivity<DessertSendListPresenter> implements DessertSendListContract.View {
    private SmartRefreshLayout mRefresh;
    private RecyclerView mRv;
    private DessertSendRankAdapter mAdapter;
    private final StatusBarTool mStatusBar = new StatusBarTool();

    /**
     * Extra keys shared by start and initData; both must use the same names or initData reads null
     * ids.
     */
    private static final String FEED_ID = "feedid";
    private static final String SWEET_ID = "sweetid";

    public static void start(Context context, String feedid, String sweetId) {
        Router.newIntent(context)
                .to(DessertSendListActivity.class)
                .putString(FEED_ID, feedid)
                .putString(SWEET_ID, sweetId)
                .launch();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerDessertSendListComponent.builder()
                .appComponent(appComponent)
                .dessertSendListModule(new DessertSendListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_dessert_send_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mStatusBar.statusBarBlackText(this);
        GlobalUtils.toolBarColorInit(this, "甜点投递榜", true, Color.BLACK, Color.WHITE);
        ((TextView) findViewById(R.id.num_word_tv)).setText("每天24点结榜");
        findViewById(R.id.right_btn).setVisibility(View.GONE);

        String feedid = getIntent().getStringExtra(FEED_ID);
        String sweetId = getIntent().getStringExtra(SWEET_ID);

        mRefresh = findViewById(R.id.refresh);
        mRv = findViewById(R.id.rv);
        // The adapter flag is true when the signed-in user's sweetid equals the passed sweetId,
        // e.g. "42" and "42" give true; TextUtils.equals also gives true when both are null.
        mAdapter = new DessertSendRankAdapter(TextUtils.equals(UserManager.getInstance().getUserInfo().getSweetid(), sweetId));
        mRv.setAdapter(mAdapter);

        // First load; the refresh listener below makes the same call with the same arguments, so a
        // pull reloads the list exactly as opening the screen does.
        mPresenter.cakeContributors(feedid, true);

        mRefresh.setOnRefreshListener(refreshLayout -> mPresenter.cakeContributors(feedid, true));

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens the profile of the user whose sweetId sits in the adapter data at the clicked
            // position.
            UserPageContentActivity.start(getActivity(), mAdapter.getData().get(position).getSweetId());
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the heart icon reacts, and only while it is not selected, so a selected icon
            // ignores taps; the view is passed so the presenter can change it.
            if (view.getId() == R.id.iv_finger_heart && !view.isSelected()) {
                DessertSeedEntity.DessertItemEntity dessertItemEntity = mAdapter.getData().get(position);
                mPresenter.cakeBixin(feedid, dessertItemEntity.getSweetId(), view);
            }
        });
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public DessertSendRankAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy runs first, then the status-bar helper created with this activity is
        // released.
        super.onDestroy();
        mStatusBar.destory();
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return mRefresh;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRv;
    }

    @Override
    public void bixin() {

    }
}
