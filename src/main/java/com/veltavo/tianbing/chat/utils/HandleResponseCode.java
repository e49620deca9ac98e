package com.veltavo.tianbing.chat.utils;

import android.content.Context;

import com.veltavo.tianbing.app.utils.other.ToastUtils;

/** Tells the user what an IM (JMessage) error code means. */
public class HandleResponseCode {

    /** Toasts the meaning of {@code status}; 0 (success) says nothing. */
    public static void onHandle(Context context, int status, boolean showCenter) {
        if (status == 0) {
            return;
        }
        ToastUtils.show(context, message(status));
    }

    static String message(int status) {
        switch (status) {
            case 871300:
                return "未登录，请重新登录";
            case 801003:
                return "用户不存在";
            case 801004:
                return "密码错误";
            case 803005:
                return "你不在该群组中";
            case 898006:
                return "群组不存在";
            case 855001:
                return "发送时间过长，不能撤回";
            case 855003:
                return "不能撤回该消息";
            case 871104:
            case 871310:
                return "网络连接失败，请检查网络";
            default:
                return "操作失败（" + status + "）";
        }
    }
}
