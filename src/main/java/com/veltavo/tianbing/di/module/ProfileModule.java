/*
 * The module instance carries the view the screen passes in; its two providers are cached once per
 * activity-scoped component.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.ProfileContract;
import com.veltavo.tianbing.mvp.model.ProfileModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the profile screen's view and binds its model interface to ProfileModel.
 */
@Module
public class ProfileModule {
    private ProfileContract.View view;

    public ProfileModule(ProfileContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ProfileContract.View provideProfileView() {
        // A null view here fails at injection, because Dagger rejects null from providers not
        // marked @Nullable.
        return this.view;
    }

    @ActivityScope
    @Provides
    ProfileContract.Model provideProfileModel(ProfileModel model) {
        return model;
    }
}
