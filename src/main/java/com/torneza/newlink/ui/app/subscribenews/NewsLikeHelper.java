/*
 * Sends a like or dislike request for a news item and reports the outcome to a single registered
 * listener. handle picks the request, and both requests carry the item id and its agent ids as one
 * comma-separated string. Each enqueued call reports back through likeResult, which maps the
 * response to a success flag.
 */
package com.torneza.newlink.ui.app.subscribenews;

import android.text.TextUtils;

import com.torneza.newlink.Service.ServiceGenerator;
import com.torneza.newlink.Service.adapter.LinkCall;
import com.torneza.newlink.Service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.io.net.NetApiService;
import com.torneza.newlink.model.bean.DealNews;
import com.torneza.newlink.model.response.BaseResultInfo;

import retrofit2.Response;

public class NewsLikeHelper {

	private NetApiService apiService = ServiceGenerator.createService(NetApiService.class);
	private LinkCall<BaseResultInfo> mDisLikeCall;
	private LinkCall<BaseResultInfo> mLikeCall;
	private LikeResultListener mListener;

	public NewsLikeHelper() {
	}

	public void handle(boolean isLike, DealNews dealNews) {
		if (isLike) {
			like(dealNews.id, getAgentIds(dealNews));
		} else {
			cancelLike(dealNews.id, getAgentIds(dealNews));
		}
	}

	/**
	 * Joins non-empty ids with commas, e.g. [3, blank, 7] gives 3,7; a null or empty list gives an
	 * empty string.
	 */
	private String getAgentIds(DealNews dealNews) {
		StringBuilder ids = new StringBuilder();
		if (dealNews.agent_ids != null && dealNews.agent_ids.size() > 0) {
			int count = dealNews.agent_ids.size();
			for (int i = 0; i < count; i++) {
				if (!TextUtils.isEmpty(dealNews.agent_ids.get(i))) {
					if (i == count - 1) {
						ids.append(dealNews.agent_ids.get(i));
					} else {
						ids.append(dealNews.agent_ids.get(i)).append(",");
					}
				}
			}
		}
		return ids.toString();
	}

	private void like(int id, String agentIds) {
		// Each request overwrites the stored call, so the field refers only to the latest like.
		mLikeCall = apiService.getDealNewsLikeResponse(id, agentIds);
		mLikeCall.enqueue(new SimpleCallBackAdapter<BaseResultInfo>() {

			@Override
			public void onResponse(BaseResultInfo entity, Response<?> response, Throwable throwable) {
				likeResult(true, entity);
			}
		});
	}

	private void cancelLike(int id, String agentIds) {
		mDisLikeCall = apiService.getDealNewsDislikeResponse(id, agentIds);
		mDisLikeCall.enqueue(new SimpleCallBackAdapter<BaseResultInfo>() {

			@Override
			public void onResponse(BaseResultInfo entity, Response<?> response, Throwable throwable) {
				likeResult(false, entity);
			}
		});
	}

	/**
	 * Success means a non-null entity with errno 0. A null entity is reported as failure, and with
	 * no listener set the result is dropped.
	 */
	private void likeResult(boolean isLike, BaseResultInfo entity) {
		if (mListener != null) {
			if (entity != null) {
				mListener.onLikeResult(isLike, entity.errno == 0 ? true : false);
			} else {
				mListener.onLikeResult(isLike, false);
			}
		}
	}

	public interface LikeResultListener {
		public void onLikeResult(boolean isLike, boolean isSuccess);
	}

	public void setLikeResultListener(LikeResultListener mListener) {
		this.mListener = mListener;
	}
}
