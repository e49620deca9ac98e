/*
 * Binds BindAlipayModel as BindAlipayContract.Model for Dagger; the abstract @Binds method needs
 * no body, and no scope is set.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.BindAlipayContract;
import com.veltavo.tianbing.mvp.model.BindAlipayModel;

import dagger.Binds;

@dagger.Module
public abstract class BindAlipayModule {

  @Binds
  abstract BindAlipayContract.Model bindBindAlipayModel(BindAlipayModel model);
}
