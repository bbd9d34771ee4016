/*
 * Shows at most two discounted rooms of a residential block. Each row has a picture, a sale badge,
 * prices, room identifiers, area and layout. getCount caps what the list sees, and getView binds
 * one NewHouseResblockDiscountRoomBean to a ViewHolder kept in the row tag. Several fields are
 * written only when their value is present.
 */
package com.torneza.newlink.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.util.CydetecImageLoader;
import com.torneza.newlink.libcore.util.PriceUtil;
import com.torneza.newlink.libcore.view.fulllist.BaseFullListAdapter;
import com.torneza.newlink.libcore.view.roundedimageview.RoundedImageView;
import com.torneza.newlink.model.bean.NewHouseResblockDiscountRoomBean;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class NewHouseDetailCheapHosueAdapter extends BaseFullListAdapter<NewHouseResblockDiscountRoomBean> {

    public NewHouseDetailCheapHosueAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        // Caps the count at two: 5 items report 2, 1 item reports 1, and 0 items report 0.
        return super.getCount() <= 2 ? super.getCount() : 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
        NewHouseResblockDiscountRoomBean bean = getItem(position);

        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater
                    .inflate(R.layout.lib_newhouse_detail_cheap_house_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The image address is bean.image with .800x.jpg appended, loaded center-cropped.
        CydetecImageLoader.loadCenterCrop(context, bean.image + ".800x.jpg", holder.mIvCheapHouse1);

        // sellStatus 1 picks the on-sale badge and 2 the sold badge; any other value hides the
        // tag.
        if (bean.sellStatus == 1) {
            holder.mTvSpecialTag1.setVisibility(View.VISIBLE);
            holder.mTvSpecialTag1.setBackgroundResource(R.drawable.icon_specialroom_onsale);
        } else if (bean.sellStatus == 2) {
            holder.mTvSpecialTag1.setVisibility(View.VISIBLE);
            holder.mTvSpecialTag1.setBackgroundResource(R.drawable.icon_specialroom_saled);
        } else {
            holder.mTvSpecialTag1.setVisibility(View.GONE);
        }

        // A zero price skips this text. Otherwise the label plus the formatted price is bolded,
        // with the span running from 0 to the full length.
        if (bean.presentPrice != 0) {
            String presentPrice = PriceUtil.getNewHousePriceNewhouseCheapHouse(context, bean.presentPrice);
            String text = "现价: " + presentPrice;
            Spannable word = new SpannableString(text);
            word.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            holder.mTvDepartmentXianjia.setText(word);
        }
        if (bean.oriPrice != 0) {
            String orignPrice = PriceUtil.getNewHousePriceNewhouseCheapHouse(context, bean.oriPrice);
            holder.mTvDepartmentYuanjiaPrivce.setText(orignPrice);
        }

        // Strike-through is set on each bind, since every recycled holder passes through here.
        holder.mTvDepartmentYuanjiaPrivce.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中划线

        // The detail gets a leading colon only when a frame name is non-empty. For example,
        // frameName A and frameDetail B put A in the type view and :B in the detail view.
        if (bean.frameDetail != null && bean.frameDetail.length() > 0) {
            if (bean.frameName != null && bean.frameName.length() > 0) {
                holder.mTvDepartmentHuxing.setText(":" + bean.frameDetail);

            } else {
                holder.mTvDepartmentHuxing.setText(bean.frameDetail);
            }
        }

        // The room number view is shown only for a non-null houseNum and hidden otherwise.
        if (bean.houseNum != null) {
            holder.mTvDepartmentFangjianhao.setVisibility(View.VISIBLE);
            holder.mTvDepartmentFangjianhao.setText(bean.houseNum);
        } else {
            holder.mTvDepartmentFangjianhao.setVisibility(View.GONE);
        }
        // Only positive sizes are shown. The size text from String.valueOf is passed through
        // StringUtil.trimPointer and placed between the newhouse_zuokuohao and
        // newhouse_pingfangmi_youkuohao strings.
        if (bean.size > 0) {
            holder.mTvDepartmentArea.setText(context.getResources().getString(R.string.newhouse_zuokuohao) + StringUtil.trimPointer(String.valueOf(bean.size)) + context.getResources().getString(R.string.newhouse_pingfangmi_youkuohao));

        }

        if (bean.frameName != null) {
            holder.mTvDepartmentHuxingType.setText(bean.frameName);
        }

        if (bean.resblockNum != null) {
            holder.mTvDepartmentLoudonghao.setText(bean.resblockNum);
        }

        return convertView;
    }

    /**
     * Per-row view cache stored in the row's tag. ButterKnife.bind fills it through
     * ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(com.torneza.plugin.newlink.R.id.iv_cheap_house1)
        RoundedImageView mIvCheapHouse1;
        @BindView(com.torneza.plugin.newlink.R.id.tv_special_tag1)
        CommonTextView mTvSpecialTag1;
        @BindView(com.torneza.plugin.newlink.R.id.tv_department_loudonghao)
        CommonTextView mTvDepartmentLoudonghao; // 楼栋号
        @BindView(com.torneza.plugin.newlink.R.id.tv_department_fangjianhao)
        CommonTextView mTvDepartmentFangjianhao; // 房间号
        @BindView(com.torneza.plugin.newlink.R.id.tv_department_area)
        CommonTextView mTvDepartmentArea; // 面积
        @BindView(com.torneza.plugin.newlink.R.id.tv_department_huxing_type)
        CommonTextView mTvDepartmentHuxingType; // 户型名称
        @BindView(com.torneza.plugin.newlink.R.id.tv_department_huxing)
        CommonTextView mTvDepartmentHuxing; // 户型详情
        @BindView(com.torneza.plugin.newlink.R.id.tv_department_yuanjia)
        CommonTextView mTvDepartmentYuanjia;
        @BindView(com.torneza.plugin.newlink.R.id.tv_department_yuanjia_privce)
        CommonTextView mTvDepartmentYuanjiaPrivce; // 原价
        @BindView(R.id.tv_department_xianjia)
        CommonTextView mTvDepartmentXianjia; // 现价

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
