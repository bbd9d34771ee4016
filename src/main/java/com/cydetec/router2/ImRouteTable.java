/*
 * Adds this module's route keys to the class map supplied by the caller, and getMethodMapping adds
 * nothing. The targets are not all activities: the tab routes map to Fragment classes, and two
 * add-customer routes map to WorkBus. Whatever resolves these keys therefore has to handle more
 * than Activity classes.
 */
package com.cydetec.router2;

import com.torneza.newlink.bus.WorkBus;
import com.torneza.newlink.ui.app.NewHouseCustomerHelperListActivity;
import com.torneza.newlink.ui.app.NewHousesListActivity;
import com.torneza.newlink.ui.app.customer.CustomDetailActivity;
import com.torneza.newlink.ui.app.customer.CustomFeedActivity;
import com.torneza.newlink.ui.app.customer.CustomerSourceFragment;
import com.torneza.newlink.ui.app.customer.EnterCustomerActivity;
import com.torneza.newlink.ui.app.customer.ReceiveRecommendActivity;
import com.torneza.newlink.ui.app.customer.SelectAgentCustomerTransferActivity;
import com.torneza.newlink.ui.app.customer.WaitDispatchActivity;
import com.torneza.newlink.ui.app.house.HouseSourceFragment;
import com.torneza.newlink.ui.app.houses.FilePreviewActivity;
import com.torneza.newlink.ui.app.houses.NewHouseDetailActivity;
import com.torneza.newlink.ui.app.houses.ProjectFileShareActivity;
import com.torneza.newlink.ui.app.newreport.NewReportActivity;
import com.torneza.newlink.ui.app.opportunity.OpportunityActivity;
import com.torneza.newlink.ui.app.performance.MyPerformanceActivity;
import com.torneza.newlink.ui.app.self.AgentAuthorityStatusActivity;
import com.torneza.newlink.ui.app.self.MyFollowedResblockActivity;
import com.torneza.newlink.webview.LoupanFeedActivity;
import com.torneza.newlink.webview.LoupanFeedWebActivity;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * 说明：IM二级域名路由表
 */

public class ImRouteTable implements RouteTable {
    @Override
    public void getClassMapping(Map<String, Class<?>> map) {
        map.put("lianjiaatom://newhouse/customer/dynamic", CustomFeedActivity.class);
        map.put("local://entercustomer", EnterCustomerActivity.class);
        map.put("lianjiaatom://newhouse/performance/deal", MyPerformanceActivity.class);
        map.put("lianjiaatom://newhouse/datum/image/preview", ProjectFileShareActivity.class);
        map.put("lianjiaatom://reportcreater", NewReportActivity.class);
        map.put("lianjiaatom://web/dm/newhouse/detail", LoupanFeedWebActivity.class);
        map.put("lianjiaatom://newhouse/houselist", NewHousesListActivity.class);
        map.put("lianjiaatom://newhouse/recommend/agentlist", SelectAgentCustomerTransferActivity.class);
        map.put("lianjiaatom://newhouse/resblock/detail", NewHouseDetailActivity.class);
        map.put("lianjiaatom://newhouse/customer/distributionlist", WaitDispatchActivity.class);
        // Maps to a Fragment class, so the consumer must embed it rather than start it as an
        // activity.
        map.put("lianjiaatom://tab/house", HouseSourceFragment.class);
        map.put("lianjiaatom://newhouse/resblock/dynamic", LoupanFeedActivity.class);
        map.put("lianjiaatom://newhouse/customer/detail/private", CustomDetailActivity.class);
        map.put("lianjiaatom://newhouse/customer/recommendpoollist", ReceiveRecommendActivity.class);
        // Two distinct keys resolve to WorkBus. Each key holds a single entry, so if the same map
        // later receives one of these keys from another table, that later put replaces this one.
        map.put("lianjiaatom://newhouse/conversion/addcustomer", WorkBus.class);
        map.put("lianjiaatom://newhouse/addcustomer", WorkBus.class);
        // Another tab route that resolves to a Fragment.
        map.put("lianjiaatom://tab/customer", CustomerSourceFragment.class);
        map.put("lianjiaatom://newhouse/agent/dispatchStatus", AgentAuthorityStatusActivity.class);
        map.put("lianjiaatom://newhouse/customer/recommend", NewHouseCustomerHelperListActivity.class);
        map.put("lianjiaatom://newhouse/opportunity", OpportunityActivity.class);
        map.put("lianjiaatom://newhouse/datum/file/preview", FilePreviewActivity.class);
        map.put("lianjiaatom://agent/resblock/followed", MyFollowedResblockActivity.class);
    }

    /**
     * No routes for this module resolve to methods.
     */
    @Override
    public void getMethodMapping(Map<String, Method> map) {

    }
}
