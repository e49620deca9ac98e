/*
 * Fragment-scoped Dagger component that injects a ChooseSingleChatFragment. Its FragmentScope
 * providers in ChooseSingleChatModule keep one instance per component, alongside AppComponent's
 * exported objects.
 */
package com.veltavo.tianbing.chat.di.component;

import com.veltavo.tianbing.chat.di.module.ChooseSingleChatModule;
import com.veltavo.tianbing.chat.mvp.ui.fragment.ChooseSingleChatFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = ChooseSingleChatModule.class)
public interface ChooseSingleChatComponent {
    void inject(ChooseSingleChatFragment fragment);
}
