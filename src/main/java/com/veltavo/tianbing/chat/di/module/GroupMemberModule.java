/*
 * Binds GroupMemberModel to GroupMemberContract.Model; GroupMemberModel must be constructible by
 * Dagger directly.
 */
package com.veltavo.tianbing.chat.di.module;

import com.veltavo.tianbing.chat.mvp.contract.GroupMemberContract;
import com.veltavo.tianbing.chat.mvp.model.GroupMemberModel;

import dagger.Binds;

@dagger.Module
public abstract class GroupMemberModule {
  @Binds
  abstract GroupMemberContract.Model bindGroupMemberModel(GroupMemberModel model);
}
