// Stand-in for AgentWeb 4.x (com.just.agentweb): the members this app calls.
package com.just.agentweb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The WebViewClient AgentWeb installs: it forwards page events to the app's client, shows the
 * error page when the main frame fails, and handles links to other apps (non-http schemes).
 */
public class DefaultWebClient extends WebViewClient {
    /** What to do with a link another app handles. */
    public enum OpenOtherPageWays {
        DERECT, ASK, DISALLOW
    }

    private final Activity mActivity;
    /**
     * Only page start, page finish and the older onReceivedError reach this client here.
     * AgentWeb's own DefaultWebClient passes the other WebViewClient callbacks on to the client
     * set on the builder as well.
     */
    private final WebViewClient mDelegate;
    private final AgentWeb mAgentWeb;
    private final OpenOtherPageWays mWays;
    private final boolean mInterceptUnknownUrl;

    DefaultWebClient(Activity activity, AgentWeb agentWeb, WebViewClient delegate, OpenOtherPageWays ways, boolean interceptUnknownUrl) {
        mActivity = activity;
        mAgentWeb = agentWeb;
        mDelegate = delegate;
        mWays = ways;
        mInterceptUnknownUrl = interceptUnknownUrl;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (mDelegate != null) mDelegate.onPageStarted(view, url, favicon);
        else super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (mDelegate != null) mDelegate.onPageFinished(view, url);
        else super.onPageFinished(view, url);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (failingUrl != null && failingUrl.equals(view.getUrl())) mAgentWeb.showErrorPage();
        if (mDelegate != null) mDelegate.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return handle(view, request.getUrl().toString());
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handle(view, url);
    }

    private boolean handle(WebView view, String url) {
        if (url == null) return false;
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null || scheme.equals("http") || scheme.equals("https")) return false;
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        boolean handled = intent.resolveActivity(mActivity.getPackageManager()) != null;
        if (!handled) return mInterceptUnknownUrl;
        if (mWays == OpenOtherPageWays.DISALLOW) return true;
        if (mWays == OpenOtherPageWays.DERECT) {
            open(intent);
            return true;
        }
        new AlertDialog.Builder(mActivity)
                .setMessage("即将离开当前页面，打开其他应用")
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        open(intent);
                    }
                })
                .show();
        return true;
    }

    private void open(Intent intent) {
        try {
            mActivity.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // The app went away between the check and the start: stay on the page.
        }
    }
}
