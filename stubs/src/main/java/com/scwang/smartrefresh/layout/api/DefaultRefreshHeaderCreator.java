// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh): the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/** Makes the header of a SmartRefreshLayout that declares none in its layout. */
public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
