/*
 * Declares a Model and View pair that add no members to IModel or IView.
 */
package com.veltavo.tianbing.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * <pre>
 *     desc   : 裁剪视频封面 Contract
 * </pre>
 */
public interface CropVideoThumbCoverContract {
  interface Model extends IModel {

  }

  interface View extends IView {

  }
}
