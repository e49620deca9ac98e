// Stand-in for the MVPArms 2.x fork (com.jess.arms): the app's configuration entry, named in the manifest.
package com.jess.arms.integration;

import android.content.Context;

import com.jess.arms.di.module.GlobalConfigModule;

/**
 * Implemented by the app (public, with a no-argument constructor) and declared in the manifest's
 * {@code <application>} as {@code <meta-data android:name="<class name>" android:value="ConfigModule"/>}.
 */
public interface ConfigModule {

    void applyOptions(Context context, GlobalConfigModule.Builder builder);
}
