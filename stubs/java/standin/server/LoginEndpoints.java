/*
 * Stand-in server endpoints of the login and platform area (see StandInServer): agents log in
 * with their stored phone number and password, or with an SMS code that this server issued;
 * register, reset the password, log out, the session ping (a login on another device ends the
 * agent's sessions there), the city list, the version check, the app config (with
 * the older screens' part, configNewHouse), the agent's detail, business manager and avatar. Everything is answered from the kept tables.
 */
package standin.server;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class LoginEndpoints implements StandInServer.Endpoints {

    /** The server asks for an SMS code when an agent logs in from a device it has not seen. */
    public static final int ERRNO_NEED_SMS_CODE = 19001;
    public static final int ERRNO_BAD_LOGIN = 10001;
    public static final int ERRNO_BAD_CODE = 10002;
    public static final int ERRNO_EXISTS = 10003;
    /** The app logs out on this errno (LogoutUtil.isAuthFail). */
    public static final int ERRNO_NOT_LOGGED_IN = 91001;
    /** The app's API is no longer served: the app offers the update (LogoutUtil). */
    public static final int ERRNO_API_OVERDUE = 91000;

    private static final SecureRandom RANDOM = new SecureRandom();

    private StandInServer server;

    @Override
    public void register(StandInServer server) {
        this.server = server;
        seed();
        server.on("uc/user/login.json", this::login);
        server.on("uc/user/sms.json", this::sendSmsCode);
        server.on("uc/user/register.json", this::registerAgent);
        server.on("uc/user/password/reset.json", this::resetPassword);
        server.on("uc/user/logout.json", this::logout);
        server.on("common/ping.json", r -> signedIn(r, a -> StandInServer.ok(null)));
        server.on("common/city/list.json", r -> StandInServer.ok(cityList()));
        server.on("common/version.json", this::version);
        server.on("common/index/config.json", r -> served(r, this::config));
        server.on("user/detail.json", r -> served(r, this::userDetail));
        server.on("newhouse/homepage.json", r -> signedIn(r, a -> homepage(r)));
        server.on("newhouse/agent/saleman.json", r -> served(r, this::saleman));
        server.on("user/avatar/upload.json", r -> served(r, this::avatar));
        // the "my" screens of the agent
        server.on("newhouse/agent/dispatch/info.json", r -> signedIn(r, a -> StandInServer.ok(dispatch(a))));
        server.on("newhouse/agent/dispatch/pause/confirm.json", r -> signedIn(r, a -> StandInServer.ok(
                map("status", 1, "msg", "确定暂停接收派单客户吗？可随时重新开启。"))));
        server.on("newhouse/agent/dispatch/switch.json", r -> signedIn(r, a -> switchDispatch(a, r)));
        server.on("newhouse/agent/dispatch/history.json", r -> signedIn(r, a -> StandInServer.ok(
                page(where(server.table("dispatch_history"), "agentId", a.get("id")), r))));
        server.on("newhouse/agent/follow/resblock.json", r -> signedIn(r, a -> StandInServer.ok(
                page(followedProjects(), r))));
        server.on("user/push/setting.json", r -> signedIn(r, a -> pushSetting(a, r)));
        server.on("user/block/list.json", r -> signedIn(r, a -> StandInServer.ok(page(blockedAgents(), r))));
        server.on("user/inviteurl.json", r -> signedIn(r, a -> StandInServer.ok(
                map("ret", server.url() + "invite/" + a.get("id")))));
        server.on("dict/data/getLoanRate", r -> StandInServer.ok(map(
                "fund", where(server.table("loan_rates"), "type", "fund"),
                "commercial", where(server.table("loan_rates"), "type", "commercial"))));
    }

    /** The data a fresh server starts with: one agent, its manager, cities, the app config. */
    private void seed() {
        addCity(110000, "北京", "B");
        addCity(310000, "上海", "S");
        addCity(440300, "深圳", "S");
        addCity(120000, "天津", "T");

        Map<String, Object> agent = new LinkedHashMap<>();
        agent.put("id", "1000001");
        agent.put("name", "李明");
        agent.put("mobile", "13800000001");
        agent.put("password", md5("password1"));
        agent.put("cityCode", "110000");
        agent.put("cityName", "北京");
        agent.put("verifyStatus", 2);
        // a manager's position (AgentConfig: level M), which the older screens show in full
        agent.put("positionCode", "10002");
        agent.put("fxsCompName", "旭日地产");
        agent.put("fxsShopName", "朝阳店");
        agent.put("avatar", "");
        agent.put("devices", new ArrayList<String>());
        server.table("agents").add(agent);

        Map<String, Object> saleman = new LinkedHashMap<>();
        saleman.put("agentId", "1000001");
        saleman.put("saleman_id", "2000001");
        saleman.put("saleman_name", "王芳");
        saleman.put("saleman_phone", "13900000002");
        server.table("salemen").add(saleman);

        Map<String, Object> version = new LinkedHashMap<>();
        version.put("version", "3.5.0");
        version.put("minBuild", 3005000);
        version.put("maxBuild", 3005000);
        version.put("downloadUrl", "");
        version.put("content", "");
        version.put("isPreview", false);
        server.table("versions").add(version);

        addRate("fund", "公积金基准利率", 2.6, 3.1);
        addRate("commercial", "商贷基准利率", 3.45, 3.95);
        addRate("commercial", "商贷利率9折", 3.1, 3.55);

        Map<String, Object> config = new LinkedHashMap<>();
        config.put("tab", Arrays.asList(item("1", "首页", "lianjiaatom://tab/index"),
                item("2", "楼盘", "lianjiaatom://tab/house"),
                item("3", "客户", "lianjiaatom://tab/customer"),
                item("4", "我的", "lianjiaatom://tab/my")));
        config.put("banner", new ArrayList<>());
        // box and menu URLs in the app's scheme, which the main page and the my tab open (SchemeAction)
        config.put("box", Arrays.asList(item("11", "报备客户", "lianjialink://reportcreater"),
                item("12", "房贷计算器", "lianjialink://calculator")));
        config.put("treasurebox", new ArrayList<>());
        config.put("mymenu", Arrays.asList(item("21", "业务经理", "lianjialink://agent/businessmanager"),
                item("22", "关注的楼盘", "lianjialink://resblock/followed"),
                item("23", "设置", "lianjialink://setting"),
                item("24", "关于", "lianjialink://about")));
        server.table("config").add(config);

        // The older screens' config (ConfigInfoVo.configNewHouse): their main screen's tabs, the
        // message list's pinned feeds and the items of their "my" tab.
        Map<String, Object> older = new LinkedHashMap<>();
        older.put("tab", Arrays.asList(tab("31", "首页", "lianjialinknh://tab/newhouse/index", "index"),
                tab("32", "楼盘", "lianjialinknh://tab/newhouse/house", "house"),
                tab("33", "客户", "lianjialinknh://tab/newhouse/customer", "customer"),
                tab("34", "消息", "lianjialinknh://tab/msg", "msg"),
                tab("35", "我的", "lianjialinknh://tab/newhouse/my", "my")));
        older.put("msglist", Arrays.asList(item("41", "楼盘动态", "lianjialinknh://web/compaign?navtitle=楼盘动态&htmlurlstring="
                        + java.net.URLEncoder.encode(server.url() + "newhouse/web/dynamic", StandardCharsets.UTF_8)),
                item("42", "客户动态", "lianjialinknh://dynamic/newhouse/customer")));
        older.put("mymenu", Arrays.asList(item("51", "客户评价", "to be continue"),
                item("52", "应用推荐", "lianjialinknh://app/recommend"),
                item("53", "设置", "lianjialinknh://setting/detail"),
                item("54", "关于", "lianjialinknh://about/linknh")));
        // The older main page's boxes (UrlSchemeUtils.getBoxClass) and its banner.
        older.put("box", Arrays.asList(item("61", "报备", "lianjialinknh://reportcreater"),
                item("62", "推荐客户", "lianjialinknh://newhouse/customer/recommend"),
                item("63", "最新资讯", "lianjialinknh://newhouse/information"),
                item("64", "房贷计算器", "lianjialinknh://calculator"),
                item("65", "同事", "lianjialinknh://colleague"),
                item("66", "通讯录", "lianjialinknh://newhouse/communication"),
                item("67", "本月开盘", "lianjialinknh://newhouse/houselist?type=1"),
                item("68", "意见反馈", "lianjialinknh://feedback"),
                item("69", "签到记录", "lianjialinknh://signin/detail"),
                item("70", "门店管理", "lianjialinknh://web/compaign?htmlurlstring="
                        + java.net.URLEncoder.encode(server.url() + "newhouse/web/store", StandardCharsets.UTF_8)),
                item("71", "工作量数据", "lianjialinknh://newhouse/manage/workloaddata"),
                item("72", "成交数据", "lianjialinknh://newhouse/manage/dealdata"),
                item("73", "楼盘数据", "lianjialinknh://newhouse/manage/projectdata"),
                item("74", "客户转化", "lianjialinknh://newhouse/manage/customertransform")));
        older.put("banner", Arrays.asList(item("81", "楼盘动态", server.url() + "newhouse/web/dynamic")));
        server.table("config_newhouse").add(older);
    }

    /** A tab of the older main screen, with the icon its name gives ("lianjialinknh://tab_newhouse_NAME"). */
    private static Map<String, Object> tab(String id, String title, String actionUrl, String icon) {
        Map<String, Object> m = item(id, title, actionUrl);
        m.put("img", "lianjialinknh://tab_newhouse_" + icon);
        return m;
    }

    private static Map<String, Object> item(String id, String title, String actionUrl) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("title", title);
        m.put("actionUrl", actionUrl);
        m.put("img", "");
        return m;
    }

    /** A loan rate: one rate up to 5 years, another above (LoanRateInfo.rate, by years). */
    private void addRate(String type, String desc, double upTo5, double above5) {
        Map<Integer, Double> rate = new TreeMap<>();
        for (int years = 1; years <= 30; years++) {
            rate.put(years, years <= 5 ? upTo5 : above5);
        }
        server.table("loan_rates").add(map("type", type, "desc", desc, "rate", rate));
    }

    private void addCity(long id, String name, String letter) {
        Map<String, Object> city = new LinkedHashMap<>();
        city.put("city_id", id);
        city.put("city_name", name);
        city.put("pinyin", letter);
        server.table("cities").add(city);
    }

    private Object login(StandInServer.Request r) {
        Map<String, Object> agent = agentByMobile(r.param("mobile"));
        if (agent == null) {
            return StandInServer.error(ERRNO_BAD_LOGIN, "该手机号尚未注册");
        }
        String code = r.param("sms_code");
        String device = r.param("device_id");
        @SuppressWarnings("unchecked")
        List<String> devices = (List<String>) agent.get("devices");
        if (code != null && !code.isEmpty()) {
            if (!takeCode(r.param("mobile"), code)) {
                return StandInServer.error(ERRNO_BAD_CODE, "验证码错误或已过期");
            }
        } else if (!String.valueOf(agent.get("password")).equals(r.param("password"))) {
            return StandInServer.error(ERRNO_BAD_LOGIN, "手机号或密码错误");
        } else if (device != null && !devices.contains(device)) {
            return StandInServer.error(ERRNO_NEED_SMS_CODE, "新设备登录，请输入短信验证码");
        }
        if (device != null && !devices.contains(device)) {
            devices.add(device);
        }
        return StandInServer.ok(newToken(agent, device));
    }

    private Object sendSmsCode(StandInServer.Request r) {
        String mobile = r.param("mobile");
        if (mobile == null || mobile.length() != 11) {
            return StandInServer.error(ERRNO_BAD_LOGIN, "请输入正确的手机号");
        }
        Map<String, Object> code = new LinkedHashMap<>();
        code.put("mobile", mobile);
        code.put("type", r.param("type"));
        code.put("code", String.format("%06d", RANDOM.nextInt(1000000)));
        server.table("sms_codes").add(code);
        return StandInServer.ok(status("1", "已发送"));
    }

    private Object registerAgent(StandInServer.Request r) {
        String mobile = r.param("mobile");
        if (agentByMobile(mobile) != null) {
            return StandInServer.error(ERRNO_EXISTS, "该手机号已注册");
        }
        if (!takeCode(mobile, r.param("sms_code"))) {
            return StandInServer.error(ERRNO_BAD_CODE, "验证码错误或已过期");
        }
        Map<String, Object> city = null;
        for (Map<String, Object> c : server.table("cities")) {
            if (String.valueOf(c.get("city_id")).equals(r.param("city_id"))) {
                city = c;
            }
        }
        Map<String, Object> agent = new LinkedHashMap<>();
        agent.put("id", String.valueOf(1000001 + server.table("agents").size()));
        agent.put("name", mobile);
        agent.put("mobile", mobile);
        agent.put("password", r.param("password"));
        agent.put("cityCode", city == null ? null : String.valueOf(city.get("city_id")));
        agent.put("cityName", city == null ? null : city.get("city_name"));
        agent.put("verifyStatus", 1);
        agent.put("avatar", "");
        List<String> devices = new ArrayList<>();
        if (r.param("device_id") != null) {
            devices.add(r.param("device_id"));
        }
        agent.put("devices", devices);
        server.table("agents").add(agent);
        return StandInServer.ok(newToken(agent, r.param("device_id")));
    }

    private Object resetPassword(StandInServer.Request r) {
        Map<String, Object> agent = agentByMobile(r.param("mobile"));
        if (agent == null) {
            return StandInServer.error(ERRNO_BAD_LOGIN, "该手机号尚未注册");
        }
        if (!takeCode(r.param("mobile"), r.param("sms_code"))) {
            return StandInServer.error(ERRNO_BAD_CODE, "验证码错误或已过期");
        }
        agent.put("password", r.param("new_password"));
        return StandInServer.ok(status("1", "密码已重置"));
    }

    private Object logout(StandInServer.Request r) {
        String token = r.headers.get("cydetec-access-token");
        server.table("tokens").removeIf(t -> t.get("token").equals(token));
        return StandInServer.ok(status("1", "已退出登录"));
    }

    private Object version(StandInServer.Request r) {
        List<Map<String, Object>> versions = server.table("versions");
        return versions.isEmpty() ? StandInServer.ok(null) : StandInServer.ok(versions.get(versions.size() - 1));
    }

    private Object config(StandInServer.Request r) {
        if (agentOf(r) == null) {
            return notSignedIn(r);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        List<Map<String, Object>> configs = server.table("config");
        data.put("config", configs.get(configs.size() - 1));
        List<Map<String, Object>> older = server.table("config_newhouse");
        data.put("configNewHouse", older.get(older.size() - 1));
        // The chat's emoji panel is switched on for every agent.
        data.put("switchView", map("EXPRESSION_SHOW", true));
        return StandInServer.ok(data);
    }

    /**
     * The older main page: the deal news and the projects as their own endpoints list them, and
     * the recommended customers not yet handled.
     */
    @SuppressWarnings("unchecked")
    private Object homepage(StandInServer.Request r) throws Exception {
        Map<String, Object> news = (Map<String, Object>) ((Map<String, Object>) server.handler("newhouse/dealnews/query.json").handle(r)).get("data");
        Map<String, Object> projects = (Map<String, Object>) ((Map<String, Object>) server.handler("newhouse/resblock/search.json").handle(r)).get("data");
        String today = new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date());
        int todayDeals = 0;
        for (Map<String, Object> n : (List<Map<String, Object>>) news.get("list")) {
            long seconds = Long.parseLong(String.valueOf(n.get("order_time")));
            // the news of a deal is made when the deal is recorded
            n.put("created_time", n.get("order_time"));
            if (today.equals(new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date(seconds * 1000)))) {
                todayDeals++;
            }
        }
        int pending = 0;
        for (Map<String, Object> rec : server.table("received_recommendations")) {
            if (Double.parseDouble(String.valueOf(rec.get("status"))) == 0) {
                pending++;
            }
        }
        return StandInServer.ok(map("deal_news", map("today_deal_nums", todayDeals, "list", news.get("list")),
                "resBlockList", projects.get("voList"), "pending_customer_count", pending));
    }

    private Object userDetail(StandInServer.Request r) {
        if (agentOf(r) == null) {
            return notSignedIn(r);
        }
        for (Map<String, Object> agent : server.table("agents")) {
            if (agent.get("id").equals(r.param("id")) || agent.get("id").equals(r.param("ucId"))) {
                return StandInServer.ok(publicView(agent));
            }
        }
        return StandInServer.error(ERRNO_BAD_LOGIN, "没有这个经纪人");
    }

    private Object saleman(StandInServer.Request r) {
        Map<String, Object> agent = agentOf(r);
        if (agent == null) {
            return notSignedIn(r);
        }
        for (Map<String, Object> s : server.table("salemen")) {
            if (s.get("agentId").equals(agent.get("id"))) {
                return StandInServer.ok(s);
            }
        }
        return StandInServer.ok(null);
    }

    private Object avatar(StandInServer.Request r) {
        Map<String, Object> agent = agentOf(r);
        if (agent == null) {
            return notSignedIn(r);
        }
        String url = server.keepFile(r, "avatar");
        agent.put("avatar", url);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("url", url);
        return StandInServer.ok(data);
    }

    /**
     * The API-overdue answer when the app's version (from its User-Agent, "NAME/1.2.3 ...") is
     * below the newest kept "api_versions" minimum; else the handler's answer.
     */
    private Object served(StandInServer.Request r, StandInServer.Handler handler) throws Exception {
        List<Map<String, Object>> api = server.table("api_versions");
        if (!api.isEmpty()) {
            Map<String, Object> last = api.get(api.size() - 1);
            String ua = r.headers.getOrDefault("user-agent", "");
            int slash = ua.indexOf('/');
            String version = slash < 0 ? "0" : ua.substring(slash + 1).split(" ")[0];
            if (compareVersions(version, String.valueOf(last.get("minVersion"))) < 0) {
                return StandInServer.error(ERRNO_API_OVERDUE, String.valueOf(last.get("message")));
            }
        }
        return handler.handle(r);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parseOrZero(x[i]) : 0, q = i < y.length ? parseOrZero(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int parseOrZero(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private interface AgentHandler {
        Object handle(Map<String, Object> agent) throws Exception;
    }

    /** The handler's answer for the agent whose token the request carries, else "log in again". */
    private Object signedIn(StandInServer.Request r, AgentHandler handler) throws Exception {
        Map<String, Object> agent = agentOf(r);
        return agent == null ? notSignedIn(r) : handler.handle(agent);
    }

    /** "Log in again", with the reason when a login on another device ended the request's token. */
    private Object notSignedIn(StandInServer.Request r) {
        List<Map<String, Object>> ended = where(server.table("ended_tokens"), "token", r.headers.get("cydetec-access-token"));
        return StandInServer.error(ERRNO_NOT_LOGGED_IN, ended.isEmpty() ? "请重新登录" : String.valueOf(ended.get(0).get("error")));
    }

    /** The agent's customer-dispatch state, made (normal, switch on) on first use. */
    private Map<String, Object> dispatch(Map<String, Object> agent) {
        for (Map<String, Object> d : server.table("dispatch")) {
            if (d.get("agentId").equals(agent.get("id"))) {
                return d;
            }
        }
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> d = map("agentId", agent.get("id"), "status", 4, "status_text", "正常",
                "reason", "", "start_time", now, "end_time", 0,
                "switch", map("status", 1, "rule_text", "客户只派给开启了开关的经纪人。"));
        server.table("dispatch").add(d);
        return d;
    }

    @SuppressWarnings("unchecked")
    private Object switchDispatch(Map<String, Object> agent, StandInServer.Request r) {
        boolean on = "1".equals(r.param("status"));
        Map<String, Object> d = dispatch(agent);
        long now = System.currentTimeMillis() / 1000;
        ((Map<String, Object>) d.get("switch")).put("status", on ? 1 : 0);
        d.put("status", on ? 4 : 3);
        d.put("status_text", on ? "正常" : "已暂停");
        d.put("reason", on ? "" : "经纪人自行暂停");
        d.put("start_time", now);
        Map<String, Object> entry = new LinkedHashMap<>(d);
        entry.remove("switch");
        server.table("dispatch_history").add(0, entry);
        return StandInServer.ok(null);
    }

    /** GET gives the agent's push and auto-reply settings; POST changes the ones it sends. */
    private Object pushSetting(Map<String, Object> agent, StandInServer.Request r) {
        Map<String, Object> setting = null;
        for (Map<String, Object> p : server.table("push_settings")) {
            if (p.get("agentId").equals(agent.get("id"))) {
                setting = p;
            }
        }
        if (setting == null) {
            setting = map("agentId", agent.get("id"), "status", true, "autoReply", false,
                    "replyContent", "", "replyWait", 5, "sound", true, "shake", true);
            server.table("push_settings").add(setting);
        }
        if ("POST".equals(r.method)) {
            for (String key : new String[]{"status", "autoReply", "sound", "shake"}) {
                if (r.param(key) != null) {
                    setting.put(key, Boolean.parseBoolean(r.param(key)));
                }
            }
            if (r.param("replyContent") != null) {
                setting.put("replyContent", r.param("replyContent"));
            }
            if (r.param("replyWait") != null) {
                setting.put("replyWait", Integer.parseInt(r.param("replyWait")));
            }
            return StandInServer.ok(null);
        }
        return StandInServer.ok(setting);
    }

    /** The projects followed on their detail screens, as the project list shows them. */
    private List<Map<String, Object>> followedProjects() {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> p : where(server.table(HouseEndpoints.PROJECTS), "isFollow", 1)) {
            found.add(HouseEndpoints.listItem(p));
        }
        return found;
    }

    /** The agents (kept, else the org's colleagues) blocked through "user/block.json" (the "blocked" table), with their names. */
    private List<Map<String, Object>> blockedAgents() {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> blocked : new ArrayList<>(server.table("blocked"))) {
            List<Map<String, Object>> kept = where(server.table("agents"), "id", blocked.get("ucId"));
            for (Map<String, Object> agent : kept.isEmpty() ? where(server.table("colleagues"), "id", blocked.get("ucId")) : kept) {
                found.add(map("name", agent.get("name"), "blockedUcId", agent.get("id")));
            }
        }
        return found;
    }

    private static List<Map<String, Object>> where(List<Map<String, Object>> table, String key, Object value) {
        List<Map<String, Object>> found = new ArrayList<>();
        synchronized (table) {
            for (Map<String, Object> row : table) {
                if (String.valueOf(value).equals(String.valueOf(row.get(key)))) {
                    found.add(row);
                }
            }
        }
        return found;
    }

    /** One page (offset, limit) of a list, as ListVo: total and voList. */
    private static Map<String, Object> page(List<Map<String, Object>> list, StandInServer.Request r) {
        int offset = r.param("offset") == null ? 0 : Integer.parseInt(r.param("offset"));
        int limit = r.param("limit") == null ? list.size() : Integer.parseInt(r.param("limit"));
        int from = Math.min(offset, list.size());
        return map("total", list.size(), "voList", new ArrayList<>(list.subList(from, Math.min(list.size(), from + limit))));
    }

    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    /** The cities grouped under their first letter, in letter order. */
    private Map<String, Object> cityList() {
        Map<String, List<Map<String, Object>>> byLetter = new TreeMap<>();
        for (Map<String, Object> c : server.table("cities")) {
            Map<String, Object> city = new LinkedHashMap<>();
            city.put("city_id", c.get("city_id"));
            city.put("city_name", c.get("city_name"));
            byLetter.computeIfAbsent(String.valueOf(c.get("pinyin")), k -> new ArrayList<>()).add(city);
        }
        List<Map<String, Object>> groups = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> e : byLetter.entrySet()) {
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("pinyin", e.getKey());
            group.put("list", e.getValue());
            groups.add(group);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("city_list", groups);
        return data;
    }

    /** The agent whose token the request carries, or null. */
    public Map<String, Object> agentOf(StandInServer.Request r) {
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

    private Map<String, Object> agentByMobile(String mobile) {
        for (Map<String, Object> agent : server.table("agents")) {
            if (agent.get("mobile").equals(mobile)) {
                return agent;
            }
        }
        return null;
    }

    /** True if the code was issued to this phone; an issued code is used once. */
    private boolean takeCode(String mobile, String code) {
        if (code == null) {
            return false;
        }
        return server.table("sms_codes").removeIf(c -> c.get("mobile").equals(mobile) && c.get("code").equals(code));
    }

    /** A new token of the agent on the device; the agent's tokens of other devices end. */
    private Map<String, Object> newToken(Map<String, Object> agent, String device) {
        for (Map<String, Object> t : new ArrayList<>(server.table("tokens"))) {
            if (agent.get("id").equals(t.get("agentId")) && !String.valueOf(device).equals(String.valueOf(t.get("device")))) {
                server.table("tokens").remove(t);
                t.put("error", "您的账号已在其他设备登录");
                server.table("ended_tokens").add(t);
            }
        }
        Map<String, Object> token = new LinkedHashMap<>();
        token.put("agentId", agent.get("id"));
        token.put("device", device);
        token.put("token", new BigInteger(128, RANDOM).toString(16));
        server.table("tokens").add(token);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", agent.get("id"));
        data.put("token", token.get("token"));
        return data;
    }

    private static Map<String, Object> publicView(Map<String, Object> agent) {
        Map<String, Object> view = new LinkedHashMap<>(agent);
        view.remove("password");
        view.remove("devices");
        return view;
    }

    private static Map<String, Object> status(String status, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("msg", msg);
        return m;
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
