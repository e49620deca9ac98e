/*
 * Shows the privacy settings screen with two switches: one for whether liked content is shown, and
 * one for personalised ads. The liked-content switch is synced with the server through the
 * presenter, while the ads switch is kept in local preferences and pushed to the ad SDK. initData
 * wires the views and asks the presenter for the current config. The contract methods renderUI and
 * timeoutEmptyView then switch between the settings and a no-network panel, whose retry button
 * repeats the same request. A toggle of the liked-content switch goes to the presenter, and its
 * result returns in onSettingChanged, which updates the cached user profile and posts an event for
 * the user page.
 */
package com.veltavo.tianbing.setting.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.router.Router;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.app.utils.other.RxClick;
import com.veltavo.tianbing.mvp.entity.NotifySettingConfEntity;
import com.veltavo.tianbing.mvp.entity.SettingSetResultEntity;
import com.veltavo.tianbing.mvp.entity.UserManager;
import com.veltavo.tianbing.setting.di.component.DaggerPrivacySettingComponent;
import com.veltavo.tianbing.setting.di.module.PrivacySettingModule;
import com.veltavo.tianbing.setting.mvp.contract.PrivacySettingContract;
import com.veltavo.tianbing.setting.mvp.presenter.PrivacySettingPresenter;
import com.veltavo.tianbing.widget.SwitchButton;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import org.simple.eventbus.EventBus;

public class PrivacySettingActivity extends BaseMvpActivity<PrivacySettingPresenter> implements PrivacySettingContract.View {

    /**
     * The four bound views make up the empty-state panel; timeoutEmptyView shows it, renderUI
     * hides it, and they are filled by PrivacySettingActivity_ViewBinding.
     */
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_string)
    TextView emptyString;
    @BindView(R.id.action_button)
    View retryView;
    @BindView(R.id.empty_container)
    ViewGroup mEmptyContainer;
    /**
     * Mirrors the server's show_favorite flag, where 1 means checked.
     */
    private SwitchButton likeContentSwitch;
    /**
     * Mirrors the locally stored individuation_id flag, which reads as on when it was never
     * written.
     */
    private SwitchButton psSwitch;
    private View mPrivacyView;
    /**
     * Created on the first showLoading and reused after that.
     */
    private HUDTool mAnimHUD;

    public static void start(Context context) {
        // Opens this screen through the app router with no extras.
        Router.newIntent(context).to(PrivacySettingActivity.class).launch();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds this screen's DI graph so that mPresenter is injected; the module gets this
        // activity as its view.
        DaggerPrivacySettingComponent
                .builder()
                .appComponent(appComponent)
                .privacySettingModule(new PrivacySettingModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_privacy_setting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Sets the title "Privacy settings" with black and white colours; the left button is then
        // made visible and bound to finish.
        GlobalUtils.toolBarColorInit(this, "隐私设置", true, Color.BLACK,Color.WHITE);
        View backView=findViewById(R.id.left_btn);
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(v -> finish());
        likeContentSwitch = findViewById(R.id.like_content_switch);
        mPrivacyView = findViewById(R.id.privacy_strategy);

        mPrivacyView.setOnClickListener(v -> PrivacyListActivity.start(this));

        // Passes the new checked state to the presenter, which reports back through
        // onSettingChanged.
        likeContentSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mPresenter.onSettingChanged(isChecked);
        });

        // Requests the current privacy config, which is drawn by renderUI, or else the empty panel
        // is revealed by timeoutEmptyView.
        mPresenter.getUserMessageConfig();

        psSwitch = findViewById(R.id.ps_switch);
        psSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            updateData(isChecked);
        });
        // Prepares the empty panel as a no-network message ("Not connected to the network, please
        // check phone settings") with a visible retry button; the container's visibility is left
        // to renderUI and timeoutEmptyView.
        emptyImg.setImageResource(R.drawable.null_pic_network);
        emptyString.setText("未连接到网络 请检查手机设置");
        retryView.setVisibility(View.VISIBLE);
        // Retry sends the same config request as initData, with 2000L passed to the click helper.
        RxClick.click(findViewById(R.id.action_button), v -> mPresenter.getUserMessageConfig(), 2000L);
    }

    /**
     * Saves the choice under individuation_id, which renderUI reads back, then gives the ad SDK a
     * JSON array with personal_ads_type "1" when checked and "0" when unchecked.
     */
    private void updateData(boolean isChecked) {
        SharedPref.getInstance(this).putBoolean("individuation_id", isChecked);
        String data = !isChecked?"[{\"name\":\"personal_ads_type\",\"value\":\"0\"}]" : "[{\"name\":\"personal_ads_type\",\"value\":\"1\"}]";
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder()
                        .data(data)
                .build());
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
    public void onSettingChanged(SettingSetResultEntity result, boolean isCheck) {
        // Takes show_favorite from the server's result rather than from the switch state, so the
        // cached user settings match the server.
        UserManager.getInstance().getUserInfo().getSetting().getPrivacy().setShow_favorite(result.getData().getPrivacy().getShow_favorite());
        // Posts that value, boxed as an Integer, under the user_page_tab_notify tag so that
        // subscribers can refresh the user page.
        EventBus.getDefault().post(Integer.valueOf(result.getData().getPrivacy().getShow_favorite()), "user_page_tab_notify");
    }

    @Override
    public void renderUI(NotifySettingConfEntity.PrivacyBean privacy) {
        // Hides the error panel and sets both switches without animation; show_favorite 1 checks
        // the first switch and any other value unchecks it, while the ads switch defaults to on
        // when nothing was saved.
        mEmptyContainer.setVisibility(View.GONE);
        likeContentSwitch.setCheckedImmediately(privacy.getShow_favorite() == 1);
        psSwitch.setCheckedImmediately(SharedPref.getInstance(this).getBoolean("individuation_id", true));
    }

    @Override
    public void timeoutEmptyView() {
        // Shows the no-network panel prepared in initData.
        mEmptyContainer.setVisibility(View.VISIBLE);
    }


    /**
     * 是否开启护眼模式
     */
    @Override
    protected boolean isOpenEyeModel() {
        // Reads the flag stored under Constants.EYESHIELD_MODE, which is false when it was never
        // set.
        return SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
