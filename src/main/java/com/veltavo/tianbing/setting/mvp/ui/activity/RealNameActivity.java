/*
 * Runs the real-name identity check. The user enters a name and ID number, accepts the agreement
 * and submits, and onClick sends these with the face SDK's meta info to the presenter's faceInit.
 * startVerify receives a certify id and runs face verification, and a success goes back to the
 * presenter through faceVerify. identityauth receives the final status, posts a user_real_name
 * event and redraws. mStatus drives updateLayout: 0 shows the verified name and number, 10 shows
 * the review notice, and any other value shows the input form.
 */
package com.veltavo.tianbing.setting.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aliyun.aliyunface.api.ZIMFacade;
import com.aliyun.aliyunface.api.ZIMFacadeBuilder;
import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.router.Router;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.mvp.entity.UserBindConfEntity;
import com.veltavo.tianbing.setting.di.component.DaggerRealNameComponent;
import com.veltavo.tianbing.setting.mvp.contract.RealNameContract;
import com.veltavo.tianbing.setting.mvp.presenter.RealNamePresenter;
import com.veltavo.tianbing.widget.AgreementView;
import com.veltavo.tianbing.widget.DialogUtils;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import org.simple.eventbus.EventBus;

public class RealNameActivity extends BaseMvpActivity<RealNamePresenter> implements RealNameContract.View, View.OnClickListener {

    @BindView(R.id.left_btn)
    ImageView leftBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.ll_success)
    LinearLayout llSuccess;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;
    @BindView(R.id.input_name)
    EditText inputName;
    @BindView(R.id.input_number)
    EditText inputNumber;
    @BindView(R.id.tv_examine)
    TextView tvExamine;

    private int mStatus;    // 0  认证;10  审核中
    private HUDTool mAnimHUD;

    @BindView(R.id.agreement_view)
    AgreementView agreementView;

    /**
     * The status record passed in by start, or null when the screen was opened without one; only
     * the verified branch of updateLayout reads it again.
     */
    private UserBindConfEntity.BindingBean.IdentityAuthBean mBean;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerRealNameComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_real_name;
    }

    public static void start(Context context, UserBindConfEntity.BindingBean.IdentityAuthBean identityAuth) {
        // Stores the record under identity_auth, the key initData reads back.
        Router.newIntent(context).to(RealNameActivity.class).putSerializable("identity_auth", identityAuth).launch();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title.setText("实名认证");

        // A missing extra yields null here and is handled just below.
        mBean = (UserBindConfEntity.BindingBean.IdentityAuthBean) getIntent().getSerializableExtra("identity_auth");

        if (mBean != null) {
            mStatus = mBean.getStatus();
        } else {
            // -10 matches neither 0 nor 10, so updateLayout falls through to the input form.
            mStatus = -10;
        }

        updateLayout();
        setClickListener();
        // Caps the ID number at 18 characters; shorter input still enables submit.
        inputNumber.setFilters(new InputFilter[] {new InputFilter.LengthFilter(18) });

        // Prepares the face SDK so that onClick and startVerify can use it later.
        ZIMFacade.install(this);
    }

    private void updateLayout() {

        // Verified: form hidden, read-only name and number shown, and submit disabled and
        // relabelled "Verified"; empty bean fields leave the layout's text as it is.
        if (mStatus == 0) {
            llDefault.setVisibility(View.GONE);
            llSubmit.setVisibility(View.VISIBLE);
            llSuccess.setVisibility(View.VISIBLE);
            tvExamine.setVisibility(View.GONE);
            agreementView.setVisibility(View.GONE);
            tvSubmit.setEnabled(false);
            tvSubmit.setText("认证成功");

            if (mBean != null) {
                if (!TextUtils.isEmpty(mBean.getReal_name())) {
                    tvName.setText(mBean.getReal_name());
                }

                if (!TextUtils.isEmpty(mBean.getIdentity_number())) {
                    tvNumber.setText(mBean.getIdentity_number());
                }
            }
        } else if (mStatus == 10) {
            // Under review: only the review notice stays visible.
            llDefault.setVisibility(View.GONE);
            llSubmit.setVisibility(View.GONE);
            llSuccess.setVisibility(View.GONE);
            agreementView.setVisibility(View.GONE);

            tvExamine.setVisibility(View.VISIBLE);
        } else {
            // Any other status, such as -10, shows the input form and agreement.
            llDefault.setVisibility(View.VISIBLE);
            llSubmit.setVisibility(View.VISIBLE);
            agreementView.setVisibility(View.VISIBLE);

            llSuccess.setVisibility(View.GONE);
            tvExamine.setVisibility(View.GONE);
        }
    }

    private void updateSubmit() {
        // Submit is enabled only when both trimmed fields are non-empty; for example, a name of
        // only spaces keeps it disabled.
        tvSubmit.setEnabled(!TextUtils.isEmpty(inputName.getText().toString().trim()) && !TextUtils.isEmpty(inputNumber.getText().toString().trim()));
    }

    @Override
    public void showLoading() {
        if (mAnimHUD == null) {
            mAnimHUD = new HUDTool();
        }
        mAnimHUD.showAnim(this, 0, false);
    }

    @Override
    public void hideLoading() {
        if (mAnimHUD != null) {
            mAnimHUD.dismissHUD();
        }
    }

    @Override
    public void update() {
        // Re-enables submit, which onClick disabled before calling faceInit.
        tvSubmit.setEnabled(true);
    }

    @Override
    public void startVerify(String certifyId) {

        // The callback returns true on both paths. Only a non-null response with code 1000 sends
        // the certify id to faceVerify; a null response or any other code shows a "Real-name
        // verification failed" toast.
        ZIMFacadeBuilder.create(this).verify(certifyId, true, response -> {
            if (response != null) {
                int code = response.code;
                if (1000 == code) {
                    if (mPresenter != null) {
                        mPresenter.faceVerify(certifyId);
                    }
                    return true;
                }
            }
            ToastUtils.show("实名认证失败");
            return true;
        });
    }

    /**
     * Ignores ec and shows one alert with only a confirm button. It says the ID number is already
     * bound to another account, which must be closed before this one can be verified.
     */
    @Override
    public void handleEcCode(int ec) {
        // 提示框
        DialogUtils.showAlertDialog(this, "实名信息已存在",
                "当前身份证号已绑定其他小甜饼帐号。如需继续认证此小甜饼帐号，请先将已绑定身份信息的小甜饼帐号注销。",
                "我知道了", null, null, null).show();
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
        finish();
    }

    /**
     * Both text watchers act only in afterTextChanged, running updateSubmit again after every
     * edit.
     */
    private void setClickListener() {
        leftBtn.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);

        inputNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmit();
            }
        });

        inputName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmit();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.tv_submit:
                // If the agreement is not ticked, only a toast is shown and no request is sent.
                if (!agreementView.isSelect()) {
                    com.veltavo.tianbing.app.utils.other.ToastUtils.show(getString(R.string.toast_agreement_msg));
                    break;
                }

                // Disables submit and shows the HUD, then sends the SDK's meta info with the
                // untrimmed name and number to the presenter.
                if (mPresenter != null) {
                    tvSubmit.setEnabled(false);
                    showLoading();
                    String metaInfos = ZIMFacade.getMetaInfos(this);
                    mPresenter.faceInit(metaInfos, inputName.getText().toString(), inputNumber.getText().toString());
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void identityauth(int status) {
        // Stores the new status, posts "update" under user_real_name and redraws; for example,
        // status 0 switches to the verified view.
        mStatus = status;
        EventBus.getDefault().post("update", "user_real_name");
        updateLayout();
    }

    /**
     * 是否开启护眼模式
     */
    @Override
    protected boolean isOpenEyeModel() {
        return SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
    }
}
