/*
 * Serves per-city info from a disk cache named "cityinfo_1" and fetches it from the server when it
 * is absent. Lookups read the cache synchronously; on a miss they start a background request and
 * return null, and a later lookup finds the data once the response has been cached. The current
 * city's code comes from BaseSharedPreferences. A single static call field tracks the request for
 * all cities.
 */
package com.torneza.newlink.libcore.config.manager;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.torneza.newlink.libcore.CoreApi;
import com.torneza.newlink.libcore.callback.IGetData;
import com.torneza.newlink.libcore.config.BaseSharedPreferences;
import com.torneza.newlink.libcore.config.Entry;
import com.torneza.newlink.libcore.config.storage.ACache;
import com.torneza.newlink.libcore.model.bean.CityCodeBean;
import com.torneza.newlink.libcore.model.bean.CityCodeInfo;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.util.DataUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import retrofit2.Response;

/**
 * 城市数据配置
 */
public class CityDataHelper {

    private static HttpCall<Result<CityCodeInfo>> mCall;
    private static ACache mACache;

    public static final String CONFIG_NAME = "cityinfo_1";
    public static final String KEY = "cityInfo";

    /**
     * Fallback returned by getCurrCityOnLineTime when the current city has no cached info.
     */
    public static final long DEFAULT_ONLINE_TIME = 1456761600L;

    public static ACache getCache() {
        // Created lazily on first use, so Entry must already hold a context by then.
        if (mACache == null)
            mACache = ACache.get(Entry.getContext(), CONFIG_NAME);

        return mACache;
    }

    public static void clearCache() {
        getCache().clear();
    }

    public static CityCodeInfo loadCityCodeData(String code) {
        return loadCityCodeData(code, null);
    }

    /**
     * @param code     cityCode
     * @param callBack
     * @return 先从缓存中获取数据，缓存中没有时加载数据并返回null
     */
    public static CityCodeInfo loadCityCodeData(String code, IGetData<CityCodeInfo> callBack) {
        // A miss returns null right away; the callback, if given, receives the fetched data later.
        CityCodeInfo result = getCityDataInfo(code);

        if (result == null)
            loadData(code, callBack);

        return result;
    }

    @Nullable
    private static CityCodeInfo getCityDataInfo(String code) {
        CityCodeInfo result = null;
        // A missing or empty cached string gives null without parsing.
        String cacheResult = getCache().getAsString(createKey(code));
        if (!TextUtils.isEmpty(cacheResult)) {
            result = DataUtil.getData(cacheResult, CityCodeInfo.class);
        }
        return result;
    }

    @Nullable
    public static String getCurrCityAbbr() {
        CityCodeBean bean = BaseSharedPreferences.getInstance().getCityCode();
        if (bean != null && !TextUtils.isEmpty(bean.code))
            return getCityAbbr(bean.code);

        return null;
    }

    @Nullable
    public static String getCityAbbr(String cityCode) {
        CityCodeInfo codeInfo = loadCityCodeData(cityCode);
        if (codeInfo != null)
            return codeInfo.abbr;

        return null;
    }

    public static long getCurrCityOnLineTime() {
        long curTime = DEFAULT_ONLINE_TIME;
        // May start a fetch on a miss, in which case this call still returns the default.
        CityCodeInfo codeInfo = getCurrCityDataInfo();
        if (codeInfo != null)
            curTime = codeInfo.since;

        return curTime;
    }

    @Nullable
    public static CityCodeInfo getCurrCityDataInfo() {
        CityCodeBean bean = BaseSharedPreferences.getInstance().getCityCode();
        if (bean != null && !TextUtils.isEmpty(bean.code))
            return loadCityCodeData(bean.code);

        return null;
    }

    public static void loadCurrData() {
        CityCodeBean bean = BaseSharedPreferences.getInstance().getCityCode();
        if (bean != null && !TextUtils.isEmpty(bean.code))
            loadData(bean.code);
    }

    public static void loadData(String code) {
        loadData(code, null);
    }

    public static void loadData(String code, final IGetData<CityCodeInfo> callBack) {
        // Cancels the request held by any earlier call before starting a new one; mCall is shared
        // by every city code.
        if (mCall != null)
            mCall.cancel();

        mCall = ServiceGenerator.createService(CoreApi.class).getCityData(code);
        if (callBack != null)
            callBack.start();
        mCall.enqueue(new SimpleCallBackAdapter<Result<CityCodeInfo>>() {
            @Override
            public void onResponse(Result<CityCodeInfo> entity, Response<?> response, Throwable throwable) {
                // Success needs errno 0 and non-null data; any other outcome, including a null
                // entity, reports end(null, false).
                if (entity != null && entity.errno == 0 && entity.data != null) {
                    if (callBack != null)
                        callBack.end(entity.data, true);
                    // The callback runs before the cache write, so a lookup made from inside end
                    // still misses; the key uses the code from the response, e.g. "110000" is
                    // stored under "110000cityInfo".
                    getCache().put(createKey(entity.data.code), DataUtil.toJson(entity.data));
                } else {
                    if (callBack != null)
                        callBack.end(null, false);
                }
            }
        });
    }

    private static String createKey(String code) {
        // Plain concatenation with no separator.
        return code + KEY;
    }

}
