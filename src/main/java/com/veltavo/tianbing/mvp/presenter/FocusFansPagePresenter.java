/*
 * Loads a paged follow or fans list for one user into FocusFansAdapter, and handles follow and
 * unfollow taps on recommended users. getFocusOrFansList sends remoteid, a cursor index and a
 * count, wraps each returned bean in a UserFocusFansEntity, and either replaces or appends the
 * adapter data. The index and count from each successful response are stored and reused by the
 * next load-more. When a response reports remain of 0, followFamous asynchronously appends one
 * extra entry and up to 50 recommended users after the list. followStatus picks follow or unfollow
 * from the bean's current state and reports the result to the view together with the adapter
 * position.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.mvp.contract.FocusFansPageContract;
import com.veltavo.tianbing.mvp.entity.FocusFansEntity;
import com.veltavo.tianbing.mvp.entity.FollowFamousEntity;
import com.veltavo.tianbing.mvp.entity.UserFocusFansEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.ui.adapter.FocusFansAdapter;
import com.veltavo.tianbing.widget.emptyStatus.EmptyStatusTool;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class FocusFansPagePresenter extends BasePresenter<FocusFansPageContract.Model, FocusFansPageContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    FocusFansAdapter mAdapter;
    /**
     * Paging cursor sent to the server on load-more (a pull-to-refresh sends 0); taken from the
     * last successful response.
     */
    private int index = 0;
    private boolean isFirst = true;
    /**
     * Number of entries the server says are left after the last page; starts at 1 and is
     * overwritten by each successful response.
     */
    private int remain = 1;
    /**
     * Page size sent with each request; starts at 20 but is replaced by the count each response
     * returns, and a pull-to-refresh does not reset it, so a refresh sends whatever the last
     * response set.
     */
    public int count = 20;

    @Inject
    public FocusFansPagePresenter(FocusFansPageContract.Model model, FocusFansPageContract.View rootView) {
        super(model, rootView);
    }


    /**
     * Clears the injected error handler after the base teardown; a request started after this
     * would build its subscriber with a null handler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    /**
     * Requests one page: pullToRefresh sends index 0 and replaces the adapter content, otherwise
     * the stored cursor is sent and the results are appended. pageType 2002 selects the fanslist
     * endpoint and any other value selects followlist; type is only forwarded to the
     * recommendation request. Example: after a response carrying index 20, a load-more sends index
     * 20 while a refresh still sends 0.
     */
    public void getFocusOrFansList(final boolean pullToRefresh, int pageType, String remoteid, String type) {
        // A local copy is used so that a refresh does not clear the stored cursor up front; index
        // is only rewritten in onNext, so a failed refresh keeps the old value.
        int requestIndex = index;
        if (pullToRefresh) {
            requestIndex = 0;
        }

        if (pullToRefresh && isFirst) {
            isFirst = false;
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("remoteid", remoteid);
        map.put("index", requestIndex);
        map.put("count", count);
        mModel.getFocusOrFansList(GlobalUtils.generateJson(map), pageType == 2002 ? "fanslist" : "followlist")
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<FocusFansEntity>(mErrorHandler) {
                    @Override
                    public void onNext(FocusFansEntity focusFansEntity) {
                        // Each list bean is wrapped with code 2; followFamous wraps its beans with
                        // 1 and adds a single entry built with 3 ahead of them.
                        List<FocusFansEntity.ListsBean> lists = focusFansEntity.getData().getLists();

                        List<UserFocusFansEntity> focusFansEntities = new ArrayList<>();
                        for (FocusFansEntity.ListsBean bean : lists) {
                            focusFansEntities.add(new UserFocusFansEntity(bean, 2));
                        }

                        // A refresh replaces everything, including recommendation rows appended by
                        // an earlier response; a load-more appends after whatever is already
                        // shown.
                        if (pullToRefresh) {
                            EmptyStatusTool.controlRefresh(mRootView.getRefreshLayout(), true);
                            mAdapter.replaceData(focusFansEntities);
                        } else {
                            mAdapter.addData(focusFansEntities);
                        }

                        // remain is stored before the recommendation check and the shared success
                        // helper, both of which use it.
                        remain = focusFansEntity.getData().getRemain();

                        // no more entries: append recommended users
                        if (remain == 0) {
                            // Runs asynchronously, so its rows land after this page's rows; it
                            // fires on every response with remain 0, whether refresh or load-more.
                            followFamous(type);
                        }

                        GlobalUtils.dealRefreshLoadMoreSuccess(pullToRefresh, remain, mRootView.getRefreshLayout());
                        // The server's index and count become the cursor for the next load-more,
                        // and they are read only after the adapter has been updated.
                        index = focusFansEntity.getData().getIndex();
                        count = focusFansEntity.getData().getCount();
                        if (focusFansEntity.getData() != null && focusFansEntity.getData().getInteract() != null) {
                            // Interaction numbers, when present, are handed to the view through
                            // updateNum.
                            mRootView.updateNum(focusFansEntity.getData().getInteract());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // With nothing shown yet, the empty-status view is configured with a retry
                        // that always re-runs as a pull-to-refresh; with rows already visible the
                        // default error handling runs and the list stays as it is.
                        if (mAdapter.getData().isEmpty()) {
                            EmptyStatusTool.configEmptyStatus(pullToRefresh, mRootView.getFragment().getActivity(),
                                    mRootView.getRecyclerView(), mRootView.getRefreshLayout(), mAdapter, t, () ->
                                            getFocusOrFansList(true, pageType, remoteid, type));
                        } else {
                            super.onError(t);
                        }
                        // The failure helper runs in both branches, after the empty-state or
                        // default handling.
                        GlobalUtils.dealRefreshLoadMoreFailure(pullToRefresh, mRootView.getRefreshLayout());
                    }
                });
    }

    /**
     * Requests recommended users with a fixed first page (index 0, count 50) and the caller's type
     * as source_type, then appends one entry built with code 3 followed by one code-1 entry per
     * returned user.
     */
    private void followFamous(String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("index", 0);
        map.put("count", 50);
        map.put("source_type", type);
        mModel.followFamous(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<FollowFamousEntity>(mErrorHandler) {
                    @Override
                    public void onNext(FollowFamousEntity followFamousEntity) {
                        List<UserFocusFansEntity> userFocusFansEntities = new ArrayList<>();
                        userFocusFansEntities.add(new UserFocusFansEntity(3));
                        for (FollowFamousEntity.ListsBean bean : followFamousEntity.getData().getLists()) {
                            userFocusFansEntities.add(new UserFocusFansEntity(bean, 1));
                        }

                        mAdapter.addData(userFocusFansEntities);
                    }

                    // The empty body replaces the default handling, so a failed recommendation
                    // request leaves the adapter untouched and passes nothing to mErrorHandler.
                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

    /**
     * Chooses the call from the bean's isFollow flag at tap time: followed beans are unfollowed,
     * all others are followed. position is passed unchanged to the matching view callback.
     */
    public void followStatus(FollowFamousEntity.ListsBean listsBean, int position) {
        if (listsBean.isFollow()) {
            unFollowRelation(listsBean.getSweetid(), position);
        } else {
            followRelation(listsBean.getSweetid(), position);
        }
    }

    /**
     * Follows remoteid with the fixed source value feed_follow_rcmd, using the loading variant of
     * the scheduler transformer; the view is called only on success, and errors go to the default
     * handler.
     */
    private void followRelation(String remoteid, int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("remoteid", remoteid);
        map.put("source", "feed_follow_rcmd");
        mModel.followRelation(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mRootView.followRelation(baseResponse, position);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Counterpart of followRelation for the unfollow endpoint, with the same source value and the
     * view's unFollowRelation callback.
     */
    private void unFollowRelation(String remoteid, int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("remoteid", remoteid);
        map.put("source", "feed_follow_rcmd");
        mModel.unFollowRelation(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mRootView.unFollowRelation(baseResponse, position);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
}
