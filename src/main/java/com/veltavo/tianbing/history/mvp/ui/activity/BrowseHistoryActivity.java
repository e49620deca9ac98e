/*
 * Hosts three history lists in a swipeable pager with a tab strip above it, plus a toolbar delete
 * button that empties the list on the visible page. onCreate builds the fragment list, hands it to
 * the pager adapter, and links the tab navigator and the pager both ways, so a tab tap moves the
 * pager and a swipe moves the tab highlight. The fragments list and the pager's current item are
 * the shared state. The delete click, cleanHistory and onResume each look up the visible page by
 * that index and act according to the fragment's concrete type.
 */
package com.veltavo.tianbing.history.mvp.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.router.Router;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxClick;
import com.veltavo.tianbing.history.mvp.ui.adapter.HistoryViewpagerAdapter;
import com.veltavo.tianbing.history.mvp.ui.fragment.AudioHistoryFragment;
import com.veltavo.tianbing.history.mvp.ui.fragment.OtherHistoryFragment;
import com.veltavo.tianbing.history.mvp.ui.fragment.VideoHistoryFragment;
import com.veltavo.tianbing.widget.DialogUtils;
import com.veltavo.tianbing.widget.SugarDetailsNavigator;
import com.jess.arms.base.BaseActivity;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class BrowseHistoryActivity extends BaseActivity {

    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Not view-bound; it is created in onCreate and supplies the navigator that the indicator
     * draws.
     */
    SugarDetailsNavigator mCommonNavigator;
    @BindView(R.id.right_btn)
    ImageView mDeleteIv;

    /**
     * Tab titles in the same order as fragments; onResume and cleanHistory use its length as the
     * upper bound for the page index.
     */
    private String[] mTabStrs = null;

    public static void start(Context context) {
        Router.newIntent(context).to(BrowseHistoryActivity.class).launch();
    }

    /**
     * Pager pages in tab order, so a pager position is also an index into this list.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GlobalUtils.toolBarColorInit(this, "最近浏览", true, Color.BLACK, Color.WHITE);
        mDeleteIv.setImageResource(R.drawable.ic_delete_pink);
        mDeleteIv.setVisibility(View.VISIBLE);
        // Reads the item count from the visible fragment. If the count is zero, or the fragment is
        // none of the three types, count stays 0 and nothing happens. For example, an empty audio
        // page shows no dialog; otherwise confirming the dialog calls cleanHistory.
        RxClick.click(mDeleteIv, view -> {
            int currentIndex = mViewPager.getCurrentItem();
            Fragment currentFragment = fragments.get(currentIndex);
            int count = 0;
            if (currentFragment instanceof OtherHistoryFragment) {
                count = ((OtherHistoryFragment) currentFragment).getCount();
            } else if (currentFragment instanceof VideoHistoryFragment) {
                count = ((VideoHistoryFragment) currentFragment).getCount();
            } else if (currentFragment instanceof AudioHistoryFragment) {
                count = ((AudioHistoryFragment) currentFragment).getCount();
            }
            if (count <= 0) {
                return;
            }
            DialogUtils.showAlertDialog(this, "确认清空当前列表？", "确认",
                    (dialog, which) -> cleanHistory());
        });
        fragments.clear();
        fragments.add(OtherHistoryFragment.newInstance());
        fragments.add(VideoHistoryFragment.newInstance());
        fragments.add(AudioHistoryFragment.newInstance());
        mViewPager.setAdapter(new HistoryViewpagerAdapter(getSupportFragmentManager(), fragments));
        mTabStrs = new String[]{"甜饼", "视频", "音频"};
        mCommonNavigator = new SugarDetailsNavigator(this, mTabStrs);
        mCommonNavigator.setListener(new SugarDetailsNavigator.UserPageNavigatorListener() {
            @Override
            public void onTabSelect(int index) {
                // Passing false jumps straight to the tapped page instead of animating across the
                // pages in between.
                mViewPager.setCurrentItem(index, false);
            }

            @Override
            public void onTabReselect(int index, View view) {

            }
        });

        // Passes each newly selected page to the navigator, so a swipe also moves the tab
        // selection.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCommonNavigator.setCurrentIndex(position);
            }
        });
        mMagicIndicator.setNavigator(mCommonNavigator.getCommonNavigator());
        // Forwards the pager's scroll and selection callbacks to the indicator so its drawing
        // follows swipes.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
        mViewPager.setCurrentItem(0);
        // A limit equal to the page count (3) keeps every page alive. The delete button can then
        // query any page's count after tab switches.
        mViewPager.setOffscreenPageLimit(fragments.size());

    }

    @Override
    protected void onResume() {
        super.onResume();
        int currentIndex = mViewPager.getCurrentItem();
        // Only the audio page is refreshed when the screen returns to the foreground.
        if (currentIndex >= 0 && currentIndex < mTabStrs.length) {
            Fragment currentFragment = fragments.get(currentIndex);
            if (currentFragment instanceof OtherHistoryFragment) {

            } else if (currentFragment instanceof VideoHistoryFragment) {

            } else if (currentFragment instanceof AudioHistoryFragment) {
                ((AudioHistoryFragment) currentFragment).refresh();
            }
        }
    }

    @Override
    protected boolean isOpenEyeModel() {
        // Reports the boolean stored under Constants.EYESHIELD_MODE in shared preferences.
        return SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_browse_history;
    }

    /**
     * Runs from the dialog's confirm button and clears whichever page is current at that moment.
     */
    public void cleanHistory() {
        int currentIndex = mViewPager.getCurrentItem();
        if (currentIndex >= 0 && currentIndex < mTabStrs.length) {
            Fragment currentFragment = fragments.get(currentIndex);
            if (currentFragment instanceof OtherHistoryFragment) {
                ((OtherHistoryFragment) currentFragment).cleanHistory();
            } else if (currentFragment instanceof VideoHistoryFragment) {
                ((VideoHistoryFragment) currentFragment).cleanHistory();
            } else if (currentFragment instanceof AudioHistoryFragment) {
                ((AudioHistoryFragment) currentFragment).cleanHistory();
            }
        }
    }

    /**
     * Exposes the toolbar delete button to other code.
     */
    public ImageView getDeleteIv() {
        return mDeleteIv;
    }
}
