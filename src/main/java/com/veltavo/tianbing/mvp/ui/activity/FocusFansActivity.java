/*
 * Shows a user's follow list and fans list as two swipeable pages under a tab strip whose titles
 * carry the current counts. The launcher passes a user info parcel and a page code. initData
 * builds both page fragments, seeds the two counters from the parcel, builds the tabs through
 * initTab and then selects the starting page. The counters and the mTabs title array are shared
 * state: onFocusCountChanged and refreshTab both rebuild mTabs from the counters and ask the
 * navigator to redraw, so they depend on initData having created the navigator first.
 */
package com.veltavo.tianbing.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.router.Router;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.di.component.DaggerFocusFansComponent;
import com.veltavo.tianbing.di.module.FocusFansModule;
import com.veltavo.tianbing.mvp.contract.FocusFansContract;
import com.veltavo.tianbing.mvp.entity.FocusFansEntity;
import com.veltavo.tianbing.mvp.entity.FocusedPersonEvent;
import com.veltavo.tianbing.mvp.entity.UserInfoEntity;
import com.veltavo.tianbing.mvp.entity.UserManager;
import com.veltavo.tianbing.mvp.presenter.FocusFansPresenter;
import com.veltavo.tianbing.mvp.ui.fragment.FocusFansPageFragment;
import com.veltavo.tianbing.widget.pagerIndicator.ImageIndicator;
import com.jess.arms.base.AdapterViewPager;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.simple.eventbus.Subscriber;

/**
 * 我关注的/关注我的
 */
public class FocusFansActivity extends BaseMvpActivity<FocusFansPresenter> implements FocusFansContract.View {

    /**
     * start() stores the user parcel under this key and initData reads it back, so both sides must
     * keep using the same key.
     */
    private static final String KEY_USER_INFO = "USER_INFO";

    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Tab titles, with the follow count at index 0 and the fans count at index 1; the navigator
     * adapter reads length and entries from whatever array this field holds, so titles change by
     * replacing the array and then notifying.
     */
    private String[] mTabs;
    private FocusFansPageFragment focusFragment;
    private FocusFansPageFragment fansFragment;
    private CommonNavigator mCommonNavigator;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private CommonNavigatorAdapter mNavigatorAdapter;
    /**
     * Counts shown in the titles, seeded from the user parcel and later changed by events or by
     * refreshTab.
     */
    private int mFocusNum;
    private int mFansNum;
    /**
     * True when the shown profile belongs to the logged-in user; it is passed to both fragments
     * and gates onFocusCountChanged.
     */
    private boolean master;
    private HUDTool mAnimHUD;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerFocusFansComponent
                .builder()
                .appComponent(appComponent)
                .focusFansModule(new FocusFansModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected boolean isOpenEyeModel() {
        return SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
    }

    /**
     * Adjusts only the viewer's own follow count: relation "follow" or "both" adds one, any other
     * relation subtracts one. For example, with mFocusNum at 10 a "both" event gives 11, and the
     * first title is rebuilt from 11 while the fans count stays as it was. On another user's
     * profile the event is ignored.
     */
    @Subscriber(tag = "person_page_focused")
    public void onFocusCountChanged(FocusedPersonEvent event) {
        //本人关注变化
        if (master) {
            if (event.getRelation().equals("follow")
                    || event.getRelation().equals("both")) {
                //关注了
                mFocusNum += 1;
            } else {
                mFocusNum -= 1;
            }
            mTabs = new String[]{"关注 " + GlobalUtils.fansNumTransformer(mFocusNum), "粉丝 " + GlobalUtils.fansNumTransformer(mFansNum)};
            mCommonNavigator.notifyDataSetChanged();
        }
    }

    /**
     * Page code 2001 opens the follow tab and any other code opens the fans tab.
     */
    public static void start(Context context, UserInfoEntity userInfo, int pageIndex) {
        Router.newIntent(context)
                .to(FocusFansActivity.class)
                .putParcelable(KEY_USER_INFO, userInfo)
                .putInt("PAGE", pageIndex)
                .launch();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // If the extra is missing, the code falls back to 2001, which opens the follow tab.
        int pageIndex = getIntent().getIntExtra("PAGE", 2001);
        UserInfoEntity userInfo = getIntent().getParcelableExtra(KEY_USER_INFO);
        // Without the parcel there is no user id to load, so the activity closes before any view
        // is set up.
        if (userInfo == null) {
            finish();
            return;
        }
        // Compares the shown user's id with the logged-in user's id to decide the master flag.
        master = TextUtils.equals(userInfo.getSweetid(), UserManager.getInstance().getLoginResult().getSweetid());
        // Codes 2001 and 2002 tell each fragment which list to show; the order in fragments must
        // match the title order in mTabs.
        focusFragment = FocusFansPageFragment.newInstance(2001, userInfo.getSweetid(), master);
        fansFragment = FocusFansPageFragment.newInstance(2002, userInfo.getSweetid(), master);
        fragments.add(focusFragment);
        fragments.add(fansFragment);

        // The counters must be set before initTab, which builds the titles from them.
        mFocusNum = userInfo.getInteract().getFollow_count();
        mFansNum = userInfo.getInteract().getFans_count();

        final View leftBtn = findViewById(R.id.left_btn);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(v -> finish());

        initTab();
        mViewPager.setAdapter(new AdapterViewPager(getSupportFragmentManager(), fragments));

        // any page other than the focus list opens the fans tab
        int defaultIndex = 0;
        // Example: code 2002 gives index 1 (the fans tab), and a missing extra gives 2001 and
        // index 0.
        if (pageIndex != 2001) {
            defaultIndex = 1;
        }
        mViewPager.setCurrentItem(defaultIndex);
    }

    /**
     * Builds the titles from the counters and creates a navigator whose adapter makes one colored
     * title per mTabs entry; tapping a title selects that page. It then binds the indicator to the
     * pager so that scrolling moves the highlight, and spaces the titles apart.
     */
    private void initTab() {
        mTabs = new String[]{"关注 " + GlobalUtils.fansNumTransformer(mFocusNum), "粉丝 " + GlobalUtils.fansNumTransformer(mFansNum)};
        mCommonNavigator = new CommonNavigator(this);
        //保存实例：
        mNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTabs.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(FocusFansActivity.this, R.color.color_grayaaaa));
                colorTransitionPagerTitleView.setSelectedColor(Color.BLACK);
                colorTransitionPagerTitleView.setText(mTabs[index]);
                colorTransitionPagerTitleView.setTextSize(14);
                colorTransitionPagerTitleView.setOnClickListener(v -> mViewPager.setCurrentItem(index));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                ImageIndicator indicator = new ImageIndicator(context);
                return indicator;
            }
        };
        mCommonNavigator.setAdapter(mNavigatorAdapter);
        mMagicIndicator.setNavigator(mCommonNavigator);
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
        LinearLayout titleContainer = mCommonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable with no color set draws nothing, so overriding only its intrinsic width
        // turns each middle divider into a blank 5 dp gap between titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return ArmsUtils.dip2px(FocusFansActivity.this, 5);
            }
        });
    }

    /**
     * Replaces both counts with server values and redraws the titles; a null bean leaves the
     * current titles unchanged.
     */
    public void refreshTab(FocusFansEntity.InteractBean bean) {
        if(bean != null) {
            mFansNum = bean.getFans_count();
            mFocusNum = bean.getFollow_count();
            mTabs = new String[]{"关注 " + GlobalUtils.fansNumTransformer(mFocusNum), "粉丝 " + GlobalUtils.fansNumTransformer(mFansNum)};
            mNavigatorAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.default_tab_vp;
    }

    @Override
    public void showLoading() {
        // The HUD is created on first use and reused on later calls.
        if (mAnimHUD == null) {
            mAnimHUD = new HUDTool();
        }
        mAnimHUD.showAnim(this);
    }

    @Override
    public void hideLoading() {
        // Calling this before any showLoading does nothing.
        if (mAnimHUD != null) {
            mAnimHUD.dismissHUD();
        }
    }

    @Override
    public void showMessage(String message) {
        // Throws on a null message before a snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        // Throws on a null intent before the activity is started.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

}
