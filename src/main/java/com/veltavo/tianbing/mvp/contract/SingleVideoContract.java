/*
 * Contract for video playback with danmaku: the Model pulls danmaku data as a raw ResponseBody,
 * sends a danmaku and reports a view, and the View parses the data from an InputStream and takes
 * danmaku text to send.
 */
package com.veltavo.tianbing.mvp.contract;

import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.io.InputStream;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * <pre>
 *     desc   : SingleVideo-视频播放
 * </pre>
 */
public interface SingleVideoContract {
    interface View extends IView {
        void parseDanmakuData(InputStream is);
        void sendDanmakuData(String danmaku);
    }

    interface Model extends IModel {
        Observable<ResponseBody> pullDanmakuData(RequestBody params);
        Observable<BaseResponse> sendDanmaku(RequestBody params);
        Observable<BaseResponse> viewVideo(RequestBody params);
    }
}
