/*
 * Shows the posts of one tag on two swipeable pages, under a header with the tag's name, a count
 * line and a follow button. The tag id arrives as an intent extra (written by start() and, on
 * reuse, copied over by onNewIntent()), is read into mTagId, and is handed to both page fragments
 * and to the presenter's follow call. The presenter reports back through getFeedAndUser(), which
 * fills the header, stores the follow relation and may switch pages, and through
 * tagFollowSuccess(), which refreshes the relation after a follow action. Listeners keep the tab
 * strip and the ViewPager in step in both directions.
 */
package com.veltavo.tianbing.mvp.ui.activity.feed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.router.Router;
import com.veltavo.core.utils.Kits;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.dao.TagNumManager;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.app.utils.other.RxClick;
import com.veltavo.tianbing.di.component.DaggerTagItemListActivityComponent;
import com.veltavo.tianbing.di.module.TagItemListActivityModule;
import com.veltavo.tianbing.mvp.contract.TagItemListActivityContract;
import com.veltavo.tianbing.mvp.entity.FeedAndUserEntity;
import com.veltavo.tianbing.mvp.entity.PinkIndicatorTab;
import com.veltavo.tianbing.mvp.presenter.TagItemListActivityPresenter;
import com.veltavo.tianbing.mvp.ui.adapter.FragmentPagerAdapter;
import com.veltavo.tianbing.mvp.ui.fragment.TagItemListFragment;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;

public class TagItemListActivity extends BaseMvpActivity<TagItemListActivityPresenter> implements TagItemListActivityContract.View {


    /**
     * Extra key shared by start(), onNewIntent() and initData(); all three must use the same key
     * for the tag id to get through.
     */
    private static final String KEY_TAG_ID = "tag_id";
    private String mTagId;
    /**
     * Follow state from the latest tag profile or follow result; null until one arrives, and
     * passed unchanged to the presenter when the follow button is tapped.
     */
    private String mRelation;
    @BindView(R.id.left_btn)
    View mLeftView;
    @BindView(R.id.num_word_tv)
    TextView mSubheadTv;
    @BindView(R.id.title)
    TextView mTitleView;
    @BindView(R.id.right_btn)
    ImageView mRightBtn;
    @BindView(R.id.tag_follow)
    TextView mFollowBtn;

    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.title_layout)
    View titleLayout;

    /**
     * Page fragments in tab order: index 0 is created with 101 and index 1 with 201, so a pager
     * position also indexes this list.
     */
    private ArrayList<TagItemListFragment> mFragment;
    private HUDTool mAnimHUD;

    /**
     * 启动 TagItemListActivity
     *
     * @param tagId tagId
     * @param ctx   ctx
     */
    public static void start(String tagId, Context ctx) {
        // Stores the tag id as a string extra under KEY_TAG_ID, which initData() reads back.
        Router.newIntent(ctx).to(TagItemListActivity.class).putString(KEY_TAG_ID, tagId).launch();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerTagItemListActivityComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .tagItemListActivityModule(new TagItemListActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_tag_item_list;
    }

    @Override
    protected boolean isOpenEyeModel() {
        // Read from shared preferences on every call, so a changed setting applies at the next
        // check.
        return SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // initData() must come first, because initView() builds both fragments from mTagId.
        initData();
        initView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //用新 intent 中的标签 id 覆盖当前 intent,再重新初始化页面
        getIntent().putExtra(KEY_TAG_ID, intent.getStringExtra(KEY_TAG_ID));
        initData();
        // Rebuilding creates new fragments and a new adapter for the new tag id, replacing the
        // pager's contents.
        initView();
    }

    public void initData() {
        mTagId = getIntent().getStringExtra(KEY_TAG_ID);
    }

    private void initView() {
        mRightBtn.setVisibility(View.GONE);
        RxClick.click(mLeftView, (Object o) -> finish());
        // Tapping the title bar scrolls whichever page is currently shown back to its top.
        RxClick.click(titleLayout, (Object o) -> {
            gotoTop();
        });
        RxClick.click(mFollowBtn, (o)->{
            // If mPresenter has not been injected, the tap is ignored.
            if (mPresenter != null) mPresenter.tagFollow(mTagId, mRelation);
        });

        ArrayList<CustomTabEntity> list = new ArrayList<>();
        // Tab order here must match the order fragments are added below, since tabs and pages are
        // linked only by position.
        list.add(new PinkIndicatorTab(getString(R.string.sweet_cookie)));
        list.add(new PinkIndicatorTab(getString(R.string.trivial_cookie)));
        tabLayout.setTabData(list);

        TagItemListFragment hotFragment = TagItemListFragment.newInstance(mTagId, 101);
        TagItemListFragment latestFragment = TagItemListFragment.newInstance(mTagId, 201);
        mFragment = new ArrayList<>();
        mFragment.add(hotFragment);
        mFragment.add(latestFragment);

        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager(), mFragment);
        // With two fragments the limit is 2, so neither page is destroyed when the user switches
        // between them.
        viewPager.setOffscreenPageLimit(mFragment.size());
        viewPager.setAdapter(adapter);
        // Swiping updates the tab strip, and tapping a tab (below) moves the pager; each listener
        // only sets the other widget's position.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }
        });

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    public void getFeedAndUser(FeedAndUserEntity entity, int mode) {
        // Header fields change only when the whole chain down to the tag profile exists; otherwise
        // the header keeps its previous text.
        if (entity != null && entity.getFeedEntity() != null && entity.getFeedEntity().getTag_profile() != null) {
            mTitleView.setText(entity.getFeedEntity().getTag_profile().getName());
            mSubheadTv.setText(entity.getFeedEntity().getTag_profile().getInteract_str());
            mRelation = entity.getFeedEntity().getTag_profile().getRelation();
            setFollowBtn();
            //标签岛页面的标签信息,更新至本地tag缓存
            TagNumManager.getInstance().update(entity.getFeedEntity().getTag_profile().getTagid(), entity.getFeedEntity().getTag_profile().getFeed_count());

            // Mode 101 is the value the first page was created with: if its list is empty but the
            // tag still reports posts, jump to the second page. Example: an empty list with
            // feed_count 5 selects page 1, while an empty list with feed_count 0 selects page 0.
            if (mode == 101){
                int feedCount = entity.getFeedEntity().getTag_profile().getFeed_count();
                if (Kits.Empty.check(entity.getFeedEntity().getLists()) && feedCount!=0){
                    tabLayout.setCurrentTab(1);
                    // Passing false switches pages without the scroll animation.
                    viewPager.setCurrentItem(1, false);
                }else {
                    tabLayout.setCurrentTab(0);
                    viewPager.setCurrentItem(0, false);
                }
            }
        }
        // Repeats the empty-list check with an explicit null test and size() == 0, then reveals
        // the tab strip on every mode-101 call, even when entity is null.
        if (mode == 101){
            if (entity!=null&&entity.getFeedEntity()!=null&&entity.getFeedEntity().getLists()!=null
                    &&entity.getFeedEntity().getTag_profile()!=null){
                int feedCount = entity.getFeedEntity().getTag_profile().getFeed_count();
                if (entity.getFeedEntity().getLists().size() == 0&&feedCount!=0){
                    tabLayout.setCurrentTab(1);
                    viewPager.setCurrentItem(1, false);
                }
            }
            tabLayout.setVisibility(View.VISIBLE);
        }

    }

    private void setFollowBtn() {
        // Label and colours both derive from mRelation, so callers must set mRelation before
        // calling this.
        mFollowBtn.setText(GlobalUtils.relation2StrConvert(mRelation));
        // Pink gradient style when GlobalUtils.relationFocusable returns true, otherwise the gray
        // outlined style with a different text colour.
        if (GlobalUtils.relationFocusable(mRelation)) {
            mFollowBtn.setBackgroundResource(R.drawable.shape_bg_gradient_pink);
            mFollowBtn.setTextColor(ContextCompat.getColor(this,R.color.color_focus));
        } else {
            mFollowBtn.setBackgroundResource(R.drawable.bg_gray_boundary_r12);
            mFollowBtn.setTextColor(ContextCompat.getColor(this,R.color.color_focused));
        }
        mFollowBtn.setVisibility(View.VISIBLE);
    }

    private void gotoTop() {
        if (mFragment != null && viewPager != null) {
            // Uses the pager's current position as a list index, relying on mFragment matching the
            // adapter's page order.
            mFragment.get(viewPager.getCurrentItem()).gotoTop();
        }
    }

    @Override
    public void tagFollowSuccess(String relation, String interactStr) {
        // Updates only the count line and relation from the follow response; the title is left
        // unchanged.
        mSubheadTv.setText(interactStr);
        mRelation = relation;
        setFollowBtn();
    }

    @Override
    public void showLoading() {
        // The HUD is created lazily on the first show and reused afterwards.
        if (mAnimHUD == null) {
            mAnimHUD = new HUDTool();
        }
        mAnimHUD.showAnim(this);
    }

    @Override
    public void hideLoading() {
        // Does nothing if showLoading() was never called.
        if (mAnimHUD != null) {
            mAnimHUD.dismissHUD();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before it reaches the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Rejects a null intent before starting it.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

}
