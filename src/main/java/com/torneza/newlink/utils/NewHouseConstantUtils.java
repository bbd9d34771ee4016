/*
 * Holds the shared intent-extra keys, request and result codes, id strings, mode and contact-type
 * numbers, and image-size suffixes used around the new-house screens. It also has a check for size
 * suffixes in URLs and a city-abbreviation pass-through. Fields in the nested interfaces are
 * implicitly public static final, so they are used just like the class's own constants.
 */
package com.torneza.newlink.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NewHouseConstantUtils {

    /**
     * The request and result codes declared in this class all differ from one another, so a
     * receiver can tell them apart by value. A new code has to keep them distinct.
     */
    public static final int NEWHOUSE_CHECK_RESULT_CODE = 9992;
    /** 城市ID */
    public static final String CITY_INFO = "city_info_code";
    public static final String CITY_INFO_NAME = "city_info_name";
    /** 请求码 */
    public static final String REQUEST_CODE = "requestCode";
    /**
     * 新房详情返回的数据
     */
    public static final String NEWHOUSW_DETAIL_INFO_DATA = "info";
    /**
     * 活动名称
     */
    public static final String ACTIVITY_NAME = "activityName";
    /**
     * url
     */
    public static final String URL = "url";
    /**
     * 新房URL2
     */
    public static final String URL2 = "url2";
    public static final String IS_DERECT_PERFORMANCE = "isDerectPerformance";
    public static final String ISTRANSPOND = "isTranspond";
    /** 新增新房查询*/
    public static final String QUERY = "query";
    /** 查询条件*/
    public static final String TYPE = "type";
    /**
     * 新房开盘时间排序
     */
    public static final int NEW_HOUSE_OPEN_DATE_OR_CLOSE_DATE = 1;
    /**
     * 新房查询结果码
     */
    public static final int NEWHOUSE_RESULT_CODE = 9991;
    /**
     * 结果码
     */
    public static final int NEWHOUSE_RESULT_QUERYFILTER_CODE = 9995;
    /**
     * 结果码
     */
    public static final int NEWHOUSE_RESULT_QUERYFILTER_CUSTOMER_CODE = 9999;
    /**
     * 结果码
     */
    public static final int NEWHOUSE_RESULT_QUERYFILTER_HOUSE_CODE = 9998;
    /**
     * 结果码
     */
    public static final int NEWHOUSE_RESULT_QUERYSTRINGCLEAR_CODE = 9997;
    /**
     * 结果码
     */
    public static final int NEWHOUSE_RESULT_QUERYSUG_CODE = 9996;
    /**
     * 结果码
     */
    public static final int NEWHOUSE_RESULT_QUERYSTRING_CODE = 9994;
    /*****
     * 新房全城检索 房源结果码
     */
    public static final int NEWHOUSE_RESULT_QUERYSTRING_HOUSE_CODE = 10000;
    /*****
     * 新房全城检索 客户结果码
     */
    public static final int NEWHOUSE_RESULT_QUERYSTRING_CUSTOMER_CODE = 10001;

    public static final String ID = "id";

    public static final String NAME = "name";
    public static final String INFO = "info";

    public static final String RESULT = "result";

    public static final String FROM = "from";

    public static final String FROM_TYPE = "fromType";

    public static final String INDEX = "index";

    public static final String CONVID = "convid";

    /**
     * 消息内容
     */
    public static final String CONTENT = "content";
    /**
     * roleId
     */
    public static final String ROLE_ID = "roleId";

    public static final String CURRENT_CITY = "current_city";

    public static final String MSG_TYPE = "msg_type";

    public static final String MSG_CONTENT = "msg_content";

    public static final String DATA = "data";

    public static final String TODAY = "今日";

    /**
     * 默认添加标签
     */
    public static final String DEFAULT_ADD_TAG = "+添加";

    /**
     * 性别
     */
    public interface SEX_TYPE {
        int male = 1;
        int female = 2;
    }

    // 判断url是否带有图片尺寸后缀
    public static boolean hasImagePostfix(String url) {
        if (url == null) {
            return false;
        }

        // 判断url中是否有 .xxxx. 形式的尺寸，如 ".274x.jpg"
        Pattern pattern = Pattern.compile("\\.[\\d]*x[\\d]*\\.");
        Matcher matcher = pattern.matcher(url);

        // find() looks for the pattern anywhere in the URL, not as a whole-string match. A URL
        // such as a.jpg therefore returns false, and b.400x.jpg returns true.
        final boolean match = matcher.find();

        return match;
    }


    public interface Function {
        String VILLA = "107500000004"; // 别墅
        String DISHANG = "107500000016"; // 底商
    }

    public interface STAR_PRIVATECUSTOMER_LIST_MODE {
        int CHECK_MODE = 1;//审核模式
        int DETAIL_MODE = 2;//详情模式
        int CHECK_IM_MODE = 3;//回复模式
        int CHANNEL_MODE = 4;//渠道模式
        int WAIT_DISPATH = 5;//待分配模式
    }

    public interface DELEGATION_ID {
        String LINKAPP = "327";
        String CYDETEC = "309";
    }

    /**
     * 新房按照联系方向类型
     */
    public static final int CUSTOMER_CONTACT_ALL_TYPE = 0;
    public static final int CUSTOMER_CONTACT_PHONE_TYPE = 1;
    public static final int CUSTOMER_CONTACT_PHONE_IM_TYPE = 2;
    public static final int AGENT_CONTACT_PHONE_IM_TYPE = 3;

    /**
     * 图片大小后缀
     */
    public interface IMAGE_SIZE_POSTFIX {
        /* 列表封面 */
        String IMG_POSTFIX_NEWHOUSE_LIST = ".327x.jpg";
        /** 详情顶部大图 */
        String IMG_FRAME_ALBUM = ".800x.jpg";

        /**
         * Each suffix here has the dot-digits-x-dot shape that hasImagePostfix searches for, so a
         * URL that already carries one is reported as having a size postfix.
         */
        String IMG_POSTFIX_HOUSECARD = ".400x.jpg";

        String IMG_POSTFIX_ALBUM_THUMB = ".274x.jpg";

    }


    /**
     * The city's short name (Tools.getCityAbbr).
     */
    public static String getCityAbbr(int city) {
        return Tools.getCityAbbr(city);
    }
}
