/*
 * Base page type that the pager adapter asks for a view. The type parameter lets the page pass
 * itself to its listener as its own subtype.
 */
package com.veltavo.tianbing.widget.xhsEmotico.data;

import android.view.View;
import android.view.ViewGroup;

import com.veltavo.tianbing.widget.xhsEmotico.interfaces.PageViewInstantiateListener;

/**
 * One page of the emoticon pager. The page view is built by its listener on first use and then
 * kept here, so paging back reuses it.
 */
public class PageEntity<T extends PageEntity> {

    /**
     * Set only through setRootView; instantiateItem returns it only when no listener is set.
     */
    protected View mRootView;
    protected PageViewInstantiateListener mPageViewInstantiateListener;

    public View getRootView() {
        return mRootView;
    }

    public void setRootView(View rootView) {
        mRootView = rootView;
    }

    public void setIPageViewInstantiateItem(PageViewInstantiateListener listener) {
        mPageViewInstantiateListener = listener;
    }

    /**
     * Returns the page view: the listener's view when one is set, else the kept root view.
     */
    @SuppressWarnings("unchecked")
    public View instantiateItem(ViewGroup container, int position, T pageEntity) {
        // A listener takes priority, and the view it returns is passed on without being stored in
        // mRootView.
        if (mPageViewInstantiateListener != null) {
            return mPageViewInstantiateListener.instantiateItem(container, position, pageEntity);
        }
        return getRootView();
    }
}
