/*
 * Activity-scoped Dagger component that injects a ChatImageActivity from ChatImageModule's view
 * and model providers plus the objects AppComponent exports.
 */
package com.veltavo.tianbing.chat.di.component;

import com.veltavo.tianbing.chat.di.module.ChatImageModule;
import com.veltavo.tianbing.chat.mvp.ui.activity.ChatImageActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ChatImageModule.class)
public interface ChatImageComponent {
    void inject(ChatImageActivity activity);
}
