/*
 * Binds SettingActivity's four view fields: the constructor looks up each view by id under a root
 * view and assigns it, and unbind nulls the fields again.
 */
package com.veltavo.tianbing.setting.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.widget.SwitchButton;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root, so the whole inflated layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted field name goes into that error message.
    target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.eye_switch, "field 'mSwitchButton'", SwitchButton.class);
    target.mTextSizeSwitch = Utils.findRequiredViewAsType(source, R.id.text_size_switch, "field 'mTextSizeSwitch'", TextView.class);
    target.mThemeSwitch = Utils.findRequiredViewAsType(source, R.id.theme_switch, "field 'mThemeSwitch'", TextView.class);
    target.mCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'mCacheSize'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // unbind can run once per binding; a second call throws because target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitchButton = null;
    target.mTextSizeSwitch = null;
    target.mThemeSwitch = null;
    target.mCacheSize = null;
  }
}
