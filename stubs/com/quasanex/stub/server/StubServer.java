/*
 * Stand-in for the app's server, which can't be had. It serves every path the app calls
 * (AppApi.getUrl), the login path and the web pages on 127.0.0.1, answering {code,msg,data}
 * computed from its data file data.json (on the classpath beside this class) and the request.
 * Per-user state (favourites, rebate applications, shares) lives in memory behind the hs-token.
 * Start: java -cp target/classes:gson-2.8.0.jar com.quasanex.stub.server.StubServer [port]
 */
package com.quasanex.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

public class StubServer {
    private static final Gson GSON = new Gson();
    private static final Set<String> NEED_USER = new HashSet<>(Arrays.asList("user/detail", "share/detail", "share/list",
            "share/notify", "user/goods/list", "user/goldlist", "user/rebate/add", "user/gamerebate/service",
            "user/gamerebate/rolename", "user/rebate/orderlist", "user/rebate/orderdetail", "user/rebate/rlist",
            "deal/account/get_games", "deal/account/sell_list", "deal/account/buy_list", "deal/account/collect_list",
            "deal/account/operation_collect", "deal/account/get_accounts", "sms/send", "user/phone/bind", "deal/account/sell"));
    private final HttpServer http;
    private final String base;
    private final JsonObject db;
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, String> answers = new HashMap<>();
    private int seq = 100;

    static class Err extends RuntimeException {
        final int code;
        Err(int code, String msg) { super(msg); this.code = code; }
    }

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        db = new JsonParser().parse(new String(read(StubServer.class.getResourceAsStream("data.json")),
                StandardCharsets.UTF_8).replace("{base}", base)).getAsJsonObject();
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
    }

    public static StubServer start(int port) {
        try { return new StubServer(port); } catch (IOException e) { throw new IllegalStateException(e); }
    }

    public String baseUrl() { return base; }

    public void stop() { http.stop(0); }

    /** Test support: adds a record to one table of this instance's data (e.g. extra listings). */
    public synchronized void add(String table, JsonObject record) { db.getAsJsonArray(table).add(record); }

    /** Test support: answers path with this raw JSON (e.g. a success without data) until set to null. */
    public synchronized void answer(String path, String json) { answers.put(path, json); }

    public static void main(String[] args) {
        System.out.println("stand-in server at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8686).baseUrl());
    }

    // ---- request / response ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            JsonObject p = new JsonObject();
            form(p, ex.getRequestURI().getRawQuery());
            String body = new String(read(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
            if (body.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : new JsonParser().parse(body).getAsJsonObject().entrySet()) p.add(e.getKey(), e.getValue());
            } else form(p, body);
            String token = ex.getRequestHeaders().getFirst("hs-token");
            if (token == null) token = s(p, "token");
            if (path.startsWith("apk/") || path.startsWith("img/")) { file(ex, path); return; }
            String page, fixed;
            synchronized (this) { fixed = answers.get(path); page = fixed == null ? web(path, p, tokens.get(token)) : null; }
            if (fixed != null) { send(ex, 200, "application/json; charset=utf-8", fixed.getBytes(StandardCharsets.UTF_8)); return; }
            if (page != null) { send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8)); return; }
            JsonObject out = new JsonObject();
            try {
                Object data;
                synchronized (this) { data = api(path, p, tokens.get(token)); }
                out.addProperty("code", 200);
                out.addProperty("msg", "成功");
                out.add("data", GSON.toJsonTree(data));
            } catch (Err e) {
                out.addProperty("code", e.code);
                out.addProperty("msg", e.getMessage());
            }
            send(ex, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void form(JsonObject p, String q) throws IOException {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.addProperty(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        in.close();
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    /** apk/<gameid>.apk or apk/v<version code>.apk: a generated package, answering a Range request with 206 and those bytes; img/<name>.png: a solid-colour placeholder. */
    private void file(HttpExchange ex, String path) throws IOException {
        String name = path.substring(4).replaceFirst("\\.[a-z]+$", "");
        if (path.startsWith("apk/")) {
            if (find("games", "gameid", name) == null && find("versions", "code", name.substring(1)) == null) { send(ex, 404, "text/plain", "no such game".getBytes()); return; }
            byte[] b = new byte[64 * 1024];
            new Random(name.hashCode()).nextBytes(b);
            b[0] = 'P'; b[1] = 'K';
            String range = ex.getRequestHeaders().getFirst("Range");
            Matcher m = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range == null ? "" : range);
            if (!m.matches()) { send(ex, 200, "application/vnd.android.package-archive", b); return; }
            int from = Integer.parseInt(m.group(1)), to = m.group(2).isEmpty() ? b.length - 1 : Math.min(Integer.parseInt(m.group(2)), b.length - 1);
            if (from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + b.length);
                send(ex, 416, "text/plain", new byte[0]);
                return;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + b.length);
            send(ex, 206, "application/vnd.android.package-archive", Arrays.copyOfRange(b, from, to + 1));
            return;
        }
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        send(ex, 200, "image/png", out.toByteArray());
    }

    // ---- data helpers ----

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int n(JsonObject o, String k) {
        try { return (int) Double.parseDouble(s(o, k)); } catch (NumberFormatException e) { return 0; }
    }

    static double d(JsonObject o, String k) {
        try { return Double.parseDouble(s(o, k)); } catch (NumberFormatException e) { return 0; }
    }

    static List<JsonObject> list(JsonObject o, String k) {
        List<JsonObject> l = new ArrayList<>();
        if (o != null && o.get(k) instanceof JsonArray) for (JsonElement e : o.getAsJsonArray(k)) l.add(e.getAsJsonObject());
        return l;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (src.has(k)) o.add(k, src.get(k));
        return o;
    }

    static <T> List<T> where(List<T> l, Predicate<T> f) { return l.stream().filter(f).collect(Collectors.toList()); }

    JsonObject find(String table, String key, String value) {
        for (JsonObject o : list(db, table)) if (s(o, key).equals(value)) return o;
        return null;
    }

    /** Epoch seconds of a record: its own "time", else now + "at" hours. */
    static long t(JsonObject o) {
        return o.has("time") ? o.get("time").getAsLong() : System.currentTimeMillis() / 1000 + (long) (d(o, "at") * 3600);
    }

    static LocalDate day(long sec) { return Instant.ofEpochSecond(sec).atZone(ZoneId.systemDefault()).toLocalDate(); }

    /** 1 today, 2 later, 3 earlier: the groups of the server-opening lists. */
    static String group(long sec) {
        int c = day(sec).compareTo(LocalDate.now());
        return c == 0 ? "1" : c > 0 ? "2" : "3";
    }

    static JsonObject page(List<?> all, JsonObject p, int defOffset) {
        long page = Math.max(1, n(p, "page")), off = n(p, "offset") > 0 ? n(p, "offset") : defOffset;
        long from = Math.min(all.size(), (page - 1) * off);
        return obj("count", all.size(), "list", all.subList((int) from, (int) Math.min(all.size(), from + off)));
    }

    static JsonObject wrap(List<?> l) { return obj("list", l); }

    // ---- records as the app reads them ----

    JsonObject game(JsonObject g) {
        JsonObject o = pick(g, "gameid", "gamename", "icon", "size", "downcnt", "oneword", "is_bt", "discounttype",
                "first_discount", "discount", "amount");
        JsonArray type = new JsonArray();
        for (JsonObject ty : list(db, "types"))
            if (g.getAsJsonArray("typeids").contains(ty.get("typeid")))
                type.add(obj("gtype", 2, "name", s(ty, "typename"), "font_color", "666666", "bg_color", "eeeeee"));
        type.addAll(g.getAsJsonArray("type"));
        o.add("type", type);
        o.add("serlist", GSON.toJsonTree(list(g, "servers").stream().map(sv -> obj("sername", s(sv, "sername"), "starttime", "" + t(sv))).collect(Collectors.toList())));
        return o;
    }

    JsonObject serverRow(JsonObject g, JsonObject sv) {
        JsonObject o = pick(g, "gameid", "icon", "gamename", "size", "oneword", "is_bt");
        o.addProperty("sername", s(sv, "sername"));
        o.addProperty("starttime", "" + t(sv));
        o.add("down_cnt", g.get("downcnt"));
        o.add("type", game(g).get("type"));
        for (String k : new String[]{"qq_type", "qq", "and_key"}) o.addProperty(k, s(sv, k));
        return o;
    }

    /** Games filtered by the request: gameid, is_bt, typeid, keyword/q, and is_new/is_rmd/is_vip/is_fine/is_hotsearch=2. */
    List<JsonObject> games(JsonObject p) {
        List<JsonObject> gs = list(db, "games");
        String kw = s(p, "keyword").isEmpty() ? s(p, "q") : s(p, "keyword");
        gs = where(gs, g -> (s(p, "gameid").isEmpty() || s(p, "gameid").equals(s(g, "gameid")))
                && (n(p, "is_bt") == 0 || n(p, "is_bt") == n(g, "is_bt"))
                && (s(p, "typeid").isEmpty() || "-1".equals(s(p, "typeid")) || g.getAsJsonArray("typeids").toString().contains("\"" + s(p, "typeid") + "\""))
                && s(g, "gamename").contains(kw));
        for (String f : new String[]{"new", "rmd", "vip", "fine", "hotsearch"})
            if ("2".equals(s(p, "is_" + f))) gs = where(gs, g -> Arrays.asList(s(g, "flags").split(",")).contains(f));
        return gs;
    }

    List<JsonObject> flag(List<JsonObject> gs, String f) {
        return where(gs, g -> Arrays.asList(s(g, "flags").split(",")).contains(f)).stream().map(this::game).collect(Collectors.toList());
    }

    List<JsonObject> ads(String pos) { return where(list(db, "ads"), a -> pos.equals(s(a, "pos"))); }

    JsonObject listing(JsonObject a) {
        JsonObject g = find("games", "gameid", s(a, "gameid")), o = pick(a, "id", "gameid", "title", "description", "image",
                "total_price", "status", "servername", "charge", "mg_mem_id");
        o.addProperty("gamename", s(g, "gamename"));
        o.addProperty("icon", s(g, "icon"));
        o.addProperty("create_time", t(a));
        return o;
    }

    List<JsonObject> sorted(List<JsonObject> l, String sort) {
        Comparator<JsonObject> c = "price_asc".equals(sort) ? Comparator.comparingDouble(a -> d(a, "total_price"))
                : "price_desc".equals(sort) ? Comparator.comparingDouble(a -> -d(a, "total_price")) : Comparator.comparingLong(a -> -t(a));
        return l.stream().sorted(c).collect(Collectors.toList());
    }

    JsonObject order(JsonObject o) {
        JsonObject r = pick(o, "id", "gameid", "server_id", "server_name", "role_id", "role_name", "real_amount", "payname");
        r.addProperty("gamename", s(find("games", "gameid", s(o, "gameid")), "gamename"));
        r.addProperty("create_time", t(o));
        return r;
    }

    Set<String> applied(JsonObject u) {
        Set<String> ids = new HashSet<>();
        for (JsonObject r : list(u, "rebates")) for (JsonElement e : r.getAsJsonArray("ids")) ids.add(e.getAsString());
        return ids;
    }

    /** The user's charge orders not yet applied for, filtered by game_id, date, server and role. */
    List<JsonObject> rebateOrders(JsonObject u, JsonObject p) {
        Set<String> done = applied(u);
        String server = s(p, "server_id").isEmpty() ? s(p, "service_id") : s(p, "server_id"), role = s(p, "role_id");
        return where(list(u, "orders"), o -> !done.contains(s(o, "id"))
                && (s(p, "game_id").isEmpty() || s(p, "game_id").equals(s(o, "gameid")))
                && (s(p, "date").isEmpty() || s(p, "date").equals(day(t(o)).toString()))
                && (server.isEmpty() || "Server_id".equals(server) || server.equals(s(o, "server_id")))
                && (role.isEmpty() || "Role_id".equals(role) || role.equals(s(o, "role_id"))));
    }

    JsonObject rebate(JsonObject u, JsonObject r) {
        double amount = 0;
        String gamename = "";
        for (JsonObject o : list(u, "orders"))
            if (r.getAsJsonArray("ids").contains(o.get("id"))) { amount += d(o, "real_amount"); gamename = s(order(o), "gamename"); }
        return obj("id", n(r, "id"), "order_id", String.format("FL%06d", n(r, "id")), "create_time", t(r), "gamename", gamename,
                "amount", String.format("%.2f", amount), "status", s(r, "status"));
    }

    List<JsonObject> mine(JsonObject u) { return where(list(db, "accounts"), a -> s(u, "username").equals(s(a, "seller"))); }

    List<JsonObject> mySubs(JsonObject u, String gameid) {
        Set<String> busy = mine(u).stream().filter(a -> n(a, "status") != 3 && n(a, "status") != 5).map(a -> s(a, "mg_mem_id")).collect(Collectors.toSet());
        return where(list(u, "subs"), sb -> sb.get("gameid").getAsString().equals(gameid) && !busy.contains(s(sb, "id")));
    }

    JsonObject accountOf(String id) {
        JsonObject a = find("accounts", "id", id);
        if (a == null) throw new Err(400, "商品不存在");
        return a;
    }

    // ---- the API ----

    Object api(String path, JsonObject p, JsonObject u) {
        if (NEED_USER.contains(path) && u == null) throw new Err(1002, "请先登录");
        switch (path) {
            case "user/login": {
                JsonObject x = find("users", "username", s(p, "username"));
                if (x == null || !s(x, "password").equals(s(p, "password"))) throw new Err(1001, "用户名或密码错误");
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, x);
                return obj("token", token, "username", s(x, "username"), "nickname", s(x, "nickname"), "mem_id", s(x, "mem_id"), "mobile", s(x, "mobile"));
            }
            case "user/detail": {
                int gold = 0;
                for (JsonObject c : list(u, "coins")) gold += n(c, "type") == 1 ? n(c, "integral") : -n(c, "integral");
                return obj("username", s(u, "username"), "nickname", s(u, "nickname"), "mobile", s(u, "mobile"), "mem_id", s(u, "mem_id"),
                        "newmsg", s(u, "newmsg"), "gold", gold, "collect", u.getAsJsonArray("favs").size(),
                        "selling", where(mine(u), a -> n(a, "status") == 2).size(), "solt", where(mine(u), a -> n(a, "status") == 4).size(),
                        "bought", list(u, "buys").size());
            }
            case "homepage": {
                List<JsonObject> gs = games(obj("is_bt", s(p, "is_bt")));
                List<JsonObject> newest = gs.stream().sorted(Comparator.comparingDouble(g -> -d(g, "add"))).map(this::game).collect(Collectors.toList());
                List<JsonObject> hot = gs.stream().sorted(Comparator.comparingInt(g -> -n(g, "downcnt"))).map(this::game).collect(Collectors.toList());
                return obj("search_word", s(db, "search_word"), "hometopper", wrap(ads("top")), "texthome", wrap(ads("text")),
                        "finegame", wrap(flag(gs, "fine")), "newgame", wrap(newest), "newrmd", wrap(flag(gs, "rmd")), "levelgame", wrap(flag(gs, "vip")),
                        "homenewgame", wrap(ads("newgame")), "homehotgame", wrap(ads("hotgame")), "hotgame", wrap(hot));
            }
            case "game/speciallist": {
                JsonObject pg = page(list(db, "specials").stream().map(sp -> {
                    JsonObject o = pick(sp, "id", "name", "image", "type", "target", "url");
                    o.add("list", GSON.toJsonTree(where(list(db, "games"), g -> sp.getAsJsonArray("gameids").contains(g.get("gameid"))).stream().map(this::game).collect(Collectors.toList())));
                    return o;
                }).collect(Collectors.toList()), p, 10);
                // A page past the last one answers count 0, which ends the app's paging.
                if (pg.getAsJsonArray("list").size() == 0) pg.addProperty("count", 0);
                return pg;
            }
            case "system/startup": {
                List<JsonObject> newer = where(list(db, "versions"), v -> n(v, "code") > n(p, "version"));
                JsonObject last = newer.stream().max(Comparator.comparingInt(v -> n(v, "code"))).orElse(null);
                if (last == null) return obj("up_info", obj("up_status", "0"));
                return obj("up_info", obj("up_status", newer.stream().anyMatch(v -> n(v, "up_status") == 2) ? "2" : "1",
                        "url", base + "apk/v" + s(last, "code") + ".apk", "content", s(last, "name") + "：" + s(last, "content")));
            }
            case "goround":
                return s(db, "goround");
            case "game/list": {
                List<JsonObject> gs = games(p);
                boolean test = "2".equals(s(p, "test"));
                if (test || "2".equals(s(p, "server"))) {
                    List<JsonObject> rows = new ArrayList<>();
                    for (JsonObject g : gs) for (JsonObject sv : list(g, test ? "tests" : "servers")) rows.add(serverRow(g, sv));
                    rows.sort(Comparator.comparingLong(r -> Long.parseLong(s(r, "starttime"))));
                    if (p.has("server_type")) return page(where(rows, r -> s(p, "server_type").equals(group(Long.parseLong(s(r, "starttime"))))), p, 20);
                    JsonObject pg = page(rows, p, 20);
                    Map<String, List<JsonObject>> by = new HashMap<>();
                    for (JsonElement e : pg.getAsJsonArray("list"))
                        by.computeIfAbsent(group(Long.parseLong(s(e.getAsJsonObject(), "starttime"))), k -> new ArrayList<>()).add(e.getAsJsonObject());
                    return obj("count", rows.size(), "today", by.get("1"), "willbe", by.get("2"), "formerly", by.get("3"));
                }
                if (n(p, "rand") == 1) {
                    Collections.shuffle(gs);
                    gs = gs.subList(0, Math.min(gs.size(), n(p, "cnt") > 0 ? n(p, "cnt") : 4));
                }
                if ("2".equals(s(p, "is_thanplay"))) gs.sort(Comparator.comparingInt(g -> -n(g, "downcnt")));
                return page(gs.stream().map(this::game).collect(Collectors.toList()), p, 20);
            }
            case "game/gametype":
            case "game/hottype": {
                List<JsonObject> ts = list(db, "types");
                if (path.endsWith("hottype")) ts = where(ts, ty -> n(ty, "hot") == 1);
                return page(ts.stream().map(ty -> pick(ty, "typeid", "typename")).collect(Collectors.toList()), p, 100);
            }
            case "search/index":
                return page(games(p).stream().map(this::game).collect(Collectors.toList()), p, 20);
            case "game/detail": {
                JsonObject g = find("games", "gameid", s(p, "gameid"));
                if (g == null) throw new Err(404, "游戏不存在");
                return game(g);
            }
            case "game/down": {
                JsonObject g = find("games", "gameid", s(p, "gameid"));
                if (g == null) throw new Err(404, "游戏不存在");
                g.addProperty("downcnt", n(g, "downcnt") + 1);
                List<JsonObject> l = new ArrayList<>();
                if ("page".equals(s(g, "down"))) l.add(obj("type", "2", "url", base + "down/" + s(g, "gameid")));
                for (int i = 1; i <= n(g, "down"); i++) l.add(obj("type", "1", "url", base + "apk/" + s(g, "gameid") + ".apk" + (i > 1 ? "?mirror=" + i : "")));
                return obj("downcnt", n(g, "downcnt"), "list", l);
            }
            case "news/list": {
                List<JsonObject> l = where(list(db, "news"), a -> (s(p, "catalog").isEmpty() || s(p, "catalog").equals(s(a, "catalog")))
                        && (s(p, "gameid").isEmpty() || s(p, "gameid").equals(s(a, "gameid"))));
                if (l.isEmpty()) throw new Err(400, "暂无数据");
                return page(sorted(l, "").stream().map(a -> {
                    JsonObject o = pick(a, "id", "title", "catalog", "gameid");
                    o.addProperty("create_time", t(a));
                    o.addProperty("url", base + "news/webdetail/" + s(a, "id"));
                    return o;
                }).collect(Collectors.toList()), p, 20);
            }
            case "gameserver/list": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject g : games(obj("is_bt", s(p, "is_bt")))) for (JsonObject sv : list(g, "servers")) rows.add(serverRow(g, sv));
                int type = n(p, "server_type");
                rows = where(rows, r -> type < 1 || type > 3 || String.valueOf(type).equals(group(Long.parseLong(s(r, "starttime")))));
                rows.sort(Comparator.comparingLong(r -> -Long.parseLong(s(r, "starttime"))));
                return page(rows, p, 20);
            }
            case "share/detail": {
                String shareid = s(u, "mem_id") + "_" + s(p, "gameid");
                int total = 0;
                for (JsonObject c : list(u, "coins")) if (n(c, "type") == 1 && s(c, "act_code").matches("share|invite")) total += n(c, "integral");
                return obj("shareid", shareid, "url", base + "invite/" + s(u, "username"), "title", "天天玩游戏",
                        "sharetext", s(u, "nickname") + "邀请你一起玩游戏，注册即送礼包", "codeurl", base + "img/qr_" + s(u, "mem_id") + ".png",
                        "sharetotal", total, "memcnt", list(u, "invited").size(), "sharecnt", n(u, "sharecnt"));
            }
            case "share/notify": {
                if (!s(p, "shareid").startsWith(s(u, "mem_id") + "_")) throw new Err(400, "分享信息有误");
                u.addProperty("sharecnt", n(u, "sharecnt") + 1);
                return obj("shareid", s(p, "shareid"), "sharecnt", n(u, "sharecnt"));
            }
            case "share/list":
                return page(sorted(list(u, "invited"), "").stream().map(i -> {
                    JsonObject o = pick(i, "username", "nickname", "integral");
                    o.addProperty("create_time", t(i));
                    return o;
                }).collect(Collectors.toList()), p, 10);
            case "user/goods/list":
                return wrap(sorted(where(list(u, "goods"), g -> s(p, "is_real").isEmpty() || s(p, "is_real").equals(s(g, "is_real"))), "").stream().map(g -> {
                    JsonObject o = pick(g, "id", "is_real", "name", "code", "image", "status");
                    o.addProperty("create_time", t(g));
                    return o;
                }).collect(Collectors.toList()));
            case "user/goldlist":
                return page(sorted(where(list(u, "coins"), c -> n(p, "type") == 0 || n(p, "type") == n(c, "type")), "").stream().map(c -> {
                    JsonObject o = pick(c, "id", "act_code", "act_name", "integral");
                    o.addProperty("mem_id", s(u, "mem_id"));
                    o.addProperty("order_id", "G" + s(c, "id"));
                    o.addProperty("create_time", t(c));
                    o.addProperty("cnt", n(c, "integral"));
                    o.addProperty("gold_convert_rate", 1);
                    return o;
                }).collect(Collectors.toList()), p, 10);
            case "user/rebate/add": {
                JsonElement ids = p.get("ids");
                JsonArray arr = ids == null ? new JsonArray() : ids.isJsonArray() ? ids.getAsJsonArray() : GSON.toJsonTree(s(p, "ids").split(",")).getAsJsonArray();
                if (arr.size() == 0) throw new Err(400, "请选择充值订单");
                Set<String> open = rebateOrders(u, new JsonObject()).stream().map(o -> s(o, "id")).collect(Collectors.toSet());
                for (JsonElement e : arr) if (!open.contains(e.getAsString())) throw new Err(400, "订单" + e.getAsString() + "不存在或已申请");
                u.getAsJsonArray("rebates").add(obj("id", ++seq, "ids", arr, "status", "1", "time", System.currentTimeMillis() / 1000,
                        "server", s(p, "server"), "serverid", s(p, "serverid"), "roleid", s(p, "roleid"), "role", s(p, "role"), "remark", s(p, "remark")));
                return obj("msg", "申请已提交，请等待审核");
            }
            case "user/gamerebate/service":
                return wrap(rebateOrders(u, p).stream().map(o -> pick(o, "server_id", "server_name")).distinct().collect(Collectors.toList()));
            case "user/gamerebate/rolename":
                return wrap(rebateOrders(u, p).stream().map(o -> pick(o, "role_id", "role_name")).distinct().collect(Collectors.toList()));
            case "user/rebate/orderlist":
                return page(rebateOrders(u, p).stream().map(this::order).collect(Collectors.toList()), p, 100);
            case "user/rebate/orderdetail": {
                for (JsonObject r : list(u, "rebates"))
                    if (s(r, "id").equals(s(p, "id")))
                        return page(where(list(u, "orders"), o -> r.getAsJsonArray("ids").contains(o.get("id"))).stream().map(this::order).collect(Collectors.toList()), p, 100);
                throw new Err(400, "申请记录不存在");
            }
            case "user/rebate/rlist":
                return page(sorted(list(u, "rebates"), "").stream().map(r -> rebate(u, r)).collect(Collectors.toList()), p, 10);
            case "deal/account/list":
                return page(sorted(where(list(db, "accounts"), a -> n(a, "status") == 2 && (s(p, "gameid").isEmpty() || s(p, "gameid").equals(s(a, "gameid")))
                        && (s(a, "title") + s(a, "description") + s(find("games", "gameid", s(a, "gameid")), "gamename")).contains(s(p, "keyword"))),
                        s(p, "sort")).stream().map(this::listing).collect(Collectors.toList()), p, 10);
            case "deal/account/get_games": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonElement id : u.getAsJsonArray("games")) {
                    JsonObject g = find("games", "gameid", id.getAsString());
                    l.add(obj("id", n(g, "gameid"), "icon", s(g, "icon"), "gamename", s(g, "gamename"), "count", mySubs(u, id.getAsString()).size()));
                }
                return wrap(l);
            }
            case "deal/account/game_list":
                return page(games(obj("typeid", s(p, "typeid"))).stream().map(g -> obj("id", n(g, "gameid"), "icon", s(g, "icon"), "gamename", s(g, "gamename"),
                        "count", where(list(db, "accounts"), a -> n(a, "status") == 2 && s(a, "gameid").equals(s(g, "gameid"))).size())).collect(Collectors.toList()), p, 20);
            case "deal/account/sell_list":
                return page(sorted(where(mine(u), a -> "1".equals(s(p, "status")) ? n(a, "status") != 4 : !"2".equals(s(p, "status")) || n(a, "status") == 4), "")
                        .stream().map(this::listing).collect(Collectors.toList()), p, 10);
            case "deal/account/buy_list":
                return page(sorted(list(u, "buys"), "").stream().map(b -> {
                    JsonObject a = accountOf(s(b, "account")), o = pick(b, "order_id", "payway");
                    o.add("id", a.get("id"));
                    o.addProperty("gamename", s(listing(a), "gamename"));
                    o.addProperty("nickname", s(a, "mg_mem_id"));
                    o.addProperty("servername", s(a, "servername"));
                    o.addProperty("total_price", s(a, "total_price"));
                    o.addProperty("create_time", t(b) * 1000);
                    return o;
                }).collect(Collectors.toList()), p, 10);
            case "deal/account/collect_list": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonElement id : u.getAsJsonArray("favs")) l.add(listing(accountOf(id.getAsString())));
                Collections.reverse(l);
                return page(l, p, 10);
            }
            case "deal/account/operation_collect": {
                JsonElement id = accountOf(s(p, "id")).get("id");
                JsonArray favs = u.getAsJsonArray("favs");
                if ("1".equals(s(p, "operation"))) {
                    if (!favs.contains(id)) favs.add(id);
                    return obj("msg", "收藏成功");
                }
                if ("2".equals(s(p, "operation"))) {
                    favs.remove(id);
                    return obj("msg", "已取消收藏");
                }
                throw new Err(400, "操作类型有误");
            }
            case "deal/account/read": {
                JsonObject a = accountOf(s(p, "id")), o = listing(a), seller = find("users", "username", s(a, "seller"));
                o.addProperty("total_price", s(a, "total_price"));
                o.addProperty("mem_id", s(seller, "mem_id"));
                o.addProperty("nickname", s(seller, "nickname"));
                o.addProperty("is_self", u != null && u == seller ? 2 : 1);
                o.addProperty("is_collect", u != null && u.getAsJsonArray("favs").contains(a.get("id")) ? 2 : 1);
                boolean bought = u != null && list(u, "buys").stream().anyMatch(b -> s(b, "account").equals(s(a, "id")));
                o.add("order", obj("is_buy", bought ? 2 : 1, "is_sell", n(a, "status") == 4 ? 2 : 1));
                return o;
            }
            case "deal/account/get_accounts":
                return wrap(mySubs(u, s(p, "gameid")).stream().map(sb -> obj("id", s(sb, "id"), "mg_mem_id", s(sb, "id"), "charge", s(sb, "charge"),
                        "roleInfo", obj("servername", s(sb, "servername")))).collect(Collectors.toList()));
            case "deal/account/sell": {
                if (s(p, "code").isEmpty() || !s(u, "mobile").equals(s(u, "sms_mobile"))) throw new Err(400, "验证码错误");
                JsonObject a = s(p, "id").isEmpty() ? null : accountOf(s(p, "id"));
                if (a != null && !s(a, "seller").equals(s(u, "username"))) throw new Err(400, "不能编辑他人的商品");
                if (a == null) {
                    a = obj("id", list(db, "accounts").stream().mapToLong(x -> n(x, "id")).max().orElse(100) + 1, "seller", s(u, "username"));
                    db.getAsJsonArray("accounts").add(a);
                }
                for (String k : new String[]{"gameid", "mg_mem_id", "servername", "title", "description"}) a.addProperty(k, s(p, k));
                a.addProperty("total_price", s(p, "price"));
                a.add("image", p.has("image") ? p.get("image") : new JsonArray());
                a.addProperty("status", 1);
                a.addProperty("time", System.currentTimeMillis() / 1000);
                return obj("msg", "提交成功");
            }
            case "sms/send":
                if (!s(p, "mobile").matches("1\\d{10}")) throw new Err(400, "手机号码格式不正确");
                u.addProperty("sms_mobile", s(p, "mobile"));
                return obj("msg", "验证码已发送");
            case "user/phone/bind":
                if (s(p, "smscode").isEmpty() || !s(p, "mobile").equals(s(u, "sms_mobile"))) throw new Err(400, "验证码错误");
                u.addProperty("mobile", s(p, "mobile"));
                return obj("msg", "绑定成功");
            default:
                throw new Err(404, "没有这个接口: " + path);
        }
    }

    // ---- web pages ----

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }

    String web(String path, JsonObject p, JsonObject u) {
        switch (path) {
            case "news/buyNotes":
                return html("交易须知", "<ol><li>买家付款后账号立即转入买家名下。</li><li>交易完成后不支持退款。</li><li>卖家所得按成交价结算为平台币。</li></ol>");
            case "explain/roleid":
                return html("角色id获取说明", "<p>进入游戏，点击左上角头像，角色信息页中的“ID”即为角色id。</p>");
            case "rebate/explain":
                return html("返利指南", "<ol><li>选择充值日期与区服角色。</li><li>选择充值订单并提交申请。</li><li>审核通过后返利发放到游戏内。</li></ol>");
            case "user/message": {
                if (u == null) return html("消息中心", "<p>请先登录</p>");
                StringBuilder b = new StringBuilder("<ul>");
                if (u.has("msgs")) for (JsonElement m : u.getAsJsonArray("msgs")) b.append("<li>").append(m.getAsString()).append("</li>");
                u.addProperty("newmsg", "1");
                return html("消息中心", b.append("</ul>").toString());
            }
            case "account/buy": {
                String id = s(p, "id").isEmpty() ? s(p, "accountId") : s(p, "id");
                JsonObject a = find("accounts", "id", id);
                if (u == null) return html("确认订单", "<p>请先登录</p>");
                if (a == null || n(a, "status") != 2) return html("确认订单", "<p>该商品已下架或已出售</p>");
                return html("确认订单", "<p>" + s(a, "title") + "</p><p>价格：¥" + s(a, "total_price") + "</p><p id=\"status\">支付未开通，订单未支付</p>"
                        + "<button onclick=\"window.huoPay&&huoPay.pay('" + id + "')\">立即支付</button>");
            }
        }
        if (path.startsWith("news/webdetail/")) {
            JsonObject a = find("news", "id", path.substring(15));
            return a == null ? html("资讯不存在", "") : html(s(a, "title"), "<p>" + s(a, "content") + "</p>");
        }
        if (path.startsWith("down/")) return html("游戏下载", "<a href=\"" + base + "apk/" + path.substring(5) + ".apk\">下载安装包</a>");
        if (path.startsWith("invite/")) return html("邀请好友", "<p>" + path.substring(7) + " 邀请你一起玩游戏</p>");
        return null;
    }
}
