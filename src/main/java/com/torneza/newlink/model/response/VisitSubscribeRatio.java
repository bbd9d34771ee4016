/*
 * Bar-chart data set for one group, taking its title, label, bar length and color from the public
 * fields.
 */
package com.torneza.newlink.model.response;

import android.text.TextUtils;

import com.torneza.newlink.libcore.view.hbar.HBarDataSet;
import com.torneza.newlink.libcore.view.hbar.HBarHandler;
import com.cydetec.common.utils.base.SafeParseUtil;

/** 预约带看成单相应model */
public class VisitSubscribeRatio extends HBarDataSet {

	public String	percent;
	public String	subscribe_count;
	public boolean	is_max;
	public boolean	is_min;
	public int		color;	// 用来保存颜色
	public String	visit_count;
	public String	group_code;
	public String	group_name;
	public String	subscribe_visit_ratio;

	@Override
	public String getTitle() {
		return group_name;
	}

	/** 比例为空时返回null */
	@Override
	public String getValueText() {
		if (TextUtils.isEmpty(subscribe_visit_ratio)) {
			return null;
		}

		// "0" is returned bare, without a percent sign; any other value such as "12.5" becomes
		// "12.5%".
		if ("0".equals(subscribe_visit_ratio)) {
			return "0";
		}

		return subscribe_visit_ratio + "%";
	}

	@Override
	public float getPercent() {
		// Scales the percent string to a fraction, so "45" gives 0.45.
		return SafeParseUtil.parseFloat(percent) / 100f;
	}

	/** 统一修改对应颜色 */
	@Override
	public int getColor() {
		return HBarHandler.getBarColor(is_max, is_min);
	}
}
