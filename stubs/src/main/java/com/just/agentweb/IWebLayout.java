// Stand-in for AgentWeb 4.x (com.just.agentweb): the members this app calls.
package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;

/** A custom layout for AgentWeb: the root to add to the parent and the WebView inside it. */
public interface IWebLayout {
    ViewGroup getLayout();

    WebView getWebView();
}
