/*
 * Implements the playback Model by turning each request into a MediaDataService call through the
 * repository manager. Danmaku fetch, danmaku send and view reporting forward the caller's
 * RequestBody unchanged. The similar-list, playlist and feed lookups instead build a key-value
 * map, pass it through GlobalUtils.generateJson and send the result. Each method returns the
 * service's Observable without subscribing to it. onDestroy drops the injected Gson and
 * Application after the base teardown.
 */
package com.veltavo.tianbing.media.mvp.model;

import android.app.Application;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.media.mvp.contract.AudioPlayContract;
import com.veltavo.tianbing.media.mvp.model.entity.PlaylistParam;
import com.veltavo.tianbing.media.mvp.model.service.MediaDataService;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class AudioPlayModel extends BaseModel implements AudioPlayContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AudioPlayModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Used by the three map-building methods; the pass-through methods obtain the same service
     * inline.
     */
    private MediaDataService getService() {
        return mRepositoryManager.obtainRetrofitService(MediaDataService.class);
    }

    @Override
    public Observable<ResponseBody> getDanmakuData(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(MediaDataService.class).getDanmakuData(params);
    }

    @Override
    public Observable<BaseResponse> sendDanmaku(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(MediaDataService.class).sendDanmaku(params);
    }

    @Override
    public Observable<ResponseBody> getSimilarPlayList(String feedid) {
        // The request window is fixed at index 0 with count 50, whatever the feed; fetching beyond
        // that means changing these values.
        Map<String, Object> map = new HashMap<>();
        map.put("feedid", feedid);
        map.put("index", 0);
        map.put("count", 50);

        return getService().getSimilarPlayList(GlobalUtils.generateJson(map));
    }

    @Override
    public Observable<ResponseBody> getPlayList(PlaylistParam param) {
        // Every PlaylistParam field goes into the map even when it is null. HashMap accepts null
        // values, and how they appear in the request depends on generateJson.
        Map<String, Object> map = new HashMap<>();
        map.put("feedid", param.feedId);
        map.put("source_type", param.sourceType);
        map.put("remoteid", param.remoteId);
        map.put("tagid", param.tagId);
        map.put("keyword", param.keyword);
        map.put("source_location", param.sourceLocation);

        return getService().getPlayList(GlobalUtils.generateJson(map));
    }

    @Override
    public Observable<ResponseBody> getFeedById(String feedId) {
        // Only the feed id is sent; the map keys here and above are the names the request body is
        // built from, so renaming one changes what the service receives.
        Map<String, Object> map = new HashMap<>();
        map.put("feedid", feedId);

        return getService().getFeedById(GlobalUtils.generateJson(map));
    }

    @Override
    public Observable<BaseResponse> viewAudio(RequestBody json) {
        // Forwards the body as given to the service's viewVideo endpoint.
        return mRepositoryManager.obtainRetrofitService(MediaDataService.class).viewVideo(json);
    }
}
