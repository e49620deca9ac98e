/*
 * Empty contract: View and Model declare no members beyond IView and IModel.
 */
package com.veltavo.tianbing.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * <pre>
 *     desc   : Splice-轮番列表
 * </pre>
 */
public interface SpliceContract {
    interface View extends IView {
    }

    interface Model extends IModel {
    }
}
