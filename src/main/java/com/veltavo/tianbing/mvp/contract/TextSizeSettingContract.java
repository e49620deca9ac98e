/*
 * Empty contract for the text size setting; View and Model add nothing to IView and IModel.
 */
package com.veltavo.tianbing.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * <pre>
 *     desc   : TextSizeSetting-文字缩放
 * </pre>
 */
public interface TextSizeSettingContract {
    interface View extends IView {
    }

    interface Model extends IModel {
    }
}
