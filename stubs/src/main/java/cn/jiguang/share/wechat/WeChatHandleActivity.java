// Stand-in for JShare (cn.jiguang.share): the WeChat callback activity the app's wxapi.WXEntryActivity extends.
package cn.jiguang.share.wechat;

import android.app.Activity;
import android.os.Bundle;

/** No WeChat client is on this device, so no answer ever arrives here: a start just closes. */
public class WeChatHandleActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
