/*
 * Fragment-scoped Dagger component that injects a ChooseGroupChatFragment. Its FragmentScope
 * providers in ChooseGroupChatModule keep one instance per component, alongside AppComponent's
 * exported objects.
 */
package com.veltavo.tianbing.chat.di.component;

import com.veltavo.tianbing.chat.di.module.ChooseGroupChatModule;
import com.veltavo.tianbing.chat.mvp.ui.fragment.ChooseGroupChatFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = ChooseGroupChatModule.class)
public interface ChooseGroupChatComponent {
    void inject(ChooseGroupChatFragment fragment);
}
