/*
 * Turns a list of customer demand records into rows of labelled text, one row per record. getView
 * reuses a recycled row through its ItemHolder and sets a heading whose numbering depends on
 * limit. It then formats six label-plus-value strings from string resources, using a shared
 * default text when a value is empty. Each string goes to handContent, which greys a fixed-length
 * prefix. getLocationData and getFitmentData pass their results through trim, which substitutes a
 * no-data prompt for empty text.
 */
package com.torneza.newlink.ui.adapter;

import android.content.Context;
import android.support.annotation.StringRes;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.model.bean.CustomerDemandInfo;
import com.torneza.newlink.model.bean.DemandBizcircleInfoVo;
import com.cydetec.common.ui.utils.UIUtil;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.List;

public class NewHouseCustomDemandAdapter extends BaseListAdapter<CustomerDemandInfo> {
    /**
     * Controls the heading. Above 1, each row is numbered; exactly 1 gives an unnumbered heading;
     * zero or less leaves the heading text untouched.
     */
    private int limit;
    /**
     * Resolved once per adapter. As a field initializer it runs after super(context) returns, so
     * it relies on the inherited context being set by then.
     */
    private String strDefault = UIUtil.getString(context, R.string.customer_detail_default);

    public NewHouseCustomDemandAdapter(Context context, int limit) {
        super(context);
        this.limit = limit;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
        ItemHolder holder;
        // A null convertView means a fresh row. It is inflated with the parent for layout params
        // but not attached, and the holder is stored as the tag so the else branch can recover it
        // on reuse.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.view_newhouse_custom_demand_item, parent, false);
            holder = new ItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        CustomerDemandInfo item = getItem(position);
        // 字段编号
        if (limit > 1) {
            // Example: with limit 3, position 0 shows the heading text followed by 1, and position
            // 2 followed by 3.
            holder.mTvDemand.setText(UIUtil.getString(context, R.string.newhouse_demand) + (position + 1));
        } else if (limit == 1) {
            holder.mTvDemand.setText(UIUtil.getString(context, R.string.newhouse_demand));
        }
        // 字段：预算
        if (!StringUtil.isEmpty(item.budget)) {
            String budgetStr = context.getResources().getString(R.string.customer_detail_budget, item.budget);
            // The first 5 characters of the formatted text are greyed. Budget, position, purpose
            // and property type use 5; area and room use 3.
            handContent(holder.mTvBudget, budgetStr, 5);
        } else {
            String budgetStr = context.getResources().getString(R.string.customer_detail_budget, strDefault);
            handContent(holder.mTvBudget, budgetStr, 5);
        }
        // 字段：位置
        if (!StringUtil.isEmpty(item.position)) {
            String posutionStr = context.getResources().getString(R.string.customer_detail_position, item.position);
            handContent(holder.mTvPosition, posutionStr, 5);
        } else {
            String posutionStr = context.getResources().getString(R.string.customer_detail_position, strDefault);
            handContent(holder.mTvPosition, posutionStr, 5);
        }
        // 字段：面积
        if (!StringUtil.isEmpty(item.area)) {
            String areaStr = context.getResources().getString(R.string.customer_detail_area, item.area);
            handContent(holder.mTvAreaNew, areaStr, 3);
        } else {
            String areaStr = context.getResources().getString(R.string.customer_detail_area, strDefault);
            handContent(holder.mTvAreaNew, areaStr, 3);
        }
        // 字段：居室
        if (!StringUtil.isEmpty(item.room)) {
            String roomStr = context.getResources().getString(R.string.customer_detail_room, item.room);
            handContent(holder.mTvRoomNew, roomStr, 3);
        } else {
            String roomStr = context.getResources().getString(R.string.customer_detail_room, strDefault);
            handContent(holder.mTvRoomNew, roomStr, 3);
        }
        // 字段：购房用途
        if (!StringUtil.isEmpty(item.purpose)) {
            String purposeStr = context.getResources().getString(R.string.customer_detail_purpose, item.purpose);
            handContent(holder.mTvPurpose, purposeStr, 5);
        } else {
            String purposeStr = context.getResources().getString(R.string.customer_detail_purpose, strDefault);
            handContent(holder.mTvPurpose, purposeStr, 5);
        }
        // 字段：房产类型
        if (!StringUtil.isEmpty(item.propertyType)) {
            String purposeStr = context.getResources().getString(R.string.customer_detail_property_type, item.propertyType);
            handContent(holder.mTvPropertyType, purposeStr, 5);
        } else {
            String purposeStr = context.getResources().getString(R.string.customer_detail_property_type, strDefault);
            handContent(holder.mTvPropertyType, purposeStr, 5);
        }

        return convertView;
    }

    private String getCommonData(@StringRes int promptID, String minData, String maxData, @StringRes int unitID) {
        // Concatenates prompt text, min, a hyphen, max and unit text. For example, prompt P, min
        // 10, max 20 and unit U give P10-20U. A null min or max prints as the word null.
        return UIUtil.getString(context, promptID) + minData + "-" + maxData + UIUtil.getString(context, unitID);
    }

    private String getLocationData(DemandBizcircleInfoVo demandBizcircleInfoVo
    ) {
        StringBuffer sb = new StringBuffer();
        // For a non-null record the result is: district, a hyphen, then the first business area or
        // a second hyphen, then the second and third areas, each prefixed by 、 when present. For
        // example, district D, an empty first area and second area B give D--、B.
        if (demandBizcircleInfoVo != null) {
            sb.append(StringUtil.trim(demandBizcircleInfoVo.districtName));
            sb.append("-");
            if (!StringUtil.isEmpty(demandBizcircleInfoVo.businessArea1Name)) {
                sb.append(StringUtil.trim(demandBizcircleInfoVo.businessArea1Name));
            } else {
                sb.append("-");
            }
            if (!StringUtil.isEmpty(demandBizcircleInfoVo.businessArea2Name)) {
                sb.append("、");
                sb.append(StringUtil.trim(demandBizcircleInfoVo.businessArea2Name));
            }
            if (!StringUtil.isEmpty(demandBizcircleInfoVo.businessArea3Name)) {
                sb.append("、");
                sb.append(StringUtil.trim(demandBizcircleInfoVo.businessArea3Name));
            }
        } else {
            // A null record returns what trim gives for empty input, not an empty string.
            sb.append(trim(""));
        }
        return sb.toString();
    }

    private String getFitmentData(List<Integer> decorationTypes) {
        StringBuffer sb = new StringBuffer();
        // A null or empty list returns trim of the empty buffer without reading the resource
        // array.
        if (decorationTypes == null || decorationTypes.isEmpty()) {
            return trim(sb.toString());
        }
        String[] fitments = UIUtil.getStringArray(context, R.array.decoration_type_detail);

        for (int i = 0; i < decorationTypes.size(); i++) {
            // Entries are 1-based indexes into decoration_type_detail, so [1, 3] gives item 0, a
            // comma, then item 2. A value below 1 or above the array length throws
            // ArrayIndexOutOfBoundsException, and a null element throws on intValue.
            sb.append(fitments[decorationTypes.get(i).intValue() - 1]);
            // Adds a comma only between entries, never after the last.
            if (i != decorationTypes.size() - 1) {
                sb.append(",");
            }
        }

        return trim(sb.toString());
    }

    private String trim(String data) {
        // Text that StringUtil.isEmpty reports as empty is replaced by the house_no_data_prompt
        // string; any other text goes through StringUtil.trim.
        return StringUtil.isEmpty(data) ? UIUtil.getString(context, R.string.house_no_data_prompt) : StringUtil.trim(data);
    }

    private void handContent(TextView textView, String content, int index) {
        Spannable word = new SpannableString(content);
        // Greys characters 0 up to index and leaves the rest in the view's own colour. content
        // must be at least index characters long, or setSpan throws IndexOutOfBoundsException.
        word.setSpan(new ForegroundColorSpan(UIUtil.getColor(context, R.color.color_999999)), 0, index, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(word);
    }


    /**
     * Row view cache kept in the row's tag. ButterKnife.bind fills its fields through
     * ItemHolder_ViewBinding, which throws if the inflated layout lacks any bound id.
     */
    static class ItemHolder {
        @BindView(com.torneza.plugin.newlink.R.id.tv_demand)
        CommonTextView mTvDemand;
        @BindView(com.torneza.plugin.newlink.R.id.tv_budget)
        CommonTextView mTvBudget;
        @BindView(com.torneza.plugin.newlink.R.id.tv_position)
        CommonTextView mTvPosition;
        @BindView(com.torneza.plugin.newlink.R.id.tv_area_new)
        CommonTextView mTvAreaNew;
        @BindView(com.torneza.plugin.newlink.R.id.tv_room_new)
        CommonTextView mTvRoomNew;
        @BindView(com.torneza.plugin.newlink.R.id.tv_purpose)
        CommonTextView mTvPurpose;
        @BindView(com.torneza.plugin.newlink.R.id.tv_property_type)
        CommonTextView mTvPropertyType;
        @BindView(com.torneza.plugin.newlink.R.id.divider)
        View mDivider;

        ItemHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
