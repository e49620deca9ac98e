// Stand-in for the MVPArms 2.x fork (com.jess.arms): implemented by the Application that holds the AppComponent.
package com.jess.arms.base;

import com.jess.arms.di.component.AppComponent;

/** {@code ArmsUtils.obtainAppComponentFromContext} asks the application context for this. */
public interface App {

    AppComponent getAppComponent();
}
