/*
 * Lists theme choices in a RecyclerView backed by an injected adapter and lets the user pick one.
 * Tapping an unselected row clears every selection flag and marks that row. It then redraws the
 * list, saves the theme at the same index of SkinTool.themes and posts that theme on the event bus
 * under the "skin_theme_change" tag. Row positions and SkinTool.themes indexes must therefore stay
 * aligned, or the wrong theme is saved and announced.
 */
package com.veltavo.tianbing.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.router.Router;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.skin.SkinTool;
import com.veltavo.tianbing.di.component.DaggerThemeModeComponent;
import com.veltavo.tianbing.di.module.ThemeModeModule;
import com.veltavo.tianbing.mvp.contract.ThemeModeContract;
import com.veltavo.tianbing.mvp.entity.ThemeModeEntity;
import com.veltavo.tianbing.mvp.presenter.ThemeModePresenter;
import com.veltavo.tianbing.mvp.ui.adapter.ThemeModeAdapter;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

/**
 * @program: 主题模式
 */
public class ThemeModeActivity extends BaseMvpActivity<ThemeModePresenter> implements ThemeModeContract.View {

	@BindView (R.id.recycler_view)
	RecyclerView mRecyclerView;

	/**
	 * Filled by the component during injection, which must happen before initData attaches it to
	 * the list.
	 */
	@Inject
	ThemeModeAdapter mAdapter;

	public static void start(Context ctx) {
		Router.newIntent(ctx).to(ThemeModeActivity.class).launch();
	}

	@Override
	public void setupActivityComponent(AppComponent appComponent) {
		DaggerThemeModeComponent
				.builder()
				.appComponent(appComponent)
				.themeModeModule(new ThemeModeModule(this))
				.build()
				.inject(this);
	}

	@Override
	public int initView(Bundle savedInstanceState) {
		return R.layout.activity_theme_mode;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		GlobalUtils.toolBarColorInit(this, "主题模式", true, Color.BLACK, Color.WHITE);

		// Sets up a vertical linear layout for the theme rows.
		ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(this));
		mRecyclerView.setAdapter(mAdapter);

		mAdapter.setOnItemClickListener((adapter, view, position) -> {
			// The cast assumes the adapter's data is an ArrayList; any other list type throws
			// ClassCastException here.
			ArrayList<ThemeModeEntity> list = (ArrayList<ThemeModeEntity>) adapter.getData();
			// Tapping the row that is already selected does nothing, so the theme is not saved or
			// announced again.
			if (list.get(position).isSelect()) {
				return;
			}
			// Clears every flag first, so exactly one row stays selected after the next step.
			for (int i = 0; i < list.size(); i++) {
				list.get(i).setSelect(false);
			}
			list.get(position).setSelect(true);
			mAdapter.notifyDataSetChanged();
			// The theme is saved before the event is posted.
			SkinTool.saveSkinTheme(this, SkinTool.themes[position]);

			// Subscribers receive this only if they listen on the same "skin_theme_change" tag
			// string.
			EventBus.getDefault().post(SkinTool.themes[position], "skin_theme_change");
		});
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
	protected boolean isOpenEyeModel() {
		return SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
	}
}
