// Stand-in for JMessage IM (cn.jpush.im): the IM login ended from outside the app (another device, password change, account removal); nothing here causes one.
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.UserInfo;

public class LoginStateChangeEvent {
    private final Reason reason;
    private final UserInfo myInfo;

    public LoginStateChangeEvent(Reason reason, UserInfo myInfo) {
        this.reason = reason;
        this.myInfo = myInfo;
    }

    public Reason getReason() {
        return reason;
    }

    public UserInfo getMyInfo() {
        return myInfo;
    }

    public enum Reason {
        user_password_change, user_logout, user_deleted
    }
}
