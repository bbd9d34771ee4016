/*
 * Shows a city list that the user can jump through with an index bar, and returns the picked city
 * to the caller. getPageCall supplies the request, and updateUI takes its CityList body. init
 * wires the adapter and the index binder before any data arrives. A tap on a row puts the city's
 * id and name in the result intent and closes the screen.
 */
package com.telreza.fxb.login.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telreza.fxb.login.Api;
import com.telreza.fxb.login.R;
import com.telreza.fxb.login.adapter.CityAdapter;
import com.telreza.fxb.login.model.City;
import com.telreza.fxb.login.model.CityList;
import com.com.homelink.newlink.libbase.net.server.ApiClient;
import com.torneza.newlink.libcore.base.BaseOldLoadActivity;
import com.torneza.newlink.libcore.callback.OnItemClickListener;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.view.indexview.Binder;
import com.torneza.newlink.libcore.view.indexview.IndexView;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

/**
 * 城市列表
 */
public class CityListActivity extends BaseOldLoadActivity<CityList> implements OnItemClickListener<City> {

    @BindView(R.id.lv_city)
    ListView mLvCityList;
    @BindView(R.id.index_view)
    IndexView mIndexView;

    private CityAdapter mCityAdapter;

    @Override
    protected HttpCall<Result<CityList>> getPageCall() {
        return ApiClient.create(Api.class).getCityList();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_city_list;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        setTitle(R.string.city_title);
        mCityAdapter = new CityAdapter(mContext, this);
        mLvCityList.setAdapter(mCityAdapter);
        // The binder keys each row by its adapter item's pinyin so index positions line up with
        // rows; it reads mCityAdapter lazily, which is why it is built after the adapter is set.
        new Binder(mLvCityList, mIndexView) {
            @Override
            public String getListItemKey(int position) {
                return mCityAdapter.getItem(position).pinyin;
            }
        }.bind();
    }

    @Override
    protected void updateUI(@NonNull CityList data) {
        // City.translateCityList turns the response into the City rows that the adapter shows and
        // that the index binder keys by pinyin.
        mCityAdapter.setDatas(City.translateCityList(data));
    }

    @OnClick(R.id.btn_back)
    public void onBack(View view) {
        finish();
    }

    @Override
    public void onItemClick(int position, City item, View v) {
        // Callers read the pick from the extras city_id and city_name under RESULT_OK; the back
        // button finishes without setting any result.
        Intent intent = new Intent();
        intent.putExtra("city_id", item.city_id);
        intent.putExtra("city_name", item.city_name);
        setResult(RESULT_OK, intent);
        finish();
    }
}
