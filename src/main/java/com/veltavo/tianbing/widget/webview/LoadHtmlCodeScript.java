/*
 * Receives page HTML from JavaScript through getSource and keeps the latest copy in one static
 * field.
 */
package com.veltavo.tianbing.widget.webview;

import android.webkit.JavascriptInterface;

/**
 * ================================================
 * <p>
 * 加载html代码回调
 *
 */
public class LoadHtmlCodeScript {

    public static String htmlCode;

    @JavascriptInterface
    public void getSource(String htmlCode) {
        LoadHtmlCodeScript.htmlCode = htmlCode;
    }

}
