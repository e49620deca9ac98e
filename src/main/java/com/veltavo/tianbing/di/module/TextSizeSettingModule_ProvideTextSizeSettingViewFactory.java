/*
 * Supplies Dagger with the TextSizeSettingContract.View held by a TextSizeSettingModule. get calls
 * provideInstance, which goes through proxyProvideTextSizeSettingView to the module's
 * provideTextSizeSettingView and rejects null.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.TextSizeSettingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TextSizeSettingModule_ProvideTextSizeSettingViewFactory
    implements Factory<TextSizeSettingContract.View> {
  /**
   * The module whose constructor-supplied View is returned; this factory keeps no View of its own.
   */
  private final TextSizeSettingModule module;

  public TextSizeSettingModule_ProvideTextSizeSettingViewFactory(TextSizeSettingModule module) {
    this.module = module;
  }

  @Override
  public TextSizeSettingContract.View get() {
    return provideInstance(module);
  }

  public static TextSizeSettingContract.View provideInstance(TextSizeSettingModule module) {
    return proxyProvideTextSizeSettingView(module);
  }

  public static TextSizeSettingModule_ProvideTextSizeSettingViewFactory create(
      TextSizeSettingModule module) {
    return new TextSizeSettingModule_ProvideTextSizeSettingViewFactory(module);
  }

  /**
   * provideTextSizeSettingView returns the module's view field as is, so a module built with a
   * null View fails here with a NullPointerException.
   */
  public static TextSizeSettingContract.View proxyProvideTextSizeSettingView(
      TextSizeSettingModule instance) {
    return Preconditions.checkNotNull(
        instance.provideTextSizeSettingView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
