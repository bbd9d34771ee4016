/*
 * Maps the app's custom-scheme and http action URLs to screens, tab fragments, tab drawables and
 * share actions, and builds or parses URL query strings. Callers turn a URL into a target with
 * getBoxClass, getTabClass, getTabFragment or getTabImageID. Each of these compares the URL
 * against the constant groups declared as nested interfaces, by exact match for tabs and by prefix
 * for boxes. goToTagetActivity parses the query with URLRequest, which relies on TruncateUrlPage,
 * and then dispatches on the H5 constants. Sharing runs from goToTagetActivity into toShared,
 * whose dialog callback builds the same kind of PublicEyeEntity that getPublicEyeEntity returns.
 * Nothing is stored between calls, and the public methods are all static.
 */
package com.torneza.newlink.utils;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.View;

import com.torneza.newlink.R;
import com.torneza.newlink.model.bean.PublicEyeEntity;
import com.torneza.newlink.model.bean.SharePublicEntity;
import com.torneza.newlink.model.response.ChatPersonBean;
import com.torneza.newlink.ui.app.MainActivity;
import com.torneza.newlink.ui.app.NewHouseCustomerHelperListActivity;
import com.torneza.newlink.ui.app.NewHousesListActivity;
import com.torneza.newlink.ui.app.contact.ContactListActivity;
import com.torneza.newlink.ui.app.customer.fragment.NewHouseCustomerFragment;
import com.telreza.fxb.platform.main.MainPageFragment;
import com.torneza.newlink.ui.app.fragment.NewhouseMainFragment;
import com.torneza.newlink.ui.app.house.HouseSourceFragment;
import com.torneza.newlink.manager.ui.CustomerTransformedActivity;
import com.torneza.newlink.manager.ui.DealDataActivity;
import com.torneza.newlink.manager.ui.ProjectDataActivity;
import com.torneza.newlink.manager.ui.RouteManageActivity;
import com.torneza.newlink.ui.app.message.ChatActivity;
import com.torneza.newlink.ui.app.message.ChooseChatUserActivity;
import com.torneza.newlink.ui.app.message.fragment.MessageListFragment;
import com.torneza.newlink.ui.app.newreport.NewReportActivity;
import com.torneza.newlink.manager.ui.NewSignInActivity;
import com.torneza.newlink.ui.app.self.CalcPurchaseActivity;
import com.torneza.newlink.ui.app.self.ConversationDetailActivity;
import com.torneza.newlink.ui.app.self.WorkmateContactActivity;
import com.torneza.newlink.ui.app.self.fragment.NewHouseSelfSlidingMenuFragment;
import com.torneza.newlink.ui.app.webview.ui.CommonWebviewActivity;
import com.torneza.newlink.ui.app.webview.ui.NewHouseBaseWebviewActivity;
import com.torneza.newlink.ui.base.BaseActivity;
import com.torneza.newlink.ui.widget.ShareDialog;
import com.torneza.newlink.view.MyGridLayout;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
public class UrlSchemeUtils {

    /**
     * Scheme of the H5 JSSDK action URLs in H5_ACTION_URL; those constants spell the scheme out
     * literally instead of concatenating this field.
     */
    public static final String LOCAL_PREFIX = "lianjialink://";
    /**
     * Scheme of the new-house tab, box, message-list and menu URLs; every mapping method first
     * checks that a URL starts with it before comparing against a specific constant.
     */
    public static final String NEWHOUSE_LOCAL_PREFIX = "lianjialinknh://";
    /**
     * Because "https" begins with "http", prefix checks against this constant accept both schemes.
     */
    public static final String HTTP_PREFIX = "http";
    public static final String HTTPS_PREFIX = "https";

    /**
     * @param baseUrl 基础链接
     * @param params  参数列表
     * @return 完整链接
     */
    public static String buildActionUrl(String baseUrl, Map<String, String> params) {
        // Each entry is appended as key=value& in the map's own iteration order; a null value is
        // concatenated as the text "null", and a null map returns baseUrl as given.
        if (params != null) {
            StringBuilder sb = new StringBuilder();
            for (String key : params.keySet()) {
                sb.append(key + "=").append(params.get(key) + "&");
            }
            // A non-empty map leaves at least "=&", so this only skips an empty map; the substring
            // then drops the trailing '&'.
            if (sb.length() > 1) {
                String substring = sb.substring(0, sb.length() - 1);
                try {
                    // The whole joined string is encoded, so '=' and '&' are escaped too: {id=7}
                    // gives baseUrl + "?id%3D7". If encoding fails, the base URL is returned
                    // unchanged.
                    baseUrl += "?" + URLEncoder.encode(substring, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        return baseUrl;
    }

    /**
     * @param baseUrl 基础链接
     * @param param   返回实体
     * @return 完整链接
     */
    public static String buildActionUrl(String baseUrl, Object param) {
        // Reflection reads only the public fields of the runtime class, inherited ones included,
        // and the JVM does not fix their order, so the parameter order can vary.
        if (param != null) {
            StringBuilder sb = new StringBuilder();
            Class<?> clazz = param.getClass();
            Field[] fields = clazz.getFields();
            for (int i = 0; i < fields.length; i++) {
                try {
                    Field field = fields[i];
                    // A field that cannot be read is logged and skipped, and null-valued fields
                    // are left out entirely, unlike the map overload.
                    Object object = field.get(param);
                    if (object != null) sb.append(field.getName() + "=").append(object.toString() + "&");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Uses the same trimming and whole-string encoding as the map overload; an object with
            // no non-null public fields returns baseUrl unchanged.
            if (sb.length() > 1) {
                String substring = sb.substring(0, sb.length() - 1);
                try {
                    baseUrl += "?" + URLEncoder.encode(substring, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        return baseUrl;
    }

    @NonNull
    public static PublicEyeEntity getPublicEyeEntity(SharePublicEntity sharePublicEntity) {
        // Builds the in-app share payload: the title serves both as the alert text and as the
        // extend map's title, and all ids are zeroed. sharePublicEntity must be non-null.
        PublicEyeEntity publicEyeEntity = new PublicEyeEntity();
        publicEyeEntity.alert = sharePublicEntity.getTitle();
        // FromUserId and ExtendMap are inner classes, so each one must be created through an
        // instance of its enclosing class.
        PublicEyeEntity.FromUserId fromUserId = publicEyeEntity.new FromUserId();
        fromUserId.bizId = 0L;
        fromUserId.bizType = 0;
        fromUserId.originId = 0;
        fromUserId.buyOrRent = 0;
        PublicEyeEntity.FromUserId.ExtendMap extendMap = fromUserId.new ExtendMap();
        extendMap.title = sharePublicEntity.getTitle();
        extendMap.content = sharePublicEntity.getDiscription();
        extendMap.url = sharePublicEntity.getWebUrl();
        final String imageUrl = sharePublicEntity.getImageUrl();
        // A null or empty image URL leaves images unset instead of holding a one-element array;
        // the copy of this construction in toShared always sets the array.
        if (!TextUtils.isEmpty(imageUrl))
            extendMap.images = new String[]{imageUrl};
        fromUserId.setExtendMap(extendMap);
        publicEyeEntity.setFromUserId(fromUserId);
        return publicEyeEntity;
    }

    /**
     * Exact tab URLs recognised by getTabClass and getTabFragment; the message entry is also the
     * prefix that hasTabRedPoint looks for.
     */
    public interface NEWHOUSE_TAB_ACTION_URL {
        String tab_action_index = "lianjialinknh://tab/newhouse/index";
        String tab_action_house = "lianjialinknh://tab/newhouse/house";
        String tab_action_customer = "lianjialinknh://tab/newhouse/customer";
        String tab_action_my = "lianjialinknh://tab/newhouse/my";
        String tab_action_msg = "lianjialinknh://tab/msg";
    }


    //JSSDK 标准接口
    public interface H5_ACTION_URL {
        //IM
        String im = "lianjialink://im";

        /**
         * shared2Platform and shared2Agent share the text up to "web/share", but neither is a
         * prefix of the other, so the startsWith order in goToTagetActivity cannot confuse them.
         */
        String shared2Platform = "lianjialink://web/shared";
        String shared2Agent = "lianjialink://web/sharetoim";

        /**
         * goToTagetActivity reads the index parameter of this URL as an int page index for
         * MainActivity.
         */
        String index = "lianjialink://web/index";  // lianjialink://web/index?index=4
        String close = "lianjialink://web/close";
    }

    /**
     * Icon keys accepted by getTabImageID, each compared by exact equality.
     */
    public interface NEWHOUSE_TAB_IMG_URL {
        String tab_img_index = NEWHOUSE_LOCAL_PREFIX + "tab_newhouse_index";
        String tab_img_house = NEWHOUSE_LOCAL_PREFIX + "tab_newhouse_house";
        String tab_img_customer = NEWHOUSE_LOCAL_PREFIX + "tab_newhouse_customer";
        String tab_img_my = NEWHOUSE_LOCAL_PREFIX + "tab_newhouse_my";
        String tab_img_msg = NEWHOUSE_LOCAL_PREFIX + "tab_newhouse_msg";
        String tab_img_owner = NEWHOUSE_LOCAL_PREFIX + "tab_owner";
    }

    public interface NEWHOUSE_MSGLIST_ACTION_URL {
        String msglist_action_customerhelper = "lianjialinknh://dynamic/assistant";
        String msglist_action_customerdynamic = "lianjialinknh://dynamic/newhouse/customer";
        /**
         * Because this URL begins with the web/compaign path, getBoxClass routes it to
         * NewHouseBaseWebviewActivity, and the navtitle query stays in the URL passed along.
         */
        String msglist_action_housedynamic = NEWHOUSE_LOCAL_PREFIX + "web/compaign" + "?navtitle=楼盘动态";
    }

    /**
     * Box entry URLs that getBoxClass matches by prefix, so a URL carrying a query after one of
     * these still maps to its screen.
     */
    public interface NEWHOUSE_BOX_ACTION_URL {
        //招募统计
        String box_tuoke = NEWHOUSE_LOCAL_PREFIX + "newhouse/customer/recommend";
        //意见反馈
        String box_feedback = NEWHOUSE_LOCAL_PREFIX + "feedback";
        //签到
        String box_signin = NEWHOUSE_LOCAL_PREFIX + "signin/detail";
        //工作报告
        String box_report = NEWHOUSE_LOCAL_PREFIX + "reportcreater";
        //资讯
        String box_zixun = NEWHOUSE_LOCAL_PREFIX + "newhouse/information";
        //本月热销楼盘
        String box_month = NEWHOUSE_LOCAL_PREFIX + "newhouse/houselist";
        //同事
        String box_colleague = NEWHOUSE_LOCAL_PREFIX + "colleague";
        //联系人
        String box_conats = NEWHOUSE_LOCAL_PREFIX + "newhouse/communication";
        //门店管理
        String box_store_manage = NEWHOUSE_LOCAL_PREFIX + "web/compaign";
        //房贷计算
        String box_loancalculation = NEWHOUSE_LOCAL_PREFIX + "calculator";

        //个人中心-新增菜单
        //工作量数据
        String box_work_load = NEWHOUSE_LOCAL_PREFIX + "newhouse/manage/workloaddata";
        //成交数据
        String box_deal_data = NEWHOUSE_LOCAL_PREFIX + "newhouse/manage/dealdata";
        //项目数据
        String box_project_data = NEWHOUSE_LOCAL_PREFIX + "newhouse/manage/projectdata";
        //客户转化率
        String box_customer_transform = NEWHOUSE_LOCAL_PREFIX + "newhouse/manage/customertransform";

    }

    /**
     * Personal-menu action URLs; the workload entry also starts with the web/compaign path, so
     * getBoxClass would send it to the web view.
     */
    public interface NEWHOUSE_MYMENU_ACTION_URL {
        //设置
        String mymenu_action_setting = NEWHOUSE_LOCAL_PREFIX + "setting/detail";
        //推荐应用
        String mymenu_action_recommend = NEWHOUSE_LOCAL_PREFIX + "app/recommend";
        //稍后评价
        String mymenu_action_rating = "to be continue";
        //我的行程量
        String mymenu_action_workload = NEWHOUSE_LOCAL_PREFIX + "web/compaign?navtitle=我的行程量";
        //关于
        String mymenu_action_about = NEWHOUSE_LOCAL_PREFIX + "about/linknh";

        String mymenu_action_about_channel = NEWHOUSE_LOCAL_PREFIX + "about/channel";
    }

    /**
     * Icon keys for the personal menu; getTabImageID does not list them, so it returns -1 for
     * these.
     */
    public interface NEWHOUSE_MYMENU_IMG_URL {
        //设置
        String mymenu_img_setting = "lianjialinknh://mymenu_setting";
        //推荐应用
        String mymenu_img_recommend = "lianjialinknh://mymenu_recommend";
        //行程量
        String mymenu_img_workload = "lianjialinknh://mymenu_workload";
        //关于
        String mymenu_img_about = "lianjialinknh://mymenu_about";
    }


    /**
     * 将本地tab和加号的的地址转换为对应的imageID
     *
     * @param actionUrl
     * @return
     */
    public static int getTabImageID(String actionUrl) {
        // -1 marks a URL with no drawable; actionUrl must be non-null because startsWith is called
        // on it.
        int targetImgID = -1;
        if (actionUrl.startsWith(NEWHOUSE_LOCAL_PREFIX)) {
            // Matching is by exact equality, so a URL with a query string or a trailing slash
            // falls through to -1.
            if (actionUrl.equals(NEWHOUSE_TAB_IMG_URL.tab_img_index)) {
                targetImgID = R.drawable.icon_mainpage_selector;
            } else if (actionUrl.equals(NEWHOUSE_TAB_IMG_URL.tab_img_house)) {
                targetImgID = R.drawable.icon_house_selector;
            } else if (actionUrl.equals(NEWHOUSE_TAB_IMG_URL.tab_img_customer)) {
                targetImgID = R.drawable.icon_customer_selector;
            } else if (actionUrl.equals(NEWHOUSE_TAB_IMG_URL.tab_img_msg)) {
                targetImgID = R.drawable.icon_news_selector;
            } else if (actionUrl.equals(NEWHOUSE_TAB_IMG_URL.tab_img_my)) {
                targetImgID = R.drawable.icon_account_selector;
            } else if (actionUrl.equals(NEWHOUSE_TAB_IMG_URL.tab_img_owner)) {
                targetImgID = R.drawable.icon_owner_selector;
            }
        }
        return targetImgID;
    }

    public static boolean hasTabRedPoint(String actionUrl) {
        Boolean hasPoint = false;
        if (actionUrl.startsWith(NEWHOUSE_LOCAL_PREFIX)) {
            if (actionUrl.startsWith(NEWHOUSE_TAB_ACTION_URL.tab_action_msg)) {
                hasPoint = true;
            }
        }
        return hasPoint;
    }

    /**
     * 将标准本地url转化为应用内对应存在的类型
     *
     * @param actionUrl
     * @return 类型对应的Class
     */
    public static Pair<Class, String> getBoxClass(String actionUrl) {
        // A matching prefix returns at once, with the URL unchanged as the pair's second value for
        // the target screen to read.
        Class rtnClass = null;
        if (actionUrl.startsWith(NEWHOUSE_LOCAL_PREFIX)) {
            // No box constant is a prefix of another, so the order of these checks does not change
            // which class wins.
            if (actionUrl.startsWith(NEWHOUSE_BOX_ACTION_URL.box_report)) {
                rtnClass = NewReportActivity.class;
                return new Pair<>(rtnClass, actionUrl);
            } else if (actionUrl.startsWith(NEWHOUSE_BOX_ACTION_URL.box_tuoke)) {
                rtnClass = NewHouseCustomerHelperListActivity.class;
                return new Pair<>(rtnClass, actionUrl);
            } else if (actionUrl.startsWith(NEWHOUSE_BOX_ACTION_URL.box_zixun)) {
                rtnClass = NewHouseBaseWebviewActivity.class;
                return new Pair<>(rtnClass, actionUrl);
            } else if (actionUrl.startsWith(NEWHOUSE_BOX_ACTION_URL.box_loancalculation)) {
                //房贷计算
                rtnClass = CalcPurchaseActivity.class;
                return new Pair<>(rtnClass, actionUrl);
            } else if (actionUrl.startsWith(NEWHOUSE_BOX_ACTION_URL.box_colleague)) {
                //同事
                rtnClass = WorkmateContactActivity.class;
                return new Pair<>(rtnClass, actionUrl);
            } else if (actionUrl.startsWith(NEWHOUSE_BOX_ACTION_URL.box_conats)) {
                //联系人
                rtnClass = ContactListActivity.class;
                return new Pair<>(rtnClass, actionUrl);
            } else if (actionUrl.startsWith(NEWHOUSE_BOX_ACTION_URL.box_month)) {
                //本月热销楼盘
                rtnClass = NewHousesListActivity.class;
                return new Pair<>(rtnClass, actionUrl);
            } else if (actionUrl.startsWith(NEWHOUSE_BOX_ACTION_URL.box_feedback)) {
                //意见反馈
                rtnClass = ConversationDetailActivity.class;
                return new Pair<>(rtnClass, actionUrl);
            } else if (actionUrl.startsWith(NEWHOUSE_BOX_ACTION_URL.box_signin)) {
                //签到
                rtnClass = NewSignInActivity.class;
                return new Pair<>(rtnClass, actionUrl);
            } else if (actionUrl.startsWith(NEWHOUSE_LOCAL_PREFIX + "web/compaign")) {
                //门店管理
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(actionUrl);
                    jsonObject.getString(actionUrl);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Every URL under the web/compaign path lands here, including box_store_manage,
                // the house-dynamic entry and the workload menu entry, and it opens the web view
                // with the URL intact.
                rtnClass = NewHouseBaseWebviewActivity.class;
                return new Pair<>(rtnClass, actionUrl);
            } else if (actionUrl.startsWith(NEWHOUSE_BOX_ACTION_URL.box_work_load)) {
                //个人中心-工作量数据
                rtnClass = RouteManageActivity.class;
                return new Pair<>(rtnClass, actionUrl);
            } else if (actionUrl.startsWith(NEWHOUSE_BOX_ACTION_URL.box_deal_data)) {
                //个人中心-成交数据
                rtnClass = DealDataActivity.class;
                return new Pair<>(rtnClass, actionUrl);
            } else if (actionUrl.startsWith(NEWHOUSE_BOX_ACTION_URL.box_project_data)) {
                //个人中心-项目数据
                rtnClass = ProjectDataActivity.class;
                return new Pair<>(rtnClass, actionUrl);
            } else if (actionUrl.startsWith(NEWHOUSE_BOX_ACTION_URL.box_customer_transform)) {
                //个人中心-客户转化率
                rtnClass = CustomerTransformedActivity.class;
                return new Pair<>(rtnClass, actionUrl);
            }
        } else if (actionUrl.startsWith(HTTP_PREFIX)) {
            // Any http or https URL opens the common web view.
            rtnClass = CommonWebviewActivity.class;
            return new Pair<>(rtnClass, actionUrl);
        }
        // An unrecognised URL, including a new-house one with no matching box, yields a pair whose
        // class is null, so callers must check it before starting an activity.
        return new Pair<>(rtnClass, actionUrl);
    }

    /**
     * 返回本地tab对应的fragment
     *
     * @param actionUrl
     * @return
     */
    public static Class getTabClass(String actionUrl) {
        Class rtnClass = null;
        // Matches are exact only; anything else falls back to the plain Fragment class, so callers
        // never get null.
        if (actionUrl.startsWith(NEWHOUSE_LOCAL_PREFIX)) {
            if (actionUrl.equals(NEWHOUSE_TAB_ACTION_URL.tab_action_index)) {
                rtnClass = NewhouseMainFragment.class;
            } else if (actionUrl.equals(NEWHOUSE_TAB_ACTION_URL.tab_action_house)) {
                rtnClass = HouseSourceFragment.class;
            } else if (actionUrl.equals(NEWHOUSE_TAB_ACTION_URL.tab_action_customer)) {
                rtnClass = NewHouseCustomerFragment.class;
            } else if (actionUrl.equals(NEWHOUSE_TAB_ACTION_URL.tab_action_msg)) {
                rtnClass = MessageListFragment.class;
            } else if (actionUrl.equals(NEWHOUSE_TAB_ACTION_URL.tab_action_my)) {
                rtnClass = NewHouseSelfSlidingMenuFragment.class;
            }
        }
        if (rtnClass == null) {
            rtnClass = Fragment.class;
        }
        return rtnClass;
    }

    /**
     * 返回本地tab对应的fragment
     *
     * @param actionUrl
     * @return
     */
    public static Fragment getTabFragment(String actionUrl) {
        // Creates a new instance on every call. The index tab yields MainPageFragment and the my
        // tab a bare Fragment, which differ from the classes getTabClass gives for those URLs;
        // unknown URLs also get a bare Fragment, so the result is never null.
        Fragment fragment = null;
        if (actionUrl.startsWith(NEWHOUSE_LOCAL_PREFIX)) {
            if (actionUrl.equals(NEWHOUSE_TAB_ACTION_URL.tab_action_index)) {
                fragment = new MainPageFragment();
            } else if (actionUrl.equals(NEWHOUSE_TAB_ACTION_URL.tab_action_house)) {
                fragment = new HouseSourceFragment();
            } else if (actionUrl.equals(NEWHOUSE_TAB_ACTION_URL.tab_action_customer)) {
                fragment = new NewHouseCustomerFragment();
            } else if (actionUrl.equals(NEWHOUSE_TAB_ACTION_URL.tab_action_msg)) {
                fragment = new MessageListFragment();
            } else if (actionUrl.equals(NEWHOUSE_TAB_ACTION_URL.tab_action_my)) {
                fragment = new Fragment();
            }
        }
        if (fragment == null) {
            fragment = new Fragment();
        }
        return fragment;
    }

    /**
     * Returns null only if UTF-8 is unsupported; a null argument goes straight to URLDecoder,
     * whereas getRealString checks for it first.
     */
    public static String decodeUrl(String urlString) {
        String url = null;
        try {
            url = URLDecoder.decode(urlString, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return url;
    }

    public static Map<String, String> URLRequest(String URL) {
        Map<String, String> mapRequest = new HashMap<>();

        String strUrlParam = TruncateUrlPage(URL);
        if (strUrlParam == null) {
            return mapRequest;
        }
        //每个键值为一组
        String[] arrSplit;

        //进行分组
        arrSplit = strUrlParam.split("[&]");
        for (String strSplit : arrSplit) {
            String[] arrSplitEqual = null;

            // Only the first two '=' pieces are used, so "a=b=c" stores a -> b; split drops a
            // trailing empty piece, so "a=" is stored as a -> empty string.
            arrSplitEqual = strSplit.split("[=]");

            //解析出键值
            if (arrSplitEqual.length > 1) {
                //正确解析

                String value = "";
                try {
                    // Values are URL-decoded, so a '+' becomes a space, but keys are not; a later
                    // duplicate key overwrites an earlier one.
                    value = URLDecoder.decode(arrSplitEqual[1], "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                mapRequest.put(arrSplitEqual[0], value);

            } else {
                // Empty pieces, such as the one between "&&", are skipped.
                if (!arrSplitEqual[0].isEmpty()) {
                    //只有参数没有值，值记为空串
                    mapRequest.put(arrSplitEqual[0], "");
                }
            }
        }
        return mapRequest;
    }

    private static String TruncateUrlPage(String strURL) {
        String strAllParam = null;
        String[] arrSplit = null;

        // Returns the text between the first and second '?' after trimming, or null when there is
        // none: "x?a=1?b=2" gives "a=1", and "x?" gives null because split drops the trailing
        // empty piece.
        strURL = strURL.trim();

        arrSplit = strURL.split("[?]");
        if (strURL.length() > 1 && arrSplit.length > 1 && arrSplit[1] != null) {
            strAllParam = arrSplit[1];
        }

        return strAllParam;
    }

    public static void goToTagetActivity(BaseActivity activity, String actionUrl) {
        // The query is parsed before dispatching, and the checks run by prefix in this order; a
        // URL that matches none of them does nothing.
        Map<String, String> paramsMap = URLRequest(actionUrl);
        if (actionUrl.startsWith(H5_ACTION_URL.im)) {
            //跳转IM
            String agentName = paramsMap.get("agent_name");
            // A missing agent_name or agent_id reaches ChatPersonBean as null.
            String agentId = paramsMap.get("agent_id");
            ChatPersonBean chatPersonBean = new ChatPersonBean(agentName, null, agentId, null, 1, 1, null);
            ChatActivity.startChatActivity(activity, chatPersonBean);
        } else if (actionUrl.startsWith(H5_ACTION_URL.shared2Agent)) {
            //shared2Agent
            Bundle bundle = new Bundle();
            // The houseCard value, already decoded by URLRequest, is handed on under the key
            // content.
            bundle.putString("content", paramsMap.get("houseCard"));
            activity.goToOthers(ChooseChatUserActivity.class, bundle);

        } else if (actionUrl.startsWith(H5_ACTION_URL.shared2Platform)) {
            //shared2Platform
            String title = paramsMap.get("articleTitle");
            String url = paramsMap.get("requestUrl");
            String imageUrl = paramsMap.get("headImageUrl");
            String desc = paramsMap.get("articleDiscription");
            SharePublicEntity sharePublicEntity = new SharePublicEntity(title, url, imageUrl, desc);
            toShared(activity, sharePublicEntity);

        } else if (actionUrl.startsWith(H5_ACTION_URL.index)) {
            // parseInt throws NumberFormatException if index is missing or not numeric, so this
            // URL must carry a numeric index such as index=4.
            String index = paramsMap.get("index");
            int i = Integer.parseInt(index);
            Bundle bundle = new Bundle();
            bundle.putInt("pageIndex", i);
            activity.goToOthers(MainActivity.class, bundle);
        } else if (actionUrl.startsWith(H5_ACTION_URL.close)) {
            // The close action finishes the calling activity itself.
            activity.finish();
        } else if (actionUrl.startsWith(HTTP_PREFIX)) {
            // The url parameter is decoded a second time here, on top of the decoding URLRequest
            // already did, so a doubly encoded target URL comes out plain.
            String url = paramsMap.get("url");
            if (!TextUtils.isEmpty(url)) {
                try {
                    url = URLDecoder.decode(url, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            String title = paramsMap.get("title");
            // A missing url or title is passed on as null.
            CommonWebviewActivity.startActivity(activity, url, title);
        }
    }


    /**
     * 对url进行UTF-8解码，url为null时返回null
     *
     * @param actionUrl
     * @return
     */
    public static String getRealString (final String actionUrl) {
        // Works like decodeUrl, but a null input returns null instead of reaching URLDecoder.
        String url = null;
        if (actionUrl != null) {
            try {
                url = URLDecoder.decode(actionUrl, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        return url;
    }

    public static void toShared(BaseActivity activity, final SharePublicEntity sharePublicEntity) {
        // A null entity shows no dialog at all.
        if (sharePublicEntity != null) {
            ShareDialog shareDialog = new ShareDialog(activity,
                    activity.mScreenWidth,
                    new MyGridLayout.OnItemClickListener() {

                        @Override
                        public void onItemClick(View convertView, int position) {
                            // Each grid item carries a string resource id as its tag, which
                            // selects the branch; a tag that is not an Integer fails the cast, and
                            // a null tag fails on unboxing in the switch.
                            Integer tag = (Integer) convertView.getTag();
                            // Tags other than these four fall through with no action.
                            switch (tag) {
                                case R.string.app_name:
                                    // 分享检客
                                    PublicEyeEntity publicEyeEntity = new PublicEyeEntity();
                                    // Builds the same payload as getPublicEyeEntity, except that
                                    // images is always set even when the image URL is empty; the
                                    // payload is passed on as its toString() text under the key
                                    // publicEye.
                                    publicEyeEntity.alert = sharePublicEntity.getTitle();
                                    PublicEyeEntity.FromUserId fromUserId = publicEyeEntity.new FromUserId();
                                    fromUserId.bizId = 0L;
                                    fromUserId.bizType = 0;
                                    fromUserId.originId = 0;
                                    fromUserId.buyOrRent = 0;
                                    PublicEyeEntity.FromUserId.ExtendMap extendMap = fromUserId.new ExtendMap();
                                    extendMap.title = sharePublicEntity.getTitle();
                                    extendMap.content = sharePublicEntity.getDiscription();
                                    extendMap.url = sharePublicEntity.getWebUrl();
                                    extendMap.images = new String[]{sharePublicEntity.getImageUrl()};
                                    fromUserId.setExtendMap(extendMap);
                                    publicEyeEntity.setFromUserId(fromUserId);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("publicEye", publicEyeEntity.toString());
                                    activity.goToOthers(ChooseChatUserActivity.class, bundle);
                                    break;
                                case R.string.sms:
                                    // The SMS body is the title followed by the web URL, wrapped
                                    // in fixed share text.
                                    String smsContent = "【暖心分享】" + sharePublicEntity.getTitle() + "!你也来看看吧!"
                                            + sharePublicEntity.getWebUrl();
                                    activity.goToSms(smsContent);
                                    break;
                                // The 微信 and 朋友圈 branches differ only in the boolean argument,
                                // false here and true below, and both hand over the activity's
                                // progress bar.
                                case R.string.wechat:
                                    // 微信
                                    ShareUtil.shareWebpageToWechat(sharePublicEntity.getWebUrl(),
                                            sharePublicEntity.getTitle(),
                                            sharePublicEntity.getDiscription(),
                                            sharePublicEntity.getImageUrl(),
                                            false,
                                            activity.mProgressBar);
                                    break;
                                case R.string.wechat_circle:
                                    // 朋友圈
                                    ShareUtil.shareWebpageToWechat(sharePublicEntity.getWebUrl(),
                                            sharePublicEntity.getTitle(),
                                            sharePublicEntity.getDiscription(),
                                            sharePublicEntity.getImageUrl(),
                                            true,
                                            activity.mProgressBar);
                                    break;
                            }

                        }
                    });
            // The dialog is shown at once, and all sharing work happens later in the item
            // callback.
            shareDialog.show();
        }
    }
}
