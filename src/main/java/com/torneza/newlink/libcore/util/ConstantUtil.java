/*
 * Holds app-wide constants: numeric codes for phone, sex, agent work status and list modes, switch
 * keys, deep-link URLs built on the router scheme, server error codes, key strings, request codes
 * for photo actions and image-name suffixes. Two fields are computed when the class is first
 * loaded rather than being literals, so loading the class depends on Entry already supplying
 * resources.
 */
package com.torneza.newlink.libcore.util;

import android.graphics.Typeface;

import com.torneza.newlink.libcore.R;
import com.torneza.newlink.libcore.bus.router.ModuleUri;
import com.torneza.newlink.libcore.config.Entry;

public class ConstantUtil {
    /**
     * Every H5_ACTION_URL entry is SCHEME followed by a path, e.g. SCHEME + "web/close", so
     * changing ModuleUri.SCHEME_FULL changes all of them.
     */
    private static final String SCHEME = ModuleUri.SCHEME_FULL;

    /**
     * Read from resources during class initialization, so Entry must provide resources before
     * ConstantUtil's own static fields are first read.
     */
    public static final String APP_NAME = Entry.getResources().getString(R.string.app_name_link);

    public static final Typeface TYPEFACE = Typeface.SANS_SERIF;

    public interface PHONE_TYPE {
        int mobile = 1;
        int house = 2;
        int office = 3;
    }

    /**
     * Two encodings sit side by side: NAN and NV hold the letter codes "M" and "F", MALE and
     * FEMALE the digit strings "1" and "2"; SEX_TYPE2 gives the digit form as ints.
     */
    public interface SEX_TYPE {
        String NAN = "M";
        String NV = "F";
        String MALE = "1";
        String FEMALE = "2";
    }

    public interface SEX_TYPE2 {
        int male = 1;
        int female = 2;
    }


    public interface AGENT_WORK_STATUS {
        int ON_WORK = 1;
        int TRANS_WORK = 2;
        int OFF_WORK = 3;
    }

    public interface SWITCH_VIEW {
        String is_special_edition="IS_SEPCIAL_EDITION";
        String is_new_im = "IS_NEW_IM";
    }

    public interface H5_ACTION_URL {
        String im = SCHEME + "im";
        String imShare = SCHEME + "im/share";
        String shared2Agent = SCHEME + "web/sharetoim";
        String index = SCHEME + "web/index";
        String shared2Platform = SCHEME + "web/share";
        String shareDM = SCHEME + "newhouse/dm/local/share";
        String close = SCHEME+"web/close";
        String saveImg = SCHEME+"component/saveimage";
    }

    public interface IErrorCode {
        //未知错误
        int error_code = 90001;
        int errorCodeApiExpire = 91000;
        //sign fail 版本错误
        int errorCodeNewVersion = 39002;
        //sign fail 其他原因
        int errorCodeTokenFail = 39001;

        //token过期
        int errorCodeTokenExpire = 91004;
        //没有登录
        int errorCodeUnLogin = 91001;
        //密码错误
        int error_wrong_password = 91002;
        //查不到此用户 用户不存在
        int error_noUser = 91003;
        int error_param = 92001;
        //User-agent不正确
        int error_user_agent = 92002;
        //接口返回:密码已过期
        int passwordAlreadyExpiredCode = 91008;
    }

    public interface MODE {
        int buy = 1;
        int rent = 2;
        int newhouse = 3;
        /**
         * The values skip 4, and buy_rent is 5 rather than buy | rent (1 | 2 = 3, which is
         * newhouse), so modes must be compared by equality, never combined as bit flags.
         */
        int buy_rent = 5;
        int normal = 6;
    }

    public static final String PERFORMANCE_MONTH = "performance_month";
    public static final String PERFORMANCE_YEAR = "performance_year";
    public static final String RECEIVER_ACTION_IM_LOGOUT = "com.torneza.im.logout";
    public static final String RECEIVER_ACTION_PREVIEW_UPDATE = "com.torneza.im.preview";

    /**
     * Distinct request codes 1 to 3 let one result handler tell the three photo actions apart.
     */
    public static final int TAKE_PHOTOS = 1;
    public static final int SELECT_PICS = 2;
    public static final int CROP_PIC = 3;

    public static final int PAGE_SIZE = 20;
    public static final String ALBUMS = "albums";
    public static final String INDEX = "index";
    public static final String NAME = "name";
    public static final String URL = "url";
    public static final String ID = "id";
    public static final String RESULT = "result";
    public static final String DATA = "data";
    public static final String TYPE = "type";
    public static final String QUERY = "query";
    public static final String TITLE = "titles";
    public static final String ACTION = "action";
    public static final String PAGE_INDEX = "pageIndex";
    public static final String FROM = "from";
    public static final String UICODE = "ui_code";
    public static final String NAV_TITLE = "navtitle";
    public static final String HTML_URL = "htmlurlstring";
    public static final String TAG = "tag";
    public static final String INFO = "info";

    public interface IMAGE_SIZE_POSTFIX {
        String IMG_FRAME_ALBUM = ".800x.jpg";
        String IMG_POSTFIX_HOUSECARD = ".400x.jpg";
        String IMG_POSTFIX_ALBUM_THUMB = ".274x.jpg";
        String IMG_POSTFIX_NEWHOUSE_LIST = ".327x.jpg";
    }

}
