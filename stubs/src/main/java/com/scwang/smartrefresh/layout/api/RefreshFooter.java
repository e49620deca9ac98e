// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh): the members this app calls.
package com.scwang.smartrefresh.layout.api;

/** The view shown below the content while loading more. */
public interface RefreshFooter extends RefreshInternal {
    /** @return whether the footer shows the "no more data" state itself */
    boolean setNoMoreData(boolean noMoreData);
}
