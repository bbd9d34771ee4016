/*
 * Stand-in server endpoints of the performance area (performance declaration and settlement, manager data,
 * operation: exhibitions, integral rank and honour list, sales rank, deal news and likes).
 * The org (areas, groups, agents), projects and the records of customers, visits and deals are
 * kept in tables; every figure is computed from those records for the asked time range, and
 * what one request writes (a declaration, an audit, a like) the next one reads.
 * Customers and visits that other areas' endpoints keep ("customers", "visits") count as the
 * logged-in agent's own.
 */
package standin.server;

import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class PerformanceEndpoints implements StandInServer.Endpoints {

    static final int ERRNO_BAD_FORM = 20001;
    static final int ERRNO_NOT_FOUND = 20004;
    static final String SELF_ID = "1000001";
    static final String[] SOURCES = {"walkin", "phone", "online", "prospect"};
    static final String[] SOURCE_TEXTS = {"到店", "电话", "网络", "拓客"};
    static final String[] COLORS = {"#3072F6", "#F5A623", "#54C379", "#F45455"};
    static final String[] STATUS_TEXT = {"declare", "待申报", "waiting", "待审核", "audit", "业绩审核",
            "pass", "已通过", "reject", "已驳回", "finish", "已结算"};
    static final int ROLE_MAIN = 12, ROLE_COOP = 2;

    private StandInServer server;
    private final AtomicInteger ids = new AtomicInteger(100);

    @Override
    public void register(StandInServer server) {
        this.server = server;
        seed();
        // manager data
        server.on("newhouse/manager/workload.json", this::workload);
        server.on("newhouse/manager/workload/area.json", this::workloadArea);
        server.on("newhouse/manager/workload/detail.json", this::workloadGroup);
        server.on("newhouse/manager/visit/list.json", this::visitList);
        server.on("newhouse/manager/group/agent/query.json", r -> agentFilter(r, true));
        server.on("newhouse/manager/group/agent/deal.json", r -> agentFilter(r, false));
        server.on("newhouse/manager/subscribe/list.json", this::subscribeList);
        server.on("newhouse/manager/subscribe.json", this::dealData);
        server.on("newhouse/manager/customer/list.json", this::increasedCustomers);
        server.on("newhouse/manager/customer/filter.json", this::increasedCustomerFilters);
        server.on("newhouse/manager/customer/source.json", this::customerOrigin);
        server.on("newhouse/customer/transition/detail.json", this::transformed);
        server.on("newhouse/customer/transition/condition.json", this::transformFilters);
        server.on("newhouse/manager/project.json", this::projectData);
        server.on("newhouse/manager/project/list.json", r -> projectList(r, false));
        server.on("newhouse/manager/project/new.json", r -> projectList(r, true));
        server.on("newhouse/agent/achievement.json", this::selfAchievement);
        // the older my tab: the agent's visits and deals, of all time
        server.on("newhouse/mine/query.json", r -> StandInServer.ok(m(
                "showCnt", s(visitsIn(new long[]{Long.MIN_VALUE, Long.MAX_VALUE}, selfId(r)).size()),
                "dealCnt", s(dealsIn(new long[]{Long.MIN_VALUE, Long.MAX_VALUE}, selfId(r)).size()))));
        server.on("newhouse/channel/sign/info.json", r -> StandInServer.ok(m("url", server.url() + "newhouse/channel/sign/records?agent=" + selfId(r))));
        // the sign-in itself and its photo are kept by the house endpoints (house_sign_ins)
        server.on("newhouse/channel/sign/records", this::signRecords);
        // performance
        server.on("newhouse/performance/search.json", this::performanceList);
        server.on("newhouse/performance/finish/search.json", this::finishedList);
        server.on("newhouse/performance/detail.json", this::performanceDetail);
        server.on("newhouse/performance/declare.json", this::declare);
        server.on("newhouse/performance/attachment/upload.json", this::upload);
        server.on("newhouse/performance/audit/pass.json", r -> audit(r, true));
        server.on("newhouse/performance/audit/reject.json", r -> audit(r, false));
        server.on("newhouse/performance/finish/detail/manager.json", this::settlementManager);
        server.on("newhouse/performance/finish/detail.json", r -> settlementDetail(r, r.param("id")));
        server.on("newhouse/performance/finish/detail/agent.json", r -> settlementDetail(r, selfId(r)));
        server.on("newhouse/customer/private/permission.json", this::customerPermission);
        // operation
        server.on("newhouse/dealnews/query.json", this::dealNews);
        server.on("newhouse/dealnews/like/add", r -> like(r, true));
        server.on("newhouse/dealnews/like/cancel", r -> like(r, false));
        server.on("newhouse/dealnews/like/all.json", this::allLikes);
        server.on("newhouse/dealnews/like/newlist.json", this::increasedLikes);
        server.on("newhouse/sales/rank.json", this::salesRank);
        server.on("newhouse/agent/integral/rank.json", this::integralRank);
        server.on("newhouse/agent/integral/honor.json", this::honorList);
        server.on("newhouse/agent/exhibition/list.json", this::exhibitions);
    }

    // ------------------------------------------------------------------ kept data

    /** The org, the projects, and two months of customers, visits and deals. */
    private void seed() {
        String[][] areas = {{"A1", "朝阳"}, {"A2", "海淀"}};
        for (String[] a : areas) server.table("org_areas").add(m("code", a[0], "name", a[1]));
        String[][] groups = {{"G1", "朝阳一组", "A1"}, {"G2", "朝阳二组", "A1"}, {"G3", "海淀一组", "A2"}};
        for (String[] g : groups) server.table("org_groups").add(m("code", g[0], "name", g[1], "area", g[2]));
        String[][] agents = {{SELF_ID, "李明", "1", "G1"}, {"1000002", "张伟", "1", "G1"},
                {"1000003", "陈静", "2", "G1"}, {"1000004", "赵磊", "1", "G2"},
                {"1000005", "孙丽", "2", "G2"}, {"1000006", "周涛", "1", "G3"}, {"1000007", "吴芳", "2", "G3"}};
        int n = 0;
        for (String[] a : agents) {
            server.table("org_agents").add(m("agent_id", a[0], "agent_name", a[1], "sex", Integer.parseInt(a[2]),
                    "group", a[3], "status", n++ % 3 == 2 ? 2 : 1, "level", n % 2 == 0 ? "A2" : "A1"));
        }
        long now = System.currentTimeMillis() / 1000;
        String[][] projects = {{"P1", "阳光花园", "住宅", "#3072F6", "30000", "70"},
                {"P2", "河畔公园", "公寓", "#F5A623", "20000", "20"},
                {"P3", "观湖", "别墅", "#54C379", "50000", "5"},
                {"P4", "绿苑", "住宅", "#3072F6", "25000", "200"}};
        for (String[] p : projects) {
            server.table("mgr_projects").add(m("project_id", p[0], "resblock_name", p[1], "property_type_text", p[2],
                    "property_type_color", p[3], "commission", Integer.parseInt(p[4]),
                    "coop_since", now - Long.parseLong(p[5]) * 86400, "type", p[5].equals("5") ? "upcoming" : "ongoing"));
        }
        String[] first = {"王", "刘", "杨", "黄", "徐", "马", "胡", "郭", "何", "林"};
        Random rnd = new Random(7);
        int c = 0;
        for (Map<String, Object> agent : server.table("org_agents")) {
            for (int i = 0; i < 10; i++) {
                c++;
                long created = now - rnd.nextInt(60 * 86400);
                String project = "P" + (1 + rnd.nextInt(4));
                Map<String, Object> customer = m("customer_id", "MC" + c, "customer_name", first[c % first.length] + "伟芳娜敏静丽强磊军洋勇艳杰娟涛明超秀霞平刚桂英华玉兰".charAt(c % 26),
                        "phone", "1380000" + String.format(Locale.US, "%04d", c), "agent_id", agent.get("agent_id"),
                        "project_id", project, "source", rnd.nextInt(SOURCES.length), "created", created,
                        "valid", rnd.nextInt(10) < 7, "duplicated", rnd.nextInt(10) < 2, "claimed", c % 4 == 0);
                server.table("mgr_customers").add(customer);
                if (rnd.nextInt(10) < 6) {
                    long visit = Math.min(now, created + rnd.nextInt(10) * 86400L);
                    server.table("mgr_visits").add(m("customer_id", customer.get("customer_id"), "agent_id", agent.get("agent_id"),
                            "project_id", project, "time", visit, "with_company", rnd.nextBoolean()));
                    if (rnd.nextInt(10) < 4) {
                        long dealTime = Math.min(now, visit + rnd.nextInt(6) * 86400L);
                        List<Map<String, Object>> others = new ArrayList<>(server.table("org_agents"));
                        others.remove(agent);
                        String coop = rnd.nextInt(10) < 3 ? str(others.get(rnd.nextInt(others.size())).get("agent_id")) : null;
                        addDeal(customer, coop, dealTime, 1000000 + rnd.nextInt(40) * 50000, rnd);
                    }
                }
            }
        }
        // a few declarations of the store's other agents wait for the manager's audit, whatever the day
        int waiting = 0;
        for (Map<String, Object> p : server.table("performances")) {
            String main = str(find("mgr_deals", "deal_id", str(p.get("deal_id"))).get("agent_id"));
            if (!SELF_ID.equals(main) && waiting++ < 3) {
                p.put("status", "waiting");
                p.put("declarer", main);
            }
        }
        String[][] exhibitions = {{"P1", "ongoing", "本周末开放看房"}, {"P2", "ongoing", "价格表已发布"},
                {"P3", "upcoming", "下月开盘"}, {"P4", "ongoing", "样板间开放"}};
        for (String[] e : exhibitions) {
            Map<String, Object> p = find("mgr_projects", "project_id", e[0]);
            server.table("exhibitions").add(m("project_id", e[0], "resblock_name", p.get("resblock_name"), "type", e[1],
                    "status_text", e[2], "clickable", e[1].equals("ongoing") ? 1 : 0,
                    "toast", e[1].equals("ongoing") ? "" : "展会尚未开始",
                    "tags", list(m("text", p.get("property_type_text"), "color", p.get("property_type_color")))));
        }
    }

    private void addDeal(Map<String, Object> customer, String coop, long time, int price, Random rnd) {
        Map<String, Object> project = find("mgr_projects", "project_id", str(customer.get("project_id")));
        String dealId = String.valueOf(server.table("mgr_deals").size() + 1);
        int commission = ((Number) project.get("commission")).intValue();
        Map<String, Object> deal = m("deal_id", dealId, "deal_no", "D" + (20000 + server.table("mgr_deals").size()),
                "customer_id", customer.get("customer_id"), "customer_name", customer.get("customer_name"),
                "agent_id", customer.get("agent_id"), "coop_agent_id", coop, "project_id", project.get("project_id"),
                "time", time, "price", price, "commission", commission,
                "room", (1 + rnd.nextInt(20)) + "-" + (1 + rnd.nextInt(3)) + "0" + (1 + rnd.nextInt(4)));
        server.table("mgr_deals").add(deal);
        // each deal gets a performance record; deals of earlier months are settled
        long now = System.currentTimeMillis() / 1000;
        String status = monthOf(time).equals(monthOf(now)) ? (rnd.nextInt(3) == 0 ? "waiting" : "declare") : "finish";
        List<Map<String, Object>> roles = new ArrayList<>();
        roles.add(role(ROLE_MAIN, "主经纪人", true, agentShare(str(customer.get("agent_id")), coop == null ? 100 : 70)));
        if (coop != null) roles.add(role(ROLE_COOP, "合作经纪人", false, agentShare(coop, 30)));
        server.table("performances").add(m("performanceId", "PF" + dealId, "deal_id", dealId, "status", status,
                "newhouse", roles, "remark", "", "declarer", status.equals("declare") ? null : customer.get("agent_id"),
                "rejectReason", null, "time", time));
    }

    private Map<String, Object> role(int id, String name, boolean main, Map<String, Object> agent) {
        List<Map<String, Object>> agents = new ArrayList<>();
        agents.add(agent);
        return m("roleId", id, "roleName", name, "isMain", main, "agents", agents);
    }

    private Map<String, Object> agentShare(String agentId, float ratio) {
        Map<String, Object> a = agent(agentId);
        return m("agentId", agentId, "agentName", a.get("agent_name"), "agentLevel", a.get("level"),
                "orgName", group(str(a.get("group"))).get("name"), "ratio", ratio);
    }

    // ------------------------------------------------------------------ manager data

    private Object workload(StandInServer.Request r) {
        long[] range = range(r);
        List<Map<String, Object>> customers = customersIn(range, null);
        List<Map<String, Object>> visits = visitsIn(range, null);
        List<Map<String, Object>> deals = dealsIn(range, null);
        Map<String, Object> overview = m(
                "new_customer_count", s(customers.size()),
                "repeat_customer_count", s(count(customers, "duplicated")),
                "valid_new_customer_count", s(count(customers, "valid")),
                "claimed_count", s(count(customers, "claimed")),
                "valid_claimed_count", s(count(customers, "claimed", "valid")),
                "visit_count", s(visits.size()),
                "company_visit_count", s(count(visits, "with_company")),
                "guide_visits_count", s(distinct(visits, "customer_id")),
                "subscribe_count", s(deals.size()),
                "cooperation_count", s(coopCount(deals)),
                "subscribe_other_group_coo", s(otherGroupCoop(deals)),
                "achievements", s(commission(deals)),
                "previous_period_achievement", s(commission(dealsIn(previous(r, range), null))),
                "last_month_achievements", s(commission(dealsIn(lastMonth(), null))),
                "champion_achievements", s(champion(deals)),
                "rank", s(rankOf(selfId(r), deals)),
                "store_rank", s(storeRank(str(agent(selfId(r)).get("group")), deals)),
                "store_total_count", s(server.table("org_groups").size()),
                "detail_accessible", true);
        List<Map<String, Object>> subOrgs = new ArrayList<>();
        for (Map<String, Object> area : server.table("org_areas")) {
            subOrgs.add(orgFigures(str(area.get("code")), str(area.get("name")), agentsOf(area), range));
        }
        sortRows(subOrgs, r.param("sortField"), r.param("sortType"));
        Map<String, Object> detail = m("list", subOrgs, "org_name", "旭日地产", "sub_org_count", s(subOrgs.size()),
                "sub_org_type_text", "大区", "link_type", 1);
        return StandInServer.ok(m("overview", overview, "detail", detail));
    }

    private Object workloadArea(StandInServer.Request r) {
        long[] range = range(r);
        Map<String, Object> area = find("org_areas", "code", r.param("orgCode"));
        if (area == null) return StandInServer.error(ERRNO_NOT_FOUND, "没有这个大区");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> g : server.table("org_groups")) {
            if (area.get("code").equals(g.get("area"))) {
                Map<String, Object> row = orgFigures(str(g.get("code")), str(g.get("name")), agentsOfGroup(str(g.get("code"))), range);
                row.put("valid_private_count", row.get("valid_new_customer_count"));
                rows.add(row);
            }
        }
        sortRows(rows, r.param("sortField"), r.param("sortType"));
        return StandInServer.ok(page(rows, r));
    }

    private Object workloadGroup(StandInServer.Request r) {
        long[] range = range(r);
        if (find("org_groups", "code", r.param("orgCode")) == null) return StandInServer.error(ERRNO_NOT_FOUND, "没有这个组");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> a : agentsOfGroup(r.param("orgCode"))) {
            String id = str(a.get("agent_id"));
            List<Map<String, Object>> customers = customersIn(range, id);
            List<Map<String, Object>> visits = visitsIn(range, id);
            List<Map<String, Object>> deals = dealsIn(range, id);
            rows.add(m("agent_id", id, "agent_name", a.get("agent_name"), "agent_status", a.get("status"),
                    "agent_status_text", statusText(a), "achievements", s(commissionOf(deals, id)),
                    "new_customer_count", s(customers.size()), "claimed_count", s(count(customers, "claimed")),
                    "valid_claimed_count", s(count(customers, "claimed", "valid")), "valid_private_count", s(count(customers, "valid")),
                    "visit_count", s(visits.size()), "company_visit_count", s(count(visits, "with_company")),
                    "subscribe_count", s(deals.size()), "cooperation_count", s(coopCount(deals))));
        }
        sortRows(rows, r.param("sortField"), r.param("sortType"));
        return StandInServer.ok(page(rows, r));
    }

    private Map<String, Object> orgFigures(String code, String name, List<Map<String, Object>> agents, long[] range) {
        List<Map<String, Object>> customers = new ArrayList<>(), visits = new ArrayList<>(), deals = new ArrayList<>();
        for (Map<String, Object> a : agents) {
            String id = str(a.get("agent_id"));
            customers.addAll(customersIn(range, id));
            visits.addAll(visitsIn(range, id));
            deals.addAll(dealsIn(range, id));
        }
        return m("code", code, "name", name, "new_customer_count", s(customers.size()),
                "valid_new_customer_count", s(count(customers, "valid")), "claimed_count", s(count(customers, "claimed")),
                "valid_claimed_count", s(count(customers, "claimed", "valid")), "visit_count", s(visits.size()),
                "company_visit_count", s(count(visits, "with_company")), "subscribe_count", s(new LinkedHashSet<>(deals).size()),
                "cooperation_count", s(coopCount(deals)), "achievements", s(commission(new ArrayList<>(new LinkedHashSet<>(deals)))),
                "member_count", s(agents.size()));
    }

    private Object visitList(StandInServer.Request r) {
        long[] range = range(r);
        String agentId = r.param("searchAgentId");
        List<Map<String, Object>> visits = visitsIn(range, empty(agentId) ? null : agentId);
        Map<String, Map<String, Object>> byCustomer = new LinkedHashMap<>();
        visits.sort((a, b) -> Long.compare(num(b.get("time")), num(a.get("time"))));
        for (Map<String, Object> v : visits) {
            Map<String, Object> customer = customer(str(v.get("customer_id")));
            Map<String, Object> row = byCustomer.computeIfAbsent(str(v.get("customer_id")), k -> m(
                    "customer_id", k, "customer_name", customer == null ? "" : customer.get("customer_name"),
                    "customer_phones_list", list(m("phone", customer == null ? "" : customer.get("phone"))),
                    "visits", new ArrayList<>(), "agents", list(baseAgent(str(v.get("agent_id"))))));
            Map<String, Object> project = find("mgr_projects", "project_id", str(v.get("project_id")));
            List<String> tags = new ArrayList<>();
            if (Boolean.TRUE.equals(v.get("with_company"))) tags.add("陪同带看");
            ((List<Object>) row.get("visits")).add(m("visit_time", s(num(v.get("time"))),
                    "projects", list(project == null ? "" : project.get("resblock_name")), "tags", tags));
        }
        List<Map<String, Object>> rows = new ArrayList<>(byCustomer.values());
        Map<String, Object> paged = page(rows, r);
        return StandInServer.ok(m("visit_count", s(visits.size()), "company_visit_count", s(count(visits, "with_company")),
                "list", paged.get("voList"), "total", rows.size(),
                "more", offset(r) + ((List<?>) paged.get("voList")).size() < rows.size()));
    }

    private Object agentFilter(StandInServer.Request r, boolean visitsFirst) {
        long[] range = range(r);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> a : server.table("org_agents")) {
            String id = str(a.get("agent_id"));
            List<Map<String, Object>> visits = visitsIn(range, id);
            List<Map<String, Object>> deals = dealsIn(range, id);
            rows.add(m("agent_id", id, "agent_name", a.get("agent_name"), "agent_status", a.get("status"),
                    "agent_status_text", statusText(a), "visit_count", s(visits.size()),
                    "company_visit_count", s(count(visits, "with_company")), "deal_count", s(deals.size()),
                    "cooperation_count", s(coopCount(deals))));
        }
        sortRows(rows, visitsFirst ? "visit_count" : "deal_count", "desc");
        // the first row stands for all agents (the screens clear the filter on it)
        List<Map<String, Object>> visits = visitsIn(range, null);
        List<Map<String, Object>> deals = dealsIn(range, null);
        rows.add(0, m("agent_id", "", "agent_name", "全部", "agent_status", 1, "agent_status_text", "",
                "visit_count", s(visits.size()), "company_visit_count", s(count(visits, "with_company")),
                "deal_count", s(deals.size()), "cooperation_count", s(coopCount(deals))));
        return StandInServer.ok(m("total", rows.size(), "voList", rows));
    }

    private Object subscribeList(StandInServer.Request r) {
        long[] range = range(r);
        String agentId = r.param("searchAgentId");
        List<Map<String, Object>> deals = dealsIn(range, empty(agentId) ? null : agentId);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> d : deals) rows.add(subscribeBean(d));
        Map<String, Object> paged = page(rows, r);
        return StandInServer.ok(m("total", rows.size(), "deal_count", s(deals.size() - coopCount(deals)),
                "cooperation_count", s(coopCount(deals)), "list", paged.get("voList")));
    }

    private Map<String, Object> subscribeBean(Map<String, Object> d) {
        Map<String, Object> project = find("mgr_projects", "project_id", str(d.get("project_id")));
        List<Object> agents = new ArrayList<>();
        int commission = num(d.get("commission")).intValue();
        String coop = str(d.get("coop_agent_id"));
        Map<String, Object> main = baseAgent(str(d.get("agent_id")));
        main.put("main", 1);
        main.put("achievements", s(empty(coop) ? commission : commission * 70 / 100));
        agents.add(main);
        if (!empty(coop)) {
            Map<String, Object> other = baseAgent(coop);
            other.put("main", 0);
            other.put("achievements", s(commission * 30 / 100));
            agents.add(other);
        }
        return m("deal_id", d.get("deal_id"), "deal_no", d.get("deal_no"), "customer_name", d.get("customer_name"),
                "agent_list", agents, "tags", empty(coop) ? list() : list("合作"), "achievements", s(commission),
                "resblock_name", project.get("resblock_name"), "resblock_type", project.get("property_type_text"),
                "subscribe_date", s(num(d.get("time"))));
    }

    private Object dealData(StandInServer.Request r) {
        long[] range = range(r);
        List<Map<String, Object>> deals = dealsIn(range, null);
        List<Map<String, Object>> visits = visitsIn(range, null);
        List<Map<String, Object>> last = dealsIn(previous(r, range), null);
        int agents = server.table("org_agents").size();
        Map<String, Object> overview = m("deal", s(deals.size()), "achievements", s(commission(deals)),
                "last_unit_deal", s(last.size()), "last_unit_achievements", s(agents == 0 ? 0 : commission(last) / agents),
                "visit_deal_ratio", visits.isEmpty() ? "" : String.format(Locale.US, "%.1f", deals.size() * 100.0 / visits.size()));
        List<Object> left = new ArrayList<>(), right = new ArrayList<>();
        List<Map<String, Object>> areaDeals = new ArrayList<>(), areaAchievements = new ArrayList<>();
        for (Map<String, Object> area : server.table("org_areas")) {
            List<Map<String, Object>> ds = new ArrayList<>();
            for (Map<String, Object> a : agentsOf(area)) ds.addAll(dealsIn(range, str(a.get("agent_id"))));
            ds = new ArrayList<>(new LinkedHashSet<>(ds));
            areaDeals.add(bar(true, area, ds.size(), "deals"));
            areaAchievements.add(bar(true, area, commission(ds), "yuan"));
        }
        List<Map<String, Object>> agentDeals = new ArrayList<>(), agentAchievements = new ArrayList<>();
        for (Map<String, Object> a : server.table("org_agents")) {
            List<Map<String, Object>> ds = dealsIn(range, str(a.get("agent_id")));
            Map<String, Object> deal = bar(false, a, ds.size(), "deals");
            deal.put("is_self", a.get("agent_id").equals(selfId(r)));
            agentDeals.add(deal);
            agentAchievements.add(bar(false, a, commissionOf(ds, str(a.get("agent_id"))), "yuan"));
        }
        left.add(m("title", "成交量", "unit", "套", "list", scale(areaDeals)));
        left.add(m("title", "业绩", "unit", "元", "list", scale(areaAchievements)));
        right.add(m("title", "成交量", "unit", "套", "list", scale(agentDeals)));
        right.add(m("title", "业绩", "unit", "元", "list", scale(agentAchievements)));
        return StandInServer.ok(m("overview", overview, "left", m("title", "大区", "list", left),
                "right", m("title", "经纪人", "list", right)));
    }

    private Map<String, Object> bar(boolean area, Map<String, Object> org, long value, String unit) {
        Map<String, Object> b = m("is_Area", area, "code", area ? org.get("code") : org.get("agent_id"),
                "name", area ? org.get("name") : org.get("agent_name"), "value", s(value), "unit", unit);
        if (!area) {
            b.put("agent_status", org.get("status"));
            b.put("agent_status_text", statusText(org));
        }
        return b;
    }

    /** Percent of the largest value (1000 = full bar), with the largest and smallest marked. */
    private List<Map<String, Object>> scale(List<Map<String, Object>> bars) {
        long max = 0, min = Long.MAX_VALUE;
        for (Map<String, Object> b : bars) {
            max = Math.max(max, Long.parseLong(str(b.get("value"))));
            min = Math.min(min, Long.parseLong(str(b.get("value"))));
        }
        for (Map<String, Object> b : bars) {
            long v = Long.parseLong(str(b.get("value")));
            b.put("percent", max == 0 ? 0f : v * 1000f / max);
            b.put("is_max", v == max && max > 0);
            b.put("is_min", v == min && bars.size() > 1);
        }
        bars.sort((a, b) -> Long.compare(Long.parseLong(str(b.get("value"))), Long.parseLong(str(a.get("value")))));
        return bars;
    }

    private Object increasedCustomers(StandInServer.Request r) {
        long[] range = range(r);
        String agentId = r.param("searchAgentId");
        List<Map<String, Object>> customers = customersIn(range, empty(agentId) ? null : agentId);
        List<Map<String, Object>> rows = new ArrayList<>();
        String source = r.param("source");
        String duplicated = r.param("isDuplicated");
        for (Map<String, Object> c : customers) {
            if (!empty(source) && !source.equals(SOURCES[num(c.get("source")).intValue()])) continue;
            if (!empty(duplicated) && Boolean.parseBoolean(str(c.get("duplicated"))) != "1".equals(duplicated)) continue;
            Map<String, Object> agent = agent(str(c.get("agent_id")));
            long created = num(c.get("created"));
            rows.add(m("customerId", c.get("customer_id"), "name", c.get("customer_name"),
                    "phoneList", list(m("phone", c.get("phone"))), "entrustTime", created * 1000, "entrustDate", date(created),
                    "agentName", agent.get("agent_name"), "agentStatus", agent.get("status"), "agentStatusText", statusText(agent),
                    "isInvalid", !Boolean.TRUE.equals(c.get("valid")), "invalidReason", Boolean.TRUE.equals(c.get("valid")) ? null : "无购房需求",
                    "invalidDate", Boolean.TRUE.equals(c.get("valid")) ? null : date(created),
                    "notMaintainDay", (int) ((System.currentTimeMillis() / 1000 - created) / 86400),
                    "tags", Boolean.TRUE.equals(c.get("duplicated")) ? new String[]{"重复"} : new String[0]));
        }
        boolean asc = "asc".equalsIgnoreCase(r.param("sort"));
        rows.sort((a, b) -> asc ? Long.compare(num(a.get("entrustTime")), num(b.get("entrustTime")))
                : Long.compare(num(b.get("entrustTime")), num(a.get("entrustTime"))));
        return StandInServer.ok(page(rows, r));
    }

    private Object increasedCustomerFilters(StandInServer.Request r) {
        long[] range = range(r);
        List<Object> source = new ArrayList<>();
        source.add(m("name", "全部", "value", ""));
        for (int i = 0; i < SOURCES.length; i++) source.add(m("name", SOURCE_TEXTS[i], "value", SOURCES[i]));
        List<Object> agents = new ArrayList<>();
        // the first row stands for all agents (the filter is cleared on it)
        List<Map<String, Object>> all = customersIn(range, null);
        agents.add(m("agent_id", "", "agent_name", "全部", "new_count", s(all.size()), "valid_count", s(count(all, "valid")),
                "duplicated_count", s(count(all, "duplicated")), "agent_status", 1, "agent_status_text", ""));
        for (Map<String, Object> a : server.table("org_agents")) {
            List<Map<String, Object>> cs = customersIn(range, str(a.get("agent_id")));
            agents.add(m("agent_id", a.get("agent_id"), "agent_name", a.get("agent_name"), "new_count", s(cs.size()),
                    "valid_count", s(count(cs, "valid")), "duplicated_count", s(count(cs, "duplicated")),
                    "agent_status", a.get("status"), "agent_status_text", statusText(a)));
        }
        return StandInServer.ok(m("source", source,
                "duplicate", list(m("name", "全部", "value", ""), m("name", "重复", "value", "1"), m("name", "不重复", "value", "0")),
                "sort", list(m("name", "最新在前", "value", "desc"), m("name", "最早在前", "value", "asc")),
                "agents", agents));
    }

    private Object customerOrigin(StandInServer.Request r) {
        List<Map<String, Object>> customers = customersIn(range(r), null);
        List<Object> top = new ArrayList<>(), second = new ArrayList<>();
        String[] tops = {"线下", "线上"};
        for (int t = 0; t < 2; t++) {
            List<Map<String, Object>> in = new ArrayList<>();
            for (Map<String, Object> c : customers) if ((num(c.get("source")).intValue() == 2) == (t == 1)) in.add(c);
            top.add(level(tops[t], COLORS[t * 2], in, customers.size()));
        }
        for (int i = 0; i < SOURCES.length; i++) {
            List<Map<String, Object>> in = new ArrayList<>();
            for (Map<String, Object> c : customers) if (num(c.get("source")).intValue() == i) in.add(c);
            second.add(level(SOURCE_TEXTS[i], COLORS[i], in, customers.size()));
        }
        return StandInServer.ok(m("newCount", s(customers.size()), "validCount", s(count(customers, "valid")),
                "duplicatedCount", s(count(customers, "duplicated")), "topLevel", top, "secondLevel", second));
    }

    private Map<String, Object> level(String name, String color, List<Map<String, Object>> in, int all) {
        return m("name", name, "color", color, "newCount", s(in.size()), "validCount", s(count(in, "valid")),
                "percent", all == 0 ? "0" : String.format(Locale.US, "%.1f", in.size() * 100.0 / all));
    }

    private Object transformed(StandInServer.Request r) {
        long[] range = range(r);
        List<Map<String, Object>> customers = new ArrayList<>();
        for (Map<String, Object> c : customersIn(range, null)) {
            if (matches(c, r.param("channel"), r.param("areaCode"), r.param("agent"))) customers.add(c);
        }
        int all = customers.size(), valid = count(customers, "valid"), visited = 0, dealt = 0, in3 = 0, in7 = 0, in15 = 0;
        int[] bySource = new int[SOURCES.length];
        for (Map<String, Object> c : customers) {
            if (!Boolean.TRUE.equals(c.get("valid"))) continue;
            Long firstVisit = firstVisit(str(c.get("customer_id")));
            if (firstVisit != null) {
                visited++;
                long days = (firstVisit - num(c.get("created"))) / 86400;
                if (days <= 3) in3++;
                if (days <= 7) in7++;
                if (days <= 15) in15++;
            }
            if (firstVisit != null && dealOf(str(c.get("customer_id"))) != null) {
                dealt++;
                bySource[num(c.get("source")).intValue()]++;
            }
        }
        List<Object> bars = new ArrayList<>();
        int max = 0;
        for (int v : bySource) max = Math.max(max, v);
        for (int i = 0; i < SOURCES.length; i++) {
            bars.add(m("source_text", SOURCE_TEXTS[i], "color", COLORS[i], "value", s(bySource[i]),
                    "percent", max == 0 ? 0f : bySource[i] * 100f / max));
        }
        bars.sort((a, b) -> Integer.compare(Integer.parseInt(str(((Map<?, ?>) b).get("value"))), Integer.parseInt(str(((Map<?, ?>) a).get("value")))));
        return StandInServer.ok(m("customer_register_rate", rate(valid, all), "register_visit_rate", rate(visited, valid),
                "visit_deal_rate", rate(dealt, visited), "customer_deal_rate", rate(dealt, all),
                "three_days_visit_rate", rate(in3, all), "seven_days_visit_rate", rate(in7, all),
                "fifteen_days_visit_rate", rate(in15, all), "list", bars));
    }

    private boolean matches(Map<String, Object> c, String channel, String areaCode, String agentId) {
        if (!empty(channel) && !channel.equals(SOURCES[num(c.get("source")).intValue()])) return false;
        Map<String, Object> agent = agent(str(c.get("agent_id")));
        if (!empty(areaCode) && !areaCode.equals(areaOf(agent).get("code"))) return false;
        return empty(agentId) || agentId.equals(agent.get("agent_id"));
    }

    private Object transformFilters(StandInServer.Request r) {
        long[] range = range(r);
        List<Map<String, Object>> customers = customersIn(range, null);
        List<Object> channels = new ArrayList<>(), areas = new ArrayList<>(), agents = new ArrayList<>();
        // the first rows stand for all channels and all areas (the screen sends no filter on them)
        channels.add(m("channel_key", "", "channel_name", "全部", "value_text", s(customers.size())));
        areas.add(m("area_type", "0", "area_code", "", "area_name", "全部", "value_text", s(customers.size())));
        for (int i = 0; i < SOURCES.length; i++) {
            int n = 0;
            for (Map<String, Object> c : customers) if (num(c.get("source")).intValue() == i) n++;
            channels.add(m("channel_key", SOURCES[i], "channel_name", SOURCE_TEXTS[i], "value_text", s(n)));
        }
        for (Map<String, Object> area : server.table("org_areas")) {
            int n = 0;
            for (Map<String, Object> c : customers) if (areaOf(agent(str(c.get("agent_id")))) == area) n++;
            areas.add(m("area_type", "1", "area_code", area.get("code"), "area_name", area.get("name"), "value_text", s(n)));
        }
        for (Map<String, Object> a : server.table("org_agents")) {
            agents.add(m("agent_id", a.get("agent_id"), "agent_name", a.get("agent_name"), "value_text", s(customersIn(range, str(a.get("agent_id"))).size()),
                    "agent_status", a.get("status"), "agent_status_text", statusText(a)));
        }
        return StandInServer.ok(m("channels", channels, "areas", areas, "agents", agents));
    }

    private Object projectData(StandInServer.Request r) {
        long[] range = range(r);
        List<Map<String, Object>> items = projectItems(range, false);
        items.sort((a, b) -> Integer.compare(Integer.parseInt(str(b.get("subscribe_count"))), Integer.parseInt(str(a.get("subscribe_count")))));
        return StandInServer.ok(m("city_count", s(server.table("mgr_projects").size()),
                "new_count", s(projectItems(range, true).size()), "list", items.subList(0, Math.min(3, items.size()))));
    }

    private Object projectList(StandInServer.Request r, boolean onlyNew) {
        List<Map<String, Object>> items = projectItems(range(r), onlyNew);
        String name = r.param("resblockName");
        if (!empty(name)) items.removeIf(i -> !str(i.get("resblock_name")).contains(name));
        String order = r.param("order");
        if (!empty(order)) sortRows(items, order, r.param("sort"));
        return StandInServer.ok(page(items, r));
    }

    private List<Map<String, Object>> projectItems(long[] range, boolean onlyNew) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> p : server.table("mgr_projects")) {
            long since = num(p.get("coop_since"));
            if (onlyNew && (since < range[0] || since > range[1])) continue;
            String id = str(p.get("project_id"));
            int registered = 0, visits = 0, revisits = 0, deals = 0;
            long wait = 0;
            Map<String, Integer> visitsOf = new LinkedHashMap<>();
            for (Map<String, Object> c : customersIn(range, null)) if (id.equals(c.get("project_id"))) registered++;
            for (Map<String, Object> v : visitsIn(range, null)) {
                if (!id.equals(v.get("project_id"))) continue;
                visits++;
                if (visitsOf.merge(str(v.get("customer_id")), 1, Integer::sum) > 1) revisits++;
            }
            for (Map<String, Object> d : dealsIn(range, null)) {
                if (!id.equals(d.get("project_id"))) continue;
                deals++;
                Map<String, Object> c = customer(str(d.get("customer_id")));
                if (c != null) wait += num(d.get("time")) - num(c.get("created"));
            }
            items.add(m("project_id", id, "resblock_name", p.get("resblock_name"), "property_type_text", p.get("property_type_text"),
                    "property_type_color", p.get("property_type_color"), "commission", s(num(p.get("commission"))),
                    "subscribe_average_time", deals == 0 ? "--" : s(wait / deals / 86400) + "天",
                    "subscribe_count", s(deals), "visit_count", s(visits), "register_count", s(registered),
                    "revisit_count", s(revisits), "deal_visit_ratio", rate(deals, visits),
                    "status_text", "合作中", "status_date_text", date(since) + "起"));
        }
        return items;
    }

    private Object selfAchievement(StandInServer.Request r) {
        String self = selfId(r);
        long[] range = range(r, "s_date", "e_date");
        List<Map<String, Object>> deals = dealsIn(range, self);
        List<Object> list = new ArrayList<>();
        double own = 0;
        int coop = 0;
        for (Map<String, Object> d : deals) {
            Map<String, Object> bean = subscribeBean(d);
            bean.put("deal_id", d.get("deal_id"));
            list.add(bean);
            own += commissionOf(Collections.singletonList(d), self);
            if (!empty(str(d.get("coop_agent_id")))) coop++;
        }
        return StandInServer.ok(m("achievement", m("achievements", own, "subscribe_count", deals.size() - coop,
                "cooperation_count", coop), "list", list));
    }

    private Object signRecords(StandInServer.Request r) {
        StringBuilder html = new StringBuilder("<html><body><h3>签到记录</h3><ul>");
        for (Map<String, Object> s : server.table("house_sign_ins")) {
            html.append("<li>").append(date(num(s.get("time")))).append(" ").append(str(s.get("address")))
                    .append(" ").append(str(s.get("remark"))).append("</li>");
        }
        return html.append("</ul></body></html>").toString();
    }

    // ------------------------------------------------------------------ performance

    private Object performanceList(StandInServer.Request r) {
        String self = selfId(r);
        String tab = empty(r.param("tab")) ? "declare" : r.param("tab");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> p : server.table("performances")) {
            if (inTab(p, tab, self)) rows.add(performanceBean(p, self));
        }
        rows.sort((a, b) -> str(b.get("time")).compareTo(str(a.get("time"))));
        Map<String, Object> data = page(rows, r);
        data.putAll(performanceHeader(self));
        data.put("cardType", 0);
        return StandInServer.ok(data);
    }

    private Map<String, Object> performanceHeader(String self) {
        List<Object> tabs = new ArrayList<>();
        int others = 0;
        for (int i = 0; i < STATUS_TEXT.length; i += 2) {
            if ("audit".equals(STATUS_TEXT[i]) && !isManager(self)) continue;
            int n = 0;
            for (Map<String, Object> p : server.table("performances")) {
                if (inTab(p, STATUS_TEXT[i], self)) {
                    n++;
                    if (i == 0) others++;
                }
            }
            tabs.add(m("code", STATUS_TEXT[i], "text", STATUS_TEXT[i + 1], "count", n));
        }
        return m("tabList", tabs, "helpDeclarePermission", isManager(self),
                "helpDeclare", m("code", "declare", "text", "代他人申报", "count", others));
    }

    /** The audit tab holds the declarations the agent may audit; the others those of their status he sees. */
    private boolean inTab(Map<String, Object> p, String tab, String self) {
        return "audit".equals(tab) ? auditable(p, self) : tab.equals(p.get("status")) && visibleTo(p, self);
    }

    /** A store manager audits the waiting declarations of the agents he manages, not his own. */
    private boolean auditable(Map<String, Object> p, String self) {
        return "waiting".equals(p.get("status")) && isManager(self) && !self.equals(p.get("declarer"));
    }

    /** A store manager sees the performances of the whole store; an agent only his own. */
    private boolean visibleTo(Map<String, Object> p, String self) {
        return isManager(self) || sharesOf(p).containsKey(self);
    }

    private Map<String, Object> performanceBean(Map<String, Object> p, String self) {
        return performanceBean(p, self, self);
    }

    /** A performance record as the cards read it; its balance is the share of shareAgent. */
    private Map<String, Object> performanceBean(Map<String, Object> p, String self, String shareAgent) {
        Map<String, Object> d = find("mgr_deals", "deal_id", str(p.get("deal_id")));
        Map<String, Object> project = find("mgr_projects", "project_id", str(d.get("project_id")));
        int commission = num(d.get("commission")).intValue();
        List<Object> distribution = new ArrayList<>();
        for (Map<String, Object> role : roles(p)) {
            for (Map<String, Object> a : (List<Map<String, Object>>) role.get("agents")) {
                float ratio = (float) num2(a.get("ratio"));
                distribution.add(m("agentRole", role.get("roleName"), "orgName", a.get("orgName"), "agentName", a.get("agentName"),
                        "agentLevel", a.get("agentLevel"), "agentId", a.get("agentId"),
                        "performanceScale", s(Math.round(ratio)) + "%", "performance", s(Math.round(commission * ratio / 100))));
            }
        }
        String status = str(p.get("status"));
        List<Object> vouchers = new ArrayList<>();
        for (Object a : attachments(p)) vouchers.add(((Map<?, ?>) a).get("url"));
        return m("performanceId", p.get("performanceId"), "time", date(num(p.get("time"))), "prompt", "",
                "dealStatusText", statusName(status), "dealChannelInfoTitle", "渠道", "dealChannelInfoValue", "直销",
                "newhousePerformance", s(commission), "secondhandPerformance", "0", "remark", p.get("remark"),
                "auditPermission", auditable(p, self),
                "declarePermission", ("declare".equals(status) || "reject".equals(status)),
                "performanceDistributionInfo", distribution, "mainAgentName", agent(str(d.get("agent_id"))).get("agent_name"),
                "isSeparate", false, "balancePerformance", s(settled(p, shareAgent)), "isDealOpen", false, "isAgentOpen", false,
                "rejectReason", p.get("rejectReason"),
                "dealInfo", m("cityName", "北京", "resblockName", project.get("resblock_name"),
                        "propertyType", project.get("property_type_text"), "customerId", d.get("customer_id"),
                        "customerName", d.get("customer_name"), "dealRoom", d.get("room"),
                        "dealPriceText", s(num(d.get("price"))) + "元", "customerDetailAccessible", self.equals(d.get("agent_id")),
                        "dealDateTitleText", "认购日期", "dealDate", date(num(d.get("time"))), "declareVoucherList", vouchers));
    }

    /** Keeps a voucher picture, served at the address it answers; a declaration keeps its id. */
    private Object upload(StandInServer.Request r) {
        Map<String, Object> a = m("id", "F" + ids.incrementAndGet(), "url", server.keepFile(r, "performance"));
        server.table("performance_attachments").add(a);
        return StandInServer.ok(m("id", a.get("id"), "status", 1));
    }

    /** The vouchers of a declaration as [{id, url}], from the ids it was sent ("[F1, F2]"). */
    private List<Object> attachments(Map<String, Object> p) {
        List<Object> out = new ArrayList<>();
        for (String id : str(p.get("attachment")).replaceAll("[\\[\\] ]", "").split(",")) {
            Map<String, Object> a = find("performance_attachments", "id", id);
            if (a != null) out.add(a);
        }
        return out;
    }

    private Object performanceDetail(StandInServer.Request r) {
        Map<String, Object> p = find("performances", "performanceId", r.param("id"));
        if (p == null) return StandInServer.error(ERRNO_NOT_FOUND, "没有这条业绩");
        Map<String, Object> d = find("mgr_deals", "deal_id", str(p.get("deal_id")));
        return StandInServer.ok(m("performanceId", p.get("performanceId"), "newhousePerformance", s(num(d.get("commission"))),
                "secondhandPerformance", "0", "remark", p.get("remark"), "newhouse", roles(p), "secondhand", list(),
                "attachmentList", attachments(p), "isSeparate", false,
                "roleList", list(m("id", ROLE_MAIN, "name", "主经纪人"), m("id", ROLE_COOP, "name", "合作经纪人"),
                        m("id", 3, "name", "协助经纪人"))));
    }

    /** Saves the shares of a declaration; the shares of all agents must add up to 100%. */
    private Object declare(StandInServer.Request r) {
        Map<String, Object> p = find("performances", "performanceId", r.param("id"));
        if (p == null) return StandInServer.error(ERRNO_NOT_FOUND, "没有这条业绩");
        if (!"declare".equals(p.get("status")) && !"reject".equals(p.get("status"))) {
            return StandInServer.error(ERRNO_BAD_FORM, "该业绩已申报");
        }
        List<Map<String, Object>> roles = empty(r.param("newhouse")) ? new ArrayList<>()
                : StandInServer.GSON.fromJson(r.param("newhouse"), new TypeToken<List<Map<String, Object>>>() {}.getType());
        float total = 0;
        for (Map<String, Object> role : roles) {
            List<Map<String, Object>> agents = (List<Map<String, Object>>) role.get("agents");
            if (agents == null) continue;
            for (Map<String, Object> a : agents) {
                if (empty(str(a.get("agentId")))) return StandInServer.error(ERRNO_BAD_FORM, "请为每个角色选择经纪人");
                total += (float) num2(a.get("ratio"));
            }
        }
        if (total <= 0) return StandInServer.error(ERRNO_BAD_FORM, "业绩分配比例为空");
        if (Math.abs(total - 100) > 0.01) return StandInServer.error(ERRNO_BAD_FORM, "分配比例合计须为100%");
        p.put("newhouse", roles);
        p.put("remark", r.param("remark"));
        p.put("attachment", r.param("attachment"));
        p.put("status", "waiting");
        p.put("declarer", selfId(r));
        p.put("rejectReason", null);
        p.put("time", System.currentTimeMillis() / 1000);
        return StandInServer.ok(null);
    }

    private Object audit(StandInServer.Request r, boolean pass) {
        Map<String, Object> p = find("performances", "performanceId", r.param("id"));
        if (p == null) return StandInServer.error(ERRNO_NOT_FOUND, "没有这条业绩");
        if (!"waiting".equals(p.get("status"))) return StandInServer.error(ERRNO_BAD_FORM, "该业绩不在待审核状态");
        if (!pass && empty(r.param("rejectType"))) return StandInServer.error(ERRNO_BAD_FORM, "请选择原因");
        p.put("status", pass ? "pass" : "reject");
        p.put("rejectReason", pass ? null : (empty(r.param("rejectDescription")) ? "已驳回" : r.param("rejectDescription")));
        return StandInServer.ok(null);
    }

    private Object finishedList(StandInServer.Request r) {
        String self = selfId(r);
        Map<String, Map<String, long[]>> years = new java.util.TreeMap<>(Collections.reverseOrder());
        for (Map<String, Object> p : server.table("performances")) {
            if (!"finish".equals(p.get("status")) || !visibleTo(p, self)) continue;
            String month = monthOf(num(p.get("time")));
            long[] sum = years.computeIfAbsent(month.substring(0, 4), k -> new java.util.TreeMap<>(Collections.reverseOrder()))
                    .computeIfAbsent(month.substring(5), k -> new long[2]);
            sum[0]++;
            sum[1] += settled(p, isManager(self) ? null : self);
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, Map<String, long[]>> y : years.entrySet()) {
            List<Object> months = new ArrayList<>();
            long total = 0;
            for (Map.Entry<String, long[]> mo : y.getValue().entrySet()) {
                months.add(m("month", mo.getKey(), "count", (int) mo.getValue()[0], "performance", s(mo.getValue()[1])));
                total += mo.getValue()[1];
            }
            list.add(m("year", y.getKey(), "performance", s(total), "list", months));
        }
        Map<String, Object> data = performanceHeader(self);
        data.put("list", list);
        data.put("actionType", isManager(self) ? 2 : 1);
        return StandInServer.ok(data);
    }

    private Object settlementManager(StandInServer.Request r) {
        String month = r.param("year") + "-" + r.param("month");
        List<Object> rows = new ArrayList<>();
        long all = 0;
        int dealCount = 0;
        for (Map<String, Object> a : server.table("org_agents")) {
            String id = str(a.get("agent_id"));
            long sum = 0;
            int n = 0;
            for (Map<String, Object> p : settledIn(month)) {
                if (sharesOf(p).containsKey(id)) {
                    n++;
                    sum += settled(p, id);
                }
            }
            rows.add(m("id", id, "name", a.get("agent_name"), "title", group(str(a.get("group"))).get("name"),
                    "performance", s(sum), "type", "agent", "count", n));
            all += sum;
        }
        dealCount = settledIn(month).size();
        long[] change = change(month, null, all);
        return StandInServer.ok(m("performance", s(all), "month", month, "dealCount", dealCount,
                "addition", s(change[0]), "deduction", s(change[1]), "list", rows));
    }

    private Object settlementDetail(StandInServer.Request r, String agentId) {
        String month = r.param("year") + "-" + r.param("month");
        String self = selfId(r);
        List<Map<String, Object>> rows = new ArrayList<>();
        long sum = 0;
        for (Map<String, Object> p : settledIn(month)) {
            if (agentId != null && !sharesOf(p).containsKey(agentId)) continue;
            rows.add(performanceBean(p, self, agentId));
            sum += settled(p, agentId);
        }
        Map<String, Object> data = page(rows, r);
        data.put("performance", s(sum));
        long[] change = change(month, agentId, sum);
        data.put("deduction", s(change[1]));
        data.put("addition", s(change[0]));
        data.put("dealCount", rows.size());
        data.put("month", month);
        data.put("cardType", 0);
        return StandInServer.ok(data);
    }

    /** How much more (addition) or less (deduction) the month settled than the month before, for one agent or all (null). */
    private long[] change(String month, String agentId, long total) {
        long before = 0;
        for (Map<String, Object> p : settledIn(java.time.YearMonth.parse(month).minusMonths(1).toString())) {
            before += settled(p, agentId);
        }
        return new long[]{Math.max(0, total - before), Math.max(0, before - total)};
    }

    private List<Map<String, Object>> settledIn(String month) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : server.table("performances")) {
            if ("finish".equals(p.get("status")) && monthOf(num(p.get("time"))).equals(month)) out.add(p);
        }
        return out;
    }

    /** The settled amount of a performance: one agent's share, or all of it for null. */
    private long settled(Map<String, Object> p, String agentId) {
        Map<String, Object> d = find("mgr_deals", "deal_id", str(p.get("deal_id")));
        long commission = num(d.get("commission"));
        if (agentId == null) return commission;
        Float ratio = sharesOf(p).get(agentId);
        return ratio == null ? 0 : Math.round(commission * ratio / 100);
    }

    private Object customerPermission(StandInServer.Request r) {
        Map<String, Object> c = customer(r.param("customerId"));
        boolean own = c != null && selfId(r).equals(c.get("agent_id"));
        return StandInServer.ok(m("permission", own, "message", own ? "" : "该客户属于其他经纪人"));
    }

    // ------------------------------------------------------------------ operation

    private Object dealNews(StandInServer.Request r) {
        String self = selfId(r);
        boolean mine = "1".equals(r.param("is_self"));
        List<Map<String, Object>> deals = new ArrayList<>(server.table("mgr_deals"));
        deals.sort((a, b) -> Long.compare(num(b.get("time")), num(a.get("time"))));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> d : deals) {
            if (mine && !agentsOfDeal(d).contains(self)) continue;
            rows.add(news(d, self));
        }
        int newLikes = 0;
        for (Map<String, Object> l : server.table("deal_likes")) {
            Map<String, Object> d = find("mgr_deals", "deal_id", str(l.get("deal_id")));
            if (d != null && agentsOfDeal(d).contains(self) && !Boolean.TRUE.equals(l.get("seen"))) newLikes++;
        }
        Map<String, Object> paged = page(rows, r);
        return StandInServer.ok(m("list", paged.get("voList"), "total_count", rows.size(), "new_like_nums", newLikes));
    }

    private Map<String, Object> news(Map<String, Object> d, String self) {
        Map<String, Object> project = find("mgr_projects", "project_id", str(d.get("project_id")));
        Map<String, Object> customer = customer(str(d.get("customer_id")));
        List<Object> agents = new ArrayList<>();
        for (String id : agentsOfDeal(d)) agents.add(newsAgent(id));
        List<Object> likers = new ArrayList<>();
        boolean liked = false;
        for (Map<String, Object> l : server.table("deal_likes")) {
            if (!str(d.get("deal_id")).equals(str(l.get("deal_id")))) continue;
            likers.add(newsAgent(str(l.get("agent_id"))));
            liked |= self.equals(l.get("agent_id"));
        }
        long time = num(d.get("time"));
        Map<String, Object> main = agent(str(d.get("agent_id")));
        return m("id", Integer.parseInt(str(d.get("deal_id"))), "customer_id", d.get("customer_id"), "order_time", s(time),
                "resblock_name", project.get("resblock_name"), "resblock_id", project.get("project_id"),
                "property_type", project.get("property_type_text"),
                "customer_src", customer == null ? "" : SOURCE_TEXTS[num(customer.get("source")).intValue()],
                "today_rank", s(rankInPeriod(d, date(time))), "month_rank", s(rankInPeriod(d, monthOf(time))),
                "agent_list", agents, "agent_ids", agentsOfDeal(d), "like_agent_list", likers, "like_agent", likers,
                "like_agent_count", likers.size(), "like_num", likers.size(), "is_liked", liked ? 1 : 0,
                "store_manager", agent(SELF_ID).get("agent_name"), "district_name", areaOf(main).get("name"),
                "group_name", group(str(main.get("group"))).get("name"), "order_period", customer == null ? "" : (time - num(customer.get("created"))) / 86400 + "天", "link_tag", 0,
                "title_extra", empty(str(d.get("coop_agent_id"))) ? "" : "（合作）");
    }

    private Map<String, Object> newsAgent(String id) {
        Map<String, Object> a = agent(id);
        return m("agent_id", id, "agent_name", a.get("agent_name"), "sex", a.get("sex"), "avatar", "",
                "store_manager", agent(SELF_ID).get("agent_name"), "district_name", areaOf(a).get("name"),
                "group_name", group(str(a.get("group"))).get("name"));
    }

    private Object like(StandInServer.Request r, boolean add) {
        String dealId = r.param("deal_id");
        if (find("mgr_deals", "deal_id", dealId) == null) return StandInServer.error(ERRNO_NOT_FOUND, "没有这笔成交");
        String self = selfId(r);
        synchronized (server.table("deal_likes")) {
            server.table("deal_likes").removeIf(l -> dealId.equals(l.get("deal_id")) && self.equals(l.get("agent_id")));
            if (add) {
                server.table("deal_likes").add(m("deal_id", dealId, "agent_id", self, "liked_agents", r.param("like_agent_id"),
                        "time", System.currentTimeMillis() / 1000, "seen", false));
            }
        }
        return StandInServer.ok(null);
    }

    private Object allLikes(StandInServer.Request r) {
        List<Object> likers = new ArrayList<>();
        for (Map<String, Object> l : server.table("deal_likes")) {
            if (str(l.get("deal_id")).equals(r.param("deal_id"))) likers.add(newsAgent(str(l.get("agent_id"))));
        }
        return StandInServer.ok(m("list", likers));
    }

    /** The self's deals with likes not seen yet; listing them marks them seen. */
    private Object increasedLikes(StandInServer.Request r) {
        String self = selfId(r);
        Map<String, List<Object>> byDeal = new LinkedHashMap<>();
        for (Map<String, Object> l : server.table("deal_likes")) {
            Map<String, Object> d = find("mgr_deals", "deal_id", str(l.get("deal_id")));
            if (d == null || !agentsOfDeal(d).contains(self) || Boolean.TRUE.equals(l.get("seen"))) continue;
            byDeal.computeIfAbsent(str(d.get("deal_id")), k -> new ArrayList<>()).add(newsAgent(str(l.get("agent_id"))));
            l.put("seen", true);
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : byDeal.entrySet()) {
            Map<String, Object> n = news(find("mgr_deals", "deal_id", e.getKey()), self);
            n.put("like_agent_list", e.getValue());
            n.put("like_agent_count", e.getValue().size());
            list.add(n);
        }
        return StandInServer.ok(m("deal_nums", list.size(), "list", list));
    }

    private Object salesRank(StandInServer.Request r) {
        String self = selfId(r);
        long[] range = range(r, "s_date", "e_date");
        // the district scope ranks only the agent's own area
        Object area = "d".equals(r.param("scope")) ? areaOf(agent(self)).get("code") : null;
        List<Map<String, Object>> rows = new ArrayList<>();
        if ("store".equals(r.param("dimension"))) {
            for (Map<String, Object> g : server.table("org_groups")) {
                if (area != null && !area.equals(g.get("area"))) continue;
                List<Map<String, Object>> ds = new ArrayList<>();
                for (Map<String, Object> a : agentsOfGroup(str(g.get("code")))) ds.addAll(dealsIn(range, str(a.get("agent_id"))));
                ds = new ArrayList<>(new LinkedHashSet<>(ds));
                rows.add(m("area_name", find("org_areas", "code", str(g.get("area"))).get("name"), "store_name", g.get("name"),
                        "subscribe_count", ds.size() - coopCount(ds), "cooperation_count", coopCount(ds), "achievements", commission(ds)));
            }
        } else {
            for (Map<String, Object> a : server.table("org_agents")) {
                if (area != null && !area.equals(areaOf(a).get("code"))) continue;
                String id = str(a.get("agent_id"));
                List<Map<String, Object>> ds = dealsIn(range, id);
                int coop = 0;
                for (Map<String, Object> d : ds) if (id.equals(d.get("coop_agent_id"))) coop++;
                rows.add(m("agent_id", id, "agent_name", a.get("agent_name"), "avatar", "", "sex", a.get("sex"),
                        "store_name", group(str(a.get("group"))).get("name"), "subscribe_count", ds.size() - coop,
                        "cooperation_count", coop, "achievements", commissionOf(ds, id), "is_self", id.equals(self)));
            }
        }
        rows.sort((a, b) -> Double.compare(num2(b.get("achievements")), num2(a.get("achievements"))));
        return StandInServer.ok(page(rows, r));
    }

    /** Integral points this month: 1 a new customer, 2 a visit, 10 a deal. */
    private Map<String, Integer> integralStats(String agentId) {
        long[] month = thisMonth();
        Map<String, Integer> stats = new LinkedHashMap<>();
        stats.put("新增客户", customersIn(month, agentId).size());
        stats.put("带看", visitsIn(month, agentId).size());
        stats.put("成交", dealsIn(month, agentId).size());
        return stats;
    }

    private int integral(String agentId) {
        Map<String, Integer> s = integralStats(agentId);
        return s.get("新增客户") + 2 * s.get("带看") + 10 * s.get("成交");
    }

    private int integralRankIn(String agentId, List<Map<String, Object>> scope) {
        int mine = integral(agentId), rank = 1;
        for (Map<String, Object> a : scope) if (integral(str(a.get("agent_id"))) > mine) rank++;
        return rank;
    }

    private Map<String, Object> integralBean(String agentId) {
        Map<String, Object> a = agent(agentId);
        Map<String, Integer> stats = integralStats(agentId);
        int max = 1;
        for (Map<String, Object> o : server.table("org_agents")) {
            for (int v : integralStats(str(o.get("agent_id"))).values()) max = Math.max(max, v);
        }
        List<Object> withBar = new ArrayList<>();
        int i = 0;
        for (Map.Entry<String, Integer> e : stats.entrySet()) {
            withBar.add(m("id", ++i, "name", e.getKey(), "value", s(e.getValue()), "unit", "", "percent", e.getValue() * 100f / max,
                    "color_2", COLORS[i % COLORS.length]));
        }
        long[] month = thisMonth();
        List<Object> withoutBar = list(m("id", 10, "name", "积分", "value", s(integral(agentId)), "unit", "分",
                "percent", 0f, "color_2", "#333333"));
        Map<String, Object> g = group(str(a.get("group")));
        return m("id", agentId, "period", m("startDate", date(month[0]), "endDate", date(month[1])),
                "agentInfo", m("name", a.get("agent_name"), "avatar", "", "positionName", isManager(agentId) ? "店长" : "经纪人",
                        "orgName", g.get("name")),
                "statistics", m("withBar", withBar, "withoutBar", withoutBar),
                "rank", list(m("id", 1, "name", "门店", "value", integralRankIn(agentId, agentsOfGroup(str(g.get("code"))))),
                        m("id", 2, "name", "大区", "value", integralRankIn(agentId, agentsOf(areaOf(a)))),
                        m("id", 3, "name", "城市", "value", integralRankIn(agentId, server.table("org_agents")))));
    }

    private Object integralRank(StandInServer.Request r) {
        String other = r.param("compareId");
        if (!empty(other) && agent(other) == null) return StandInServer.error(ERRNO_NOT_FOUND, "没有这个经纪人");
        return StandInServer.ok(m("self", integralBean(selfId(r)), "competitor", empty(other) ? null : integralBean(other)));
    }

    private Object honorList(StandInServer.Request r) {
        String self = selfId(r);
        Map<String, Object> me = agent(self);
        String type = empty(r.param("type")) ? "store" : r.param("type");
        List<Map<String, Object>> scope = "city".equals(type) ? server.table("org_agents")
                : "area".equals(type) ? agentsOf(areaOf(me)) : agentsOfGroup(str(me.get("group")));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> a : scope) {
            String id = str(a.get("agent_id"));
            rows.add(m("id", id, "name", a.get("agent_name"), "gender", num(a.get("sex")).intValue() == 2 ? "F" : "M",
                    "orgName", group(str(a.get("group"))).get("name"), "avatar", "", "points", integral(id),
                    "statistics", list(m("name", "积分", "value", s(integral(id))),
                            m("name", "成交", "value", s(integralStats(id).get("成交"))))));
        }
        rows.sort((a, b) -> Integer.compare(num(b.get("points")).intValue(), num(a.get("points")).intValue()));
        Map<String, Object> mine = null;
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).put("rank", i + 1);
            if (self.equals(rows.get(i).get("id"))) mine = rows.get(i);
        }
        long[] month = thisMonth();
        return StandInServer.ok(m("startDate", date(month[0]), "endDate", date(month[1]), "list", rows, "self", mine));
    }

    private Object exhibitions(StandInServer.Request r) {
        String type = r.param("type");
        List<Map<String, Object>> all = server.table("exhibitions");
        List<Map<String, Object>> rows = new ArrayList<>();
        int ongoing = 0;
        for (Map<String, Object> e : all) {
            if ("ongoing".equals(e.get("type"))) ongoing++;
            if (empty(type) || "all".equals(type) || type.equals(e.get("type"))) rows.add(e);
        }
        List<Object> summary = list(m("type", "all", "name", "全部（" + all.size() + "）"),
                m("type", "ongoing", "name", "进行中（" + ongoing + "）"),
                m("type", "upcoming", "name", "即将开始（" + (all.size() - ongoing) + "）"));
        Map<String, Object> data = page(rows, r);
        return StandInServer.ok(m("exhibition_status", m("status", ongoing > 0 ? 1 : 0,
                "status_text", ongoing > 0 ? ongoing + "个展会进行中" : "暂无进行中的展会"),
                "summary", summary, "rulesUrl", server.url() + "newhouse/agent/exhibition/rules",
                "total", data.get("total"), "list", data.get("voList")));
    }

    // ------------------------------------------------------------------ records and figures

    /** The logged-in agent (by the token the app sends), else the store manager. */
    private String selfId(StandInServer.Request r) {
        String token = r.headers.get("cydetec-access-token");
        for (Map<String, Object> t : server.table("tokens")) {
            if (token != null && token.equals(t.get("token"))) return str(t.get("agentId"));
        }
        return SELF_ID;
    }

    private boolean isManager(String agentId) {
        return SELF_ID.equals(agentId);
    }

    private Map<String, Object> agent(String id) {
        Map<String, Object> a = find("org_agents", "agent_id", id);
        return a != null ? a : find("org_agents", "agent_id", SELF_ID);
    }

    private Map<String, Object> group(String code) {
        return find("org_groups", "code", code);
    }

    private Map<String, Object> areaOf(Map<String, Object> agent) {
        return find("org_areas", "code", str(group(str(agent.get("group"))).get("area")));
    }

    private List<Map<String, Object>> agentsOf(Map<String, Object> area) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : server.table("org_agents")) if (areaOf(a) == area) out.add(a);
        return out;
    }

    private List<Map<String, Object>> agentsOfGroup(String code) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : server.table("org_agents")) if (str(a.get("group")).equals(code)) out.add(a);
        return out;
    }

    private Map<String, Object> baseAgent(String id) {
        Map<String, Object> a = agent(id);
        return m("agent_id", a.get("agent_id"), "agent_name", a.get("agent_name"), "turnover_status", "");
    }

    private String statusText(Map<String, Object> agent) {
        return num(agent.get("status")).intValue() == 1 ? "在职" : "离职";
    }

    /** The seeded customers plus those the customer endpoints keep, which are the self's. */
    private List<Map<String, Object>> allCustomers() {
        List<Map<String, Object>> out = new ArrayList<>(server.table("mgr_customers"));
        for (Map<String, Object> c : server.table("customers")) {
            String phone = "";
            Object phones = c.get("phone");
            if (phones instanceof List && !((List<?>) phones).isEmpty() && ((List<?>) phones).get(0) instanceof Map) {
                phone = str(((Map<?, ?>) ((List<?>) phones).get(0)).get("phone"));
            }
            out.add(m("customer_id", c.get("customerId"), "customer_name", c.get("name"), "phone", phone, "agent_id", SELF_ID,
                    "project_id", "", "source", 0, "created", num(c.get("entrustTime")) / 1000, "valid", true, "duplicated", false));
        }
        return out;
    }

    private Map<String, Object> customer(String id) {
        for (Map<String, Object> c : allCustomers()) if (str(c.get("customer_id")).equals(id)) return c;
        return null;
    }

    private List<Map<String, Object>> customersIn(long[] range, String agentId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : allCustomers()) {
            if (in(c.get("created"), range) && (agentId == null || agentId.equals(c.get("agent_id")))) out.add(c);
        }
        return out;
    }

    private List<Map<String, Object>> allVisits() {
        List<Map<String, Object>> out = new ArrayList<>(server.table("mgr_visits"));
        for (Map<String, Object> v : server.table("visits")) {
            out.add(m("customer_id", v.get("customerId"), "agent_id", SELF_ID, "project_id", str(v.get("projectId")),
                    "time", num(v.get("createTime")) / 1000, "with_company", false));
        }
        return out;
    }

    private List<Map<String, Object>> visitsIn(long[] range, String agentId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> v : allVisits()) {
            if (in(v.get("time"), range) && (agentId == null || agentId.equals(v.get("agent_id")))) out.add(v);
        }
        return out;
    }

    private Long firstVisit(String customerId) {
        Long first = null;
        for (Map<String, Object> v : allVisits()) {
            if (customerId.equals(str(v.get("customer_id")))) first = first == null ? num(v.get("time")) : Math.min(first, num(v.get("time")));
        }
        return first;
    }

    /** Deals in the range where the agent is the main or the co-operating agent (all for null). */
    private List<Map<String, Object>> dealsIn(long[] range, String agentId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : server.table("mgr_deals")) {
            if (in(d.get("time"), range) && (agentId == null || agentsOfDeal(d).contains(agentId))) out.add(d);
        }
        return out;
    }

    private Map<String, Object> dealOf(String customerId) {
        return find("mgr_deals", "customer_id", customerId);
    }

    private List<String> agentsOfDeal(Map<String, Object> d) {
        List<String> out = new ArrayList<>();
        out.add(str(d.get("agent_id")));
        if (!empty(str(d.get("coop_agent_id")))) out.add(str(d.get("coop_agent_id")));
        return out;
    }

    private List<Map<String, Object>> roles(Map<String, Object> p) {
        return (List<Map<String, Object>>) p.get("newhouse");
    }

    private Map<String, Float> sharesOf(Map<String, Object> p) {
        Map<String, Float> out = new LinkedHashMap<>();
        for (Map<String, Object> role : roles(p)) {
            for (Map<String, Object> a : (List<Map<String, Object>>) role.get("agents")) {
                out.merge(str(a.get("agentId")), (float) num2(a.get("ratio")), Float::sum);
            }
        }
        return out;
    }

    private String statusName(String code) {
        for (int i = 0; i < STATUS_TEXT.length; i += 2) if (STATUS_TEXT[i].equals(code)) return STATUS_TEXT[i + 1];
        return code;
    }

    private long commission(List<Map<String, Object>> deals) {
        long sum = 0;
        for (Map<String, Object> d : deals) sum += num(d.get("commission"));
        return sum;
    }

    /** The agent's share of the deals' commission: 70% main and 30% co-operating on a shared deal. */
    private long commissionOf(List<Map<String, Object>> deals, String agentId) {
        long sum = 0;
        for (Map<String, Object> d : deals) {
            long c = num(d.get("commission"));
            boolean shared = !empty(str(d.get("coop_agent_id")));
            if (agentId.equals(d.get("agent_id"))) sum += shared ? c * 70 / 100 : c;
            else if (agentId.equals(d.get("coop_agent_id"))) sum += c * 30 / 100;
        }
        return sum;
    }

    private long champion(List<Map<String, Object>> deals) {
        long best = 0;
        for (Map<String, Object> a : server.table("org_agents")) best = Math.max(best, commissionOf(deals, str(a.get("agent_id"))));
        return best;
    }

    private int rankOf(String agentId, List<Map<String, Object>> deals) {
        long mine = commissionOf(deals, agentId);
        int rank = 1;
        for (Map<String, Object> a : server.table("org_agents")) if (commissionOf(deals, str(a.get("agent_id"))) > mine) rank++;
        return rank;
    }

    /** The store's place among all stores by the commission of their deals. */
    private int storeRank(String groupCode, List<Map<String, Object>> deals) {
        long mine = storeCommission(groupCode, deals);
        int rank = 1;
        for (Map<String, Object> g : server.table("org_groups")) if (storeCommission(str(g.get("code")), deals) > mine) rank++;
        return rank;
    }

    private long storeCommission(String groupCode, List<Map<String, Object>> deals) {
        long sum = 0;
        for (Map<String, Object> a : agentsOfGroup(groupCode)) sum += commissionOf(deals, str(a.get("agent_id")));
        return sum;
    }

    private int rankInPeriod(Map<String, Object> deal, String period) {
        int rank = 0;
        for (Map<String, Object> d : server.table("mgr_deals")) {
            long t = num(d.get("time"));
            if ((date(t).equals(period) || monthOf(t).equals(period)) && t <= num(deal.get("time"))) rank++;
        }
        return rank;
    }

    private int coopCount(List<Map<String, Object>> deals) {
        int n = 0;
        for (Map<String, Object> d : new LinkedHashSet<>(deals)) if (!empty(str(d.get("coop_agent_id")))) n++;
        return n;
    }

    private int otherGroupCoop(List<Map<String, Object>> deals) {
        int n = 0;
        for (Map<String, Object> d : deals) {
            String coop = str(d.get("coop_agent_id"));
            if (!empty(coop) && !agent(coop).get("group").equals(agent(str(d.get("agent_id"))).get("group"))) n++;
        }
        return n;
    }

    /** The rows that have every flag set. */
    private static int count(List<Map<String, Object>> rows, String... flags) {
        int n = 0;
        for (Map<String, Object> r : rows) {
            boolean all = true;
            for (String flag : flags) all &= Boolean.TRUE.equals(r.get(flag));
            if (all) n++;
        }
        return n;
    }

    private static int distinct(List<Map<String, Object>> rows, String key) {
        Set<Object> seen = new LinkedHashSet<>();
        for (Map<String, Object> r : rows) seen.add(r.get(key));
        return seen.size();
    }

    private static String rate(int part, int all) {
        return all == 0 ? "0%" : String.format(Locale.US, "%.1f%%", part * 100.0 / all);
    }

    private static void sortRows(List<Map<String, Object>> rows, String field, String type) {
        if (empty(field)) return;
        boolean asc = "asc".equalsIgnoreCase(type);
        Comparator<Map<String, Object>> byField = Comparator.comparingDouble(r -> num2(r.get(field)));
        rows.sort(asc ? byField : byField.reversed());
    }

    /** The ListVo page that offset and limit ask for (all when no limit). */
    private static Map<String, Object> page(List<Map<String, Object>> rows, StandInServer.Request r) {
        int offset = offset(r);
        int limit = (int) longParam(r, "limit", rows.size());
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = offset; i < rows.size() && i < offset + limit; i++) out.add(rows.get(i));
        return m("total", rows.size(), "voList", out);
    }

    private static int offset(StandInServer.Request r) {
        return (int) longParam(r, "offset", 0);
    }

    /** The [start, end] seconds that startDate and endDate ask for (milliseconds are taken too). */
    private static long[] range(StandInServer.Request r) {
        return range(r, "startDate", "endDate");
    }

    /** The [start, end] seconds of two date parameters; the end date counts to the end of its day. */
    private static long[] range(StandInServer.Request r, String start, String end) {
        long last = seconds(longParam(r, end, Long.MAX_VALUE / 2));
        if (last < Long.MAX_VALUE / 2) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(last * 1000);
            c.set(Calendar.HOUR_OF_DAY, 23);
            c.set(Calendar.MINUTE, 59);
            c.set(Calendar.SECOND, 59);
            last = c.getTimeInMillis() / 1000;
        }
        return new long[]{seconds(longParam(r, start, 0)), last};
    }

    private static long seconds(long t) {
        return t > 100000000000L && t < Long.MAX_VALUE / 2 ? t / 1000 : t;
    }

    private static long[] thisMonth() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        long start = c.getTimeInMillis() / 1000;
        c.add(Calendar.MONTH, 1);
        return new long[]{start, c.getTimeInMillis() / 1000 - 1};
    }

    /** The period before the range: the whole month before for a month range, else one as long as the range. */
    private static long[] previous(StandInServer.Request r, long[] range) {
        if (!"month".equals(r.param("type"))) return new long[]{range[0] - (range[1] - range[0]) - 1, range[0] - 1};
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(range[0] * 1000);
        c.add(Calendar.MONTH, -1);
        return new long[]{c.getTimeInMillis() / 1000, range[0] - 1};
    }

    private static long[] lastMonth() {
        long start = thisMonth()[0];
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(start * 1000);
        c.add(Calendar.MONTH, -1);
        return new long[]{c.getTimeInMillis() / 1000, start - 1};
    }

    private static boolean in(Object time, long[] range) {
        long t = num(time);
        return t >= range[0] && t <= range[1];
    }

    private static String date(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(seconds * 1000));
    }

    private static String monthOf(long seconds) {
        return new SimpleDateFormat("yyyy-MM", Locale.US).format(new Date(seconds * 1000));
    }

    private static long longParam(StandInServer.Request r, String name, long otherwise) {
        try {
            return empty(r.param(name)) ? otherwise : (long) Double.parseDouble(r.param(name));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private Map<String, Object> find(String table, String key, String value) {
        if (value == null) return null;
        synchronized (server.table(table)) {
            for (Map<String, Object> row : server.table(table)) if (value.equals(str(row.get(key)))) return row;
        }
        return null;
    }

    private static Long num(Object o) {
        if (o instanceof Number) return ((Number) o).longValue();
        try {
            return o == null ? 0L : (long) Double.parseDouble(o.toString());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    private static double num2(Object o) {
        try {
            return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String s(long n) {
        return String.valueOf(n);
    }

    private static String str(Object o) {
        return o == null ? "" : o.toString();
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static List<Object> list(Object... items) {
        List<Object> out = new ArrayList<>();
        Collections.addAll(out, items);
        return out;
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) out.put((String) kv[i], kv[i + 1]);
        return out;
    }
}
