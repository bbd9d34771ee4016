/*
 * Shared constants for the app: string keys, request-style int codes, business type codes, and
 * server error codes grouped into nested interfaces by area. It holds values only, with no
 * behaviour. Fields declared in the nested interfaces are implicitly public, static and final.
 */
package com.torneza.newlink.utils;

import com.torneza.newlink.R;

public class ConstantUtil {

    public static final String CYDETEC_STICKER = "CydetecSticker";

    /**
     * 鸽子
     */
    public static final String LINK_PIGEON = "LINK_PIGEON";

    /**
     * 非房源类
     */
    public static final String BRANDING_ACTIVITIES = "BRANDING_ACTIVITIES";

    /**
     * 房地产调研所
     */
    public static final String RESEARCH_INSTITUTE = "RESEARCH_INSTITUTE";

    /**
     * 物业指南
     */
    public static final String PROPERTY_GUIDE = "PROPERTY_GUIDE";

    /**
     * Not final, unlike its neighbours, so it can be reassigned at run time and every reader sees
     * the change.
     */
    public static int ERROR_AVATOR = R.drawable.icon_jingjiren_nan;

    public static final int BIZ_TYPE_NEWHOUSE_HOUSE = 150; //新房盘属性
    public static final int BIZ_TYPE_NEWHOUSE_CUSTOMER = 200; //新房客源列表
    public final static int BIZ_TYPE_NEWHOUSE_TUOKE = 300; //新房拓客力

    /**
     * These two are boxed Integers, so compare them with equals or unbox them first rather than
     * relying on ==.
     */
    public static final Integer PUBLIC_EYE_TYPE = 107;
    public static final Integer PUBLIC_EYE_OLD_TYPE = 106;

    public static final String CONVID = "convid";

    /**
     * The five codes here use the distinct values 1 to 5, so a single result handler can tell them
     * apart.
     */
    public static final int CROP_PIC = 3;
    public static final int SCAN = 4;
    public static final int TAKE_PHOTOS = 1;
    public static final int SELECT_PICS = 2;
    public static final int USEFUL_EXPRESSION = 5;
    public static final int AUTO_REPLY_TIME_DEFAULT = 2; //2小时
    public static final String NEED_SEND = "need_send";
    public static final String DATA = "data";
    public static final String INFO = "info";

    public static final long LIST_ANIMATION_TIME = 10;

    public static final String ACTIVITY_NAME = "activityName";

    public static final String RECEIVER_ACTION_IM_LOGOUT = "com.torneza.im.logout";
    public static final String ACTION = "action";

    //分页常量
    public static final String PAGE_INDEX = "pageIndex";
    public final static int PAGE_SIZE = 20;
    public static final long DEBOUNCE = 300L;

    public static final String NAME = "name";
    public static final String ID = "id";
    public static final String TYPE = "type";
    public static final String FROM = "from";
    public static final String URL = "url";
    public static final String REQUEST_CODE = "requestCode";

    public interface AGENT_TYPE {
        /**
         * 聊天办公租房经纪人
         */
        String rent = "784";
        /**
         * 聊天办公购房经纪人
         */
        String buy = "761";
        /**
         * 聊天办公联系方式不分组显示
         */
        String muti = "785";
    }

    /**
     * Holds two encodings of sex: letters M/F and digits "1"/"2". Callers must use the one their
     * data source expects.
     */
    public interface SEX_TYPE {
        /**
         * 甄签性别男
         */
        String NAN = "M";
        /**
         * 甄签性别女
         */
        String NV = "F";

        String MALE = "1";
        String FEMALE = "2";
    }

    public interface VOCATION_TYPE {
        /**
         * 从来不做备注
         */
        int never_remark = 1;
        /**
         * 曾经做过自己的备注,现在没有
         */
        int self_unmark = 2;
        /**
         * 当前存在自己的备注
         */
        int self_marked = 3;
    }

    public interface USER_TYPE {
        /**
         * 链家经纪人user type
         */
        int cydetec_agent = 1;

        /**
         * 链家普通用户user type
         */
        int cydetec_user = 2;
    }

    /**
     * Some values here match LoginErrorCode: 91001, 91002 and 91003 appear in both interfaces, so
     * the number alone does not show which interface was meant.
     */
    public interface IErrorCode {
        /**
         * 用户名或密码错误
         */
        int error_wrong_password = 91002;
        /**
         * 没有该用户
         */
        int error_noUser = 91003;
        /**
         * 验证失败，重新登录
         */
        int errorCodeVerfityFail = 91001;
        /**
         * 验证信息过期，重新登录
         */
        int errorCodeTokenExpire = 91004;
        /**
         * 服务异常
         */
        int error_code = 90001;
        /**
         * 请求参数错误
         */
        int error_param = 92001;
        /**
         * user_agent格式不正确
         */
        int error_user_agent = 92002;
    }

    public interface LoginErrorCode {
        /**
         * 验证码错误
         */
        int error_code = 11001;
        /**
         * 语音通道错误或者服务错误
         */
        int error_voice_service = 10002;
        /**
         * 通道验证错误
         */
        int error_channel_verify = 11002;
        /**
         * 参数错误
         */
        int error_param = 11003;
        /**
         * 服务发送错误
         */
        int error_api = 19001;
        /**
         * 短信服务错误
         */
        int error_sms_sending = 19001;
        /**
         * 短信服务错误
         */
        int error_sms_service = 19003;
        /**
         * 未知错误
         */
        int error_unknow = 19002;
        /**
         * token验证错误
         */
        int error_token = 91001;
        /**
         * token过期
         */
        int error_token_expire = 12001;
        /**
         * token被删除
         */
        int error_token_deleted = 12002;
        /**
         * 用户名或密码错误
         */
        int error_username_or_password = 91002;
        /**
         * 该用户未注册
         */
        int error_no_user = 91003;
    }

    public interface FolioErrorCode {
        /**
         * 不是经纪人
         */
        int error_agent_null = 30001;
        /**
         * 无权限
         */
        int error_no_auth = 30002;
        /**
         * token验证错误
         */
        int error_no_login = 31001;
        /**
         * 用户操作数据库失败，如排重
         */
        int error_operation = 31002;
        /**
         * 超时验证不成功
         */
        int error_tickout = 39001;

        /**
         * 版本号无效
         */
        int error_version_verify_fail = 39002;

    }

    /**
     * Values are 1, 2, 3, 5 and 6, with no constant for 4.
     */
    public interface MODE {
        /**
         * 二手房经纪人栏目
         */
        int buy = 1;

        /**
         * 租房经纪人栏目
         */
        int rent = 2;

        /**
         * 新房经纪人栏目
         */
        int newhouse = 3;

        /**
         * 一般用户栏目
         */
        int normal = 6;
        /**
         * 出售出租栏目
         */
        int buy_rent = 5;
    }

    public interface PHONE_TYPE {
        int mobile = 1;
        int house = 2;
        int office = 3;
    }

    public interface CHAT_SCHEME {
        String chat_scheme = "chatlink://";
        String call_scheme = "calllink://";
    }

    /**
     * Position codes are kept as strings, so compare them with equals.
     */
    public interface POSITION_CODE {
        String ANCHANG_1 = "10010";
        String ANCHANG_2 = "10011";
    }

    /**
     * Three distinct status values, 1 to 3.
     */
    public interface USER_STATUS {
        /**
         * 在职
         */
        int ON_DUTY = 1;
        /**
         * 离职
         */
        int DIMISSION = 2;
        /**
         * 转岗
         */
        int TRANSFER = 3;
    }

}
