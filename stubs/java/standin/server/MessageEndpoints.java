/*
 * Stand-in server endpoints of the messages area (see StandInServer): the workmate list and its
 * search (the agents the server keeps and the org's colleagues), IM user details, remarks given to
 * workmates, useful expressions (list, add, edit, delete), friendly companies, the customer-recommend
 * and agent feeds, blocking, and peer (同业) marks, their details, votes and notices; the IM profiles of workmates and
 * of the customers who chat with agents ("im_users"), the agent's notes on them and its new
 * avatar; the feed of the agent's customers (their follow-ups) and the newest item of the feeds
 * the message list pins; what a chat tells of its user
 * (blocked, marked as having left the trade); whether chats offer project cards. Everything is answered from the kept tables; what one request writes, the next one
 * lists.
 */
package standin.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MessageEndpoints implements StandInServer.Endpoints {

    public static final int ERRNO_BAD_PARAM = 20001;

    private StandInServer server;
    private int nextId = 1;

    @Override
    public void register(StandInServer server) {
        this.server = server;
        seed();
        server.on("im/query.json", this::workmates);
        server.on("im/searchtip.json", this::workmates);
        server.on("im/user/detail.json", this::imUsers);
        server.on("im/remark.json", this::remark);
        server.on("im/phrase.json", r -> StandInServer.ok(voList(server.table("phrases"))));
        server.on("im/phrase/add.json", this::addPhrase);
        server.on("im/phrase/update.json", this::updatePhrase);
        server.on("im/phrase/del.json", this::deletePhrases);
        server.on("user/vocation/company.json", this::companies);
        server.on("newhouse/message/customer/recommend.json", r -> feed(r, "recommend"));
        server.on("newhouse/message/agent/dynamic.json", r -> feed(r, "dynamic"));
        server.on("user/block.json", this::block);
        server.on("user/vocation/mark.json", this::mark);
        server.on("user/vocation/detail.json", this::vocationDetail);
        server.on("user/vocation/list.json", this::vocationList);
        server.on("user/vocation/vote.json", this::vocationVote);
        server.on("im/vocation.json", this::vocationNotice);
        StandInServer.Handler agentDetail = server.handler("user/detail.json");
        server.on("user/detail.json", r -> r.param("ucId") == null ? agentDetail.handle(r) : profile(r, agentDetail));
        server.on("user/addinfo.json", this::addInfo);
        server.on("user/avatar/modify.json", this::modifyAvatar);
        server.on("newhouse/customer/dynamic/query.json", this::customerFeed);
        server.on("user/feed/dynamic.json", this::lastFeeds);
        server.on("im/user/info.json", this::chatNotices);
        server.on("newhouse/housecard/open.json", this::cardSwitch);
    }

    /** A fresh server knows a few companies an agent may name when marking a workmate. */
    private void seed() {
        for (String name : Arrays.asList("旭日地产", "港湾家园", "绿野置业")) {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("id", nextId++);
            c.put("company", name);
            server.table("companies").add(c);
        }
    }

    private static Map<String, Object> voList(List<?> items) {
        return voList(items, items.size());
    }

    /** A page of a list, with the number of items in the whole list. */
    private static Map<String, Object> voList(List<?> page, int total) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("voList", new ArrayList<>(page));
        data.put("total", total);
        return data;
    }

    private static int intParam(StandInServer.Request r, String name, int fallback) {
        try {
            return Integer.parseInt(r.param(name));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    /** The remark kept for a workmate, or null. */
    private String remarkOf(String ucId) {
        for (Map<String, Object> m : server.table("remarks")) {
            if (ucId.equals(m.get("ucId"))) {
                return (String) m.get("remark");
            }
        }
        return null;
    }

    /** The org's agents: the kept agents, then the org's colleagues (CustomerEndpoints) that are no kept agent. */
    private List<Map<String, Object>> agents() {
        List<Map<String, Object>> all = new ArrayList<>(server.table("agents"));
        for (Map<String, Object> c : server.table("colleagues")) {
            if (byId(all, "id", str(c.get("id"))) == null) {
                Map<String, Object> a = new LinkedHashMap<>(c);
                a.put("fxsShopName", c.get("orgName"));
                all.add(a);
            }
        }
        return all;
    }

    /** An agent as a workmate row of the IM lists. */
    private Map<String, Object> workmate(Map<String, Object> agent) {
        Map<String, Object> w = new LinkedHashMap<>();
        String id = str(agent.get("id"));
        w.put("uc_id", id);
        w.put("name", agent.get("name"));
        w.put("avatar", agent.get("avatar"));
        w.put("mobile", agent.get("mobile"));
        w.put("org_name", agent.get("fxsShopName"));
        w.put("chatStatus", 1);
        w.put("type", 1);
        w.put("remark", remarkOf(id));
        w.put("sex", agent.get("sex"));
        return w;
    }

    /** Workmates (the kept agents) whose name or phone holds keyWord, paged by offset/limit. */
    private Object workmates(StandInServer.Request r) {
        String key = r.param("keyWord");
        int offset = intParam(r, "offset", 0);
        int limit = intParam(r, "limit", 20);
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> agent : agents()) {
            if (key == null || key.isEmpty() || str(agent.get("name")).contains(key)
                    || str(agent.get("mobile")).contains(key)) {
                found.add(workmate(agent));
            }
        }
        List<Map<String, Object>> page = found.subList(Math.min(offset, found.size()),
                Math.min(offset + Math.max(limit, 0), found.size()));
        return StandInServer.ok(voList(page, found.size()));
    }

    /** The IM users of the given ids (comma separated): workmates and customers. */
    private Object imUsers(StandInServer.Request r) {
        List<String> ids = Arrays.asList(str(r.param("ids")).split(","));
        List<Map<String, Object>> users = new ArrayList<>();
        for (Map<String, Object> agent : agents()) {
            if (ids.contains(str(agent.get("id")))) {
                users.add(workmate(agent));
            }
        }
        // the customers who chat with agents, as their profile gives them (type 2)
        for (Map<String, Object> user : server.table("im_users")) {
            if (ids.contains(str(user.get("id")))) {
                Map<String, Object> w = workmate(user);
                w.put("type", 2);
                users.add(w);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userList", users);
        data.put("msgAccountList", new ArrayList<>());
        return StandInServer.ok(data);
    }

    private Object remark(StandInServer.Request r) {
        String ucId = r.param("ucId");
        if (ucId == null || ucId.isEmpty()) {
            return StandInServer.error(ERRNO_BAD_PARAM, "缺少ucId");
        }
        server.table("remarks").removeIf(m -> ucId.equals(m.get("ucId")));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ucId", ucId);
        m.put("remark", r.param("remark"));
        server.table("remarks").add(m);
        return StandInServer.ok(m);
    }

    private Object addPhrase(StandInServer.Request r) {
        String phrase = r.param("phrase");
        if (phrase == null || phrase.trim().isEmpty()) {
            return StandInServer.error(ERRNO_BAD_PARAM, "常用语不能为空");
        }
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("id", String.valueOf(nextId++));
        p.put("phrase", phrase);
        server.table("phrases").add(p);
        return StandInServer.ok(p);
    }

    private Object updatePhrase(StandInServer.Request r) {
        String phrase = r.param("phrase");
        for (Map<String, Object> p : server.table("phrases")) {
            if (p.get("id").equals(r.param("id"))) {
                if (phrase == null || phrase.trim().isEmpty()) {
                    return StandInServer.error(ERRNO_BAD_PARAM, "常用语不能为空");
                }
                p.put("phrase", phrase);
                return StandInServer.ok(p);
            }
        }
        return StandInServer.error(ERRNO_BAD_PARAM, "没有这条常用语");
    }

    private Object deletePhrases(StandInServer.Request r) {
        List<String> ids = Arrays.asList(str(r.param("ids")).split(","));
        server.table("phrases").removeIf(p -> ids.contains(str(p.get("id"))));
        return StandInServer.ok(voList(server.table("phrases")));
    }

    /** Companies whose name holds the keyword (all without one). */
    private Object companies(StandInServer.Request r) {
        String key = r.param("keyword") != null ? r.param("keyword") : r.param("keyWord");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> c : server.table("companies")) {
            if (key == null || key.isEmpty() || str(c.get("company")).contains(key)) {
                found.add(c);
            }
        }
        return StandInServer.ok(voList(found));
    }

    /** One page of a kept feed ("feed_recommend" or "feed_dynamic"), newest first. */
    private Object feed(StandInServer.Request r, String name) {
        List<Map<String, Object>> items = new ArrayList<>(server.table("feed_" + name));
        items.sort((a, b) -> Long.compare(((Number) b.get("time")).longValue(), ((Number) a.get("time")).longValue()));
        int offset = intParam(r, "offset", 0);
        int limit = intParam(r, "limit", 20);
        return StandInServer.ok(voList(items.subList(Math.min(offset, items.size()),
                Math.min(offset + Math.max(limit, 0), items.size())), items.size()));
    }

    private Object block(StandInServer.Request r) {
        String ucId = r.param("ucId");
        if (ucId == null || ucId.isEmpty()) {
            return StandInServer.error(ERRNO_BAD_PARAM, "缺少ucId");
        }
        server.table("blocked").removeIf(m -> ucId.equals(m.get("ucId")));
        if (Boolean.parseBoolean(r.param("blockStatus"))) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("ucId", ucId);
            server.table("blocked").add(m);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("success", true);
        return StandInServer.ok(data);
    }

    /** The fields of a request's formData (a JSON form), or null when it is none. */
    private static Map<String, Object> form(StandInServer.Request r) {
        Map<String, Object> form = new LinkedHashMap<>();
        try {
            com.google.gson.JsonObject json = com.google.gson.JsonParser.parseString(r.param("formData")).getAsJsonObject();
            for (Map.Entry<String, com.google.gson.JsonElement> e : json.entrySet()) {
                form.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString());
            }
        } catch (RuntimeException e) {
            return null;
        }
        return form;
    }

    /**
     * The asking agent marks a user as a peer (是同业, actionType 0; formData: name, phone, ucId,
     * company, remark).
     */
    private Object mark(StandInServer.Request r) {
        Map<String, Object> mark = form(r);
        if (mark == null) {
            return StandInServer.error(ERRNO_BAD_PARAM, "formData不是表单");
        }
        if (str(mark.get("ucId")).isEmpty()) {
            return StandInServer.error(ERRNO_BAD_PARAM, "缺少ucId");
        }
        Map<String, Object> me = asker(r);
        mark.put("markId", String.valueOf(nextId++));
        mark.put("actionType", 0);
        mark.put("by", me == null ? null : me.get("id"));
        mark.put("createTime", System.currentTimeMillis());
        server.table("vocation_marks").add(mark);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("success", true);
        return StandInServer.ok(data);
    }

    /** The marks and votes on ucId (actionType 0 是同业, 1 不是同业), oldest first. */
    private List<Map<String, Object>> marksOn(String ucId) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (String table : Arrays.asList("vocation_marks", "vocation_votes")) {
            for (Map<String, Object> m : server.table(table)) {
                if (ucId.equals(m.get("ucId"))) {
                    found.add(m);
                }
            }
        }
        found.sort((a, b) -> Long.compare(((Number) a.getOrDefault("createTime", 0L)).longValue(),
                ((Number) b.getOrDefault("createTime", 0L)).longValue()));
        return found;
    }

    /**
     * How a user was marked: how many agents think it is a peer (agreeNums) or not (opposeNums),
     * the asking agent's own mark (hasMark, actionType) and the details of the last mark.
     */
    private Object vocationDetail(StandInServer.Request r) {
        Map<String, Object> me = asker(r);
        java.util.Set<String> agree = new java.util.HashSet<>();
        java.util.Set<String> oppose = new java.util.HashSet<>();
        Map<String, Object> last = null;
        Map<String, Object> mine = null;
        for (Map<String, Object> m : marksOn(str(r.param("ucId")))) {
            (Integer.valueOf(1).equals(m.get("actionType")) ? oppose : agree).add(str(m.get("by")));
            last = m.containsKey("markId") ? m : last;
            mine = me != null && me.get("id").equals(m.get("by")) ? m : mine;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("actionType", mine == null ? 0 : mine.get("actionType"));
        data.put("agreeNums", agree.size());
        data.put("opposeNums", oppose.size());
        data.put("phone", last == null ? null : last.get("phone"));
        data.put("description", last == null ? null : last.get("remark"));
        data.put("companyName", last == null ? null : last.get("company"));
        data.put("hasMark", mine != null);
        return StandInServer.ok(data);
    }

    /** A page of the marks and votes on a user of one actionType (formData: ucId, actionType, offset, limit). */
    private Object vocationList(StandInServer.Request r) {
        Map<String, Object> form = form(r);
        if (form == null) {
            return StandInServer.error(ERRNO_BAD_PARAM, "formData不是表单");
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> m : marksOn(str(form.get("ucId")))) {
            if (str(m.get("actionType")).equals(form.get("actionType"))) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("description", m.containsKey("markId") ? m.get("remark") : m.get("desc"));
                item.put("createTime", m.get("createTime"));
                items.add(item);
            }
        }
        int offset = Math.min(Integer.parseInt(str(form.get("offset"))), items.size());
        int limit = Integer.parseInt(str(form.get("limit")));
        return StandInServer.ok(voList(items.subList(offset, Math.min(offset + Math.max(limit, 0), items.size())), items.size()));
    }

    /**
     * The asking agent votes on a user (formData: ucId, actionType, type, desc): type 1 keeps its
     * vote with the remark, type 2 takes back its marks and votes of that actionType.
     */
    private Object vocationVote(StandInServer.Request r) {
        Map<String, Object> form = form(r);
        Map<String, Object> me = asker(r);
        if (form == null || me == null || str(form.get("ucId")).isEmpty()) {
            return StandInServer.error(ERRNO_BAD_PARAM, "缺少ucId");
        }
        int actionType = Integer.parseInt(str(form.get("actionType")));
        if ("1".equals(form.get("type"))) {
            Map<String, Object> vote = new LinkedHashMap<>();
            vote.put("ucId", form.get("ucId"));
            vote.put("by", me.get("id"));
            vote.put("actionType", actionType);
            vote.put("desc", form.get("desc"));
            vote.put("createTime", System.currentTimeMillis());
            server.table("vocation_votes").add(vote);
        } else if ("2".equals(form.get("type"))) {
            for (String table : Arrays.asList("vocation_marks", "vocation_votes")) {
                server.table(table).removeIf(m -> form.get("ucId").equals(m.get("ucId")) && me.get("id").equals(m.get("by"))
                        && Integer.valueOf(actionType).equals(m.get("actionType")));
            }
        } else {
            return StandInServer.error(ERRNO_BAD_PARAM, "type只能是1或2");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("success", true);
        return StandInServer.ok(data);
    }

    /** The agent answers a notice about a mark (delType): the notice is gone afterwards. */
    private Object vocationNotice(StandInServer.Request r) {
        String id = str(r.param("ucId"));
        boolean removed = server.table("vocation_marks").removeIf(m -> id.equals(m.get("markId")));
        if (!removed) {
            return StandInServer.error(ERRNO_BAD_PARAM, "没有这条通知");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("delType", intParam(r, "delType", 0));
        return StandInServer.ok(data);
    }

    /** The agent a request's token belongs to, or null. */
    private Map<String, Object> asker(StandInServer.Request r) {
        String token = r.headers.get("cydetec-access-token");
        for (Map<String, Object> t : server.table("tokens")) {
            if (t.get("token").equals(token)) {
                for (Map<String, Object> agent : server.table("agents")) {
                    if (agent.get("id").equals(t.get("agentId"))) {
                        return agent;
                    }
                }
            }
        }
        return null;
    }

    private static Map<String, Object> byId(List<Map<String, Object>> table, String key, String id) {
        for (Map<String, Object> m : table) {
            if (id.equals(str(m.get(key)))) {
                return m;
            }
        }
        return null;
    }

    /**
     * The IM profile of ucId as the asking agent sees it: a workmate (a kept agent, type 1) or a
     * customer who chats with agents (an "im_users" row, type 2), with the asker's remark, note
     * and block, and whether the user was marked as having left the trade (vocationType 3) or
     * not (1).
     */
    private Object profile(StandInServer.Request r, StandInServer.Handler agentDetail) throws Exception {
        Map<String, Object> me = asker(r);
        String ucId = r.param("ucId");
        Map<String, Object> agent = byId(agents(), "id", ucId);
        Map<String, Object> user = byId(server.table("im_users"), "id", ucId);
        if (me == null || (agent == null && user == null)) {
            return agentDetail.handle(r);
        }
        Map<String, Object> p = new LinkedHashMap<>();
        if (agent != null) {
            for (String key : Arrays.asList("id", "name", "avatar", "mobile", "sex", "email", "compPhone")) {
                p.put(key, agent.get(key));
            }
            p.put("usercode", agent.get("id"));
            p.put("orgName", agent.get("fxsShopName"));
            p.put("type", 1);
        } else {
            p.putAll(user);
            p.put("type", 2);
        }
        p.put("displayMobile", p.get("mobile"));
        p.put("self", ucId.equals(me.get("id")));
        p.put("remark", remarkOf(ucId));
        p.put("blockStatus", byId(server.table("blocked"), "ucId", ucId) != null);
        Map<String, Object> info = byId(server.table("add_infos"), "ucId", ucId);
        p.put("addInfo", info == null ? null : info.get("addInfo"));
        p.put("vocationType", byId(server.table("vocation_marks"), "ucId", ucId) == null ? 1 : 3);
        return StandInServer.ok(p);
    }

    /** The asking agent's note on a user of its chats. */
    private Object addInfo(StandInServer.Request r) {
        String ucId = r.param("ucId");
        if (asker(r) == null || ucId == null || ucId.isEmpty()) {
            return StandInServer.error(ERRNO_BAD_PARAM, "缺少ucId");
        }
        server.table("add_infos").removeIf(m -> ucId.equals(m.get("ucId")));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ucId", ucId);
        m.put("addInfo", r.param("addInfo"));
        server.table("add_infos").add(m);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("success", true);
        return StandInServer.ok(data);
    }

    /** The asking agent's new avatar, uploaded as a file: its picture is then at a new address. */
    private Object modifyAvatar(StandInServer.Request r) {
        Map<String, Object> me = asker(r);
        if (me == null || r.body.length == 0) {
            return StandInServer.error(ERRNO_BAD_PARAM, "没有收到图片");
        }
        me.put("avatar", server.keepFile(r, "avatar"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("success", true);
        return StandInServer.ok(data);
    }

    /**
     * The feed of the agent's customers, newest first: each follow-up written on a customer, with
     * its state, and whether the customer is still the agent's (1) or went to the pool (6).
     */
    private Object customerFeed(StandInServer.Request r) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> f : server.table("followups")) {
            Map<String, Object> c = byId(server.table("customers"), "customerId", str(f.get("customerId")));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("customerId", f.get("customerId"));
            item.put("content", (c == null ? "" : c.get("name") + ": ") + f.get("followMsg"));
            item.put("happenDate", ((Number) f.get("time")).longValue() / 1000);
            item.put("processStatus", f.get("processState"));
            item.put("customerStatus", c == null ? 0 : "pool".equals(c.get("state")) ? 6 : 1);
            items.add(0, item);
        }
        int offset = intParam(r, "offset", 0);
        int limit = intParam(r, "limit", 20);
        return StandInServer.ok(voList(items.subList(Math.min(offset, items.size()),
                Math.min(offset + Math.max(limit, 0), items.size())), items.size()));
    }

    /**
     * The newest item of the two feeds the message list pins: the customers' follow-ups (as the
     * customer feed lists them) and the projects' dynamics.
     */
    @SuppressWarnings("unchecked")
    private Object lastFeeds(StandInServer.Request r) {
        Map<String, Object> data = new LinkedHashMap<>();
        List<Map<String, Object>> followups = new ArrayList<>(server.table("followups"));
        if (!followups.isEmpty()) {
            Map<String, Object> f = followups.get(followups.size() - 1);
            Map<String, Object> c = byId(server.table("customers"), "customerId", str(f.get("customerId")));
            data.put("customerInfo", lastInfo(followups.size(), (c == null ? "" : c.get("name") + ": ") + f.get("followMsg"),
                    ((Number) f.get("time")).longValue()));
        }
        Map<String, Object> newest = null;
        int count = 0;
        for (Map<String, Object> p : new ArrayList<>(server.table(HouseEndpoints.PROJECTS))) {
            Map<String, Object> dynamics = (Map<String, Object>) p.get("newDynamic");
            for (Map<String, Object> d : dynamics == null ? new ArrayList<Map<String, Object>>() : (List<Map<String, Object>>) dynamics.get("list")) {
                count++;
                if (newest == null || ((Number) d.get("ctime")).longValue() > ((Number) newest.get("ctime")).longValue()) {
                    newest = d;
                }
            }
        }
        if (newest != null) {
            data.put("buildingInfo", lastInfo(count, str(newest.get("title")), ((Number) newest.get("ctime")).longValue() * 1000));
        }
        return StandInServer.ok(data);
    }

    private static Map<String, Object> lastInfo(int count, String info, long time) {
        Map<String, Object> last = new LinkedHashMap<>();
        last.put("time", time);
        last.put("info", info);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("count", count);
        item.put("lastInfo", last);
        return item;
    }

    /** What a chat with ucId tells: whether the user is blocked, and how many marked them as having left the trade. */
    private Object chatNotices(StandInServer.Request r) {
        String ucId = str(r.param("ucId"));
        int marks = 0;
        for (Map<String, Object> m : server.table("vocation_marks")) {
            marks += ucId.equals(m.get("ucId")) ? 1 : 0;
        }
        Map<String, Object> count = new LinkedHashMap<>();
        count.put("ucId", ucId);
        count.put("markCount", marks);
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("status", marks > 0);
        notice.put("data", count);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("blocked", byId(server.table("blocked"), "ucId", ucId) != null);
        data.put("vocationNotifyVo", notice);
        return StandInServer.ok(data);
    }

    /** Whether the asker's chats offer project cards: they do when its city has projects kept. */
    private Object cardSwitch(StandInServer.Request r) {
        Map<String, Object> me = asker(r);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("ret", me != null && byId(server.table(HouseEndpoints.PROJECTS), "cityId", str(me.get("cityCode"))) != null);
        return StandInServer.ok(data);
    }
}
