/*
 * Empty contract for the theme mode; its View and Model add nothing to IView and IModel.
 */
package com.veltavo.tianbing.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * <pre>
 *     desc   : ThemeMode-主题模式
 * </pre>
 */
public interface ThemeModeContract {
    interface View extends IView {
    }

    interface Model extends IModel {
    }
}
