/*
 * Declares an empty Model and View pair; neither adds members to IModel or IView.
 */
package com.veltavo.tianbing.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * <pre>
 *     desc   : 详情页寒暄 Contract
 * </pre>
 */
public interface DetailsCommentContract {
  interface Model extends IModel {

  }

  interface View extends IView {

  }
}
