/*
 * Screen opened for a result that shows two tabs, titled screenshot and album, over an ExViewPager
 * filled by PhotoCoverAdapter. start packs a PhotoPreviewEntity list, a Point list and a type into
 * the intent. initData unpacks them and hands them unchanged to the adapter, and a MagicIndicator
 * navigator drives the page selection. The screen closes by passing a child's result back up or
 * when an event tagged finish_album_edit arrives. Dagger supplies the presenter through
 * setupActivityComponent.
 */
package com.veltavo.tianbing.mvp.ui.activity.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.veltavo.core.router.Router;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.di.component.DaggerPhotoCoverComponent;
import com.veltavo.tianbing.di.module.PhotoCoverModule;
import com.veltavo.tianbing.mvp.contract.PhotoCoverContract;
import com.veltavo.tianbing.mvp.entity.PhotoPreviewEntity;
import com.veltavo.tianbing.mvp.presenter.PhotoCoverPresenter;
import com.veltavo.tianbing.mvp.ui.adapter.PhotoCoverAdapter;
import com.veltavo.tianbing.widget.ExViewPager;
import com.veltavo.tianbing.widget.statusbar.StatusBarTool;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.simple.eventbus.Subscriber;

import timber.log.Timber;

public class PhotoCoverActivity extends BaseMvpActivity<PhotoCoverPresenter> implements PhotoCoverContract.View {
    /**
     * Request code used by start, so the caller's onActivityResult sees 101 for this screen.
     */
    public static final int PHOTO_COVER_RESULT = 101;

    /**
     * Intent key for the preview list. The point list and type use their own literal keys in start
     * and initData.
     */
    private static final String LONG_SCREEN_DATA = "long_screen_data";

    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ExViewPager mViewPager;

    private ArrayList<PhotoPreviewEntity> mPhotoPaths;
    private ArrayList<Point> mScreenPoint;
    private int mType;
    private StatusBarTool mStatusBarTool;

    @Override
    protected int getBarColor() {
        return R.color.black;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_photo_cover;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects the presenter into this activity through the generated component and this
        // screen's module.
        DaggerPhotoCoverComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .photoCoverModule(new PhotoCoverModule(this))
                .build()
                .inject(this);
    }

    public static void start(Activity activity, ArrayList<PhotoPreviewEntity> layers, ArrayList<Point> layerPoint, int type) {
        // Launches with a scene transition and for a result, so the caller must handle
        // PHOTO_COVER_RESULT.
        Router.newIntent(activity)
                .putParcelableArrayList(LONG_SCREEN_DATA, layers)
                .putParcelableArrayList("extra_result_selection_point", layerPoint)
                .putInt("extra_result_edit_type", type)
                .options(ActivityOptionsCompat.makeSceneTransitionAnimation(activity))
                .to(PhotoCoverActivity.class)
                .requestCode(PHOTO_COVER_RESULT)
                .launch();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroyed only when present, then cleared so it is not used after the activity ends.
        if (mStatusBarTool != null) {
            mStatusBarTool.destory();
        }
        mStatusBarTool = null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Window transitions need API 21, so older devices open without the fade. The same
        // transition serves both entering and leaving.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Transition fade = TransitionInflater.from(this).inflateTransition(R.transition.album_bottom_in);
            getWindow().setEnterTransition(fade);
            getWindow().setExitTransition(fade);
        }
        // Missing extras give null lists, and the type falls back to 100. All three values go
        // unchanged to the adapter.
        mPhotoPaths = getIntent().getParcelableArrayListExtra(LONG_SCREEN_DATA);
        mScreenPoint = getIntent().getParcelableArrayListExtra("extra_result_selection_point");
        mType = getIntent().getIntExtra("extra_result_edit_type", 100);
        initTab();
    }

    /**
     * 初始化Tab
     */
    private void initTab() {
        // Tab order sets page order: index 0 is the screenshot tab and index 1 the album tab. The
        // adapter gets the same array.
        final String[] tabs = {"截图", "相册"};
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabs.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(PhotoCoverActivity.this, R.color.half_white_50));
                // Opaque white in ARGB for the selected title.
                colorTransitionPagerTitleView.setSelectedColor(0xFFFFFFFF);
                colorTransitionPagerTitleView.setText(tabs[index]);
                // A title click sets the pager's page directly.
                colorTransitionPagerTitleView.setOnClickListener(view -> mViewPager.setCurrentItem(index));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The dp sizes are converted to pixels for the current display density.
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setColors(ContextCompat.getColor(PhotoCoverActivity.this, R.color.pink_b1));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);

        // setNoScroll(true) is set before the adapter is attached.
        mViewPager.setNoScroll(true);
        mViewPager.setAdapter(new PhotoCoverAdapter(getSupportFragmentManager(), tabs, mPhotoPaths, mScreenPoint, mType));

        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A default ColorDrawable draws nothing visible, so a fixed 40dp intrinsic width turns it
        // into a spacer between the titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(PhotoCoverActivity.this, 40);
            }
        });

        // Binding comes last, after both the navigator and the adapter are in place, so the
        // indicator follows page changes.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 102 with result 10011 is passed up. This screen returns the same code and
        // data to its own caller and then closes.
        if (requestCode == 102 && resultCode == 10011) {
            setResult(resultCode, data);
            finish();
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
        // Throws on a null message before showing the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        // Throws on a null intent before starting the activity.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplied on each regain of focus because the system can clear these flags. API 19 is
        // where the sticky immersive flag exists.
        if (hasFocus && Build.VERSION.SDK_INT >= 19) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                            | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
            );
        }
    }

    /**
     * Any post with tag finish_album_edit logs the class name at error level and closes this
     * screen.
     */
    @Subscriber(tag = "finish_album_edit")
    void finishSelf(int index) {
        Timber.e(PhotoCoverActivity.class.getSimpleName());
        finish();
    }
}
