/*
 * Exposes the privacy-list view held by a PrivacyListModule as PrivacyListContract.View. get
 * forwards to provideInstance and then to proxyProvidePrivacyListView. That last step calls
 * providePrivacyListView and throws a NullPointerException when the module returns null.
 */
package com.veltavo.tianbing.setting.di.module;

import com.veltavo.tianbing.setting.mvp.contract.PrivacyListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrivacyListModule_ProvidePrivacyListViewFactory  implements Factory<PrivacyListContract.View> {
    private final PrivacyListModule module;

    public PrivacyListModule_ProvidePrivacyListViewFactory(PrivacyListModule module) {
        this.module = module;
    }

    @Override
    public PrivacyListContract.View get() {
        return provideInstance(this.module);
    }

    public static PrivacyListContract.View provideInstance(PrivacyListModule module) {
        return proxyProvidePrivacyListView(module);
    }

    public static PrivacyListModule_ProvidePrivacyListViewFactory create(PrivacyListModule module) {
        return new PrivacyListModule_ProvidePrivacyListViewFactory(module);
    }

    public static PrivacyListContract.View proxyProvidePrivacyListView(PrivacyListModule instance) {
        return Preconditions.checkNotNull(instance.providePrivacyListView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
