/*
 * Activity-scoped presenter binding the text size model and view, with a field-injected
 * RxErrorHandler as its only extra state.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.TextSizeSettingContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the text size screen; the scale is kept on the device, so it asks the server nothing.
 */
@ActivityScope
public class TextSizeSettingPresenter extends BasePresenter<TextSizeSettingContract.Model, TextSizeSettingContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public TextSizeSettingPresenter(TextSizeSettingContract.Model model, TextSizeSettingContract.View rootView) {
        // Model and view reach BasePresenter through this constructor; Dagger fills the handler
        // field afterwards.
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
