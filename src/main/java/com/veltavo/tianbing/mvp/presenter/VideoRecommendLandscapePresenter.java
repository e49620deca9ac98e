/*
 * Loads videos similar to a feed and toggles the follow state of a user for a landscape
 * recommendation view. Each public method builds a small parameter map, encodes it with
 * GlobalUtils.generateJson, calls the matching model method, applies an RxUtils scheduler
 * transformer bound to the view, and subscribes with an ErrorHandleSubscriber that hands failures
 * to mErrorHandler. Similar-video results go to both the view and the injected adapter. Follow
 * results reach only the view.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.mvp.contract.VideoRecommendLandscapeContract;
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
public class VideoRecommendLandscapePresenter extends BasePresenter<VideoRecommendLandscapeContract.Model, VideoRecommendLandscapeContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    VideoRecommendAdapter mAdapter;


    @Inject
    public VideoRecommendLandscapePresenter(VideoRecommendLandscapeContract.Model model, VideoRecommendLandscapeContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    /**
     * Example: feedId "f1" yields the map {feedid=f1, index=0, count=50}. Index and count are
     * fixed, so every call asks for the same window.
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
                        // The view receives the whole data object first, and then the adapter's
                        // data is replaced with that object's list, so both come from the same
                        // response.
                        mRootView.pullSimilar(similarVideoEntity.getData());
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

        // The action string is "follow" when relationFocusable(relation) returns true and
        // "unfollow" otherwise. The relation later passed to the view is read from the server
        // reply, not from this argument.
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
