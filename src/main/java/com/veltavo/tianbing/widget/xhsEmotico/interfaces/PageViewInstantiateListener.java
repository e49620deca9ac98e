/*
 * Callback that builds and returns the View for one page position of a container from that page's
 * PageEntity.
 */
package com.veltavo.tianbing.widget.xhsEmotico.interfaces;

import android.view.View;
import android.view.ViewGroup;

import com.veltavo.tianbing.widget.xhsEmotico.data.PageEntity;

public interface PageViewInstantiateListener<T extends PageEntity> {

    View instantiateItem(ViewGroup container, int position, T pageEntity);

}
