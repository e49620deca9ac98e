/*
 * Presenter that binds a TeenagerModeContract model and view, with an RxErrorHandler and a Gson
 * assigned to its fields after construction; it adds no methods beyond BasePresenter.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.TeenagerModeContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class TeenagerModePresenter extends BasePresenter<TeenagerModeContract.Model, TeenagerModeContract.View> {
    /**
     * This field is package-visible so TeenagerModePresenter_MembersInjector can assign it.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Gson gson;

    @Inject
    public TeenagerModePresenter(TeenagerModeContract.Model model, TeenagerModeContract.View rootView) {
        super(model, rootView);
    }
}
