/*
 * Shows a header for a RecyclerView list: a top title, one row per file card and a history title
 * below them. update() fills the rows from a header bean, and clicking a row logs an analytics
 * event and asks the server whether the file may be viewed. The server's reply either opens
 * FilePreviewActivity with the card's details or removes the row. deleteItem() is shared by that
 * removal and by each row's delete-by-like callback, and it keeps the container views and
 * header.list in step.
 */
package com.torneza.newlink.ui.app.houses.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.api.NetApiService;
import com.torneza.newlink.libcore.analytics.dig.DigActionParams;
import com.torneza.newlink.libcore.analytics.dig.DigStatisticsManager;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.util.IntentUtil;
import com.torneza.newlink.model.bean.ProjectFileInfo;
import com.torneza.newlink.ui.app.houses.FilePreviewActivity;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.List;

import retrofit2.Response;

public class FileHeaderView extends LinearLayout {
    private LinearLayout container;
    private LinearLayout bottomLayout;
    private TextView topTv, bottomTv;
    private View divider;
    private int forwardPermission;
    private HttpCall<Result> call;

    public FileHeaderView(Context context) {
        this(context, null);
    }

    public FileHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.file_doc_preview_dvd, this);
        // RecyclerView layout params let this view sit directly in a RecyclerView at full width
        // and wrapped height.
        setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        container = (LinearLayout) findViewById(R.id.container);
        bottomLayout = (LinearLayout) findViewById(R.id.bottom_layout);
        topTv = (TextView) findViewById(R.id.tv_top_title);
        bottomTv = (TextView) findViewById(R.id.tv_bottom_title);
        divider = findViewById(R.id.divider);
    }

    public void update(final FilePreviewFragment.HeaderBean header) {
        // With no cards, only the top title can show, and it carries historyTitle when hasData is
        // true; with hasData false the whole header collapses.
        if (CollectionUtil.isEmpty(header.list)) {
            container.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            if (header.hasData) {
                topTv.setVisibility(View.VISIBLE);
                topTv.setText(header.historyTitle);
            } else {
                topTv.setVisibility(View.GONE);
            }
        } else {
            // With cards, the top title carries latestTitle and the history title sits in the
            // bottom layout, shown only when hasData is true.
            if (header.hasData) {
                bottomLayout.setVisibility(View.VISIBLE);
                // The divider is only made visible here, while deleteItem hides it once the last
                // card is gone.
                divider.setVisibility(View.VISIBLE);
            } else {
                bottomLayout.setVisibility(View.GONE);
            }
            topTv.setVisibility(View.VISIBLE);
            topTv.setText(header.latestTitle);
            bottomTv.setText(header.historyTitle);
            container.setVisibility(View.VISIBLE);
            // Clearing first stops repeated update() calls from stacking duplicate rows.
            container.removeAllViews();

            int count = header.list.size();
            for (int i = 0; i < count; i++) {
                final ProjectFileInfo.Card card = header.list.get(i);
                final View view = inflate(getContext(), R.layout.item_file_preview, null);
                final FilePreviewFragment.ViewHolderFile viewWrapper = new FilePreviewFragment.ViewHolderFile(view);
                // The callback captures this row's view, card and the shared list, so a
                // like-delete removes exactly this row and its card.
                viewWrapper.initItemView(getContext(), card, new OnDeleteByLikeListener() {
                    @Override
                    public void onDeleteByLike() {
                        deleteItem(view, header.list, card);
                    }
                });
                // deleteItem reads this tag to reach the holder of whichever row ends up last.
                view.setTag(viewWrapper);
                // Only the final row loses its divider; with 3 cards, only i = 2 hides it.
                if (i == count - 1) {
                    viewWrapper.mDivider.setVisibility(View.GONE);
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Logging and the permission check run only when the bridge call does not
                        // return 1.
                        if (1 != AnalyticsEventsBridge.onViewClick(v, this)) {
                            DigStatisticsManager.saveClickEventWithAction("newh/detail/material", new DigActionParams.Builder()
                                    .put("doc_id", card.id)
                                    .put("project_name", card.name)
                                    .put("linkxinfangapp_click", "10059")
                                    .build());
                            /**
                             * 查看文件权限
                             */
                            handleClickByPermission();
                        }
                    }

                    //文件查看权限
                    private void handleClickByPermission() {
                        // The field keeps only the most recent request, and each click replaces
                        // it.
                        call = ServiceGenerator.createService(NetApiService.class).getSeeFilePermission(card.id);
                        call.enqueue(new SimpleCallBackAdapter<Result>() {
                            @Override
                            public void onResponse(Result entity, Response<?> response, Throwable throwable) {
                                // A null entity leaves the row and screen unchanged.
                                if (entity != null) {
                                    // 无查看权限：提示并移除该文件
                                    if (entity.errno == 31002) {
                                        ToastUtil.toast(getContext(), entity.error);
                                        // A denied file is removed from both the screen and
                                        // header.list, so the user cannot click it again.
                                        deleteItem(view, header.list, card);
                                    } else {
                                        // isSuccess() comes from the callback adapter; when it
                                        // fails, the server's error text is shown as a toast
                                        // instead.
                                        if (isSuccess()) {
                                            Bundle bundle = new Bundle();
                                            bundle.putLong("fileSize", card.sizeValue);
                                            bundle.putString("fileDownloadUrl", card.downloadUrl);
                                            bundle.putString("fileId", card.id);
                                            bundle.putString("fileType", card.fileType);
                                            // The boolean permission is passed on as 1 or 0.
                                            bundle.putInt("forwardPermission", card.forwardPermission ? 1 : 0);
                                            bundle.putString("fileName", card.name);
                                            bundle.putString("fileUrl", card.url);
                                            IntentUtil.goToOthers(getContext(), FilePreviewActivity.class, bundle);
                                        } else {
                                            ToastUtil.toast(getContext(), entity.error);
                                        }
                                    }
                                }
                            }
                        });
                    }
                });
                container.addView(view);
            }
        }
    }

    /**
     * Removes one row and its card from the same list object update() iterated, so a later
     * update() with this bean no longer shows the card. The container and bottom layout keep their
     * visibility.
     */
    private void deleteItem(View view, List<ProjectFileInfo.Card> list, ProjectFileInfo.Card card) {
        container.removeView(view);
        list.remove(card);
        // When the last card goes, the top title and divider are hidden, e.g. deleting the only
        // card of a one-card header.
        if (list.size() == 0) {
            topTv.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else {
            // The list and container hold the same rows, so a non-empty list leaves at least one
            // child. If rows A, B, C become A, B, then B is now last and its divider is hidden.
            final View v = container.getChildAt(container.getChildCount() - 1);
            if (v.getTag() != null) {
                final FilePreviewFragment.ViewHolderFile viewWrapper = (FilePreviewFragment.ViewHolderFile) v.getTag();
                viewWrapper.mDivider.setVisibility(View.GONE);
            }
        }
    }
}
