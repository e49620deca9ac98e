/*
 * Shows a two-page picker, friends first and group chats second, as a ViewPager that takes its
 * pages from a fragment list and has a tab strip bound to it. onCreate finds the views and
 * installs the pager adapter before initTab links the tab strip and the pager. A positive
 * "create_group_type" extra makes the screen open on the group page and call createGroupSuccess on
 * that page. onActivityResult makes the same call when CREATE_GROUP_REQUEST_CODE comes back with
 * RESULT_OK, so mGroupChatFragment is the handle both paths share.
 */
package com.veltavo.tianbing.chat.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.router.Router;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.chat.mvp.ui.fragment.ChooseGroupChatFragment;
import com.veltavo.tianbing.chat.mvp.ui.fragment.ChooseSingleChatFragment;
import com.veltavo.tianbing.mvp.ui.adapter.FragmentPagerAdapter;
import com.veltavo.tianbing.widget.pagerIndicator.ImageIndicator;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * @Description 选择联系人
 */
public class ChooseChatActivity extends BaseActivity {
    /**
     * Any result that comes back with this code and RESULT_OK makes onActivityResult call
     * createGroupSuccess on the group page.
     */
    public static final int CREATE_GROUP_REQUEST_CODE = 101;

    /**
     * Sends no extra, so getIntExtra falls back to 0 and the friends page is shown first.
     */
    public static void start(Context ctx) {
        Router.newIntent(ctx)
                .to(ChooseChatActivity.class)
                .launch();
    }

    /**
     * Only a type above 0 switches to the group page in onCreate; for example, start(ctx, 1) opens
     * on group chats, while 0 or a negative value behaves like the no-argument start.
     */
    public static void start(Context ctx, int type) {
        Router.newIntent(ctx)
                .to(ChooseChatActivity.class)
                .putInt("create_group_type", type)
                .launch();
    }

    private String[] mTabs;
    private MagicIndicator mMagicIndicator;
    /**
     * Order is fixed: index 0 is single chat and index 1 is group chat, and both the tab titles in
     * mTabs and the hard-coded index 1 in onCreate depend on it.
     */
    private List<BaseFragment> mFragments;
    private CommonNavigator mCommonNavigator;
    private ViewPager mViewPager;
    private ChooseGroupChatFragment mGroupChatFragment;
    private CommonNavigatorAdapter mNavigatorAdapter;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_choose_chat;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMagicIndicator = findViewById(R.id.magic_indicator);
        mViewPager = findViewById(R.id.view_pager);
        ChooseSingleChatFragment singleChatFragment = ChooseSingleChatFragment.newInstance();
        mGroupChatFragment = ChooseGroupChatFragment.newInstance();

        mFragments = new ArrayList<>();
        mFragments.add(singleChatFragment);
        mFragments.add(mGroupChatFragment);

        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both fragments alive whichever page is showing.
        mViewPager.setOffscreenPageLimit(2);
        findViewById(R.id.left_btn).setOnClickListener(view -> finish());
        // Must run after both views are found, because it binds mMagicIndicator to mViewPager and
        // its title clicks call mViewPager.setCurrentItem.
        initTab();
        if (getIntent().getIntExtra("create_group_type", 0) > 0 && mGroupChatFragment != null) {
            // Both the indicator and the pager are moved to index 1 before the group page is told
            // that a group was created.
            mMagicIndicator.onPageSelected(1);
            mViewPager.setCurrentItem(1);
            mGroupChatFragment.createGroupSuccess();
        }
    }

    /**
     * Builds one colour-changing title per mTabs entry, with an ImageIndicator under the selected
     * title and a spacer divider between the titles.
     */
    private void initTab() {
        mTabs = new String[]{getString(R.string.friends), getString(R.string.group_chat)};
        mCommonNavigator = new CommonNavigator(this);
        mNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Must match the number of pages in mFragments (two); otherwise titles and pages
                // fall out of step.
                return mTabs.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(ChooseChatActivity.this, R.color.color_grayaaaa));
                colorTransitionPagerTitleView.setSelectedColor(Color.BLACK);
                colorTransitionPagerTitleView.setText(mTabs[index]);
                colorTransitionPagerTitleView.setTextSize(18);
                // Each listener captures its own final index, so tapping the second title selects
                // page 1.
                colorTransitionPagerTitleView.setOnClickListener(view -> mViewPager.setCurrentItem(index));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new ImageIndicator(context);
            }
        };
        mCommonNavigator.setAdapter(mNavigatorAdapter);
        mMagicIndicator.setNavigator(mCommonNavigator);
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
        LinearLayout titleContainer = mCommonNavigator.getTitleContainer();
        // MIDDLE places a divider only between titles, so two tabs get a single gap.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        //分割线
        ColorDrawable verticalDrawable = new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                // The divider's width comes only from this override: 40dp converted for screen
                // density, for example 120px at density 3.
                return ArmsUtils.dip2px(ChooseChatActivity.this, 40);
            }
        };
        titleContainer.setDividerDrawable(verticalDrawable);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and cancelled results fall straight through to super unchanged.
        if (requestCode == CREATE_GROUP_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            mGroupChatFragment.createGroupSuccess();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected boolean isOpenEyeModel() {
        // Reads the stored boolean under Constants.EYESHIELD_MODE on every call.
        return SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
    }
}
