/*
 * Binds NewHouseCustomerDemandInfoVo demand entries into rows from
 * view_newhouse_share_pool_demand_item, one row per demand. Each row has a heading plus price,
 * room, location, orientation, area, payment and decoration text. limit, given to the constructor,
 * decides whether the heading is numbered. getView copies the item's strings straight into views
 * and passes only payment through trim, which substitutes house_no_data_prompt for empty values.
 * The private builders produce formatted strings from ranges, business-circle info and decoration
 * codes, and they read resources through the inherited context, as trim does.
 */
package com.torneza.newlink.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.model.bean.NewHouseCustomerDemandInfoVo;
import com.torneza.newlink.model.bean.DemandBizcircleInfoVo;
import com.cydetec.common.ui.utils.UIUtil;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.List;

/**
 *
 * @info 用户需求adapter
 */
public class NewHouseSharePoolDemandAdapter extends BaseListAdapter<NewHouseCustomerDemandInfoVo> {
    /**
     * Decides the heading style: above 1 numbers each demand, exactly 1 shows a plain heading, and
     * 0 or less sets no heading.
     */
    private int limit;

    public NewHouseSharePoolDemandAdapter(Context context, int limit) {
        super(context);
        this.limit = limit;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
        ItemHolder holder;
        if (convertView == null) {
            // The row is inflated against the parent without attaching it, so the parent's layout
            // params apply to the row root.
            convertView = mInflater.inflate(R.layout.view_newhouse_share_pool_demand_item, parent, false);
            holder = new ItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        //设置Demand标题
        NewHouseCustomerDemandInfoVo currentItem = getItem(position);
        // Numbering is 1-based, so position 0 shows the demand string followed by "1". With limit
        // 0 or less the heading is not set, and a recycled row keeps its old heading.
        if (limit > 1) {
            holder.tv_demand.setText(UIUtil.getString(context, com.torneza.newlink.R.string.newhouse_demand) + (position + 1));
        } else if (limit == 1) {
            holder.tv_demand.setText(UIUtil.getString(context, com.torneza.newlink.R.string.newhouse_demand));
        }

        // These fields are set as they come, without the no-data substitution that payment
        // receives.
        holder.tv_price.setText(currentItem.price);
        holder.tv_room.setText(currentItem.room);
        holder.tv_location.setText(currentItem.bizcircleInfo);
        holder.tv_orientation.setText(currentItem.face);
        holder.tv_area.setText(currentItem.area);
        holder.tv_payment.setText(trim(currentItem.payment));
        holder.tv_fitment.setText(currentItem.decoration);

        return convertView;
    }


    /**
     * Concatenates prompt, min, "-", max and unit; min "80" and max "120" give prompt + "80-120" +
     * unit.
     */
    private String getCommonData(int promptID, String areaMin, String areaMax, int unitID) {
        return UIUtil.getString(context, promptID) + areaMin + "-" + areaMax + UIUtil.getString(context, unitID);
    }

    /**
     * Builds district, a hyphen, then the first business area, or a second hyphen when it is
     * empty. The second and third areas follow, each after an ideographic comma. District "D" with
     * no areas gives "D--". A null info object yields the no-data prompt through trim("").
     */
    private String getLocationData(DemandBizcircleInfoVo bizcircleInfo) {
        StringBuffer location = new StringBuffer();
        if (bizcircleInfo != null) {
            location.append(StringUtil.trim(bizcircleInfo.districtName)).append("-");
            if (!StringUtil.isEmpty(bizcircleInfo.businessArea1Name)) {
                location.append(StringUtil.trim(bizcircleInfo.businessArea1Name));
            } else {
                location.append("-");
            }
            if (!StringUtil.isEmpty(bizcircleInfo.businessArea2Name)) {
                location.append("\u3001").append(StringUtil.trim(bizcircleInfo.businessArea2Name));
            }
            if (!StringUtil.isEmpty(bizcircleInfo.businessArea3Name)) {
                location.append("\u3001").append(StringUtil.trim(bizcircleInfo.businessArea3Name));
            }
        } else {
            location.append(trim(""));
        }
        return location.toString();
    }

    /**
     * Each code is a 1-based index into decoration_type_detail, so codes [1, 3] join entries 0 and
     * 2 with a comma. A code of 0 or past the array's end throws ArrayIndexOutOfBoundsException. A
     * null or empty list gives the no-data prompt.
     */
    private String getFitmentData(List<Integer> decorani) {
        StringBuffer fitment = new StringBuffer();
        if (decorani != null && !decorani.isEmpty()) {
            String[] fitmentArray = UIUtil.getStringArray(context, com.torneza.newlink.R.array.decoration_type_detail);
            for (int i = 0; i < decorani.size(); i++) {
                fitment.append(fitmentArray[decorani.get(i) - 1]);
                if (i != decorani.size() - 1) {
                    fitment.append(",");
                }
            }
        }
        return trim(fitment.toString());
    }

    /**
     * Empty input maps to the house_no_data_prompt string; anything else goes through
     * StringUtil.trim.
     */
    private String trim(String data) {
        return StringUtil.isEmpty(data) ? UIUtil.getString(context, com.torneza.newlink.R.string.house_no_data_prompt) : StringUtil.trim(data);
    }

    /**
     * Static, so it holds no reference to the adapter; it looks up the row's eight text views
     * once.
     */
    private static class ItemHolder {
        public TextView tv_demand;
        public TextView tv_price;
        public TextView tv_room;
        public TextView tv_location;
        public TextView tv_orientation;
        public TextView tv_area;
        public TextView tv_payment;
        public TextView tv_fitment;


        public ItemHolder(View view) {
            tv_demand = (TextView) view.findViewById(R.id.tv_demand);
            tv_price = (TextView) view.findViewById(R.id.tv_price);
            tv_room = (TextView) view.findViewById(R.id.tv_room);
            tv_location = (TextView) view.findViewById(R.id.tv_location);
            tv_orientation = (TextView) view.findViewById(R.id.tv_orientation);
            tv_area = (TextView) view.findViewById(R.id.tv_area);
            tv_payment = (TextView) view.findViewById(R.id.tv_payment);
            tv_fitment = (TextView) view.findViewById(R.id.tv_fitment);
        }

    }
}
