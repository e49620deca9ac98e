/*
 * OkHttp interceptor that appends the logged-in user's sweetid as query parameter fr to API
 * requests; non-API requests, and requests made while the sweetid is empty, pass through
 * unchanged.
 */
package com.veltavo.tianbing.app.utils.other;

import android.text.TextUtils;

import com.veltavo.tianbing.mvp.entity.UserManager;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ParamInterceptor implements Interceptor {
  
  @Override
  public Response intercept(Chain chain) throws IOException {
    Request oldRequest = chain.request();
    //非API请求
    if ((oldRequest.url() == null) || !RequestTool.isApiRequest(oldRequest.url())) {
      return chain.proceed(oldRequest);
    }
    
    String sweetid = UserManager.getInstance().getLoginResult().getSweetid();
    if (TextUtils.isEmpty(sweetid)) {
      //必传参数不存在
      return chain.proceed(oldRequest);
    }
    // Rebuilds only the URL; method, headers and body carry over from the old request.
    HttpUrl.Builder urlBuilder = oldRequest.url().newBuilder();
    urlBuilder.addQueryParameter("fr", sweetid);
    
    //重新构造请求对象
    Request.Builder requestBuilder = oldRequest.newBuilder()
        .url(urlBuilder.build());
    return chain.proceed(requestBuilder.build());
  }
}
