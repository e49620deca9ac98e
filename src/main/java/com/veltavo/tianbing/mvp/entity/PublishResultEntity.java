/*
 * Result type with no fields of its own; everything it has comes from BaseClassTModel.
 */
package com.veltavo.tianbing.mvp.entity;

import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;

public class PublishResultEntity extends BaseClassTModel<PublishResultEntity> {

}
