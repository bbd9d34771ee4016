/*
 * Persists user settings, session data and cached JSON objects in the private preferences file
 * named "config". Every setter writes through the one Editor created in the constructor and
 * commits at once, so each write is stored before the setter returns. Objects are saved as Gson
 * JSON through DataUtil and read back with its getData or getListData. Many keys end with the id
 * of the stored login info, so push feeds, expressions and flags are kept apart per logged-in
 * user. When no login info is stored, these keys end with an empty suffix instead.
 */
package com.torneza.newlink.config;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.torneza.im.sdk.bean.WorkmateListInfo;
import com.torneza.newlink.MyApplication;
import com.torneza.newlink.R;
import com.torneza.newlink.model.bean.AgentInfoVo;
import com.torneza.newlink.model.bean.CityCodeBean;
import com.torneza.newlink.model.bean.MsgPushFeedBean;
import com.torneza.newlink.model.bean.UsefulExpressionInfo;
import com.torneza.newlink.model.response.LoanRateInfo;
import com.torneza.newlink.utils.DataUtil;
import com.torneza.newlink.utils.DateUtil;
import com.torneza.newlink.utils.UIUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class BaseSharedPreferences {

    /**
     * Both fields come from the same "config" file and are exposed raw through the two getters
     * below, so outside code can read or write any key here.
     */
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private DataUtil mDataUtil = new DataUtil();

    public BaseSharedPreferences(Context context) {
        sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        // One editor is reused for every write; commit applies all edits made on it so far,
        // including any a caller made through getEditor without committing.
        editor = sp.edit();
    }

    public SharedPreferences getSharedPreferences() {
        return sp;
    }

    public SharedPreferences.Editor getEditor() {
        return editor;
    }
    private static final String NEWHOUSE_CARD_SWITCH_KEY = "newhouse_card_switch";
    
    /**
     * 新房推荐tab卡片开关
     * 
     * */
    public boolean isNewHouseCardSwitchOpen() {
        // Off until set, and stored under the key constant above rather than a literal.
        return sp.getBoolean(NEWHOUSE_CARD_SWITCH_KEY, false);
    }
    
    public void setNewHouseCardSwitch(boolean isOpen) {
        editor.putBoolean(NEWHOUSE_CARD_SWITCH_KEY, isOpen);
        // commit writes synchronously, and its boolean result is dropped here, as in most setters.
        editor.commit();
    }
    

    public void setToken(String token) {
        editor.putString("token", token);
        editor.commit();
    }

    public String getToken() {
        // null means no token has been stored, which also makes BaseParams leave out the
        // access-token header.
        return sp.getString("token", null);
    }

    /**
     * Login info lives under this one key as JSON; the other per-user keys in this class take
     * their suffix from the id in it.
     */
    private static final String LINK_LOGIN_INFO_KEY = "com.torneza.config.LINK_LOGIN_INFO_KEY_212";

    public void setLoginResultInfo(AgentInfoVo loginResultInfo) {
        Intent mIntent = new Intent();
        mIntent.setAction("com.torneza.link.login");
        // The login broadcast is sent before the new value is stored and committed.
        MyApplication.getInstance().sendBroadcast(mIntent);
        // A null info stores null, which removes the key, so getLoginResultInfo and every per-user
        // key then use the empty id suffix.
        editor.putString(LINK_LOGIN_INFO_KEY, null == loginResultInfo ? null : mDataUtil.mGson.toJson(loginResultInfo));
        editor.commit();
    }

    public AgentInfoVo getLoginResultInfo() {
        return mDataUtil.getData(sp.getString(LINK_LOGIN_INFO_KEY, null), AgentInfoVo.class);
    }

    @Deprecated
    public int getAgentPositionType() {
        AgentInfoVo loginResultInfo = mDataUtil.getData(sp.getString(LINK_LOGIN_INFO_KEY, null), AgentInfoVo.class);
        // 0 when no login info is stored; otherwise positionType from the stored JSON.
        return loginResultInfo == null ? 0 : loginResultInfo.positionType;
    }

    private static final String CURRENT_POSITION_TYPE = "current_position_type";

    /**
     * Description: 设置当前用户身份
     */
    public void setCurrentPositionType(int mode) {
        editor.putInt(CURRENT_POSITION_TYPE, mode);
        editor.commit();
    }

    /**
     * Description: 获取当前用户身份，默认为1
     */
    public int getCurrentPositionType() {
        // 1 is returned until setCurrentPositionType has stored a value.
        return sp.getInt(CURRENT_POSITION_TYPE, 1);
    }

    public void setUsername(String username) {
        editor.putString("username", username);
        editor.commit();
    }

    public String getUsername() {
        return sp.getString("username", "");
    }

    public void setPassword(String password) {
        editor.putString("password", password);
        editor.commit();
    }

    public String getPassword() {
        return sp.getString("password", "");
    }

    /**
     * 设置新房城市上线时间, 以秒为单位
     *
     */
    public void setNewCityOnLineTime(long time) {
        editor.putLong("cityOnLineTime", time);
        editor.commit();
    }

    public long getNewCityOnLineTime() {
        // 默认为北京时间 2016-03-01 00:00:00 GMT+8 的seconde, 单位s; 返回毫秒
        return 1000L * sp.getLong("cityOnLineTime", 1456761600L);
    }

    public void setCityCode(CityCodeBean cityCode) {
        editor.putString("cityCode", mDataUtil.mGson.toJson(cityCode));
        editor.commit();
    }

    public CityCodeBean getCityCode() {
        // Reads the JSON written by setCityCode; an unset key gives getData an empty string rather
        // than null.
        return mDataUtil.getData(sp.getString("cityCode", ""), CityCodeBean.class);
    }

    public void setCityCodeIndex(int index) {
        editor.putInt("cityCodeIndex", index);
        editor.commit();
    }

    public int getCityCodeIndex() {
        return sp.getInt("cityCodeIndex", 0);
    }

    public void setLogin(boolean isLogin) {
        editor.putBoolean("isLogin", isLogin);
        editor.commit();
    }

    /**
     * 判断当前是否登录。
     * 
     * @return true 已经登录，false 未登录
     */
    public boolean isLogin() {
        return sp.getBoolean("isLogin", false);
    }

    /************** 缓存IM查询的个人信息 ***************/
    public void setAgentInfo(WorkmateListInfo workmateInfo) {
        // Keyed by the workmate's uc_id, so getAgentInfo must be called with that same id to find
        // the entry, as in "agentInfo_" + uc_id.
        editor.putString("agentInfo_" + workmateInfo.getUc_id(), mDataUtil.mGson.toJson(workmateInfo));
        editor.commit();
    }

    public WorkmateListInfo getAgentInfo(String agentCode) {
        return mDataUtil.getData(sp.getString("agentInfo_" + agentCode, null), WorkmateListInfo.class);
    }
    
    /************** 缓存贷款利率信息 ***************/
    public void setLoanRateData(List<LoanRateInfo>rateList) {
        editor.putString("loanRateData", mDataUtil.mGson.toJson(rateList));
        editor.commit();
    }

    public List<LoanRateInfo> getLoanRateData() {
        List<LoanRateInfo> loanRateInfoList = mDataUtil.getListData(sp.getString("loanRateData", null), LoanRateInfo.class);
        
        // Both a missing entry and an empty stored list fall back to the list
        // DataUtil.getLoanRateInfo builds, so an empty list can't be served from the cache.
        if(null==loanRateInfoList||loanRateInfoList.isEmpty()){
            loanRateInfoList = new DataUtil().getLoanRateInfo(MyApplication.getInstance());
        }
        return loanRateInfoList;
        
        
    }

    /************* 缓存推送信息 **************/
    public void setNewHouseCustomerPushFeedData(MsgPushFeedBean msgPushFeedBean) {
        String agentUcid = "";
        AgentInfoVo mAgentInfo = getLoginResultInfo();
        if (mAgentInfo != null) {
            agentUcid = mAgentInfo.id;
        }
        // With no login info the key is "newhouse_customer_pushFeed_"; with login info whose id is
        // null, string concatenation makes the key end in "null".
        String key = "newhouse_customer_pushFeed_" + agentUcid;
        editor.putString(key, mDataUtil.mGson.toJson(msgPushFeedBean));
        editor.commit();
    }

    public MsgPushFeedBean getNewHouseCustomerPushFeedData() {
        String agentUcid = "";
        AgentInfoVo mAgentInfo = getLoginResultInfo();
        if (mAgentInfo != null) {
            agentUcid = mAgentInfo.id;
        }
        String key = "newhouse_customer_pushFeed_" + agentUcid;
        MsgPushFeedBean data = mDataUtil.getData(sp.getString(key, null), MsgPushFeedBean.class);
        // Never returns null: a new MsgPushFeedBean is returned when nothing is stored for this
        // user.
        return data == null ? new MsgPushFeedBean() : data;
    }

    public void setNewhouseHousePushFeedData(MsgPushFeedBean msgPushFeedBean) {
        String agentUcid = "";
        AgentInfoVo mAgentInfo = getLoginResultInfo();
        if (mAgentInfo != null) {
            agentUcid = mAgentInfo.id;
        }
        // Uses the same per-user keying as the customer feed, but under a separate prefix so the
        // two feeds don't overwrite each other.
        String key = "newhouse_house_pushFeed_" + agentUcid;
        editor.putString(key, mDataUtil.mGson.toJson(msgPushFeedBean));
        editor.commit();
    }

    public MsgPushFeedBean getNewhouseHousePushFeedData() {
        String agentUcid = "";
        AgentInfoVo mAgentInfo = getLoginResultInfo();
        if (mAgentInfo != null) {
            agentUcid = mAgentInfo.id;
        }
        String key = "newhouse_house_pushFeed_" + agentUcid;
        MsgPushFeedBean data = mDataUtil.getData(sp.getString(key, null), MsgPushFeedBean.class);
        return data == null ? new MsgPushFeedBean() : data;
    }
    /************** 缓存统一话术 ***************/
    
    public void setUsefulExpression(List<UsefulExpressionInfo> expressionInfo) {
        String agentUcid = "";
        AgentInfoVo mAgentInfo = getLoginResultInfo();
        if (mAgentInfo != null) {
            agentUcid = mAgentInfo.id;
        }
        // Passing null removes the key, so the next getUsefulExpression rebuilds the defaults. To
        // keep an empty list, pass an empty list, which is stored as "[]".
        editor.putString("expressionInfo_" + agentUcid, expressionInfo != null?mDataUtil.mGson.toJson(expressionInfo):null);
        editor.commit();
    }
    
    public List<UsefulExpressionInfo> getUsefulExpression() {
        String agentUcid = "";
        AgentInfoVo mAgentInfo = getLoginResultInfo();
        if (mAgentInfo != null) {
            agentUcid = mAgentInfo.id;
        }
        String key = "expressionInfo_" + agentUcid;
        List<UsefulExpressionInfo> expressionInfo = mDataUtil.getListData(sp.getString(key, null), UsefulExpressionInfo.class);
        
        // 从未保存过时使用默认话术
        if(!sp.contains(key)&&expressionInfo==null){
            
            String[] expressionContent = UIUtils.getStringArray(R.array.useful_expression_content);
            String[] expressionId = new String[expressionContent.length];
            UsefulExpressionInfo usefulExpressionInfo;
            expressionInfo = new ArrayList<>();
            for(int i =0;i<expressionContent.length;i++) {
                // Each id is the user id, an underscore and the array index: for user id a1 and
                // three strings, the ids are a1_0, a1_1 and a1_2.
                expressionId[i] = new StringBuffer(agentUcid).append("_").append(i).toString();
                usefulExpressionInfo = new UsefulExpressionInfo(expressionId[i], expressionContent[i]);
                expressionInfo.add(usefulExpressionInfo);
            }
            
        }
        // Callers never get null.
        return expressionInfo==null?new ArrayList<UsefulExpressionInfo>():expressionInfo;
    }

    /************************ 按用户和版本缓存离线标记 *************************/
    public void setOffline(boolean isOffline) {
        String agentUcid = "";
        AgentInfoVo mAgentInfo = getLoginResultInfo();
        if (mAgentInfo != null) {
            agentUcid = mAgentInfo.id;
        }
        // The key also holds the app version name, as in isOffline_a1_2.1.12, so the flag reads as
        // false again after the version changes.
        editor.putBoolean("isOffline_" + agentUcid + "_" + BaseParams.getInstance().getAppVersion(), isOffline);
        editor.commit();
    }

    public boolean isOffline() {
        String agentUcid = "";
        AgentInfoVo mAgentInfo = getLoginResultInfo();
        if (null != mAgentInfo) {
            agentUcid = mAgentInfo.id;
        }
        return sp.getBoolean("isOffline_" + agentUcid + "_" + BaseParams.getInstance().getAppVersion(), false);
    }

    /************************ 按用户和日期缓存统计发送标记 *************************/
    public void setSentStatistics(boolean isSentStatistics) {
        String agentUcid = "";
        AgentInfoVo mAgentInfo = getLoginResultInfo();
        if (mAgentInfo != null) {
            agentUcid = mAgentInfo.id;
        }
        // The key ends with today's date as formatted by DateUtil.sdfyyyy_MM_dd, so each new day
        // starts with the flag false for every user.
        editor.putBoolean("isSentStatistics_" + agentUcid + "_" + DateUtil.getDateString(Calendar.getInstance(Locale.CHINA).getTimeInMillis(),
                DateUtil.sdfyyyy_MM_dd), isSentStatistics);
        editor.commit();
    }

    public boolean isSentStatistics() {
        String agentUcid = "";
        AgentInfoVo mAgentInfo = getLoginResultInfo();
        if (null != mAgentInfo) {
            agentUcid = mAgentInfo.id;
        }
        return sp.getBoolean(
                "isSentStatistics_" + agentUcid + "_" + DateUtil.getDateString(Calendar.getInstance(Locale.CHINA).getTimeInMillis(), DateUtil.sdfyyyy_MM_dd),
                false);
    }

    
    /********************* 缓存上次发送消息的id ***********************/
    public void setLastSendMsgID(String msgID) {
        // A single key shared by all users, unlike the per-user keys above; the receive id below
        // works the same way.
        editor.putString("sendMsgID", msgID);
        editor.commit();
    }

    public String getLastSendMsgID() {
        return sp.getString("sendMsgID", null);
    }
    
    /********************* 缓存上次接收消息的id ***********************/
    public void setLastReceiveMsgID(String msgID) {
        editor.putString("receiveMsgID", msgID);
        editor.commit();
    }

    public String getLastReceiveMsgID() {
        return sp.getString("receiveMsgID", null);
    }

    /**
     * Description: 在聊天界面是否显示自动回复设置
     */
    public void setShowAutoReplySettingInChat(boolean isShow) {
        editor.putBoolean("showAutoReplyInChat", isShow);
        editor.commit();
    }

    public boolean getShowAutoReplySettingInChat() {
        // Shown by default until it is set to false.
        return sp.getBoolean("showAutoReplyInChat", true);
    }

    /** 设置第一次运行的flg **/
    public boolean putFirstGuideFlag() {
        // Only ever stores false. getFirstGuideFlag returns true until this has run once, and the
        // returned commit result tells whether the write was stored.
        editor.putBoolean("firstFlag", false);
        return editor.commit();
    }

    /** 得到是否需要引导
     * @return 是否需要第一次返回*/
    public boolean getFirstGuideFlag() {
        return sp.getBoolean("firstFlag", true);
    }
    
    
    public String getMapRecentlyPoint(String pref_name) {
        return sp.getString(pref_name, null);
    }
    
    /**
     * The caller picks the key, so a name equal to another key in this file, such as "token",
     * would overwrite that entry.
     */
    public boolean putMapRecentlyPoint(String pref_name,String jsonPoints) {
        editor.putString(pref_name, jsonPoints);
        return editor.commit();
    }
    /**
    * keys for sharePreference  补丁文件名地址
    * */
   private static final String PATCH_FILE = "patchFile";

   
   /**
    * 存取补丁地址
    */
   public void setPatchFile(String patchFile){
       if(null!=editor){
           editor.putString(PATCH_FILE, patchFile);
           editor.commit();
       }
   }
   
   public String getPatchFile(){
       String patchFile = null;
       if (null != sp) {
           // Returns an empty string when no patch file has been stored.
           patchFile = sp.getString(PATCH_FILE, "");
       }
       return patchFile;
   }
}
