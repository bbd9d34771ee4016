/*
 * Shows one customer demand as a card. The constructor inflates a fixed layout into this
 * LinearLayout and caches its child views, and updateView then fills them from a
 * NewHouseCustomerDemandForm. Each text row is hidden with GONE when its field holds no value, so
 * the card shrinks to the fields present. The arrow is made INVISIBLE when there is no project id,
 * so it keeps its space.
 */
package com.torneza.newlink.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.util.Tools;
import com.torneza.newlink.model.bean.NewHouseCustomerDemandForm;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.collect.CollectionUtil;

public class CustomerDemandView extends LinearLayout {

    private Context context;
    private TextView tv_customer_req_resblock;
    private TextView tv_customer_req_count;
    private TextView tv_customer_req_address;
    private TextView tv_customer_req_room;
    private TextView tv_customer_req_area;
    private TextView tv_customer_req_price;
    private ImageView mIvArrow;

    public CustomerDemandView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflating with this view as root attaches the layout directly, so the lookups below find
        // children of this view.
        View convertView = LayoutInflater.from(context).inflate(R.layout.lib_newhouse_customer_helper_req, this);
        tv_customer_req_resblock = (TextView) convertView.findViewById(R.id.tv_customer_req_resblock);
        tv_customer_req_count = (TextView) convertView.findViewById(R.id.tv_customer_req_count);
        tv_customer_req_address = (TextView) convertView.findViewById(R.id.tv_customer_req_address);
        tv_customer_req_room = (TextView) convertView.findViewById(R.id.tv_customer_req_room);
        tv_customer_req_area = (TextView) convertView.findViewById(R.id.tv_customer_req_area);
        tv_customer_req_price = (TextView) convertView.findViewById(R.id.tv_customer_req_price);
        mIvArrow = (ImageView) convertView.findViewById(R.id.iv_arrow);
    }

    public void updateView(int index, NewHouseCustomerDemandForm demandForm) {
        if (StringUtil.isEmpty(demandForm.projectId)) {
            mIvArrow.setVisibility(View.INVISIBLE);
        } else {
            mIvArrow.setVisibility(View.VISIBLE);
        }
        // The label number is 1-based: index 0 shows the demand string followed by 1.
        tv_customer_req_count.setText(getResources().getString(R.string.demand) + (index + 1));
        if (StringUtil.isEmpty(demandForm.resblockName)) {
            tv_customer_req_resblock.setVisibility(GONE);
        } else {
            tv_customer_req_resblock.setVisibility(VISIBLE);
            tv_customer_req_resblock.setText(getResources().getString(R.string.customer_houses_project) + demandForm.resblockName);
        }
        if (StringUtil.isNotEmpty(demandForm.districtName)) {
            String address = StringUtil.trim(demandForm.districtName);
            // Business circle names are appended only after a district. With no district the whole
            // address row is hidden, even if circles are present.
            if (CollectionUtil.isNotEmpty(demandForm.bizcircleName)) {
                address += " - " + StringUtil.stringListToString(demandForm.bizcircleName);
            }
            tv_customer_req_address.setText(getResources().getString(R.string.house_cont_adr) + address);
            tv_customer_req_address.setVisibility(VISIBLE);
        } else {
            tv_customer_req_address.setVisibility(GONE);
        }
        // Both bedroom bounds give a range such as 2-3居. A single bound shows just that number,
        // and with neither bound the row is hidden.
        if (!Tools.isNullity(demandForm.bedroomLow) && !Tools.isNullity(demandForm.bedroomHigh)) {
            tv_customer_req_room.setText(demandForm.bedroomLow + "-" + demandForm.bedroomHigh + "居");
            tv_customer_req_room.setVisibility(VISIBLE);
        } else if (!Tools.isNullity(demandForm.bedroomLow)) {
            tv_customer_req_room.setText(demandForm.bedroomLow + "居");
            tv_customer_req_room.setVisibility(VISIBLE);
        } else if (!Tools.isNullity(demandForm.bedroomHigh)) {
            tv_customer_req_room.setText(demandForm.bedroomHigh + "居");
            tv_customer_req_room.setVisibility(VISIBLE);
        } else {
            tv_customer_req_room.setVisibility(GONE);
        }
        // Area needs both bounds non-zero. For example, low 80 with high 0 hides the row rather
        // than showing 80㎡.
        if (demandForm.houseAreaLow != 0 && demandForm.houseAreaHigh != 0) {
            tv_customer_req_area.setText(demandForm.houseAreaLow + "-" + demandForm.houseAreaHigh + "㎡");
            tv_customer_req_area.setVisibility(VISIBLE);
        } else {
            tv_customer_req_area.setVisibility(GONE);
        }
        // Price follows the same rule as area: both bounds must be non-zero, or the row is hidden.
        if (demandForm.expectedPriceLow != 0 && demandForm.expectedPriceHigh != 0) {
            tv_customer_req_price.setText(demandForm.expectedPriceLow + "-" + demandForm.expectedPriceHigh + "万");
            tv_customer_req_price.setVisibility(VISIBLE);
        } else {
            tv_customer_req_price.setVisibility(GONE);
        }
    }

}
