/*
 * Lists the cities other than the current one and posts the chosen city on the event bus before
 * closing. The list is the shared NewHouseListCityHelper.mCityList, edited in place: the current
 * city is removed for display and appended again on selection. The current city's code and name
 * come from the intent through initIntentData.
 */
package com.torneza.newlink.ui.app.houses;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torneza.newlink.libcore.adapter.BaseListAdapterL;
import com.torneza.newlink.libcore.base.BaseActivity;
import com.torneza.newlink.libcore.model.bean.CityCodeBean;
import com.torneza.newlink.model.event.CitySelectEvent;
import com.torneza.plugin.newlink.R;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewHouseCitySelectActivity extends BaseActivity {
	private BaseListAdapterL<CityCodeBean, ViewHolder> mAdapter;

	/**
	 * Code of the current city; items with this code are dropped from the list.
	 */
	private String cityId;
	/**
	 * Name of the current city, shown in the header and used to rebuild its entry on selection.
	 */
	private String cityStr;
	private CityCodeBean lastItem;
	@BindView(R.id.newhouse_city_list)
	ListView mNewhouseCityList;
	@BindView(R.id.tv_current_city)
	CommonTextView mTvCurrentCity;
	@BindView(R.id.tv_gone)
	CommonTextView mTvGone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.torneza.newlink.R.layout.activity_newhouse_city_select);
		setStatusBarColor(Color.WHITE);
		ButterKnife.bind(this);
		mTvGone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A return of 1 from the analytics bridge skips closing the screen.
				if (1 != AnalyticsEventsBridge.onViewClick(v, this)) {
					finish();
				}
			}
		});
		mAdapter = new BaseListAdapterL<CityCodeBean, ViewHolder>(this) {
			@Override
			public int getLayoutId() {
				return com.torneza.newlink.R.layout.newhouse_list_city_select_item;
			}

			@Override
			public ViewHolder onCreateViewHolder(View convertView) {
				ViewHolder holder = new ViewHolder();
				holder.mCityTextView = (TextView) convertView.findViewById(com.torneza.newlink.R.id.tv_current_city);
				return holder;
			}

			@Override
			public void onBindViewHolder(ViewHolder viewHolder, CityCodeBean cityCodeBean, int position, View convertView) {
				viewHolder.mCityTextView.setText(cityCodeBean.name);
			}
		};
		// This is the helper's own list, not a copy, so the removal below changes it for every
		// later reader.
		final List<CityCodeBean> data = NewHouseListCityHelper.mCityList;
		//去掉之前选中的城市
		if (!CollectionUtil.isEmpty(data)) {
			Iterator<CityCodeBean> it = data.iterator();
			while (it.hasNext()) {
				CityCodeBean item = it.next();
				// If cityId is null, String.equals(null) is false, so nothing is removed.
				if (item.code.equals(cityId)) {
					it.remove();
				}
			}
		}
		mAdapter.setDatas(data);
		mNewhouseCityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (1 != AnalyticsEventsBridge.onItemClick(parent, view, position, id)) {
					// Rebuilds the current city's entry so the shared list is complete again after
					// this screen removed it.
					lastItem=new CityCodeBean();
					lastItem.code = cityId;
					lastItem.name = cityStr;
					// Appending at the end leaves earlier indices unchanged, so data.get(position)
					// still returns the tapped city.
					if (lastItem != null && cityId != null && !data.contains(lastItem)) {
						data.add(lastItem);
					}
					EventBus.getDefault().post(new CitySelectEvent(data.get(position)));
					finish();
				}
			}
		});
		mNewhouseCityList.setAdapter(mAdapter);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Without a city name in the intent, the header keeps its layout text.
		if (cityStr != null) {
			mTvCurrentCity.setText(cityStr);
		}

	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void initIntentData(@NonNull Bundle bundle) {
		super.initIntentData(bundle);
		// Both keys may be missing, which leaves the name or code null and skips the removal and
		// the header update.
		cityStr = bundle.getString("city_info_name");
		cityId = bundle.getString("city_info_code");
	}


	public class ViewHolder {
		public TextView mCityTextView;
	}
}
