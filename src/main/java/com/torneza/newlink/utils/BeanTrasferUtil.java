/*
 * Converts recommended-customer beans into private-customer beans, and turns a customer demand
 * form into display strings for district, rooms, area and price. recommendCustome2PrivateCustom
 * copies the basic fields and then calls demandForm2DemandInfoVo on the first usable demand form.
 */
package com.torneza.newlink.utils;

import com.torneza.newlink.model.bean.NewHouseCustomerDemandForm;
import com.torneza.newlink.model.bean.NewHouseCustomerDemandInfoVo;
import com.torneza.newlink.model.bean.NewHousePrivateCustomerBean;
import com.torneza.newlink.model.bean.NewHouseRecommandVo;

public class BeanTrasferUtil {

    /** 推荐客源转私客 */
    public static NewHousePrivateCustomerBean recommendCustome2PrivateCustom(NewHouseRecommandVo recommendBean) {
        NewHousePrivateCustomerBean privateBean = new NewHousePrivateCustomerBean();
        privateBean.name = recommendBean.name;
        privateBean.customerId = recommendBean.customerId;
        privateBean.sex = recommendBean.sex;
        // The recommended bean has a single phone, so it is wrapped in a one-element array.
        String[] phone = { recommendBean.phone };
        privateBean.phone = phone;
        // Days since uanswerTime, as computed by DateUtil.dateDiff against the current time.
        privateBean.notMaintainDay = DateUtil.dateDiff(System.currentTimeMillis(), recommendBean.uanswerTime);

        // Only the first non-null form is converted and later ones are ignored. An empty list
        // leaves demandInfo unset, and a null list throws NullPointerException in the enhanced
        // for.
        for (NewHouseCustomerDemandForm demandForm : recommendBean.demandInfo) {
            if (demandForm != null) {
                privateBean.demandInfo = demandForm2DemandInfoVo(demandForm);
                break;
            }
        }
        return privateBean;
    }

    public static NewHouseCustomerDemandInfoVo demandForm2DemandInfoVo(NewHouseCustomerDemandForm demandForm) {
        NewHouseCustomerDemandInfoVo demandInfoVo = new NewHouseCustomerDemandInfoVo();
        if (Tools.isNotEmpty(demandForm.districtName)) {
            String address = Tools.trim(demandForm.districtName);
            // Produces the district name, then " - ", then the business-circle names joined by
            // Tools.stringListToString. With no circles, only the trimmed district remains.
            if (CollectionUtils.isNotEmpty(demandForm.bizcircleName)) {
                address += " - " + Tools.stringListToString(demandForm.bizcircleName);
            }
            demandInfoVo.bizcircleInfo = address;
        }

        String room = "";
        // Low 2 and high 3 give "2-3居"; a single usable bound gives, for example, "2居"; neither
        // gives an empty string.
        if (!Tools.isNullity(demandForm.bedroomLow) && !Tools.isNullity(demandForm.bedroomHigh)) {
            room = demandForm.bedroomLow + "-" + demandForm.bedroomHigh + "居";
        } else if (!Tools.isNullity(demandForm.bedroomLow)) {
            room = demandForm.bedroomLow + "居";
        } else if (!Tools.isNullity(demandForm.bedroomHigh)) {
            room = demandForm.bedroomHigh + "居";
        }
        demandInfoVo.room = room;

        String area = "";
        // Unlike rooms, both bounds must be non-zero. If either is zero the area stays empty
        // instead of showing one side.
        if (demandForm.houseAreaLow != 0 && demandForm.houseAreaHigh != 0) {
            area = demandForm.houseAreaLow + "-" + demandForm.houseAreaHigh + "㎡";
        }
        demandInfoVo.area = area;

        String price = "";
        // Same rule as area: a zero low or high bound leaves price empty.
        if (demandForm.expectedPriceLow != 0 && demandForm.expectedPriceHigh != 0) {
            price = demandForm.expectedPriceLow + "-" + demandForm.expectedPriceHigh + "万";
        }
        demandInfoVo.price = price;
        return demandInfoVo;
    }

}
