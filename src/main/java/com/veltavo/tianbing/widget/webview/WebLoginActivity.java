/*
 * Loads a sign-in page in a WebView with a script bridge registered under the name android, which
 * reports back to this activity through OnWebLoginListener. A result is posted on the EventBus
 * under QQ_WEB_LOGIN, and a failure shows a toast. Every outcome then finishes the activity on the
 * UI thread.
 */
package com.veltavo.tianbing.widget.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.veltavo.core.router.Router;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.i.EventBusTags;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.app.utils.third.login.OnWebLoginListener;
import com.veltavo.tianbing.mvp.entity.LoginInfoEntity;
import com.jess.arms.base.BaseActivity;

import org.simple.eventbus.EventBus;

/**
 * QQ sign-in through its web page, for devices without the QQ app. The page hands the login back
 * through {@link SupAndroidInterface} ({@code window.android.webLogin(json)}); it is passed on to
 * the waiting LoginHelper as the {@code qq_web_login} event.
 */
public class WebLoginActivity extends BaseActivity implements OnWebLoginListener {
    /**
     * These keys are private to this screen, so only start() below can launch it with a URL and
     * title.
     */
    private static final String KEY_URL = "KEY_URL";
    private static final String KEY_TITLE = "KEY_TITLE";

    private WebView mWebView;

    public static void start(Context context, String url, String title) {
        Router.newIntent(context)
                .to(WebLoginActivity.class)
                .putString(KEY_URL, url)
                .putString(KEY_TITLE, title)
                .launch();
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_web_login;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GlobalUtils.toolBarInit(this, getIntent().getStringExtra(KEY_TITLE), true);
        mWebView = findViewById(R.id.webView);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        // The bridge object gets this activity as its listener, so page script calls end in
        // onComplete, onCancel or onError.
        mWebView.addJavascriptInterface(new SupAndroidInterface(this), "android");
        mWebView.loadUrl(getIntent().getStringExtra(KEY_URL));
    }

    /** Called by the page's script on a worker thread. */
    @Override
    public void onComplete(LoginInfoEntity entity) {
        // Posts before finishing, so a subscriber gets the entity while this screen is still
        // alive.
        runOnUiThread(() -> {
            EventBus.getDefault().post(entity, EventBusTags.QQ_WEB_LOGIN);
            finish();
        });
    }

    @Override
    public void onCancel(String message) {
        // Cancel closes silently and posts no event, so the waiting side receives nothing.
        runOnUiThread(this::finish);
    }

    @Override
    public void onError(Throwable e, String message) {
        runOnUiThread(() -> {
            ToastUtils.show(this, "QQ网页登录失败，请尝试其它登录方式");
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        // Back walks the login page history before leaving the activity.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }
}
