/*
 * Shared base type for main tab fragments, joining the presenter-holding BaseFragment with the
 * IndexRefresh refresh hook.
 */
package com.veltavo.tianbing.mvp.ui.fragment.mainPage;

import com.veltavo.tianbing.app.i.IndexRefresh;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.BasePresenter;

public abstract class MainTabAbsFragment<P extends BasePresenter> extends BaseFragment<P> implements IndexRefresh {
}
