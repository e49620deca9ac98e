/*
 * Shows the user's saved items as five pages, one per content type, under a custom tab navigator.
 * initData creates one list fragment per entry of mTabStrs, passing its index, and attaches them
 * to the pager. It then builds the navigator from the same titles and links the two both ways: a
 * tab tap moves the pager, and a page change moves the navigator's highlight. The titles array
 * sets the page count, the fragment indexes and the offscreen limit.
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
import com.veltavo.tianbing.di.component.DaggerMyCollectionComponent;
import com.veltavo.tianbing.mvp.contract.MyCollectionContract;
import com.veltavo.tianbing.mvp.presenter.MyCollectionPresenter;
import com.veltavo.tianbing.mvp.ui.adapter.UserPageViewpagerAdapter;
import com.veltavo.tianbing.mvp.ui.fragment.MyCollectionListFragment;
import com.veltavo.tianbing.widget.SugarDetailsNavigator;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class MyCollectionActivity extends BaseMvpActivity<MyCollectionPresenter> implements MyCollectionContract.View,
        View.OnClickListener {
    @BindView(R.id.left_btn)
    ImageView leftBtn;
    @BindView(R.id.title)
    TextView title;
    private SugarDetailsNavigator mCommonNavigator;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Array order fixes each fragment's index: the entry at position i becomes
     * MyCollectionListFragment.newInstance(i).
     */
    private String[] mTabStrs = new String[]{"短文", "条漫", "音频", "视频", "碎饼"};
    /**
     * After the loop, this holds only the last fragment created.
     */
    private MyCollectionListFragment mCollectionListFragment = null;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMyCollectionComponent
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

    public static void start(Context context) {
        Router.newIntent(context)
                .to(MyCollectionActivity.class)
                .launch();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title.setText("我的收藏");
        // Setting the limit to the tab count (5) keeps every page alive, so switching tabs does
        // not recreate the lists.
        mViewPager.setOffscreenPageLimit(mTabStrs.length);
        setClickListener();
        if (mCommonNavigator !=null && mCommonNavigator.getCommonNavigator()!=null) {
            mCommonNavigator.getCommonNavigator().setVisibility(View.INVISIBLE);
        }
        for (int i = 0; i < mTabStrs.length; i++) {
            mCollectionListFragment = MyCollectionListFragment.newInstance(i);
            fragments.add(mCollectionListFragment);
        }
        mViewPager.setAdapter(new UserPageViewpagerAdapter(getSupportFragmentManager(), fragments));
        // The navigator is built from the same titles, so its tab positions line up with the
        // fragment positions.
        mCommonNavigator = new SugarDetailsNavigator(this,mTabStrs);
        mCommonNavigator.setListener(new SugarDetailsNavigator.UserPageNavigatorListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            // Tapping the tab that is already selected has no effect.
            @Override
            public void onTabReselect(int position, View indicator) {
            }
        });
        // Keeps the navigator highlight in step when the user swipes instead of tapping.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCommonNavigator.setCurrentIndex(position);
            }
        });
        // The MagicIndicator binding handles scroll animation; the listener above handles which
        // tab is selected.
        mMagicIndicator.setNavigator(mCommonNavigator.getCommonNavigator());
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
        // The pager is already on page 0, so this call does not fire onPageSelected, and the
        // navigator index is set directly on the next line.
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
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;

        }
    }

    @Override
    protected boolean isOpenEyeModel() {
        return SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
    }
}
