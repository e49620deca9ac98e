// Stand-in for JMessage IM (cn.jpush.im): answers a user's info.
package cn.jpush.im.android.api.callback;

import cn.jpush.im.android.api.model.UserInfo;

public abstract class GetUserInfoCallback {
    public GetUserInfoCallback() {
    }

    public abstract void gotResult(int responseCode, String responseMessage, UserInfo info);
}
