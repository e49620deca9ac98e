/*
 * Gives AgentWeb a custom layout. The constructor inflates R.layout.fragment_web once and looks up
 * its webView child, and both getters return those same instances on every call.
 */
package com.veltavo.tianbing.widget.webview;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.veltavo.tianbing.R;
import com.just.agentweb.IWebLayout;

/**
 * ================================================
 * <p>
 * 自定义交互布局
 *
 */

public class WebLayout implements IWebLayout{

    private Activity mActivity;
    private WebView mWebView = null;
    private final LinearLayout mLinearLayout;

    public WebLayout(Activity activity) {
        mActivity = activity;
        // Inflated with a null parent, so the root is not attached to anything here and AgentWeb
        // can add it itself.
        mLinearLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.fragment_web, null);
        mWebView = mLinearLayout.findViewById(R.id.webView);
    }

    @Override
    public ViewGroup getLayout() {
        return mLinearLayout;
    }

    @Override
    public WebView getWebView() {
        return mWebView;
    }
}
