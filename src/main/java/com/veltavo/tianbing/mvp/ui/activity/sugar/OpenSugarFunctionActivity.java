/*
 * Lets a user turn on the sugar function once two requirements are met. On start it asks the
 * presenter for the requirement state, and setApplyRequirement fills the two requirement rows. The
 * open button is enabled only when both rows report complete. Pressing it with the agreement box
 * ticked asks the presenter to apply, and applyRewardSuccess broadcasts the change and closes the
 * screen. An event tagged user_real_name re-runs the requirement check.
 */
package com.veltavo.tianbing.mvp.ui.activity.sugar;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;

import com.veltavo.core.router.Router;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxClick;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.di.component.DaggerOpenSugarFunctionComponent;
import com.veltavo.tianbing.mvp.contract.OpenSugarFunctionContract;
import com.veltavo.tianbing.mvp.entity.SugarRequirementEntity;
import com.veltavo.tianbing.mvp.presenter.OpenSugarFunctionPresenter;
import com.veltavo.tianbing.setting.mvp.ui.activity.RealNameActivity;
import com.veltavo.tianbing.widget.AgreementView;
import com.veltavo.tianbing.widget.SugarFunctionView;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class OpenSugarFunctionActivity extends BaseMvpActivity<OpenSugarFunctionPresenter> implements OpenSugarFunctionContract.View {

    @BindView(R.id.identity_auth)
    SugarFunctionView identityAuth;
    @BindView(R.id.pub_and_fav)
    SugarFunctionView pubAndFav;
    @BindView(R.id.btn_open_sugar)
    Button btnOpenSugar;
    @BindView(R.id.agreement_view)
    AgreementView agreementView;

    public static void start(Context context) {
        Router.newIntent(context)
                .to(OpenSugarFunctionActivity.class)
                .launch();
    }

    @Override
    public void setApplyRequirement(SugarRequirementEntity entity) {
        identityAuth.setSatisfiedInfo(entity.getSatisfied_identity_auth(), 0);
        pubAndFav.setSatisfiedInfo(entity.getSatisfied_pub_and_fav(), 1);

        // Both rows must be complete to enable the button. Otherwise it stays half transparent and
        // not clickable; for example, identity complete but publishing incomplete gives alpha 0.5.
        if (identityAuth.isComplete() && pubAndFav.isComplete()) {
            btnOpenSugar.setAlpha(1.0f);
            btnOpenSugar.setClickable(true);
        } else {
            btnOpenSugar.setAlpha(0.5f);
            btnOpenSugar.setClickable(false);
        }
    }

    @Override
    public void applyRewardSuccess() {
        // Posts the string update under the tag reward, then shows a toast and closes the screen.
        EventBus.getDefault().post("update", "reward");
        ToastUtils.show("\u7cd6\u5757\u529f\u80fd\u5f00\u901a\u6210\u529f");
        finish();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerOpenSugarFunctionComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_open_sugar_function;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        GlobalUtils.toolBarColorInit(this, getString(R.string.sugar_open_text),true, Color.BLACK, Color.WHITE);
        if (mPresenter != null) {
            mPresenter.applyRequirement();
        }

        identityAuth.setClickCompleteListener(v -> {
            // Tapping the identity row's complete action opens real-name verification with a null
            // second argument.
            RealNameActivity.start(OpenSugarFunctionActivity.this, null);

        });

        RxClick.click(btnOpenSugar, v -> {
            // The agreement box must be ticked first. Otherwise only a toast is shown and no
            // request is sent.
            if (agreementView.isSelect()) {
                mPresenter.applyReward();
            } else {
                ToastUtils.show(getString(R.string.toast_agreement_msg));
            }
        });
    }

    @Subscriber(tag = "user_real_name")
    public void onError(String errorMessage) {
        if (mPresenter != null) {
            mPresenter.applyRequirement();
        }
    }
}
