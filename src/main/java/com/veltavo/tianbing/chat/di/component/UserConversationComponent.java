/*
 * Fragment-scoped Dagger component that injects a UserConversationFragment from
 * UserConversationModule's bindings and the objects that AppComponent exposes to dependents.
 */
package com.veltavo.tianbing.chat.di.component;

import com.veltavo.tianbing.chat.di.module.UserConversationModule;
import com.veltavo.tianbing.chat.mvp.ui.fragment.UserConversationFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = UserConversationModule.class)
public interface UserConversationComponent {
    void inject(UserConversationFragment fragment);
}
