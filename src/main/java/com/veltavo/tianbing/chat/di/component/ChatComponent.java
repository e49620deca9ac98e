/*
 * Activity-scoped Dagger component that fills a ChatActivity's injected members, drawing on
 * ChatModule's view and model providers and on whatever AppComponent exposes.
 */
package com.veltavo.tianbing.chat.di.component;

import com.veltavo.tianbing.chat.di.module.ChatModule;
import com.veltavo.tianbing.chat.mvp.ui.activity.ChatActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ChatModule.class)
public interface ChatComponent {
    void inject(ChatActivity activity);
}
