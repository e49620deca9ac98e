// Stand-in for the MVPArms 2.x fork (com.jess.arms): the view contract the app's Contract.View interfaces extend.
package com.jess.arms.mvp;

import android.content.Intent;

import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

/**
 * What a presenter may ask of its screen. Every method has a default (some screens leave them
 * out): loading does nothing, messages go to a snackbar, activities start from the top activity,
 * and killMyself does nothing here ({@code BaseMvpActivity} finishes).
 */
public interface IView {

    default void showLoading() {
    }

    default void hideLoading() {
    }

    /**
     * MVPArms declares showMessage abstract; only this stub gives it a snackbar default.
     */
    default void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    default void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    default void killMyself() {
    }
}
