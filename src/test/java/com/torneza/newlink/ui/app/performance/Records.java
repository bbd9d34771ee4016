package com.torneza.newlink.ui.app.performance;

import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.torneza.newlink.R;
import com.torneza.newlink.manager.ScreenJobs;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import host.ExampleHost;
import standin.server.StandInServer;

/** Kept records the performance tests start from, whatever the day of the month. */
final class Records {

    private Records() {
    }

    /** A copy of a kept one-agent deal's performance, still to declare, under the id "PF-test". */
    static Map<String, Object> toDeclare(StandInServer server) {
        for (Map<String, Object> p : server.table("performances")) {
            if (((List<?>) p.get("newhouse")).size() == 1) {
                Map<String, Object> copy = new LinkedHashMap<>(p);
                copy.put("performanceId", "PF-test");
                copy.put("status", "declare");
                copy.put("time", System.currentTimeMillis() / 1000);
                server.table("performances").add(copy);
                return copy;
            }
        }
        throw new AssertionError("no deal kept");
    }

    /** The cards that my performance lists on a status tab, once listed. */
    static PerformanceWaitExamineNormalAdapter cards(ExampleHost host, String tab) {
        final ListView list = host.open("lianjiaatom://newhouse/performance/deal?code=" + tab).findViewById(R.id.list);
        ScreenJobs.waitFor(() -> list.getAdapter() instanceof HeaderViewListAdapter
                && ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter() instanceof PerformanceWaitExamineNormalAdapter
                && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        return (PerformanceWaitExamineNormalAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }
}
