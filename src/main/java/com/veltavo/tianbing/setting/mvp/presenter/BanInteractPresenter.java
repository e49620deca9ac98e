/*
 * Loads the user's interaction block list page by page and removes entries from it. getUserList
 * sends type, index and count as JSON and hands the reply to the view. It then replaces index and
 * count with the values the server returns, so the next load-more continues from the server's
 * position, while a refresh restarts at zero. isFirst keeps the very first request free of the
 * loading dialog. On errors, an empty injected ShieldAdapter gets an empty-state page with retry;
 * otherwise the default handler runs.
 */
package com.veltavo.tianbing.setting.mvp.presenter;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.component.app.GlobalContext;
import com.veltavo.tianbing.mvp.entity.UserListsEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.ui.adapter.ShieldAdapter;
import com.veltavo.tianbing.setting.mvp.contract.BanInteractContract;
import com.veltavo.tianbing.widget.emptyStatus.EmptyStatusTool;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class BanInteractPresenter extends BasePresenter<BanInteractContract.Model, BanInteractContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    ShieldAdapter mAdapter;

    /**
     * Paging cursor sent with each request; overwritten from every successful reply and reset to 0
     * on refresh.
     */
    private int index = 0;
    /**
     * Starts at 20 but is replaced by the count in each successful reply, and a refresh does not
     * reset it.
     */
    private int count = 20;
    /**
     * True only until the first request finishes, whether it succeeds or fails.
     */
    private boolean isFirst = true;

    @Inject
    public BanInteractPresenter(BanInteractContract.Model model, BanInteractContract.View rootView) {
        super(model, rootView);
    }


    public void getUserList(boolean isRefresh) {
        if (isRefresh) index = 0;
        Map<String, Object> map = new HashMap<>();
        map.put("type", "interact");
        map.put("index", index);
        map.put("count", count);
        // The first call, with isFirst true, uses applySchedulers; every later call, including
        // retries and refreshes, uses the loading variant.
        mModel.getUserList(GlobalUtils.generateJson(map))
                .compose(isFirst ? RxUtils.applySchedulers(mRootView) : RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<UserListsEntity>(mErrorHandler) {
                    @Override
                    public void onNext(UserListsEntity userListsEntity) {
                        isFirst = false;
                        // The view receives the list before index changes, so it sees the page
                        // that was just requested.
                        mRootView.loadUserList(userListsEntity, isRefresh);
                        index = userListsEntity.getData().getIndex();
                        count = userListsEntity.getData().getCount();
                        // The reply's remain value and the isRefresh flag are passed on to settle
                        // the refresh layout after success.
                        GlobalUtils.dealRefreshLoadMoreSuccess(isRefresh, userListsEntity.getRemain(), mRootView.getRefreshLayout());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // With no rows yet, the failure is shown in place of the list, and its
                        // retry callback repeats the same request with the same isRefresh flag;
                        // with rows already shown, the default error handling runs and the rows
                        // stay.
                        if (mAdapter.getData().isEmpty()) {
                            EmptyStatusTool.configEmptyStatus(true, mRootView.getActivity(), mRootView.getRecyclerView(), null, mAdapter, t, () -> {
                                getUserList(isRefresh);
                            });
                        } else {
                            super.onError(t);
                        }
                        isFirst = false;
                        // Runs after both error branches, so the refresh layout is always told the
                        // request failed.
                        GlobalUtils.dealRefreshLoadMoreFailure(isRefresh, mRootView.getRefreshLayout());
                    }
                });
    }

    public void delUser(String remoteid, String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("remoteid", remoteid);
        map.put("type", type);
        // Only remoteid and type are sent, with the loading dialog; the view's delUser is called
        // only after a successful reply, followed by a success toast.
        mModel.delUser(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mRootView.delUser();
                        ToastUtils.show(GlobalContext.getAppContext(), "解除屏蔽成功");
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped after the base teardown so the presenter no longer holds the handler.
        this.mErrorHandler = null;
    }
}
