/*
 * Shows the signed-in user's profile (avatar, nickname, signature, city, birthday, sex) from
 * UserManager and lets the user edit each field through throttled clicks, picker dialogs or the
 * image selector. The pending values live in the *Msg fields. initPage seeds them from the stored
 * entity, the pickers and the uploadAvatar callback overwrite them, saveProfile packs them into a
 * map for the injected presenter, and checkModify compares them with the stored entity. The
 * presenter must be injected before initData so that initPage can turn the city text into a code.
 */
package com.veltavo.tianbing.mvp.ui.activity.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.router.Router;
import com.veltavo.core.utils.KeyboardUtil;
import com.veltavo.core.utils.Kits;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.fresco.FrescoImageLoader;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.app.utils.other.RxClick;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.app.utils.skin.SkinTool;
import com.veltavo.tianbing.di.component.DaggerProfileComponent;
import com.veltavo.tianbing.di.module.ProfileModule;
import com.veltavo.tianbing.mvp.contract.ProfileContract;
import com.veltavo.tianbing.mvp.entity.UserInfoEntity;
import com.veltavo.tianbing.mvp.entity.UserManager;
import com.veltavo.tianbing.mvp.presenter.ProfilePresenter;
import com.veltavo.tianbing.mvp.ui.dialog.ChooseSexDialog;
import com.veltavo.tianbing.utils.PicCropUtils;
import com.veltavo.tianbing.utils.ScreenUtils;
import com.veltavo.tianbing.widget.DialogUtils;
import com.veltavo.tianbing.widget.picker.CityPickerView;
import com.veltavo.tianbing.widget.picker.TimePickerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding2.view.RxView;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * <p>Description  : 用户资料页面.</p>
 */

public class ProfileActivity extends BaseMvpActivity<ProfilePresenter> implements ProfileContract.View {

    /**
     * Shown when the stored birthday is 0, and parsed with "yyyy-MM-dd" as the picker's start date
     * for users without a birthday.
     */
    private static final String DEFAULT_BIRTHDAY = "2000-01-01";
    public static final int CODE_CLOSE = 1024;
    /**
     * Separator between province and city in the displayed city text; setLocation splits on it.
     */
    public static final String LOCATION_SPLIT = "·";
    public static final String LOCATION_SPLIT_UPLOAD = "-";
    private static final int REQUEST_CODE_CHOOSE = 1001;
    private SimpleDraweeView mAvatar;
    private EditText mNickname;
    private EditText mSign;
    private TextView mCity;
    private TextView mBirthday;
    private TextView mSex;
    /**
     * Created lazily on the first showLoading call and reused afterwards.
     */
    private HUDTool mAnimHUD;
    /**
     * Holds only the birthday dialog, so that onDestroy can dismiss it.
     */
    private AlertDialog mDialog;
    private ImageView mProfileBgIv;
    private TextView mTipTv;

    //用户本次选择的头像path
    private String mAvatarMsg;
    //用户本次选择的昵称
    private String mNameMsg;
    //用户本次填写的签名
    private String mSignatureMsg;
    //用户本次选择的城市
    private String mLocationMsg;
    //用户原来的城市
    private String mLocationOrigin;
    //用户本次选择的生日
    private long mBirthdayMsg;
    //用户本次选择的性别
    private String mSexMsg;
    //用户是否有改变的数据
    private boolean isModify;
    //用户是否改变头像
    private boolean mAvatarChanged = false;
    //本次保存是否已通过校验并提交
    private boolean mProfileSubmitted = false;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app component and a module bound to this view; inject then
        // fills mPresenter.
        DaggerProfileComponent
                .builder()
                .appComponent(appComponent)
                .profileModule(new ProfileModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_profile;
    }

    @Override
    protected boolean fitsSystemWindows() {
        return false;
    }

    public static void start(Context context) {
        Router.newIntent(context).to(ProfileActivity.class).launch();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //初始化标题栏
        boolean needShadow = SkinTool.needNavAndToolShadow(this);
        // With a shadowed skin the title uses black, otherwise white.
        GlobalUtils.toolBarColorInit(this, "编辑资料", true, needShadow ? Color.BLACK : Color.WHITE, Color.WHITE);
        ImageView rightBtn = (ImageView) findViewById(R.id.right_btn);
        rightBtn.setVisibility(View.VISIBLE);
        mAvatar = (SimpleDraweeView) findViewById(R.id.avatar);
        mNickname = (EditText) findViewById(R.id.input_nickname);
        mSign = (EditText) findViewById(R.id.input_sign);
        mCity = (TextView) findViewById(R.id.input_city);
        mBirthday = (TextView) findViewById(R.id.input_birthday);
        mSex = (TextView) findViewById(R.id.input_gender);
        mProfileBgIv = (ImageView) findViewById(R.id.profile_bg_iv);
        mTipTv = (TextView) findViewById(R.id.tip_tv);
        //点击头像
        RxView.clicks(mAvatar)
                .throttleFirst(1, TimeUnit.SECONDS)//1秒钟内不允许重复点击
                .subscribe(o -> {
                    openImageSelector();
                });
        //点击选择城市
        RxView.clicks(mCity)
                .throttleFirst(1, TimeUnit.SECONDS)//1秒钟内不允许重复点击
                .subscribe(o -> setLocation());
        //点击选择生日
        RxView.clicks(mBirthday)
                .throttleFirst(1, TimeUnit.SECONDS)//1秒钟内不允许重复点击
                .subscribe(o -> setBirthday());
        //点击选择性别
        RxView.clicks(mSex)
                .throttleFirst(1, TimeUnit.SECONDS)//1秒钟内不允许重复点击
                .subscribe(o -> setSex());
        //保存资料
        RxView.clicks(rightBtn)
                .throttleFirst(1, TimeUnit.SECONDS)//1秒钟内不允许重复点击
                .subscribe(o -> {
                    saveProfile(false);
                });
        //点击回退
        ImageView leftBtn = (ImageView) findViewById(R.id.left_btn);
        // Routing the toolbar back button through onBackPressed gives it the same unsaved-change
        // check as the system back key.
        RxClick.click(leftBtn, o -> {
            //用户点击title向左按钮时，检测用户是否有编辑资料，根据不同状态显示不同的对话框
            onBackPressed();
        });
        //填充用户原有的资料
        if (UserManager.getInstance().getUserInfo() != null) {
            initPage(UserManager.getInstance().getUserInfo());
        }
        //根据皮肤设置背景、文字颜色和按钮图标
        mProfileBgIv.setImageResource(needShadow ? R.drawable.bg_user_page_white : R.drawable.bg_user_page);
        mTipTv.setTextColor(needShadow ? Color.BLACK : Color.WHITE);
        leftBtn.setImageResource(needShadow ? R.drawable.ic_back_pink : R.drawable.ic_back);
        rightBtn.setImageResource(needShadow ? R.drawable.icon_publish_save : R.drawable.icon_save);
        if (findViewById(R.id.toolbar_container) != null) {
            // Because fitsSystemWindows returns false, content draws under the status bar, so the
            // toolbar is made status bar height plus 48dp tall.
            findViewById(R.id.toolbar_container).getLayoutParams().height = getStatusBarHeight() + ScreenUtils.dip2px(48f);
        }
    }

    //检测是否有修改资料，有修改就提示，没有直接关闭
    @Override
    public void onBackPressed() {
        // checkModify also refreshes mNameMsg and mSignatureMsg from the inputs.
        isModify = checkModify();
        if (isModify) {
            DialogUtils.showAlertDialog(ProfileActivity.this,
                    "是否保存资料修改",
                    "",
                    "保存",
                    (dialog1, which) -> {
                        // saveProfile only starts the request and may return early on an invalid
                        // nickname; the screen closes only when the request was started.
                        saveProfile(true);
                        if (mProfileSubmitted) {
                            super.onBackPressed();
                        }
                    },
                    "取消",
                    (dialog1, which) -> super.onBackPressed()
            ).show();
        } else {
            super.onBackPressed();
        }
    }

    //对数据进行赋值，将用户的数据显示出来
    private void initPage(UserInfoEntity entity) {
        FrescoImageLoader.avatarImage(mAvatar, entity.getAvatar());
        mNickname.setText(entity.getName());
        // The fixed default signature is kept out of the input so the hint shows instead;
        // checkModify later substitutes the hint for an empty input.
        if (!TextUtils.equals(entity.getSign(), "一个没有个性签名的甜品")) {
            mSign.setText(entity.getSign());
        }
        mCity.setText(entity.getProvince_str());
        //生日为0时显示默认的"2000-01-01"，否则显示用户原有的生日
        String birthDay = entity.getBirthday() == 0 ? DEFAULT_BIRTHDAY : Kits.Date.getYmd(entity.getBirthday() * 1000);
        mBirthday.setText(birthDay);
        mSex.setText(setUserSex(entity.getSex()));
        //保存刚进入页面时设置的资料数值
        mAvatarMsg = entity.getAvatar();
        mNameMsg = entity.getName();
        mSignatureMsg = entity.getSign();
        // Stays in seconds, the same unit as entity.getBirthday(), so checkModify can compare them
        // directly.
        mBirthdayMsg = entity.getBirthday();
        mSexMsg = entity.getSex();
        //用户选择的城市
        if (mPresenter != null) {
            //将城市字符串转换为code
            mLocationMsg = mPresenter.convertLocationStr2Code(entity.getProvince_str());
            //保存原始城市code，用于判断是否有修改
            mLocationOrigin = mLocationMsg;
        }
    }

    //对用户选择的图片进行处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PicCropUtils decides whether this result is a crop result. On success the cropped file
        // path is passed in a one-item list to the presenter for compression. The avatar is only
        // marked changed later, in uploadAvatar.
        PicCropUtils.onActivityResult(requestCode, resultCode, data, this, new PicCropUtils.CropHandler() {
            @Override
            public void handleCropResult(Uri resultUri, int originScene) {
                //获取裁剪后的图片路径并压缩
                ArrayList<String> list = new ArrayList<>();
                list.add(resultUri.getPath());
                if (mPresenter != null) {
                    mPresenter.compressAvatar(list);
                }
            }
            @Override
            public void handleCropError(Intent data) {
                ToastUtils.show(ProfileActivity.this, "头像选择失败");
            }
        });
    }

    //将用户的性别数据显示出来
    private String setUserSex(String sex) {
        // Maps the stored codes M, F and N to display labels. Any other value, including null, is
        // returned unchanged.
        if ("M".equals(sex)) {
            return "男";
        } else if ("F".equals(sex)) {
            return "女";
        } else if ("N".equals(sex)) {
            return "保密";
        }
        return sex;
    }

    //设置用户生日数据，点击出现dialog
    private void setBirthday() {
        View view = LayoutInflater.from(this)
                .inflate(R.layout.dialog_select_birthday, null);
        //设置护眼模式的阴影
        view.findViewById(R.id.eye_shade).setVisibility(isOpenEyeModel() ? View.VISIBLE : View.GONE);
        mDialog = new AlertDialog.Builder(this, R.style.CustomAlertDialog)
                .setView(view)
                .create();
        TimePickerView datePicker = (TimePickerView) view.findViewById(R.id.date_picker);
        //新用户没有原来的生日数据时,默认从2000年开始显示
        if (UserManager.getInstance().getUserInfo().getBirthday() != 0) {
            // The stored birthday is in seconds, while the picker takes milliseconds.
            datePicker.setData(UserManager.getInstance().getUserInfo().getBirthday() * 1000);
        } else {
            // Here date2TimeStamp's result goes straight to the picker, so it is in milliseconds.
            datePicker.setData(Kits.Date.date2TimeStamp(DEFAULT_BIRTHDAY, "yyyy-MM-dd"));
        }
        //选择生日后格式化显示并关闭dialog
        datePicker.setSelectedListener((year, month, day) -> {
            String yearStr = String.valueOf(year);
            String monthStr = String.valueOf(month);
            String dayStr = String.valueOf(day);
            // Pads the month and day to two digits, e.g. 2000, 3, 7 gives "2000-03-07", which
            // matches the "yyyy-MM-dd" parse below.
            monthStr = monthStr.length() == 1 ? "0" + monthStr : monthStr;
            dayStr = dayStr.length() == 1 ? "0" + dayStr : dayStr;
            //保存用户选择生日的字符串
            String time = String.format("%s-%s-%s", yearStr, monthStr, dayStr);
            mBirthday.setText(time);
            //保存为秒级时间戳
            mBirthdayMsg = Kits.Date.date2TimeStamp(time, "yyyy-MM-dd") / 1000;
            mDialog.dismiss();
        });
        // Skips show() when the reused dialog is already visible.
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    //是否是护眼模式
    @Override
    protected boolean isOpenEyeModel() {
        return SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
    }

    //回收dialog释放资源
    @Override
    protected void onDestroy() {
        // Dismisses the birthday dialog before the window goes away so it is not left attached.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        super.onDestroy();
    }

    //用户点击出现选择城市的dialog
    private void setLocation() {
        View view = LayoutInflater.from(this)
                .inflate(R.layout.dialog_select_location, null);
        // The eye-shade overlay follows eye-protection mode, as in the birthday dialog.
        view.findViewById(R.id.eye_shade).setVisibility(isOpenEyeModel() ? View.VISIBLE : View.GONE);
        AlertDialog mDialog = new AlertDialog.Builder(this, R.style.CustomAlertDialog)
                .setView(view)
                .create();
        CityPickerView cityPicker = (CityPickerView) view.findViewById(R.id.city_picker);
        // "A·B" splits into ["A","B"] and presets both. Text without the separator becomes a
        // one-element array used as the province alone, and empty text gives [""].
        String[] province = mCity.getText().toString().split(LOCATION_SPLIT);
        if (province.length >= 2) {
            cityPicker.setData(province[0], province[1]);
        } else {
            cityPicker.setData(province[0], "");
        }
        //选择确定后拿到的就是省和市的字符串数据
        //如果市不为空就用·连接后显示，如果为空就只显示省的数据
        cityPicker.setCitySelectedListener((province1, city1) -> {
            // Joins the province and city with the same separator that the split above expects.
            String str = !TextUtils.isEmpty(city1) ? province1 + "·" + city1 : province1;
            mCity.setText(str);
            //保存转换后的城市code
            mLocationMsg = mPresenter.convertLocationStr2Code(str);
            mDialog.dismiss();
        });
        mDialog.show();
    }

    //检测Nickname的内容是否有输入合理并保存资料
    private void saveProfile(boolean force) {
        String nickName;
        // Cleared first, so any early validation return leaves it false and onBackPressed keeps
        // the screen open.
        mProfileSubmitted = false;
        if (TextUtils.isEmpty(mNickname.getText().toString())) {
            ToastUtils.showError(this, "昵称不能为空");
            return;
        }
        nickName = mNickname.getText().toString();
        // Length counts UTF-16 units: "a" fails, and two Chinese characters or "ab" pass.
        if (nickName.length() < 2) {
            ToastUtils.showError(this, "昵称太短");
            return;
        }
        if (!checkNicknameValid(nickName)) {
            ToastUtils.show(this, "昵称包含非法字符，只能由中文、字母和数字组成");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("name", nickName);
        params.put("sign", mSign.getText().toString());
        // The avatar is sent only after uploadAvatar has supplied an uploaded URL; otherwise the
        // server value is left alone.
        if (mAvatarChanged) {
            params.put("avatar", mAvatarMsg);
        }
        // Sent as a string of seconds, e.g. "946684800".
        params.put("birthday", mBirthdayMsg + "");
        params.put("province", mLocationMsg);
        params.put("sex", mSexMsg);
        mProfileSubmitted = true;
        mPresenter.updateProfile(params);
    }

    //选择性别dialog
    private void setSex() {
        ChooseSexDialog dialog = new ChooseSexDialog(this);
        // Maps the chosen label back to a code. "女" gives F, "男" gives M, and any other label
        // gives an empty code.
        dialog.setOnSelectedSexListener(sex -> {

            String gender = "";
            if (sex.equals("女")) {
                gender = "F";
            } else if (sex.equals("男")) {
                gender = "M";
            }
            mSex.setText(sex);
            mSexMsg = gender;
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }

    }

    //调用正则去判断用户昵称是否含有非法字符
    private boolean checkNicknameValid(String nickname) {
        if (TextUtils.isEmpty(nickname)) {
            return false;
        }
        String tempName = nickname;
        // Strips every allowed character (ASCII letters, digits and CJK U+4E00–U+9FA5). The name
        // is valid only if nothing is left, e.g. "ab12" leaves "" and passes, while "ab_1" leaves
        // "_" and fails.
        tempName = tempName.replaceAll("[A-Za-z]", "");
        tempName = tempName.replaceAll("[0-9]", "");
        tempName = tempName.replaceAll("[\\u4e00-\\u9fa5]", "");
        return TextUtils.isEmpty(tempName);
    }

    @Override
    public void showLoading() {
        // One HUD instance is reused for all loading calls; hideLoading does nothing if it was
        // never created.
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
        // Hides the keyboard for both inputs before finishing so it does not stay open over the
        // previous screen.
        hideKeyboard();
        finish();
    }

    @Override
    public void onAvatarUpdated(String updateUrl) {
        FrescoImageLoader.avatarImage(mAvatar, updateUrl);
    }

    @Override
    public void onFinishProfile() {
        // Called when the profile save finishes; closes the same way as killMyself.
        hideKeyboard();
        finish();
    }

    @Override
    public void uploadAvatar(String imageUrl) {
        // Setting the flag makes saveProfile include the avatar, and the new URL makes checkModify
        // see a change.
        mAvatarMsg = imageUrl;
        mAvatarChanged = true;
    }

    public void hideKeyboard() {
        KeyboardUtil.hideKeyboard(mNickname);
        KeyboardUtil.hideKeyboard(mSign);
    }

    //检查本次保存的是否和原来的有改动
    private boolean checkModify() {
        // With no stored user there is nothing to compare, so the screen counts as unmodified and
        // back closes at once.
        if (UserManager.getInstance().getUserInfo() == null) {
            return false;
        }
        UserInfoEntity entity = UserManager.getInstance().getUserInfo();
        mNameMsg = mNickname.getText().toString();
        mSignatureMsg = mSign.getText().toString();
        //不填写签名，用户自动有默认的签名
        mSignatureMsg = TextUtils.isEmpty(mSignatureMsg) ? mSign.getHint().toString() : mSignatureMsg;
        Timber.e(this.mAvatarMsg + " : " + entity.getAvatar());
        Timber.e(this.mNameMsg + " : " + entity.getName());
        Timber.e(this.mSignatureMsg + " : " + entity.getSign());
        Timber.e(this.mLocationMsg + " : " + this.mLocationOrigin);
        Timber.e(mBirthdayMsg + " : " + entity.getBirthday());
        Timber.e(this.mSexMsg + " : " + entity.getSex());
        // Returns true if any field differs. Birthday is compared in seconds, and location is
        // compared against the starting code.
        return !(TextUtils.equals(mAvatarMsg, entity.getAvatar()) &&
                TextUtils.equals(mNameMsg, entity.getName()) &&
                TextUtils.equals(mSignatureMsg, entity.getSign()) &&
                TextUtils.equals(mLocationMsg, mLocationOrigin) &&
                mBirthdayMsg == entity.getBirthday() &&
                TextUtils.equals(mSexMsg, entity.getSex()));
    }


    private void openImageSelector() {
        // The gallery opens only after the storage permission check runs its callback.
        GlobalUtils.checkStoragePermission(ProfileActivity.this, () -> {
            //用户打开相册选择照片
            PicCropUtils.doOpenImageSelector(ProfileActivity.this);
        });
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
