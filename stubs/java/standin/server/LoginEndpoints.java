/*
 * Stand-in server endpoints of the login and platform part (see StandInServer): agents log in
 * with their stored phone number and password, or with an SMS code that this server issued;
 * register, reset the password, log out, the city list, the version check, the app config, the
 * agent's detail, business manager and avatar. Everything is answered from the kept tables.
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
import java.util.UUID;

public class LoginEndpoints implements StandInServer.Endpoints {

    /** The server asks for an SMS code when an agent logs in from a device it has not seen. */
    public static final int ERRNO_NEED_SMS_CODE = 19001;
    public static final int ERRNO_BAD_LOGIN = 10001;
    public static final int ERRNO_BAD_CODE = 10002;
    public static final int ERRNO_EXISTS = 10003;
    /** The app logs out on this errno (LogoutUtil.isAuthFail). */
    public static final int ERRNO_NOT_LOGGED_IN = 91001;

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
        server.on("common/city/list.json", r -> StandInServer.ok(cityList()));
        server.on("common/version.json", this::version);
        server.on("common/index/config.json", this::config);
        server.on("user/detail.json", this::userDetail);
        server.on("newhouse/agent/saleman.json", this::saleman);
        server.on("user/avatar/upload.json", this::avatar);
    }

    /** The data a fresh server starts with: one agent, its manager, cities, the app config. */
    private void seed() {
        addCity(110000, "Beijing", "B");
        addCity(310000, "Shanghai", "S");
        addCity(440300, "Shenzhen", "S");
        addCity(120000, "Tianjin", "T");

        Map<String, Object> agent = new LinkedHashMap<>();
        agent.put("id", "1000001");
        agent.put("name", "Li Ming");
        agent.put("mobile", "13800000001");
        agent.put("password", md5("password1"));
        agent.put("cityCode", "110000");
        agent.put("cityName", "Beijing");
        agent.put("verifyStatus", 2);
        agent.put("fxsCompName", "Sunrise Realty");
        agent.put("fxsShopName", "Chaoyang Store");
        agent.put("avatar", "");
        agent.put("devices", new ArrayList<String>());
        server.table("agents").add(agent);

        Map<String, Object> saleman = new LinkedHashMap<>();
        saleman.put("agentId", "1000001");
        saleman.put("saleman_id", "2000001");
        saleman.put("saleman_name", "Wang Fang");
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

        Map<String, Object> config = new LinkedHashMap<>();
        config.put("tab", Arrays.asList(item("1", "Home", "lianjiaatom://tab/index"),
                item("2", "Projects", "lianjiaatom://tab/house"),
                item("3", "Customers", "lianjiaatom://tab/customer"),
                item("4", "Me", "lianjiaatom://tab/my")));
        config.put("banner", new ArrayList<>());
        config.put("box", Arrays.asList(item("11", "Report a customer", "lianjiaatom://reportcreater"),
                item("12", "Loan calculator", "lianjiaatom://calculator")));
        config.put("treasurebox", new ArrayList<>());
        config.put("mymenu", Arrays.asList(item("21", "Business manager", "lianjiaatom://agent/businessmanager"),
                item("22", "Followed projects", "lianjiaatom://agent/resblock/followed"),
                item("23", "Settings", "lianjiaatom://setting"),
                item("24", "About", "lianjiaatom://about")));
        server.table("config").add(config);
    }

    private static Map<String, Object> item(String id, String title, String actionUrl) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("title", title);
        m.put("actionUrl", actionUrl);
        m.put("img", "");
        return m;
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
            return StandInServer.error(ERRNO_BAD_LOGIN, "This phone number has no account");
        }
        String code = r.param("sms_code");
        String device = r.param("device_id");
        @SuppressWarnings("unchecked")
        List<String> devices = (List<String>) agent.get("devices");
        if (code != null && !code.isEmpty()) {
            if (!takeCode(r.param("mobile"), code)) {
                return StandInServer.error(ERRNO_BAD_CODE, "Wrong or expired verification code");
            }
        } else if (!String.valueOf(agent.get("password")).equals(r.param("password"))) {
            return StandInServer.error(ERRNO_BAD_LOGIN, "Wrong phone number or password");
        } else if (device != null && !devices.contains(device)) {
            return StandInServer.error(ERRNO_NEED_SMS_CODE, "New device: please enter the SMS code");
        }
        if (device != null && !devices.contains(device)) {
            devices.add(device);
        }
        return StandInServer.ok(newToken(agent));
    }

    private Object sendSmsCode(StandInServer.Request r) {
        String mobile = r.param("mobile");
        if (mobile == null || mobile.length() != 11) {
            return StandInServer.error(ERRNO_BAD_LOGIN, "Please enter a valid phone number");
        }
        Map<String, Object> code = new LinkedHashMap<>();
        code.put("mobile", mobile);
        code.put("type", r.param("type"));
        code.put("code", String.format("%06d", RANDOM.nextInt(1000000)));
        server.table("sms_codes").add(code);
        return StandInServer.ok(status("1", "sent"));
    }

    private Object registerAgent(StandInServer.Request r) {
        String mobile = r.param("mobile");
        if (agentByMobile(mobile) != null) {
            return StandInServer.error(ERRNO_EXISTS, "This phone number is already registered");
        }
        if (!takeCode(mobile, r.param("sms_code"))) {
            return StandInServer.error(ERRNO_BAD_CODE, "Wrong or expired verification code");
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
        agent.put("verifyStatus", 0);
        agent.put("avatar", "");
        List<String> devices = new ArrayList<>();
        if (r.param("device_id") != null) {
            devices.add(r.param("device_id"));
        }
        agent.put("devices", devices);
        server.table("agents").add(agent);
        return StandInServer.ok(newToken(agent));
    }

    private Object resetPassword(StandInServer.Request r) {
        Map<String, Object> agent = agentByMobile(r.param("mobile"));
        if (agent == null) {
            return StandInServer.error(ERRNO_BAD_LOGIN, "This phone number has no account");
        }
        if (!takeCode(r.param("mobile"), r.param("sms_code"))) {
            return StandInServer.error(ERRNO_BAD_CODE, "Wrong or expired verification code");
        }
        agent.put("password", r.param("new_password"));
        return StandInServer.ok(status("1", "password reset"));
    }

    private Object logout(StandInServer.Request r) {
        String token = r.headers.get("cydetec-access-token");
        server.table("tokens").removeIf(t -> t.get("token").equals(token));
        return StandInServer.ok(status("1", "logged out"));
    }

    private Object version(StandInServer.Request r) {
        List<Map<String, Object>> versions = server.table("versions");
        return versions.isEmpty() ? StandInServer.ok(null) : StandInServer.ok(versions.get(versions.size() - 1));
    }

    private Object config(StandInServer.Request r) {
        if (agentOf(r) == null) {
            return StandInServer.error(ERRNO_NOT_LOGGED_IN, "Please log in again");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        List<Map<String, Object>> configs = server.table("config");
        data.put("config", configs.get(configs.size() - 1));
        data.put("switchView", new LinkedHashMap<>());
        return StandInServer.ok(data);
    }

    private Object userDetail(StandInServer.Request r) {
        if (agentOf(r) == null) {
            return StandInServer.error(ERRNO_NOT_LOGGED_IN, "Please log in again");
        }
        for (Map<String, Object> agent : server.table("agents")) {
            if (agent.get("id").equals(r.param("id"))) {
                return StandInServer.ok(publicView(agent));
            }
        }
        return StandInServer.error(ERRNO_BAD_LOGIN, "No such agent");
    }

    private Object saleman(StandInServer.Request r) {
        Map<String, Object> agent = agentOf(r);
        if (agent == null) {
            return StandInServer.error(ERRNO_NOT_LOGGED_IN, "Please log in again");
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
            return StandInServer.error(ERRNO_NOT_LOGGED_IN, "Please log in again");
        }
        String url = server.url() + "avatar/" + agent.get("id") + "/" + UUID.randomUUID() + ".jpg";
        agent.put("avatar", url);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("url", url);
        return StandInServer.ok(data);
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

    private Map<String, Object> newToken(Map<String, Object> agent) {
        Map<String, Object> token = new LinkedHashMap<>();
        token.put("agentId", agent.get("id"));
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
