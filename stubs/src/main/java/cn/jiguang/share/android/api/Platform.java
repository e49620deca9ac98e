// Stand-in for JShare (cn.jiguang.share): a share/sign-in platform named by one of the Name constants.
package cn.jiguang.share.android.api;

public class Platform {
    private final String name;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
