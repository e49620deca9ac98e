/*
 * Presenter that binds a TeenagerModePasswordContract model and view, with an RxErrorHandler and a
 * Gson assigned to its fields after construction; it adds no methods beyond BasePresenter.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.TeenagerModePasswordContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class TeenagerModePasswordPresenter extends BasePresenter<TeenagerModePasswordContract.Model, TeenagerModePasswordContract.View> {
    /**
     * These fields are package-visible so the members injector in this package can assign them.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Gson gson;

    @Inject
    public TeenagerModePasswordPresenter(TeenagerModePasswordContract.Model model, TeenagerModePasswordContract.View rootView) {
        super(model, rootView);
    }
}
