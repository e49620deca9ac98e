/*
 * Empty contract whose View and Model add no members to IView and IModel.
 */
package com.veltavo.tianbing.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface SubUploadContract {
    interface View extends IView {
    }

    interface Model extends IModel {
    }
}
