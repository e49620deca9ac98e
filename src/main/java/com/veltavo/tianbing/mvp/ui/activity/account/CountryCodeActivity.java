/*
 * Lets the user pick a country dialing code from an indexed list and returns it to the caller as
 * an activity result. Dagger fills the presenter and the layout manager in setupActivityComponent,
 * and initView supplies the layout. initData then builds the IndexableLayout and its adapter. The
 * presenter later hands the loaded entries to provideFriendList, which fills the adapter and adds
 * a header group. Tapping a row puts that entry's area code under KEY_RESULT, sets RESULT_OK and
 * finishes, so callers read the code in onActivityResult for REQUEST_CHOOSE_COUNTRYCODE.
 */
package com.veltavo.tianbing.mvp.ui.activity.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.router.Router;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.di.component.DaggerCountryCodeComponent;
import com.veltavo.tianbing.di.module.CountryCodeModule;
import com.veltavo.tianbing.mvp.contract.CountryCodeContract;
import com.veltavo.tianbing.mvp.entity.CountryCodeEntity;
import com.veltavo.tianbing.mvp.presenter.CountryCodePresenter;
import com.veltavo.tianbing.mvp.ui.adapter.CountryCodeAdapter;
import com.veltavo.tianbing.mvp.ui.adapter.CountryCodeHeaderAdapter;
import com.veltavo.tianbing.utils.ScreenUtils;
import com.veltavo.tianbing.widget.indexablerv.IndexableLayout;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CountryCodeActivity extends BaseMvpActivity<CountryCodePresenter> implements CountryCodeContract.View {

    /**
     * Request code used by start; the caller matches it in onActivityResult to know the result
     * holds a chosen area code.
     */
    public static final int REQUEST_CHOOSE_COUNTRYCODE = 3001;

    @Inject
    LinearLayoutManager layoutManager;
    CountryCodeAdapter mAdapter;

    @BindView(R.id.recycler_view)
    IndexableLayout mIndexableLayout;

    private HUDTool mAnimHUD;

    /**
     * Extra key under which the chosen area code string is returned.
     */
    public static final String KEY_RESULT = "RESULT";

    /**
     * Launches this screen for a result with REQUEST_CHOOSE_COUNTRYCODE, so the chosen code comes
     * back through the caller's onActivityResult rather than a return value.
     */
    public static void start(Context context) {
        Router.newIntent(context)
                .to(CountryCodeActivity.class)
                .requestCode(REQUEST_CHOOSE_COUNTRYCODE)
                .launch();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCountryCodeComponent
                .builder()
                .appComponent(appComponent)
                .countryCodeModule(new CountryCodeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_countrycode;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        GlobalUtils.defaultStatusBarTint(this);
        GlobalUtils.toolBarColorInit(this, "选择国家和地区", true, Color.WHITE, -1);
        if (findViewById(R.id.toolbar_container) != null) {
            // Makes the toolbar container as tall as the status bar plus ScreenUtils.dip2px(48);
            // the null check skips this when the layout has no such container.
            findViewById(R.id.toolbar_container).getLayoutParams().height =
                    getStatusBarHeight() + ScreenUtils.dip2px(48);
        }

        // The adapter must exist before provideFriendList runs, since that method feeds mAdapter
        // and builds the header adapter around it.
        mAdapter = new CountryCodeAdapter(this);
        mIndexableLayout.setLayoutManager(new LinearLayoutManager(this));
        mIndexableLayout.setAdapter(mAdapter);
        mIndexableLayout.setCompareMode(1);
        mIndexableLayout.showAllLetter(false);
        mIndexableLayout.setOverlayStyle_Center();
        // Only this click sets a result; leaving the screen any other way finishes without
        // RESULT_OK, so the caller gets no KEY_RESULT.
        mAdapter.setOnItemContentClickListener((v, originalPosition, currentPosition, entity) -> {

            android.content.Intent i = new android.content.Intent();
            i.putExtra(KEY_RESULT, entity.getArea_code());
            setResult(RESULT_OK, i);
            finish();
        });
    }

    @Override
    public void showLoading() {
        // The HUD is created on first use and reused by later calls; hideLoading does nothing if
        // it was never created.
        if (mAnimHUD == null) {
            mAnimHUD = new HUDTool();
        }
        mAnimHUD.showAnim(getActivity());
    }

    @Override
    public void hideLoading() {
        if (mAnimHUD != null) {
            mAnimHUD.dismissHUD();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected boolean isOpenEyeModel() {
        // Read from SharedPref on every call, so a changed EYESHIELD_MODE value is picked up
        // without keeping a copy here.
        return SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
    }

    @Override
    protected boolean fitsSystemWindows() {
        return false;
    }

    @Override
    public void provideFriendList(List<CountryCodeEntity.ListsBean> list) {
        List<CountryCodeEntity.ListsBean> datalist = list;
        // The first four entries are also shown as a header group under "#"
        List<CountryCodeEntity.ListsBean> headerList = new ArrayList<>();
        // Precondition: list must hold at least four entries; with only three, list.get(3) throws
        // IndexOutOfBoundsException.
        for (int j = 0; j < 4; j++) {
            headerList.add(list.get(j));
        }
        CountryCodeHeaderAdapter headerAdapter = new CountryCodeHeaderAdapter<CountryCodeEntity.ListsBean>(
                mAdapter, "#", "#", headerList);
        mIndexableLayout.addHeaderAdapter(headerAdapter);
        // datalist is the same list object as list, so the four header entries also appear again
        // in their normal sections of the main list.
        mAdapter.setDatas(datalist);
    }
}
