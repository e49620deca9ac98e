// Stand-in for the MVPArms 2.x fork (com.jess.arms): the view contract the app's Contract.View interfaces extend.
package com.jess.arms.mvp;

import android.content.Intent;

/** What a presenter may ask of its screen. */
public interface IView {

    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void launchActivity(Intent intent);

    void killMyself();
}
