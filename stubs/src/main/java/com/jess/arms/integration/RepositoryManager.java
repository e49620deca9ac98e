// Stand-in for the MVPArms 2.x fork (com.jess.arms): builds OkHttp and Retrofit from the GlobalConfigModule and caches the services.
package com.jess.arms.integration;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.GlobalHttpHandler;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit at the configured base URL, with the app's Gson, synchronous RxJava2 call adapter
 * (the callers pick the schedulers) and an OkHttp client carrying the configured interceptors
 * and {@link GlobalHttpHandler}. Built on the first service request.
 */
public class RepositoryManager implements IRepositoryManager {

    /** Response bodies larger than this are not shown to the GlobalHttpHandler as text. */
    private static final long MAX_PEEK = 1024 * 1024;

    private final Application mApplication;
    private final GlobalConfigModule mConfig;
    private final Gson mGson;
    private final Map<Class<?>, Object> mServices = new HashMap<>();
    private Retrofit mRetrofit;

    public RepositoryManager(Application application, GlobalConfigModule config, Gson gson) {
        this.mApplication = application;
        this.mConfig = config;
        this.mGson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        // Services stay in a plain HashMap for the manager's whole life. MVPArms instead keeps
        // them in a size-limited cache keyed by the service's canonical name, so entries there can
        // be evicted.
        Object instance = mServices.get(service);
        if (instance == null) {
            instance = retrofit().create(service);
            mServices.put(service, instance);
        }
        return (T) instance;
    }

    @Override
    public Context getContext() {
        return mApplication;
    }

    private Retrofit retrofit() {
        if (mRetrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl(mConfig.baseUrl())
                    .client(okHttpClient());
            if (mConfig.retrofitConfiguration() != null) {
                mConfig.retrofitConfiguration().configRetrofit(mApplication, builder);
            }
            mRetrofit = builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(mGson))
                    .build();
        }
        return mRetrofit;
    }

    private OkHttpClient okHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        final GlobalHttpHandler handler = mConfig.globalHttpHandler();
        if (handler != null) {
            builder.addInterceptor(chain -> handle(handler, chain));
        }
        for (Interceptor interceptor : mConfig.interceptors()) {
            builder.addInterceptor(interceptor);
        }
        if (mConfig.okhttpConfiguration() != null) {
            mConfig.okhttpConfiguration().configOkhttp(mApplication, builder);
        }
        return builder.build();
    }

    private static Response handle(GlobalHttpHandler handler, Interceptor.Chain chain) throws IOException {
        Request request = handler.onHttpRequestBefore(chain, chain.request());
        Response response = chain.proceed(request);
        ResponseBody body = response.body();
        String text = null;
        if (body != null && isText(body.contentType())
                && (body.contentLength() < 0 || body.contentLength() <= MAX_PEEK)) {
            text = response.peekBody(MAX_PEEK).string();
        }
        return handler.onHttpResultResponse(text, chain, response);
    }

    private static boolean isText(MediaType type) {
        if (type == null) {
            return false;
        }
        String subtype = type.subtype().toLowerCase();
        return "text".equals(type.type()) || subtype.contains("json") || subtype.contains("xml");
    }
}
