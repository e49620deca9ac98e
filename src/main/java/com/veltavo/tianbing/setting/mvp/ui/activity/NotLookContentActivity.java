/*
 * Shows a paged list of users fetched by the presenter, held in a RecyclerView backed by the
 * injected ShieldAdapter. initData and pull-to-refresh call getUserList(true) and load-more calls
 * getUserList(false). loadUserList replaces the rows or appends to them depending on that flag.
 * Tapping a user's avatar, name or sign opens their page. Tapping relieve asks the presenter to
 * remove the user under the type "feed_user" and drops the row locally at once. When the list ends
 * up empty after a refresh or a removal, the same empty-status view is configured.
 */
package com.veltavo.tianbing.setting.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.veltavo.tianbing.setting.di.component.DaggerNotLookContentComponent;
import com.veltavo.tianbing.setting.di.module.NotLookContentModule;
import com.veltavo.tianbing.setting.mvp.contract.NotLookContentContract;
import com.veltavo.tianbing.setting.mvp.presenter.NotLookContentPresenter;
import com.veltavo.tianbing.widget.emptyStatus.EmptyStatusTool;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import javax.inject.Inject;

public class NotLookContentActivity extends BaseMvpActivity<NotLookContentPresenter> implements
        NotLookContentContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Filled by NotLookContentActivity_MembersInjector through a direct field write, so the field
     * must stay non-private and keep this name.
     */
    @Inject
    ShieldAdapter mShieldAdapter;

    private HUDTool mAnimHUD;

    public static void start(Context context){
        Router.newIntent(context).to(NotLookContentActivity.class).launch();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerNotLookContentComponent.builder()
                .appComponent(appComponent)
                .notLookContentModule(new NotLookContentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_not_look_content;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        GlobalUtils.toolBarColorInit(this, "不看他的内容", true, Color.BLACK, Color.WHITE);
        //启用上拉加载
        mRefreshLayout.setEnableLoadMore(true);
        // Refresh passes true to reload from the start; load-more passes false to fetch further
        // rows, which loadUserList then appends.
        mRefreshLayout.setOnRefreshListener(layout -> doRefresh());
        mRefreshLayout.setOnLoadMoreListener(layout -> doLoadMore());
        ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mShieldAdapter);
        mPresenter.getUserList(true);

        // The position is resolved against the adapter's current data at click time, so it stays
        // correct after earlier rows have been removed.
        mShieldAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            UserListsEntity.ListsBean listsBean = mShieldAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.avatar:
                case R.id.name:
                case R.id.sign:
                    UserPageContentActivity.start(this, listsBean.getSweetid(), UserListsEntity.switchFeedEntityOwner(listsBean));
                    break;
                case R.id.relieve:
                    // The row is removed here, right after the request is issued, rather than in
                    // the delUser() view callback, which is empty.
                    mPresenter.delUser(listsBean.getSweetid(), "feed_user");
                    mShieldAdapter.remove(position);
                    // Removing the last row, for example tapping relieve when one user is left,
                    // empties the data and shows the same empty status used after an empty
                    // refresh.
                    if (Kits.Empty.check(mShieldAdapter.getData())) {
                        EmptyStatusTool.configEmptyStatus(112, this,
                                mRecyclerView, mShieldAdapter);
                    }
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
    public void showLoading() {
        // Built on first use and reused afterwards; hideLoading does nothing if the HUD was never
        // created.
        if (mAnimHUD == null) mAnimHUD = new HUDTool();
        mAnimHUD.showAnim(this);
    }

    @Override
    public void hideLoading() {
        if (null != mAnimHUD) {
            mAnimHUD.dismissHUD();
        }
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
    public void loadUserList(UserListsEntity userListsEntity, boolean isRefresh) {
        // A refresh replaces every row, so a first page with zero users leads to the empty status.
        // Load-more only appends, so an empty later page keeps the existing rows and configures no
        // empty status.
        if(isRefresh){
            mShieldAdapter.replaceData(userListsEntity.getData().getLists());
            if(Kits.Empty.check(userListsEntity.getData().getLists())){
                EmptyStatusTool.configEmptyStatus(112, this,
                        mRecyclerView, mShieldAdapter);
            }
        }else {
            mShieldAdapter.addData(userListsEntity.getData().getLists());
        }
    }

    /**
     * Exposed through the view contract, together with getRecyclerView, so code outside this
     * activity can reach the list widgets.
     */
    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * Left empty; the local row removal is done in the relieve click handler instead.
     */
    @Override
    public void delUser() {

    }

    @Override
    protected boolean isOpenEyeModel() {
        return SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

}
