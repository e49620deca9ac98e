/*
 * Fetches videos similar to a feed and follows or unfollows a user for a recommendation view. Both
 * methods encode a parameter map to JSON, call the model, wrap the stream with an RxUtils
 * transformer bound to the view, and subscribe with an ErrorHandleSubscriber that routes failures
 * to mErrorHandler. Similar-video results feed both the view and the injected adapter, while
 * follow results reach only the view. onDestroy runs the base teardown and then drops the error
 * handler reference.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.mvp.contract.VideoRecommendContract;
import com.veltavo.tianbing.mvp.entity.FollowResultEntity;
import com.veltavo.tianbing.mvp.entity.SimilarVideoEntity;
import com.veltavo.tianbing.mvp.ui.adapter.VideoRecommendAdapter;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class VideoRecommendPresenter extends BasePresenter<VideoRecommendContract.Model, VideoRecommendContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    VideoRecommendAdapter mAdapter;

    @Inject
    public VideoRecommendPresenter(VideoRecommendContract.Model model, VideoRecommendContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    /**
     * A call with feedId "v9" sends {feedid=v9, index=0, count=50}. Because index and count are
     * constants, the method never asks for a later window.
     */
    public void pullSimilarData(String feedId) {
        Map<String, Object> map = new HashMap<>();
        map.put("feedid", feedId);
        map.put("index", 0);
        map.put("count", 50);

        mModel.pullSimilarData(GlobalUtils.generateJson(map))
                .compose(RxUtils.toSchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<SimilarVideoEntity>(mErrorHandler) {
                    @Override
                    public void onNext(SimilarVideoEntity similarVideoEntity) {
                        mRootView.pullSimilar(similarVideoEntity.getData());
                        // The adapter's data is replaced with the response list after the view has
                        // received the data object, rather than added to what was shown.
                        mAdapter.replaceData(similarVideoEntity.getData().getLists());
                    }
                });
    }

    /**
     * 关注操作
     * @param sweetid 目标SweetId
     */
    public void doFocusAction(String relation, String sweetid){
        HashMap<String, Object> map = new HashMap<>();
        map.put("remoteid", sweetid);
        map.put("source", "personal");

        // "personal" is sent as the source whatever the caller passes. relationFocusable(relation)
        // returning true picks "follow", and false picks "unfollow".
        mModel.doFocusAction(GlobalUtils.generateJson(map), GlobalUtils.relationFocusable(relation) ? "follow" : "unfollow")
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<FollowResultEntity>(mErrorHandler) {
                    @Override
                    public void onNext(FollowResultEntity followResultEntity) {
                        String relation = followResultEntity.getData().getRelation();
                        mRootView.onFocusResult(relation);
                    }
                });
    }

}
