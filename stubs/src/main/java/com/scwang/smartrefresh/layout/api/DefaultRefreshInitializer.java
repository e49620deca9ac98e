// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh): the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/** Applied to every SmartRefreshLayout when it is constructed. */
public interface DefaultRefreshInitializer {
    void initialize(Context context, RefreshLayout layout);
}
