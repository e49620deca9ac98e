// Stand-in for JMessage IM (cn.jpush.im): answers a code, a description and a result.
package cn.jpush.im.android.api.callback;

public abstract class RequestCallback<T> {
    public RequestCallback() {
    }

    public abstract void gotResult(int responseCode, String responseMessage, T result);
}
