// Stand-in for Aliyun face verification (com.aliyun.aliyunface): the verification result callback.
package com.aliyun.aliyunface.api;

public interface ZIMCallback {
    /** Returns whether the result was handled. */
    boolean response(ZIMResponse response);
}
