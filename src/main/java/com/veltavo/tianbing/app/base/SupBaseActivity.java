/*
 * Base activity for screens whose presenter is injected, releasing that presenter in onDestroy.
 */
package com.veltavo.tianbing.app.base;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.IPresenter;

import javax.inject.Inject;

/**
 * Base of screens that get a presenter injected by SupBaseActivity_MembersInjector; the presenter
 * is destroyed with the screen.
 */
public abstract class SupBaseActivity<P extends IPresenter> extends BaseActivity {

    @Inject
    protected P mPresenter;

    @Override
    protected void onDestroy() {
        // The presenter is null when injection did not run, hence the check. The field is cleared
        // before super.onDestroy so the screen no longer holds it.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
        super.onDestroy();
    }
}
