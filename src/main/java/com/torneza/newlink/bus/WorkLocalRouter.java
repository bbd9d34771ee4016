/*
 * Maps an action URL to an Intent for one of the app's screens, adding any extras that screen
 * expects to the caller's bundle. URLs starting with "http" open the common web screen with the
 * URL itself. Other URLs are tested by prefix against module URI constants in a fixed order, and
 * the first match picks the target class. The result is addressed by package and class name and
 * carries the whole bundle as extras. It is null when no prefix matches or the matching branch
 * opens no screen.
 */
package com.torneza.newlink.bus;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.torneza.newlink.libcore.bus.router.ModuleUri;
import com.torneza.newlink.libcore.bus.router.ModuleUri2;
import com.torneza.newlink.libcore.config.Entry;
import com.torneza.newlink.libcore.ui.webview.CommonWebActivity;
import com.torneza.newlink.libcore.util.UrlSchemeUtil;
import com.torneza.newlink.ui.app.NewHouseCustomerHelperListActivity;
import com.torneza.newlink.ui.app.MainActivity;
import com.torneza.newlink.ui.app.NewHousesListActivity;
import com.torneza.newlink.ui.app.customer.CheckAddCustomerHelper;
import com.torneza.newlink.ui.app.customer.CustomDetailActivity;
import com.torneza.newlink.ui.app.customer.CustomerSharePoolActivity;
import com.torneza.newlink.ui.app.customer.EnterCustomerActivity;
import com.torneza.newlink.ui.app.customer.NewhouseCustomerSharePoolActivity;
import com.torneza.newlink.ui.app.customer.WaitDispatchActivity;
import com.torneza.newlink.ui.app.houses.FilePreviewActivity;
import com.torneza.newlink.ui.app.houses.NewHouseDetailActivity;
import com.torneza.newlink.ui.app.houses.ProjectFileShareActivity;
import com.torneza.newlink.ui.app.newreport.NewReportActivity;
import com.torneza.newlink.ui.app.opportunity.OpportunityActivity;
import com.torneza.newlink.ui.app.performance.MyPerformanceActivity;
import com.torneza.newlink.ui.app.self.AgentAuthorityStatusActivity;
import com.torneza.newlink.ui.app.self.MyFollowedResblockActivity;
import com.torneza.newlink.webview.LoupanFeedActivity;
import com.torneza.newlink.utils.UrlSchemeUtils;
import com.torneza.newlink.webview.LoupanFeedWebActivity;

import java.util.Map;

@Keep
public class WorkLocalRouter {
    /**
     * actionUrl must not be null, since startsWith is called on it before anything else. Several
     * branches write keys into the bundle in place, so the caller's bundle keeps those additions
     * after the call.
     */
    public static Intent getStartIntent(String packageName, String actionUrl, Bundle bundle)
            throws RemoteException {
        Class<?> clazz = null;
        // Any URL beginning with "http", which includes "https", skips all the scheme-prefix
        // checks below and loads directly in the web screen.
        if (!actionUrl.startsWith("http") && !actionUrl.startsWith("https")) {
            // The webview scheme carries its target page and optional title as query parameters.
            // Without a non-empty htmlurlstring no class is chosen, so the method returns null.
            // The title is added only when it is non-empty.
            if (actionUrl.startsWith(ModuleUri.WebView.WEB)){
                Map<String, String> map = UrlSchemeUtil.urlResolve(actionUrl);
                if (map != null) {
                    String url = map.get("htmlurlstring");
                    String title = map.get("navtitle");
                    if (!TextUtils.isEmpty(url)) {
                        bundle.putString("url", url);
                        clazz = CommonWebActivity.class;
                        if (!TextUtils.isEmpty(title)){
                            bundle.putString("title",title);
                        }
                    }
                }
            } else if (actionUrl.startsWith(ModuleUri.Work.House.URL_HOUSE_DETAIL)) {
                    clazz = NewHouseDetailActivity.class;
            } else if (actionUrl.startsWith(ModuleUri.Work.House.URL_HOUSELIST)) {
                clazz = NewHousesListActivity.class;
            } else if (actionUrl.startsWith(ModuleUri.Work.URL_CUSTOM_DETAIL)) {
                clazz = CustomDetailActivity.class;
            } else if (actionUrl.startsWith(ModuleUri.Work.URL_SHAREPOOL_DETAIL)) {
                clazz = CustomerSharePoolActivity.class;
            } else if (actionUrl.startsWith(ModuleUri.Work.URL_CONVERSION_ADDCUSTOMER)) {
                // Opens the customer entry screen in edit mode, copying the caller's customerId
                // extra into the id key.
                bundle.putBoolean("key_is_edit", true);
                bundle.putString("id", bundle.getString("customerId"));
                clazz = EnterCustomerActivity.class;
            } else if (actionUrl.startsWith(ModuleUri.Work.URL_ADDCUSTOMER)) {
                // needcheck defaults to true when absent, so the entry screen opens directly only
                // when the caller explicitly passes false. Otherwise CheckAddCustomerHelper runs
                // its check with the application context, clazz stays null, and null is returned.
                if (bundle.getBoolean("needcheck", true)) {
                    CheckAddCustomerHelper.newInstance(Entry.getContext()).check();
                } else {
                    clazz = EnterCustomerActivity.class;
                }
            } else if (actionUrl.startsWith(ModuleUri.Work.URL_REPORT)) {
                clazz = NewReportActivity.class;
            } else if (actionUrl.startsWith(ModuleUri.Work.House.HOUSE_DM)) {
                clazz = LoupanFeedWebActivity.class;
            } else if (actionUrl.startsWith(ModuleUri.Work.House.IM_HOUSE_DYNAMIC)) {
                clazz = LoupanFeedActivity.class;
            } else if (actionUrl.startsWith(ModuleUri.Work.URL_CUSTOMER_RECOMMEND)) {
                clazz = NewHouseCustomerHelperListActivity.class;
            } else if (actionUrl.startsWith(ModuleUri.Work.URL_DISPATCH_STATUS)) {
                clazz = AgentAuthorityStatusActivity.class;
            }else if(actionUrl.startsWith(ModuleUri.Work.URI_FILE_PREVIEW)){
                clazz = FilePreviewActivity.class;
            }else if(actionUrl.startsWith(ModuleUri.Work.URI_IMAGE_PREVIEW)){
                clazz = ProjectFileShareActivity.class;
            }else if(actionUrl.startsWith(ModuleUri.Work.URI_PERFORMANCE_DEAL)){
                clazz = MyPerformanceActivity.class;
            }else if(actionUrl.startsWith(ModuleUri.Work.URL_RESBLOCK_FOLLOWED)){
                clazz = MyFollowedResblockActivity.class;
            }else if(actionUrl.startsWith(ModuleUri.Work.URI_OPPORTUNITY)){
                clazz = OpportunityActivity.class;
            }else if(actionUrl.startsWith(ModuleUri.Work.URI_CUSTOMER_SHARE)){
                clazz = NewhouseCustomerSharePoolActivity.class;
            }else if (actionUrl.startsWith(ModuleUri.Work.URL_DISTRIBUTION_LIST)) {
                clazz = WaitDispatchActivity.class;
            } else if (actionUrl.startsWith(ModuleUri2.Main.URL_MAIN_MESSAGE_LIST)) {
                // The message list is the main screen's message tab.
                bundle.putString("tab", UrlSchemeUtils.NEWHOUSE_TAB_ACTION_URL.tab_action_msg);
                clazz = MainActivity.class;
            }
        } else {
            bundle.putString("url", actionUrl);
            clazz = CommonWebActivity.class;
        }

        // No Intent is built unless a class was chosen, so callers must handle a null return.
        Intent intent = null;
        if (clazz != null) {
            intent = new Intent();
            // The target is set by package and class name, so no Context is needed to build the
            // Intent.
            intent.setClassName(packageName, clazz.getName());
            intent.putExtras(bundle);
        }
        return intent;
    }
}
