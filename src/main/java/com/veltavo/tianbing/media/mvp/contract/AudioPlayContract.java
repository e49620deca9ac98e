/*
 * Defines the MVP contract for audio playback. The Model returns RxJava Observables for danmaku,
 * similar and regular playlists, feed details and view reporting. The View receives those results
 * plus player lifecycle, timer, network, touch and download callbacks. A presenter holding both
 * can subscribe to a Model call and pass the outcome to the matching View method.
 */
package com.veltavo.tianbing.media.mvp.contract;

import android.app.Activity;

import com.veltavo.tianbing.media.events.NetworkEvent;
import com.veltavo.tianbing.media.events.TouchUIEvent;
import com.veltavo.tianbing.media.mvp.model.bean.FeedBean;
import com.veltavo.tianbing.media.mvp.model.entity.AudioEntity;
import com.veltavo.tianbing.media.mvp.model.entity.PlaylistParam;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface AudioPlayContract {
    /**
     * Callbacks fall into groups: loaded data, player state (prepared, seek, completion, error),
     * navigation through the list (next, previous, pause, resume) and download outcomes matched by
     * URL and media id.
     */
    interface View extends IView {

        Activity getActivity();

        void onLoadSimilarPlayList(List<FeedBean> simialrFeeds, boolean isInPlaylist); // 关联视频列表

        void onLoadPlayList(List<FeedBean> feeds);

        void onDownloadPlayList(List<AudioEntity> entities);

        void onRefreshDetial(FeedBean feedBean);

        void onLoadFeedDetial(FeedBean feedBean);

        void onLoadDanmaku(String json);

        void onPrepared(int duration);

        void onPlayError(String msg, int code);

        void onSeekComplete(int duration, int currentPosition);

        void onCompletion();

        void onPlayModelEvent();

        void onTouchUIEvent(TouchUIEvent eventType);

        void onNetworkEvent(NetworkEvent event);

        void onDingshiDoing(long leftTime);

        void onDingshiPause();

        void onPlayNext(AudioEntity audioEntity);

        void onPlayPrevious(AudioEntity audioEntity);

        void onPlayPause();

        void onPlayResume();

        void onDownloadComplete(String url, long mediaId);

        void onDownloadError(String url, long mediaId);
    }

    interface Model extends IModel {
        /**
         * Methods returning ResponseBody hand back the raw body, which the caller must parse
         * itself. sendDanmaku and viewAudio arrive already typed as BaseResponse.
         */
        Observable<ResponseBody> getDanmakuData(RequestBody params);

        Observable<BaseResponse> sendDanmaku(RequestBody params);

        Observable<ResponseBody> getSimilarPlayList(String feedId);

        /**
         * PlaylistParam bundles every field the implementation places in the playlist request, so
         * adding a request field means extending that class.
         */
        Observable<ResponseBody> getPlayList(PlaylistParam param);

        Observable<ResponseBody> getFeedById(String feedId);

        Observable<BaseResponse> viewAudio(RequestBody params);
    }
}
