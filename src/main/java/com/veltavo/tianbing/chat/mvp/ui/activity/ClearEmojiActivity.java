/*
 * Lists the user's added emojis in a four-column grid and deletes a chosen set through
 * ClearEmojiPresenter. initData requests the lists, and getEemojiListsSuccess replaces the grid
 * contents and the count in the title. The action button switches between a selection mode, which
 * shows the bottom delete bar, and a plain view. A confirmed delete calls deleteEmojis, and
 * deleteEmojiSuccess then clears the selection, sets ifDelet and reloads the list. Leaving by
 * close or back reports RESULT_OK only if a delete succeeded, so the screen that opened it with
 * OPEN_REQUEST_CODE can tell whether anything changed.
 */
package com.veltavo.tianbing.chat.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.router.Router;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.app.utils.other.RxClick;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.chat.di.component.DaggerClearEmojiComponent;
import com.veltavo.tianbing.chat.di.module.ClearEmojiModule;
import com.veltavo.tianbing.chat.mvp.contract.ClearEmojiContract;
import com.veltavo.tianbing.chat.mvp.model.entity.EmojiListsEntity;
import com.veltavo.tianbing.chat.mvp.presenter.ClearEmojiPresenter;
import com.veltavo.tianbing.chat.mvp.ui.adapter.ClearEmojiAdapter;
import com.veltavo.tianbing.widget.DialogUtils;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;

/**
 * @Description 清理表情
 */
public class ClearEmojiActivity extends BaseMvpActivity<ClearEmojiPresenter> implements ClearEmojiContract.View {
    /**
     * Passed to Router in start, so the caller's onActivityResult can match the result of this
     * screen.
     */
    public static final int OPEN_REQUEST_CODE = 100;

    @BindView(R.id.close)
    TextView mCloseTv;
    @BindView(R.id.title)
    TextView mTitleTv;
    @BindView(R.id.action)
    TextView mActionTv;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.selected_count)
    TextView mSelectedCountTv;
    @BindView(R.id.delete)
    TextView mDeleteTv;
    @BindView(R.id.bottom_layout)
    View mBottomLayout;
    /**
     * Set by the first successful delete and never reset; it is the only thing that decides
     * whether setResult reports RESULT_OK.
     */
    private boolean ifDelet = false;
    private ClearEmojiAdapter mAdapter;
    private HUDTool mAnimHUD;

    public static void start(Context ctx) {
        Router.newIntent(ctx)
                .to(ClearEmojiActivity.class)
                .requestCode(OPEN_REQUEST_CODE)
                .launch();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerClearEmojiComponent
                .builder()
                .appComponent(appComponent)
                .clearEmojiModule(new ClearEmojiModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_clear_emoji;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mAdapter = new ClearEmojiAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
        // Both loads are requested only when a presenter was injected; without one the grid stays
        // empty.
        if (mPresenter != null) {
            mPresenter.getLocalEmojiLists();
            mPresenter.getEmijiLists();
        }
        RxClick.click(mCloseTv, o -> {
            setResult();
        });
        RxClick.click(mActionTv, o -> {
            // The button's own text serves as the mode flag: if it reads clear_up, a tap turns
            // selection on, and any other text turns it off.
            if (TextUtils.equals(getString(R.string.clear_up), mActionTv.getText().toString())) {
                mAdapter.setShowAction(true);
                mActionTv.setText(R.string.cancel);
                mBottomLayout.setVisibility(View.VISIBLE);
            } else {
                mAdapter.setShowAction(false);
                mActionTv.setText(R.string.clear_up);
                mBottomLayout.setVisibility(View.GONE);
            }
            setSelectedTv();

        });
        RxClick.click(mDeleteTv, o -> {
            // An empty selection produces only a toast and no dialog, so deleteEmojis is never
            // called with nothing selected.
            if (mAdapter.getSelectedList().size() == 0) {
                ToastUtils.show("没有选中任何表情");
            } else if (mPresenter != null) {
                DialogUtils.showAlertDialog(this, "确认删除选中表情？", "删除的表情无法恢复", "删除",
                        (dialog1, which) -> {
                            // Runs only from the dialog's positive button; the cancel button has a
                            // null listener and does nothing beyond closing the dialog.
                            mPresenter.deleteEmojis(mAdapter.getSelectedList());
                        }, "取消", null).show();
            }
        });
        // The count label is filled once here and again every time the adapter reports a change in
        // selection.
        setSelectedTv();
        mAdapter.setItemSelChangeListener(this::setSelectedTv);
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
        if (mAnimHUD != null) {
            mAnimHUD.dismissHUD();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }


    @Override
    public void getEemojiListsSuccess(EmojiListsEntity data) {
        // The data is cleared before adding, so the reload after a delete replaces the list
        // instead of duplicating it; a list of 12 items puts 12 into the added_emoji title.
        mAdapter.getData().clear();
        mAdapter.addData(data.getLists());
        mTitleTv.setText(String.format(getString(R.string.added_emoji), data.getLists().size()));
    }

    @Override
    public void deleteEmojiSuccess() {
        ifDelet = true;
        mAdapter.getSelectedList().clear();
        setSelectedTv();
        if (mPresenter != null) {
            mPresenter.getEmijiLists();
        }
    }

    private void setSelectedTv() {
        // Returns early if called before initData has created the adapter.
        if (mAdapter == null) {
            return;
        }
        mSelectedCountTv.setText(String.format(getString(R.string.selected_emoji), mAdapter.getSelectedList().size()));
    }

    @Override
    public void onBackPressed() {
        // Goes through setResult instead of super.onBackPressed, so the result is set before the
        // screen closes.
        setResult();
    }

    private void setResult() {
        // Without a delete no result is set, and the caller receives the default RESULT_CANCELED.
        if (ifDelet) {
            setResult(Activity.RESULT_OK, new Intent());
        }
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Every exit path gets this exit animation, including close, back and killMyself.
        overridePendingTransition(R.anim.translate_nothing, R.anim.translate_center_to_bottom);
    }

    @Override
    protected boolean isOpenEyeModel() {
        // Reads the stored boolean under Constants.EYESHIELD_MODE on every call.
        return SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
    }
}
