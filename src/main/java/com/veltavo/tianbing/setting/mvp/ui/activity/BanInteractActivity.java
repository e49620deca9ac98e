/*
 * Lists users from the presenter's getUserList with pull-to-refresh and load-more, and lets the
 * user lift the interact restriction on each one. The boolean passed to getUserList selects
 * refresh or append, and results come back through loadUserList. Lifting a restriction calls the
 * presenter and removes the row at once. An empty list after a refresh or removal switches the
 * recycler view to the empty status view.
 */
package com.veltavo.tianbing.setting.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.router.Router;
import com.veltavo.core.utils.Kits;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.mvp.entity.UserListsEntity;
import com.veltavo.tianbing.mvp.ui.activity.UserPageContentActivity;
import com.veltavo.tianbing.mvp.ui.adapter.ShieldAdapter;
import com.veltavo.tianbing.setting.di.component.DaggerBanInteractComponent;
import com.veltavo.tianbing.setting.di.module.BanInteractModule;
import com.veltavo.tianbing.setting.mvp.contract.BanInteractContract;
import com.veltavo.tianbing.setting.mvp.presenter.BanInteractPresenter;
import com.veltavo.tianbing.widget.emptyStatus.EmptyStatusTool;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import javax.inject.Inject;

public class BanInteractActivity extends BaseMvpActivity<BanInteractPresenter> implements BanInteractContract
        .View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Supplied by Dagger in setupActivityComponent; initData attaches it to the recycler view.
     */
    @Inject
    ShieldAdapter mShieldAdapter;
    /**
     * Created lazily on the first showLoading, so hideLoading does nothing before then.
     */
    private HUDTool mAnimHUD;

    public static void start(Context context) {
        Router.newIntent(context)
                .to(BanInteractActivity.class)
                .launch();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerBanInteractComponent
                .builder()
                .appComponent(appComponent)
                .banInteractModule(new BanInteractModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_ban_interact;
    }

    @Override
    protected boolean isOpenEyeModel() {
        return SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        GlobalUtils.toolBarColorInit(this, "禁止互动及关注", true, 0xff000000, 0xffffffff);
        // Refresh calls getUserList(true), which replaces the rows in loadUserList; load-more
        // calls getUserList(false), which appends.
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            doRefresh();
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            doLoadMore();
        });
        ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(this));

        mRecyclerView.setAdapter(mShieldAdapter);
        // The initial load uses the refresh path, so the first result replaces the adapter data
        // and can show the empty status.
        mPresenter.getUserList(true);

        mShieldAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The item is read before any removal, so its sweetid belongs to the tapped row.
            UserListsEntity.ListsBean item = mShieldAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.relieve:

                    // Sends the request with the interact type, then removes the row right away
                    // without waiting for the result.
                    mPresenter.delUser(item.getSweetid(), "interact");
                    mShieldAdapter.remove(position);
                    // Once the last row is gone, the list shows the same empty status view as an
                    // empty refresh.
                    if (Kits.Empty.check(mShieldAdapter.getData())) {
                        EmptyStatusTool.configEmptyStatus(112, this, mRecyclerView, mShieldAdapter);
                    }
                    break;
                // A tap on the name, avatar or signature opens that user's profile page.
                case R.id.name:
                case R.id.avatar:
                case R.id.sign:
                    UserPageContentActivity.start(this, item.getSweetid());
                    break;
                default:
                    break;
            }
        });
    }

    private void doLoadMore() {
        mPresenter.getUserList(false);
    }

    private void doRefresh() {
        mPresenter.getUserList(true);
    }

    @Override
    public void delUser() {

    }

    @Override
    public void loadUserList(UserListsEntity result, boolean isRefresh) {
        // A refresh replaces all rows and shows the empty status when nothing came back. A
        // load-more only appends, so an empty page leaves the list unchanged.
        if (isRefresh) {
            mShieldAdapter.replaceData(result.getData().getLists());
            if (Kits.Empty.check(result.getData().getLists())) {
                EmptyStatusTool.configEmptyStatus(112, this, mRecyclerView, mShieldAdapter);
            }
        } else {
            mShieldAdapter.addData(result.getData().getLists());
        }
    }

    /**
     * Exposes the bound refresh layout and, below, the recycler view through the view contract.
     */
    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void showLoading() {
        // Reuses one HUD across calls, creating it only the first time.
        if (mAnimHUD == null)
            mAnimHUD = new HUDTool();
        mAnimHUD.showAnim(this);
    }

    @Override
    public void hideLoading() {
        if (mAnimHUD != null)
            mAnimHUD.dismissHUD();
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
    public Activity getActivity() {
        return this;
    }
}
