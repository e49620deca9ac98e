// Stand-in for JShare (cn.jiguang.share): what a platform answered (its raw JSON).
package cn.jiguang.share.android.model;

public class BaseResponseInfo {
    private final String originData;

    protected BaseResponseInfo(String originData) {
        this.originData = originData;
    }

    public String getOriginData() {
        return originData;
    }

    @Override
    public String toString() {
        return String.valueOf(originData);
    }
}
