/*
 * Empty contract for messages; its View and Model add nothing to IView and IModel.
 */
package com.veltavo.tianbing.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * <pre>
 *     desc   : 消息
 * </pre>
 */
public interface SupMessageContract {
    interface View extends IView {
    }

    interface Model extends IModel {
    }
}
