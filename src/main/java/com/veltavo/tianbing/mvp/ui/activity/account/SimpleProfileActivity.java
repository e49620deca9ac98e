/*
 * Lets a newly registered user set a nickname and avatar before reaching the main screen. Typing
 * at least two characters triggers a debounced availability check whose answer arrives in
 * checkName. The next button validates the nickname locally and sends it as the "name" field
 * through updateProfile; success opens MainActivity and finishes. Tapping the avatar opens a photo
 * album, whose chosen paths are kept in mMSelected, passed to the presenter for compression, and
 * the first of them is shown by onAvatarUpdated.
 */
package com.veltavo.tianbing.mvp.ui.activity.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.router.Router;
import com.veltavo.core.utils.KeyboardUtil;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.fresco.FrescoImageLoader;
import com.veltavo.tianbing.app.utils.glide.GlideEngine;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.app.utils.other.RxClick;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.di.component.DaggerSimpleProfileComponent;
import com.veltavo.tianbing.di.module.SimpleProfileModule;
import com.veltavo.tianbing.mvp.contract.SimpleProfileContract;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.presenter.SimpleProfilePresenter;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;
import com.veltavo.tianbing.utils.ScreenUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.huantansheng.easyphotos.EasyPhotos;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * 完善资料.
 */
public class SimpleProfileActivity extends BaseMvpActivity<SimpleProfilePresenter> implements SimpleProfileContract.View {

    public static void start(Context context) {
        Router.newIntent(context)
                .to(SimpleProfileActivity.class)
                .launch();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    private SimpleDraweeView avatarImageView;
    private EditText mNicknameInput;
    private HUDTool mAnimHUD;
    private TextView mErrorText;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_simple_profile;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSimpleProfileComponent
                .builder()
                .appComponent(appComponent)
                .simpleProfileModule(new SimpleProfileModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected boolean isOpenEyeModel() {
        return SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
    }

    @Override
    protected boolean fitsSystemWindows() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        GlobalUtils.defaultStatusBarTint(this);
        GlobalUtils.toolBarColorInit(this, "手机号注册", true, -1, -1);
        View btn = findViewById(R.id.left_btn);
        btn.setVisibility(View.VISIBLE);
        // Skipping the profile still opens the main screen, then closes this one.
        btn.setOnClickListener(v -> {
            MainActivity.start(SimpleProfileActivity.this);
            finish();
        });

        if (findViewById(R.id.toolbar_container) != null) {
            findViewById(R.id.toolbar_container).getLayoutParams().height = getStatusBarHeight() + ScreenUtils.dip2px(48.0f);
        }
        mNicknameInput = (EditText) findViewById(R.id.input_nickname);
        mErrorText = (TextView) findViewById(R.id.error_message);

        // 头像选择
        avatarImageView = (SimpleDraweeView) findViewById(R.id.avatar);
        // Opens the album with REQUEST_CODE_CHOOSE so that onActivityResult can recognise the
        // returned selection.
        RxClick.click(avatarImageView, (v) -> {
            // 选择本地头像
            EasyPhotos.createAlbum(this, true, new GlideEngine())
                    .setFileProviderAuthority("com.veltavo.tianbing.FileProvider")
                    .start(REQUEST_CODE_CHOOSE);
        });

        RxClick.click(findViewById(R.id.btn_next), (v) -> {
            doUpdateProfile();
        });

        // Show keyboard
        KeyboardUtil.showKeyboard(mNicknameInput);

        // 自动检查昵称可用性
        RxTextView.afterTextChangeEvents(mNicknameInput)
                .filter(e -> e.editable().toString().length() >= 2)
                .debounce(300, TimeUnit.MILLISECONDS)
                .compose(RxUtils.toSchedulers(this))
                .subscribe(e -> {
                    mPresenter.nameCheck(mNicknameInput.getText().toString());
                });
    }

    /**
     * Checks in order: empty, shorter than two characters, then characters other than letters,
     * digits and CJK. The first failure shows a toast and nothing is sent.
     */
    private void doUpdateProfile() {
        String nickname = mNicknameInput.getText().toString();
        if (TextUtils.isEmpty(nickname)) {
            ToastUtils.showError(this, "昵称不能为空");
        } else if (nickname.length() < 2) {
            ToastUtils.showError(this, "昵称太短");
        } else if (!checkNicknameValid(nickname)) {
            ToastUtils.show(this, "昵称包含非法字符，只能由中文、字母和数字组成");
        } else {
            HashMap<String, Object> body = new HashMap<>();
            body.put("name", nickname);
            mPresenter.updateProfile(body);
        }

    }

    /**
     * Strips ASCII letters, digits and characters from U+4E00 to U+9FA5 in turn; the nickname is
     * valid only if nothing is left. "张三ab1" becomes empty and passes, while "ab_c" leaves "_" and
     * fails, as would any space.
     */
    private boolean checkNicknameValid(String nickname) {
        if (TextUtils.isEmpty(nickname)) {
            return false;
        }
        return TextUtils.isEmpty(nickname.replaceAll("[A-Za-z]", "").replaceAll("[0-9]", "").replaceAll("[\\u4e00-\\u9fa5]", ""));

    }

    /**
     * Ties the album launch to the result check in onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE = 1001;
    /**
     * Paths of the last album selection; onAvatarUpdated reads its first entry.
     */
    private ArrayList<String> mMSelected;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // The picker returns its paths under the keyOfEasyPhotosResultPaths extra. An empty
            // list ends here without calling the presenter.
            mMSelected = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
            if (mMSelected.size() == 0) {
                return;
            }
            mPresenter.compressAvatar(mMSelected);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        KeyboardUtil.hideKeyboard(mNicknameInput);
        // Hides the keyboard and goes to the main screen before finishing, as the toolbar back
        // button does.
        MainActivity.start(SimpleProfileActivity.this);
        finish();
        super.onBackPressed();
    }

    @Override
    public void showLoading() {
        if (mAnimHUD == null) {
            mAnimHUD = new HUDTool();
        }
        mAnimHUD.showAnim(getActivity());
    }

    @Override
    public void hideLoading() {
        if (mAnimHUD != null) {
            mAnimHUD.dismissHUD();
        }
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
    public void onUpdatedProfile(BaseResponse result) {
        // After a successful update, opens the main screen and closes this one.
        ToastUtils.show(this, "资料设置成功");
        KeyboardUtil.showKeyboard(mNicknameInput);
        MainActivity.start(SimpleProfileActivity.this);
        finish();
    }

    @Override
    public void onAvatarUpdated(BaseResponse result, String avatar) {
        // Shows the locally selected first file rather than the avatar value passed in.
        FrescoImageLoader.avatarImage(avatarImageView, FrescoImageLoader.switchFile(mMSelected.get(0)));
        ToastUtils.show(this, "头像设置成功");
    }

    @Override
    public void checkName(int errorCode) {
        if (errorCode == -5001) {
            // 返回-5001表示该昵称已被占用
            mErrorText.setText("该昵称已被占用");
        } else {
            // Any code other than -5001 is shown as available.
            mErrorText.setText("该昵称可用");
        }
    }
}
