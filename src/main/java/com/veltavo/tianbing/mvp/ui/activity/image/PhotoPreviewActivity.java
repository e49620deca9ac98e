/*
 * A full-screen preview of a set of selected photos. It shows a large top list and a bottom
 * thumbnail strip that can be tapped, dragged to reorder, or trimmed with the delete option. Both
 * adapters start empty, and the presenter fills them through providerPath. mIndexs maps each shown
 * slot back to the photo's original index. Back and close return that mapping as the activity
 * result. Complete first checks the combined height-to-width ratio, then opens the publish screen
 * with paths and points rebuilt in the shown order.
 */
package com.veltavo.tianbing.mvp.ui.activity.image;

import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.veltavo.core.utils.Kits;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.di.component.DaggerPhotoPreviewComponent;
import com.veltavo.tianbing.di.module.PhotoPreviewModule;
import com.veltavo.tianbing.mvp.contract.PhotoPreviewContract;
import com.veltavo.tianbing.mvp.entity.PhotoPreviewEntity;
import com.veltavo.tianbing.mvp.presenter.PhotoPreviewPresenter;
import com.veltavo.tianbing.mvp.ui.activity.feed.PublishActivity;
import com.veltavo.tianbing.mvp.ui.adapter.BigPhotoPreviewAdapter;
import com.veltavo.tianbing.mvp.ui.adapter.SmallPhotoPreviewAdapter;
import com.veltavo.tianbing.utils.ScreenUtils;
import com.veltavo.tianbing.widget.DividerItemDecoration;
import com.veltavo.tianbing.widget.matisse.internal.entity.SelectionSpec;
import com.veltavo.tianbing.widget.matisse.internal.utils.PhotoMetadataUtils;
import com.veltavo.tianbing.widget.matisse.internal.utils.UIUtils;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;

public class PhotoPreviewActivity extends BaseMvpActivity<PhotoPreviewPresenter>
    implements PhotoPreviewContract.View {
    @BindView(R.id.top_rv)
    RecyclerView mTopRv;
    @BindView(R.id.bottom_rv)
    RecyclerView mBottomRv;
    @BindView(R.id.option_iv)
    TextView mOptionTv;
    @BindView(R.id.complete_tv)
    TextView mCompleteTv;
    @BindView(R.id.tool_cl)
    View mToolBar;
    @BindView(R.id.bottom_cl)
    View mBottomView;
    @Inject
    RecyclerView.LayoutManager mBottomLayoutManager;
    @Inject
    LinearLayoutManager mTopLayoutManager;
    private Unbinder mUnbinder;
    private HUDTool mHudTool;
    /**
     * Set to the tapped thumbnail slot, and set to -1 by resetPosition.
     */
    private int mPosition;
    private int mType;
    /**
     * The slot the delete option removes; only a thumbnail tap sets it.
     */
    private int mCurrentIndex;
    /**
     * Tracks whether the last tap on the big photo slid the toolbar and bottom strip off screen,
     * so the next tap reverses it.
     */
    private boolean mIsToolbarHide;
    private RecyclerView.SmoothScroller mSmoothScroller;
    private String[] mPaths;
    private ArrayList<Point> mPoints;
    /**
     * Invariant: mIndexs.get(slot) is the original index of the photo now shown at that slot.
     * Reordering moves an entry and deleting removes one, so the list must stay the same length as
     * both adapters' data.
     */
    private ArrayList<Integer> mIndexs;
    private SmallPhotoPreviewAdapter mBottomAdapter;
    private BigPhotoPreviewAdapter mTopAdapter;

    @Override
    protected boolean fitsSystemWindows() {
        return false;
    }

    @Override
    protected int getBarColor() {
        return R.color.transparent;
    }

    /**
     * Makes the status bar transparent and lets content draw under it, since fitsSystemWindows
     * returns false.
     */
    @Override
    protected void applyImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(fitsSystemWindows(), getBarColor())
            .statusBarColor(R.color.transparent)
            .navigationBarColor(getBarColor())
            .init();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPhotoPreviewComponent.builder()
            .appComponent(appComponent)
            .photoPreviewModule(new PhotoPreviewModule(this))
            .build()
            .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_photo_preview;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The EMPTY sentinel is skipped so that unbind is only called on a real binding.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) mUnbinder.unbind();
        mUnbinder = null;
    }

    @Override
    protected void onPrevCreate(Bundle savedInstanceState) {
        super.onPrevCreate(savedInstanceState);
        // Hides the status bar and the action bar before the content is laid out.
        getWindow().getDecorView()
            .setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Paths and points arrive in the same original order, and mIndexs values index into both;
        // mType falls back to 100 when the extra is absent.
        mPaths = getIntent().getStringArrayExtra("extra_result_selection_path");
        mPoints = getIntent().getParcelableArrayListExtra("extra_result_selection_point");
        mType = getIntent().getIntExtra("extra_result_edit_type", 100);
        // Starts as the identity mapping, so slot i shows photo i until a drag or delete changes
        // it.
        mIndexs = new ArrayList<>();
        for (int i = 0; i < mPaths.length; i++)
            mIndexs.add(i);
        mBottomAdapter = new SmallPhotoPreviewAdapter(new ArrayList<>());
        mBottomRv.setAdapter(mBottomAdapter);
        mBottomRv.addItemDecoration(new DividerItemDecoration(
            getResources().getDrawable(R.drawable.divider_gray), 0));
        ArmsUtils.configRecyclerView(mBottomRv, mBottomLayoutManager);
        // Lets the thumbnail strip be reordered by long-press drag; the adapter moves its own data
        // while the item moves.
        ItemDragAndSwipeCallback mItemDragAndSwipeCallback =
            new ItemDragAndSwipeCallback(mBottomAdapter);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(mBottomRv);
        mBottomAdapter.enableDragItem(mItemTouchHelper);
        mBottomAdapter.setOnItemDragListener(new OnItemDragListener() {
            // The slot where the current drag began, compared on drop to tell a real move from a
            // drop in place.
            private int mDragStart;

            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                mDragStart = pos;
                UIUtils.scaleUp(viewHolder.itemView);
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from,
                RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // Only a drag that changed slots updates state; for example, dragging from 0 to 2
                // turns mIndexs [0,1,2,3] into [1,2,0,3].
                if (mDragStart != pos) {
                    // The bottom adapter already holds the new order, so copying it into the top
                    // list keeps slot k the same photo in both.
                    mTopAdapter.replaceData(mBottomAdapter.getData());
                    // The dragged entry is moved to the drop slot, shifting every slot in between
                    // just as the drag did.
                    mIndexs.add(pos, mIndexs.remove(mDragStart));
                    moveToPosition(pos);
                    mOptionTv.setText(pos + 1 + "");
                    mOptionTv.setVisibility(View.INVISIBLE);
                    // Clears the thumbnail selection, because the slot it marked may now hold a
                    // different photo.
                    mPresenter.restoreAdapter(mBottomAdapter);
                }
                UIUtils.scaleDown(viewHolder.itemView);
            }
        });
        mTopAdapter = new BigPhotoPreviewAdapter(new ArrayList<>());
        mTopRv.setAdapter(mTopAdapter);
        ArmsUtils.configRecyclerView(mTopRv, mTopLayoutManager);
        // Used by moveToPosition to animate the top list to a slot.
        mSmoothScroller = new LinearSmoothScroller(this) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Returns milliseconds per pixel; at density 3 this is about 0.033 ms, so 1000 px
                // scrolls in roughly 33 ms, much faster than the default.
                return .1f / displayMetrics.density;
            }

            @Override
            protected int getVerticalSnapPreference() {
                // For vertical scrolling, aligns the target item with the start edge instead of
                // stopping as soon as it is visible.
                return SNAP_TO_START;
            }
        };
        // The complete label shows the photo count, which drops on each delete.
        mCompleteTv.setText("完成(" + mPaths.length + ")");
        mHudTool = new HUDTool();
        // Hands the original paths and points to the presenter; the lists stay empty until
        // providerPath is called.
        mPresenter.compressing(mPaths, mPoints, this);
        if (mToolBar != null) {
            // The toolbar draws under the transparent status bar, so its height is the status bar
            // height plus 48 dp of content.
            mToolBar.getLayoutParams().height = getStatusBarHeight() + ScreenUtils.dip2px(48.f);
        }
        initListener();
    }

    private void initListener() {
        // Tapping a thumbnail selects it for deletion, shows its 1-based number, and scrolls both
        // lists to it.
        mBottomAdapter.setOnItemClickListener((adapter, view, position) -> {
            mPosition = position;
            mPresenter.dealAdapterClickable(adapter, position);
            mOptionTv.setVisibility(View.VISIBLE);
            mOptionTv.setText(position + 1 + "");
            mCurrentIndex = position;
            moveToPosition(position);
            // Centers the tapped thumbnail. On a 1080 px screen, a 200 px item at left 700 scrolls
            // by 700 - (540 - 100) = 260 px, putting its center at 540.
            mBottomRv.smoothScrollBy(
                view.getLeft() - (ArmsUtils.getScreenWidth(this) / 2 - view.getWidth() / 2), 0);
        });
        mTopRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // Any touch or drag on the big photos hides the delete option and clears the thumbnail
        // selection. Returning false lets the list still scroll.
        mTopRv.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN
                || event.getAction() == MotionEvent.ACTION_MOVE) {
                mOptionTv.setVisibility(View.INVISIBLE);
                mPresenter.restoreAdapter(mBottomAdapter);
            }
            return false;
        });
        mTopAdapter.setOnItemClickListener((adapter, view, position) -> {
            // translationYBy moves relative to the current offset, so alternating taps move the
            // bars back and forth by the same amounts.
            if (mIsToolbarHide) {
                // show
                mToolBar.animate()
                    .setInterpolator(new FastOutSlowInInterpolator())
                    .translationYBy(mToolBar.getMeasuredHeight())
                    .start();
                // Moves the bottom strip up by 80 dp to bring it back into view.
                mBottomView.animate()
                    .translationYBy(-ArmsUtils.dip2px(this, 80))
                    .setInterpolator(new FastOutSlowInInterpolator())
                    .start();
                mBottomView.animate()
                    .translationYBy(-ArmsUtils.dip2px(this, 80))
                    .setInterpolator(new FastOutSlowInInterpolator())
                    .start();
            } else {
                // hide
                mToolBar.animate()
                    .setInterpolator(new FastOutSlowInInterpolator())
                    .translationYBy(-mToolBar.getMeasuredHeight())
                    .start();
                // Moves the bottom strip down by 80 dp, out of view.
                mBottomView.animate()
                    .setInterpolator(new FastOutSlowInInterpolator())
                    .translationYBy(ArmsUtils.dip2px(this, 80))
                    .start();
                mBottomView.animate()
                    .setInterpolator(new FastOutSlowInInterpolator())
                    .translationYBy(ArmsUtils.dip2px(this, 80))
                    .start();
            }
            mIsToolbarHide = !mIsToolbarHide;
        });
    }

    /**
     * Returns the current slot-to-original-index list as the result, but does not finish; each
     * caller finishes afterwards.
     */
    protected void sendBackResult() {
        Intent intent = new Intent();
        intent.putExtra("extra_result_indexs", mIndexs);
        setResult(RESULT_OK, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only when the request and result codes match does it store the returned cover path in
        // the shared SelectionSpec.
        if (requestCode == 101 && resultCode == 10011) {
            SelectionSpec.getInstance().coverPath =
                data.getStringExtra("extra_result_cover_path");
        }
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super finishes the activity, or the caller would not
        // receive it.
        sendBackResult();
        super.onBackPressed();
    }

    @OnClick(R.id.back_iv)
    void onBackEvent() {
        sendBackResult();
        this.finish();
    }

    @OnClick(R.id.option_iv)
    void onOptionDeleteEvent() {
        // Removes the same slot from mIndexs and from both adapters, so all three lists keep equal
        // length and stay aligned.
        mIndexs.remove(mCurrentIndex);
        mTopAdapter.getData().remove(mCurrentIndex);
        mTopAdapter.notifyDataSetChanged();
        mBottomAdapter.remove(mCurrentIndex);
        mOptionTv.setVisibility(View.INVISIBLE);
        mCompleteTv.setText("完成(" + mBottomAdapter.getData().size() + ")");
        // Deleting the last photo returns an empty index list and closes the screen.
        if (mIndexs.size() == 0) {
            sendBackResult();
            finish();
        }
    }

    @OnClick(R.id.cover_cl)
    void onCoverEvent() {
        ArrayList<PhotoPreviewEntity> mTopAdapterData = (ArrayList<PhotoPreviewEntity>)mTopAdapter.getData();
        // The cover screen opens only when at least one preview remains.
        if (!Kits.Empty.check(mTopAdapterData)) {
            PhotoCoverActivity.start(this, mTopAdapterData,
                mPoints, mType);
        }
    }

    @OnClick(R.id.complete_tv)
    void onCompleteEvent() {
        int width = 0, height = 0; // 图片的最大宽度和总高度
        List<PhotoPreviewEntity> data = mTopAdapter.getData();
        for (PhotoPreviewEntity item: data) {
            Point bitmapBound = PhotoMetadataUtils.getBitmapBound(item.getPhotoPath());
            width = Math.max(width, bitmapBound.x);
            height += bitmapBound.y;
        }
        // The total height over the widest width must fall within 7 to 60. For example, three
        // 1000x3000 photos give 9000 / 1000 = 9, which passes, while one such photo gives 3 and is
        // too short. With no photos this is 0 / 0 = NaN, which fails both tests and reaches the
        // empty check below.
        float fract = (float)height / width;
        if (fract < 7.f) {
            mHudTool.dismissHUD();
            ToastUtils.show(this, getString(R.string.image_content_too_short));
            return;
        }
        else if (fract > 60.f) {
            mHudTool.dismissHUD();
            ToastUtils.show(this, getString(R.string.image_content_too_long));
            return;
        }
        if (data.size() == 0) {
            sendBackResult();
            finish();
            return;
        }
        // Rebuilds points and paths in the shown order. For example, mIndexs [2,0] yields paths
        // [mPaths[2], mPaths[0]].
        ArrayList<Point> points = new ArrayList<>();
        String[] strings = new String[mIndexs.size()];
        for (int i = 0; i < mIndexs.size(); i++) {
            points.add(mPoints.get(mIndexs.get(i)));
            strings[i] = mPaths[mIndexs.get(i)];
        }
        Intent intent = new Intent(this, PublishActivity.class);
        intent.putExtra("extra_result_publish_entrance", 301);
        intent.putExtra("extra_result_selection_path", strings);
        intent.putExtra("extra_result_selection_point", points);
        // The original, unreordered points are also passed alongside the reordered ones.
        intent.putExtra("extra_result_selection_original_point", mPoints);
        intent.putExtra("extra_result_selection_adpater_data",
            (ArrayList<PhotoPreviewEntity>)mTopAdapter.getData());
        intent.putExtra("extra_result_edit_type", mType);
        intent.putExtra("extra_result_deal_cover", -100);
        // Uses this class's simple name as a boolean extra key to mark where the publish screen
        // was opened from.
        intent.putExtra(PhotoPreviewActivity.class.getSimpleName(), true);
        startActivity(intent);
    }

    @Override
    public void showLoading() {
        mHudTool.showHUD(this);
    }

    @Override
    public void hideLoading() {
        mHudTool.dismissHUD();
    }

    @Override
    public void showMessage(String message) {
        // checkNotNull throws on null before anything is shown.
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
    public void providerPath(List<PhotoPreviewEntity> paths) {
        // Both lists get the same entities in the same order, matching the identity mapping that
        // mIndexs starts with.
        mTopAdapter.replaceData(paths);
        mBottomAdapter.replaceData(paths);
    }

    @Override
    public void resetPosition() {
        mPosition = -1;
    }

    /**
     * Smooth-scrolls only the top list to the slot, using the fast scroller set up in initData.
     */
    private void moveToPosition(int index) {
        mSmoothScroller.setTargetPosition(index);
        mTopLayoutManager.startSmoothScroll(mSmoothScroller);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // On API 19 and up, reapplies the sticky immersive flags each time the window regains
        // focus, so returning from another window restores the full-screen, hidden-navigation
        // mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && hasFocus) {
            getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /**
     * Closes this screen when an event with this tag is posted; the index argument is not used.
     */
    @Subscriber(tag = "finish_album_edit")
    void finishSelf(int index) {
        this.finish();
    }
}
