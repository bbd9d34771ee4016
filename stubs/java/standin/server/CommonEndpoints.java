/*
 * Stand-in server endpoints of the common library: the web pages that the web screens
 * open (kept pages with their scripts, served as HTML), the VR explain recordings that the sound library's recorder
 * uploads (kept, then listed) and the analytics ("dig") events that the app uploads (kept, then
 * listed). All answers come from the tables below.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CommonEndpoints implements StandInServer.Endpoints {

    static final String WEB_PAGES = "web_pages";
    static final String VR_RECORDS = "vr_records";
    static final String DIG_EVENTS = "dig_events";

    private StandInServer server;

    @Override
    public void register(StandInServer server) {
        this.server = server;
        server.on("/web/pages", this::addPage);
        server.on("/web/page/*", this::page);
        server.on("/vr/record/upload", this::uploadRecord);
        server.on("/vr/record/list", r -> StandInServer.ok(list(VR_RECORDS)));
        server.on("/dig/t.gif", this::digUpload);
        server.on("/dig/events", r -> StandInServer.ok(list(DIG_EVENTS)));
    }

    /** Keeps a page (title, body text and the page's script); its address is web/page/<id>. */
    private Object addPage(StandInServer.Request r) {
        String title = r.param("title");
        if (title == null || title.isEmpty()) {
            return StandInServer.error(1001, "页面需要标题");
        }
        List<Map<String, Object>> pages = server.table(WEB_PAGES);
        Map<String, Object> page = new LinkedHashMap<>();
        synchronized (pages) {
            page.put("id", String.valueOf(pages.size() + 1));
            page.put("title", title);
            page.put("body", r.param("body") == null ? "" : r.param("body"));
            page.put("script", r.param("script") == null ? "" : r.param("script"));
            pages.add(page);
        }
        page.put("url", "web/page/" + page.get("id"));
        return StandInServer.ok(page);
    }

    /** A kept page as HTML. */
    private Object page(StandInServer.Request r) {
        String id = r.path.substring("/web/page/".length());
        for (Map<String, Object> page : list(WEB_PAGES)) {
            if (id.equals(page.get("id"))) {
                return "<html><head><title>" + escape(page.get("title")) + "</title></head><body><p>"
                        + escape(page.get("body")) + "</p><script>" + page.get("script") + "</script></body></html>";
            }
        }
        return StandInServer.error(404, "没有这个页面");
    }

    /**
     * A recording sent as the request body, with the user's token (or cookie); the answer is the
     * recorder's {retcode, retmsg}.
     */
    private Object uploadRecord(StandInServer.Request r) throws Exception {
        String token = r.headers.getOrDefault("token", "");
        String cookie = r.headers.getOrDefault("cookie", "");
        Map<String, Object> answer = new LinkedHashMap<>();
        if (token.isEmpty() && cookie.isEmpty()) {
            answer.put("retcode", 401);
            answer.put("retmsg", "未登录");
            return answer;
        }
        if (r.body.length == 0) {
            answer.put("retcode", 400);
            answer.put("retmsg", "录音为空");
            return answer;
        }
        Map<String, Object> record = new LinkedHashMap<>();
        List<Map<String, Object>> records = server.table(VR_RECORDS);
        synchronized (records) {
            record.put("id", String.valueOf(records.size() + 1));
            record.put("owner", token.isEmpty() ? cookie : token);
            record.put("size", r.body.length);
            record.put("md5", md5(r.body));
            record.put("time", System.currentTimeMillis());
            records.add(record);
        }
        answer.put("retcode", 0);
        answer.put("retmsg", "成功");
        answer.put("id", record.get("id"));
        return answer;
    }

    /** Analytics events, a JSON array of items, each kept with the device that sent it. */
    private Object digUpload(StandInServer.Request r) {
        JsonElement json;
        try {
            json = JsonParser.parseString(r.text());
        } catch (RuntimeException e) {
            return StandInServer.error(400, "格式错误");
        }
        if (!json.isJsonArray()) {
            return StandInServer.error(400, "事件须为列表");
        }
        JsonArray items = json.getAsJsonArray();
        List<Map<String, Object>> events = server.table(DIG_EVENTS);
        for (JsonElement item : items) {
            Map<String, Object> event = StandInServer.GSON.fromJson(item, Map.class);
            event.put("udid", r.headers.getOrDefault("udid", ""));
            events.add(event);
        }
        return StandInServer.ok(items.size());
    }

    private List<Map<String, Object>> list(String table) {
        List<Map<String, Object>> rows = server.table(table);
        synchronized (rows) {
            return new ArrayList<>(rows);
        }
    }

    private static String escape(Object text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String md5(byte[] data) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
