/*
 * Shows a preview of a sample post and lets the user choose a text scale with a tick seek bar.
 * initData fills the sample views with fixed text, loads the saved scale, applies it through
 * configTextSize and moves the seek bar to the matching tick. Dragging maps the thumb position to
 * an entry of the scales array and calls configTextSize again. That method saves the scale and
 * resizes the title and content text and their top margins. The mCurrentScale field is shared by
 * the initial load and the listener, so a scale that is already applied is not saved or laid out
 * again.
 */
package com.veltavo.tianbing.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.router.Router;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.other.CenteredImageSpan;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.TextSizeRecordUtils;
import com.veltavo.tianbing.di.component.DaggerTextSizeSettingComponent;
import com.veltavo.tianbing.di.module.TextSizeSettingModule;
import com.veltavo.tianbing.mvp.contract.TextSizeSettingContract;
import com.veltavo.tianbing.mvp.model.annotation.TextSizeStatus;
import com.veltavo.tianbing.mvp.presenter.TextSizeSettingPresenter;
import com.veltavo.tianbing.widget.taglayout.LabelsView;
import com.veltavo.tianbing.widget.tickseekbar.OnSeekChangeListener;
import com.veltavo.tianbing.widget.tickseekbar.SeekParams;
import com.veltavo.tianbing.widget.tickseekbar.TickSeekBar;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * @program:短文字体大小设置
 */

public class TextSizeSettingActivity extends BaseMvpActivity<TextSizeSettingPresenter> implements TextSizeSettingContract.View {

	@BindView (R.id.nickname)
	TextView mNickNameTv;
	@BindView (R.id.tv_publishTime)
	TextView mPublishTimeTv;
	@BindView (R.id.read_tips)
	TextView mReadTipsTv;
	@BindView (R.id.brief)
	TextView mBriefTv;
	@BindView (R.id.lables_view)
	LabelsView mLabelsView;
	@BindView (R.id.feed_title)
	TextView mFeedTitleTv;
	@BindView (R.id.feed_content)
	TextView mFeedContentTv;
	@BindView (R.id.tick_seek_bar)
	TickSeekBar mTickSeekBar;

	/**
	 * Last scale applied by configTextSize. It starts at 0f, so the first call goes through unless
	 * the loaded scale is exactly 0.
	 */
	private float mCurrentScale;

	/**
	 * Opens the screen with no extras, since everything it shows comes from fixed text and the
	 * saved scale.
	 */
	public static void start(Context ctx) {
		Router.newIntent(ctx).to(TextSizeSettingActivity.class).launch();
	}

	@Override
	public void setupActivityComponent(AppComponent appComponent) {
		// Builds the component from the app component and a module holding this view, then injects
		// the presenter used by the base activity.
		DaggerTextSizeSettingComponent
				.builder()
				.appComponent(appComponent)
				.textSizeSettingModule(new TextSizeSettingModule(this))
				.build()
				.inject(this);
	}

	@Override
	public int initView(Bundle savedInstanceState) {
		return R.layout.activity_text_size_setting;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		GlobalUtils.toolBarColorInit(this, "设置短文字体大小", true, Color.BLACK, Color.WHITE);
		mNickNameTv.setText("小甜饼官方");
		mPublishTimeTv.setText("· 发表于2018-11-20 19:56");
		mReadTipsTv.setText("4220字 · 预计阅读时间6分钟");
		mBriefTv.setText("推荐新人糖主阅读《小甜饼甜文攻略》呀~");
		mFeedContentTv.setText("有了背景和人设后，就要通过叙述人物的关系进展来撒糖了。重点是两人之间的互动情节，感情的递进有层次。 ");

		// The two leading spaces matter: the span below covers only index 0, so the first space is
		// drawn as the icon and the second keeps it apart from the title text.
		SpannableString spannableString = new SpannableString("  小甜饼甜文攻略");
		spannableString.setSpan(new CenteredImageSpan(TextSizeSettingActivity.this, R.drawable.ic_pink_point), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		mFeedTitleTv.setText(spannableString);

		mLabelsView.setVisibility(View.VISIBLE);


		// Indexed by the seek bar's thumb position, so tick i shows scales[i].
		final float[] scales = TextSizeStatus.provideScales();

		float scale = TextSizeRecordUtils.loadTextSizeScale();
		// Applying the loaded scale here also writes that same value back to storage, because
		// configTextSize always saves.
		configTextSize(scale);

		// Progress is the tick index times 100, so a scale at index 2 gives progress 200.
		mTickSeekBar.setProgress(TextSizeStatus.getPosition(scale) * 100);
		final List<String> list = new ArrayList<>();
		list.add("BG");
		list.add("BL");
		list.add("GL");
		mLabelsView.setLabels(list, false);

		mTickSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
			@Override
			public void onSeeking(SeekParams seekParams) {
				// Used directly as an array index, so the bar must never report more ticks than
				// scales has entries, or the lookup throws ArrayIndexOutOfBoundsException.
				int thumbPosition = seekParams.thumbPosition;
				float scale = scales[thumbPosition];
				configTextSize(scale);
			}

			@Override
			public void onStartTrackingTouch(TickSeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(TickSeekBar seekBar) {

			}
		});
	}

	private void configTextSize(float scale) {
		// Exact float comparison: while dragging, the same tick is reported repeatedly, and this
		// return skips re-saving and re-laying out for it.
		if (mCurrentScale == scale) return;

		mCurrentScale = scale;

		// Saved on every tick change rather than when the drag ends, because onStopTrackingTouch
		// does nothing.
		TextSizeRecordUtils.saveTextSizeScaleRecord(scale);

		// setTextSize(float) works in sp, so the size is the default multiplied by the scale; a
		// default of 16 at scale 1.25 gives 20sp. The margin converts 10dp to pixels, scales it
		// and truncates, so 30px at 1.25 becomes 37.
		mFeedTitleTv.setTextSize(TextSizeRecordUtils.DEFAULT_TEXT_SIZE * scale);
		((ViewGroup.MarginLayoutParams) mFeedTitleTv.getLayoutParams()).topMargin = (int) (ArmsUtils.dip2px(this, 10) * scale);
		// Same rule as the title, with a 12dp base margin: 36px at scale 1.25 gives 45.
		mFeedContentTv.setTextSize(TextSizeRecordUtils.DEFAULT_TEXT_SIZE * scale);
		((ViewGroup.MarginLayoutParams) mFeedContentTv.getLayoutParams()).topMargin = (int) (scale * ArmsUtils.dip2px(this, 12));
	}

	@Override
	public void showLoading() {

	}

	@Override
	public void hideLoading() {

	}

	@Override
	public void showMessage(String message) {
		// A null message throws here before any snackbar is shown.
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
		// Reads the eye-shield flag from shared preferences on every call, so the value is not
		// cached by this activity.
		return SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
	}
}
