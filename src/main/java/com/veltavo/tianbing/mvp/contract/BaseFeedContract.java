/*
 * Declares an empty Model and View pair that add nothing to IModel and IView.
 */
package com.veltavo.tianbing.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * <pre>
 *     desc   : BaseFeed Contract
 * </pre>
 */
public interface BaseFeedContract {
  interface Model extends IModel {

  }

  interface View extends IView {

  }
}
