/*
 * Shows the first-run consent dialog, whose text holds two tappable links that open web pages.
 * Declining revokes data-collection consent, saves the first_agreement flag as false and ends the
 * whole process. Agreeing saves the flag as true and starts the network, storage, push, messaging,
 * share, ad and X5 web-core components. It then enables collection, reports true to the registered
 * OnAgreementListener and closes. All of this setup sits inside the agree handler, so this dialog
 * starts those components only after the user taps agree.
 */
package com.veltavo.tianbing.mvp.ui.dialog;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jiguang.api.JCoreInterface;
import cn.jiguang.api.utils.JCollectionAuth;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.TogetherAdTask;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.NetworkState;
import com.veltavo.tianbing.app.utils.other.ProcessUtils;
import com.veltavo.tianbing.app.utils.other.RequestParam;
import com.veltavo.tianbing.app.utils.other.SupActivityManager;
import com.veltavo.tianbing.chat.utils.StorageUtil;
import com.veltavo.tianbing.component.app.GlobalContext;
import com.veltavo.tianbing.utils.ScreenUtils;
import com.veltavo.tianbing.widget.webview.WebActivity;
import com.jess.arms.utils.ArmsUtils;
import com.tencent.smtt.sdk.QbSdk;

public class FirstAgreementDialogFragment extends FullScreenDialogFragment {
    /**
     * The link spans in setGradientText are placed at fixed character offsets into this string, so
     * any edit to the text changes which characters are clickable.
     */
    private static final String CONTENT = "感谢您信任并使用小甜饼。\n我们将依据国家法律法规和小甜饼的相关协议约定来帮助您了解我们在收集、使用、存储和共享您个人信息的情况以及您享有的相关权利。\n· 在您使用小甜饼时，我们会收集设备标识信息，用于帐号安全风控。\n· 在您上传头像、发布碎饼和将短文保存为图片时，我们需要获取您设备的相册权限。\n·您可以查询、更正、删除、撤回授权您的个人信息，我们也提供帐号注销的渠道。\n您可通过阅读完整的《用户服务协议》和《隐私保护政策》来了解详细信息，点击“同意”即代表您已经同意前述协议及条款内容。";

    /**
     * Optional: when it is null, agreeing still runs the setup and dismisses, but notifies no one.
     */
    private OnAgreementListener mAgreementListener;
    
    public void setAgreementListener(OnAgreementListener agreementListener) {
        mAgreementListener = agreementListener;
    }

    public static FirstAgreementDialogFragment newInstance() {
        FirstAgreementDialogFragment fragment = new FirstAgreementDialogFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.dialog_first_agreement, container, false);
        inflate.setLayoutParams(new ViewGroup.LayoutParams(ArmsUtils.getScreenWidth(getActivity()), ViewGroup.LayoutParams.WRAP_CONTENT));
        setAnim(true, R.style.Alpha2CenterAnimStyle);
        inflate.findViewById(R.id.cancel_btn).setOnClickListener(v -> {
            // Collection consent is revoked and the refusal is saved before every activity is
            // finished and the process is killed, so nothing from this app keeps running after a
            // decline.
            JCollectionAuth.setAuth(getActivity().getApplication(), false);
            SharedPref.getInstance(getContext()).putBoolean("first_agreement", false);
            dismiss();
            SupActivityManager.getInstance().finishAllActivity();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        });
        inflate.findViewById(R.id.confirm_btn).setOnClickListener(v -> {
            // Consent is recorded first, then each component below is started in turn.
            SharedPref.getInstance(getContext()).putBoolean("first_agreement", true);
            NetworkState.getInstance().setContext(getActivity());
            StorageUtil.init(getActivity(), null);
            JCoreInterface.stopCrashHandler(getActivity());
            JShareInterface.init(getActivity().getApplication());
            JPushInterface.init(getActivity().getApplication());
            JMessageClient.init(getActivity().getApplication());
            GlobalContext.setRequestParms(new RequestParam.Builder()
                    .deviceId(getContext())
                    .userAgent(GlobalUtils.USER_AGENT)
                    .build()
                    .createOptions());
            // Data collection is switched on only after the SDKs above have been initialised.
            JCollectionAuth.setAuth(getActivity().getApplication(), true);
            TogetherAdTask.getInstance().init(getActivity().getApplication());
            // ScreenUtils is set up only when this code runs in the app's main process.
            if (ProcessUtils.isMainProcess(getActivity().getApplication())) {
                ScreenUtils.init(getActivity());
            }

            // Both callbacks are empty, so the X5 init results are ignored and the dialog does not
            // wait for them before notifying and dismissing.
            QbSdk.PreInitCallback preInitCallback = new QbSdk.PreInitCallback() {
                @Override
                public void onViewInitFinished(boolean arg0) {
                }

                @Override
                public void onCoreInitFinished() {
                }
            };
            //x5内核初始化接口
            QbSdk.initX5Environment(getContext(), preInitCallback);
            // This is the only place the listener is called, and always with true; the decline
            // path never reaches it.
            if (mAgreementListener != null) {
                mAgreementListener.onAgreement(true);
            }
            dismiss();
        });
        setGradientText(inflate.findViewById(R.id.tv_content));
        return inflate;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Commits with commitAllowingStateLoss, so showing the dialog after the host has saved its
        // state does not throw, and adds it to the back stack so Back removes it.
        FragmentTransaction ft = manager.beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.add(this, tag).addToBackStack(null);
        ft.commitAllowingStateLoss();
    }

    public void setGradientText(TextView textView) {
        // LinkMovementMethod is what routes taps to the ClickableSpans; without it the links would
        // be drawn but would do nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        SpannableString spannable = new SpannableString(CONTENT);
        // The first link covers characters 195 to 202 (the end index 203 is exclusive) and opens
        // its agreement page in WebActivity.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebActivity.start(getActivity(), "https://api.cookieapp.example/html/agreement/yhfwxy.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.color_F16D9B));//设置颜色
            }
        }, 195, 203, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The second link starts one character after the first one ends and covers characters 204
        // to 211.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebActivity.start(getActivity(), "https://api.cookieapp.example/html/agreement/yhyszc.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.color_F16D9B));//设置颜色
            }
        }, 204, 212, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }
    
    /**
     * The listener is always called with true; this class never passes false.
     */
    public interface OnAgreementListener{
        void onAgreement(boolean isAgreement);
    }
}
