// Stand-in for the WeChat OpenSDK: the command types of requests and results.
package com.tencent.mm.opensdk.constants;

public interface ConstantsAPI {
    int COMMAND_PAY_BY_WX = 5;
}
