package com.veltavo.tianbing.wxapi;

import cn.jiguang.share.wechat.WeChatHandleActivity;

/**
 * The activity WeChat calls back after a sign-in or share started through JShare; JShare's
 * handler reads the answer.
 */
public class WXEntryActivity extends WeChatHandleActivity {
}
