/*
 * Dagger factory returning the view held by an EditModule through get(), provideInstance and
 * proxyProvideEditView, taking only the module as input.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.EditContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditModule_ProvideEditViewFactory implements Factory<EditContract.View> {
  private final EditModule module;

  public EditModule_ProvideEditViewFactory(EditModule module) {
    this.module = module;
  }

  @Override
  public EditContract.View get() {
    return provideInstance(module);
  }

  public static EditContract.View provideInstance(EditModule module) {
    return proxyProvideEditView(module);
  }

  public static EditModule_ProvideEditViewFactory create(EditModule module) {
    return new EditModule_ProvideEditViewFactory(module);
  }

  public static EditContract.View proxyProvideEditView(EditModule instance) {
    // Throws NullPointerException with this message when the EditModule was constructed with a
    // null view.
    return Preconditions.checkNotNull(
        instance.provideEditView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
