// Stand-in for the MVPArms 2.x fork (com.jess.arms): the base of the app's MVP activities (Dagger, ButterKnife, ImmersionBar, event bus).
package com.jess.arms.base;

import android.os.Bundle;

import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;

import javax.inject.Inject;

/**
 * onCreate runs, in order: {@link #onPrevCreate}, event-bus registration, {@link
 * #setupActivityComponent} with the AppComponent (injects {@link #mPresenter}), the layout from
 * {@link #initView}, ButterKnife binding, {@link #applyImmersionBar()} when {@link #isImmersionBar()},
 * then {@link #initData}. onDestroy unregisters, destroys and drops the presenter, and unbinds.
 */
public abstract class BaseMvpActivity<P extends IPresenter> extends BaseActivity {

    protected final String TAG = getClass().getSimpleName();

    @Inject
    protected P mPresenter;

    /** Builds the screen's Dagger component and injects this activity. */
    public abstract void setupActivityComponent(AppComponent appComponent);

    /** The layout resource; 0 sets none. */
    public abstract int initView(Bundle savedInstanceState);

    public abstract void initData(Bundle savedInstanceState);

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return initView(savedInstanceState);
    }

    @Override
    void beforeLayout(Bundle savedInstanceState) {
        EventBusManager.getInstance().register(this);
        setupActivityComponent(ArmsUtils.obtainAppComponentFromContext(this));
    }

    @Override
    void afterLayout(Bundle savedInstanceState) {
        if (isImmersionBar()) {
            applyImmersionBar();
        }
        initData(savedInstanceState);
    }

    /** False skips the status-bar styling. */
    protected boolean isImmersionBar() {
        return true;
    }

    protected boolean fitsSystemWindows() {
        return true;
    }

    /** Colour resource of the status and navigation bars. */
    protected int getBarColor() {
        return android.R.color.white;
    }

    protected void applyImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(fitsSystemWindows(), getBarColor())
                .statusBarColor(getBarColor())
                .navigationBarColor(getBarColor())
                .init();
    }

    /** Closes the screen; stands for {@code IView.killMyself()} in the subclasses that leave it out. */
    public void killMyself() {
        finish();
    }

    /** Screen width in pixels. */
    protected int getScreenWidth() {
        return ArmsUtils.getScreenWidth(this);
    }

    @Override
    protected void onDestroy() {
        EventBusManager.getInstance().unregister(this);
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
        if (isImmersionBar()) {
            ImmersionBar.with(this).destroy();
        }
        super.onDestroy();
    }
}
