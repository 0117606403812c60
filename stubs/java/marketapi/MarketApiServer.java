// Stand-in for the market's HTTP API server, on the JDK's own HttpServer at 127.0.0.1.
// Requests come as the app sends them (form field data = Des(k=v&k=v), signed by AppUtils);
// content comes from stubs/server/market-data.json, accounts and what users claim live in memory.

package marketapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zqhy.mvplib.utils.chuyou.AppUtils;
import com.zqhy.mvplib.utils.chuyou.Des;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class MarketApiServer {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final int PAGE_SIZE = 10;
    /** Values the app URL-encodes before it puts them into the request. */
    private static final List<String> ENCODED = Arrays.asList("password", "repassword", "old_password",
            "pwd1", "pwd2", "content", "word_v", "servername", "rolename", "role_id");

    private final HttpServer http;
    private final String address;
    private final JsonObject data;
    private final byte[] placeholder;
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    /** Verification codes by phone number. */
    public final Map<String, String> codes = new HashMap<>();
    public final List<String> suggestions = new ArrayList<>();
    private final Map<String, Integer> cardsHanded = new HashMap<>();
    private final Random random = new Random();
    private int nextUid = 1001;
    private int nextCoupon = 1;

    static class Account {
        String username, password, uid, token = "", mobile = "", tgid = "";
        final Map<String, String> cards = new LinkedHashMap<>();
        final List<JsonObject> coupons = new ArrayList<>();
        final List<JsonObject> rewards = new ArrayList<>();
    }

    public MarketApiServer(File dataFile) throws IOException {
        data = new JsonParser().parse(new String(Files.readAllBytes(dataFile.toPath()), UTF8)).getAsJsonObject();
        placeholder = Files.readAllBytes(new File(dataFile.getParentFile(), "placeholder.png").toPath());
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            addAccount(u.get("username").getAsString(), u.get("password").getAsString(), "").mobile =
                    u.get("mobile").getAsString();
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        address = "http://127.0.0.1:" + http.getAddress().getPort();
        http.createContext("/", this::handle);
    }

    /** Starts a server on a free port with the data file and points the app at it. */
    public static MarketApiServer start() throws IOException {
        MarketApiServer server = new MarketApiServer(new File("stubs/server/market-data.json"));
        server.http.start();
        System.setProperty("market.server", server.address);
        return server;
    }

    public String address() {
        return address;
    }

    public JsonObject data() {
        return data;
    }

    public void stop() {
        http.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type = "application/json; charset=utf-8";
        int status = 200;
        if ("POST".equals(exchange.getRequestMethod())) {
            body = answer(readForm(exchange.getRequestBody())).replace("{server}", address).getBytes(UTF8);
        } else if (path.contains("/download/gameid/") || path.startsWith("/app/")) {
            String[] parts = path.split("/");
            String gameid = path.startsWith("/app/") ? "market" : parts[Arrays.asList(parts).indexOf("gameid") + 1];
            body = apk(gameid);
            type = "application/vnd.android.package-archive";
        } else if (path.matches(".*\\.(png|jpg|jpeg)")) {
            body = placeholder;
            type = "image/png";
        } else if (path.contains("/api/play/gameid/")) {
            body = playPage(path.split("/")).getBytes(UTF8);
            type = "text/html; charset=utf-8";
        } else {
            body = "not found".getBytes(UTF8);
            status = 404;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> readForm(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(bytes.toByteArray(), UTF8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    /** Decodes and checks one API request and answers it. */
    String answer(Map<String, String> form) throws IOException {
        if (form.get("data") == null) {
            return error("缺少参数");
        }
        Map<String, String> p = new TreeMap<>();
        for (String pair : Des.decode(form.get("data")).split("&")) {
            int eq = pair.indexOf('=');
            p.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        if (!AppUtils.getSignKey(p).equals(p.get("sign"))) {
            return error("签名错误");
        }
        for (String key : ENCODED) {
            if (p.containsKey(key)) {
                p.put(key, URLDecoder.decode(p.get(key), "UTF-8"));
            }
        }
        String api = String.valueOf(p.get("api"));
        switch (api) {
            case "appindex": {
                JsonObject main = new JsonObject();
                main.add("plus_pic", data.get("banners"));
                return ok(main);
            }
            case "gamelist": {
                JsonArray games = select("games", g -> (!p.containsKey("char_v") || str(g, "letter").equalsIgnoreCase(p.get("char_v")))
                        && (!p.containsKey("interest_id") || g.getAsJsonArray("interests").contains(new JsonPrimitive(p.get("interest_id"))))
                        && (!p.containsKey("word_v") || str(g, "plat_gamename").contains(p.get("word_v"))));
                JsonObject list = new JsonObject();
                list.add("game_list", page(games, p));
                list.add("interest_list", data.get("interest_list"));
                list.add("genre_list", data.get("genre_list"));
                return ok(list);
            }
            case "gamelistranking": {
                JsonObject ranking = new JsonObject();
                ranking.add("hot_ranking", top("hot", 5));
                ranking.add("new_ranking", top("added", 5));
                return ok(ranking);
            }
            case "gameviewranking": {
                JsonObject ranking = new JsonObject();
                ranking.add("ranking", top("hot", 10));
                return ok(ranking);
            }
            case "ranking": {
                JsonObject ranking = new JsonObject();
                ranking.add("download_ranking", top("downloads", 10));
                ranking.add("hot_ranking", top("hot", 10));
                return ok(ranking);
            }
            case "gamerecommend":
                return ok(select("games", g -> "1".equals(str(g, "is_recommend"))));
            case "serverlist":
            case "h5server": {
                String games = api.equals("h5server") ? "h5_games" : "games";
                JsonObject days = new JsonObject();
                days.add("today_server", servers(games, null, 0));
                days.add("tommorow_server", servers(games, null, 1));
                return ok(days);
            }
            case "gameinfo": {
                JsonObject game = find("games", "gameid", p.get("gameid"));
                if (game == null) {
                    return error("游戏不存在");
                }
                JsonObject info = copy(game);
                info.addProperty("has_coupon", find("coupons", "gameid", str(game, "gameid")) == null ? "0" : "1");
                JsonObject detail = new JsonObject();
                detail.add("gameinfo", info);
                detail.add("cardlist", cards(game));
                detail.add("server", servers("games", str(game, "gameid"), null));
                return ok(detail);
            }
            case "gamecardlist": {
                JsonArray games = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("games")) {
                    JsonObject g = copy(e.getAsJsonObject());
                    int count = cards(g).size();
                    if (count > 0 && (!p.containsKey("word_v") || str(g, "plat_gamename").contains(p.get("word_v")))) {
                        g.addProperty("cardcount", String.valueOf(count));
                        games.add(g);
                    }
                }
                return ok(p.containsKey("page") ? page(games, p) : games);
            }
            case "plus": {
                JsonArray all = data.getAsJsonObject("plus").getAsJsonArray(p.get("typeid"));
                JsonArray plus = new JsonArray();
                int limit = p.containsKey("limit") ? Integer.parseInt(p.get("limit")) : Integer.MAX_VALUE;
                for (int i = 0; all != null && i < all.size() && i < limit; i++) {
                    plus.add(all.get(i));
                }
                return ok(plus);
            }
            case "updateapp":
                return ok(data.get("update"));
            case "get_qq":
                return ok(data.get("qq"));
            case "newslist": {
                JsonArray news = select("news", n -> (!p.containsKey("typeid") || p.get("typeid").equals(str(n, "typeid")))
                        && (!p.containsKey("gameid") || p.get("gameid").equals(str(n, "gameid"))));
                return ok(p.containsKey("page") ? page(news, p) : news);
            }
            case "newsview":
            case "newsinfo_bt": {
                JsonObject news = find("news", "id", p.get("id"));
                return news == null ? error("文章不存在") : ok(news);
            }
            case "h5index":
                return ok(data.get("h5_games"));
            case "h5gamelist": {
                JsonArray games = select("h5_games", g -> !p.containsKey("word_v") || str(g, "gamename").contains(p.get("word_v")));
                JsonObject list = new JsonObject();
                list.add("h5_gamelist", page(games, p));
                return ok(list);
            }
            case "gameview": {
                JsonObject game = find("h5_games", "gameid", p.get("gameid"));
                if (game == null) {
                    return error("游戏不存在");
                }
                JsonObject detail = new JsonObject();
                detail.add("gameinfo", game);
                detail.add("server", servers("h5_games", str(game, "gameid"), null));
                return ok(detail);
            }
            case "gamelist_bt": {
                JsonArray games = select("bt_games", g -> !p.containsKey("word_v") || str(g, "gamename").contains(p.get("word_v")));
                JsonObject list = new JsonObject();
                list.addProperty("count", String.valueOf(games.size()));
                list.add("list", page(games, p));
                return ok(list);
            }
            case "gameinfo_bt": {
                JsonObject game = find("bt_games", "gameid", p.get("gameid"));
                if (game == null) {
                    return error("游戏不存在");
                }
                JsonObject detail = new JsonObject();
                detail.add("gameinfo", game);
                detail.add("newslist", select("news", n -> str(game, "gameid").equals(str(n, "gameid"))));
                detail.add("serverlist", servers("bt_games", str(game, "gameid"), null));
                detail.add("cardlist", cards(game));
                return ok(detail);
            }
            case "login": {
                Account a = accounts.get(p.get("username"));
                if (a == null || !a.password.equals(p.get("password"))) {
                    return error("用户名或密码错误");
                }
                a.token = UUID.randomUUID().toString().replace("-", "");
                return ok(simple(a));
            }
            case "reg": {
                String name = String.valueOf(p.get("username"));
                if (accounts.containsKey(name)) {
                    return error("该用户名已被注册");
                }
                if (p.get("password") == null || !p.get("password").equals(p.get("repassword"))) {
                    return error("两次输入的密码不一致");
                }
                Account a = addAccount(name, p.get("password"), String.valueOf(p.get("tgid")));
                a.token = UUID.randomUUID().toString().replace("-", "");
                return ok(simple(a));
            }
            case "getcode":
            case "checkcode":
                return code(api, p);
            default:
                return user(api, p);
        }
    }

    /** getcode and checkcode: codetype 1 resets a password by phone, codetype 2 binds or unbinds it. */
    private String code(String api, Map<String, String> p) {
        boolean reset = "1".equals(p.get("codetype"));
        String mobile = reset ? p.get("username") : p.get("mobile");
        Account a = reset ? byMobile(mobile) : signedIn(p);
        if (a == null) {
            return error(reset ? "该手机号未绑定账号" : "请先登录");
        }
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return error("请输入正确的手机号");
        }
        if (!reset && a.mobile.isEmpty() && byMobile(mobile) != null) {
            return error("该手机号已绑定其他账号");
        }
        if (api.equals("getcode")) {
            codes.put(mobile, String.format("%06d", random.nextInt(1000000)));
            return ok("验证码已发送", "");
        }
        if (!String.valueOf(p.get("code")).equals(codes.get(mobile))) {
            return error("验证码错误");
        }
        if (reset) {
            if (p.get("pwd1") == null || !p.get("pwd1").equals(p.get("pwd2"))) {
                return error("两次输入的密码不一致");
            }
            codes.remove(mobile);
            a.password = p.get("pwd1");
            return ok("密码已重置", null);
        }
        if (!a.mobile.isEmpty() && !a.mobile.equals(mobile)) {
            return error("请先解绑原手机号");
        }
        codes.remove(mobile);
        boolean unbind = a.mobile.equals(mobile);
        a.mobile = unbind ? "" : mobile;
        return ok(unbind ? "解绑成功" : "绑定成功", "");
    }

    /** The endpoints that need a logged-in user (username and token). */
    private String user(String api, Map<String, String> p) {
        Account a = signedIn(p);
        if (a == null) {
            return error("请先登录");
        }
        switch (api) {
            case "userinfo": {
                JsonObject info = simple(a);
                info.remove("token");
                info.addProperty("mobile", a.mobile);
                return ok(info);
            }
            case "setPassword": {
                if (!a.password.equals(p.get("old_password"))) {
                    return error("原密码错误");
                }
                a.password = p.get("password");
                return ok("修改成功", simple(a));
            }
            case "suggestion":
                if (p.get("content") == null || p.get("content").isEmpty()) {
                    return error("请输入反馈内容");
                }
                suggestions.add(p.get("contact") + ": " + p.get("content"));
                return ok("反馈成功", "");
            case "getCardstr":
            case "getCardstr_bt": {
                JsonObject card = find("cards", "cardid", p.get("cardid"));
                if (card == null) {
                    return error("礼包不存在");
                }
                String code = a.cards.get(str(card, "cardid"));
                if (code == null) {
                    if (remaining(card) <= 0) {
                        return error("礼包已领完");
                    }
                    code = str(card, "cardid") + "-" + UUID.randomUUID().toString().substring(0, 8).toUpperCase();
                    a.cards.put(str(card, "cardid"), code);
                    cardsHanded.put(str(card, "cardid"), handed(card) + 1);
                }
                JsonObject got = new JsonObject();
                got.addProperty(api.equals("getCardstr") ? "cardstr" : "card", code);
                return ok(got);
            }
            case "saveCardstrList":
            case "cardstrlist_bt": {
                boolean bt = api.equals("cardstrlist_bt");
                JsonArray list = new JsonArray();
                for (Map.Entry<String, String> got : a.cards.entrySet()) {
                    JsonObject card = find("cards", "cardid", got.getKey());
                    JsonObject game = find(bt ? "bt_games" : "games", "gameid", str(card, "gameid"));
                    if (game == null) {
                        continue;
                    }
                    JsonObject row = copy(game);
                    row.addProperty("cardid", got.getKey());
                    row.addProperty(bt ? "card" : "cardstr", got.getValue());
                    row.addProperty(bt ? "cardname" : "plat_cardname", str(card, "cardname"));
                    row.addProperty("expiry", str(card, "expiry"));
                    list.add(row);
                }
                return ok(list);
            }
            case "getCoupon": {
                JsonObject coupon = find("coupons", "gameid", p.get("gameid"));
                if (coupon == null) {
                    return error("该游戏没有首充券");
                }
                for (JsonObject mine : a.coupons) {
                    if (str(mine, "gameid").equals(p.get("gameid"))) {
                        return error("您已领取过该游戏的首充券");
                    }
                }
                long now = System.currentTimeMillis() / 1000;
                JsonObject mine = copy(coupon);
                mine.addProperty("coupon_id", String.valueOf(nextCoupon++));
                mine.addProperty("plat_gamename", str(find("games", "gameid", p.get("gameid")), "plat_gamename"));
                mine.addProperty("begintime", String.valueOf(now));
                mine.addProperty("endtime", String.valueOf(now + coupon.get("days").getAsLong() * 86400));
                mine.addProperty("plat_account", "");
                a.coupons.add(mine);
                return ok("领取成功", "");
            }
            case "userCoupon": {
                JsonArray list = new JsonArray();
                for (JsonObject mine : a.coupons) {
                    list.add(mine);
                }
                return ok(list);
            }
            case "bindGameaccount":
                for (JsonObject mine : a.coupons) {
                    if (str(mine, "coupon_id").equals(p.get("coupon_id"))) {
                        if (!str(mine, "plat_account").isEmpty()) {
                            return error("该券已兑换");
                        }
                        if (p.get("account") == null || p.get("account").isEmpty()) {
                            return error("请输入游戏账号");
                        }
                        mine.addProperty("plat_account", p.get("account"));
                        return ok("兑换成功", "");
                    }
                }
                return error("没有该首充券");
            case "history_user_bt": {
                List<String> accounts = new ArrayList<>();
                for (JsonObject r : recharges(a, null, null)) {
                    if (!accounts.contains(str(r, "account"))) {
                        accounts.add(str(r, "account"));
                    }
                }
                return ok(new Gson().toJsonTree(accounts));
            }
            case "reward_gamelist": {
                Map<Integer, Integer> totals = new TreeMap<>();
                for (JsonObject r : recharges(a, p.get("gameid"), p.get("account"))) {
                    Integer total = totals.get(r.get("day").getAsInt());
                    totals.put(r.get("day").getAsInt(), (total == null ? 0 : total) + r.get("total").getAsInt());
                }
                JsonArray days = new JsonArray();
                for (Map.Entry<Integer, Integer> day : totals.entrySet()) {
                    JsonObject d = new JsonObject();
                    d.addProperty("day", day.getKey());
                    d.addProperty("total", String.valueOf(day.getValue()));
                    days.add(d);
                }
                JsonObject times = new JsonObject();
                times.add("days", days);
                return ok(times);
            }
            case "appeal_reward": {
                JsonObject game = find("bt_games", "gameid", p.get("gameid"));
                if (game == null) {
                    return error("游戏不存在");
                }
                int total = 0;
                for (JsonObject r : recharges(a, p.get("gameid"), p.get("account"))) {
                    if (str(r, "day").equals(p.get("payday"))) {
                        total += r.get("total").getAsInt();
                    }
                }
                if (total == 0 || !String.valueOf(total).equals(p.get("total"))) {
                    return error("没有该日的充值记录");
                }
                for (JsonObject r : a.rewards) {
                    if (str(r, "gameid").equals(p.get("gameid")) && str(r, "account").equals(p.get("account"))
                            && str(r, "payday").equals(p.get("payday"))) {
                        return error("该日的福利已申请过");
                    }
                }
                JsonObject record = new JsonObject();
                record.addProperty("gameid", p.get("gameid"));
                record.addProperty("gamename", str(game, "gamename"));
                record.addProperty("account", p.get("account"));
                record.addProperty("backorderid", String.valueOf(p.get("servername")));
                record.addProperty("role_id", p.containsKey("role_id") ? p.get("role_id") : "");
                record.addProperty("rolename", String.valueOf(p.get("rolename")));
                record.addProperty("total", p.get("total"));
                record.addProperty("payday", p.get("payday"));
                a.rewards.add(record);
                return ok("提交成功", "");
            }
            case "reward_list": {
                JsonArray list = new JsonArray();
                for (JsonObject r : a.rewards) {
                    list.add(r);
                }
                return ok(list);
            }
            default:
                return error("未知接口 " + api);
        }
    }

    private String playPage(String[] parts) {
        List<String> path = Arrays.asList(parts);
        JsonObject game = find("h5_games", "gameid", path.get(path.indexOf("gameid") + 1));
        Account a = accounts.get(path.get(path.indexOf("username") + 1));
        if (game == null || a == null || !a.token.equals(path.get(path.indexOf("token") + 1))) {
            return "<html><body><p>请先登录</p></body></html>";
        }
        return "<html><head><title>" + str(game, "gamename") + "</title></head><body><h1>" + str(game, "gamename")
                + "</h1><p>" + a.username + "</p></body></html>";
    }

    private static byte[] apk(String name) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("game.txt"));
            zip.write(name.getBytes(UTF8));
        }
        return bytes.toByteArray();
    }

    private Account addAccount(String username, String password, String tgid) {
        Account a = new Account();
        a.username = username;
        a.password = password;
        a.tgid = tgid;
        a.uid = String.valueOf(nextUid++);
        accounts.put(username, a);
        return a;
    }

    private Account signedIn(Map<String, String> p) {
        Account a = accounts.get(p.get("username"));
        return a != null && !a.token.isEmpty() && a.token.equals(p.get("token")) ? a : null;
    }

    private Account byMobile(String mobile) {
        for (Account a : accounts.values()) {
            if (!a.mobile.isEmpty() && a.mobile.equals(mobile)) {
                return a;
            }
        }
        return null;
    }

    private static JsonObject simple(Account a) {
        JsonObject user = new JsonObject();
        user.addProperty("username", a.username);
        user.addProperty("uid", a.uid);
        user.addProperty("token", a.token);
        user.addProperty("tgid", a.tgid);
        return user;
    }

    private List<JsonObject> recharges(Account a, String gameid, String account) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("recharges")) {
            JsonObject r = e.getAsJsonObject();
            if (str(r, "username").equals(a.username) && (gameid == null || str(r, "gameid").equals(gameid))
                    && (account == null || str(r, "account").equals(account))) {
                list.add(r);
            }
        }
        return list;
    }

    /** The cards of a game, with how many are handed out so far. */
    private JsonArray cards(JsonObject game) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("cards")) {
            JsonObject card = e.getAsJsonObject();
            if (str(card, "gameid").equals(str(game, "gameid"))) {
                JsonObject row = copy(game);
                for (Map.Entry<String, JsonElement> field : card.entrySet()) {
                    row.add(field.getKey(), field.getValue());
                }
                row.addProperty("cardcountget", String.valueOf(handed(card)));
                list.add(row);
            }
        }
        return list;
    }

    private int handed(JsonObject card) {
        Integer more = cardsHanded.get(str(card, "cardid"));
        return card.get("cardcountget").getAsInt() + (more == null ? 0 : more);
    }

    private int remaining(JsonObject card) {
        return card.get("cardcountall").getAsInt() - handed(card);
    }

    /** Servers of the games in one list, of one game or all, on one day from today or on any day. */
    private JsonArray servers(String games, String gameid, Integer day) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("servers")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject game = find(games, "gameid", str(s, "gameid"));
            if (game == null || (gameid != null && !gameid.equals(str(s, "gameid")))
                    || (day != null && day != s.get("day").getAsInt())) {
                continue;
            }
            Calendar time = Calendar.getInstance();
            time.set(Calendar.HOUR_OF_DAY, s.get("hour").getAsInt());
            time.set(Calendar.MINUTE, 0);
            time.set(Calendar.SECOND, 0);
            time.add(Calendar.DAY_OF_MONTH, s.get("day").getAsInt());
            JsonObject row = copy(game);
            for (Map.Entry<String, JsonElement> field : s.entrySet()) {
                row.add(field.getKey(), field.getValue());
            }
            row.addProperty("begintime", String.valueOf(time.getTimeInMillis() / 1000));
            list.add(row);
        }
        return list;
    }

    /** The games of the market sorted by a count, highest first. */
    private JsonArray top(String count, int size) {
        List<JsonObject> games = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("games")) {
            games.add(e.getAsJsonObject());
        }
        games.sort((a, b) -> b.get(count).getAsInt() - a.get(count).getAsInt());
        JsonArray list = new JsonArray();
        for (int i = 0; i < games.size() && i < size; i++) {
            list.add(games.get(i));
        }
        return list;
    }

    private static JsonArray page(JsonArray all, Map<String, String> p) {
        int page = p.containsKey("page") ? Integer.parseInt(p.get("page")) : 1;
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < all.size() && i < page * PAGE_SIZE; i++) {
            list.add(all.get(i));
        }
        return list;
    }

    /** The items of one of the data file's lists that keep passes, in the file's order. */
    private JsonArray select(String list, Predicate<JsonObject> keep) {
        JsonArray selected = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (keep.test(e.getAsJsonObject())) {
                selected.add(e);
            }
        }
        return selected;
    }

    private JsonObject find(String list, String key, String value) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (str(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        return o == null || o.get(key) == null ? "" : o.get(key).getAsString();
    }

    private static JsonObject copy(JsonObject o) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> field : o.entrySet()) {
            copy.add(field.getKey(), field.getValue());
        }
        return copy;
    }

    private static String ok(JsonElement data) {
        return ok("", data);
    }

    private static String ok(String msg, Object data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("state", "ok");
        answer.addProperty("msg", msg);
        answer.add("data", data instanceof JsonElement ? (JsonElement) data : new Gson().toJsonTree(data));
        return answer.toString();
    }

    private static String error(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("state", "error");
        answer.addProperty("msg", msg);
        return answer.toString();
    }
}
