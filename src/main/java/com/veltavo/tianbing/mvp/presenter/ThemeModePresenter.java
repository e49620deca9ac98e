/*
 * Activity-scoped presenter that joins the theme model and view and holds an RxErrorHandler, which
 * onDestroy releases.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.ThemeModeContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the theme screen; the chosen skin is kept on the device, so it asks the server nothing.
 */
@ActivityScope
public class ThemeModePresenter extends BasePresenter<ThemeModeContract.Model, ThemeModeContract.View> {
    /**
     * Set by Dagger's member injection after construction and cleared again on destroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public ThemeModePresenter(ThemeModeContract.Model model, ThemeModeContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the field is cleared.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
