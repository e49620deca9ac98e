// Stand-in for the MVPArms 2.x fork (com.jess.arms): the application-wide Dagger component every screen component depends on.
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.module.AppModule;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Built once per application by {@code AppDelegate.createAppComponent}; reached through
 * {@code ArmsUtils.obtainAppComponentFromContext(context)}.
 */
@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

    Application application();

    IRepositoryManager repositoryManager();

    RxErrorHandler rxErrorHandler();

    ImageLoader imageLoader();

    AppManager appManager();

    Gson gson();

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder application(Application application);

        @BindsInstance
        Builder globalConfigModule(GlobalConfigModule globalConfigModule);

        @BindsInstance
        Builder gson(Gson gson);

        @BindsInstance
        Builder rxErrorHandler(RxErrorHandler rxErrorHandler);

        AppComponent build();
    }
}
