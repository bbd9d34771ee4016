/*
 * Caches the new-house city list in static fields, so every instance of this helper shares one
 * list, listener, progress bar and pending request. getCityData hands back the cached list through
 * the listener when it has items. Otherwise it requests the list from the house API, showing the
 * progress bar and calling the listener's start and then end. The latest constructor or
 * setListener call therefore governs all instances, and the listener must be set before
 * getCityData for the result to be delivered. cancel detaches the listener and progress bar, and
 * clear also drops the cache so the next getCityData reloads.
 */
package com.torneza.newlink.ui.app.houses;

import com.torneza.newlink.MyApplication;
import com.torneza.newlink.R;
import com.torneza.newlink.api.HouseApi;
import com.torneza.newlink.libcore.callback.IGetData;
import com.torneza.newlink.libcore.model.bean.CityCodeBean;
import com.torneza.newlink.libcore.model.response.ListVo;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.view.MyProgressBar;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.util.List;

import retrofit2.Response;

/**
 * Description:新房城市列表辅助操作类
 */
public class NewHouseListCityHelper {

    /**
     * Replaced only by a response with a non-empty list; while it is null or empty, getCityData
     * goes to the network.
     */
    public static List<CityCodeBean> mCityList;

    private static IGetData<List<CityCodeBean>> mListener;

    private static MyProgressBar mProgressBar;

    /**
     * Held so a new load, or cancel, can stop the request still in flight.
     */
    private static HttpCall<Result<ListVo<CityCodeBean>>> mNewHouseCityCall;

    public NewHouseListCityHelper(){

    }

    /**
     * The progress bar is written to a static field, so it replaces one given to any earlier
     * instance.
     */
    public NewHouseListCityHelper(MyProgressBar progressBar){
        mProgressBar = progressBar;
    }

    public void setListener(IGetData<List<CityCodeBean>> listener){
        mListener = listener;
    }

    /**
     * With a cached list of, say, 30 cities, the listener gets end(list, true) at once, with no
     * start call and no request.
     */
    public static void getCityData(){
        if(mCityList == null || mCityList.size() == 0){
            loadData();
        } else {
            if(mListener != null){
                mListener.end(mCityList, true);
            }
        }
    }

    private static void loadData() {
        if(mProgressBar != null){
            mProgressBar.show();
        }
        // Cancelling the earlier call first keeps at most one city request from this helper in
        // flight.
        if(mNewHouseCityCall != null){
            mNewHouseCityCall.cancel();
        }
        mNewHouseCityCall = ServiceGenerator.createService(HouseApi.class).getHouseCityList();
        if(mListener != null){
            mListener.start();
        }
        mNewHouseCityCall.enqueue(new SimpleCallBackAdapter<Result<ListVo<CityCodeBean>>>() {
            @Override
            public void onResponse(Result<ListVo<CityCodeBean>> entity, Response<?> response, Throwable throwable) {
                if(mProgressBar != null){
                    mProgressBar.dismiss();
                }

                boolean isSuccess = false;
                // On failure mCityList keeps its previous value, possibly null, and the listener
                // receives that value with isSuccess false after the toast.
                if (hasData() && CollectionUtil.isNotEmpty(entity.data.voList)) {
                    mCityList = entity.data.voList;
                    isSuccess = true;
                } else {
                    ToastUtil.toast(MyApplication.getInstance(), R.string.newhouse_list_city_error);
                }
                if(mListener != null){
                    mListener.end(mCityList, isSuccess);
                }
            }
        });

    }

    public static void cancel() {
        if(mProgressBar != null){
            mProgressBar.dismiss();
        }
        if(mNewHouseCityCall != null){
            mNewHouseCityCall.cancel();
        }
        // Once these are null, a later load runs with no progress bar or listener until
        // setListener and the constructor are called again.
        mListener = null;
        mProgressBar = null;
    }

    public static void clear(){
        mCityList = null;
        cancel();
    }

}
