/*
 * Header view for a grid of image files: update either shows only a title or rebuilds a two-column
 * grid from the header's list. Tapping a grid item logs an analytics event and asks the server
 * whether that file may be viewed. Depending on the answer, the item is removed,
 * ProjectFileShareActivity opens with the item's id, name, size and url, or the server's error
 * appears as a toast. init inflates the layout once. update can be called again because it clears
 * the container first.
 */
package com.torneza.newlink.ui.app.houses.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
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
import com.torneza.newlink.ui.app.houses.ProjectFileShareActivity;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.recyclerview.LJSimpleRecyclerView;

import retrofit2.Response;

public class ImageHeaderView extends LinearLayout {
    private LinearLayout container;
    private TextView topTv;
    private TextView bottomTv;
    private LinearLayout bottomLayout;
    private View divider;
    /**
     * Permission request for the latest tap; a new tap replaces the reference and leaves the
     * earlier request alone.
     */
    private HttpCall<Result> call;

    public ImageHeaderView(Context context) {
        this(context, null);
    }

    public ImageHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.file_image_preview_dvd, this);
        // RecyclerView layout params (full width, wrapping height) let this view be placed as an
        // item inside a RecyclerView.
        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        container = findViewById(R.id.container);
        bottomLayout = findViewById(R.id.bottom_layout);
        topTv = findViewById(R.id.tv_top_title);
        bottomTv = findViewById(R.id.tv_bottom_title);
        divider = findViewById(R.id.divider);
    }

    public void update(final FilePreviewFragment.HeaderBean header) {
        // With no images, the grid and bottom layout are hidden and the top title shows
        // historyTitle only when hasData is set; otherwise the header shows nothing.
        if (CollectionUtil.isEmpty(header.list)) {
            container.setVisibility(GONE);
            bottomLayout.setVisibility(GONE);
            if(header.hasData){
                topTv.setVisibility(VISIBLE);
                topTv.setText(header.historyTitle);
            }else{
                topTv.setVisibility(GONE);
            }
        } else {
            // With images, the bottom layout appears only when hasData is set, the top title shows
            // latestTitle and the bottom title shows historyTitle.
            if (header.hasData) {
                bottomLayout.setVisibility(VISIBLE);
                divider.setVisibility(VISIBLE);// 用于展开收起的图片分割线，在没有收起展开的时候是不展示的
            } else {
                bottomLayout.setVisibility(GONE);
            }
            topTv.setVisibility(VISIBLE);
            topTv.setText(header.latestTitle);

            bottomTv.setText(header.historyTitle);

            container.setVisibility(VISIBLE);
            // The old grid is cleared so that repeated update calls don't stack views; each call
            // creates a new RecyclerView and adapter.
            container.removeAllViews();

            RecyclerView recycle = new RecyclerView(getContext());
            recycle.setLayoutManager(new GridLayoutManager(getContext(), 2));
            final ImagePreviewFragment.MyAdapter adapter = new ImagePreviewFragment.MyAdapter(getContext());
            adapter.setOnItemClickListener(new LJSimpleRecyclerView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                    DigStatisticsManager.saveClickEventWithAction("newh/detail/material", new DigActionParams.Builder().put("pic_id", header.list.get(position).id).put("project_name", header.list.get(position).name).put("linkxinfangapp_click", "10062").build());

                    handleClickByPermission(position);

                }

                private void handleClickByPermission(final int position) {
                    // Each tap sends a request with the tapped item's id, and the reply decides
                    // what happens to that position.
                    call = ServiceGenerator.createService(NetApiService.class).getSeeFilePermission(header.list.get(position).id);
                    call.enqueue(new SimpleCallBackAdapter<Result>() {
                        @Override
                        public void onResponse(Result entity, Response<?> response, Throwable throwable) {
                            // Nothing happens when there is no result or the host activity is
                            // finishing; getContext must be an Activity here, or the cast fails.
                            if (entity == null || ((Activity) ImageHeaderView.this.getContext()).isFinishing()) {
                            } else {

                                // Error 31002 shows the server message and removes the item from
                                // the grid; once the grid is empty, the top title and divider are
                                // hidden too. For example, a grid of one image loses its title
                                // after that image is removed.
                                if (entity != null && entity.errno == 31002) {
                                    ToastUtil.toast(ImageHeaderView.this.getContext(), entity.error);
                                    adapter.removeItem(position);
                                    if (adapter.getDatas().size() == 0) {
                                        topTv.setVisibility(GONE);
                                        divider.setVisibility(GONE);
                                    }
                                } else if (isSuccess()) {
                                    // The item's fields are taken from header.list at the tapped
                                    // position and passed as imageId, imageName, imageSize and
                                    // imageUrl.
                                    Bundle b = new Bundle();
                                    b.putString("imageId", header.list.get(position).id);
                                    b.putString("imageName", header.list.get(position).name);
                                    b.putString("imageSize", header.list.get(position).size);
                                    b.putString("imageUrl", header.list.get(position).url);
                                    IntentUtil.goToOthers(ImageHeaderView.this.getContext(), ProjectFileShareActivity.class, b);
                                } else {
                                    ToastUtil.toast(ImageHeaderView.this.getContext(), entity.error);
                                }
                            }
                        }
                    });
                }
            });
            recycle.setAdapter(adapter);
            // The data is set after the adapter is attached, and then the grid is added to the
            // emptied container.
            adapter.setDatas(header.list);

            container.addView(recycle);

        }
    }
}
