/*
 * Sends a danmaku comment, pulls the danmaku list for a video, and reports a view. Each method
 * builds a parameter map and turns it into JSON with GlobalUtils.generateJson. It then subscribes
 * to the matching model call on schedulers from RxUtils.toSchedulers. Failures reach the injected
 * RxErrorHandler through ErrorHandleSubscriber, so mErrorHandler must be set by member injection
 * before any request starts. onDestroy clears it after the base presenter is torn down.
 */
package com.veltavo.tianbing.mvp.presenter;

import android.content.Context;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.mvp.contract.SingleVideoContract;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 视频相关
 */
@ActivityScope
public class SingleVideoPresenter extends BasePresenter<SingleVideoContract.Model, SingleVideoContract.View> {
    /**
     * Set after construction by SingleVideoPresenter_MembersInjector, so it is still null inside
     * the constructor.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    SingleVideoPresenter(SingleVideoContract.Model model, SingleVideoContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    /**
     * Posts a comment tied to the playback position; watch_time carries the float as given, so
     * 12.5 seconds is sent as 12.5. On success the view is cast to Context for the toast, so the
     * view must be a Context.
     */
    public void sendDanmuka(String feed_id, String content, float currentWatchTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("feedid", feed_id);
        map.put("content", content);
        map.put("watch_time", currentWatchTime);
        mModel.sendDanmaku(GlobalUtils.generateJson(map))
                .compose(RxUtils.toSchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        ToastUtils.show((Context) mRootView, ((Context) mRootView).getString(R.string.send_success));
                    }
                });
    }

    /**
     * Asks for comments from time 0 up to max_time, first page (index 0), capped at 5000 entries,
     * and hands the raw lists payload to the view as a byte stream.
     */
    public void getDanmukaList(String feed_id, int max_time) {
        Map<String, Object> map = new HashMap<>();
        map.put("feedid", feed_id);
        map.put("watch_time", 0);
        map.put("end_time", max_time);
        map.put("index", 0);
        map.put("count", 5000);
        mModel.pullDanmakuData(GlobalUtils.generateJson(map))
                .compose(RxUtils.toSchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // string() reads and consumes the body, so it can be read only once
                            // here.
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            JSONObject data = jsonObject.optJSONObject("data");
                            // A missing data object or lists key ends quietly without calling the
                            // view; for example {"data":{}} gives null and nothing is parsed.
                            Object result = data == null ? null : data.opt("lists");
                            if (result != null) {
                                // toString on the JSON value writes it back out as JSON text, and
                                // getBytes encodes it with the platform default charset.
                                mRootView.parseDanmakuData(new ByteArrayInputStream(result.toString().getBytes()));
                            }
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Reports a view of the given feed. Both callbacks are empty, and the onError override does
     * not call super, so neither outcome reaches the UI or mErrorHandler.
     */
    public void viewVideo(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("feedid", id);
        mModel.viewVideo(GlobalUtils.generateJson(map))
                .compose(RxUtils.toSchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {

                    }
                });
    }
}
