package appserver;

import appserver.Data.Coupon;
import appserver.Data.Game;
import appserver.Data.Gift;
import appserver.Data.Good;
import appserver.Data.User;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the app's server (AppUrl.baseUrl), which cannot be had here: the JDK's HTTP server
 * on 127.0.0.1, its state in memory, seeded afresh from seed.json on each start. Form POSTs to
 * baseUrl + name answer {"status", "message", "data"}: 1 with data on success, 0 when a request
 * that needs a user has no valid "token" header, 2 with the reason in message on any other
 * failure. It also serves the pages and files it hands out (play, detail, welfare, opening,
 * ranking, APKs, images) and the scan authorisation. What it "logs" (SMS codes, play visits,
 * channels) is kept for a tester: {@link #log()}, {@link #lastSmsCode(String)}.
 */
public class AppServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final int SIGN_POINTS = 2;
    private static final Map<String, String> THIRD_NAMES = Map.of("wx", "微信用户", "qq", "QQ用户", "douyin", "抖音用户");

    private interface Route { Object run(Req r) throws IOException; }

    /**
     * user is named by the "token" header; visitor, for pages, also by a token cookie or parameter
     * (visitorToken).
     */
    private record Req(HttpExchange ex, String name, Map<String, String> p, String token, User user,
                       String visitorToken, User visitor) {
        String get(String key) { return p.getOrDefault(key, "").trim(); }
        int num(String key, int otherwise) {
            try { return Integer.parseInt(get(key)); } catch (NumberFormatException e) { return otherwise; }
        }
        User need() {
            if (user == null) throw new Fail(0, "请先登录");
            return user;
        }
    }

    private record Raw(int code, String type, byte[] body) {}

    private static final class Fail extends RuntimeException {
        final int status;
        Fail(int status, String message) { super(message); this.status = status; }
    }

    private final Data data;
    private final HttpServer http;
    private final String baseUrl;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();   // token -> username
    private final Map<String, String> thirdIds = new HashMap<>(); // "wx:code" -> username
    private final Map<String, String> smsCodes = new HashMap<>(); // phone -> unused code
    private final Map<String, String> scans = new HashMap<>();    // scan id -> state
    private final List<String> log = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 1001;

    /** Starts a fresh server on 127.0.0.1 at port (0: any free port). */
    public static AppServer start(int port) {
        try {
            return new AppServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        AppServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[appserver] listening at " + server.baseUrl());
    }

    private AppServer(int port) throws IOException {
        try (Reader in = new InputStreamReader(AppServer.class.getResourceAsStream("seed.json"), UTF_8)) {
            data = GSON.fromJson(in, Data.class);
        }
        for (User u : data.users) {
            u.id = String.valueOf(nextUserId++);
            for (int i = 0; i < u.coins.size(); i++) {
                u.coins.get(i).id = String.valueOf(i + 1);
                u.coins.get(i).uid = u.id;
            }
        }
        routes.put("register", this::register);
        routes.put("login", this::login);
        routes.put("third_login", this::thirdLogin);
        routes.put("getmobile", this::getMobile);
        routes.put("sendsms", this::sendSms);
        routes.put("mobile_bind", this::mobileBind);
        routes.put("change_mobile_bind", this::changeMobileBind);
        routes.put("bind_idcard", this::bindIdCard);
        routes.put("get_user", this::getUser);
        routes.put("get_banner", this::getBanner);
        routes.put("get_game", this::getGame);
        routes.put("get_game_info", this::getGameInfo);
        routes.put("mylike", this::myLike);
        routes.put("mygame", this::myGame);
        routes.put("index/getqq", r -> ok(data.contacts));
        routes.put("Hume", this::hume);
        routes.put("get_dosign", this::signInit);
        routes.put("dosign", this::doSign);
        routes.put("myscore", r -> ok(r.need().scores));
        routes.put("shop", this::shop);
        routes.put("set_goods", this::setGoods);
        routes.put("get_gift", this::getGift);
        routes.put("get_gift_card", this::getGiftCard);
        routes.put("mycoin", r -> ok(page(reversed(r.need().coins), r)));
        routes.put("couponlog", r -> ok(page(r.need().coupons, r)));
        routes.put("version", r -> ok(m("version", data.version.version, "download", baseUrl() + "app/down")));
        routes.put("game/down", this::gameApk);
        routes.put("app/down", r -> apk(data.version.name));
        routes.put("h5/play", this::play);
        routes.put("detail", this::detail);
        routes.put("welfare", this::welfare);
        routes.put("opening", r -> html("开服表", sorted(Comparator.comparing((Game g) -> g.addtime).reversed())
                .map(g -> gameLink(g, r, g.addtime + " 开服 ")).collect(Collectors.joining())));
        routes.put("ranking", r -> html("排行榜", rankingRows(r)));
        routes.put("about", r -> html("隐私政策", "<p>我们只收集提供服务所需的账号信息，不会向第三方出售您的个人信息。</p>"));
        routes.put("qrlogin", this::qrLogin);
        routes.put("scan/", this::scan);
        routes.put("img/", r -> new Raw(200, "image/png", png(r.name())));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/appapi/", this::handle);
        http.start();
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/appapi/";
    }

    public String baseUrl() { return baseUrl; }

    public void stop() { http.stop(0); }

    /** What the server has logged so far: SMS codes, play visits, channels, scan URLs. */
    public synchronized List<String> log() { return new ArrayList<>(log); }

    /** The code last sent to phone by sendsms, read from the log as a tester reads an SMS; null if none. */
    public synchronized String lastSmsCode(String phone) {
        for (int i = log.size() - 1; i >= 0; i--) {
            if (log.get(i).startsWith("SMS " + phone + ": ")) return log.get(i).substring(phone.length() + 6);
        }
        return null;
    }

    /** Gives a user points, as the server's own activities would (for a tester). */
    public synchronized void award(String username, int score) { addScore(user(username), "活动奖励", score); }

    /** Publishes a new app version, answered by version from now on. */
    public synchronized void release(String version) { data.version.version = version; }

    /** A new scan-authorisation URL, as a web login page would show it in its QR code. */
    public synchronized String scanUrl() {
        String id = hex(8);
        scans.put(id, "waiting");
        log("scan url " + baseUrl + "scan/" + id);
        return baseUrl + "scan/" + id;
    }

    // ---- dispatch ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String name = ex.getRequestURI().getRawPath().substring("/appapi/".length());
            Map<String, String> p = new HashMap<>();
            form(ex.getRequestURI().getRawQuery(), p);
            form(new String(ex.getRequestBody().readAllBytes(), UTF_8), p);
            String token = ex.getRequestHeaders().getFirst("token");
            User user = byToken(token);
            String visitorToken = Stream.of(token, cookie(ex, "token"), p.get("token"))
                    .filter(t -> byToken(t) != null).findFirst().orElse(null);
            Route route = routes.get(name);
            if (route == null && name.contains("/")) route = routes.get(name.substring(0, name.indexOf('/') + 1));
            Object out;
            try {
                out = route == null ? new Raw(404, "text/plain; charset=utf-8", "not found".getBytes(UTF_8))
                        : route.run(new Req(ex, name, p, token, user, visitorToken, byToken(visitorToken)));
            } catch (Fail f) {
                out = body(f.status, f.getMessage(), null);
            }
            if (user != null) setCookie(ex, token);
            Raw raw = out instanceof Raw ? (Raw) out
                    : new Raw(200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(UTF_8));
            send(ex, raw);
        } catch (RuntimeException | IOException e) {
            log("error " + e);
            send(ex, new Raw(500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(UTF_8)));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, Raw raw) throws IOException {
        ex.getResponseHeaders().set("Content-Type", raw.type());
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(raw.body().length));
            ex.sendResponseHeaders(raw.code(), -1);
        } else {
            ex.sendResponseHeaders(raw.code(), raw.body().length == 0 ? -1 : raw.body().length);
            ex.getResponseBody().write(raw.body());
        }
    }

    private static void form(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) into.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
    }

    private static String cookie(HttpExchange ex, String key) {
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", List.of())) {
            for (String c : header.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(key)) return kv[1];
            }
        }
        return null;
    }

    /** The token cookie lets the play page, opened in a WebView with the client's cookies, know the user. */
    private static void setCookie(HttpExchange ex, String token) {
        ex.getResponseHeaders().set("Set-Cookie", "token=" + token + "; Path=/");
    }

    private static Map<String, Object> body(int status, String message, Object data) {
        return m("status", status, "message", message, "data", data);
    }

    private static Map<String, Object> ok(Object data) { return body(1, "成功", data); }

    /** A success whose data is a String: the text is both message and data. */
    private static Map<String, Object> done(String text) { return body(1, text, text); }

    private static Fail fail(String message) { return new Fail(2, message); }

    private static Map<String, Object> m(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    private static <T> List<T> page(List<T> all, Req r) {
        int limit = Math.max(1, r.num("limit", 20));
        int from = Math.max(0, (r.num("page", 1) - 1) * limit);
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + limit));
    }

    private static <T> List<T> reversed(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }

    private void log(String line) {
        log.add(line);
        System.out.println("[appserver] " + line);
    }

    private String hex(int bytes) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < bytes; i++) s.append(String.format("%02x", random.nextInt(256)));
        return s.toString();
    }

    private static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }

    // ---- accounts ----

    private User user(String username) {
        return data.users.stream().filter(u -> u.username.equals(username)).findFirst().orElse(null);
    }

    private User byToken(String token) { return token == null ? null : user(tokens.get(token)); }

    private User byPhone(String phone) {
        return data.users.stream().filter(u -> u.mobile.equals(phone)).findFirst().orElse(null);
    }

    private User newUser(String username, String password, String nicheng) {
        User u = new User();
        u.id = String.valueOf(nextUserId++);
        u.username = username;
        u.password = password;
        u.nicheng = nicheng;
        data.users.add(u);
        return u;
    }

    /** Issues a token for u: a LoginBean, and the token as a cookie too. */
    private Object signIn(Req r, User u) {
        String token = hex(16);
        tokens.put(token, u.username);
        setCookie(r.ex(), token);
        return ok(m("token", token, "adult", String.valueOf(u.adult)));
    }

    private Object register(Req r) {
        String username = r.get("userid"), password = r.get("pwd");
        if (username.isEmpty() || password.isEmpty()) throw fail("请输入账号和密码");
        if (user(username) != null) throw fail("账号已存在");
        return signIn(r, newUser(username, password, username));
    }

    private Object login(Req r) {
        User u = user(r.get("username"));
        if (u == null || u.password == null || !u.password.equals(r.get("password"))) throw fail("账号或密码错误");
        return signIn(r, u);
    }

    /** wx and douyin send an authorisation code, qq an access token with its openid. */
    private Object thirdLogin(Req r) {
        String type = r.get("third_type");
        String id = "qq".equals(type) ? (r.get("accesstoken").isEmpty() ? "" : r.get("openid")) : r.get("code");
        if (!THIRD_NAMES.containsKey(type) || id.isEmpty()) throw fail("授权失败，请重试");
        return signIn(r, third(type, id));
    }

    /** token is the carrier SDK's one-click token for the phone's number. */
    private Object getMobile(Req r) {
        if (r.get("token").isEmpty()) throw fail("一键登录失败，请使用其他方式登录");
        return signIn(r, third("mobile", r.get("token")));
    }

    private User third(String type, String id) {
        User u = user(thirdIds.get(type + ":" + id));
        if (u == null) {
            u = newUser(type + "_" + nextUserId, null, THIRD_NAMES.getOrDefault(type, "手机用户"));
            thirdIds.put(type + ":" + id, u.username);
        }
        return u;
    }

    private Object sendSms(Req r) {
        String phone = r.get("phone");
        if (!phone.matches("\\d{11}")) throw fail("请输入正确的手机号");
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(phone, code);
        log("SMS " + phone + ": " + code);
        return done("发送成功");
    }

    private void checkCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(phone))) throw fail("验证码错误");
    }

    /** Binds phone to the user username (or the logged-in user); sets the login password when one is sent. */
    private Object mobileBind(Req r) {
        User u = r.get("username").isEmpty() ? r.user() : user(r.get("username"));
        if (u == null) throw fail("账号不存在");
        String phone = r.get("phone");
        checkCode(phone, r.get("code"));
        User holder = byPhone(phone);
        if (holder != null && holder != u) throw fail("该手机号已绑定其他账号");
        if (!u.mobile.isEmpty() && !u.mobile.equals(phone)) throw fail("手机号与账号绑定的手机号不一致");
        smsCodes.remove(phone);
        u.mobile = phone;
        String password = r.get("password");
        if (!password.isEmpty()) u.password = password;
        return ok(m("token", r.user() == u ? r.token() : null, "adult", String.valueOf(u.adult)));
    }

    /** The code was sent to the bound phone; the binding moves to new_phone. */
    private Object changeMobileBind(Req r) {
        User u = r.need();
        String phone = r.get("phone"), newPhone = r.get("new_phone");
        if (!phone.equals(u.mobile)) throw fail("原手机号不正确");
        if (!newPhone.matches("\\d{11}")) throw fail("请输入正确的手机号");
        checkCode(phone, r.get("code"));
        if (byPhone(newPhone) != null) throw fail("该手机号已绑定账号");
        smsCodes.remove(phone);
        u.mobile = newPhone;
        return done("更换绑定成功");
    }

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    private Object bindIdCard(Req r) {
        User u = r.need();
        String name = r.get("realname");
        String id = r.get("idcard").toUpperCase();
        if (!name.matches("[\\p{IsHan}·]{2,15}")) throw fail("请输入正确的姓名");
        if (!id.matches("\\d{17}[\\dX]")) throw fail("请输入18位身份证号");
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        LocalDate birth;
        try {
            birth = LocalDate.parse(id.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
        } catch (RuntimeException e) {
            throw fail("身份证号不正确");
        }
        if ("10X98765432".charAt(sum % 11) != id.charAt(17) || birth.isAfter(LocalDate.now())) throw fail("身份证号不正确");
        u.realname = name;
        u.idcard = id;
        u.adult = 1;
        return ok(m("age", Period.between(birth, LocalDate.now()).getYears()));
    }

    private Object getUser(Req r) {
        User u = r.need();
        return ok(m("username", u.username, "nicheng", u.nicheng, "coin", String.valueOf(u.coin),
                "score", String.valueOf(u.score), "adult", u.adult, "mobile", u.mobile));
    }

    // ---- games ----

    private Game game(String id) { return data.games.stream().filter(g -> g.id.equals(id)).findFirst().orElse(null); }

    private Stream<Game> sorted(Comparator<Game> order) { return data.games.stream().sorted(order); }

    private String img(String name) { return baseUrl + "img/" + name + ".png"; }

    private String downUrl(Game g) { return baseUrl + "game/down?appid=" + g.id; }

    /** The play page's URL carries the game id, and the user's token when the asker is logged in. */
    private String playUrl(Game g, Req r) {
        return baseUrl + "h5/play?gid=" + g.id + "&showtype=" + g.show_type + (r.visitor() != null ? "&token=" + r.visitorToken() : "");
    }

    /** GameList.url and HomeBanner.url: the play page of an H5 game, the APK of an app game. */
    private String link(Game g, Req r) { return g.h5() ? playUrl(g, r) : downUrl(g); }

    private Object getBanner(Req r) {
        return ok(data.banners.stream().map(b -> game(b.gid)).filter(Objects::nonNull).map(g -> m(
                "pic", img("pic" + g.id), "url", link(g, r), "g_type", g.g_type, "game_name", g.game_name,
                "game_desc", g.game_desc, "gid", g.id, "progress", 0, "icon", img("icon" + g.id),
                "baoming", g.baoming, "show_type", g.show_type)).collect(Collectors.toList()));
    }

    /** The game styles by style_type, the tags of the game tab's style radios. */
    private static final List<String> STYLES = List.of("", "角色", "传奇", "送充", "挂机", "卡牌", "模拟", "策略", "回合");

    /** set_type 1 newest first, 2 hottest first; game_type 1 app, 2 H5, 3 community, else all. */
    private Object getGame(Req r) {
        String type = r.get("game_type"), keyword = r.get("keyword");
        String style = r.get("style_type").isEmpty() ? "" : STYLES.get(Integer.parseInt(r.get("style_type")));
        Stream<Game> games = data.games.stream()
                .filter(g -> switch (type) { case "1" -> !g.h5(); case "2" -> g.h5(); case "3" -> g.community; default -> true; })
                .filter(g -> style.isEmpty() || g.tags.contains(style))
                .filter(g -> keyword.isEmpty() || g.game_name.contains(keyword) || g.game_desc.contains(keyword));
        switch (r.get("set_type")) {
            case "1" -> games = games.sorted(Comparator.comparing((Game g) -> g.addtime).reversed());
            case "2" -> games = games.sorted(Comparator.comparingInt((Game g) -> g.hot).reversed());
            default -> { }
        }
        return ok(page(games.map(g -> m("id", g.id, "pic", img("pic" + g.id), "url", link(g, r), "g_type", g.g_type,
                "game_name", g.game_name, "game_desc", g.game_desc, "addtime", g.addtime, "gard_type", GSON.toJson(g.tags),
                "icon", img("icon" + g.id), "mp4", "", "show_type", g.show_type, "string", "", "progress", 0,
                "baoming", g.baoming, "is_sale", g.is_sale, "sale", g.sale)).collect(Collectors.toList()), r));
    }

    private Object getGameInfo(Req r) {
        Game g = game(r.get("gid"));
        if (g == null) throw fail("游戏不存在");
        String token = r.visitor() != null ? "&token=" + r.visitorToken() : "";
        return ok(m("id", g.id, "icon", img("icon" + g.id), "mp4", "", "game_name", g.game_name, "game_desc", g.game_desc,
                "gard_type", GSON.toJson(g.tags), "down_url", g.h5() ? "" : downUrl(g), "play_url", g.h5() ? playUrl(g, r) : "",
                "game_pic", img("pic" + g.id), "html", baseUrl + "detail?gid=" + g.id + token, "g_type", g.g_type,
                "baoming", g.baoming, "show_type", g.show_type));
    }

    /** Games the user has not played yet, hottest first. */
    private Object myLike(Req r) {
        User u = r.need();
        return ok(sorted(Comparator.comparingInt((Game g) -> g.hot).reversed()).filter(g -> !u.visits.containsKey(g.id)).limit(6)
                .map(g -> m("id", g.id, "g_icon", img("icon" + g.id), "g_name", g.game_name, "g_type", g.g_type, "url", link(g, r)))
                .collect(Collectors.toList()));
    }

    /** The games whose play page the user opened, the latest visit first. */
    private Object myGame(Req r) {
        User u = r.need();
        List<Map<String, Object>> games = new ArrayList<>();
        u.visits.forEach((id, time) -> {
            Game g = game(id);
            games.add(0, m("icon", img("icon" + g.id), "game_name", g.game_name, "play_url", playUrl(g, r),
                    "login_time", String.valueOf(time), "show_type", g.show_type));
        });
        return ok(page(games, r));
    }

    private Object hume(Req r) {
        if (r.get("channel").isEmpty()) throw fail("渠道为空");
        log("channel " + r.get("channel"));
        return done("记录成功");
    }

    // ---- points ----

    private void addScore(User u, String action, int score) {
        u.score += score;
        u.scores.add(0, Map.of("action", action, "create_time", now(), "score", String.valueOf(score)));
    }

    /** SigninActivity reads the SigInInitBean fields from the top level of the body. */
    private Object signInit(Req r) {
        User u = r.need();
        LocalDate today = LocalDate.now();
        boolean signed = today.toString().equals(u.signDate);
        boolean running = signed || today.minusDays(1).toString().equals(u.signDate);
        Map<String, Object> body = body(1, "成功", "");
        body.put("is_dosign", signed ? 1 : 0);
        body.put("score", String.valueOf(u.score));
        body.put("qd_nume", String.valueOf(running ? u.signDays : 0));
        return body;
    }

    private Object doSign(Req r) {
        User u = r.need();
        LocalDate today = LocalDate.now();
        if (today.toString().equals(u.signDate)) throw fail("今天已经签到过了");
        u.signDays = today.minusDays(1).toString().equals(u.signDate) ? u.signDays + 1 : 1;
        u.signDate = today.toString();
        addScore(u, "签到", SIGN_POINTS);
        return done("签到成功");
    }

    /** kind 0 lists every good. */
    private Object shop(Req r) {
        int kind = r.num("kind", 0);
        return ok(page(data.goods.stream().filter(g -> kind == 0 || g.kind == kind).map(g -> m("id", g.id, "name", g.name,
                "goods_desc", g.goods_desc, "pic_url", img("good" + g.id), "pint", String.valueOf(g.pint),
                "allnum", String.valueOf(g.allnum))).collect(Collectors.toList()), r));
    }

    private Object setGoods(Req r) {
        User u = r.need();
        Good good = data.goods.stream().filter(g -> g.id.equals(r.get("goodid"))).findFirst().orElseThrow(() -> fail("商品不存在"));
        if (good.allnum <= 0) throw fail("库存不足");
        if (u.score < good.pint) throw fail("积分不足");
        good.allnum--;
        u.score -= good.pint; // myscore lists what the points came from: ScoreAdapter shows each with "+"
        if (good.coupon != null) {
            Coupon c = GSON.fromJson(GSON.toJson(good.coupon), Coupon.class);
            c.expire = LocalDate.now().plusDays(Integer.parseInt(good.coupon.expire)) + " 到期";
            u.coupons.add(0, c);
        }
        return done("兑换成功");
    }

    private Object getGift(Req r) {
        String gid = r.get("gid"), keyword = r.get("keyword");
        return ok(page(data.gifts.stream().filter(c -> gid.isEmpty() || c.gid.equals(gid))
                .filter(c -> (c.title + c.content + game(c.gid).game_name).contains(keyword))
                .map(c -> m("id", c.id, "gid", c.gid, "title", c.title, "content", c.content,
                        "g_name", game(c.gid).game_name, "icon", img("icon" + c.gid))).collect(Collectors.toList()), r));
    }

    /** cardid is the gift's id; each user gets one code of a gift. */
    private Object getGiftCard(Req r) {
        User u = r.need();
        Gift gift = data.gifts.stream().filter(c -> c.id.equals(r.get("cardid"))).findFirst().orElseThrow(() -> fail("礼包不存在"));
        if (gift.claimed.containsKey(u.username)) throw fail("您已领取过该礼包");
        if (gift.cards.isEmpty()) throw fail("礼包已领完");
        String card = gift.cards.remove(0);
        gift.claimed.put(u.username, card);
        return ok(m("card", card));
    }

    // ---- pages and files ----

    private static Raw html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h2>" + title + "</h2>" + body + "</body></html>";
        return new Raw(200, "text/html; charset=utf-8", page.getBytes(UTF_8));
    }

    /** A paragraph whose link calls the app's page bridge, window.Game (utils/AndroidtoJs). */
    private static String bridge(String call, String text) { return bridge(call, text, ""); }

    private static String bridge(String call, String text, String before) {
        return "<p>" + before + "<a href=\"javascript:void(0)\" onclick=\"window.Game." + call + "\">" + text + "</a></p>";
    }

    /** A link that hands the game to the app: play (H5) or download (app). */
    private String gameLink(Game g, Req r, String before) {
        return bridge("clickGame('" + g.game_name + "','" + g.g_type + "','" + link(g, r) + "','" + g.id + "','" + g.show_type + "')",
                (g.h5() ? "开始游戏：" : "下载：") + g.game_name, before);
    }

    private String pointLinks(Req r) {
        if (r.visitor() == null) return bridge("hasLogin()", "登录后查看积分");
        String score = String.valueOf(r.visitor().score);
        return bridge("toMyIntegral('" + score + "')", "我的积分：" + score) + bridge("toIntegralDetail()", "积分明细");
    }

    private String rankingRows(Req r) {
        List<Game> games = sorted(Comparator.comparingInt((Game g) -> g.hot).reversed()).collect(Collectors.toList());
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < games.size(); i++) rows.append(gameLink(games.get(i), r, (i + 1) + ". "));
        return rows.toString();
    }

    private Object gameApk(Req r) {
        Game g = game(r.get("appid"));
        return g == null || g.h5() ? new Raw(404, "text/plain", "no such app".getBytes(UTF_8)) : apk(g.baoming);
    }

    /** A small stand-in file for an APK. */
    private static Raw apk(String name) {
        return new Raw(200, "application/vnd.android.package-archive", ("stand-in package " + name + "\n").repeat(64).getBytes(UTF_8));
    }

    /** A plain H5 game; a visit by a known user counts for mygame. */
    private Object play(Req r) {
        Game g = game(r.get("gid"));
        if (g == null || !g.h5()) return new Raw(404, "text/plain", "no such game".getBytes(UTF_8));
        if (r.visitor() != null) {
            r.visitor().visits.remove(g.id);
            r.visitor().visits.put(g.id, Instant.now().getEpochSecond());
            g.hot++;
            log("play " + g.id + " by " + r.visitor().username);
        }
        return html(g.game_name, "<p>" + g.game_desc + "</p><p>得分：<span id=\"n\">0</span></p>"
                + "<button onclick=\"n.textContent=+n.textContent+1\">点击</button>");
    }

    /** Calls only what the detail screen's handler reads: clickGame, toService, hasLogin. */
    private Object detail(Req r) {
        Game g = game(r.get("gid"));
        if (g == null) return new Raw(404, "text/plain", "no such game".getBytes(UTF_8));
        return html(g.game_name, "<p>" + g.game_desc + "</p><p>" + String.join(" / ", g.tags) + "</p>" + gameLink(g, r, "")
                + "<h3>相关游戏</h3>" + data.games.stream().filter(o -> o != g && o.g_type.equals(g.g_type)).limit(3)
                .map(o -> gameLink(o, r, "")).collect(Collectors.joining())
                + (r.visitor() == null ? bridge("hasLogin()", "登录") : "") + bridge("toService('" + data.contacts.get("qq").replaceAll(".*uin=(\\d+).*", "$1") + "')", "联系客服"));
    }

    private Object welfare(Req r) {
        String sales = data.games.stream().filter(g -> g.is_sale > 0).map(g -> gameLink(g, r, g.sale + " "))
                .collect(Collectors.joining());
        return html("积分大奖", pointLinks(r) + "<h3>折扣游戏</h3>" + sales);
    }

    /** A web login page: a new scan URL to show as a QR code, or with ?sid= the state of one. */
    private Object qrLogin(Req r) {
        if (scans.containsKey(r.get("sid"))) return html("扫码登录", "<p>" + scans.get(r.get("sid")) + "</p>");
        String url = scanUrl();
        return html("扫码登录", "<p>" + url + "</p><p><a href=\"qrlogin?sid=" + url.substring(url.lastIndexOf('/') + 1) + "\">状态</a></p>");
    }

    /** status 1 scanned, 2 authorised by app_token's user (uid "0" when refused), 3 cancelled. */
    private Object scan(Req r) {
        String id = r.name().substring("scan/".length()), state = scans.get(id);
        if (state == null || !(state.equals("waiting") || state.equals("scanned"))) throw fail("二维码已失效");
        switch (r.get("status")) {
            case "1":
                scans.put(id, "scanned");
                return done("已扫码");
            case "2":
                User u = byToken(r.get("app_token"));
                scans.put(id, u == null ? "refused" : "authorised " + u.username);
                return ok(m("uid", u == null ? "0" : u.id));
            case "3":
                scans.put(id, "cancelled");
                return ok(m("uid", "0"));
            default:
                throw fail("状态不正确");
        }
    }

    /** A solid square in a colour of its own for each image name. */
    private static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.55f, 0.85f));
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
