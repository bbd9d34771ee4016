/*
 * Lists the floor plans of one residential block as tappable rows. initIntentData pulls the block
 * detail from the launch data and takes its sellingFrameVisit list; onCreate then finds the views
 * and builds one inflated row per plan, filling image, name, price, size and up to two tags.
 * Tapping a row hands the block id, plan id and project name to IMHandler.goToChat.
 */
package com.torneza.newlink.ui.app.houses;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.base.BaseOldActivity;
import com.torneza.newlink.libcore.bus.IMHandler;
import com.torneza.newlink.libcore.util.CydetecImageLoader;
import com.torneza.newlink.model.bean.NewHouseFrameBean;
import com.torneza.newlink.model.bean.NewHouseResBlockDetailBean;
import com.cydetec.common.ui.view.RoundTextView;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.common.utils.device.DensityUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.List;

public class SelectVrFrameActivity extends BaseOldActivity {

    private TextView title, tv_bar_left;
    private LinearLayout btnBack, ll_frame_vr;

    private List<NewHouseFrameBean> listBeans;
    /**
     * Block detail from the launch data; its resblockId and projectName go into every row's click
     * bundle.
     */
    private NewHouseResBlockDetailBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_vr_frame);
        initView();
        // Runs after initView because rows are added to ll_frame_vr, which initView looks up.
        updateView();
    }

    private void updateView() {
        // A null or empty plan list adds no rows and leaves the container blank.
        if (!CollectionUtil.isEmpty(listBeans)) {
            for (NewHouseFrameBean bean : listBeans) {
                // Inflated with the container as parent for layout params but not attached;
                // initFrameItemView adds it after binding.
                LinearLayout llFrameView = (LinearLayout) LayoutInflater.from(SelectVrFrameActivity.this).inflate(R.layout.item_select_vr_frame, ll_frame_vr, false);
                initFrameItemView(bean, llFrameView);
            }
        }
    }

    private void initView() {

        title = (TextView) findViewById(R.id.tv_title);
        title.setVisibility(View.VISIBLE);
        title.setText(R.string.select_house_frame_title);

        tv_bar_left = (TextView) findViewById(R.id.tv_bar_left);

        btnBack = (LinearLayout) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				if(1 != AnalyticsEventsBridge.onViewClick(v, this)) {
                    finish();
                }
            }
        });

        ll_frame_vr = (LinearLayout) findViewById(R.id.ll_frame_vr);
    }

    /**
     * Binds one plan to one inflated row and appends the row to the container, so rows appear in
     * list order.
     */
    private void initFrameItemView(final NewHouseFrameBean bean, LinearLayout llFrameView) {
        //户型图
        ImageView iv_frame = (ImageView) llFrameView.findViewById(R.id.iv_frame);
        //户型文案
        TextView tv_name = (TextView) llFrameView.findViewById(R.id.tv_name);
        //户型价格
        TextView tv_price = (TextView) llFrameView.findViewById(R.id.tv_price);
        //户型面积
        TextView tv_size = (TextView) llFrameView.findViewById(R.id.tv_size);

        CydetecImageLoader.loadCenterCrop(this, bean.images, iv_frame);
        if (!TextUtils.isEmpty(bean.name)) {
            tv_name.setVisibility(View.VISIBLE);
            tv_name.setText(bean.name);
        } else {
            tv_name.setVisibility(View.GONE);
        }
        // Price is shown in units of 10000: a totalPrice of 1250000 gives 125.0, which
        // StringUtil.trimPointer formats before it fills the price string; zero or negative hides
        // the price.
        if (bean.totalPrice / 10000d > 0) {
            String titlePrice = StringUtil.trimPointer(String.valueOf(bean.totalPrice / 10000d));
            tv_price.setText(this.getResources().getString(R.string.newhouse_frame_price, "" + titlePrice));
        } else {
            tv_price.setVisibility(View.GONE);
        }
        // Hidden only when there is neither room text nor a positive size; otherwise room text and
        // area are joined with a space.
        if (TextUtils.isEmpty(bean.rooms) && bean.size <= 0) {
            tv_size.setVisibility(View.GONE);
        } else {
            tv_size.setVisibility(View.VISIBLE);
            String size = "";
            if (!TextUtils.isEmpty(bean.rooms)) {
                size = bean.rooms;
            }
            if (bean.size > 0) {
                // The area is cast to int, so a size of 89.6 is passed as 89 alongside areaDesc.
                size += " " + this.getResources().getString(R.string.newhouse_square_new, bean.areaDesc, (int) bean.size);
            }
            tv_size.setText(size);
        }
        RoundTextView leftTagView = (RoundTextView) llFrameView.findViewById(R.id.tv_left_tag);
        // Both tag views get the same rounded style, with sizes converted from dp to pixels for
        // the screen density.
        leftTagView.setFill(true)
                .setAutoColor(true)
                .setStrokeAlpha(0.1f)
                .setCornerRadius(DensityUtil.dip2px(this, 9))
                .setPadding(DensityUtil.dip2px(this, 7), 0, DensityUtil.dip2px(this, 7), 0);
        RoundTextView rightTagView = (RoundTextView) llFrameView.findViewById(R.id.tv_right_tag);
        rightTagView.setFill(true)
                .setAutoColor(true)
                .setStrokeAlpha(0.1f)
                .setCornerRadius(DensityUtil.dip2px(this, 9))
                .setPadding(DensityUtil.dip2px(this, 7), 0, DensityUtil.dip2px(this, 7), 0);
        // Tag rules: none or null hides both tags; one tag shows only the left tag; two or more
        // fill left and right from the first two and ignore the rest. A tag blank after trimming
        // hides its own view.
        if (CollectionUtil.isNotEmpty(bean.tags)) {
            int tagsNum = bean.tags.size();
            if (tagsNum > 0) {
                if (tagsNum == 1) {
                    rightTagView.setVisibility(View.GONE);
                    if (StringUtil.isEmpty(StringUtil.trim(bean.tags.get(0)))) {
                        leftTagView.setVisibility(View.GONE);
                    } else {
                        leftTagView.setText(StringUtil.trim(bean.tags.get(0)));
                        leftTagView.setVisibility(View.VISIBLE);
                    }
                }
                if (tagsNum >= 2) {
                    if (StringUtil.isEmpty(StringUtil.trim(bean.tags.get(0)))) {
                        leftTagView.setVisibility(View.GONE);
                    } else {
                        leftTagView.setText(StringUtil.trim(bean.tags.get(0)));
                        leftTagView.setVisibility(View.VISIBLE);
                    }
                    if (StringUtil.isEmpty(StringUtil.trim(bean.tags.get(1)))) {
                        rightTagView.setVisibility(View.GONE);
                    } else {
                        rightTagView.setText(StringUtil.trim(bean.tags.get(1)));
                        rightTagView.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                leftTagView.setVisibility(View.GONE);
                rightTagView.setVisibility(View.GONE);
            }
        } else {
            leftTagView.setVisibility(View.GONE);
            rightTagView.setVisibility(View.GONE);
        }

        llFrameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				if(1 != AnalyticsEventsBridge.onViewClick(v, this)) {
                    Bundle bundle = new Bundle();
                    // frameId is turned into text by string concatenation; the chat handler gets
                    // these keys with isFromSecondHouse set to false.
                    bundle.putString("resblock_id", SelectVrFrameActivity.this.data.resblockId);
                    bundle.putString("frame_id", bean.frameId + "");
                    bundle.putString("project_name", data.projectName);
                    bundle.putBoolean("isFromSecondHouse", false);
                    IMHandler.goToChat(true, 2, bundle);
                }
            }
        });
        // Appending here means each call adds exactly one row.
        ll_frame_vr.addView(llFrameView);
    }

    @Override
    protected void initIntentData(Bundle intentData) {
        super.initIntentData(intentData);
        // listBeans is taken straight from the deserialized detail; updateView reads it, so it
        // relies on this having run first.
        data = (NewHouseResBlockDetailBean) intentData.getSerializable("data");
        listBeans = data.sellingFrameVisit;
    }
}
