/*
 * Empty View and Model interfaces, so the screen uses only what IView and IModel already declare.
 */
package com.veltavo.tianbing.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface PhotoCoverContract {
    //对于经常使用的关于UI的方法可以定义到AppBaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

    }

    interface Model extends IModel {


    }
}
