/*
 * Finds the activity's eight views by id under a root view and assigns them to its fields, then
 * clears those fields again on unbind. The one-argument constructor uses the window's decor view
 * as the root, so the content view must already be set. Each lookup throws if its id is missing or
 * the view has a different type, and the error message names the field.
 */
package com.veltavo.tianbing.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.widget.taglayout.LabelsView;
import com.veltavo.tianbing.widget.tickseekbar.TickSeekBar;

public class TextSizeSettingActivity_ViewBinding implements Unbinder {
	private TextSizeSettingActivity target;

	@UiThread
	public TextSizeSettingActivity_ViewBinding(TextSizeSettingActivity target) {
		// The decor view only contains the layout's views after the content view has been set, so
		// this must run after that.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public TextSizeSettingActivity_ViewBinding(TextSizeSettingActivity target, View source) {
		this.target = target;

		// A required lookup: it throws instead of leaving the field null when the view is absent.
		target.mNickNameTv = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'mNickNameTv'", TextView.class);
		target.mPublishTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_publishTime, "field 'mPublishTimeTv'", TextView.class);
		target.mReadTipsTv = Utils.findRequiredViewAsType(source, R.id.read_tips, "field 'mReadTipsTv'", TextView.class);
		target.mBriefTv = Utils.findRequiredViewAsType(source, R.id.brief, "field 'mBriefTv'", TextView.class);
		target.mLabelsView = Utils.findRequiredViewAsType(source, R.id.lables_view, "field 'mLabelsView'", LabelsView.class);
		target.mFeedTitleTv = Utils.findRequiredViewAsType(source, R.id.feed_title, "field 'mFeedTitleTv'", TextView.class);
		target.mFeedContentTv = Utils.findRequiredViewAsType(source, R.id.feed_content, "field 'mFeedContentTv'", TextView.class);
		target.mTickSeekBar = Utils.findRequiredViewAsType(source, R.id.tick_seek_bar, "field 'mTickSeekBar'", TickSeekBar.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		TextSizeSettingActivity target = this.target;
		// A second unbind throws, because target was cleared to null by the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clearing the fields drops the activity's references to the views, so they are not kept
		// alive after unbinding.
		target.mNickNameTv = null;
		target.mPublishTimeTv = null;
		target.mReadTipsTv = null;
		target.mBriefTv = null;
		target.mLabelsView = null;
		target.mFeedTitleTv = null;
		target.mFeedContentTv = null;
		target.mTickSeekBar = null;
	}
}
