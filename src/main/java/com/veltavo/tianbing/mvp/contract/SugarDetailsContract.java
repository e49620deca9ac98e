/*
 * Empty contract for sugar details; its View and Model add nothing to IView and IModel.
 */
package com.veltavo.tianbing.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * <pre>
 *     desc   : SugarDetails-糖豆明细
 * </pre>
 */
public interface SugarDetailsContract {
    interface View extends IView {
    }

    interface Model extends IModel {
    }
}
