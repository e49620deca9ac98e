/*
 * Carries the envelope's error code with the message, so an onError handler can branch on
 * getErrorCode.
 */
package com.veltavo.tianbing.component.exception;

/**
 * A failed API answer: the envelope's error code ({@code ec}) and message ({@code em}).
 */
public class ApiException extends RuntimeException {

    private final int errorCode;

    public ApiException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
