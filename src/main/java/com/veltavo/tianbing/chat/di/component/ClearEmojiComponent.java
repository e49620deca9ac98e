/*
 * Activity-scoped Dagger component that injects a ClearEmojiActivity using ClearEmojiModule's
 * bindings and the objects that AppComponent makes available to dependent components.
 */
package com.veltavo.tianbing.chat.di.component;

import com.veltavo.tianbing.chat.di.module.ClearEmojiModule;
import com.veltavo.tianbing.chat.mvp.ui.activity.ClearEmojiActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ClearEmojiModule.class)
public interface ClearEmojiComponent {
    void inject(ClearEmojiActivity activity);
}
