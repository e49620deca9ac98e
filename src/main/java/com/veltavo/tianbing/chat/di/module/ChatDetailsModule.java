/*
 * Binds ChatDetailsModel as the ChatDetailsContract.Model implementation, so any request for that
 * interface is met by Dagger constructing a ChatDetailsModel.
 */
package com.veltavo.tianbing.chat.di.module;

import com.veltavo.tianbing.chat.mvp.contract.ChatDetailsContract;
import com.veltavo.tianbing.chat.mvp.model.ChatDetailsModel;

import dagger.Binds;

@dagger.Module
public abstract class ChatDetailsModule {
	// 根据注解生成导入，减少不必要的代码
	@Binds
	abstract ChatDetailsContract.Model bindChatDetailsModel(ChatDetailsModel model);
}
