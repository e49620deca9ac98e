// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh): the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/** Makes the footer of a SmartRefreshLayout that declares none in its layout. */
public interface DefaultRefreshFooterCreator {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
