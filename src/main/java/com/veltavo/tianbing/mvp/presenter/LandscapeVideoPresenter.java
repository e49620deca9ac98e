/*
 * Makes the network calls for a landscape video screen: posting a danmaku comment, fetching the
 * danmaku list for a feed, and reporting that a video was viewed. Each method puts its arguments
 * into a map, converts it to JSON with GlobalUtils.generateJson, calls the matching model method
 * and applies RxUtils.toSchedulers. Results go back in different ways: a toast on send, a byte
 * stream to the view for the list, and nothing at all for the view report. sendDanmuka casts the
 * view to Context, so the view must be a Context for that call to work.
 */
package com.veltavo.tianbing.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.mvp.contract.LandscapeVideoContract;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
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

@ActivityScope
public class LandscapeVideoPresenter extends BasePresenter<LandscapeVideoContract.Model, LandscapeVideoContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public LandscapeVideoPresenter(LandscapeVideoContract.Model model, LandscapeVideoContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * watch_time is passed through unchanged as a float, with feedid and the comment text in the
     * same request body.
     */
    public void sendDanmuka(final String feedid, final String content, final float watch_time) {
        Map<String, Object> params = new HashMap<>();
        params.put("feedid", feedid);
        params.put("content", content);
        params.put("watch_time", watch_time);
        mModel.sendDanmaku(GlobalUtils.generateJson(params))
                .compose(RxUtils.toSchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Both the toast and the string lookup cast mRootView to Context; a view
                        // that is not a Context throws ClassCastException here.
                        ToastUtils.show((Context) mRootView, ((Context) mRootView).getString(R.string.send_success));
                    }
                });
    }

    /**
     * Only end_time varies: watch_time and index are fixed at 0 and count at 5000, so one request
     * asks for at most 5000 entries, and no further page is fetched here.
     */
    public void getDanmukaList(String feedid, int end_time) {
        Map<String, Object> params = new HashMap<>();
        params.put("feedid", feedid);
        params.put("watch_time", 0);
        params.put("end_time", end_time);
        params.put("index", 0);
        params.put("count", 5000);
        mModel.pullDanmakuData(GlobalUtils.generateJson(params))
                .compose(RxUtils.toSchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // OkHttp's ResponseBody.string() reads the whole body and can be
                            // called only once per response.
                            final JSONObject jsonObject = new JSONObject(responseBody.string());
                            // A response without a "data" object, or whose data has no "lists"
                            // entry, ends quietly without calling the view.
                            final JSONObject responseData = jsonObject.optJSONObject("data");
                            if (responseData != null) {
                                Object lists = responseData.opt("lists");
                                if (lists != null) {
                                    // opt returns whatever JSON value is stored under "lists";
                                    // toString turns it back into JSON text, so the view receives
                                    // the raw list and parses it itself.
                                    final String listsStr = lists.toString();
                                    // String.getBytes() uses the platform's default charset to
                                    // encode the JSON text.
                                    ByteArrayInputStream stream = new ByteArrayInputStream(listsStr.getBytes());
                                    mRootView.parseDanmakuData(stream);
                                }
                            }
                        } catch (IOException | JSONException e) {
                            // I/O and JSON errors are only printed; the view is not told, so the
                            // danmaku list simply stays empty.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Fire-and-forget: the response is ignored, and the empty onError stops failures from reaching
     * mErrorHandler, so the user sees nothing either way.
     */
    public void viewVideo(final String feedid) {
        Map<String, Object> params = new HashMap<>();
        params.put("feedid", feedid);
        mModel.viewVideo(GlobalUtils.generateJson(params))
                .compose(RxUtils.toSchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseFeedContract) {

                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }
}
