// Stand-in for JMessage IM (cn.jpush.im): answers a group's info.
package cn.jpush.im.android.api.callback;

import cn.jpush.im.android.api.model.GroupInfo;

public abstract class GetGroupInfoCallback {
    public GetGroupInfoCallback() {
    }

    /** @param isRunInUIThread kept for the SDK's signature; answers always come on the main thread here */
    public GetGroupInfoCallback(boolean isRunInUIThread) {
    }

    public abstract void gotResult(int responseCode, String responseMessage, GroupInfo groupInfo);
}
