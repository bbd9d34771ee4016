/*
 * Gathers device, app, login and city data into a bean that the web page receives as JSON through
 * the bridge's getStaticData. buildStaticDataBean fills it once from Build, Config and the stored
 * preferences. reset() refreshes only the network field before each serialisation. @Keep on the
 * classes keeps the field names intact through shrinking, so the JSON keys match them.
 */
package com.torneza.newlink.libcore.ui.webview;

import android.os.Build;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.torneza.newlink.libcore.config.BaseSharedPreferences;
import com.torneza.newlink.libcore.config.Config;
import com.torneza.newlink.libcore.config.CurrentAppConfig;
import com.torneza.newlink.libcore.config.Entry;
import com.torneza.newlink.libcore.config.manager.CityDataHelper;
import com.torneza.newlink.libcore.model.bean.AgentInfoVo;
import com.torneza.newlink.libcore.model.bean.CityCodeBean;
import com.cydetec.common.utils.base.NetworkUtil;
import com.cydetec.common.utils.device.DeviceUtil;

@Keep
public class StaticDataBean {
    /**
     * 设备标识
     */
    public String deviceId;

    /**
     * APP版本号
     */
    public String appVersion;

    /**
     * 手机型号
     */
    public String sysModel;

    /**
     * 手机系统版本
     */
    public String sysVersion;

    public String accessToken;

    /**
     * Set only by reset(): "WIFI" on Wi-Fi, and an empty string for any other connection or for
     * none.
     */
    public String network;

    public String scheme;

    @Keep
    public static class ExtraDataBean {
        /**
         * 城市code
         */
        public String cityId;
        /**
         * 城市缩写如dl
         */
        public String cityAbbr;
        /**
         * 城市名称
         */
        public String cityName;
    }

    @Keep
    public static class UserInfoBean {
        public String phoneNumber;
        public String userName;
        public String userId;
        public String agentId;
        public String nickName;
    }

    public UserInfoBean userInfo;
    public ExtraDataBean extraData;

    /**
     * The nested beans are created up front, so buildStaticDataBean can assign their fields
     * without null checks.
     */
    public StaticDataBean() {
        userInfo = new UserInfoBean();
        extraData = new ExtraDataBean();
    }

    public static StaticDataBean buildStaticDataBean() {
        StaticDataBean dataBean = new StaticDataBean();

        dataBean.deviceId = DeviceUtil.getUUID(Entry.getContext());
        dataBean.appVersion = Config.VERSION_NAME;
        dataBean.sysModel = Build.MODEL;
        dataBean.sysVersion = Build.VERSION.RELEASE;
        dataBean.scheme = Config.SCHEME;
        AgentInfoVo loginInfo = BaseSharedPreferences.getInstance().getLoginResultInfo();
        // Without a stored login, the token and all user fields stay null.
        if (loginInfo != null) {
            if (BaseSharedPreferences.getInstance().getToken() != null) {
                dataBean.accessToken = BaseSharedPreferences.getInstance().getToken();
            }
            dataBean.userInfo.phoneNumber = loginInfo.mobile;
            dataBean.userInfo.userName = loginInfo.name;
            dataBean.userInfo.nickName = loginInfo.name;
            dataBean.userInfo.userId = loginInfo.id;
            // agentId takes the login id when isBaiChuanApp() is true, and usercode otherwise.
            if (CurrentAppConfig.isBaiChuanApp()) {
                dataBean.userInfo.agentId = loginInfo.id;
            } else {
                dataBean.userInfo.agentId = loginInfo.usercode;
            }
        }
        CityCodeBean cityCode = BaseSharedPreferences.getInstance().getCityCode();
        if (cityCode != null) {
            String cityId = cityCode.code;
            dataBean.extraData.cityId = cityId;
            dataBean.extraData.cityName = cityCode.name;
            String cityAbbr = CityDataHelper.getCityAbbr(cityId);
            // An empty or null abbreviation leaves cityAbbr null.
            if (!TextUtils.isEmpty(cityAbbr)) {
                dataBean.extraData.cityAbbr = cityAbbr;
            }
        }
        return dataBean;
    }

    /**
     * Changes this same instance and returns it, so the call chains straight into serialisation.
     */
    public StaticDataBean reset() {
        if (NetworkUtil.isWifiConnected(Entry.getContext())) {
            network = "WIFI";
        } else {
            network = "";
        }
        return this;
    }

}
