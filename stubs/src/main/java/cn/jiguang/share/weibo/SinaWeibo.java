// Stand-in for JShare (cn.jiguang.share): the SinaWeibo platform's name.
package cn.jiguang.share.weibo;

public class SinaWeibo {
    public static final String Name = "SinaWeibo";
}
