/*
 * Binds NewhousesItem records to recycled rows of item_newhouse_houses for a list view. getView
 * takes the row's ItemHolder from the view tag, then fills each part of the card from the item:
 * title, price with a styled number, room and area ranges, update date, total price, a
 * viewing-to-deal ratio, flag badges, a price-trend icon, a wrapped row of tags and a commission
 * rule. Every branch sets the text or visibility of its view, including the empty case, so a
 * reused row shows nothing left over from its previous item. The tag row's width is worked out
 * once in the constructor and shared by all rows.
 */
package com.torneza.newlink.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.util.PriceUtil;
import com.torneza.newlink.libcore.util.TagUtil;
import com.torneza.newlink.libcore.util.TextSpanUtils;
import com.torneza.newlink.libcore.util.ThemeHelper;
import com.torneza.newlink.model.bean.NewhousesItem;
import com.cydetec.common.ui.utils.UIUtil;
import com.cydetec.common.ui.view.RoundTextView;
import com.cydetec.common.utils.base.DateUtil;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.common.utils.device.DensityUtil;
import com.cydetec.common.utils.device.DeviceUtil;
import com.cydetec.common.utils.math.DecimalUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NewHousesListAdapter extends BaseListAdapter<NewhousesItem> {

    private Context mContext;

    /**
     * Width in pixels available to the tag row, passed to TagUtil.initTags on every bind; set once
     * from the screen width in the constructor.
     */
    private int llytTagsLen = 0;

    /**
     * When true, the card header is shown on the first row only.
     */
    private boolean isShowHeader = false;

    public NewHousesListAdapter(Context context) {
        this(context,false);
    }

    public NewHousesListAdapter(Context context, boolean isShowHeader){
        super(context);
        this.mContext = context;
        this.isShowHeader = isShowHeader;
        // tags长度
        int screen = DeviceUtil.getScreenWidth(context);
        int paddingstart = context.getResources().getDimensionPixelSize(R.dimen.newhouse_dimens_17);
        // Four times the padding dimension is removed from the screen width; for example a 1080 px
        // screen with the dimension at 51 px leaves 1080 - 204 = 876 px for tags.
        llytTagsLen = screen - paddingstart * 4;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
        NewhousesItem item = getItem(position);
        ItemHolder holder;

        // A row is inflated and its views looked up only when there is no view to reuse; later
        // binds of a recycled view take the holder from its tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_newhouse_houses, parent, false);
            holder = new ItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        // Visibility is set in both branches because a recycled row that was once position 0 would
        // otherwise keep its header.
        if (isShowHeader && position == 0) {
            holder.ll_card_header.setVisibility(View.VISIBLE);
        } else {
            holder.ll_card_header.setVisibility(View.GONE);
        }

        // The title needs resblockName; city and district are prefixed only when present, so city
        // A, district B and resblock C give "A/B-C", a missing district gives "A/C", and an empty
        // resblockName clears the title even if the others are set.
        if (!TextUtils.isEmpty(item.resblockName)) {
            if (!TextUtils.isEmpty(item.districtName)) {
                if (!TextUtils.isEmpty(item.cityName)) {
                    holder.tv_houses_title.setText(item.cityName + "/" + item.districtName + "-" + item.resblockName);
                }else {
                    holder.tv_houses_title.setText(item.districtName + "-" + item.resblockName);
                }

            }else {
                if (!TextUtils.isEmpty(item.cityName)) {
                    holder.tv_houses_title.setText(item.cityName + "/" + item.resblockName);
                }else {
                    holder.tv_houses_title.setText(item.resblockName);
                }
            }
        } else {
            holder.tv_houses_title.setText("");
        }

        if (!TextUtils.isEmpty(item.locationInfo)) {
            holder.tv_location_info.setText(item.locationInfo);
        } else {
            holder.tv_location_info.setText("");
        }

        // The number part of the price is located by offsets in the built string: start is the
        // length of showPriceDesc (0 when empty) and end adds the digit count of showPrice, so a
        // two-character description followed by 35000 spans characters 2 to 7, which get 20 dip
        // bold text while the description and unit keep the view's default style.
        if (item.showPrice > 0) {
            StringBuilder priceBuilder = new StringBuilder();
            int start = 0;
            int end = 0;
            if (!TextUtils.isEmpty(item.showPriceDesc)) {
                end += item.showPriceDesc.length();
                priceBuilder.append(item.showPriceDesc);
            }

            priceBuilder.append(String.valueOf(item.showPrice));
            start = end;
            end += String.valueOf(item.showPrice).length();
            if (!TextUtils.isEmpty(item.showPriceUnit)) {
                priceBuilder.append(item.showPriceUnit);
            }
            SpannableString priceSpan = new SpannableString(priceBuilder.toString());
            priceSpan.setSpan(new AbsoluteSizeSpan(20, true), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            priceSpan.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            holder.tv_avg_price.setText(priceSpan);
        } else {
            // Without a price the trend icon is hidden here, and the trend check further down also
            // hides it because it requires showPrice above zero.
            holder.iv_avg_pricelevel.setVisibility(View.GONE);
            TextSpanUtils.bold(holder.tv_avg_price, UIUtil.getString(mContext, R.string.newhouse_price_daiding));
        }

        if (CollectionUtil.isNotEmpty(item.rooms)) {
            // Sorting rearranges the item's own rooms list in place on each bind; the order comes
            // from the room entries' compareTo, and the minimum is read from the last entry and
            // the maximum from the first.
            Collections.sort(item.rooms);
            int minRoom = item.rooms.get(item.rooms.size() - 1).room;
            int maxRoom = item.rooms.get(0).room;

            // Both values at or below zero, or an empty or null list, show the fixed no-layout
            // text; equal values show one count, otherwise a range.
            if (minRoom <= 0 && maxRoom <= 0) {
                holder.tv_house_count.setText("户型暂无");
            } else if (minRoom == maxRoom) {
                holder.tv_house_count.setText(minRoom + "居");
            } else {
                holder.tv_house_count.setText(minRoom + "-" + maxRoom + "居");
            }
        } else {
            holder.tv_house_count.setText("户型暂无");
        }

        // Areas are truncated to whole numbers, so 90.7 to 120.4 shows as areaDesc followed by
        // "90-120m²"; when the minimum is not below the maximum only the minimum is shown.
        int minArea = (int) item.minArea;
        int maxArea = (int) item.maxArea;

        if (minArea <= 0 && maxArea <= 0) {
            holder.tv_house_area.setText("");
        } else if (minArea >= maxArea) {
            holder.tv_house_area.setText(StringUtil.trim(item.areaDesc) + minArea + "m" + "\u00B2");
        } else {
            holder.tv_house_area.setText(StringUtil.trim(item.areaDesc) + minArea + "-" + maxArea + "m" + "\u00B2");
        }

        if (item.priceUpdateTime > 0) {
            // The timestamp is multiplied by 1000 before formatting as yyyy.MM.dd, treating the
            // stored value as seconds; a new SimpleDateFormat is created on each bind.
            holder.tv_house_update_time.setText(mContext.getString(R.string.house_update_time2,
                    DateUtil.getDateString(item.priceUpdateTime * 1000, new SimpleDateFormat("yyyy.MM.dd"))));
        } else {
            holder.tv_house_update_time.setText("");
        }

        // The int casts mean totals below 1 count as absent; when either bound is positive, both
        // are formatted through PriceUtil and joined with a dash.
        if ((int) item.minTotalPrice > 0 || (int) item.maxTotalPrice > 0) {
            holder.tv_house_totalprice.setText("总" + PriceUtil.getNewHousePrice2(context, item.minTotalPrice) + "-" +
                    PriceUtil.getNewHousePrice2(context, item.maxTotalPrice));
        } else {
            holder.tv_house_totalprice.setText("");
        }

        // Three cases: no viewings with a nonzero deal count shows the fixed no-ratio text; zero
        // deals shows the viewing count followed by ":0"; otherwise viewings per deal are rounded
        // to one decimal, so 12 viewings and 5 deals give "2.4:1". The zero-deal branch comes
        // before the division, so it never divides by zero.
        if (item.lastMonthSee <= 0 && item.lastMonthDeal != 0) {
            holder.tv_lastmounth_success.setText("上月成交带看比暂无");
        } else if (item.lastMonthDeal == 0) {
            holder.tv_lastmounth_success.setText(context.getString(R.string.newhouse_lastmonth_deal_percent) + item.lastMonthSee + ":0");
        } else {
            float tts = DecimalUtil.round(item.lastMonthSee * 1.0f / item.lastMonthDeal, 1);
            holder.tv_lastmounth_success.setText(context.getString(R.string.newhouse_lastmonth_deal_percent)
                    + DecimalUtil.getValid(tts) + ":1");
        }

        // Both counts equal to -1 hide the whole ratio row; in that case the first branch above
        // has already set the no-ratio text.
        if (item.lastMonthSee == -1 && item.lastMonthDeal == -1) {
            holder.rl_success_proportion.setVisibility(View.GONE);
        } else {
            holder.rl_success_proportion.setVisibility(View.VISIBLE);
        }

        // Fake bold is applied on every bind, whether or not the badge is then shown.
        holder.tv_tag_xiaokong.getPaint().setFakeBoldText(true);
        // Each badge flag below is shown only for the exact value 1; any other value hides it.
        if (item.isOnePrice == 1) {
            holder.tv_tag_xiaokong.setVisibility(View.VISIBLE);
        } else {
            holder.tv_tag_xiaokong.setVisibility(View.GONE);
        }

        if (item.isMain == 1) {
            holder.tv_houses_ismain.setVisibility(View.VISIBLE);
        } else {
            holder.tv_houses_ismain.setVisibility(View.GONE);
        }

        if (item.isDiscount == 1) {
            holder.tv_house_isdiscount.setVisibility(View.VISIBLE);
        } else {
            holder.tv_house_isdiscount.setVisibility(View.GONE);
        }

        if (item.isSpecial == 1) {
            holder.tv_house_isspecil.setVisibility(View.VISIBLE);
        } else {
            holder.tv_house_isspecil.setVisibility(View.GONE);
        }

        holder.tv_tag_data.setVisibility(item.hasDatum ? View.VISIBLE : View.GONE);

        //均价趋势
        if (item.avgPriceTrend > 0 && item.showPrice > 0) {
            // The trend icon appears only with a positive trend and a price; trend 1 picks the
            // themed up drawable and any other positive value the down drawable.
            holder.iv_avg_pricelevel.setVisibility(View.VISIBLE);
            //1涨   其余跌
            if (item.avgPriceTrend == 1) {
                holder.iv_avg_pricelevel.setImageDrawable(ThemeHelper.getDrawable(mContext, R.attr.theme_drawable_newhouse_detail_price_up));
            } else {
                holder.iv_avg_pricelevel.setImageDrawable(ThemeHelper.getDrawable(mContext, R.attr.theme_drawable_newhouse_detail_price_down));
            }
        } else {
            holder.iv_avg_pricelevel.setVisibility(View.GONE);
        }
        if (item.tags != null && item.tags.length > 0) {
            holder.ll_tags.setVisibility(View.VISIBLE);
            // A fresh RoundTextView is built for each tag string on every bind and tinted with the
            // themed tag color; TagUtil.initTags lays them into ll_tags within llytTagsLen pixels
            // with 6 dip spacing.
            List<TextView> tags = new ArrayList<>();
            for (String tagstr : item.tags) {
                RoundTextView tag = TagUtil.getDefaultTag(mContext,tagstr);
                tag.setTextColor(ThemeHelper.getColor(mContext, R.attr.theme_color_tag));
                tags.add(tag);
            }

            TagUtil.initTags(holder.ll_tags, llytTagsLen, tags, DensityUtil.dip2px(mContext, 6.0f));
        }else {
            holder.ll_tags.setVisibility(View.GONE);
        }

        // An empty rule hides only the container; the text view inside keeps what it last showed.
        if (!StringUtil.isEmpty(item.commissionRule)) {
            holder.tv_commissionrule.setText(item.commissionRule);
            holder.rl_commissionrule.setVisibility(View.VISIBLE);
        } else {
            holder.rl_commissionrule.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Holds the views of one inflated row so getView reads them from the tag instead of searching
     * the layout on every bind.
     */
    private static class ItemHolder {
        public TextView tv_tag_xiaokong;
        public TextView tv_houses_title;
        public TextView tv_location_info;
        public TextView tv_avg_price;
        public TextView tv_house_count;
        public TextView tv_house_area;
        public TextView tv_house_update_time;
        public View rl_success_proportion;
        public TextView tv_lastmounth_success;
        public TextView tv_houses_ismain;
        public TextView tv_house_isdiscount;
        public TextView tv_house_isspecil;
        public TextView tv_tag_data;
        public TextView tv_house_totalprice;
        public ImageView iv_avg_pricelevel;
        public LinearLayout ll_tags;
        public View ll_card_header;
        public TextView tv_commissionrule;
        public View rl_commissionrule;

        public ItemHolder(View convertView) {
            tv_tag_xiaokong = (TextView) convertView.findViewById(R.id.tv_tag_xiaokong);
            tv_houses_title = (TextView) convertView.findViewById(R.id.tv_houses_title);
            tv_location_info = (TextView) convertView.findViewById(R.id.tv_location_info);
            tv_avg_price = (TextView) convertView.findViewById(R.id.tv_avg_price);
            tv_house_count = (TextView) convertView.findViewById(R.id.tv_house_count);
            tv_house_area = (TextView) convertView.findViewById(R.id.tv_house_area);
            tv_house_update_time = (TextView) convertView.findViewById(R.id.tv_house_update_time);
            rl_success_proportion = convertView.findViewById(R.id.rl_success_proportion);
            tv_lastmounth_success = (TextView) convertView.findViewById(R.id.tv_lastmounth_success);
            tv_houses_ismain = (TextView) convertView.findViewById(R.id.tv_houses_ismain);
            tv_house_isdiscount = (TextView) convertView.findViewById(R.id.tv_house_isdiscount);
            tv_house_isspecil = (TextView) convertView.findViewById(R.id.tv_house_isspecil);
            tv_tag_data = (TextView) convertView.findViewById(R.id.tv_tag_data);
            tv_house_totalprice = (TextView) convertView.findViewById(R.id.tv_house_totalprice);
            tv_commissionrule = (TextView) convertView.findViewById(R.id.tv_commissionrule);
            iv_avg_pricelevel = (ImageView) convertView.findViewById(R.id.iv_avg_pricelevel);
            ll_tags = (LinearLayout) convertView.findViewById(R.id.ll_tags);
            ll_card_header = convertView.findViewById(R.id.ll_card_header);
            rl_commissionrule = convertView.findViewById(R.id.rl_commissionrule);
        }
    }
}
