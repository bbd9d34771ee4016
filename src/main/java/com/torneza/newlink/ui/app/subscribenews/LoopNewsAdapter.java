/*
 * Fills each banner page: a DealNews model updates the page's SubscribeCard, and any other or null
 * model shows its default state; a null view is skipped.
 */
package com.torneza.newlink.ui.app.subscribenews;

import android.view.View;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.torneza.newlink.model.bean.DealNews;

public class LoopNewsAdapter implements BGABanner.Adapter {

	public LoopNewsAdapter() {
	}

	@Override
	public void fillBannerItem(BGABanner banner, View view, Object model, int position) {

		if (view != null) {
			if (model != null && model instanceof DealNews) {
				((SubscribeCard) view).update((DealNews) model);
			} else {
				((SubscribeCard) view).showDefault();
			}
		}
	}
}
