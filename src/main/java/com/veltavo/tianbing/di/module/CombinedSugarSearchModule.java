/*
 * Binds CombinedSugarSearchModel as the implementation wherever CombinedSugarSearchContract.Model
 * is requested, with no View binding or module state.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.CombinedSugarSearchContract;
import com.veltavo.tianbing.mvp.model.CombinedSugarSearchModel;

import dagger.Binds;

@dagger.Module
public abstract class  CombinedSugarSearchModule{
  
  @Binds
  abstract CombinedSugarSearchContract.Model bindCombinedSugarSearchModel(CombinedSugarSearchModel model);
  
}
