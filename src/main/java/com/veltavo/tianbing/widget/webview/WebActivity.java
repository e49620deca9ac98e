/*
 * Launchers put the URL, a title or the notification flag into extras through Router. onCreate
 * reads them, wires the back button to onBackPressed and loads the URL. A WebViewClient shows the
 * progress bar between page start and finish, while the chrome client feeds it progress and, when
 * no title extra is set, the page title. The WebView follows the activity's pause, resume and
 * destroy calls.
 */
package com.veltavo.tianbing.widget.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jess.arms.base.BaseActivity;
import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.router.Router;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;

/**
 * The in-app browser on the system WebView: agreements, guides and links from notices. It shows the
 * title it was given, or the page's own title when given none; back goes back in the page history
 * first. Opened from a notification with nothing under it, closing it starts the app.
 */
public class WebActivity extends BaseActivity {
    public static final String KEY_URL = "KEY_URL";
    public static final String KEY_TITLE = "KEY_TITLE";
    /** Opened from a notification: closing it with nothing under it starts the app. */
    public static final String KEY_FROM_MSG = "KEY_FROM_MSG";

    protected WebView mWebView;
    private TextView mTitleTv;
    private ProgressBar mProgress;

    /**
     * Passes an empty title, so the page's own title is shown once it loads.
     */
    public static void start(Context context, String url) {
        start(context, url, "");
    }

    public static void start(Context context, String url, String title) {
        Router.newIntent(context).to(WebActivity.class)
                .putString(KEY_URL, url)
                .putString(KEY_TITLE, title)
                .launch();
    }

    /**
     * Sets no title extra, so the title comes from the page; isMsgFrom decides whether finish()
     * starts the app.
     */
    public static void start(Activity activity, String url, boolean isMsgFrom) {
        Router.newIntent(activity).to(WebActivity.class)
                .putString(KEY_URL, url)
                .putBoolean(KEY_FROM_MSG, isMsgFrom)
                .launch();
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_web;
    }

    @Override
    protected boolean isOpenEyeModel() {
        // Eye-protection mode follows the stored EYESHIELD_MODE flag, read each time the base
        // class asks.
        return SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleTv = findViewById(R.id.title);
        // The title extra may be null or empty here; onReceivedTitle fills the title in later from
        // the page.
        mTitleTv.setText(getIntent().getStringExtra(KEY_TITLE));
        findViewById(R.id.left_btn).setOnClickListener(v -> onBackPressed());
        mProgress = findViewById(R.id.web_progress);
        mWebView = findViewById(R.id.webView);
        // JavaScript and DOM storage are on so script-driven pages render; both apply to every
        // page loaded in this view.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mProgress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mProgress.setVisibility(View.GONE);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgress.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // The extra is read again on every call, so a given title always wins over page
                // titles, even after navigating to other pages.
                if (TextUtils.isEmpty(getIntent().getStringExtra(KEY_TITLE)) && !TextUtils.isEmpty(pageTitle)) {
                    mTitleTv.setText(pageTitle);
                }
            }
        });
        String url = getIntent().getStringExtra(KEY_URL);
        // A missing or empty URL leaves the view blank instead of loading anything.
        if (!TextUtils.isEmpty(url)) mWebView.loadUrl(url);
    }

    /** The address the screen was opened with. */
    public String getUrl() {
        return getIntent().getStringExtra(KEY_URL);
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first; the activity closes only when no history is left.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        // This applies only when opened from a notification with nothing below it in the task. The
        // launch intent starts the app so that closing does not leave the user outside it. A null
        // launch intent just closes.
        if (getIntent().getBooleanExtra(KEY_FROM_MSG, false) && isTaskRoot()) {
            Intent app = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (app != null) startActivity(app);
        }
        super.finish();
    }

    @Override
    protected void onPause() {
        // The WebView pauses before the activity and resumes after it, so it is active only while
        // the activity is.
        mWebView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    protected void onDestroy() {
        // destroy() releases the WebView's resources, and the view must not be used after this.
        mWebView.destroy();
        super.onDestroy();
    }
}
