/*
 * Binds ForwardModel to ForwardContract.Model; Dagger must build ForwardModel itself, since no
 * method body supplies it.
 */
package com.veltavo.tianbing.chat.di.module;

import com.veltavo.tianbing.chat.mvp.contract.ForwardContract;
import com.veltavo.tianbing.chat.mvp.model.ForwardModel;

import dagger.Binds;

@dagger.Module
public abstract class ForwardModule {
  @Binds
  abstract ForwardContract.Model bindForwardActivityModel(ForwardModel model);
}
