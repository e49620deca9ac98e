package com.veltavo.tianbing.mvp.ui.activity.feed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.mvp.entity.FeedContentEntity;
import com.veltavo.tianbing.widget.SwitchButton;
import com.google.gson.Gson;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;

public class PublishCopyrightSettingActivity extends BaseMvpActivity {
    @BindView(R.id.left_btn)
    ImageView leftBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.allow_save_content_switch)
    SwitchButton allowSaveContentSwitch;
    @BindView(R.id.content_add_logo_container)
    RelativeLayout contentAddLogoContainer;
    @BindView(R.id.content_add_logo_switch)
    SwitchButton contentAddLogoSwitch;
    @BindView(R.id.allow_save_content_container)
    RelativeLayout allowSaveContentContainer;
    /**
     * Extra keys shared by start, initData and onBackPressed; onBackPressed returns the edited
     * bean with RESULT_CODE under the SETTING key.
     */
    public static final String PUBLISH_TYPE = "type";
    public static final String SETTING = "setting";
    public static final int REQUEST_CODE = 0X8110;
    public static final int RESULT_CODE = 0X8111;

    private static final String PUBLISH_TYPE_COPYRIGHT_SETTING = "PUBLISH_TYPE_COPYRIGHT_SETTING";
    /**
     * Fallback JSON used when nothing is stored for the type: download allowed, no watermark.
     */
    public final static String DEFAULT_SETTING_STRING_VALUE = "{\"allow_download\":1, \"add_watermark\":0}";
    FeedContentEntity.SettingBean settingBean;
    int type;

    /**
     * With a setting, the screen is opened for a result so the caller can receive the edited bean;
     * with null it is a plain launch, and no result reaches the caller.
     */
    public static void start(int type, Activity context, FeedContentEntity.SettingBean setting) {
        Intent intent = new Intent(context, PublishCopyrightSettingActivity.class);
        intent.putExtra(PUBLISH_TYPE, type);
        intent.putExtra(SETTING, (Parcelable) setting);
        if (setting != null) {
            context.startActivityForResult(intent, REQUEST_CODE);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    protected boolean isOpenEyeModel() {
        return SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_publish_copyright_setting;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        leftBtn.setVisibility(View.VISIBLE);
        // Gives -1 when the extra is absent, which makes the preference key end in _-1.
        type = getIntent().getIntExtra(PUBLISH_TYPE, -1);
        settingBean = getIntent().getParcelableExtra(SETTING);
        title.setTextColor(0xff2f2f2f);
        title.setText("版权设置");
        // A bean that was passed in marks the locked case; the disabled watermark switch is what
        // onBackPressed later checks to decide whether to return a result.
        if (settingBean != null){
            contentAddLogoSwitch.setEnabled(false);
            contentAddLogoSwitch.setFocusable(false);
            contentAddLogoContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.show(PublishCopyrightSettingActivity.this,getString(R.string.published_cant_change_logo_setting_hint));
                }
            });
        }else {
            // Example: type 301 reads the key PUBLISH_TYPE_COPYRIGHT_SETTING_301, or the default
            // JSON if that key was never saved.
            String settingStr = SharedPref.getInstance(this).getString(getPublishTypeCopyrightSettingSharedPrefKey(type), DEFAULT_SETTING_STRING_VALUE);
            settingBean = new Gson().fromJson(settingStr, FeedContentEntity.SettingBean.class);
        }
        // For type 301 the download row is hidden, but the bean's allow_download value is still
        // kept and saved.
        if (type == 301) {
            allowSaveContentContainer.setVisibility(View.GONE);
        }
        // Only the exact string "1" turns a switch on; any other value, including null, leaves it
        // off.
        allowSaveContentSwitch.setChecked(TextUtils.equals(settingBean.getAllow_download(), "1"));
        contentAddLogoSwitch.setChecked(TextUtils.equals(settingBean.getAdd_watermark(), "1"));
        // Listeners are attached after setChecked, so setting the initial state does not rewrite
        // the bean.
        allowSaveContentSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                settingBean.setAllow_download(isChecked ? "1" : "0");
            }
        });
        contentAddLogoSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                settingBean.setAdd_watermark(isChecked ? "1" : "0");
            }
        });
    }

    @Override
    public void onBackPressed() {
        // A disabled watermark switch means a bean was passed in, so only in that case is the
        // edited bean sent back.
        if (!contentAddLogoSwitch.isEnabled()) {
            Intent intent = new Intent();
            intent.putExtra(SETTING, (Parcelable) settingBean);
            setResult(RESULT_CODE, intent);
        }
        // The bean is written after super.onBackPressed, so both the locked and the normal case
        // overwrite the stored setting for this type.
        super.onBackPressed();
        SharedPref.getInstance(this).putString(getPublishTypeCopyrightSettingSharedPrefKey(type), new Gson().toJson(settingBean));
    }

    /**
     * Builds the per-type preference key; for example, type 5 gives
     * PUBLISH_TYPE_COPYRIGHT_SETTING_5.
     */
    public static String getPublishTypeCopyrightSettingSharedPrefKey(int type) {
        return PUBLISH_TYPE_COPYRIGHT_SETTING + "_" + type;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }


    /**
     * The back arrow goes through onBackPressed, so it returns and saves the setting the same way
     * the system back key does.
     */
    @OnClick(R.id.left_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
        }
    }
}
