/*
 * Loads the list of international dialing codes for an activity and hands it to the view. The
 * request starts when the lifecycle reaches ON_CREATE. A GlobalUtils helper splits the raw
 * response body into a map, one nested JSON string is pulled out and parsed with the injected Gson
 * into a CountryCodeEntity, and its list goes to provideFriendList.
 */
package com.veltavo.tianbing.mvp.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.mvp.contract.CountryCodeContract;
import com.veltavo.tianbing.mvp.entity.CountryCodeEntity;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.ResponseBody;

import org.json.JSONObject;

@ActivityScope
public class CountryCodePresenter
    extends BasePresenter<CountryCodeContract.Model, CountryCodeContract.View> {
  @Inject RxErrorHandler mErrorHandler;
  @Inject Gson gson;

  @Inject public CountryCodePresenter(CountryCodeContract.Model model,
      CountryCodeContract.View rootView) {
    super(model, rootView);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    this.mErrorHandler = null;
  }

  /**
   * 创建时加载国际电话代码列表
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE) void onCreate() {
    getCountryCode();
  }

  /**
   * 加载列表
   */
  public void getCountryCode() {
    Map<String, Object> params = new HashMap<>();
    // The same key is used as the request's marks value and to pick the nested field out of the
    // response data.
    params.put("marks", "10086");
    mModel.getCountryCode(GlobalUtils.generateJson(params))
        .compose(RxUtils.applySchedulersWithLoading(mRootView))
        .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
          @Override public void onNext(ResponseBody result) {
            // Any failure while reading or parsing the body, including a missing data entry, is
            // caught and only printed, so the view then receives nothing.
            try {
              Map<String, String> map = GlobalUtils.dealFuckData(result.string());
              // 只需要 data -> 10086 字段, 取出对应的 json 字符串重新解析
              CountryCodeEntity entity = gson.fromJson(new JSONObject(map.get("data")).getString("10086"), CountryCodeEntity.class);
              mRootView.provideFriendList(entity.getLists());
            } catch (Exception e) {
              e.printStackTrace();
            }
          }

          @Override public void onError(Throwable t) {
            super.onError(t);
          }
        });
  }
}
