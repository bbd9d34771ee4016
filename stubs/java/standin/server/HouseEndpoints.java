/*
 * Stand-in server endpoints of the houses area (projects, reports, sign-in, loan rates): the projects an
 * agent sells with their albums, frames, files, special-price rooms and sales dynamics, the
 * partners a report can name, the reports made (then listed in the history) and the loan rates
 * of the calculator (the kept loan_rates table). All answers come from the tables below; the
 * projects and partners are the data the back end would hold, seeded once when the server starts.
 */
package standin.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HouseEndpoints implements StandInServer.Endpoints {

    static final String CITIES = "house_cities";
    static final String PROJECTS = "house_projects";
    static final String PRICES = "house_prices";
    static final String DISCOUNTS = "house_discounts";
    static final String SALE_BUILDINGS = "house_sale_buildings";
    static final String SALE_STATES = "house_sale_states";
    static final String FILES = "house_files";
    static final String PARTNERS = "house_partners";
    static final String REPORTS = "house_reports";
    static final String REPORT_CHANNELS = "house_report_channels";
    static final String SIGN_INS = "house_sign_ins";
    static final String SIGN_IMAGES = "house_sign_images";
    static final String LOAN_RATES = "loan_rates";

    private StandInServer server;

    @Override
    public void register(StandInServer server) {
        this.server = server;
        seed();
        server.on("/newhouse/resblock/filter/city.json", r -> StandInServer.ok(listVo(server.table(CITIES))));
        server.on("/newhouse/resblock/price/query.json", r -> StandInServer.ok(listVo(
                where(server.table(PRICES), "cityId", r.param("resblockCityId")))));
        server.on("/newhouse/resblock/filter/location.json", r -> StandInServer.ok(listVo(locations())));
        server.on("/newhouse/resblock/search.json", this::search);
        server.on("/newhouse/resblock/sug.json", r -> suggest(r, false));
        // The report's project prompt: with no text typed it lists every project.
        server.on("/newhouse/resblock/search/simple.json", r -> suggest(r, true));
        server.on("/newhouse/resblock/detail.json", this::detail);
        server.on("/newhouse/resblock/permission.json", r -> {
            Map<String, Object> project = project(r.param("projectId"));
            return StandInServer.ok(map("permission", project != null,
                    "message", project != null ? "" : "没有这个楼盘"));
        });
        server.on("/newhouse/resblock/attention/oper.json", this::follow);
        server.on("/newhouse/resblock/discount/query.json", r -> StandInServer.ok(page(
                where(server.table(DISCOUNTS), "projectId", r.param("projectId")), r)));
        server.on("/newhouse/resblock/oneprice/query.json", r -> StandInServer.ok(page(saleFloors(r), r)));
        server.on("/newhouse/resblock/oneprice/filter.json", this::saleFilter);
        server.on("/newhouse/resblock/datum/search.json", this::files);
        server.on("/newhouse/resblock/datum/validate.json", r -> file(r.param("id")) == null
                ? StandInServer.error(20001, "没有这个文件") : StandInServer.ok(null));
        server.on("/newhouse/resblock/datum/like.json", r -> like(r.param("id"), true));
        server.on("/newhouse/resblock/datum/unlike.json", r -> like(r.param("id"), false));
        server.on("/newhouse/resblock/datum/forward.json", r -> count(r.param("id"), "forwardCount"));
        server.on("/newhouse/resblock/share/detail.json", this::shareInfo);
        server.on("/newhouse/resblock/dynamic/detail.json", this::dynamicShareInfo);
        server.on("/newhouse/housecard/query.json", this::houseCard);
        server.on("/newhouse/register/partner/query.json", r -> StandInServer.ok(page(server.table(PARTNERS), r)));
        server.on("/newhouse/register/partner/search.json", r -> StandInServer.ok(page(
                matching(server.table(PARTNERS), "name", r.param("query")), r)));
        // the channel agents of the projects reported to, which the visit form offers (none before a report)
        server.on("/newhouse/channel/agent/query.json", r -> StandInServer.ok(listVo(server.table(REPORT_CHANNELS).stream()
                .filter(c -> !where(server.table(REPORTS), "projectId", c.get("projectId")).isEmpty()).collect(java.util.stream.Collectors.toList()))));
        server.on("/newhouse/register/save.json", this::report);
        server.on("/newhouse/register.json", r -> StandInServer.ok(page(newestFirst(server.table(REPORTS)), r)));
        server.on("/newhouse/channel/sign.json", this::signIn);
        server.on("/newhouse/channel/sign/upload.json", r -> {
            Map<String, Object> image = map("id", "sign-image-" + (server.table(SIGN_IMAGES).size() + 1),
                    "size", r.body.length);
            server.table(SIGN_IMAGES).add(image);
            return StandInServer.ok(map("id", image.get("id")));
        });
        server.on("/agent/common/loanrate", r -> {
            Map<String, Object> rates = new LinkedHashMap<>();
            rates.put("commercial", rateList("commercial"));
            rates.put("fund", rateList("fund"));
            return StandInServer.ok(rates);
        });
        server.on("/newhouse/web/*", this::webPage);
        server.on("/newhouse/image/*", r -> image(r.path));
    }

    // ---- projects ----------------------------------------------------------------------------

    private Object search(StandInServer.Request r) {
        List<Map<String, Object>> found = new ArrayList<>();
        String type = r.param("type");
        // the month's openings (type 1) and the nearby projects (type 2) are those of the agent's city
        String city = "1".equals(type) || "2".equals(type) ? agentCity(r) : r.param("resblockCityId");
        String query = r.param("query");
        for (Map<String, Object> p : server.table(PROJECTS)) {
            if (!listed(p, type, city, r.param("yearMonth"), r.param("projectId"), number(r, "latitude"), number(r, "longitude"))) continue;
            if (!empty(query) && !String.valueOf(p.get("resblockName")).contains(query)) continue;
            if (!empty(r.param("area")) && !r.param("area").equals(p.get("districtId"))) continue;
            // Prices are in 10,000 yuan; 0 leaves that end of the band open.
            if (number(r, "minPrice") > 0 && num(p.get("maxTotalPrice")) / 10000 < number(r, "minPrice")) continue;
            if (number(r, "maxPrice") > 0 && num(p.get("minTotalPrice")) / 10000 > number(r, "maxPrice")) continue;
            if (!empty(r.param("room")) && !hasRoom(p, (int) number(r, "room"))) continue;
            if (!same(r.param("stateFunction"), p.get("stateFunction")) || !same(r.param("soldState"), p.get("status"))) continue;
            if (!"2".equals(r.param("isCooperate")) && !same(r.param("isCooperate"), p.get("isCooperate"))) continue;
            if (!hasFeatures(p, r.param("specialCharact"))) continue;
            if (!empty(r.param("distance")) && metres(p, number(r, "latitude"), number(r, "longitude")) > number(r, "distance")) continue;
            found.add(listItem(p));
        }
        // asc and desc order by the price shown in the list
        if (!empty(r.param("sort"))) {
            found.sort(java.util.Comparator.comparingDouble(p -> num(p.get("showPrice"))));
            if ("desc".equals(r.param("sort"))) java.util.Collections.reverse(found);
        }
        return StandInServer.ok(page(found, r));
    }

    /**
     * Whether a project is in a list of the city (none: any): type 1 those opening in the month
     * (yyyy-MM), type 2 those within 10 km of the position, never the project sent (for type 2 the
     * one standing at the position); other types take any.
     */
    private static boolean listed(Map<String, Object> p, String type, String city, String month, String projectId,
                                  double latitude, double longitude) {
        if (!empty(city) && !city.equals(p.get("cityId")) || p.get("projectId").equals(projectId)) return false;
        double metres = metres(p, latitude, longitude);
        return "1".equals(type) ? openMonth(p).equals(month) : !"2".equals(type) || metres > 0 && metres <= 10000;
    }

    /** The month a project opens in, yyyy-MM. */
    private static String openMonth(Map<String, Object> p) {
        return new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date((long) num(p.get("openDate")) * 1000));
    }

    /** The city of the agent whose token the request carries, or null. */
    private String agentCity(StandInServer.Request r) {
        for (Map<String, Object> token : where(server.table("tokens"), "token", r.headers.get("cydetec-access-token"))) {
            for (Map<String, Object> agent : where(server.table("agents"), "id", token.get("agentId"))) return (String) agent.get("cityCode");
        }
        return null;
    }

    private static double number(StandInServer.Request r, String name) {
        return empty(r.param(name)) ? 0 : Double.parseDouble(r.param(name));
    }

    /** Whether a sent code (none takes any) is the kept one. */
    private static boolean same(String sent, Object kept) {
        return empty(sent) || sent.equals(kept instanceof Number ? String.valueOf(((Number) kept).intValue()) : String.valueOf(kept));
    }

    /** Whether the project has flats of that many rooms; 5 stands for five or more. */
    private static boolean hasRoom(Map<String, Object> p, int rooms) {
        for (Object o : (List<?>) p.get("rooms")) {
            int room = (int) num(((Map<?, ?>) o).get("room"));
            if (room == rooms || rooms >= 5 && room >= 5) return true;
        }
        return false;
    }

    /** Whether the project has every feature sent (1 special price, 2 discount, 3 one price). */
    private static boolean hasFeatures(Map<String, Object> p, String features) {
        for (String f : empty(features) ? new String[0] : features.split(",")) {
            String flag = "1".equals(f) ? "isSpecial" : "2".equals(f) ? "isDiscount" : "isOnePrice";
            if (num(p.get(flag)) != 1) return false;
        }
        return true;
    }

    /** The distance in metres from the given point to the project. */
    private static double metres(Map<String, Object> p, double latitude, double longitude) {
        double dLat = Math.toRadians(num(p.get("latitude")) - latitude);
        double dLon = Math.toRadians(num(p.get("longtitude")) - longitude);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(latitude))
                * Math.cos(Math.toRadians(num(p.get("latitude")))) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    private Object suggest(StandInServer.Request r, boolean allWhenEmpty) {
        List<Map<String, Object>> found = new ArrayList<>();
        String query = r.param("query");
        for (Map<String, Object> p : server.table(PROJECTS)) {
            if (empty(query) ? allWhenEmpty : String.valueOf(p.get("resblockName")).contains(query)) {
                found.add(map("text", p.get("resblockName"), "projectId", p.get("projectId"),
                        "resblockId", p.get("resblockId"), "resblockName", p.get("resblockName"),
                        "districtId", p.get("districtId"), "districtName", p.get("districtName"),
                        "buildType", p.get("buildType"), "buildTypeName", p.get("buildTypeName")));
            }
        }
        return StandInServer.ok(page(found, r));
    }

    private Object detail(StandInServer.Request r) {
        Map<String, Object> p = project(r.param("projectId"));
        if (p == null) {
            return StandInServer.error(20001, "没有这个楼盘");
        }
        Map<String, Object> detail = new LinkedHashMap<>(p);
        detail.put("discountRoom", where(server.table(DISCOUNTS), "projectId", p.get("projectId")));
        detail.put("discountRoomTotal", ((List<?>) detail.get("discountRoom")).size());
        detail.put("hasDatum", !where(server.table(FILES), "projectId", p.get("projectId")).isEmpty());
        // the detail's title reads "city/area-name": its area is the district
        detail.put("area", p.get("districtName"));
        // the rows of the lists it opens: the other projects opening in its month, and those within 10 km
        String city = agentCity(r);
        int sameOpen = 0;
        int nearBy = 0;
        List<Map<String, Object>> recommended = new ArrayList<>();
        for (Map<String, Object> q : server.table(PROJECTS)) {
            sameOpen += listed(q, "1", city, openMonth(p), (String) p.get("projectId"), 0, 0) ? 1 : 0;
            nearBy += listed(q, "2", city, null, null, num(p.get("latitude")), num(p.get("longtitude"))) ? 1 : 0;
            if (q != p && q.get("cityId").equals(p.get("cityId"))) recommended.add(card(q, p));
        }
        detail.put("sameOpenCount", sameOpen);
        detail.put("nearByCount", nearBy);
        // recommended: the city's other projects, the most alike in price first (source 1 shows the likeness)
        recommended.sort((a, b) -> (int) b.get("similarity") - (int) a.get("similarity"));
        detail.put("recommendResblock", map("source", "1", "list", recommended, "self", card(p, p)));
        return StandInServer.ok(detail);
    }

    /** A project as a recommendation card reads it, beside the project shown (similarity: of their average prices). */
    private static Map<String, Object> card(Map<String, Object> q, Map<String, Object> p) {
        double a = num(q.get("avgPrice"));
        double b = num(p.get("avgPrice"));
        return map("id", q.get("projectId"), "projectId", q.get("projectId"), "resblockName", q.get("resblockName"),
                "propertyType", q.get("buildTypeName"), "price", (int) a + "元/㎡", "area", q.get("area") + "㎡",
                "areaType", q.get("areaDesc"), "ranking", String.valueOf(q.get("avgPriceAreaRank")), "isNew", true,
                "distance", String.format("%.1f公里", metres(q, num(p.get("latitude")), num(p.get("longtitude"))) / 1000),
                "highlights", q.get("tags"), "similarity", (int) Math.round(100 * Math.min(a, b) / Math.max(a, b)));
    }

    /** The project's floors with the flats of the sale state sent (none sent: every flat). */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> saleFloors(StandInServer.Request r) {
        List<Map<String, Object>> floors = new ArrayList<>();
        for (Map<String, Object> floor : where(server.table(SALE_BUILDINGS), "projectId", r.param("resblock_id"))) {
            List<Map<String, Object>> flats = new ArrayList<>();
            for (Object o : (List<?>) floor.get("house")) {
                Map<String, Object> flat = (Map<String, Object>) o;
                if (same(r.param("sell_status_id"), flat.get("sell_status")) && same(r.param("ban_id"), floor.get("ban_name"))
                        && same(r.param("frame_id"), flat.get("frame_name")) && same(r.param("style_id"), flat.get("frame_style"))) {
                    flats.add(flat);
                }
            }
            Map<String, Object> shown = new LinkedHashMap<>(floor);
            shown.put("house", flats);
            if (!flats.isEmpty()) floors.add(shown);
        }
        return floors;
    }

    /** The sales news' choices: the sale states kept, and the project's buildings, frames and styles. */
    private Object saleFilter(StandInServer.Request r) {
        Map<Object, Map<String, Object>> bans = new LinkedHashMap<>();
        Map<Object, Map<String, Object>> frames = new LinkedHashMap<>();
        Map<Object, Map<String, Object>> styles = new LinkedHashMap<>();
        for (Map<String, Object> floor : where(server.table(SALE_BUILDINGS), "projectId", r.param("resblock_id"))) {
            bans.put(floor.get("ban_name"), map("id", floor.get("ban_name"), "name", floor.get("ban_name")));
            for (Object o : (List<?>) floor.get("house")) {
                Map<?, ?> flat = (Map<?, ?>) o;
                frames.put(flat.get("frame_name"), map("id", flat.get("frame_name"), "name", flat.get("frame_name")));
                styles.put(flat.get("frame_style"), map("id", flat.get("frame_style"), "name", flat.get("frame_style")));
            }
        }
        return StandInServer.ok(map("sell_status", server.table(SALE_STATES), "ban", new ArrayList<>(bans.values()),
                "frames", new ArrayList<>(frames.values()), "style", new ArrayList<>(styles.values())));
    }

    private Object follow(StandInServer.Request r) {
        Map<String, Object> p = project(r.param("projectId"));
        if (p == null) {
            return StandInServer.error(20001, "没有这个楼盘");
        }
        // type 1 follows, anything else stops following
        p.put("isFollow", "1".equals(r.param("type")) ? 1 : 0);
        return StandInServer.ok(null);
    }

    private Object shareInfo(StandInServer.Request r) {
        Map<String, Object> p = project(r.param("projectId"));
        if (p == null) {
            return StandInServer.error(20001, "没有这个楼盘");
        }
        // a news item's share (dynamicId sent) names the news: its type and title
        Map<?, ?> news = map();
        for (Object o : (List<?>) ((Map<?, ?>) p.get("newDynamic")).get("list")) {
            if (((Map<?, ?>) o).get("id").equals(r.param("dynamicId"))) news = (Map<?, ?>) o;
        }
        if (!empty(r.param("dynamicId")) && news.isEmpty()) {
            return StandInServer.error(20001, "没有这条动态");
        }
        return StandInServer.ok(map("projectId", p.get("projectId"), "projectName", p.get("projectName"),
                "dynamicType", news.get("type"), "dynamicTitle", news.get("title"),
                "location", p.get("locationInfo"), "districtName", p.get("districtName"),
                "resblockName", p.get("resblockName"), "area", p.get("area"),
                "avgPrice", (int) num(p.get("avgPrice")), "propertyType", p.get("buildTypeName"),
                "areaRange", p.get("area"), "imageUrl", firstImage(p), "abbr", p.get("resblockName"),
                "roomTypes", "2-4", "DMUrl", p.get("DMUrl")));
    }

    private Object dynamicShareInfo(StandInServer.Request r) {
        Map<String, Object> p = project(r.param("projectId"));
        if (p == null) {
            return StandInServer.error(20001, "没有这个楼盘");
        }
        for (Object o : (List<?>) ((Map<?, ?>) p.get("newDynamic")).get("list")) {
            Map<?, ?> d = (Map<?, ?>) o;
            if (d.get("id").equals(r.param("dynamicId"))) {
                return StandInServer.ok(map("dynamicId", d.get("id"), "imageUrl", firstImage(p),
                        "dynamicTitle", d.get("title"), "districtName", p.get("districtName"),
                        "resblockName", p.get("resblockName"), "projectId", p.get("projectId"),
                        "DMUrl", server.url() + "newhouse/web/dynamic/" + d.get("id"), "dynamicType", d.get("type")));
            }
        }
        return StandInServer.error(20001, "没有这条动态");
    }

    private Object houseCard(StandInServer.Request r) {
        Map<String, Object> p = project(r.param("projectId") != null ? r.param("projectId") : r.param("resblockId"));
        // The DM share asks for the card by the project's name.
        for (Map<String, Object> q : server.table(PROJECTS)) {
            if (p == null && q.get("projectName").equals(r.param("projectName"))) p = q;
        }
        if (p == null) {
            return StandInServer.error(20001, "没有这个楼盘");
        }
        return StandInServer.ok(map("cityCode", p.get("cityId"), "resblockId", p.get("resblockId"),
                "name", p.get("resblockName"), "area", p.get("area"), "location", p.get("locationInfo"),
                "imageUrl", firstImage(p), "roomType", "2-4", "avgPrice", String.valueOf((int) num(p.get("avgPrice"))),
                "mUrl", p.get("DMUrl"), "projectName", p.get("projectName")));
    }

    @SuppressWarnings("unchecked")
    private Object webPage(StandInServer.Request r) {
        String[] parts = r.path.split("/");
        String id = parts[parts.length - 1];
        if ("dynamic".equals(id)) {
            // The projects' feed: every kept project's news, newest first, with its project and date.
            List<Map<String, Object>> news = new ArrayList<>();
            for (Map<String, Object> p : new ArrayList<>(server.table(PROJECTS))) {
                Map<String, Object> dynamics = (Map<String, Object>) p.get("newDynamic");
                for (Map<String, Object> d : dynamics == null ? new ArrayList<Map<String, Object>>() : (List<Map<String, Object>>) dynamics.get("list")) {
                    news.add(map("name", p.get("resblockName"), "title", d.get("title"), "ctime", d.get("ctime")));
                }
            }
            news.sort((a, b) -> Double.compare(num(b.get("ctime")), num(a.get("ctime"))));
            StringBuilder items = new StringBuilder();
            for (Map<String, Object> n : news) {
                items.append("<li><b>").append(n.get("title")).append("</b> ").append(n.get("name")).append(" ")
                        .append(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date((long) num(n.get("ctime")) * 1000)))
                        .append("</li>");
            }
            return "<html><head><title>楼盘动态</title></head><body><h1>楼盘动态</h1><ul>" + items + "</ul></body></html>";
        }
        Map<String, Object> p = project(id);
        String title = p != null ? String.valueOf(p.get("resblockName")) : id;
        String body = p != null ? String.valueOf(p.get("locationInfo")) : r.path;
        return "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1><p>" + body
                + "</p></body></html>";
    }

    /** A picture of the project: a small PNG whose colour follows its name. */
    private static byte[] image(String path) throws java.io.IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new java.awt.Color(0x40A0C0 ^ (path.hashCode() & 0x3F3F3F)));
        g.fillRect(0, 0, 64, 48);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- files -------------------------------------------------------------------------------

    private Object files(StandInServer.Request r) {
        List<Map<String, Object>> all = where(server.table(FILES), "projectId", r.param("projectId"));
        // type 1 asks for documents, 2 for pictures
        String type = "2".equals(r.param("type")) ? "image" : "1".equals(r.param("type")) ? "document" : null;
        List<Map<String, Object>> latest = new ArrayList<>();
        List<Map<String, Object>> history = new ArrayList<>();
        boolean newDocument = false;
        boolean newImage = false;
        for (Map<String, Object> f : all) {
            boolean image = "image".equals(f.get("fileType"));
            if (Boolean.TRUE.equals(f.get("latest"))) {
                newImage |= image;
                newDocument |= !image;
            }
            if (type != null && !type.equals(image ? "image" : "document")) continue;
            (Boolean.TRUE.equals(f.get("latest")) ? latest : history).add(f);
        }
        return StandInServer.ok(map("latestTitle", "最新", "historyTitle", "历史", "latestList", latest,
                "historyList", history, "more", false, "total", latest.size() + history.size(),
                "hasNewDocument", newDocument, "hasNewImage", newImage));
    }

    private Map<String, Object> file(String id) {
        for (Map<String, Object> f : server.table(FILES)) {
            if (f.get("id").equals(id)) return f;
        }
        return null;
    }

    private Object like(String id, boolean like) {
        Map<String, Object> f = file(id);
        if (f == null) {
            return StandInServer.error(20001, "没有这个文件");
        }
        if (like != Boolean.TRUE.equals(f.get("isSelfLiked"))) {
            f.put("isSelfLiked", like);
            f.put("likeCount", (int) num(f.get("likeCount")) + (like ? 1 : -1));
        }
        return StandInServer.ok(null);
    }

    private Object count(String id, String field) {
        Map<String, Object> f = file(id);
        if (f == null) {
            return StandInServer.error(20001, "没有这个文件");
        }
        f.put(field, (int) num(f.get(field)) + 1);
        return StandInServer.ok(null);
    }

    // ---- reports and sign-in -----------------------------------------------------------------

    private Object report(StandInServer.Request r) {
        String customerId = r.param("customerId");
        Map<String, Object> p = project(r.param("projectId"));
        if (empty(customerId)) {
            return StandInServer.error(20002, "请选择要报备的客户");
        }
        if (p == null) {
            return StandInServer.error(20003, "请选择要报备的楼盘");
        }
        Map<String, Object> customer = customer(customerId);
        String phone = r.param("phone");
        Map<String, Object> report = new LinkedHashMap<>();
        report.put("id", "report-" + (server.table(REPORTS).size() + 1));
        report.put("customerId", customerId);
        report.put("customer", customer != null && customer.get("name") != null ? customer.get("name") : customerId);
        report.put("phoneList", empty(phone) ? new ArrayList<>()
                : new ArrayList<>(List.of(map("phone", phone, "type", 0, "is_enable", 1))));
        report.put("projectId", p.get("projectId"));
        report.put("buildType", empty(r.param("buildType")) ? p.get("buildType") : r.param("buildType"));
        report.put("buildTypeName", p.get("buildTypeName"));
        report.put("resblockName", p.get("resblockName"));
        report.put("districtName", p.get("districtName"));
        report.put("status", 1);
        report.put("arriveTime", empty(r.param("arriveTime")) ? 0L : Long.parseLong(r.param("arriveTime")));
        report.put("recordTime", System.currentTimeMillis() / 1000);
        report.put("cooperationIds", r.param("cooperationIds"));
        report.put("channelId", r.param("channelId"));
        report.put("remark", r.param("remark"));
        report.put("backPhoneIsEnable", 1);
        server.table(REPORTS).add(report);
        return StandInServer.ok(map("message", "已报备到" + p.get("resblockName"),
                "rules", List.of("报备后7天内带看有效")));
    }

    private Object signIn(StandInServer.Request r) {
        Map<String, Object> sign = new LinkedHashMap<>(r.params);
        sign.put("id", "sign-" + (server.table(SIGN_INS).size() + 1));
        sign.put("time", System.currentTimeMillis() / 1000);
        server.table(SIGN_INS).add(sign);
        return StandInServer.ok(map("id", sign.get("id")));
    }

    private Map<String, Object> customer(String customerId) {
        for (String table : new String[]{"customers", "customer"}) {
            for (Map<String, Object> c : server.table(table)) {
                if (customerId.equals(String.valueOf(c.get("customerId")))) return c;
            }
        }
        return null;
    }

    // ---- helpers -----------------------------------------------------------------------------

    private Map<String, Object> project(String projectId) {
        if (projectId == null) return null;
        for (Map<String, Object> p : server.table(PROJECTS)) {
            if (projectId.equals(p.get("projectId")) || projectId.equals(p.get("resblockId"))) return p;
        }
        return null;
    }

    static Map<String, Object> listItem(Map<String, Object> p) {
        Map<String, Object> item = new LinkedHashMap<>();
        for (String key : Arrays.asList("projectId", "districtName", "resblockName", "areaDesc", "minArea", "maxArea",
                "locationInfo", "districtId", "isSpecial", "isDiscount", "isOnePrice", "rooms", "maxTotalPrice",
                "minTotalPrice", "priceUpdateTime", "avgPriceTrend", "avgPriceAreaRank", "status",
                "hasDatum", "isMain", "isCooperate", "showPrice", "showPriceUnit", "showPriceDesc", "cityName",
                "areaTotalCount", "lastMonthSee", "lastMonthDeal")) {
            item.put(key, p.get(key));
        }
        item.put("propertyType", p.get("buildTypeName"));
        item.put("commissionRule", ((Map<?, ?>) p.get("commissionRule")).get("comRulePostRe"));
        item.put("tags", p.get("tags"));
        return item;
    }

    /**
     * The kept loan rates (percent a year by loan term, as the login module keeps them) in the
     * calculator's form: a fraction a year by loan term.
     */
    private List<Map<String, Object>> rateList(String type) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> rate : where(server.table(LOAN_RATES), "type", type)) {
            Map<String, Object> byYears = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) rate.get("rate")).entrySet()) {
                byYears.put(String.valueOf(e.getKey()), num(e.getValue()) / 100);
            }
            list.add(map("desc", rate.get("desc"), "rate", byYears));
        }
        return list;
    }

    private List<Map<String, Object>> locations() {
        List<Map<String, Object>> cities = new ArrayList<>();
        // The district filter takes the first entry as "any city" (no districts), the next as the
        // agent's city.
        cities.add(map("cityName", "不限", "cityId", "", "districts", new ArrayList<>(), "subways", new ArrayList<>(),
                "distance", new ArrayList<>()));
        for (Map<String, Object> city : server.table(CITIES)) {
            List<Map<String, Object>> districts = new ArrayList<>();
            // each city's districts start with "any district", as the filter takes its first row
            districts.add(map("id", "", "name", "不限", "fullSpell", "", "position", "", "bizCircleInfoVos", new ArrayList<>()));
            for (Map<String, Object> p : where(server.table(PROJECTS), "cityId", city.get("code"))) {
                boolean known = false;
                for (Map<String, Object> d : districts) known |= d.get("id").equals(p.get("districtId"));
                if (!known) {
                    districts.add(map("id", p.get("districtId"), "name", p.get("districtName"),
                            "fullSpell", p.get("districtId"), "position", "", "bizCircleInfoVos", new ArrayList<>()));
                }
            }
            cities.add(map("cityName", city.get("name"), "cityId", city.get("code"), "districts", districts,
                    "subways", new ArrayList<>(), "distance", List.of(map("text", "1公里", "value", 1000),
                            map("text", "3公里", "value", 3000))));
        }
        return cities;
    }

    private static String firstImage(Map<String, Object> p) {
        List<?> images = (List<?>) p.get("images");
        return images == null || images.isEmpty() ? "" : String.valueOf(((Map<?, ?>) images.get(0)).get("imageUrl"));
    }

    static Map<String, Object> listVo(List<Map<String, Object>> list) {
        return map("total", list.size(), "voList", new ArrayList<>(list));
    }

    static Map<String, Object> page(List<Map<String, Object>> list, StandInServer.Request r) {
        int offset = empty(r.param("offset")) ? 0 : Integer.parseInt(r.param("offset"));
        int limit = empty(r.param("limit")) ? 20 : Integer.parseInt(r.param("limit"));
        List<Map<String, Object>> page = new ArrayList<>();
        for (int i = offset; i < list.size() && i < offset + limit; i++) page.add(list.get(i));
        return map("total", list.size(), "voList", page);
    }

    static List<Map<String, Object>> where(List<Map<String, Object>> table, String key, Object value) {
        List<Map<String, Object>> found = new ArrayList<>();
        synchronized (table) {
            for (Map<String, Object> row : table) {
                if (value != null && String.valueOf(value).equals(String.valueOf(row.get(key)))) found.add(row);
            }
        }
        return found;
    }

    static List<Map<String, Object>> matching(List<Map<String, Object>> table, String key, String part) {
        List<Map<String, Object>> found = new ArrayList<>();
        synchronized (table) {
            for (Map<String, Object> row : table) {
                if (empty(part) || String.valueOf(row.get(key)).contains(part)) found.add(row);
            }
        }
        return found;
    }

    static List<Map<String, Object>> newestFirst(List<Map<String, Object>> table) {
        List<Map<String, Object>> list;
        synchronized (table) {
            list = new ArrayList<>(table);
        }
        java.util.Collections.reverse(list);
        return list;
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    static double num(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : 0;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put(String.valueOf(kv[i]), kv[i + 1]);
        return m;
    }

    // ---- the data the back end holds -----------------------------------------------------------

    private void seed() {
        server.table(CITIES).add(map("name", "北京", "code", "110000"));
        server.table(CITIES).add(map("name", "上海", "code", "310000"));
        addPrice("110000", 1, 0, 300);
        addPrice("110000", 2, 300, 500);
        addPrice("110000", 3, 500, 0);
        addPrice("310000", 4, 0, 400);
        addPrice("310000", 5, 400, 0);
        server.table(SALE_STATES).add(map("id", "1", "name", "在售"));
        server.table(SALE_STATES).add(map("id", "2", "name", "已售"));
        // the site agents first: each project lists them as its agents
        for (String[] a : new String[][]{{"a01", "李雷", "13800000001"}, {"a02", "韩梅梅", "13800000002"},
                {"a03", "王芳", "13800000003"}}) {
            server.table(PARTNERS).add(map("id", a[0], "name", a[1], "usercode", a[0], "mobile", a[2],
                    "cityCode", "110000", "cityName", "北京", "orgName", "朝阳组",
                    "positionName", "经纪人", "avatar", "", "type", 1));
        }
        addProject("p1001", "滨河花园", "110000", "北京", "d01", "朝阳", 4.2, 320, 560, 58000);
        addProject("p1002", "阳光公园", "110000", "北京", "d02", "海淀", 6.1, 450, 820, 72000);
        addProject("p1003", "湖景苑", "110000", "北京", "d01", "朝阳", 3.6, 260, 410, 51000);
        addProject("p2001", "外滩公馆", "310000", "上海", "d11", "黄浦", 8.0, 600, 1200, 98000);
        addProject("p1004", "中关村商务中心", "110000", "北京", "d02", "海淀", 5.0, 180, 380, 45000);
        // What sets the projects apart in the list's filters: rooms, property type (stateFunction,
        // which is also the buildType), sale state (status), features and cooperation.
        vary("p1002", "rooms", List.of(map("room", 3, "count", 4), map("room", 5, "count", 2)), "isSpecial", 0, "isOnePrice", 0,
                "buildType", "2", "buildTypeName", "别墅", "stateFunction", "2", "stateFunctionName", "别墅");
        vary("p1003", "rooms", List.of(map("room", 1, "count", 6), map("room", 2, "count", 3)), "isDiscount", 0,
                "status", 2, "state", "即将开盘");
        vary("p1004", "rooms", List.of(map("room", 1, "count", 20)), "isSpecial", 0, "isDiscount", 0, "isOnePrice", 0,
                "isCooperate", 0, "buildType", "4", "buildTypeName", "写字楼", "stateFunction", "4", "stateFunctionName", "写字楼");
        // each project's channel agents (name, company)
        for (String[] c : new String[][]{{"c01", "刘洋", "安居房产", "p1001"}, {"c02", "孙悦", "优家地产", "p1001"},
                {"c03", "刘洋", "安居房产", "p1002"}, {"c04", "孙悦", "优家地产", "p1003"}, {"c05", "刘洋", "安居房产", "p1004"}}) {
            server.table(REPORT_CHANNELS).add(map("id", c[0], "name", c[1], "orgName", c[2], "projectId", c[3]));
        }
        // Where they stand and open: the Chaoyang pair and the Haidian pair each within 10 km of
        // each other; p1001, p1002 (and Shanghai's) open this month, p1003 later, p1004 opened long ago.
        long now = System.currentTimeMillis() / 1000;
        vary("p1002", "latitude", 39.999, "longtitude", 116.297, "storeLatitude", "39.999", "storeLongitude", "116.297");
        vary("p1003", "openDate", now + 40L * 24 * 3600);
        vary("p1004", "latitude", 39.9826, "longtitude", 116.3148, "storeLatitude", "39.9826", "storeLongitude", "116.3148",
                "openDate", now - 200L * 24 * 3600);
        vary("p2001", "latitude", 31.2397, "longtitude", 121.4998, "storeLatitude", "31.2397", "storeLongitude", "121.4998");
    }

    private void vary(String projectId, Object... kv) {
        project(projectId).putAll(map(kv));
    }

    private void addPrice(String cityId, int id, int min, int max) {
        server.table(PRICES).add(map("cityId", cityId, "id", id, "minPrice", min, "maxPrice", max));
    }

    private void addProject(String id, String name, String cityId, String cityName, String districtId,
                            String districtName, double km, double minTotal, double maxTotal, double avgPrice) {
        String url = server.url() + "newhouse/web/resblock/" + id;
        String imageBase = server.url() + "newhouse/image/" + id;
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("projectId", id);
        p.put("resblockId", id);
        p.put("projectName", name);
        p.put("name", name);
        p.put("resblockName", name);
        p.put("cityId", cityId);
        p.put("cityName", cityName);
        p.put("districtId", districtId);
        p.put("districtName", districtName);
        p.put("locationInfo", districtName + "路" + id.substring(1) + "号");
        p.put("resblockAddr", p.get("locationInfo"));
        p.put("salesAddr", p.get("locationInfo"));
        p.put("areaLocation", districtName);
        p.put("subwayDistance", "距地铁" + km + "公里");
        p.put("latitude", 39.9 + km / 100);
        p.put("longtitude", 116.4 + km / 100);
        p.put("storeLatitude", String.valueOf(39.9 + km / 100));
        p.put("storeLongitude", String.valueOf(116.4 + km / 100));
        p.put("areaDesc", "建面");
        p.put("area", "89-143");
        p.put("minArea", 89);
        p.put("maxArea", 143);
        p.put("tags", List.of("近地铁", "公园"));
        p.put("isSpecial", 1);
        p.put("isDiscount", 1);
        p.put("isOnePrice", 1);
        p.put("rooms", List.of(map("room", 2, "count", 3), map("room", 3, "count", 5)));
        // Total prices in yuan; the price filter and the listed bands are in 10,000 yuan.
        p.put("minTotalPrice", minTotal * 10000);
        p.put("maxTotalPrice", maxTotal * 10000);
        p.put("avgPrice", avgPrice);
        p.put("referenceAvgPrice", avgPrice);
        p.put("nearbyResblockAvgPrice", avgPrice * 0.95);
        p.put("priceUpdateTime", 1765000000L);
        p.put("avgPriceTrend", 1);
        p.put("avgPriceAreaRank", 3);
        p.put("areaTotalCount", 12);
        p.put("status", 1);
        p.put("state", "在售");
        p.put("isMain", 1);
        p.put("isCooperate", 1);
        p.put("showPrice", (int) avgPrice);
        p.put("showPriceUnit", "元/㎡");
        p.put("showPriceDesc", "均价");
        p.put("lastMonthSee", 18);
        p.put("lastMonthDeal", 4);
        p.put("isFollow", 0);
        p.put("registerEnabled", 1);
        p.put("canRegister", true);
        p.put("develop", name + "房地产开发有限公司");
        p.put("fitmentType", "精装");
        p.put("warmType", "集中供暖");
        p.put("buildType", "1");
        p.put("buildTypeName", "住宅");
        p.put("stateFunction", "1");
        p.put("stateFunctionName", "住宅");
        long now = System.currentTimeMillis() / 1000;
        p.put("cooperateDateStart", now - 30L * 24 * 3600);
        p.put("cooperateDateEnd", now + 180L * 24 * 3600);
        p.put("beginDayTime", 9.0);
        p.put("endDayTime", 18.0);
        p.put("isMaintain", 1);
        p.put("propertyCompany", name + "物业服务有限公司");
        p.put("propertyFee", 4.5);
        p.put("propertyYear", "70");
        p.put("openDate", now);
        p.put("greenRate", 35);
        p.put("cubage", 2.5);
        p.put("planRoom", 1200);
        p.put("planParking", 900);
        // 湖景苑 (p1003) has no sales office phone: its call button offers the site agents
        p.put("salesOfficePhone", "p1003".equals(id) ? "" : "010-80000" + id.substring(1));
        p.put("DMUrl", url);
        p.put("locationInfoUrl", url);
        p.put("custRuleShowDate", "7天");
        p.put("custRuleRegistAll", "是");
        p.put("custRulePreRegist", "1天");
        p.put("customerRule", map("custRuleShowDate", "7天", "custRuleRegistAll", "是",
                "custRulePreRegist", "1天", "schema", url));
        p.put("commissionRule", map("comRuleGroupPurch", "10000", "comRulePostRe", "2%",
                "comRulePerform", "签约后结算", "schema", url));
        p.put("saleFeature", map("soldCharact", "南向户型，紧邻公园", "schema", url));
        p.put("incentivePolicy", map("excitationPolicy", "本月每成交一套奖励5000元", "schema", url));
        List<Map<String, Object>> images = new ArrayList<>();
        String[][] albums = {{"1", "效果图"}, {"2", "户型图"}, {"3", "实景图"}};
        int n = 0;
        for (String[] album : albums) {
            for (int i = 1; i <= 2; i++) {
                images.add(map("id", id + "-img" + (++n), "imageUrl", imageBase + "-" + n + ".png",
                        "section", Integer.parseInt(album[0]), "typeId", album[0], "typeName", album[1], "selected", false));
            }
        }
        p.put("images", images);
        p.put("agentList", new ArrayList<>(server.table(PARTNERS)));
        List<Map<String, Object>> frames = new ArrayList<>();
        frames.add(map("name", "A1", "face", "南", "size", 89.0, "areaDesc", "建面", "images", imageBase + "-a1.png",
                "soldState", "0", "rooms", "2室1厅", "totalPrice", minTotal * 10000, "tags", List.of("南向")));
        frames.add(map("name", "B2", "face", "南北", "size", 143.0, "areaDesc", "建面", "images", imageBase + "-b2.png",
                "soldState", "0", "rooms", "3室2厅", "totalPrice", maxTotal * 10000, "tags", List.of("边户")));
        p.put("sellingFrame", frames);
        p.put("discountTags", List.of("特价房"));
        p.put("discountInfoUrl", url);
        p.put("onePriceInfo", map("saleInfo", map("currentMonthDellNum", "6", "yesterdaySellNum", "1",
                "pastSevenSellNum", "3", "canSellHouseNum", "40", "totalHouseNum", "120"), "frames", new ArrayList<>()));
        List<Map<String, Object>> dynamics = new ArrayList<>();
        dynamics.add(map("id", id + "-news1", "ctime", 1765000000L, "title", "3号楼开盘",
                "content", "3号楼本周六开盘销售。", "type", "开盘", "imageUrl", List.of(imageBase + "-1.png")));
        p.put("newDynamic", map("total", dynamics.size(), "list", dynamics, "schema", server.url() + "newhouse/web/dynamic/" + id));
        server.table(PROJECTS).add(p);

        server.table(DISCOUNTS).add(map("projectId", id, "oriPrice", minTotal * 10000, "presentPrice", minTotal * 9500,
                "sellStatus", 1, "frameDetail", "2室1厅", "size", 89.0, "frameName", "A1",
                "resblockNum", "3", "houseNum", "3-1201", "image", imageBase + "-a1.png"));
        Map<String, Object> building = map("projectId", id, "ban_name", "3号楼", "floor", "12", "unit", "1单元",
                // price: yuan per m² of the flat's total; sell_status 1 is on sale
                "house", List.of(map("house_id", id + "-h1", "area", "89", "frame_name", "A1", "price", String.valueOf(Math.round(minTotal * 10000 / 89)),
                        "name", "1201", "frame_style", "2室1厅", "sell_status", "1")));
        server.table(SALE_BUILDINGS).add(building);
        server.table(FILES).add(map("projectId", id, "id", id + "-f1", "fileType", "pdf", "name", name + "楼书.pdf",
                "size", "1.2M", "sizeValue", 1258291L, "time", "2026-12-01", "url", url, "downloadUrl", url,
                "viewCount", 5, "forwardCount", 1, "likeCount", 2, "forwardPermission", true, "isSelfLiked", false, "latest", true));
        server.table(FILES).add(map("projectId", id, "id", id + "-f2", "fileType", "image", "name", name + "总平图.png",
                "size", "300K", "sizeValue", 307200L, "time", "2026-11-20", "url", imageBase + "-3.png",
                "downloadUrl", imageBase + "-3.png", "viewCount", 9, "forwardCount", 3, "likeCount", 4,
                "forwardPermission", true, "isSelfLiked", false, "latest", false));
    }
}
