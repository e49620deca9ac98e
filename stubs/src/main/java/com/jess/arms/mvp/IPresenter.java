// Stand-in for the MVPArms 2.x fork (com.jess.arms): the presenter contract the base screens drive.
package com.jess.arms.mvp;

/** Started when built, destroyed with its screen. */
public interface IPresenter {

    void onStart();

    void onDestroy();
}
