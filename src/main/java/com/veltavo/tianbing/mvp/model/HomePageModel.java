/*
 * Network layer for the home page. It loads the feed, banners, the shred list and tag
 * recommendations through FeedService, and reads and saves a feed setting through SettingService.
 * Each method hands a body built by the caller to one endpoint and returns its Observable
 * unchanged. The class keeps no state between calls.
 */
package com.veltavo.tianbing.mvp.model;

import com.veltavo.tianbing.mvp.contract.HomePageContract;
import com.veltavo.tianbing.mvp.entity.BannerEntity;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.FeedValueEntity;
import com.veltavo.tianbing.mvp.entity.TagRecommendEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.model.api.service.FeedService;
import com.veltavo.tianbing.mvp.model.api.service.SettingService;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

import retrofit2.http.Body;

@FragmentScope
public class HomePageModel extends BaseModel implements HomePageContract.Model {
    @Inject
    public HomePageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<FeedEntity> getFeedList(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).getFeed(requestBody);
    }

    @Override
    public Observable<BannerEntity> getBannerList(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).getBanner(requestBody);
    }

    @Override
    public Observable<BaseResponse> closeBanner(@Body RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).requestBanner(body);
    }

    @Override
    public Observable<BaseResponse> markFeed(@Body RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).requestMark(requestBody);
    }

    @Override
    public Observable<FeedEntity> getShred(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).getShred(requestBody);
    }

    /**
     * feedValue takes no request body, unlike the other methods. feedSet at the end writes through
     * the same SettingService.
     */
    @Override
    public Observable<FeedValueEntity> feedValue() {
        return mRepositoryManager.obtainRetrofitService(SettingService.class).feedValue();
    }

    /**
     * Returns a TagRecommendEntity rather than FeedEntity, so its result is handled apart from the
     * feed lists.
     */
    @Override
    public Observable<TagRecommendEntity> getTagRecommendList(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).tagRecmmend(requestBody);
    }

    @Override
    public Observable<BaseResponse> feedSet(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(SettingService.class).feedSet(body);
    }
}
