// Stand-in for Aliyun face verification (com.aliyun.aliyunface): a verification result (code 1000 means passed).
package com.aliyun.aliyunface.api;

public class ZIMResponse {
    public int code;
    public String reason;
}
