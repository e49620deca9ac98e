/*
 * Drives a paged list of users requested with type "feed_user", and lets the screen remove one of
 * them with a toast that confirms the unblock. getUserList keeps a server-supplied cursor in index
 * and count across calls. Load-more therefore continues where the last page ended, and a refresh
 * restarts from zero. Each page or failure goes to the view and to its refresh layout. delUser
 * posts a single removal and, on success, tells the view. Both requests run through RxUtils
 * scheduler transformers bound to the view, and their errors go to the injected RxErrorHandler.
 */
package com.veltavo.tianbing.setting.mvp.presenter;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.component.app.GlobalContext;
import com.veltavo.tianbing.mvp.entity.UserListsEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.ui.adapter.ShieldAdapter;
import com.veltavo.tianbing.setting.mvp.contract.NotLookContentContract;
import com.veltavo.tianbing.widget.emptyStatus.EmptyStatusTool;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class NotLookContentPresenter extends BasePresenter<NotLookContentContract.Model, NotLookContentContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    ShieldAdapter mAdapter;
    /**
     * When true, getUserList uses the transformer that shows a loading indicator; both callbacks
     * set it back to false once a reply or failure arrives.
     */
    private boolean isFirst;
    /**
     * Paging cursor sent with each request; it is replaced by the value the server returns after
     * every successful page and reset to 0 on refresh.
     */
    private int index = 0;
    /**
     * Page size sent with each request, also overwritten by the server's reply, so a refresh
     * resets index but keeps the last count.
     */
    private int count = 20;

    @Inject
    public NotLookContentPresenter(NotLookContentContract.Model model, NotLookContentContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
    }

    public void getUserList(final boolean isRefresh) {
        if (isRefresh) {
            index = 0;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("type", "feed_user");
        map.put("index", index);
        map.put("count", count);
        mModel.getUserList(GlobalUtils.generateJson(map))
                .compose(isFirst ? RxUtils.applySchedulersWithLoading(mRootView) : RxUtils.toSchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<UserListsEntity>(mErrorHandler) {
                    @Override
                    public void onNext(UserListsEntity userListsEntity) {
                        isFirst = false;
                        mRootView.loadUserList(userListsEntity, isRefresh);
                        // Store the server's cursor for the next load-more: a first page sent with
                        // index 0 and count 20 that comes back with index 20 makes the next call
                        // send index 20.
                        index = userListsEntity.getData().getIndex();
                        count = userListsEntity.getData().getCount();
                        // getRemain tells the refresh helper whether more pages exist, so it can
                        // finish the refresh or load-more state accordingly.
                        GlobalUtils.dealRefreshLoadMoreSuccess(isRefresh, userListsEntity.getRemain(), mRootView.getRefreshLayout());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // With no rows on screen, show an empty-status view whose retry repeats
                        // this same request; otherwise keep the current rows and let the default
                        // handler report the error.
                        if (mAdapter.getData().isEmpty()) {
                            EmptyStatusTool.configEmptyStatus(true, mRootView.getActivity(), mRootView.getRecyclerView(), null, mAdapter, t, () -> getUserList(isRefresh));
                        } else {
                            super.onError(t);
                        }

                        isFirst = false;
                        GlobalUtils.dealRefreshLoadMoreFailure(isRefresh,mRootView.getRefreshLayout());
                    }
                });
    }

    public void delUser(String remoteid, String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("remoteid", remoteid);
        map.put("type", type);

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
}
