/*
 * Shows four paged lists, one SendHistoryFragment per entry of mTabStrs, under a MagicIndicator
 * tab strip drawn by a SugarDetailsNavigator. The Dagger component injects the presenter before
 * initData runs. initData then builds the fragments, the pager adapter and the navigator, and
 * links tabs and pages so that each follows the other. The left button in the title bar finishes
 * the activity.
 */
package com.veltavo.tianbing.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.router.Router;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.di.component.DaggerSugarDetailsComponent;
import com.veltavo.tianbing.mvp.contract.SugarDetailsContract;
import com.veltavo.tianbing.mvp.presenter.SugarDetailsPresenter;
import com.veltavo.tianbing.mvp.ui.adapter.UserPageViewpagerAdapter;
import com.veltavo.tianbing.mvp.ui.fragment.SendHistoryFragment;
import com.veltavo.tianbing.widget.SugarDetailsNavigator;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * Implements the contract's View so the presenter can call back, and OnClickListener for the back
 * button; the loading callbacks do nothing here.
 */
public class SugarDetailsActivity extends BaseMvpActivity<SugarDetailsPresenter> implements SugarDetailsContract.View, View.OnClickListener {
    @BindView(R.id.left_btn)
    ImageView leftBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    /**
     * Null until initData creates it, so the check at the start of initData finds nothing to hide
     * on first setup.
     */
    private SugarDetailsNavigator mCommonNavigator;
    /**
     * The array length sets both the number of fragments built and the number of tabs shown; label
     * i matches page i and SendHistoryFragment.newInstance(i).
     */
    private String[] mTabStrs = {"充值", "送出", "收到", "提现"};
    private SendHistoryFragment mSendHistoryFragment = null;
    /**
     * Filled once in initData and handed to the pager adapter, so list order is page order.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Passes this activity as the view, then inject fills mPresenter through
        // SugarDetailsActivity_MembersInjector.
        DaggerSugarDetailsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_sugar_details;
    }

    /**
     * Launches with no extras; the screen needs no input.
     */
    public static void start(Context context) {
        Router.newIntent(context)
                .to(SugarDetailsActivity.class)
                .launch();
    }

    @Override
    protected boolean isOpenEyeModel() {
        // Read from SharedPref each time the base class asks, so a changed setting applies on the
        // next check.
        boolean mode = SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
        return mode;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title.setText("糖块明细");
        // With four pages, a limit of four keeps every page alive, so switching tabs does not
        // rebuild fragments.
        mViewPager.setOffscreenPageLimit(4);
        setClickListener();
        if (mCommonNavigator != null && mCommonNavigator.getCommonNavigator() != null) {
            mCommonNavigator.getCommonNavigator().setVisibility(View.INVISIBLE);
        }
        // Creates one fragment per tab, passing the tab index, e.g. i = 2 gives the fragment for
        // the third label.
        for (int i = 0; i < mTabStrs.length; i++) {
            mSendHistoryFragment = SendHistoryFragment.newInstance(i);
            fragments.add(mSendHistoryFragment);
        }
        mViewPager.setAdapter(new UserPageViewpagerAdapter(getSupportFragmentManager(), fragments));
        mCommonNavigator = new SugarDetailsNavigator(this, mTabStrs);
        // A tab tap moves the pager; tapping the selected tab again does nothing.
        mCommonNavigator.setListener(new SugarDetailsNavigator.UserPageNavigatorListener() {
            @Override
            public void onTabReselect(int index, View v) {

            }

            @Override
            public void onTabSelect(int index) {
                mViewPager.setCurrentItem(index);
            }
        });

        // Swipes update the navigator's highlighted tab, the reverse of the tab listener above.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                //切换viewpager和fragment时，设置对应的指示器
                mCommonNavigator.setCurrentIndex(position);
            }
        });
        //初始化MagicIndicator
        mMagicIndicator.setNavigator(mCommonNavigator.getCommonNavigator());
        // Forwards the pager's scroll and selection events to the indicator so its drawing follows
        // page swipes.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
        // Starts both pager and tab highlight at index 0 without animation, so they agree before
        // any user input.
        mViewPager.setCurrentItem(0, false);
        mCommonNavigator.setCurrentIndex(0);
    }

    private void setClickListener() {
        leftBtn.setOnClickListener(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // Throws on a null message instead of showing an empty snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }


    @Override
    public void onClick(View v) {
        // Only the left button is handled; other ids fall through with no effect.
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
        }
    }
}
