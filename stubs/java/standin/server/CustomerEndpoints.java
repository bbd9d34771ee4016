/*
 * Stand-in server endpoints of the customers area (see StandInServer): the agent's private
 * customers (add, edit, list with filters and search, detail), remarks, follow-ups and progress,
 * marking invalid and unattended, turning second-hand, the share pool and its claims, transfer, recommended customers,
 * waiting dispatch and distribution, opportunities, contacts, the customer feed and visit records.
 * Everything is answered from the kept tables: what one request writes, the next one lists.
 */
package standin.server;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class CustomerEndpoints implements StandInServer.Endpoints {

    public static final int ERRNO_BAD_FORM = 20001;
    public static final int ERRNO_NO_SUCH_CUSTOMER = 20002;
    public static final int ERRNO_PHONE_EXISTS = 20003;

    static final long DAY = 24L * 3600 * 1000;
    static final int QUOTA = 100;
    /** How long an agent has to answer a prospect pushed to it. */
    static final long ANSWER_WITHIN = 2 * DAY;
    /** The places of the reported and the visited step in the kept process states. */
    static final int REPORTED = 1, VISITED = 2;
    /** The names of the buy purposes and the property types that the add form sends by number. */
    static final String[] PURPOSES = {"", "自住", "投资", "学区", "改善", "其他"}, PROPERTY_TYPES = {"不限", "住宅", "公寓", "别墅", "商铺", "写字楼"};
    /** The second-hand customer types a customer may be turned into, by the number the app sends. */
    static final String[] SECOND_HAND_TYPES = {"", "出售", "出租", "求购", "求租"};

    private final AtomicLong ids = new AtomicLong(100);
    private StandInServer server;

    @Override
    public void register(StandInServer server) {
        this.server = server;
        seed();
        // customer entry
        server.on("newhouse/agent/customeradd/check.json", r -> StandInServer.ok(map("workable", remainingQuota() > 0 ? 1 : 0)));
        server.on("newhouse/customer/location/query.json", r -> StandInServer.ok(map("voList", server.table("districts"))));
        server.on("newhouse/delegation/query.json", r -> StandInServer.ok(map("voList", server.table("delegations"))));
        server.on("newhouse/customer/label/query.json", r -> StandInServer.ok(labels()));
        server.on("newhouse/customer/label/add.json", this::addLabels);
        server.on("newhouse/customer/save.json", this::save);
        server.on("newhouse/customer/toedit.json", this::toEdit);
        // private customers
        server.on("newhouse/customer/private/search.json", this::privateList);
        server.on("newhouse/customer/managerprivatelist", this::privateList);
        server.on("newhouse/customer/private/sug.json", this::sug);
        server.on("newhouse/customer/private/filter.json", r -> StandInServer.ok(map("status_list", server.table("process_states"))));
        server.on("newhouse/config/getManagerPrivateListConfig", r -> StandInServer.ok(map("voList", new ArrayList<>())));
        server.on("newhouse/customer/private/detail.json", this::detail);
        server.on("newhouse/register/user/property.json", this::userOf);
        server.on("newhouse/customer/private/remark/save.json", this::saveRemark);
        server.on("newhouse/customer/remark/search.json", this::remarks);
        server.on("newhouse/customer/followinfo/save.json", this::saveFollow);
        server.on("newhouse/customer/progress/detail.json", this::progress);
        server.on("newhouse/customer/private/invalid.json", this::markInvalid);
        server.on("secondhand/customer/convert.json", this::convert);
        server.on("newhouse/customer/tempattention/add.json", this::unattend);
        server.on("newhouse/customer/tempattention/cancel.json", this::cancelUnattend);
        // share pool
        server.on("newhouse/customer/sharedpool/query.json", this::poolList);
        server.on("newhouse/customer/sharedpool/detail.json", this::poolDetail);
        server.on("newhouse/customer/sharedpool/claim.json", this::claim);
        // contacts
        server.on("newhouse/booklist/agent/query.json", r -> StandInServer.ok(page(server.table("colleagues"), r)));
        server.on("newhouse/booklist/agent/search.json", this::searchColleagues);
        server.on("newhouse/agent/getAgentListByManagerId", this::searchColleagues);
        // opportunities
        server.on("newhouse/customer/shangji/query.json", this::opportunities);
        server.on("newhouse/customer/shangji/invalid.json", this::opportunityInvalid);
        // customer feed
        server.on("newhouse/message/customer/dynamic.json", this::feedColumns);
        server.on("newhouse/message/customer/dynamic/search.json", this::feedList);
        // visit records
        server.on("newhouse/visit/register/ready.json", this::visitReady);
        server.on("newhouse/visit/register/search.json", this::visitProjects);
        server.on("newhouse/visit/recurring/check.json", this::visitRepeat);
        server.on("newhouse/visit/image/upload.json", this::uploadVisitImage);
        server.on("newhouse/visit/save.json", this::saveVisit);
        server.on("newhouse/visit/detail.json", this::visitDetail);
        // intended projects of a buy demand, from the projects the house endpoints keep
        server.on("newhouse/resblock/search/simple.json", this::projectPrompt);
        // recommended customers received from other agents
        server.on("newhouse/customer/recommend/receive/list.json", this::receivedList);
        server.on("newhouse/customer/recommend/receive.json", this::receive);
        // transfer to another agent
        server.on("newhouse/customer/recommend/agent/list.json", this::transferAgents);
        server.on("newhouse/customer/recommend/agent/sug.json", this::searchColleagues);
        server.on("newhouse/customer/recommend/agent/check.json", this::transferCheck);
        server.on("newhouse/customer/transfer/secondhand.json", this::transferToSecondHand);
        server.on("newhouse/customer/bizcircle/query.json", this::bizcircles);
        // customers waiting for the manager's dispatch
        server.on("newhouse/customer/managerbusinesslist", this::waitingDispatch);
        server.on("newhouse/config/getManagerBusinessListConfig", r -> StandInServer.ok(map("voList", new ArrayList<>())));
        server.on("newhouse/customer/managerSharePoolStatus", this::managerPoolStatus);
        server.on("newhouse/customer/alloccustomers", this::allocate);
        // prospects (customer helper)
        server.on("newhouse/customer/recommend/search.json", this::prospects);
        server.on("newhouse/customer/recommand/info.json", this::prospectInfo);
        server.on("newhouse/customer/recommend/invalid.json", this::prospectInvalid);
        server.on("newhouse/agent/customer/exist.json", this::prospectExists);
        server.on("newhouse/customer/recommend/check.json", r -> StandInServer.ok(map("status", 1, "message", "")));
        server.on("newhouse/message/recall/success.json", r -> StandInServer.ok(map("status", 1, "message", "")));
        server.on("newhouse/message/recall/click.json", this::recallClick);
    }

    /** Reference data a fresh server starts with: districts, delegation sources, tags, colleagues. */
    private void seed() {
        String[][] districts = {{"朝阳", "望京", "三里屯", "国贸"}, {"海淀", "中关村", "五道口"},
                {"东城", "东直门", "王府井"}};
        // The district list starts with the no-limit entry, which the location screens skip.
        server.table("districts").add(map("id", "", "name", "不限", "fullSpell", "buxian", "position", "", "bizCircleInfoVos", new ArrayList<>()));
        int d = 1;
        for (String[] district : districts) {
            List<Map<String, Object>> circles = new ArrayList<>();
            for (int i = 1; i < district.length; i++) {
                circles.add(map("id", "B" + d + i, "name", district[i], "fullSpell", district[i].toLowerCase(), "position", ""));
            }
            server.table("districts").add(map("id", "D" + d, "name", district[0], "fullSpell", district[0].toLowerCase(),
                    "position", "", "bizCircleInfoVos", circles));
            d++;
        }
        server.table("delegations").add(delegation("301", "到店", new String[][]{{"311", "门店"}, {"312", "展会"}}));
        server.table("delegations").add(delegation("302", "电话", new String[][]{{"321", "热线"}, {"322", "回电"}}));
        server.table("delegations").add(delegation("309", "拓客", new String[][]{{"327", "拓客"}}));
        for (String tag : new String[]{"首套", "改善", "投资", "学区"}) {
            server.table("labels_system").add(map("name", tag));
        }
        for (String[] state : new String[][]{{"全部", ""}, {"已报备", "reported"}, {"已带看", "visited"}, {"已认购", "subscribed"}, {"已签约", "signed"}}) {
            server.table("process_states").add(map("name", state[0], "value", state[1]));
        }
        long now = System.currentTimeMillis();
        String[][] received = {{"周敏", "13700000011", "赵磊", "望京"}, {"吴浩", "13700000012", "陈静", "三里屯"}};
        for (String[] rec : received) {
            server.table("received_recommendations").add(map("rec_id", next("R"), "customer_name", rec[0], "phone", rec[1],
                    "agent_name", rec[2], "area_name", rec[3], "store_name", "朝阳店", "src_customer_id", next("S"),
                    "source", 1, "source_text", "同事", "status", 0, "status_text", "待接收", "remark", "",
                    "ctime", now / 1000, "deadline", (now + 3 * DAY) / 1000));
        }
        String[][] waiting = {{"钱宇", "13600000021"}, {"何琳", "13600000022"}, {"罗斌", "13600000023"}};
        for (String[] w : waiting) {
            Map<String, Object> c = map("customerId", next("C"), "name", w[0], "sex", 1, "intention", 3,
                    "phone", list(map("type", 1, "phone", w[1])), "state", "dispatch", "entrustTime", now, "lastMaintainTime", now);
            server.table("customers").add(c);
        }
        // 何琳 signed up to the buyers' app: her app account ("ucId") chats with agents.
        Map<String, Object> buyer = find("customers", "name", "何琳");
        buyer.put("ucId", "3000002");
        server.table("im_users").add(map("id", "3000002", "name", buyer.get("name"), "mobile", firstPhone(buyer), "sex", buyer.get("sex")));
        // card type 1: a new prospect; 3: a prospect who asked to be called back (a recall)
        String[][] prospects = {{"唐丽", "13500000031", "望京", "1"}, {"冯毅", "13500000032", "中关村", "1"}, {"郑洁", "13500000033", "五道口", "3"}};
        for (String[] pr : prospects) {
            server.table("prospects").add(map("recommendId", next("P"), "name", pr[0], "phone", pr[1],
                    "realPhone", pr[1], "sex", 2, "source", pr[2], "from", 1, "cardType", Integer.parseInt(pr[3]), "state", 1, "stateRemark", "",
                    "pushTime", now / 1000, "uanswerTime", (now + ANSWER_WITHIN) / 1000, "status", "pending"));
        }
        // the sales consultants of each project (HouseEndpoints' projects), whom a visit names
        for (String[] g : new String[][]{{"g01", "王芳", "p1001"}, {"g02", "李强", "p1001"}, {"g03", "赵敏", "p1002"},
                {"g04", "孙磊", "p1003"}, {"g05", "马丽", "p1004"}, {"g06", "黄勇", "p2001"}}) {
            server.table("project_consultants").add(map("id", g[0], "name", g[1], "projectId", g[2]));
        }
        String[][] opportunities = {{"高岚", "13400000041", "望京附近两居"}, {"林涛", "13400000042", "别墅，预算800万"}};
        for (String[] o : opportunities) {
            server.table("opportunities").add(map("id", next("O"), "name", o[0], "phone", o[1], "type", 1, "demandText", o[2]));
        }
        // the agents of the org (PerformanceEndpoints' org_agents) under the same ids
        String[][] colleagues = {{"1000002", "张伟", "13800000003", "朝阳店"},
                {"1000003", "陈静", "13800000004", "朝阳店"}, {"1000006", "周涛", "13800000005", "海淀店"}};
        String[] areas = {"朝阳区域", "朝阳区域", "海淀区域"};
        for (int i = 0; i < colleagues.length; i++) {
            String[] c = colleagues[i];
            server.table("colleagues").add(map("id", c[0], "name", c[1], "mobile", c[2], "orgName", c[3], "areaName", areas[i], "usercode", c[0],
                    "account", c[1], "positionName", "经纪人", "avatar", ""));
        }
    }

    private static Map<String, Object> delegation(String id, String name, String[][] children) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] c : children) {
            list.add(map("id", c[0], "parentId", id, "name", c[1], "cityCode", "110000", "idDel", 0));
        }
        return map("id", id, "parentId", "0", "name", name, "cityCode", "110000", "idDel", 0, "childDelegateList", list);
    }

    // ------------------------------------------------------------------ customer entry

    private Map<String, Object> labels() {
        List<String> system = new ArrayList<>();
        for (Map<String, Object> m : server.table("labels_system")) system.add((String) m.get("name"));
        List<String> custom = new ArrayList<>();
        for (Map<String, Object> m : server.table("labels_custom")) custom.add((String) m.get("name"));
        return map("system", system, "custom", custom);
    }

    private Object addLabels(StandInServer.Request r) {
        String labels = r.param("labels");
        if (labels == null) return StandInServer.error(ERRNO_BAD_FORM, "没有标签");
        server.table("labels_custom").clear(); // the agent's whole custom list is sent, deleted ones left out
        for (String label : labels.split(",")) {
            String name = label.trim();
            if (!name.isEmpty() && find("labels_custom", "name", name) == null) {
                server.table("labels_custom").add(map("name", name));
            }
        }
        return StandInServer.ok(null);
    }

    /** Adds a customer, or updates the one the form names; a name and a phone are required. */
    @SuppressWarnings("unchecked")
    private Object save(StandInServer.Request r) {
        String formData = r.param("formData");
        if (formData == null) return StandInServer.error(ERRNO_BAD_FORM, "没有表单");
        Map<String, Object> form = (Map<String, Object>) whole(StandInServer.GSON.fromJson(formData,
                new TypeToken<Map<String, Object>>() {}.getType()));
        String name = str(form.get("name"));
        List<Map<String, Object>> phones = (List<Map<String, Object>>) form.get("phone");
        String phone = phones == null || phones.isEmpty() ? "" : str(phones.get(0).get("phone"));
        if (name.trim().isEmpty()) return StandInServer.error(ERRNO_BAD_FORM, "请填写客户姓名");
        if (phone.trim().isEmpty()) return StandInServer.error(ERRNO_BAD_FORM, "请填写客户电话");
        String customerId = str(form.get("customerId"));
        Map<String, Object> customer = customerId.isEmpty() ? null : find("customers", "customerId", customerId);
        if (!customerId.isEmpty() && customer == null) return StandInServer.error(ERRNO_NO_SUCH_CUSTOMER, "没有这个客户");
        for (Map<String, Object> other : server.table("customers")) {
            if (other != customer && "private".equals(other.get("state")) && phone.equals(firstPhone(other))) {
                return StandInServer.error(ERRNO_PHONE_EXISTS, "该电话的客户已在您的私客中");
            }
        }
        long now = System.currentTimeMillis();
        if (customer == null) {
            customer = new LinkedHashMap<>();
            customerId = next("C");
            customer.put("entrustTime", now);
            customer.put("state", "private");
            customer.put("processState", "");
            server.table("customers").add(customer);
        }
        customer.putAll(form);
        customer.put("customerId", customerId);
        customer.put("lastMaintainTime", now);
        List<?> tags = (List<?>) form.get("customTags");
        if (tags != null) {
            for (Object tag : tags) {
                if (find("labels_custom", "name", str(tag)) == null) server.table("labels_custom").add(map("name", str(tag)));
            }
        }
        Map<String, Object> prospect = find("prospects", "recommendId", str(form.get("recommendId")));
        if (prospect != null) {
            // state 5: added as private; its card shows the customer's demands with their intended projects
            List<Map<String, Object>> demands = new ArrayList<>();
            for (Map<String, Object> d : demandsOf(customer)) {
                for (Map<String, Object> p : projectsOf(d)) {
                    Map<String, Object> demand = new LinkedHashMap<>(d);
                    demand.putAll(map("projectId", p.get("projectId"), "resblockName", p.get("resblockName"), "districtName", p.get("districtName")));
                    demands.add(demand);
                }
            }
            prospect.putAll(map("status", "add_private", "state", 5, "customerId", customerId, "demandInfo", demands));
        }
        String message = integrity(customer) < 60 ? "完善客户信息，匹配更精准" : "";
        return StandInServer.ok(map("customerId", customerId, "integrityMessage", message));
    }

    private Object toEdit(StandInServer.Request r) {
        Map<String, Object> c = find("customers", "customerId", r.param("customerId"));
        if (c == null) return StandInServer.error(ERRNO_NO_SUCH_CUSTOMER, "没有这个客户");
        Map<String, Object> form = new LinkedHashMap<>(c);
        for (String k : new String[]{"state", "processState", "entrustTime", "lastMaintainTime", "invalidReason",
                "unfollowUntil", "unattendReason", "inPoolTime"}) {
            form.remove(k);
        }
        return StandInServer.ok(form);
    }

    // ------------------------------------------------------------------ private customers

    private Object privateList(StandInServer.Request r) {
        String query = r.param("query");
        String intention = r.param("intention");
        String processState = r.param("processState");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : server.table("customers")) {
            if (!"private".equals(c.get("state"))) continue;
            if (query != null && !query.isEmpty() && !str(c.get("name")).contains(query) && !firstPhone(c).contains(query)) continue;
            if (intention != null && !intention.isEmpty() && num(c.get("intention")) != Integer.parseInt(intention)) continue;
            if (processState != null && !processState.isEmpty() && !processState.equals(stateOf(c, "value"))) continue;
            if (!demandMatches(c, r.param("bedroom"), "bedroomLow", "bedroomHigh")) continue;
            String mtime = r.param("mtime");
            if (mtime != null && !mtime.isEmpty()
                    && lng(c.get("lastMaintainTime")) < System.currentTimeMillis() - Long.parseLong(mtime) * DAY) continue;
            if (!rangeMatches(c, r.param("minTotalPrice"), r.param("maxTotalPrice"), "expectedPriceLow", "expectedPriceHigh")) continue;
            if (!rangeMatches(c, r.param("minArea"), r.param("maxArea"), "houseAreaLow", "houseAreaHigh")) continue;
            if (!demandHas(c, r.param("purpose"), "purpose") || !demandHas(c, r.param("property"), "propertyTypes")) continue;
            // whose customers: 1 those the agent took in itself, 2 those its manager distributed to it
            String from = r.param("from_manager");
            if (from != null && !from.isEmpty() && "2".equals(from) != c.containsKey("allocatedTo")) continue;
            rows.add(c);
        }
        String sort = r.param("sort");
        if ("2".equals(sort)) {
            rows.sort((a, b) -> num(b.get("intention")) - num(a.get("intention")));
        } else {
            String key = "1".equals(sort) ? "lastMaintainTime" : "entrustTime";
            rows.sort((a, b) -> Long.compare(lng(b.get(key)), lng(a.get(key))));
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> c : rows) items.add(listItem(c));
        Map<String, Object> data = page(items, r);
        data.put("registerEnabled", 1);
        data.put("remainingQuota", remainingQuota());
        return StandInServer.ok(data);
    }

    /** How many more private customers the agent may keep (an agent keeps at most QUOTA). */
    private int remainingQuota() {
        int kept = 0;
        for (Map<String, Object> c : server.table("customers")) {
            if ("private".equals(c.get("state"))) kept++;
        }
        return Math.max(0, QUOTA - kept);
    }

    /** The "more" filter: some buy demand of the customer spans the value (none asked: all match). */
    @SuppressWarnings("unchecked")
    private static boolean demandMatches(Map<String, Object> c, String value, String lowKey, String highKey) {
        if (value == null || value.isEmpty()) return true;
        Object list = c.get("customerDemandList");
        if (!(list instanceof List)) return false;
        double v = Double.parseDouble(value);
        for (Map<String, Object> d : (List<Map<String, Object>>) list) {
            String low = str(d.get(lowKey)), high = str(d.get(highKey));
            if (!low.isEmpty() && Double.parseDouble(low) <= v && (high.isEmpty() || v <= Double.parseDouble(high))) return true;
        }
        return false;
    }

    /** The "more" filter: some buy demand of the customer holds the value, or a list holding it (none asked: all match). */
    @SuppressWarnings("unchecked")
    private static boolean demandHas(Map<String, Object> c, String value, String key) {
        if (value == null || value.isEmpty()) return true;
        Object list = c.get("customerDemandList");
        if (!(list instanceof List)) return false;
        for (Map<String, Object> d : (List<Map<String, Object>>) list) {
            Object v = d.get(key);
            if (value.equals(str(v)) || v instanceof List && ((List<Object>) v).stream().anyMatch(o -> value.equals(str(o)))) return true;
        }
        return false;
    }

    /**
     * The customer's step among the kept process states: visited once a visit is recorded on one
     * of its reports, else reported once it is reported, else the state kept with it; its value or
     * its name, "" for none.
     */
    private String stateOf(Map<String, Object> c, String field) {
        List<Map<String, Object>> states = server.table("process_states");
        Map<String, Object> state = str(c.get("processState")).isEmpty() ? null : find("process_states", "value", str(c.get("processState")));
        for (Map<String, Object> rep : reportsOf(str(c.get("customerId")))) {
            state = states.get(find("visits", "registerId", str(rep.get("id"))) != null ? VISITED : REPORTED);
            if (state == states.get(VISITED)) break;
        }
        return state == null ? "" : str(state.get(field));
    }

    /** The "more" filter: some buy demand of the customer overlaps the range (none asked: all match). */
    @SuppressWarnings("unchecked")
    private static boolean rangeMatches(Map<String, Object> c, String min, String max, String lowKey, String highKey) {
        if ((min == null || min.isEmpty()) && (max == null || max.isEmpty())) return true;
        Object list = c.get("customerDemandList");
        if (!(list instanceof List)) return false;
        double lo = min == null || min.isEmpty() ? Double.NEGATIVE_INFINITY : Double.parseDouble(min);
        double hi = max == null || max.isEmpty() ? Double.POSITIVE_INFINITY : Double.parseDouble(max);
        for (Map<String, Object> d : (List<Map<String, Object>>) list) {
            String low = str(d.get(lowKey)), high = str(d.get(highKey));
            if (low.isEmpty() || "0".equals(low)) continue;
            double dl = Double.parseDouble(low), dh = high.isEmpty() ? dl : Double.parseDouble(high);
            if (dl <= hi && dh >= lo) return true;
        }
        return false;
    }

    private Map<String, Object> listItem(Map<String, Object> c) {
        long now = System.currentTimeMillis();
        long until = lng(c.get("unfollowUntil"));
        return map("customerId", c.get("customerId"), "name", c.get("name"), "sex", num(c.get("sex")),
                "phoneList", c.get("phone"), "backupPhone", c.get("backPhone"), "backupName", c.get("backName"), "intention", num(c.get("intention")),
                "demandInfo", demandSummary(c), "processStateTag", stateOf(c, "name"),
                "notMaintainDay", (int) ((now - lng(c.get("lastMaintainTime"))) / DAY),
                "leftTempUnfollowDay", until > now ? (int) ((until - now + DAY - 1) / DAY) : 0);
    }

    private Object sug(StandInServer.Request r) {
        String query = str(r.param("query"));
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> c : server.table("customers")) {
            if ("private".equals(c.get("state")) && !query.isEmpty()
                    && (str(c.get("name")).contains(query) || firstPhone(c).contains(query))) {
                items.add(map("customerId", c.get("customerId"), "name", c.get("name"), "phone", firstPhone(c),
                        "sex", num(c.get("sex"))));
            }
        }
        return StandInServer.ok(page(items, r));
    }

    /**
     * Who has that phone: an agent, or a customer who signed up to the buyers' app (the customer
     * keeps the app account's "ucId"); anyone else is no app user.
     */
    private Object userOf(StandInServer.Request r) {
        String phone = str(r.param("phone"));
        for (Map<String, Object> a : server.table("agents")) {
            if (phone.equals(str(a.get("mobile")))) {
                return StandInServer.ok(map("ucId", a.get("id"), "name", a.get("name"), "isAppUser", 1, "isAgent", 1));
            }
        }
        for (Map<String, Object> c : server.table("customers")) {
            if (phone.equals(firstPhone(c)) && !str(c.get("ucId")).isEmpty()) {
                return StandInServer.ok(map("ucId", c.get("ucId"), "name", c.get("name"), "isAppUser", 1, "isAgent", 0));
            }
        }
        return StandInServer.ok(map("name", "", "isAppUser", 0, "isAgent", 0));
    }

    private Object detail(StandInServer.Request r) throws Exception {
        Map<String, Object> c = find("customers", "customerId", r.param("customerId"));
        // a customer of the performance records opens where their permission grants it
        Map<String, Object> m = c == null ? find("mgr_customers", "customer_id", r.param("customerId")) : null;
        if (m != null && Boolean.TRUE.equals(((Map<?, ?>) ((Map<?, ?>) server.handler("newhouse/customer/private/permission.json")
                .handle(r)).get("data")).get("permission"))) {
            c = map("customerId", m.get("customer_id"), "name", m.get("customer_name"), "phone", list(map("type", 1, "phone", m.get("phone"))),
                    "state", "private", "entrustTime", lng(m.get("created")) * 1000, "lastMaintainTime", lng(m.get("created")) * 1000);
        }
        if (c == null) return StandInServer.error(ERRNO_NO_SUCH_CUSTOMER, "没有这个客户");
        return StandInServer.ok(detailOf(c));
    }

    private Map<String, Object> detailOf(Map<String, Object> c) {
        long now = System.currentTimeMillis();
        String id = str(c.get("customerId"));
        // one progress a report of the customer: its latest step
        List<Map<String, Object>> self = new ArrayList<>();
        for (Map<String, Object> rep : reportsOf(id)) {
            List<Map<String, Object>> steps = stepsOf(rep);
            Map<String, Object> last = steps.get(0);
            self.add(map("customerId", id, "registerId", rep.get("id"), "followMsg", last.get("followMsg"),
                    "processState", last.get("processState"), "processPushTime", last.get("followDate"), "isFollow", 1,
                    "maintainGroup", rep.get("resblockName")));
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("baseInfo", baseInfo(c));
        d.put("demandInfo", demandInfos(c));
        d.put("selfFollowInfoList", self);
        d.put("otherFollowInfoList", new ArrayList<>());
        d.put("integrityRate", integrity(c) + "%");
        d.put("reason", c.get("invalidReason"));
        d.put("inPoolDay", (int) ((now - lng(c.get("inPoolTime"))) / DAY));
        d.put("notMaintainDay", (int) ((now - lng(c.get("lastMaintainTime"))) / DAY));
        d.put("registerEnabled", 1);
        d.put("unfollow", lng(c.get("unfollowUntil")) > now ? 1 : 0);
        d.put("entrustTime", sec(c.get("entrustTime")));
        d.put("lastMaintainTime", sec(c.get("lastMaintainTime")));
        d.put("remark", remarkList(id, 0, 3));
        d.put("recommendResblockInfo", recommended(c));
        return d;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> baseInfo(Map<String, Object> c) {
        List<Map<String, Object>> phones = new ArrayList<>();
        Object list = c.get("phone");
        if (list instanceof List) {
            for (Map<String, Object> p : (List<Map<String, Object>>) list) {
                phones.add(map("phone", p.get("phone"), "type", num(p.get("type")), "is_enable", 1));
            }
        }
        List<Object> tags = new ArrayList<>();
        if (c.get("sysTags") instanceof List) tags.addAll((List<Object>) c.get("sysTags"));
        if (c.get("customTags") instanceof List) tags.addAll((List<Object>) c.get("customTags"));
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("customerId", c.get("customerId"));
        b.put("name", c.get("name"));
        b.put("sex", num(c.get("sex")));
        b.put("phone", phones);
        b.put("intention", num(c.get("intention")));
        b.put("entrustTime", sec(c.get("entrustTime")));
        b.put("lastMaintainTime", sec(c.get("lastMaintainTime")));
        b.put("backPersonName", c.get("backName"));
        b.put("backPersonPhone", c.get("backPhone"));
        b.put("backPersonSex", num(c.get("backSex")));
        b.put("backPersonPhoneIsEnable", 1);
        b.put("tags", tags);
        b.put("status", "private".equals(c.get("state")) ? 1 : 0);
        b.put("maintainProcess", stateOf(c, "name"));
        return b;
    }

    /** One line per buy demand, as the customer detail shows it. */
    private List<Map<String, Object>> demandInfos(Map<String, Object> c) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : demandsOf(c)) {
            List<Map<String, Object>> projects = new ArrayList<>();
            for (Map<String, Object> p : projectsOf(d)) projects.add(map("name", p.get("resblockName"), "projectId", p.get("projectId")));
            out.add(map("budget", range(d.get("expectedPriceLow"), d.get("expectedPriceHigh"), "万"),
                    "area", range(d.get("houseAreaLow"), d.get("houseAreaHigh"), "㎡"),
                    "room", range(d.get("bedroomLow"), d.get("bedroomHigh"), "居"),
                    "position", String.join(",", circles(d)), "preferredResblockList", projects,
                    "purpose", names(PURPOSES, d.get("purpose")), "propertyType", names(PROPERTY_TYPES, d.get("propertyTypes"))));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> demandsOf(Map<String, Object> c) {
        Object list = c.get("customerDemandList");
        return list instanceof List ? (List<Map<String, Object>>) list : new ArrayList<>();
    }

    /** The district-circle names of the circles a demand names by id (its businessAreaInfo), from the kept districts. */
    private List<String> circles(Map<String, Object> demand) {
        List<String> out = new ArrayList<>();
        Object areas = demand.get("businessAreaInfo");
        for (Object a : areas instanceof List ? (List<?>) areas : new ArrayList<>()) {
            for (Map<String, Object> d : server.table("districts")) {
                for (Object b : (List<?>) d.get("bizCircleInfoVos")) {
                    if (str(((Map<?, ?>) a).get("bizCircleId")).equals(str(((Map<?, ?>) b).get("id")))) out.add(d.get("name") + "-" + ((Map<?, ?>) b).get("name"));
                }
            }
        }
        return out;
    }

    /** The kept projects a demand intends (its favouriteProjects ids). */
    private List<Map<String, Object>> projectsOf(Map<String, Object> demand) {
        List<Map<String, Object>> out = new ArrayList<>();
        Object ids = demand.get("favouriteProjects");
        for (Object id : ids instanceof List ? (List<?>) ids : new ArrayList<>()) {
            Map<String, Object> p = find("house_projects", "projectId", str(id));
            if (p != null) out.add(p);
        }
        return out;
    }

    /**
     * The kept projects that match a buy demand of the customer, best first, each with what it meets
     * of that demand's wishes (its districts, its budget, its intended projects) and the share met.
     */
    private Map<String, Object> recommended(Map<String, Object> c) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> p : server.table("house_projects")) {
            List<String> reasons = new ArrayList<>();
            int share = 0;
            for (Map<String, Object> d : demandsOf(c)) {
                List<String> met = new ArrayList<>();
                int wishes = 0;
                List<String> circles = circles(d);
                if (!circles.isEmpty()) {
                    wishes++;
                    if (circles.stream().anyMatch(n -> n.startsWith(p.get("districtName") + "-"))) met.add("位于意向区域" + p.get("districtName"));
                }
                long low = lng(d.get("expectedPriceLow")) * 10000, high = lng(d.get("expectedPriceHigh")) * 10000;
                if (low > 0) {
                    wishes++;
                    if (low <= lng(p.get("maxTotalPrice")) && (high <= 0 || high >= lng(p.get("minTotalPrice")))) met.add("总价在预算内");
                }
                if (d.get("favouriteProjects") instanceof List) {
                    wishes++;
                    if (projectsOf(d).contains(p)) met.add("客户的意向楼盘");
                }
                if (!met.isEmpty() && met.size() * 100 / wishes > share) {
                    share = met.size() * 100 / wishes;
                    reasons = met;
                }
            }
            if (share > 0) {
                list.add(map("projectId", p.get("projectId"), "id", p.get("resblockId"), "resblockName", p.get("resblockName"),
                        "buildingType", p.get("buildTypeName"), "buildingArea", p.get("area") + "㎡", "avgPrice", trimNumber(p.get("avgPrice")) + "元/㎡",
                        "matchPercent", share, "demandPercent", -1, "interestPercent", -1, "reasons", reasons));
            }
        }
        list.sort((a, b) -> num(b.get("matchPercent")) - num(a.get("matchPercent")));
        for (int i = 0; i < list.size(); i++) list.get(i).putAll(map("rank", i + 1, "total", list.size()));
        return map("source", 1, "list", list);
    }

    /** The names of a number or a list of numbers kept, joined by commas (unknown ones left out). */
    private static String names(String[] names, Object kept) {
        List<String> out = new ArrayList<>();
        for (Object o : kept instanceof List ? (List<?>) kept : Collections.singletonList(kept)) {
            int i = num(o);
            if (i > 0 && i < names.length) out.add(names[i]);
        }
        return String.join(",", out);
    }

    private Map<String, Object> demandSummary(Map<String, Object> c) {
        List<Map<String, Object>> infos = demandInfos(c);
        if (infos.isEmpty()) return null;
        Map<String, Object> d = infos.get(0);
        return map("price", d.get("budget"), "area", d.get("area"), "room", d.get("room"), "bizcircleInfo", d.get("position"));
    }

    private static String range(Object low, Object high, String unit) {
        String l = low == null ? "" : trimNumber(low), h = high == null ? "" : trimNumber(high);
        if (l.isEmpty() || l.equals("0")) return "";
        return l.equals(h) ? l + unit : l + "-" + h + unit;
    }

    private static String trimNumber(Object o) {
        String s = String.valueOf(o);
        return s.endsWith(".0") ? s.substring(0, s.length() - 2) : s;
    }

    /** The share of the main fields that are filled, in percent. */
    private static int integrity(Map<String, Object> c) {
        String[] keys = {"name", "sex", "phone", "intention", "delegateFirstLevel", "age", "maritalStatus", "retired",
                "qualification", "addressInfo", "customerDemandList", "backName"};
        int filled = 0;
        for (String k : keys) {
            Object v = c.get(k);
            if (v == null || (v instanceof Number && ((Number) v).doubleValue() <= 0) || String.valueOf(v).isEmpty()
                    || (v instanceof List && ((List<?>) v).isEmpty())) {
                continue;
            }
            filled++;
        }
        return filled * 100 / keys.length;
    }

    // ------------------------------------------------------------------ remarks and follow-ups

    private Object saveRemark(StandInServer.Request r) {
        Map<String, Object> c = find("customers", "customerId", r.param("customerId"));
        String remark = str(r.param("content")).trim();
        if (c == null) return StandInServer.error(ERRNO_NO_SUCH_CUSTOMER, "没有这个客户");
        if (remark.isEmpty()) return StandInServer.error(ERRNO_BAD_FORM, "备注不能为空");
        long now = System.currentTimeMillis();
        server.table("remarks").add(map("customerId", c.get("customerId"), "remark", remark, "time", now));
        c.put("lastMaintainTime", now);
        return StandInServer.ok(null);
    }

    private Object remarks(StandInServer.Request r) {
        return StandInServer.ok(remarkList(r.param("customerId"), intParam(r, "offset", 0), intParam(r, "limit", 20)));
    }

    private Map<String, Object> remarkList(String customerId, int offset, int limit) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> m : server.table("remarks")) {
            if (m.get("customerId").equals(customerId)) {
                list.add(0, map("remark", m.get("remark"), "is_self", true, "agentName", agentName(), "managerName", "",
                        "time", sec(m.get("time"))));
            }
        }
        int total = list.size();
        List<Map<String, Object>> pageList = list.subList(Math.min(offset, total), Math.min(offset + limit, total));
        return map("total", total, "list", new ArrayList<>(pageList));
    }

    private Object saveFollow(StandInServer.Request r) {
        String customerId = r.param("customerId");
        String msg = str(r.param("followMsg")).trim();
        if (msg.isEmpty()) msg = str(r.param("content")).trim();
        if (msg.isEmpty()) return StandInServer.error(ERRNO_BAD_FORM, "跟进内容不能为空");
        long now = System.currentTimeMillis();
        server.table("followups").add(map("customerId", customerId, "registerId", r.param("registerId"), "followMsg", msg,
                "processState", "已跟进", "time", now));
        Map<String, Object> c = find("customers", "customerId", customerId);
        if (c != null) c.put("lastMaintainTime", now);
        return StandInServer.ok(null);
    }

    /**
     * The progress of a report: its steps (the report, then each visit), newest first, and the
     * follow-ups written on it.
     */
    private Object progress(StandInServer.Request r) {
        String registerId = r.param("registerId");
        Map<String, Object> rep = find("house_reports", "id", registerId);
        List<Map<String, Object>> followUps = new ArrayList<>();
        for (Map<String, Object> f : server.table("followups")) {
            if (str(registerId).equals(str(f.get("registerId"))) && f.get("bizId") == null) {
                followUps.add(0, map("remark", f.get("followMsg"), "is_self", true, "agentName", agentName(),
                        "managerName", agentName(), "time", sec(f.get("time"))));
            }
        }
        return StandInServer.ok(map("followDetailList", rep == null ? new ArrayList<>() : stepsOf(rep),
                "remarkList", followUps, "maintainPerson", new ArrayList<>()));
    }

    /** A report's steps, newest first: its visits, then the report itself. */
    private List<Map<String, Object>> stepsOf(Map<String, Object> rep) {
        List<Map<String, Object>> steps = new ArrayList<>();
        for (Map<String, Object> f : server.table("followups")) {
            if (str(rep.get("id")).equals(str(f.get("registerId"))) && f.get("bizId") != null) {
                steps.add(0, map("followMsg", f.get("followMsg"), "publishPerson", agentName(), "publishPersonRole", "经纪人",
                        "followDate", sec(f.get("time")), "processState", f.get("processState"),
                        "editType", num(f.get("editType")), "bizId", f.get("bizId"), "bizType", num(f.get("bizType"))));
            }
        }
        steps.add(map("followMsg", "报备到" + rep.get("resblockName"), "publishPerson", agentName(),
                "publishPersonRole", "经纪人", "followDate", lng(rep.get("recordTime")), "processState", "已报备"));
        return steps;
    }

    // ------------------------------------------------------------------ invalid and unattended

    private Object markInvalid(StandInServer.Request r) {
        Map<String, Object> c = find("customers", "customerId", r.param("customerId"));
        if (c == null) return StandInServer.error(ERRNO_NO_SUCH_CUSTOMER, "没有这个客户");
        String reason = str(r.param("reason"));
        if (reason.isEmpty()) reason = str(r.param("invalidReason"));
        if (reason.isEmpty()) return StandInServer.error(ERRNO_BAD_FORM, "请选择原因");
        // An invalid customer leaves the agent's list for the share pool, where others may claim it.
        c.put("state", "pool");
        c.put("invalidReason", reason);
        c.put("inPoolTime", System.currentTimeMillis());
        return StandInServer.ok(null);
    }

    /**
     * Turns a customer into a second-hand one of the type sent: the conversion is kept, and a
     * customer not retained leaves the agent's list.
     */
    private Object convert(StandInServer.Request r) {
        Map<String, Object> c = find("customers", "customerId", r.param("customerId"));
        if (c == null || !"private".equals(c.get("state"))) return StandInServer.error(ERRNO_NO_SUCH_CUSTOMER, "没有这个客户");
        String type = names(SECOND_HAND_TYPES, r.param("type"));
        if (type.isEmpty()) return StandInServer.error(ERRNO_BAD_FORM, "请选择二手房客户类别");
        boolean retain = Boolean.parseBoolean(r.param("isRetain"));
        String id = next("SH");
        server.table("conversions").add(map("customerId", c.get("customerId"), "type", num(r.param("type")), "isRetain", retain,
                "newCustomerId", id, "time", System.currentTimeMillis()));
        if (!retain) c.put("state", "converted");
        return StandInServer.ok(map("convertResult", true, "newCustomerId", id,
                "description", c.get("name") + "已转为二手房" + type + "客户" + (retain ? "，新房客户信息已保留" : "")));
    }

    private Object unattend(StandInServer.Request r) {
        Map<String, Object> c = find("customers", "customerId", r.param("customerId"));
        if (c == null) return StandInServer.error(ERRNO_NO_SUCH_CUSTOMER, "没有这个客户");
        int days = intParam(r, "days", intParam(r, "day", 0));
        if (days <= 0) return StandInServer.error(ERRNO_BAD_FORM, "请选择时长");
        c.put("unfollowUntil", System.currentTimeMillis() + days * DAY);
        c.put("unattendReason", r.param("reason"));
        return StandInServer.ok(null);
    }

    private Object cancelUnattend(StandInServer.Request r) {
        Map<String, Object> c = find("customers", "customerId", r.param("customerId"));
        if (c == null) return StandInServer.error(ERRNO_NO_SUCH_CUSTOMER, "没有这个客户");
        c.remove("unfollowUntil");
        return StandInServer.ok(null);
    }

    // ------------------------------------------------------------------ share pool

    private Object poolList(StandInServer.Request r) {
        long now = System.currentTimeMillis();
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> c : server.table("customers")) {
            if ("pool".equals(c.get("state"))) {
                items.add(0, map("customerId", c.get("customerId"), "name", c.get("name"), "sex", num(c.get("sex")),
                        "intention", num(c.get("intention")), "demandInfo", demandSummary(c), "reason", c.get("invalidReason"),
                        "inPoolDay", (int) ((now - lng(c.get("inPoolTime"))) / DAY)));
            }
        }
        return StandInServer.ok(page(items, r));
    }

    private Object poolDetail(StandInServer.Request r) {
        Map<String, Object> c = find("customers", "customerId", r.param("customerId"));
        if (c == null) return StandInServer.error(ERRNO_NO_SUCH_CUSTOMER, "没有这个客户");
        Map<String, Object> d = detailOf(c);
        d.put("backPersonSex", num(c.get("backSex")));
        d.put("demandInfoList", new ArrayList<>());
        return StandInServer.ok(d);
    }

    private Object claim(StandInServer.Request r) {
        Map<String, Object> c = find("customers", "customerId", r.param("customerId"));
        if (c == null || !"pool".equals(c.get("state"))) return StandInServer.error(ERRNO_NO_SUCH_CUSTOMER, "该客户已被认领");
        c.put("state", "private");
        c.remove("invalidReason");
        c.put("lastMaintainTime", System.currentTimeMillis());
        return StandInServer.ok(null);
    }

    // ------------------------------------------------------------------ contacts

    private Object searchColleagues(StandInServer.Request r) {
        String query = str(r.param("query"));
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> a : server.table("colleagues")) {
            if (str(a.get("name")).contains(query) || str(a.get("mobile")).contains(query)) items.add(a);
        }
        return StandInServer.ok(page(items, r));
    }

    // ------------------------------------------------------------------ opportunities

    private Object opportunities(StandInServer.Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> o : server.table("opportunities")) {
            if (!Boolean.TRUE.equals(o.get("done"))) list.add(o);
        }
        return StandInServer.ok(map("list", list, "count", list.size()));
    }

    private Object opportunityInvalid(StandInServer.Request r) {
        Map<String, Object> o = find("opportunities", "phone", r.param("phone"));
        if (o == null) o = find("opportunities", "id", r.param("id"));
        if (o == null) return StandInServer.error(ERRNO_NO_SUCH_CUSTOMER, "没有这个商机");
        o.put("done", true);
        return StandInServer.ok(null);
    }

    // ------------------------------------------------------------------ customer feed

    private Object feedColumns(StandInServer.Request r) {
        List<Map<String, Object>> columns = new ArrayList<>();
        int[] types = {1, 2};
        String[] titles = {"客户进展", "备注"};
        for (int i = 0; i < types.length; i++) {
            List<Map<String, Object>> items = feedItems(types[i]);
            columns.add(map("title", titles[i], "type", types[i],
                    "latestMessage", items.isEmpty() ? null : map("content", items.get(0).get("content"), "time", items.get(0).get("time"))));
        }
        return StandInServer.ok(map("voList", columns, "total", columns.size()));
    }

    private Object feedList(StandInServer.Request r) {
        return StandInServer.ok(page(feedItems(intParam(r, "type", 1)), r));
    }

    /** Type 1 tells the follow-ups of the agent's customers, type 2 their remarks, newest first. */
    private List<Map<String, Object>> feedItems(int type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : server.table(type == 1 ? "followups" : "remarks")) {
            Map<String, Object> c = find("customers", "customerId", str(m.get("customerId")));
            String who = c == null ? "" : str(c.get("name"));
            out.add(0, map("title", who, "content", type == 1 ? m.get("followMsg") : m.get("remark"), "time", sec(m.get("time")),
                    "schema", "lianjiaatom://newhouse/customer/detail/private?customerId=" + m.get("customerId"),
                    "isJumpable", c != null));
        }
        return out;
    }

    // ------------------------------------------------------------------ visit records

    /** Keeps a visit's picture, served at the address answered; the visit names it by its id. */
    private Object uploadVisitImage(StandInServer.Request r) {
        Map<String, Object> image = map("id", next("IMG"), "url", server.keepFile(r, "visit"));
        server.table("visit_images").add(image);
        return StandInServer.ok(map("id", image.get("id"), "url", image.get("url"), "status", 1));
    }

    /** The projects a customer was reported to (the house endpoints keep them), for a visit record. */
    private List<Map<String, Object>> reportsOf(String customerId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> rep : server.table("house_reports")) {
            if (customerId != null && customerId.equals(str(rep.get("customerId")))) out.add(rep);
        }
        return out;
    }

    private Object visitReady(StandInServer.Request r) {
        return StandInServer.ok(map("result", !reportsOf(r.param("customerId")).isEmpty()));
    }

    private Object visitProjects(StandInServer.Request r) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> rep : reportsOf(r.param("customerId"))) {
            items.add(map("registerId", rep.get("id"), "projectId", rep.get("projectId"),
                    "resblockName", rep.get("resblockName"), "customerName", rep.get("customer"),
                    "propertyType", rep.get("buildTypeName"), "registerValid", 1, "attachRequired", 0,
                    "channel", find("house_report_channels", "id", str(rep.get("channelId"))),
                    "frameList", framesOf(str(rep.get("projectId"))), "consultantList", consultantsOf(str(rep.get("projectId"))), "cooperateAgentList", new ArrayList<>()));
        }
        return StandInServer.ok(map("voList", items, "total", items.size()));
    }

    /** The project's sales consultants (id, name), as the visit form offers them. */
    private List<Map<String, Object>> consultantsOf(String projectId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : server.table("project_consultants")) {
            if (projectId.equals(g.get("projectId"))) out.add(map("id", g.get("id"), "name", g.get("name")));
        }
        return out;
    }

    /** The frames (floor plans) a customer can be satisfied with: the project's selling frames, then "0", none of them. */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> framesOf(String projectId) {
        List<Map<String, Object>> frames = new ArrayList<>();
        Map<String, Object> p = find("house_projects", "projectId", projectId);
        if (p != null && p.get("sellingFrame") instanceof List) {
            for (Map<String, Object> f : (List<Map<String, Object>>) p.get("sellingFrame")) {
                frames.add(map("frameId", projectId + "-" + f.get("name"), "frameName", f.get("name"),
                        "frameText", f.get("rooms") + " " + str(f.get("size")) + "㎡"));
            }
        }
        frames.add(map("frameId", "0", "frameName", "都不满意"));
        return frames;
    }

    /**
     * Whether the reports already have a visit: one on the day asked is refused (2), an earlier one
     * is asked about (1), none passes (0).
     */
    @SuppressWarnings("unchecked")
    private Object visitRepeat(StandInServer.Request r) {
        List<Object> registerIds = StandInServer.GSON.fromJson(str(r.param("registerIds")), List.class);
        String day = str(r.param("date"));
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd");
        int status = 0;
        String text = "";
        for (Map<String, Object> v : server.table("visits")) {
            if (registerIds == null || !registerIds.contains(str(v.get("registerId")))) continue;
            Map<String, Object> rep = find("house_reports", "id", str(v.get("registerId")));
            String project = rep == null ? "" : str(rep.get("resblockName"));
            if (day.equals(format.format(new java.util.Date(lng(v.get("visitTime")) * 1000)))) {
                return StandInServer.ok(map("status", 2, "text", day + "已录入过" + project + "的带看"));
            }
            status = 1;
            text = "已录入过" + project + "的带看，是否再录一次？";
        }
        return StandInServer.ok(map("status", status, "text", text));
    }

    /**
     * Saves the visits of the form (new ones get an id and the time they were made, in seconds, as
     * the app reads it); a new visit is a step of its report's progress, which the agent can edit.
     */
    @SuppressWarnings("unchecked")
    private Object saveVisit(StandInServer.Request r) {
        String formData = r.param("formData");
        if (formData == null) return StandInServer.error(ERRNO_BAD_FORM, "没有表单");
        List<Map<String, Object>> visits = (List<Map<String, Object>>) whole(StandInServer.GSON.fromJson(formData.trim().startsWith("[") ? formData : "[" + formData + "]",
                new TypeToken<List<Map<String, Object>>>() {}.getType()));
        for (Map<String, Object> v : visits) {
            if (find("house_reports", "id", str(v.get("registerId"))) == null) return StandInServer.error(ERRNO_BAD_FORM, "没有这个报备");
        }
        for (Map<String, Object> v : visits) {
            String visitId = str(v.get("visitId"));
            Map<String, Object> old = visitId.isEmpty() ? null : find("visits", "visitId", visitId);
            if (old != null) {
                // the edit screen asks no feedback: the frames chosen when the visit was recorded stay
                if (v.get("satisfiedFrame") instanceof List && ((List<?>) v.get("satisfiedFrame")).isEmpty()) v.remove("satisfiedFrame");
                old.putAll(v);
            } else {
                v.put("visitId", next("V"));
                v.put("createTime", System.currentTimeMillis() / 1000);
                server.table("visits").add(v);
                Map<String, Object> rep = find("house_reports", "id", str(v.get("registerId")));
                server.table("followups").add(map("customerId", rep.get("customerId"), "registerId", rep.get("id"),
                        "followMsg", v.get("remarks") != null ? v.get("remarks") : "带看" + rep.get("resblockName"),
                        "processState", "已带看", "time", System.currentTimeMillis(),
                        "editType", 2, "bizId", v.get("visitId"), "bizType", 1));
                Map<String, Object> c = find("customers", "customerId", str(rep.get("customerId")));
                if (c != null) c.put("lastMaintainTime", System.currentTimeMillis());
            }
        }
        return StandInServer.ok(null);
    }

    /** A visit as the record screens show it: what was saved, with its report's project and customer. */
    @SuppressWarnings("unchecked")
    private Object visitDetail(StandInServer.Request r) {
        Map<String, Object> v = find("visits", "visitId", r.param("visitId"));
        if (v == null) return StandInServer.error(ERRNO_BAD_FORM, "没有这条带看");
        Map<String, Object> d = new LinkedHashMap<>(v);
        Map<String, Object> rep = find("house_reports", "id", str(v.get("registerId")));
        if (rep != null) {
            d.put("resblockName", rep.get("resblockName"));
            d.put("propertyType", rep.get("buildTypeName"));
            d.put("customerName", rep.get("customer"));
            List<Map<String, Object>> satisfied = new ArrayList<>();
            List<Object> chosen = v.get("satisfiedFrame") instanceof List ? (List<Object>) v.get("satisfiedFrame") : new ArrayList<>();
            for (Map<String, Object> f : framesOf(str(rep.get("projectId")))) {
                if (chosen.contains(f.get("frameId"))) satisfied.add(f);
            }
            d.put("satisfiedFrameList", satisfied);
        }
        if (!(d.get("consultant") instanceof Map)) d.put("consultant", map("id", null, "name", ""));
        d.put("remarks", v.get("remarks"));
        d.put("channel", find("house_report_channels", "id", str(v.get("channelId"))));
        List<Map<String, Object>> pictures = new ArrayList<>();
        for (Object id : v.get("attachment") instanceof List ? (List<?>) v.get("attachment") : new ArrayList<>()) {
            Map<String, Object> image = find("visit_images", "id", str(id));
            if (image != null) pictures.add(image);
        }
        d.put("attachmentList", pictures);
        return StandInServer.ok(d);
    }

    // ------------------------------------------------------------------ intended projects

    private Object projectPrompt(StandInServer.Request r) {
        String query = str(r.param("query"));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> p : server.table("house_projects")) {
            if (str(p.get("resblockName")).contains(query)) {
                found.add(map("text", p.get("resblockName"), "projectId", p.get("projectId"), "resblockId", p.get("resblockId"),
                        "resblockName", p.get("resblockName"), "districtId", p.get("districtId"),
                        "districtName", p.get("districtName"), "buildType", p.get("buildType"), "buildTypeName", p.get("buildTypeName")));
            }
        }
        return StandInServer.ok(page(found, r));
    }

    // ------------------------------------------------------------------ received recommendations

    private Object receivedList(StandInServer.Request r) {
        return StandInServer.ok(page(new ArrayList<>(server.table("received_recommendations")), r));
    }

    /** Accepting a recommendation makes its customer one of the agent's private customers. */
    private Object receive(StandInServer.Request r) {
        Map<String, Object> rec = find("received_recommendations", "rec_id", r.param("rec_id"));
        if (rec == null) return StandInServer.error(ERRNO_NO_SUCH_CUSTOMER, "没有这条推荐");
        if (num(rec.get("status")) != 0) return StandInServer.ok(map("status", "0", "msg", "该推荐已处理"));
        long now = System.currentTimeMillis();
        Map<String, Object> c = map("customerId", next("C"), "name", rec.get("customer_name"), "sex", 1, "intention", 3,
                "phone", list(map("type", 1, "phone", rec.get("phone"))), "state", "private", "entrustTime", now,
                "lastMaintainTime", now, "processState", "");
        server.table("customers").add(c);
        rec.put("status", 1);
        rec.put("status_text", "已接收");
        rec.put("receiver_customer_id", c.get("customerId"));
        return StandInServer.ok(map("status", "1", "msg", "客户已加入您的私客"));
    }

    // ------------------------------------------------------------------ transfer

    /** The agents a customer may go to: those it went to before, the agent's store mates, the others. */
    private Object transferAgents(StandInServer.Request r) {
        List<Map<String, Object>> agents = new ArrayList<>(), mates = new ArrayList<>();
        List<Map<String, Object>> self = server.table("agents");
        String store = self.isEmpty() ? "" : str(self.get(0).get("fxsShopName"));
        for (Map<String, Object> a : server.table("colleagues")) (store.equals(a.get("orgName")) ? mates : agents).add(agentBean(a));
        List<Map<String, Object>> history = new ArrayList<>();
        for (Map<String, Object> t : server.table("transfers")) {
            Map<String, Object> a = find("colleagues", "id", str(t.get("agentId")));
            if (a != null && !history.contains(agentBean(a))) history.add(agentBean(a));
        }
        return StandInServer.ok(map("history", history, "groupmate", mates, "recommed", agents));
    }

    /** An agent's row, with the deals and the visit-to-deal rate of the last three months from the kept deals and visits. */
    private Map<String, Object> agentBean(Map<String, Object> a) {
        String id = str(a.get("id"));
        long since = System.currentTimeMillis() / 1000 - 90 * 86400L;
        int deals = 0, visits = 0;
        for (Map<String, Object> d : server.table("mgr_deals")) {
            if (((Number) d.get("time")).longValue() >= since && (id.equals(str(d.get("agent_id"))) || id.equals(str(d.get("coop_agent_id"))))) deals++;
        }
        for (Map<String, Object> v : server.table("mgr_visits")) {
            if (((Number) v.get("time")).longValue() >= since && id.equals(str(v.get("agent_id")))) visits++;
        }
        return map("id", a.get("id"), "usercode", a.get("usercode"), "name", a.get("name"), "mobile", a.get("mobile"),
                "orgName", a.get("orgName"), "areaName", a.get("areaName"), "positionName", a.get("positionName"), "avatar", "",
                "last3MonthDealCt", String.valueOf(deals), "last3MonthVisitDealRate", (visits == 0 ? 0 : Math.round(100.0 * deals / visits)) + "%");
    }

    private Object transferCheck(StandInServer.Request r) {
        Map<String, Object> a = find("colleagues", "id", r.param("agent_id"));
        Map<String, Object> c = find("customers", "customerId", r.param("customer_id"));
        if (a == null) return StandInServer.ok(map("status", "0", "msg", "没有这个经纪人"));
        if (c == null) return StandInServer.ok(map("status", "0", "msg", "没有这个客户"));
        return StandInServer.ok(map("status", "1", "msg", ""));
    }

    /** Hands a new-house customer to a second-hand agent: it leaves the agent's private list. */
    private Object transferToSecondHand(StandInServer.Request r) {
        Map<String, Object> c = find("customers", "customerId", r.param("nh_customer_id"));
        Map<String, Object> a = find("colleagues", "id", r.param("sc_agent_id"));
        if (c == null || !"private".equals(c.get("state"))) return StandInServer.ok(map("status", "0", "msg", "没有这个客户"));
        if (a == null) return StandInServer.ok(map("status", "0", "msg", "没有这个经纪人"));
        c.put("state", "transferred");
        server.table("transfers").add(map("customerId", c.get("customerId"), "agentId", a.get("id"),
                "bizcircleIds", r.param("bizcircle_ids"), "time", System.currentTimeMillis()));
        return StandInServer.ok(map("status", "1", "msg", "已转给" + a.get("name")));
    }

    private Object bizcircles(StandInServer.Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> d : server.table("districts")) {
            if (str(d.get("id")).isEmpty()) continue;
            List<Map<String, Object>> children = new ArrayList<>();
            for (Object o : (List<?>) d.get("bizCircleInfoVos")) {
                Map<?, ?> b = (Map<?, ?>) o;
                children.add(map("id", b.get("id"), "name", b.get("name"), "key", "bizcircle_id", "value", b.get("id")));
            }
            list.add(map("id", d.get("id"), "name", d.get("name"), "key", "district_id", "value", d.get("id"), "children", children));
        }
        return StandInServer.ok(map("list", list));
    }

    // ------------------------------------------------------------------ dispatch

    private Object waitingDispatch(StandInServer.Request r) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> c : server.table("customers")) {
            if ("dispatch".equals(c.get("state"))) items.add(listItem(c));
        }
        return StandInServer.ok(page(items, r));
    }

    private Object managerPoolStatus(StandInServer.Request r) {
        int count = 0;
        for (Map<String, Object> c : server.table("customers")) {
            if ("dispatch".equals(c.get("state"))) count++;
        }
        return StandInServer.ok(map("customerCount", count, "fallPoolDeadline", (System.currentTimeMillis() + 2 * DAY) / 1000));
    }

    /** The manager gives waiting customers to an agent; those given to this agent join its list. */
    private Object allocate(StandInServer.Request r) {
        String agent = str(r.param("allocated_agent_id"));
        String ids = str(r.param("customer_ids"));
        Map<String, Object> colleague = find("colleagues", "usercode", agent);
        boolean toSelf = false;
        for (Map<String, Object> a : server.table("agents")) {
            if (agent.equals(str(a.get("id")))) toSelf = true;
        }
        // Status 0 tells the app the distribution was done; any other status is refused with msg.
        if (colleague == null && !toSelf) return StandInServer.ok(map("status", 1, "msg", "没有这个经纪人"));
        int done = 0;
        for (String id : ids.split(",")) {
            Map<String, Object> c = find("customers", "customerId", id.trim());
            if (c != null && "dispatch".equals(c.get("state"))) {
                c.put("state", toSelf ? "private" : "allocated");
                c.put("allocatedTo", agent);
                c.put("allocRemark", r.param("remark"));
                done++;
            }
        }
        if (done == 0) return StandInServer.ok(map("status", 1, "msg", "没有可分配的客户"));
        return StandInServer.ok(map("status", 0, "msg", "已分配" + done + "个客户"));
    }

    // ------------------------------------------------------------------ prospects (status: pending, add_private, invalid; recycled once unanswered in time)

    private Object prospects(StandInServer.Request r) {
        String status = str(r.param("status"));
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> p : server.table("prospects")) {
            if (status.isEmpty() || status.equals(statusOf(p))) items.add(p);
        }
        return StandInServer.ok(page(items, r));
    }

    /** A prospect's kept status; a pending one past its answer time is recycled. */
    private static String statusOf(Map<String, Object> p) {
        return "pending".equals(p.get("status")) && lng(p.get("uanswerTime")) < System.currentTimeMillis() / 1000 ? "recycled" : str(p.get("status"));
    }

    /**
     * The prospects' counts: a pending prospect past its answer time counts as recycled, yesterday's
     * are those pushed since the start of yesterday and before today's, subscribed those whose
     * customer reached 已认购 or 已签约.
     */
    private Object prospectInfo(StandInServer.Request r) {
        int todo = 0, own = 0, invalid = 0, recycled = 0, yesterday = 0, subscribed = 0;
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.set(java.util.Calendar.HOUR_OF_DAY, 0);
        day.set(java.util.Calendar.MINUTE, 0);
        day.set(java.util.Calendar.SECOND, 0);
        long today = day.getTimeInMillis() / 1000;
        for (Map<String, Object> p : server.table("prospects")) {
            long pushed = lng(p.get("pushTime"));
            if (pushed >= today - DAY / 1000 && pushed < today) yesterday++;
            Map<String, Object> c = find("customers", "recommendId", str(p.get("recommendId")));
            if (c != null && ("subscribed".equals(stateOf(c, "value")) || "signed".equals(stateOf(c, "value")))) subscribed++;
            String status = statusOf(p);
            if ("pending".equals(status)) todo++;
            else if ("recycled".equals(status)) recycled++;
            else if ("add_private".equals(status)) own++;
            else invalid++;
        }
        return StandInServer.ok(map("stat_info", map("offline_customer_count", String.valueOf(todo + own + invalid + recycled),
                        "pre_day_customer_count", String.valueOf(yesterday), "saving_time", "0", "subscribe_count", String.valueOf(subscribed),
                        "allocation_customer_count", String.valueOf(own)),
                "count_info", map("pending", String.valueOf(todo), "add_private", String.valueOf(own), "invalid", String.valueOf(invalid), "recycled", String.valueOf(recycled))));
    }

    private Object prospectInvalid(StandInServer.Request r) {
        Map<String, Object> p = find("prospects", "recommendId", r.param("recommendId"));
        if (p == null) p = find("prospects", "recommendId", r.param("id"));
        if (p == null) return StandInServer.error(ERRNO_NO_SUCH_CUSTOMER, "没有这个拓客客户");
        p.put("status", "invalid");
        p.put("stateRemark", r.param("reason"));
        return StandInServer.ok(null);
    }

    /** A prospect by the id and source (type) its card sends. */
    private Map<String, Object> prospect(StandInServer.Request r) {
        Map<String, Object> p = find("prospects", "recommendId", r.param("id"));
        return p != null && num(p.get("from")) == intParam(r, "type", -1) ? p : null;
    }

    /** Status 1: the prospect's customer (its own, or one with its phone) is one of the agent's private customers; else 0. */
    private Object prospectExists(StandInServer.Request r) {
        Map<String, Object> p = prospect(r);
        if (p == null) return StandInServer.error(ERRNO_NO_SUCH_CUSTOMER, "没有这个拓客客户");
        for (Map<String, Object> c : server.table("customers")) {
            if ("private".equals(c.get("state")) && (str(p.get("customerId")).equals(c.get("customerId")) || str(p.get("realPhone")).equals(firstPhone(c)))) {
                return StandInServer.ok(map("status", 1, "message", ""));
            }
        }
        return StandInServer.ok(map("status", 0, "message", "客户不在私客列表"));
    }

    /** The agent calls a recall card's prospect back: its card goes to state 2 (called). */
    private Object recallClick(StandInServer.Request r) {
        Map<String, Object> p = prospect(r);
        if (p == null) return StandInServer.error(ERRNO_NO_SUCH_CUSTOMER, "没有这个拓客客户");
        p.putAll(map("state", 2, "recallTime", System.currentTimeMillis()));
        return StandInServer.ok(map("status", 1, "message", ""));
    }

    // ------------------------------------------------------------------ helpers

    private String agentName() {
        List<Map<String, Object>> agents = server.table("agents");
        return agents.isEmpty() ? "" : str(agents.get(0).get("name"));
    }

    private String next(String prefix) {
        return prefix + ids.incrementAndGet();
    }

    private Map<String, Object> find(String table, String key, String value) {
        if (value == null) return null;
        synchronized (server.table(table)) {
            for (Map<String, Object> m : server.table(table)) {
                if (value.equals(str(m.get(key)))) return m;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static String firstPhone(Map<String, Object> c) {
        Object list = c.get("phone");
        if (list instanceof List && !((List<?>) list).isEmpty()) {
            return str(((List<Map<String, Object>>) list).get(0).get("phone"));
        }
        return "";
    }

    /** One page of a list in the app's ListVo form, by the offset and limit the app sends. */
    private static Map<String, Object> page(List<Map<String, Object>> items, StandInServer.Request r) {
        int offset = intParam(r, "offset", 0), limit = intParam(r, "limit", 20);
        int total = items.size();
        List<Map<String, Object>> list = new ArrayList<>(items.subList(Math.min(offset, total), Math.min(offset + limit, total)));
        return map("voList", list, "total", total);
    }

    /** Gson reads every JSON number as a double: whole ones go back to longs, so they are sent as written. */
    @SuppressWarnings("unchecked")
    static Object whole(Object o) {
        if (o instanceof Double && ((Double) o) == Math.rint((Double) o)) return ((Double) o).longValue();
        if (o instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) o).entrySet()) e.setValue(whole(e.getValue()));
        } else if (o instanceof List) {
            List<Object> l = (List<Object>) o;
            for (int i = 0; i < l.size(); i++) l.set(i, whole(l.get(i)));
        }
        return o;
    }

    static int intParam(StandInServer.Request r, String name, int dflt) {
        try {
            return Integer.parseInt(r.param(name));
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    static String str(Object o) {
        if (o == null) return "";
        if (o instanceof Double && ((Double) o) == Math.rint((Double) o)) return String.valueOf(((Double) o).longValue());
        return String.valueOf(o);
    }

    static int num(Object o) {
        return o instanceof Number ? ((Number) o).intValue() : o == null || str(o).isEmpty() ? 0 : Integer.parseInt(str(o));
    }

    /** A time kept in milliseconds as the app reads it, in seconds. */
    static long sec(Object ms) {
        return lng(ms) / 1000;
    }

    static long lng(Object o) {
        return o instanceof Number ? ((Number) o).longValue() : 0L;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static List<Object> list(Object... items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
