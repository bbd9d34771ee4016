/*
 * Second route table, grouped by module. Each nested class builds its URIs from SCHEME_LINK plus a
 * module prefix and exposes those prefixes in a PREFIXS array. So a group is described by the
 * prefixes it owns rather than by a list of every path. SCHEME_LINK is taken from ModuleUri, so
 * both tables share one scheme for each app.
 */
package com.torneza.newlink.libcore.bus.router;

/**
 * 路由表，按单独模块建立
 */
public interface ModuleUri2 {

    String PARAM_AGENT_ID = "id";
    /**
     * Same value as ModuleUri.SCHEME_FULL, so a change to the scheme reaches both tables.
     */
    String SCHEME_LINK = ModuleUri.SCHEME_FULL;
    String PARAM_CONTENT = "content";
    String PARAM_TITLE = "title";
    String PARAM_URL = "url";

    /**
     * Bare scheme names, like ModuleUri.WebView.HTTPS and HTTP, not in-app URIs.
     */
    String SCHEME_HTTPS = "https";

    String SCHEME_HTTP = "http";

    class Main {

        /**
         * For example, URL_MAIN_MESSAGE_LIST becomes SCHEME_LINK + "main/messagelist".
         */
        private static final String URL_PREFIX = SCHEME_LINK + "main";
        private static final String URL_PREFIX_BOX = SCHEME_LINK + "box";
        private static final String URL_PREFIX_OWNER = SCHEME_LINK + "owner";
        /**
         * Main owns three prefixes. URL_BOX_OWNER is built on the owner prefix, and URL_BOX_MORE
         * and URL_ORG_LIST on the box prefix, even though all three sit in Main.
         */
        public static final String[] PREFIXS = new String[]{URL_PREFIX, URL_PREFIX_BOX, URL_PREFIX_OWNER};

        public static final String URL_MAIN_MESSAGE_LIST = URL_PREFIX + "/messagelist";

        public static final String URL_MAIN_COMMON_GALLERY = URL_PREFIX + "/commonGallery";

        //我的房源列表
        public static final String URL_BOX_OWNER = URL_PREFIX_OWNER + "/list";
        //常用置业工具
        public static final String URL_BOX_MORE = URL_PREFIX_BOX + "/more";
        //我的机构列表
        public static final String URL_ORG_LIST = URL_PREFIX_BOX + "/orgList";
        //H5 预约看房列表
        public static final String URL_HOUSE_WAP_ACTIVITY = URL_PREFIX + "/houseWap";
        //H5 首页
        public static final String URL_MAIN_ACTIVITY = URL_PREFIX + "/main";
        public static final String URL_ARRANGE_VISIT = URL_PREFIX + "/arrangeVisit";
        //问答互助
        public static final String URL_QUESTION_ANSWER_ACTIVITY = URL_PREFIX + "/questionAnswer";
        //分享微博
        public static final String URL_SHARE_WEIBO = URL_PREFIX + "/shareWeibo";
        //截屏
        public static final String URL_CAPTURE = URL_PREFIX + "/capture";

        //用户反馈
        public static final String URL_PREFIX_FEEDBACK = URL_PREFIX + "/feedback";

    }

    class Platform {

        /**
         * Platform's only prefix. Its shareWeibo and capture URIs differ from Main's only by this
         * segment: "platform/shareWeibo" versus "main/shareWeibo".
         */
        private static final String URL_PREFIX = SCHEME_LINK + "platform";

        /**
         * A one-element array, shaped the same as Main.PREFIXS.
         */
        public static final String[] PREFIXS = new String[]{URL_PREFIX};

        //房贷计算器
        public static final String URL_LOANCALCULATION = URL_PREFIX + "/calculator";
        //普通H5公用的Activity，会把URL传进来
        public static final String URL_COMMON_WEBVIEW = URL_PREFIX + "/commonWeb";
        //通讯录
        public static final String URL_MAIN_USER = URL_PREFIX + "/user";
        //关于我们
        public static final String URL_ABOUT_LINK = URL_PREFIX + "/aboutLink";
        //设置
        public static final String URL_SETTING = URL_PREFIX + "/setting";
        //分享微博
        public static final String URL_SHARE_WEIBO = URL_PREFIX + "/shareWeibo";
        //截屏
        public static final String URL_CAPTURE = URL_PREFIX + "/capture";

        //二维码拼图
        public static final String URL_PUZZLE = URL_PREFIX + "/puzzle";

    }
}
