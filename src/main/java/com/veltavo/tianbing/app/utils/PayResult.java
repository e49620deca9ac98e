/*
 * Copies three entries out of the raw result map once, in the constructor; a null map or a missing
 * key leaves that field null.
 */
package com.veltavo.tianbing.app.utils;

import java.util.Map;

/**
 * Alipay's payV2 answer read by key: resultStatus ("9000" paid), result and memo.
 */
public class PayResult {

    private final String resultStatus;
    private final String result;
    private final String memo;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        result = rawResult == null ? null : rawResult.get("result");
        memo = rawResult == null ? null : rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        // Builds a text form for display or logging, in which a null field prints as null inside
        // its braces.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
