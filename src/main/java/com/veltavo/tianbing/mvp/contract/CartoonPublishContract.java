/*
 * Declares a Model and View pair with no members beyond IModel and IView.
 */
package com.veltavo.tianbing.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * <pre>
 *     desc   : 动画发布 Contract
 * </pre>
 */
public interface CartoonPublishContract {
  interface Model extends IModel {
  }

  interface View extends IView {
  }
}
