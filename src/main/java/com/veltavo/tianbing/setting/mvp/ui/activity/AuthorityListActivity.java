/*
 * Shows whether the storage and microphone permissions are granted and sends the user to the app's
 * permission settings page to change them. Labels are set in onResume rather than onCreate, so
 * they reflect changes made in system settings once the user returns.
 */
package com.veltavo.tianbing.setting.mvp.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.PermissionUtil;
import com.veltavo.tianbing.app.utils.other.RxClick;
import com.veltavo.tianbing.widget.statusbar.StatusBarTool;
import com.jess.arms.base.BaseActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class AuthorityListActivity extends BaseActivity {

    private StatusBarTool mStatusBar = new StatusBarTool();
    private RxPermissions rxPermissions;

    public static void start(Context ctx) {
        ctx.startActivity(new Intent(ctx, AuthorityListActivity.class));
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_authority_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mStatusBar.statusBarBlackText(this);
        GlobalUtils.toolBarColorInit(this, "系统权限管理", true, 0xff000000, 0xffffffff);
        // Created here because onResume uses it, and onCreate always runs before the first
        // onResume.
        rxPermissions = new RxPermissions(this);
        // Both rows open the same settings page; which permission to change is left to the user.
        RxClick.click(findViewById(R.id.tv_photo), view -> PermissionUtil.openPermissionPage(this));
        RxClick.click(findViewById(R.id.tv_mic), view -> PermissionUtil.openPermissionPage(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Photos count as enabled only when both write and read external storage are granted. If
        // either is missing, the label points to settings.
        if (rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) && rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE))
            ((TextView) findViewById(R.id.tv_photo)).setText("已开启");
        else
            ((TextView) findViewById(R.id.tv_photo)).setText("去设置");

        if (rxPermissions.isGranted(Manifest.permission.RECORD_AUDIO))
            ((TextView) findViewById(R.id.tv_mic)).setText("已开启");
        else
            ((TextView) findViewById(R.id.tv_mic)).setText("去设置");
    }

    @Override
    protected boolean isOpenEyeModel() {
        return SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the status bar helper that was configured in onCreate.
        mStatusBar.destory();
    }
}
