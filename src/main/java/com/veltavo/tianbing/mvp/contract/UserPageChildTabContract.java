/*
 * Empty View and Model contracts that add nothing to MVPArms' IView and IModel.
 */
package com.veltavo.tianbing.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface UserPageChildTabContract {

    interface View extends IView {
    }

    interface Model extends IModel {
    }
}
