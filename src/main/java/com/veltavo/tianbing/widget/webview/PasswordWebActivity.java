/*
 * Shows a web page in teenager mode and meters its use with a main-thread Handler that ticks every
 * 10 seconds. Each tick first checks TimeTool.banTeenagerMode() and then the tick count isTime. If
 * either limit is reached, ticking stops and a dialog offers password verification or quitting the
 * app. Pausing drops pending ticks and resuming restarts them, so only foreground time is counted,
 * while isTime carries over. EventBus events either close the page or reset the count, and each
 * loaded page sends its HTML to LoadHtmlCodeScript through the java_obj bridge.
 */
package com.veltavo.tianbing.widget.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.router.Router;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.other.RxClick;
import com.veltavo.tianbing.app.utils.other.SupActivityManager;
import com.veltavo.tianbing.app.utils.other.TimeTool;
import com.veltavo.tianbing.component.app.GlobalContext;
import com.veltavo.tianbing.mvp.model.annotation.TeenagerPasswordType;
import com.veltavo.tianbing.mvp.ui.activity.account.TeenagerModePasswordActivity;
import com.veltavo.tianbing.widget.DialogUtils;
import com.veltavo.tianbing.widget.statusbar.StatusBarTool;
import com.jess.arms.base.BaseActivity;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * @describe  青少年模式下的webview页面，每10秒计时一次，到达时限或禁用时段时弹窗
 *
 */

public class PasswordWebActivity extends BaseActivity  {

    protected AgentWeb mAgentWeb;
    private final StatusBarTool mStatusBar = new StatusBarTool();
    /**
     * Each message is one tick. A new tick is queued only from the final else branch, so once a
     * dialog is shown the counter stays stopped until onResume or onTeenagerContinue calls ticker
     * again.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if(TimeTool.banTeenagerMode()){
                DialogUtils.showAlertDialog(
                        PasswordWebActivity.this,
                        "当前无法使用小甜饼",
                        "青少年模式下每日22：00至次日06：00期间无法使用小甜饼。请合理安排作息时间。",
                        "退出青少年模式",
                        (dialog, which) -> TeenagerModePasswordActivity.start(PasswordWebActivity.this, TeenagerPasswordType.VERIFY_PASSWORD),
                        "退出小甜饼", (dialog, which) -> {
                            // Quitting finishes every activity tracked by SupActivityManager and
                            // then ends the process.
                            SupActivityManager.getInstance().finishAllActivity();
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(1);
                        });
            }else if(isTime >= 240){
                DialogUtils.showAlertDialog(
                        PasswordWebActivity.this,
                        "当前无法使用小甜饼",
                        "当前青少年模式已累计使用达到40分钟，请验证身份后才能继续使用小甜饼。",
                        "验证身份",
                        (dialog, which) -> TeenagerModePasswordActivity.start(PasswordWebActivity.this, TeenagerPasswordType.VERIFY_PASSWORD_CONTINUE),
                        "退出小甜饼", (dialog, which) -> {
                            SupActivityManager.getInstance().finishAllActivity();
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(1);
                        });
            }else {
                isTime++;
                sendEmptyMessageDelayed(1,10000);
            }
        }
    };
    /**
     * Count of completed ticks. Only onTeenagerContinue resets it; pause and resume leave it
     * unchanged.
     */
    private int isTime;

    /**
     * Posts the first tick 10 seconds ahead. onResume clears pending messages before calling this,
     * which also drops the tick posted by onCreate, so only one tick chain runs.
     */
    private void ticker(){
        mHandler.sendEmptyMessageDelayed(1,10000);
    }

    /**
     * The address travels under the KEY_URL extra, which getUrl reads back.
     */
    public static void start(Context context,String url) {
        Router.newIntent(context)
                .to(PasswordWebActivity.class)
                .putString("KEY_URL",url)
                .launch();
    }

    @Override
    protected boolean isOpenEyeModel() {
       return SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy and lets the @Subscriber methods below receive
        // events.
        EventBus.getDefault().register(this);
        mStatusBar.statusBarBlackText(this);

        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.container);
        // The WebView comes from WebLayout and fills the container. It uses the two clients
        // declared below and starts loading getUrl() right away.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(linearLayout, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(Color.parseColor("#F897B1"))
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setMainFrameErrorView(R.layout.web_error_page, R.id.action_button)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setWebLayout(new WebLayout(this))
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()
                .ready()
                .go(getUrl());

        // 注册供页面回传html源码的js对象
        mAgentWeb.getWebCreator().getWebView().addJavascriptInterface(new LoadHtmlCodeScript(),"java_obj");
        // Remote debugging of page content is enabled only in debug builds.
        if(GlobalContext.isDebug){
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // Like back on the first page, the exit button goes through password verification instead
        // of finishing directly.
        RxClick.click(findViewById(R.id.tv_exit), o -> TeenagerModePasswordActivity.start(PasswordWebActivity.this, TeenagerPasswordType.VERIFY_PASSWORD));
        ticker();
    }

    /**
     * Falls back to a fixed address when the extra is null or empty.
     */
    public String getUrl(){
        String url = getIntent().getStringExtra("KEY_URL");
        if(TextUtils.isEmpty(url)){
            url = "https://www.baidu.com";
        }
        return url;
    }

    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // JavaScript is switched on at both page start and page finish, so the script injected
            // by addClickListener can run.
            view.getSettings().setJavaScriptEnabled(true);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
            addClickListener(view);
        }

    };
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };

    private void addClickListener(WebView webView){
        // Wraps the html element's inner HTML in head tags and passes it to getSource on the
        // java_obj object registered in onCreate.
        webView.loadUrl("javascript:window.java_obj.getSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
    }

    @Override
    public void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        // Stops the counter while the page is hidden. Time already spent inside an unfinished
        // 10-second interval is not counted.
        mHandler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    @Override
    public void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        mHandler.removeCallbacksAndMessages(null);
        ticker();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        mAgentWeb.getWebLifeCycle().onDestroy();
        EventBus.getDefault().unregister(this);
        mStatusBar.destory();
        super.onDestroy();
        // Runs after super.onDestroy. The handler is then nulled, so nothing may post to it
        // afterwards.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }

    @Override
    public void onBackPressed() {
        // back() is false when the WebView has no history left, so leaving from the first page
        // requires verification.
        if(!mAgentWeb.back()){
            TeenagerModePasswordActivity.start(this, TeenagerPasswordType.VERIFY_PASSWORD);
        }
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_password_web;
    }

    /**
     * An event under this tag closes the page; the int payload is not used.
     */
    @Subscriber(tag = "teenager_mode_verify")
    public void onFinishTeenager(int i) {
        finish();
    }

    @Subscriber(tag = "teenager_mode_verify_continue")
    public void onTeenagerContinue(int i) {
        // Clearing queued ticks before restarting keeps a single tick chain, and the reset gives a
        // fresh 240-tick allowance.
        mHandler.removeCallbacksAndMessages(null);
        isTime = 0;
        ticker();
    }

}
