/*
 * Dagger module for the privacy-setting screen. It keeps the constructor's view and returns it,
 * along with an injected PrivacySettingModel, as the screen's contract types under activity scope.
 */
package com.veltavo.tianbing.setting.di.module;

import com.veltavo.tianbing.setting.mvp.contract.PrivacySettingContract;
import com.veltavo.tianbing.setting.mvp.model.PrivacySettingModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class PrivacySettingModule {
	private PrivacySettingContract.View view;
	
	public PrivacySettingModule(PrivacySettingContract.View view){
		this.view = view;
	}
	
	@ActivityScope
	@Provides
	PrivacySettingContract.View providePrivacySettingView(){
		return view;
	}
	
	@ActivityScope
	@Provides
	PrivacySettingContract.Model providePrivacyModel(PrivacySettingModel model){
		return model;
	}
}
