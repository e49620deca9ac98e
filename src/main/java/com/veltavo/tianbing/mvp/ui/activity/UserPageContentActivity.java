/*
 * Hosts a UserPageFragment inside a container frame for a given sweetId. The start overloads put
 * the sweet id, and optionally a recommend flag and an owner object, into the intent. initData
 * reads these and replaces the container's content with a new fragment. onNewIntent does the same
 * for a later intent delivered to this same instance, but reuses the mRecomment value read in
 * initData. The fragment's second argument is always false here.
 */
package com.veltavo.tianbing.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.router.Router;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.di.component.DaggerUserPageContentComponent;
import com.veltavo.tianbing.di.module.UserPageContentModule;
import com.veltavo.tianbing.mvp.contract.UserPageContentContract;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.presenter.UserPageContentPresenter;
import com.veltavo.tianbing.mvp.ui.fragment.mainPage.UserPageFragment;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class UserPageContentActivity extends BaseMvpActivity<UserPageContentPresenter> implements UserPageContentContract.View {

	/**
	 * Intent extra keys. KEY_OWNER is public while the other two stay private to this class.
	 */
	private static final String KEY_SWEET_ID = "SWEET_ID";
	private static final String KEY_RECOMMENT = "recommend";
	public static final String KEY_OWNER = "key_owner";
	private String sweetId;
	private boolean mRecomment;

	/**
	 * The owner travels as a Serializable extra and is cast back to OwnerBean when the fragment is
	 * built.
	 */
	public static void start(Context context, String sweetId, boolean recommend, FeedEntity.ListsBean.OwnerBean owner) {
		Router.newIntent(context).to(UserPageContentActivity.class).putString(KEY_SWEET_ID, sweetId).putBoolean(KEY_RECOMMENT, recommend).putSerializable(KEY_OWNER, owner).launch();
	}

	/**
	 * Without a recommend extra, the getBooleanExtra call in initData falls back to false.
	 */
	public static void start(Context context, String sweetId, FeedEntity.ListsBean.OwnerBean owner) {
		Router.newIntent(context).to(UserPageContentActivity.class).putString(KEY_SWEET_ID, sweetId).putSerializable(KEY_OWNER, owner).launch();
	}

	/**
	 * With no owner extra, getSerializableExtra returns null, so the fragment receives a null
	 * owner.
	 */
	public static void start(Context context, String sweetId) {
		Router.newIntent(context).to(UserPageContentActivity.class).putString(KEY_SWEET_ID, sweetId).launch();
	}

	@Override
	public void setupActivityComponent(AppComponent appComponent) {
		DaggerUserPageContentComponent
				.builder()
				.appComponent(appComponent)
				.userPageContentModule(new UserPageContentModule(this))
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
	protected boolean fitsSystemWindows() {
		return false;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Only the sweet id and owner come from the new intent; mRecomment keeps the value read in
		// initData.
		sweetId = intent.getStringExtra(KEY_SWEET_ID);
		// replace drops whatever fragment is in the container. commit is asynchronous, so the new
		// fragment is attached on a later pass of the main thread.
		getSupportFragmentManager().beginTransaction().replace(R.id.container, UserPageFragment.newInstance(sweetId, false, mRecomment, (FeedEntity.ListsBean.OwnerBean) intent.getSerializableExtra(KEY_OWNER))).commit();
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		// Defaults to false when the launching overload did not put the flag.
		mRecomment = getIntent().getBooleanExtra(KEY_RECOMMENT, false);
		sweetId = getIntent().getStringExtra(KEY_SWEET_ID);
		getSupportFragmentManager().beginTransaction().replace(R.id.container, UserPageFragment.newInstance(sweetId, false, mRecomment, (FeedEntity.ListsBean.OwnerBean) getIntent().getSerializableExtra(KEY_OWNER))).commit();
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
}
