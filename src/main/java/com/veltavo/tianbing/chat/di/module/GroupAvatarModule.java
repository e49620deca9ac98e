/*
 * Binds GroupAvatarModel to GroupAvatarContract.Model; GroupAvatarModel must be constructible by
 * Dagger directly.
 */
package com.veltavo.tianbing.chat.di.module;

import com.veltavo.tianbing.chat.mvp.contract.GroupAvatarContract;
import com.veltavo.tianbing.chat.mvp.model.GroupAvatarModel;

import dagger.Binds;

@dagger.Module
public abstract class GroupAvatarModule {
  @Binds
  abstract GroupAvatarContract.Model bindGroupAvatarModel(GroupAvatarModel model);
}
