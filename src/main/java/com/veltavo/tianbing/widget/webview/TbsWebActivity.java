/*
 * Subclass of WebActivity with its own launcher. Starting it opens this class with the same URL
 * and title extras, and all page behaviour is inherited.
 */
package com.veltavo.tianbing.widget.webview;

import android.content.Context;

import com.veltavo.core.router.Router;

/**
 * The browser for banners and the sugar shop (糖铺). The X5 engine it was named after cannot run
 * here, so it is the plain {@link WebActivity} on the system WebView.
 */
public class TbsWebActivity extends WebActivity {

    public static void start(Context context, String url, String title) {
        Router.newIntent(context).to(TbsWebActivity.class)
                .putString(KEY_URL, url)
                .putString(KEY_TITLE, title)
                .launch();
    }
}
