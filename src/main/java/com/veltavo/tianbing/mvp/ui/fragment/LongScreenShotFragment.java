/*
 * Lets the user pick a cover from a long screenshot: the images passed in are shown stacked in a
 * zoomable list, and the area given by the top, bottom and rect views is captured as a bitmap.
 * initData sizes each image to the screen width, attaches the adapter and, after the first layout,
 * pads the list with a header and footer as tall as the two rect views. Tapping the complete icon
 * saves the capture to the cache and returns its path to the host activity as a result, then goes
 * back.
 */
package com.veltavo.tianbing.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltavo.core.utils.Kits;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.other.ScreenShotTool;
import com.veltavo.tianbing.di.component.DaggerLongScreenShotComponent;
import com.veltavo.tianbing.di.module.LongScreenShotModule;
import com.veltavo.tianbing.mvp.contract.LongScreenShotContract;
import com.veltavo.tianbing.mvp.entity.PhotoPreviewEntity;
import com.veltavo.tianbing.mvp.presenter.LongScreenShotPresenter;
import com.veltavo.tianbing.mvp.ui.adapter.BigPhotoPreviewAdapter;
import com.veltavo.tianbing.widget.ZoomRecyclerView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;

import timber.log.Timber;

/**
 * Describe:长截屏裁剪用fragment
 */
public class LongScreenShotFragment extends BaseFragment<LongScreenShotPresenter> implements LongScreenShotContract.View {

    /**
     * Bundle key for the photo list; the points and edit type use literal keys shared by
     * newInstance and initData.
     */
    private static final String LONG_SCREEN_DATA = "long_screen_data";
    @BindView(R.id.complete_tv)
    TextView mCompleteTv;
    @BindView(R.id.complete_iv)
    ImageView mCompleteIv;
    @BindView(R.id.tool_cl)
    View mToolCl;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.option_iv)
    View mOptionIv;
    @BindView(R.id.back_iv)
    View mBackIv;
    @BindView(R.id.back_tv)
    View mBackTv;
    @BindView(R.id.zoom_rv)
    ZoomRecyclerView mZoomRv;
    @BindView(R.id.rect_top)
    View mRectTopView;
    @BindView(R.id.rect_bottom)
    View mRectBottomView;
    @BindView(R.id.rect_view)
    View mRectView;
    /**
     * Photo entries read from the arguments; initData rewrites their width and height before the
     * adapter shows them.
     */
    private ArrayList<PhotoPreviewEntity> mEntities;
    private BigPhotoPreviewAdapter mTopAdapter;
    private ArrayList<Point> mPoints;
    private String[] mPaths;
    private int mType;


    /**
     * Everything goes into the arguments bundle, so the lists must hold Parcelable items and
     * survive fragment recreation.
     */
    public static LongScreenShotFragment newInstance(ArrayList<PhotoPreviewEntity> image, ArrayList<Point> points, int type) {
        LongScreenShotFragment longScreenShotFragment = new LongScreenShotFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(LONG_SCREEN_DATA, image);
        bundle.putParcelableArrayList("extra_result_selection_point", points);
        bundle.putInt("extra_result_edit_type", type);
        longScreenShotFragment.setArguments(bundle);
        return longScreenShotFragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerLongScreenShotComponent.builder()
                .appComponent(appComponent)
                .longScreenShotModule(new LongScreenShotModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_long_screen_shot, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Toolbar shows the complete icon instead of its text and the back label instead of its
        // icon, over a transparent background.
        mCompleteTv.setVisibility(View.INVISIBLE);
        mCompleteIv.setVisibility(View.VISIBLE);
        mOptionIv.setVisibility(View.INVISIBLE);
        mTitleTv.setVisibility(View.VISIBLE);
        mBackIv.setVisibility(View.INVISIBLE);
        mBackTv.setVisibility(View.VISIBLE);
        mTitleTv.setText("选封面");
        mToolCl.setBackgroundColor(Color.TRANSPARENT);
        mZoomRv.setEnableScale(true);
        mEntities = getArguments().getParcelableArrayList(LONG_SCREEN_DATA);
        // 100 is the value used when no edit type was stored.
        mType = getArguments().getInt("extra_result_edit_type", 100);
        mPaths = new String[mEntities.size()];
        for (int i = 0; i < mEntities.size(); i++) {
            PhotoPreviewEntity entity = mEntities.get(i);
            // Each image fills the screen width less 38dp; for example 1080px at density 3 gives
            // 1080 - 114 = 966.
            int w = getResources().getDisplayMetrics().widthPixels - ArmsUtils.dip2px(getActivity(), 38f);
            // Height keeps the point's aspect ratio with integer division: a point of 1000x3000
            // gives 966 * 3000 / 1000 = 2898; an x of 0 would divide by zero, so the image falls
            // back to a square.
            entity.setH(entity.getPoint().x != 0 ? (w * entity.getPoint().y) / (entity.getPoint().x) : w);
            entity.setW(w);
            mPaths[i] = entity.getPhotoPath();
        }
        mPoints = getArguments().getParcelableArrayList("extra_result_selection_point");
        mTopAdapter = new BigPhotoPreviewAdapter(mEntities);
        mZoomRv.setAdapter(mTopAdapter);
        ArmsUtils.configRecyclerView(mZoomRv, new LinearLayoutManager(getActivity()));
        // The rect views have no height until they are laid out, so the header and footer are
        // sized on the first global layout.
        mRectTopView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes this run once; later layouts would otherwise
                // set a new header and footer each time.
                mRectTopView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.zoom_rv_header_layout, (ViewGroup) mZoomRv.getParent(), false);
                View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.zoom_rv_header_layout, (ViewGroup) mZoomRv.getParent(), false);
                // Header and footer share one layout but take the top and bottom rect heights,
                // offsetting the list content by the top rect's height at the start and the bottom
                // rect's height at the end.
                headerView.getLayoutParams().height = mRectTopView.getHeight();
                footerView.getLayoutParams().height = mRectBottomView.getHeight();
                mTopAdapter.setHeaderView(headerView);
                mTopAdapter.setFooterView(footerView);
            }
        });
    }

    @OnClick(R.id.back_tv)
    void onBackEvent() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.complete_iv)
    void onCompleteEvent() {
        onPhotoCrop();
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

    }

    @Override
    public void setData(Object data) {

    }


    /**
     * Captures the area given by the three rect views and saves it to the app cache; only on
     * success is a result set, and on failure nothing happens and the screen stays open.
     */
    private void onPhotoCrop() {
        Bitmap bitmap = ScreenShotTool.getFullBitmap(mRectTopView, mRectBottomView, mRectView, getActivity());
        Kits.File.saveCachePhoto(getActivity(), bitmap, new Kits.File.SaveResultCallback() {
            @Override
            public void onSavedSuccess(String path) {
                Timber.e("::::::" + path);
                Intent intent = new Intent();
                intent.putExtra("extra_result_cover_path", path);
                // Result code 10011 carries the saved path under "extra_result_cover_path"; it is
                // set before the back press, since a result set after the activity finishes is not
                // delivered.
                getActivity().setResult(10011, intent);
                getActivity().onBackPressed();
            }

            @Override
            public void onSavedFailed() {
            }
        });
    }
}
