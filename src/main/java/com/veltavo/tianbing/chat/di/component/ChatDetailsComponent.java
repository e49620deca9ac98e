/*
 * Activity-scoped Dagger component that injects a ChatDetailsActivity by combining the Model
 * binding in ChatDetailsModule with objects that AppComponent exports.
 */
package com.veltavo.tianbing.chat.di.component;

import com.veltavo.tianbing.chat.di.module.ChatDetailsModule;
import com.veltavo.tianbing.chat.mvp.contract.ChatDetailsContract;
import com.veltavo.tianbing.chat.mvp.ui.activity.ChatDetailsActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ChatDetailsModule.class)
public interface ChatDetailsComponent {
    void inject(ChatDetailsActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view is bound as an instance here, so the module needs no constructor. Both view()
         * and appComponent() must be called before build().
         */
        @BindsInstance
        Builder view(ChatDetailsContract.View view);

        Builder appComponent(AppComponent appComponent);

        ChatDetailsComponent build();
    }
}
