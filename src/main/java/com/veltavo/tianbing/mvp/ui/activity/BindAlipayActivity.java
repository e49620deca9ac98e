/*
 * Lets the user enter or edit an Alipay account and submit it for binding. start passes an id and
 * the current account as extras, and initData reads them back, prefills the input and wires three
 * click targets that onClick handles. Submitting a non-empty field calls the presenter's
 * bindAlipay, and the view callback bindAlipay closes the screen half a second later. The loading
 * callbacks do nothing on this screen.
 */
package com.veltavo.tianbing.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.router.Router;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.di.component.DaggerBindAlipayComponent;
import com.veltavo.tianbing.mvp.contract.BindAlipayContract;
import com.veltavo.tianbing.mvp.presenter.BindAlipayPresenter;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class BindAlipayActivity extends BaseMvpActivity<BindAlipayPresenter> implements BindAlipayContract.View, View.OnClickListener {
    @BindView(R.id.input_phone)
    EditText inputPhone;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.left_btn)
    ImageView leftBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_text)
    TextView rightText;
    private String mId;
    private String mAccount;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // This injects mPresenter; until it has run, onClick skips the submit because of its null
        // check.
        DaggerBindAlipayComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * The extra keys "sweetid" and "alipay_account" must match the ones initData reads.
     */
    public static void start(Context context, String id, String account) {
        Router
                .newIntent(context)
                .to(BindAlipayActivity.class)
                .putString("sweetid",id)
                .putString("alipay_account",account)
                .launch();
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_bind_alipay;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mId = getIntent().getStringExtra("sweetid");
        mAccount = getIntent().getStringExtra("alipay_account");
        title.setText("支付宝");
        rightText.setVisibility(View.VISIBLE);
        inputPhone.setText(mAccount);
        // Moves the cursor after the last character, and only when there is text to move past.
        if (!TextUtils.isEmpty(mAccount)){
            inputPhone.setSelection(mAccount.length());
        }
        leftBtn.setOnClickListener(this);
        rightText.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
    }

    @Override
    protected boolean isOpenEyeModel() {
        return SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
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
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete:
                inputPhone.setText("");
                break;
            case R.id.left_btn:
                finish();
                break;
            case R.id.right_text:
                // The emptiness check looks at the raw text, but the value sent is trimmed. For
                // example, an entry of three spaces passes the check and is sent as an empty
                // string.
                if (TextUtils.isEmpty(inputPhone.getText().toString())) {
                    ToastUtils.show("支付宝账号不能为空");
                } else if (mPresenter != null) {
                    mPresenter.bindAlipay(mId,inputPhone.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    public void bindAlipay() {
        if (inputPhone != null) {
            // Finishes the screen 500 ms after a successful bind, posted through the input field;
            // nothing is posted if the field is not bound.
            inputPhone.postDelayed(() -> killMyself(), 500);
        }
    }
}
