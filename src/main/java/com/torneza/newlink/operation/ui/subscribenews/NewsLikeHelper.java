/*
 * Sends like and unlike requests for a news item to the API and reports each outcome through a
 * LikeResultListener. handle picks the request and sends the item id with its agent ids joined by
 * commas. Each request kind keeps one call at a time: a new like cancels the pending like, and a
 * new unlike cancels the pending unlike. quit cancels both.
 */
package com.torneza.newlink.operation.ui.subscribenews;

import android.text.TextUtils;

import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.operation.global.api.Api;
import com.torneza.newlink.model.bean.DealNews;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import retrofit2.Response;

/**
 * 点赞取消点赞帮助类。
 */

public class NewsLikeHelper {

    /**
     * Created once in the constructor and shared by both request kinds.
     */
    private Api apiService;

    /**
     * The latest like call, kept so the next like or quit can cancel it.
     */
    private HttpCall<Result> mLikeCall;

    /**
     * The latest unlike call, kept for the same reason.
     */
    private HttpCall<Result> mDisLikeCall;

    private LikeResultListener mListener;

    public NewsLikeHelper() {
        apiService = ServiceGenerator.createService(Api.class);
    }

    /**
     * dealNews is read without a null check, so it must be non-null.
     */
    public void handle(boolean isLike, DealNews dealNews) {

        if (isLike) {
            like(dealNews.id, getAgentIds(dealNews));
        } else {
            cancelLike(dealNews.id, getAgentIds(dealNews));
        }
    }

    /**
     * ["1","2","3"] gives "1,2,3"; a null or empty list gives "", and empty entries are skipped.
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

    private void like(final int id, String ids) {

        // Cancels only a pending like; a pending unlike keeps running.
        if (mLikeCall != null) {
            mLikeCall.cancel();
        }
        mLikeCall = apiService.getDealNewsLikeResponse(id, ids);
        // The callback forwards to likeResult whatever the outcome; the throwable is ignored, and
        // a null entity counts as failure.
        mLikeCall.enqueue(new SimpleCallBackAdapter<Result>() {
            @Override
            public void onResponse(Result entity, Response<?> response, Throwable throwable) {
                likeResult(true, entity);
            }
        });
    }

    private void cancelLike(final int id, String ids) {

        if (mDisLikeCall != null) {
            mDisLikeCall.cancel();
        }
        mDisLikeCall = apiService.getDealNewsDislikeResponse(id, ids);
        mDisLikeCall.enqueue(new SimpleCallBackAdapter<Result>() {
            @Override
            public void onResponse(Result entity, Response<?> response, Throwable throwable) {
                likeResult(false, entity);
            }
        });

    }

    /**
     * Results are dropped when no listener is set; success means errno is exactly 0.
     */
    private void likeResult(boolean isLike, Result entity) {
        boolean isSuccess = false;
        if (mListener != null) {
            if (entity != null) {
                isSuccess = entity.errno == 0;
                mListener.onLikeResult(isLike, isSuccess);
            } else {
                mListener.onLikeResult(isLike, false);
            }
        }
    }

    /**
     * Passing null stops further results from being reported.
     */
    public void setLikeResultListener(LikeResultListener listener) {
        this.mListener = listener;
    }

    public interface LikeResultListener {
        void onLikeResult(boolean isLike, boolean isSuccess);
    }

    /**
     * Cancels both pending calls but keeps the listener.
     */
    public void quit() {
        if (mDisLikeCall != null) {
            mDisLikeCall.cancel();
        }

        if (mLikeCall != null) {
            mLikeCall.cancel();
        }
    }

}
