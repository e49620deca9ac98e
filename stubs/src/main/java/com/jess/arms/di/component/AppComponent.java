// Stand-in for the MVPArms 2.x fork (com.jess.arms): the application-wide Dagger component every screen component depends on.
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Built once per application by {@code AppDelegate.createAppComponent}; reached through
 * {@code ArmsUtils.obtainAppComponentFromContext(context)}. Every object is bound as an instance,
 * so Dagger generates nothing for it but DaggerAppComponent.
 */
@Singleton
@Component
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
        Builder repositoryManager(IRepositoryManager repositoryManager);

        @BindsInstance
        Builder rxErrorHandler(RxErrorHandler rxErrorHandler);

        @BindsInstance
        Builder imageLoader(ImageLoader imageLoader);

        @BindsInstance
        Builder appManager(AppManager appManager);

        @BindsInstance
        Builder gson(Gson gson);

        AppComponent build();
    }
}
