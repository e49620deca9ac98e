/*
 * Generic holder for one decoded server answer, where T types the payload and isSuccess turns the
 * code check into a single call.
 */
package com.veltavo.tianbing.mvp.entity.base;

import com.veltavo.tianbing.mvp.model.api.Api;

import java.io.Serializable;

/**
 * The envelope of every API answer: error code {@code ec} (0 is success), message {@code em} and
 * the payload {@code data}.
 */
public class BaseResponse<T> implements Serializable {

    private int ec;
    private String em;
    /**
     * Java serialization of this object works only when data itself is serializable; otherwise
     * writing it throws NotSerializableException.
     */
    private T data;

    public int getEc() {
        return ec;
    }

    public void setEc(int ec) {
        this.ec = ec;
    }

    public String getEm() {
        return em;
    }

    public void setEm(String em) {
        this.em = em;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return ec == Api.REQUEST_SUCCESS;
    }
}
