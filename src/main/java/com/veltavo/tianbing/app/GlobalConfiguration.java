/*
 * Supplies the MVPArms framework with its network set-up when it reads the configuration modules.
 * Every request passes GlobalHttpHandlerImpl and ParamInterceptor. ApiResultConverterFactory is
 * added to Retrofit, and errors that reach subscribers are handed to ResponseErrorListenerImpl.
 */
package com.veltavo.tianbing.app;

import android.content.Context;

import com.veltavo.tianbing.component.exception.ApiResultConverterFactory;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;
import com.veltavo.tianbing.app.utils.other.ParamInterceptor;
import com.veltavo.tianbing.app.utils.other.RequestTool;

/**
 * The app's MVPArms configuration, named in the manifest: the API base URL, the request headers,
 * the "fr" parameter and the handling of failed requests (a failed envelope becomes an ApiException).
 */
public class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        // RequestTool.apiDomain() is evaluated once here, when the framework applies these
        // options, not per request.
        builder.baseurl(RequestTool.apiDomain())
                .globalHttpHandler(new GlobalHttpHandlerImpl())
                .addInterceptor(new ParamInterceptor())
                .retrofitConfiguration((c, retrofit) -> retrofit.addConverterFactory(new ApiResultConverterFactory()))
                .responseErrorListener(new ResponseErrorListenerImpl());
    }
}
