/*
 * Pairs a view role and a model role that add nothing to the framework's IView and IModel.
 */
package com.veltavo.tianbing.setting.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface PrivacyListContract {
    interface View extends IView {

    }

    interface Model extends IModel {

    }
}
