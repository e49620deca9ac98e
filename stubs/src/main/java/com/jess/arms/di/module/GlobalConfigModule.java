// Stand-in for the MVPArms 2.x fork (com.jess.arms): the app's configuration (base URL, Gson, OkHttp, error listener), filled by ConfigModules.
package com.jess.arms.di.module;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.jess.arms.http.GlobalHttpHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Built once at start from every {@code ConfigModule} the manifest names, then bound into the
 * AppComponent. Only the base URL is required.
 */
public final class GlobalConfigModule {

    /** Changes the app's Gson before it is created. */
    public interface GsonConfiguration {
        void configGson(Context context, GsonBuilder builder);
    }

    /** Changes the OkHttp client (timeouts, network interceptors ...) before it is built. */
    public interface OkhttpConfiguration {
        void configOkhttp(Context context, OkHttpClient.Builder builder);
    }

    /** Changes the Retrofit builder (e.g. converter factories ahead of Gson's) before it is built. */
    public interface RetrofitConfiguration {
        void configRetrofit(Context context, Retrofit.Builder builder);
    }

    private final String mBaseUrl;
    private final List<Interceptor> mInterceptors;
    private final GlobalHttpHandler mHandler;
    private final ResponseErrorListener mErrorListener;
    private final GsonConfiguration mGsonConfiguration;
    private final OkhttpConfiguration mOkhttpConfiguration;
    private final RetrofitConfiguration mRetrofitConfiguration;

    private GlobalConfigModule(Builder builder) {
        if (builder.baseUrl == null || builder.baseUrl.isEmpty()) {
            throw new IllegalStateException("GlobalConfigModule: baseurl is required");
        }
        mBaseUrl = builder.baseUrl;
        mInterceptors = Collections.unmodifiableList(new ArrayList<>(builder.interceptors));
        mHandler = builder.handler;
        mErrorListener = builder.errorListener != null ? builder.errorListener : ResponseErrorListener.EMPTY;
        mGsonConfiguration = builder.gsonConfiguration;
        mOkhttpConfiguration = builder.okhttpConfiguration;
        mRetrofitConfiguration = builder.retrofitConfiguration;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String baseUrl() {
        return mBaseUrl;
    }

    public List<Interceptor> interceptors() {
        return mInterceptors;
    }

    /** May be null. */
    public GlobalHttpHandler globalHttpHandler() {
        return mHandler;
    }

    /** Never null. */
    public ResponseErrorListener responseErrorListener() {
        return mErrorListener;
    }

    /** May be null. */
    public GsonConfiguration gsonConfiguration() {
        return mGsonConfiguration;
    }

    /** May be null. */
    public OkhttpConfiguration okhttpConfiguration() {
        return mOkhttpConfiguration;
    }

    /** May be null. */
    public RetrofitConfiguration retrofitConfiguration() {
        return mRetrofitConfiguration;
    }

    public static final class Builder {
        private String baseUrl;
        private final List<Interceptor> interceptors = new ArrayList<>();
        private GlobalHttpHandler handler;
        private ResponseErrorListener errorListener;
        private GsonConfiguration gsonConfiguration;
        private OkhttpConfiguration okhttpConfiguration;
        private RetrofitConfiguration retrofitConfiguration;

        private Builder() {
        }

        /** The Retrofit base URL; it has to end with '/'. */
        public Builder baseurl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        /** Application interceptor, added after the GlobalHttpHandler in the order of the calls. */
        public Builder addInterceptor(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public Builder globalHttpHandler(GlobalHttpHandler handler) {
            this.handler = handler;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.errorListener = listener;
            return this;
        }

        public Builder gsonConfiguration(GsonConfiguration configuration) {
            this.gsonConfiguration = configuration;
            return this;
        }

        public Builder okhttpConfiguration(OkhttpConfiguration configuration) {
            this.okhttpConfiguration = configuration;
            return this;
        }

        public Builder retrofitConfiguration(RetrofitConfiguration configuration) {
            this.retrofitConfiguration = configuration;
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
