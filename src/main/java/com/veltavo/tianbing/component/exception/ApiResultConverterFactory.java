/*
 * Checks each parsed envelope inside the converter chain and turns a non-success code into an
 * ApiException.
 */
package com.veltavo.tianbing.component.exception;

import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.model.api.Api;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Ahead of Gson's converter: an answer read into a {@link BaseResponse} whose envelope says it
 * failed ({@code ec} not {@link Api#REQUEST_SUCCESS}) reaches the subscriber's onError as an
 * {@link ApiException} with that code and message. Raw {@link ResponseBody} answers pass as they are.
 */
public class ApiResultConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returning null makes Retrofit ask the next registered factory, so types that are not a
        // BaseResponse are left alone.
        if (!BaseResponse.class.isAssignableFrom(getRawType(type))) {
            return null;
        }
        // nextResponseBodyConverter skips this factory and returns the next matching one, which
        // does the parsing. This factory therefore has to be registered before that one.
        Converter<ResponseBody, BaseResponse<?>> next = retrofit.nextResponseBodyConverter(this, type, annotations);
        return body -> {
            BaseResponse<?> result = next.convert(body);
            // A null parse result passes through without a check. A code equal to REQUEST_SUCCESS
            // returns the response unchanged.
            if (result != null && result.getEc() != Api.REQUEST_SUCCESS) {
                throw new ApiException(result.getEc(), result.getEm());
            }
            return result;
        };
    }
}
