/*
 * Dagger module for the privacy-list screen. It binds the view given to its constructor and an
 * injected PrivacyListModel to their contract types, each under activity scope.
 */
package com.veltavo.tianbing.setting.di.module;

import com.veltavo.tianbing.setting.mvp.contract.PrivacyListContract;
import com.veltavo.tianbing.setting.mvp.model.PrivacyListModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class PrivacyListModule {
	private PrivacyListContract.View view;
	
	public PrivacyListModule(PrivacyListContract.View view){
		this.view = view;
	}
	
	@ActivityScope
	@Provides
	PrivacyListContract.View providePrivacyListView(){
		return view;
	}
	
	@ActivityScope
	@Provides
	PrivacyListContract.Model providePrivacyListModel(PrivacyListModel model){
		return model;
	}
}
