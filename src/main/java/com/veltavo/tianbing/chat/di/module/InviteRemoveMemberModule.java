/*
 * Binds InviteRemoveMemberModel as InviteRemoveMemberContract.Model; Dagger has to construct
 * InviteRemoveMemberModel on its own, as no method body supplies it.
 */
package com.veltavo.tianbing.chat.di.module;

import com.veltavo.tianbing.chat.mvp.contract.InviteRemoveMemberContract;
import com.veltavo.tianbing.chat.mvp.model.InviteRemoveMemberModel;

import dagger.Binds;

@dagger.Module
public abstract class InviteRemoveMemberModule {
  @Binds
  abstract InviteRemoveMemberContract.Model bindInviteRemoveMemberModel(InviteRemoveMemberModel model);
}
