/*
 * Handles danmaku for a landscape video player. The Model reports a video view, sends a danmaku
 * and pulls raw danmaku data as an okhttp ResponseBody. The View sends text content and parses
 * danmaku from an InputStream, such as the stream of that ResponseBody.
 */
package com.veltavo.tianbing.mvp.contract;

import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.io.InputStream;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface LandscapeVideoContract {
    //对于经常使用的关于UI的方法可以定义到AppBaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void sendDanmakuData(String content);

        void parseDanmakuData(InputStream danmakuData);

    }

    interface Model extends IModel {
        //视频浏览量
        Observable<BaseResponse> viewVideo(RequestBody requestBody);

        //发送弹幕
        Observable<BaseResponse> sendDanmaku(RequestBody requestBody);

        //接收弹幕
        Observable<ResponseBody> pullDanmakuData(RequestBody requestBody);
    }
}
