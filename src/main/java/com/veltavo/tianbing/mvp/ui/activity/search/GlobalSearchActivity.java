/*
 * Shows search results for one keyword across seven tabbed pages, with a search box that can
 * change the keyword. The keyword arrives in the KEY_WORD intent extra set by start. initData
 * passes it to a GlobalSearchAdapter-backed ViewPager whose MagicIndicator tabs are bound to it. A
 * new search stores the keyword in the adapter, writes it to history through GreenDaoManager, and
 * posts it on the EventBus tag "search_key_word". Cancel and clear post 1 or 2 on
 * "search_out_secondary", which SearchActivity.outFinish handles, and then finish this screen.
 */
package com.veltavo.tianbing.mvp.ui.activity.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.router.Router;
import com.veltavo.core.utils.KeyboardUtil;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.other.GreenDaoManager;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.app.utils.other.RxClick;
import com.veltavo.tianbing.di.component.DaggerGlobalSearchComponent;
import com.veltavo.tianbing.di.module.GlobalSearchModule;
import com.veltavo.tianbing.mvp.contract.GlobalSearchContract;
import com.veltavo.tianbing.mvp.presenter.GlobalSearchPresenter;
import com.veltavo.tianbing.mvp.ui.adapter.GlobalSearchAdapter;
import com.veltavo.tianbing.widget.pagerIndicator.ImageIndicator;
import com.veltavo.tianbing.widget.pagerIndicator.PagerTitleView;
import com.veltavo.tianbing.widget.searchView.OnSearchListener;
import com.veltavo.tianbing.widget.searchView.SearchView;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.simple.eventbus.EventBus;

public class GlobalSearchActivity extends BaseMvpActivity<GlobalSearchPresenter> implements GlobalSearchContract.View {

    /**
     * Intent extra key that start writes and initData reads; both sides must use this same
     * constant.
     */
    private static final String KEY_WORD = "key_word";

    /**
     * Builds the launch intent through Router, carrying the keyword under KEY_WORD; a null keyword
     * is stored as is and read back as null in initData.
     */
    public static void start(Context context, String keyword) {
        Router.newIntent(context).to(GlobalSearchActivity.class)
                .putString(KEY_WORD, keyword).launch();
    }

    /**
     * Created lazily on the first showLoading, so hideLoading before any showLoading does nothing.
     */
    private HUDTool mAnimHUD;

    /**
     * Assigned only in initData; switchPostion and the search listener dereference it, so they
     * must not run before initData.
     */
    private ViewPager mViewPager;
    private SearchView mSearchView;

    @Override
    protected boolean isOpenEyeModel() {
        // Read from shared preferences on each call rather than cached, so a changed eye-shield
        // setting is seen the next time the base class asks.
        return SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_global_search;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with a module wrapping this view and injects the presenter
        // through GlobalSearchActivity_MembersInjector.
        DaggerGlobalSearchComponent.builder()
                .appComponent(appComponent)
                .globalSearchModule(new GlobalSearchModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getStringExtra returns null when the activity was started without the extra.
        String keyWord = getIntent().getStringExtra(KEY_WORD);
        // The back arrow closes only this screen and posts no EventBus message, unlike cancel and
        // clear.
        RxClick.click(findViewById(R.id.left_iv), obj -> finish());
        MagicIndicator indicator = findViewById(R.id.magic_indicator);
        mViewPager = findViewById(R.id.view_pager);
        mSearchView = findViewById(R.id.search_view);
        mSearchView.setSearchEt(keyWord);
        // The array order fixes page indices: index 0 is the first title and index 6 the last, so
        // switchPostion(2) selects the third page; the adapter receives the same array, so tab and
        // page counts match.
        final String[] tabs = {
                getString(R.string.space_all),
                getString(R.string.space_user),
                getString(R.string.space_essay),
                getString(R.string.space_cartoon),
                getString(R.string.space_shred),
                getString(R.string.space_video),
                getString(R.string.space_audio)};
        mViewPager.setAdapter(new GlobalSearchAdapter(getSupportFragmentManager(), tabs, keyWord));
        // With seven pages, any one page has at most six others beside it, so a limit of 7 keeps
        // every page created while switching tabs.
        mViewPager.setOffscreenPageLimit(7);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabs.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                PagerTitleView simplePagerTitleView = new PagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(GlobalSearchActivity.this, R.color.color_grayaaaa));
                simplePagerTitleView.setSelectedColor(Color.BLACK);
                simplePagerTitleView.setText(tabs[index]);
                // Passing false jumps straight to the tapped page without the swipe animation.
                simplePagerTitleView.setOnClickListener(v -> mViewPager.setCurrentItem(index, false));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                ImageIndicator imageIndicator = new ImageIndicator(context);
                return imageIndicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Binding keeps the indicator's selection and scroll position in step with swipes on the
        // pager.
        ViewPagerHelper.bind(indicator, mViewPager);
        mSearchView.setOnSearchListener(new OnSearchListener() {
            @Override
            public void search(String keyword) {
                ((GlobalSearchAdapter) mViewPager.getAdapter()).setmKeyword(keyword);
                GreenDaoManager.getInstance().insertHistory(keyword);
                // Delivered to every subscriber registered for this tag, with the keyword string
                // as the payload.
                EventBus.getDefault().post(keyword, "search_key_word");
            }

            @Override
            public void cancel() {
                // Value 1 makes SearchActivity.outFinish finish too, so cancelling closes both
                // search screens.
                EventBus.getDefault().post(1, "search_out_secondary");
                finish();
            }

            @Override
            public void clear() {
                // Value 2 makes SearchActivity.outFinish empty its search field and stay open.
                EventBus.getDefault().post(2, "search_out_secondary");
                finish();
            }

            @Override
            public void keyboardClear() {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever this screen leaves the foreground, so it does not stay
        // up over the next screen.
        KeyboardUtil.hideKeyboard(mSearchView.getEditText());
    }

    @Override
    public void showLoading() {
        if (mAnimHUD == null) mAnimHUD = new HUDTool();
        mAnimHUD.showAnim(this);
    }

    @Override
    public void hideLoading() {
        if (mAnimHUD != null) mAnimHUD.dismissHUD();
    }

    @Override
    public void showMessage(String message) {
        // A null message fails here before any snackbar is shown.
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

    /**
     * Selects a page by the index order of the tabs array, with the default smooth scroll.
     */
    public void switchPostion(int postion) {
        mViewPager.setCurrentItem(postion);
    }
}
