/*
 * Builds the DigPostItemData record for one analytics event. It fills the user id and city from
 * stored login info when present, then the session id, current epoch milliseconds, app version,
 * fixed product id and event id. Referer and ui code are taken from optParams under the keys "f"
 * and "key". The action map is converted by Gson into the event's JSON action object.
 * DigStatisticsManager calls constructUploadData once per post and sends the result.
 */
package com.torneza.newlink.libcore.analytics.dig;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torneza.newlink.libcore.config.BaseSharedPreferences;
import com.torneza.newlink.libcore.config.UriConfig;
import com.cydetec.common.dig.DigPostItemData;

import java.util.HashMap;
import java.util.Map;

/**
 * 封装dig postItemData
 */
public final class DigDataFactory {

    /**
     * Sent as the product id on every record built here.
     */
    public static final String DIG_PID_VALUE = "linkxinfangapp";

    public static DigPostItemData constructUploadData(String evt, String event, HashMap<String, String> optParams
            , Map<String, Object> actionMap) {
        DigPostItemData digUploadInputData = new DigPostItemData();
        // Without stored login info, ucid and city id stay unset and the rest of the record is
        // still built.
        if (BaseSharedPreferences.getInstance().getLoginResultInfo() != null) {
            digUploadInputData.setUcid(BaseSharedPreferences.getInstance().getLoginResultInfo().id);
            digUploadInputData.setCityId(BaseSharedPreferences.getInstance().getLoginResultInfo().cityCode);
        }
        digUploadInputData.setSsid(DigStatisticsManager.getSession());
        digUploadInputData.setTime(String.valueOf(System.currentTimeMillis()));
        digUploadInputData.setAppVersion(UriConfig.getDigVersionName());
        digUploadInputData.setProductId(DIG_PID_VALUE);
        digUploadInputData.setEventId(evt);

        // A null or empty optParams sets neither field. Keys other than the two in DigParamKey are
        // ignored.
        if (optParams != null && optParams.size() != 0) {

            // containsKey is used rather than a null check, so a key mapped to null still calls
            // the setter with null.
            if (optParams.containsKey(DigParamKey.DIG_REFERER_KEY)) {
                String refer = optParams.get(DigParamKey.DIG_REFERER_KEY);
                digUploadInputData.setRefer(refer);
            }
            if (optParams.containsKey(DigParamKey.DIG_UICODE_KEY)) {
                String uiCode = optParams.get(DigParamKey.DIG_UICODE_KEY);
                digUploadInputData.setUiCode(uiCode);
            }
        }


        // Gson turns each value by its runtime type, so {type="a", size=3} becomes
        // {"type":"a","size":3}. Only a JsonObject result is attached as the action.
        if (actionMap != null && actionMap.size() != 0) {
            Gson gson = new Gson();
            JsonElement tree = gson.toJsonTree(actionMap);

            if (tree != null && tree instanceof JsonObject) {
                digUploadInputData.setAction((JsonObject) (tree));
            }
        }

        return digUploadInputData;
    }

    /**
     * Keys looked up in optParams; DigStatisticsManager.post writes DIG_UICODE_KEY.
     */
    public interface DigParamKey {

        String DIG_REFERER_KEY = "f";

        String DIG_UICODE_KEY = "key";
    }

    /**
     * Event ids passed as evt. PV_EVENT is used by the page-view helpers and CLICK_EVENT by
     * saveClickEventWithAction.
     */
    public interface EventId {

        /**
         * One string containing a comma, sent as is.
         */
        String PV_EVENT = "1,3";

        String CLICK_EVENT = "10240";

        //录入带看记录
        String RECORD_VISITATION_EVENT = "10345";


        String CLICK_ONLY_COOPERATIVE_HOUSE = "10030_2";//只看合作房源（10030_2）

        String CLICK_ALL_COOPERATIVE_HOUSE = "10030_1";//全部房源及合作房源（10030_1）

        String CLICK_NO_COOPERATIVE_HOUSE = "10030_3";//不限房源（10030_3）

        String CLICK_HOUSE_DETAIL_CONTRAST_UNFLOD = "10034";//房源对比展开（带事件名称）

        String CLICK_HOUSE_DETAIL_CONTRAST_FOLD_UP = "10033";//房源对比收起（带事件名称）

        String CLICK_HOUSE_DETAIL_CONTRAST_CALL = "10035";//房源对比一键拔打（带事件名称）
        //        房源对比拔打电话弹窗，确认按钮
        String CLICK_HOUSE_DETAIL_CONTRAST_CALL_SURE = "10035_1";
        //        房源对比拔打电话弹窗，取消按钮
        String CLICK_HOUSE_DETAIL_CONTRAST_CALL_CANCEL = "10035_2";

        String CLICK_HOUSE_DETAIL_CONTRAST_FEEDBACK = "10036";//房源对比反馈（带事件名称）

        String CLICK_HOUSE_DETAIL_CONTRAST_ONE = "10031_1";//默认推荐（10031_1）

        String CLICK_HOUSE_DETAIL_CONTRAST_TWO = "10031_2";//价格升序（10031_2）

        String CLICK_HOUSE_DETAIL_CONTRAST_THREE = "10031_3";//价格降序（10031_3）

        String CLICK_HOUSE_DETAIL_CONTRAST_FOUR = "10031_4";//面积升序（10031_4）

        String CLICK_HOUSE_DETAIL_CONTRAST_FIVE = "10031_5";//面积降序（10031_5）

        String CLICK_CUSTOM_LIST_DEMAND = "10039";//点击客源需求卡片展开需求列表（带事件名称）

        String CLICK_CUSTOM_LIST_INTEHT = "10040";//点击客源意向房源卡片跳转到客源详情页意向房源tab（带事件名称）

        String CLICK_CUSTOM_LIST_HOUSE_CARD_ONE = "10041_1";//客源列表房源推荐卡片1（10041_1）

        String CLICK_CUSTOM_LIST_HOUSE_CARD_TWO = "10041_2";//客源列表房源推荐卡片2（10041_2）

        String CLICK_CUSTOM_LIST_HOUSE_CARD_THREE = "10041_3";//客源列表房源推荐卡片3（10041_3）

        String CLICK_CUSTOM_LIST_HOUSE_CARD_FOUR = "10041_4";//客源列表房源推荐卡片4（10041_4）

        String CLICK_CUSTOM_LIST_HOUSE_CARD_FIVE = "10041_5";//客源列表房源推荐卡片5（10041_5）

        String CLICK_CUSTOM_LIST_DEMAND_FLOD_UP = "10042";//客源需求列表收起（带事件名称）

        String CLICK_CUSTOM_LIST_DEMAND_UNFLOD = "10043";//客源需求列表展开（带事件名称）

        String CLICK_CUSTOM_LIST_FEEDBACK = "10044";//点击客源列表反馈（带事件名称）

        String CLICK_CUSTOM_DETAIL_ONE = "10045_1";//带推荐（10045_1）

        String CLICK_CUSTOM_DETAIL_TWO = "10045_2";//带最新（10045_2）

        String CLICK_CUSTOM_DETAIL_THREE = "10045_3";//带跟进（10045_3）

        String CLICK_CUSTOM_DETAIL_FOUR = "10045_4";//带收藏（10045_4）

        String CLICK_CUSTOM_DETAIL_FIVE = "10045_5";//带约看（10045_5）

        String CLICK_CUSTOM_DETAIL_FOLD_UP = "10046";//客源详情房源卡片收起（带事件名称）

        String CLICK_CUSTOM_DETAIL_UNFOLD = "10047";//客源详情房源卡片展开（带事件名称）

        String CLICK_CUSTOM_DETAIL_FEEDBACK = "10048";//点击客源详情推荐反馈（带事件名称）


    }
}
