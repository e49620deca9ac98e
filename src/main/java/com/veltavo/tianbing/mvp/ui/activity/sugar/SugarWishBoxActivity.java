/*
 * Edits the gift wishes of a sugar wish box, with one row per gift holding a count the user raises
 * or lowers. On start it asks the presenter for the box info of the feed id from the intent, and
 * updateData loads the returned rows into the adapter. With no feed id, the finish button saves
 * the settings through the presenter. With a feed id, it sends them as a JSON string on the
 * sugar_wish_box event and closes. completeWishBox closes the screen when called.
 */
package com.veltavo.tianbing.mvp.ui.activity.sugar;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.Button;

import butterknife.BindView;

import com.veltavo.core.router.Router;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.di.component.DaggerSugarWishBoxComponent;
import com.veltavo.tianbing.media.utils.GsonUtil;
import com.veltavo.tianbing.mvp.contract.SugarWishBoxContract;
import com.veltavo.tianbing.mvp.entity.WishBoxInfo;
import com.veltavo.tianbing.mvp.presenter.SugarWishBoxPresenter;
import com.veltavo.tianbing.mvp.ui.adapter.SugarWishBoxAdapter;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

import org.simple.eventbus.EventBus;

public class SugarWishBoxActivity extends BaseMvpActivity<SugarWishBoxPresenter> implements SugarWishBoxContract.View {

    public static final String KEY_FEED_ID = "FEED_ID";

    @BindView(R.id.rv_sugar_wish_box)
    RecyclerView rvSugarWishBox;
    @BindView(R.id.btn_finish_wish)
    Button btnFinishWish;

    /**
     * Created in initData rather than injected, so it is null until then; updateData checks for
     * that.
     */
    SugarWishBoxAdapter mAdapter;

    //  麦块id，为空时由presenter保存设置，否则通过事件回传设置
    private String mFeedId;

    public static void start(Context context, String feedId) {
        Router.newIntent(context)
                .to(SugarWishBoxActivity.class)
                .putString(KEY_FEED_ID, feedId)
                .launch();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSugarWishBoxComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_sugar_wish_box;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        GlobalUtils.toolBarColorInit(this, "糖主许愿盒", true, Color.BLACK, Color.WHITE);
        mAdapter = new SugarWishBoxAdapter();
        ArmsUtils.configRecyclerView(rvSugarWishBox, new LinearLayoutManager(this));
        rvSugarWishBox.setAdapter(mAdapter);

        // Read after the adapter is ready. Whether this value is null or empty decides which path
        // the finish button takes.
        mFeedId = getIntent().getStringExtra(KEY_FEED_ID);

        if (mPresenter != null) {
            mPresenter.getWishBoxInfo(mFeedId);
        }

        btnFinishWish.setOnClickListener(v -> {

            // With a presenter and an empty id, the map goes to saveWishBoxInfo and the screen
            // stays open. A non-empty id, or no presenter, posts the map as JSON under
            // sugar_wish_box and finishes at once.
            if (mPresenter != null && TextUtils.isEmpty(mFeedId)) {
                mPresenter.saveWishBoxInfo(mAdapter.generateSettingMap());
            } else {
                //  通知监听
                EventBus.getDefault().post(GsonUtil.GsonToString(mAdapter.generateSettingMap()), "sugar_wish_box");
                finish();
            }

        });


        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            WishBoxInfo boxInfo = mAdapter.getItem(position);
            if (boxInfo == null) {
                return;
            }

            switch (view.getId()) {
                case R.id.iv_add:
                    // Adding is refused with a toast when isMaxSetting is true and this row is
                    // still at 0, so then only rows already in use can grow. Counts stop at 9999;
                    // for example, 9998 becomes 9999, and a further tap only shows a toast.
                    if (mAdapter.isMaxSetting() && boxInfo.getWish_nums() == 0) {
                        ToastUtils.show("\u6700\u591a\u4e0d\u8d85\u8fc73\u79cd\u793c\u7269");
                    } else if (boxInfo.getWish_nums() < 9999) {
                        boxInfo.setWish_nums(boxInfo.getWish_nums() + 1);
                    } else {
                        ToastUtils.show("\u5355\u6b21\u8d60\u9001\u7cd6\u5757\u6570\u4e0d\u53ef\u8d85\u8fc79999");
                    }
                    break;
                case R.id.iv_reduce:
                    // Decreasing stops at 0, so a count never goes negative.
                    if (boxInfo.getWish_nums() > 0) {
                        boxInfo.setWish_nums(boxInfo.getWish_nums() - 1);
                    }
                    break;
                default:
                    break;
            }

            // The whole list is redrawn after every child click, including clicks on ids the
            // switch ignores.
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void updateData(List<WishBoxInfo> wishBoxInfoList) {
        // Skips the update if a result arrives before initData has created the adapter.
        if (mAdapter != null) {
            mAdapter.setNewData(wishBoxInfoList);
        }
    }

    @Override
    public void completeWishBox() {
        finish();
    }
}
