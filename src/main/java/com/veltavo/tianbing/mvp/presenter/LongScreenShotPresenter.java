/*
 * Activity-scoped presenter that ties the long screenshot model and view together and holds an
 * RxErrorHandler for the screen's lifetime.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.LongScreenShotContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the long screenshot cover page; the fragment does its work itself.
 */
@ActivityScope
public class LongScreenShotPresenter extends BasePresenter<LongScreenShotContract.Model, LongScreenShotContract.View> {
    /**
     * Field-injected, so it is usable only after construction, and it is set back to null in
     * onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public LongScreenShotPresenter(LongScreenShotContract.Model model, LongScreenShotContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
