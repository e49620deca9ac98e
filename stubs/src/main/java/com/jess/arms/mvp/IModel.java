// Stand-in for the MVPArms 2.x fork (com.jess.arms): the model contract the app's Contract.Model interfaces extend.
package com.jess.arms.mvp;

/** A data layer object; released by its presenter. */
public interface IModel {

    void onDestroy();
}
