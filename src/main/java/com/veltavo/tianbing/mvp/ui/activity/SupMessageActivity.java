/*
 * Hosts one SupUserMessageFragment in a plain frame layout, built from the title and category
 * passed to start. The activity relays to that fragment: image-picker and friend-picker results
 * are unpacked in onActivityResult, every touch is passed to it before normal dispatch, and a back
 * press asks it to close the keyboard. The Dagger component injects the presenter through
 * SupMessageModule.
 */
package com.veltavo.tianbing.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.router.Router;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.di.component.DaggerSupMessageComponent;
import com.veltavo.tianbing.di.module.SupMessageModule;
import com.veltavo.tianbing.mvp.contract.SupMessageContract;
import com.veltavo.tianbing.mvp.entity.PhotoPreviewEntity;
import com.veltavo.tianbing.mvp.entity.UserIndexEntity;
import com.veltavo.tianbing.mvp.presenter.SupMessagePresenter;
import com.veltavo.tianbing.mvp.ui.fragment.SupUserMessageFragment;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

public class SupMessageActivity extends BaseMvpActivity<SupMessagePresenter>
        implements SupMessageContract.View {
    /**
     * Extra keys written by start and read back in initData.
     */
    private static final String TITLE_KEY = "title_key";//界面标题
    private static final String CATEGORY_KEY = "category_type";//消息分类

    /**
     * Null until initData; every relay below checks it before use.
     */
    private SupUserMessageFragment mFragment;

    /**
     * Both strings travel as intent extras and reach the fragment unchanged.
     */
    public static void start(Context context, String title, String category) {
        Router.newIntent(context)
                .to(SupMessageActivity.class)
                .putString(TITLE_KEY, title)
                .putString(CATEGORY_KEY, category)
                .launch();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The module is built around this activity, which serves as the contract's View.
        DaggerSupMessageComponent
                .builder()
                .appComponent(appComponent)
                .supMessageModule(new SupMessageModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.default_framelayout;
    }

    @Override
    protected boolean isOpenEyeModel() {
        return SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getStringExtra returns null for a missing key, so a launch without start passes nulls to
        // the fragment.
        mFragment = SupUserMessageFragment.newInstance(getIntent().getStringExtra(TITLE_KEY)
                , getIntent().getStringExtra(CATEGORY_KEY));
        // Uses replace, so whatever fragment already sits in the container is swapped for this
        // one.
        getSupportFragmentManager().
                beginTransaction().
                replace(R.id.container, mFragment).
                commit();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Photo result for request 1002: only a RESULT_OK answer with data is used.
        if (requestCode == 1002 && resultCode == RESULT_OK && data != null) {
            //选择照片返回
            String[] paths = data.getStringArrayExtra("extra_result_selection_path");
            ArrayList<Point> points = data.getParcelableArrayListExtra("extra_result_selection_point");
            ArrayList<Uri> uris = data.getParcelableArrayListExtra("extra_result_selection");
            // If any of the three extras is missing, the result is ignored.
            if (paths != null && points != null && uris != null) {
                PhotoPreviewEntity photoPreviewEntity = new PhotoPreviewEntity(paths[0], points.get(0), uris.get(0));
                if (null != mFragment) {
                    mFragment.onChooseImageHaveResult(photoPreviewEntity);
                }
            }
        } else if (requestCode == 1001) {
            //选择好友
            if (resultCode == 1004 && data != null) {
                List<UserIndexEntity> users = data.getParcelableArrayListExtra("user");
                if (users != null && users.size() != 0) {
                    if (null != mFragment) {
                        mFragment.onChooseUserResult(users.get(0));
                    }
                }
            }
        }
        // Runs for every request code after the relays, so the base class still sees each result.
        super.onActivityResult(requestCode, resultCode, data);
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
    public void onBackPressed() {
        // The base back handling runs first, then the fragment closes its keyboard.
        super.onBackPressed();
        if (null != mFragment) {
            mFragment.closeKeyboard();
        }
    }

    @Override
    protected boolean fitsSystemWindows() {
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The fragment sees every touch first, but the return value comes from super, so the
        // fragment cannot consume the event.
        if (null != mFragment) {
            mFragment.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }
}
