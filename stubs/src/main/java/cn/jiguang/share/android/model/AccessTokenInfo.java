// Stand-in for JShare (cn.jiguang.share): a sign-in token answer (never given here: no sign-in succeeds).
package cn.jiguang.share.android.model;

public class AccessTokenInfo extends BaseResponseInfo {
    AccessTokenInfo(String originData) {
        super(originData);
    }
}
