// Stand-in for JMessage IM (cn.jpush.im): an IM user.
package cn.jpush.im.android.api.model;

import java.io.File;

public class UserInfo {
    private final String userName;

    UserInfo(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    /** Accounts here carry no nickname (the app shows names from its backend). */
    public String getNickname() {
        return "";
    }

    /** The app's key (manifest meta-data JPUSH_APPKEY): every user here belongs to this one app. */
    public String getAppKey() {
        return ImServer.appKey();
    }

    /** No avatar is kept on the IM side (the app shows its own from its backend). */
    public File getAvatarFile() {
        return null;
    }
}
