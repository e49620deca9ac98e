/*
 * Pairs a view that must hand back its host Activity with a model that adds nothing to the
 * framework's IModel.
 */
package com.veltavo.tianbing.setting.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface AboutContract {
    interface View extends IView {
        Activity getActivity();
    }

    interface Model extends IModel {

    }
}
