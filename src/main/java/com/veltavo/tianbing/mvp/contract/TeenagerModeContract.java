/*
 * Empty contract for teenager mode; its View and Model add nothing to IView and IModel.
 */
package com.veltavo.tianbing.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * <pre>
 *     desc   : TeenagerMode-青少年模式
 * </pre>
 */
public interface TeenagerModeContract {
    interface View extends IView {
    }

    interface Model extends IModel {
    }
}
