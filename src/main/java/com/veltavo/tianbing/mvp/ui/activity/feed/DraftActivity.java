/*
 * Hosts the draft list screen: on creation it styles the toolbar with a black-on-white title and
 * puts a new DraftListFragment into R.id.container, inside the layout that getLayoutId supplies.
 * Other screens open it through start, and eye-shield mode follows the flag stored in shared
 * preferences.
 */
package com.veltavo.tianbing.mvp.ui.activity.feed;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.router.Router;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.mvp.ui.fragment.DraftListFragment;
import com.jess.arms.base.BaseActivity;

/**
 * <短文草稿的Activity>
 */

public class DraftActivity extends BaseActivity {

    private DraftListFragment mDraftListFragment;

    /**
     * Opens this screen through the app router with no extras attached.
     */
    public static void start(Context context) {
        Router.newIntent(context).to(DraftActivity.class).launch();
    }

    @Override
    protected boolean isOpenEyeModel() {
        // Reads the eye-shield flag from shared preferences on every call instead of caching it.
        return SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
    }

    private boolean isLoad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GlobalUtils.toolBarColorInit(this, "短文草稿", true, Color.BLACK, Color.WHITE);
        mDraftListFragment = DraftListFragment.newInstance();
        // This runs on every creation, including after recreation, because savedInstanceState is
        // not checked; replace leaves only the newest fragment in the container.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, mDraftListFragment)
                .commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_draft;
    }

}
