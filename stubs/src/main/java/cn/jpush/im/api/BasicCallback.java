// Stand-in for JMessage IM (cn.jpush.im): the callback of an IM call that answers a code (0 = success) and a description.
package cn.jpush.im.api;

public abstract class BasicCallback {
    public BasicCallback() {
    }

    public abstract void gotResult(int responseCode, String responseMessage);
}
