/*
 * Pulls similar-video data and performs follow actions through the Model as Observables, while the
 * View receives the SimilarVideoEntity and the follow type string.
 */
package com.veltavo.tianbing.mvp.contract;

import com.veltavo.tianbing.mvp.entity.FollowResultEntity;
import com.veltavo.tianbing.mvp.entity.SimilarVideoEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface VideoRecommendContract {
  
    public interface View extends IView {
        void pullSimilar(SimilarVideoEntity entity);
        
        void onFocusResult(String type);
    }

    public interface Model extends IModel {
        Observable<SimilarVideoEntity> pullSimilarData(RequestBody postData);

        Observable<FollowResultEntity> doFocusAction(RequestBody postData, String type);
    }
}
