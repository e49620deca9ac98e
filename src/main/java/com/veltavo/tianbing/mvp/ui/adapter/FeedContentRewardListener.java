/*
 * Handles reward-ad events for a FeedContentAdapter. A verified reward calls
 * TogetherAdTask.free30Minutes with the current time and removes the first ad item from the
 * adapter's data. A loaded ad hides the adapter's loading state.
 */
package com.veltavo.tianbing.mvp.ui.adapter;

import com.veltavo.tianbing.app.utils.TogetherAdTask;
import com.veltavo.tianbing.widget.ad.SimpleRewardListener;

class FeedContentRewardListener extends SimpleRewardListener {

	final FeedContentAdapter feedContentAdapter;

	FeedContentRewardListener(final FeedContentAdapter feedContentAdapter) {
		this.feedContentAdapter = feedContentAdapter;
	}

	@Override
	public void onAdRewardVerify(String adId) {
		TogetherAdTask.getInstance().free30Minutes(System.currentTimeMillis());
		// The loop breaks after the first ad entry, so no index is reused after the list shifts,
		// and any later ads remain.
		for(int i = 0; i < feedContentAdapter.getData().size(); i++) {
			if(feedContentAdapter.getData().get(i).getAd() != null) {
				feedContentAdapter.remove(i);
				break;
			}
		}
	}

	@Override
	public void onAdLoaded(String adId) {
		feedContentAdapter.hideLoading();
	}
}
