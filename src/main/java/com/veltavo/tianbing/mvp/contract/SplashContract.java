/*
 * Empty contract for the splash screen; its View and Model add nothing to IView and IModel.
 */
package com.veltavo.tianbing.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * <pre>
 *     desc   : Splash-启动模式
 * </pre>
 */
public interface SplashContract {
    interface View extends IView {
    }

    interface Model extends IModel {
    }
}
