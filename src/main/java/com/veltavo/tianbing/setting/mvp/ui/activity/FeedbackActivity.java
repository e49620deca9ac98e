/*
 * Screen where the user types feedback and submits it through the injected FeedbackPresenter. The
 * presenter is filled by the Dagger component built in setupActivityComponent. The two-argument
 * start puts an optional hint into the launch intent, and initData reads it back and shows it in
 * the text field. The submit button rejects empty text before calling the presenter, and
 * onCommentSubmit reports success with a toast and closes the screen. showLoading and hideLoading
 * create an animated HUD on first use and dismiss it.
 */
package com.veltavo.tianbing.setting.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.router.Router;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.setting.di.component.DaggerFeedbackComponent;
import com.veltavo.tianbing.setting.di.module.FeedbackModule;
import com.veltavo.tianbing.setting.mvp.contract.FeedbackContract;
import com.veltavo.tianbing.setting.mvp.presenter.FeedbackPresenter;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class FeedbackActivity extends BaseMvpActivity<FeedbackPresenter> implements FeedbackContract.View {

    /**
     * Intent extra key that both start(Context, String) and initData use for the optional hint
     * text.
     */
    private static final String HINT = "hint";
    private HUDTool mAnimHUD;
    private EditText mFeedBackEt;

    public static void start(Context context) {
        Router.newIntent(context).to(FeedbackActivity.class).launch();
    }

    public static void start(Context context, String hint) {
        Router.newIntent(context).to(FeedbackActivity.class).putString(HINT, hint).launch();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerFeedbackComponent.builder()
                .appComponent(appComponent)
                .feedbackModule(new FeedbackModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_feedback;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        GlobalUtils.defaultStatusBarTint(this);
        GlobalUtils.toolBarColorInit(this, "意见反馈", true, Color.BLACK, Color.WHITE);
        findViewById(R.id.btn_submit).setOnClickListener(v -> doSubmitComment());
        // A missing or empty extra keeps the layout's own hint; for example, start(context)
        // reaches here with null and the hint is left unchanged.
        String hint = getIntent().getStringExtra(HINT);
        mFeedBackEt = (EditText) findViewById(R.id.feedback_content);
        if (!TextUtils.isEmpty(hint)) {
            mFeedBackEt.setHint(hint);
        }
    }

    private void doSubmitComment() {
        // Reads the text from the view at click time. Because TextUtils.isEmpty only rejects null
        // or zero length, input such as a single space passes the check and is submitted.
        EditText editText = (EditText) findViewById(R.id.feedback_content);
        String content = editText.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(this, "输入内容为空");
            return;
        }
        mPresenter.doSubmitComment(content);
    }

    @Override
    public void showLoading() {
        // The HUD is created on the first load and reused for later ones; calling hideLoading
        // before any showLoading does nothing.
        if (mAnimHUD == null) mAnimHUD = new HUDTool();
        mAnimHUD.showAnim(getActivity());
    }

    @Override
    public void hideLoading() {
        if (null != mAnimHUD) {
            mAnimHUD.dismissHUD();
        }
    }

    @Override
    public void showMessage(String message) {
        // A null message fails here, before it reaches the snackbar call.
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
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onCommentSubmit(BaseResponse baseResponse) {
        ToastUtils.show(this, "提交成功");
        finish();
    }

    @Override
    protected boolean isOpenEyeModel() {
        // Answers the base activity's eye-shield hook with the EYESHIELD_MODE flag stored in
        // shared preferences.
        return SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
    }

}
