/*
 * Queries or claims the result of one lottery feed and passes the reply to the view.
 * getLotteryResult sends the feed id, a "view" or "reward" type and an optional reward count as
 * JSON. Both success and failure settle the view's refresh layout as a refresh. isFirst decides
 * both the scheduler choice and whether a failure goes to the view or to the default error
 * handling.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.mvp.contract.LotteryOperationContract;
import com.veltavo.tianbing.mvp.entity.FeedContentEntity;
import com.veltavo.tianbing.mvp.ui.adapter.FocusFansAdapter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class LotteryOperationPresenter extends BasePresenter<LotteryOperationContract.Model, LotteryOperationContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    FocusFansAdapter mAdapter;
    /**
     * True until the first result reply, success or error, arrives.
     */
    private boolean isFirst = true;

    @Inject
    public LotteryOperationPresenter(LotteryOperationContract.Model model, LotteryOperationContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 查询抽奖活动结果
     *
     * @param isReward  领取还是查询   true:领取(reward)，false:查询(view)
     * @param id:        feedid（必选）
     * @param rewardCount 应领取的数量（大于0时才传）
     */
    public void getLotteryResult(boolean isReward,String id,int rewardCount){
        HashMap<String,Object> map = new HashMap<>();
        map.put("feedid",id);
        map.put("type",!isReward ? "view" : "reward");
        // A zero or negative count leaves "reward_count" out of the request.
        if (rewardCount > 0){
            map.put("reward_count",rewardCount);
        }

        mModel.getLotteryResult(GlobalUtils.generateJson(map))
                .compose(isFirst || isReward ? RxUtils.applySchedulersWithLoading(mRootView):RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<FeedContentEntity>(mErrorHandler) {
                    @Override
                    public void onNext(FeedContentEntity feedEntity) {
                        isFirst = false;
                        mRootView.getResultSuccess(feedEntity,isReward);

                        // Reported as a refresh with a fixed remainder of 1, whatever the reply
                        // holds.
                        GlobalUtils.dealRefreshLoadMoreSuccess(true,1,mRootView.getRefreshLayout());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only a failure on the first request reaches the view's getResultFail;
                        // later failures go to ErrorHandleSubscriber's default handling.
                        if (isFirst){
                            mRootView.getResultFail(t);
                        }else{
                            super.onError(t);
                        }
                        isFirst = false;
                        GlobalUtils.dealRefreshLoadMoreFailure(true,mRootView.getRefreshLayout());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown, so the presenter stops holding the handler.
        mErrorHandler = null;
    }
}
