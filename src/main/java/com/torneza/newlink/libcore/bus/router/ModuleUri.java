/*
 * Holds the in-app deep-link URIs and query-parameter keys, grouped by module. Each URI is the
 * app's scheme plus "://" and a path. Config chooses that scheme for each app build. Each group's
 * PATHS array gathers the URIs filed under it. Work's array also takes in the House URIs and three
 * WebView entries. Parameter keys are plain names and stay out of every PATHS array.
 */
package com.torneza.newlink.libcore.bus.router;

import com.torneza.newlink.libcore.config.Config;

public interface ModuleUri {

    String PARAM_AGENT_ID = "id";
    /**
     * Copied from Config.SCHEME when this interface is first initialized. That step runs Config's
     * static block, which chooses the scheme for the running app. Every URI built on SCHEME_FULL
     * is fixed at that moment, so later changes to Config.SCHEME are not seen here.
     */
    String SCHEME = Config.SCHEME;

    /**
     * Prefix of every in-app URI. For example, "sales/rankList" becomes SCHEME +
     * "://sales/rankList".
     */
    String SCHEME_FULL = SCHEME + "://";
    String PLUGIN = "newlink";
    String PARAM_CONTENT = "content";

    interface Operation {

        /**
         * Has the same value as the outer PLUGIN and hides it inside this group. Work and Manager
         * repeat the same pattern.
         */
        String PLUGIN = "newlink";

        String URL_EXHIBITION_LIST = SCHEME_FULL + "newhouse/agent/exhibitionList";

        //积分排行榜
        String URL_INTEGRAL_RANK = SCHEME_FULL + "newhouse/agent/integralrank";
        /**
         * Plain key, not a URI. The same text "type" is also House.PARAMS_HOUSELIST_TYPE, so both
         * keys name one parameter string.
         */
        String PARAMS_EXHIBITION_LIST_TYPE = "type";
        //业绩排行
        String URL_PERFORMANCERANK = SCHEME_FULL + "sales/rankList";
        String PARAMS_COMPAREID = "compareId";
        //最近成交
        String URI_DEAL_NEWS = SCHEME_FULL + "newhouse/dealnews";

        /**
         * Lists all four Operation URIs. A URI added to this group but left out here will not
         * appear in its PATHS.
         */
        String[] PATHS = new String[]{
                URL_EXHIBITION_LIST,
                URL_INTEGRAL_RANK,
                URL_PERFORMANCERANK,
                URI_DEAL_NEWS
        };
    }

    interface Work {
        String PLUGIN = "newlink";

        String URL_CUSTOM_DETAIL = SCHEME_FULL + "newhouse/customer/detail/private";
        String URL_SHAREPOOL_DETAIL = SCHEME_FULL + "newhouse/customer/detail/public";
        String URL_DISTRIBUTION_LIST = SCHEME_FULL + "newhouse/customer/distributionlist";

        String URL_CONVERSION_ADDCUSTOMER = SCHEME_FULL + "newhouse/conversion/addcustomer";
        String URL_ADDCUSTOMER = SCHEME_FULL + "newhouse/addcustomer";
        String URL_CUSTOMER_RECOMMEND = SCHEME_FULL + "newhouse/customer/recommend";

        String URL_REPORT = SCHEME_FULL + "reportcreater";

        String URL_DISPATCH_STATUS = SCHEME_FULL + "newhouse/agent/dispatchStatus";

        String URI_FILE_PREVIEW = SCHEME_FULL + "newhouse/datum/file/preview";
        String URI_IMAGE_PREVIEW = SCHEME_FULL + "newhouse/datum/image/preview";

        String URI_PERFORMANCE_DEAL = SCHEME_FULL + "newhouse/performance/deal";

        String URI_OPPORTUNITY = SCHEME_FULL + "newhouse/opportunity";

        String URL_RESBLOCK_FOLLOWED = SCHEME_FULL + "resblock/followed";
        String URI_CUSTOMER_SHARE = SCHEME_FULL + "newhouse/customer/share";



        /**
         * Query keys, not routes, so none of them appears in PATHS.
         */
        String PARAMS_CUSTOMERID = "customerId";
        String PARAMS_CUSTOMER_INFO = "customerInfo";
        String PARAMS_ADDCUSTOMER_NEEDCHECK = "needcheck";
        String PARAMS_FROM_MANAGER = "from_manager";
        String PARAMS_TAB_CODE = "code";

        /**
         * Gathers every Work URI, all four House URIs and three WebView entries. WEB is a full
         * in-app URI. HTTP and HTTPS are bare scheme names with no "://", so this array mixes
         * whole URIs and scheme names.
         */
        String[] PATHS = new String[]{
                WebView.HTTP,
                WebView.HTTPS,
                WebView.WEB,
                House.URL_HOUSE_DETAIL,
                House.HOUSE_DM,
                House.IM_HOUSE_DYNAMIC,
                URL_CUSTOM_DETAIL,
                URL_SHAREPOOL_DETAIL,
                URL_CONVERSION_ADDCUSTOMER,
                URL_CUSTOMER_RECOMMEND,
                URL_REPORT,
                URL_DISPATCH_STATUS,
                URI_FILE_PREVIEW,
                URI_IMAGE_PREVIEW,
                URI_PERFORMANCE_DEAL,
                House.URL_HOUSELIST,
                URL_ADDCUSTOMER,
                URI_OPPORTUNITY,
                URL_RESBLOCK_FOLLOWED,
                URI_CUSTOMER_SHARE,
                URL_DISTRIBUTION_LIST
        };

        /**
         * Has no PATHS array of its own. Its URIs reach a list only through Work.PATHS.
         */
        interface House {
            String URL_HOUSE_DETAIL = SCHEME_FULL + "newhouse/resblock/detail";
            String HOUSE_DM = SCHEME_FULL + "web/dm/newhouse/detail";
            String IM_HOUSE_DYNAMIC = SCHEME_FULL + "newhouse/resblock/dynamic";
            String URL_HOUSELIST = SCHEME_FULL + "newhouse/houselist";
            String PARAMS_PROJECTID = "projectId";
            String PARAMS_HOUSELIST_TYPE = "type";
            String PARAMS_HOUSELIST_TITLE = "title";
        }
    }



    /**
     * Mostly plain key strings. WEB is the only in-app URI here. HTTP and HTTPS are bare scheme
     * names that Work.PATHS refers to.
     */
    interface WebView {
        String URL = "url";
        String TITLE = "title";
        String POST_PARAMS = "post_params";
        String FLOATING = "floating";
        String INDEPENDENT = "independent";
        String HAS_STATUSBAR = "has_statusbar";
        String WEB = SCHEME_FULL + "web/compaign";
        String HTTP = "http";
        String HTTPS = "https";
    }

    interface Manager {

        String PLUGIN = "newlink";
        String URL_SIGNIN = SCHEME_FULL + "signin/detail";
        String URL_AGENT_ACHIEVEMENT = SCHEME_FULL + "newhouse/agent/achievement";
        String URL_CUSTOMER_TRANSFORM = SCHEME_FULL + "newhouse/manage/customertransform";
        String URL_WORK_LOAD = SCHEME_FULL + "newhouse/manage/workloaddata";
        //成交数据
        String URL_DEAL_DATA = SCHEME_FULL + "newhouse/manage/dealdata";
        //项目数据
        String URL_PROJECT_DATA = SCHEME_FULL + "newhouse/manage/projectdata";

        /**
         * Holds all six Manager URIs, though URL_WORK_LOAD moves to the end compared with the
         * order they are declared in.
         */
        String[] PATHS = new String[]{
                URL_SIGNIN,
                URL_AGENT_ACHIEVEMENT,
                URL_CUSTOMER_TRANSFORM,
                URL_DEAL_DATA,
                URL_PROJECT_DATA,
                URL_WORK_LOAD
        };
    }

}
