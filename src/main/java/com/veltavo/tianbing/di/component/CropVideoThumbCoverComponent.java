/*
 * Fragment-scoped Dagger component for CropVideoThumbCoverFragment; CropVideoThumbCoverModule and
 * AppComponent's provisions satisfy its @Inject members, and scoped bindings are reused within one
 * component instance.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.CropVideoThumbCoverModule;
import com.veltavo.tianbing.mvp.ui.fragment.CropVideoThumbCoverFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = CropVideoThumbCoverModule.class, dependencies = AppComponent.class)
public interface CropVideoThumbCoverComponent {
    void inject(CropVideoThumbCoverFragment fragment);
}
