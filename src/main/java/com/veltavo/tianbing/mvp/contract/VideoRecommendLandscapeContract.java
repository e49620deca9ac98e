/*
 * Mirrors VideoRecommendContract member for member: the Model pulls similar videos and performs
 * follow actions as Observables, and the View receives the SimilarVideoEntity and follow type.
 */
package com.veltavo.tianbing.mvp.contract;

import com.veltavo.tianbing.mvp.entity.FollowResultEntity;
import com.veltavo.tianbing.mvp.entity.SimilarVideoEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface VideoRecommendLandscapeContract {
  
    public interface View extends IView {
        void pullSimilar(SimilarVideoEntity entity);
        
        void onFocusResult(String type);
    }

    public interface Model extends IModel {
        Observable<SimilarVideoEntity> pullSimilarData(RequestBody postData);

        Observable<FollowResultEntity> doFocusAction(RequestBody postData, String type);
    }
}
