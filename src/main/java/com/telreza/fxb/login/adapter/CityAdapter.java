/*
 * Binds City items into list rows, reusing each inflated row through a CityHolder kept in the
 * view's tag. A row shows its pinyin as a letter header only when it differs from the previous
 * item's pinyin, and shows a divider only when the next item has the same pinyin. Groups therefore
 * form only if the list is ordered by pinyin. Taps on a city name go to the listener given to the
 * constructor, with the position and the City.
 */
package com.telreza.fxb.login.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telreza.fxb.login.R;
import com.telreza.fxb.login.model.City;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.callback.OnItemClickListener;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class CityAdapter extends BaseListAdapter<City> {

    private OnItemClickListener<City> mOnItemClickListener;

    public CityAdapter(Context context, OnItemClickListener<City> onItemClickListener) {
        super(context);
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
        CityHolder cityHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_city_list, parent, false);
            cityHolder = new CityHolder(convertView);
            convertView.setTag(cityHolder);
        } else {
            cityHolder = (CityHolder) convertView.getTag();
        }

        final City city = getItem(position);
        cityHolder.mTvCityName.setText(city.city_name);

        // The position 0 check comes first so getItem(-1) is never read. For pinyin A, A, B the
        // headers show on rows 0 and 2 and are hidden on row 1.
        if ((position == 0) || !TextUtils.equals((getItem(position - 1)).pinyin, city.pinyin)) {
            cityHolder.mTvLetter.setVisibility(View.VISIBLE);
            cityHolder.mTvLetter.setText(city.pinyin);
        } else {
            cityHolder.mTvLetter.setVisibility(View.GONE);
        }

        // The last-position check keeps getItem from reading past the end. For pinyin A, A, B only
        // row 0 gets a divider, because row 1 is followed by B and row 2 is last.
        if ((position == getCount() - 1) || !TextUtils.equals((getItem(position + 1)).pinyin, city.pinyin)) {
            cityHolder.mVDivider.setVisibility(View.GONE);
        } else {
            cityHolder.mVDivider.setVisibility(View.VISIBLE);
        }

        // The listener is set again on every bind because a recycled row would otherwise keep the
        // position and city of the item it showed before.
        cityHolder.mTvCityName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the analytics bridge returns 1 the click is consumed and never reaches
                // mOnItemClickListener.
                if (1 == AnalyticsEventsBridge.onViewClick(view, this)) return;
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, city, view);
                }
            }
        });
        return convertView;
    }

    /**
     * Looks up the three child views once per inflated row, so rebinding a recycled row needs no
     * further view lookups.
     */
    class CityHolder {
        TextView mTvLetter;
        TextView mTvCityName;
        View mVDivider;

        public CityHolder(View itemView) {
            mTvLetter = (TextView) findViewById(itemView, R.id.tv_letter);
            mTvCityName = (TextView) findViewById(itemView, R.id.tv_city_name);
            mVDivider = findViewById(itemView, R.id.divider);
        }
    }
}
