/*
 * Stand-in for the app's backend: every host the app calls (api, app, mini/welfare, user, wealth, config, blade,
 * report and the H5 hosts) served on one loopback port, routed by path, with its state kept in memory from seed.json.
 * WeChat login: any code "wx-auth-<name>" is accepted and identifies the WeChat user <name> (the WeChat login
 * stand-in hands out such codes). SMS gateway stand-in: binding codes are printed to stdout; lastSmsCode reads them.
 * Orders stay unpaid until a test calls markOrderPaid.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import stubserver.Store.Drama;
import stubserver.Store.Fail;
import stubserver.Store.Order;
import stubserver.Store.User;

import static stubserver.Store.m;

public final class StubServer {

    interface Route {
        Object on(Req r) throws Exception;
    }

    static final class Req {
        final Map<String, List<String>> p = new LinkedHashMap<>();
        final Store st;
        final String token, body;
        Matcher m;

        Req(Store st, String token, String body) {
            this.st = st;
            this.token = token;
            this.body = body;
        }

        String s(String k, String d) {
            List<String> v = p.get(k);
            return v == null || v.isEmpty() ? d : v.get(0);
        }

        long l(String k, long d) {
            String v = s(k, "").trim();
            try {
                return Long.parseLong(v);
            } catch (NumberFormatException e) {
                try {
                    return (long) Double.parseDouble(v);
                } catch (NumberFormatException e2) {
                    return d;
                }
            }
        }

        int i(String k, int d) { return (int) l(k, d); }

        List<Long> ids(String k) {
            return p.getOrDefault(k, List.of()).stream().map(v -> Long.parseLong(v.trim().replaceAll("\\.0$", ""))).collect(Collectors.toList());
        }

        User userOrNull() { return token == null ? null : st.tokens.get(token); }

        User user() {
            User u = userOrNull();
            if (u == null) throw new Fail("user-2", "用户未登录");
            return u;
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Store store;
    private final Map<Pattern, Route> routes = new LinkedHashMap<>();

    private StubServer(int port) throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        Store.Seed seed;
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            seed = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Store.Seed.class);
        }
        store = new Store("http://127.0.0.1:" + http.getAddress().getPort(), seed);
        routeCatalogue();
        routeUserLists();
        routeAccount();
        routeWelfare();
        routePay();
        routeBootAndReports();
        http.createContext("/", this::handle);
        http.setExecutor(pool);
    }

    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.http.start();
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("stub server did not start", e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return store.base; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Test hook: marks an order paid and applies what it bought. */
    public void markOrderPaid(String orderId) {
        synchronized (store) {
            Order o = store.orders.get(Long.parseLong(orderId.trim()));
            if (o == null) throw new IllegalArgumentException("no order " + orderId);
            store.markPaid(o);
        }
    }

    /** Test hook: the last SMS code sent to this phone and not yet used. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.sms.get(phone);
        }
    }

    /** Test hook: the account holding this token is past its cancellation deadline, as if its waiting days had run out. */
    public void expireCancellation(String token) {
        synchronized (store) {
            store.tokens.get(token).cancelAt = System.currentTimeMillis() - 1;
        }
    }

    /** Test hook: the push client id bound to the account holding this token. */
    public String pushCid(String token) {
        synchronized (store) {
            return store.tokens.get(token).pushCid;
        }
    }

    /** Test hook: switches the ad slot of this code on or off; a slot switched on gets a unit id of its own. */
    public void switchAdSlot(String code, boolean open) {
        synchronized (store) {
            Map<String, Object> ad = new LinkedHashMap<>(adSlot(code));
            ad.put("advertisementStatus", open);
            if ("".equals(ad.get("gromoreId"))) ad.put("gromoreId", "stub-" + code);
            store.seed.adSlots.put(slotOf(code), ad);
        }
    }

    /** Test hook: publishes a new app version, forced or optional, whose package the update check then offers. */
    public void publishUpdate(long versionCode, String versionNumber, boolean forced) {
        synchronized (store) {
            Store.Update u = store.seed.update;
            u.versionCode = versionCode;
            u.versionNumber = versionNumber;
            u.download = "app-" + versionNumber + ".apk";
            u.type = forced ? "FORCE" : "OPTIONAL";
        }
    }

    /** Test hook: what the report endpoints received so far, each as "endpoint body". */
    public List<String> reportedEvents() {
        synchronized (store) {
            return new ArrayList<>(store.events);
        }
    }

    /** An ad slot is named by the part of its code after "Android_". */
    private static String slotOf(String code) {
        return code.substring(code.indexOf("Android_") + (code.contains("Android_") ? 8 : 0));
    }

    private Map<String, Object> adSlot(String code) {
        return store.seed.adSlots.getOrDefault(slotOf(code), store.seed.adSlots.get("default"));
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stub server on " + s.baseUrl());
    }

    // ---- plumbing ----

    private void on(String path, Route r) { routes.put(Pattern.compile(path.replace("{}", "([^/]+)")), r); }

    static Map<String, Object> ok(Object data) { return m("code", "200", "msg", "ok", "data", data); }

    private void handle(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath().replaceAll("/{2,}", "/");
            String body = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Req r = new Req(store, x.getRequestHeaders().getFirst("user-token"), body);
            form(x.getRequestURI().getRawQuery(), r.p);
            try {
                if (body.trim().startsWith("{")) json(body, r.p);
                else if (!body.isBlank()) form(body, r.p);
            } catch (RuntimeException e) {
                r.p.clear();
            }
            for (Map.Entry<Pattern, Route> e : routes.entrySet()) {
                r.m = e.getKey().matcher(path);
                if (!r.m.matches()) continue;
                Object out;
                synchronized (store) {
                    try {
                        out = e.getValue().on(r);
                    } catch (Fail f) {
                        out = m("code", f.code, "msg", f.getMessage());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        out = m("code", "500", "msg", String.valueOf(ex));
                    }
                }
                send(x, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String name = path.substring(path.lastIndexOf('/') + 1);
            InputStream in = name.isEmpty() ? null : StubServer.class.getResourceAsStream("static/" + name);
            if (in == null && !name.isEmpty() && !name.contains(".")) in = StubServer.class.getResourceAsStream("static/" + name + ".html");
            if (in == null) {
                send(x, 404, "application/json; charset=utf-8", "{\"code\":\"404\",\"msg\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            try (InputStream res = in) {
                String type = name.endsWith(".png") ? "image/png" : name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".pem") ? "text/plain" : "text/html; charset=utf-8";
                send(x, 200, type, res.readAllBytes());
            }
        } finally {
            x.close();
        }
    }

    private static void send(HttpExchange x, int status, String type, byte[] bytes) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) x.getResponseBody().write(bytes);
    }

    private static void form(String raw, Map<String, List<String>> p) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            p.computeIfAbsent(k, key -> new ArrayList<>()).add(v);
        }
    }

    private static void json(String body, Map<String, List<String>> p) {
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
            List<String> vs = p.computeIfAbsent(e.getKey(), key -> new ArrayList<>());
            JsonElement v = e.getValue();
            if (v.isJsonArray()) v.getAsJsonArray().forEach(a -> vs.add(a.isJsonPrimitive() ? a.getAsString() : a.toString()));
            else if (v.isJsonPrimitive()) vs.add(v.getAsString());
            else if (!v.isJsonNull()) vs.add(v.toString());
        }
    }

    // ---- api host: catalogue ----

    private void routeCatalogue() {
        Store s = store;
        on("/cdp/compilations/v2/{}", r -> ok(s.comp(s.drama(r.m.group(1)), r.userOrNull(), true)));
        on("/app/project/compilations/search/detail", r -> ok(s.comp(s.drama(r.l("compilationsId", 0)), r.userOrNull(), true)));
        on("/cdp/static_resp/episodic_drama/dramas/{}", r -> ok(s.episodes(s.drama(r.m.group(1)), r.userOrNull())));
        on("/cdp/episodic_drama/v3/dramas/{}/locks", r -> ok(Store.page(s.episodes(s.drama(r.m.group(1)), r.userOrNull()), r.i("pageNum", 1), 30)));
        on("/cdp/video/v4/{}", r -> {
            String f = r.m.group(1).replaceFirst("^[ve]", "");
            Object[] e = s.episodeOf(f.matches("\\d+") ? Long.parseLong(f) : r.l("episodicDramaId", 0));
            if (s.needUnlock((Drama) e[0], (int) e[1], r.userOrNull())) throw new Fail("403", "剧集未解锁");
            return ok(s.video((Drama) e[0], (int) e[1], r.userOrNull()));
        });
        on("/app/discover/compilation/episode", r -> {
            Drama d = s.drama(r.l("compilationId", 0));
            User u = r.userOrNull();
            long[] h = u == null ? null : u.history.get(d.id);
            return ok(s.video(d, h == null ? 0 : (int) h[0], u));
        });
        on("/app/discover/compilations", r -> ok(s.section(new ArrayList<>(s.dramas.keySet()), r.l("nextId", 0), r.i("pageSize", 10), r.s("sortId", null), r.userOrNull())));
        on("/app/theater/config", r -> ok(m("channels", s.seed.channels.stream().map(c -> m("channelId", c.channelId, "channelName", c.channelName,
                "sections", c.sections.stream().map(x -> m("sectionName", x.sectionName, "sectionId", x.sectionId, "style", x.style, "select", x == c.sections.get(0)))
                        .collect(Collectors.toList()),
                "selectedIcon", "", "unselectedIcon", "", "bubbleSwitch", c.bubbleText.isEmpty() ? 0 : 1, "bubbleText", c.bubbleText)).collect(Collectors.toList()))));
        on("/app/theater/section/compilations", r -> {
            long id = r.l("sectionId", 0);
            Store.Section sec = s.seed.channels.stream().flatMap(c -> c.sections.stream()).filter(x -> x.sectionId == id).findFirst()
                    .orElseThrow(() -> new Fail("404", "栏目不存在"));
            return ok(s.section(sec.dramas, r.l("nextId", 0), r.i("pageSize", 18), r.s("sortId", null), r.userOrNull()));
        });
        on("/cdp/banner/list", r -> ok(s.seed.banners.stream().map(b -> m("id", b.id, "forwardType", 1, "contentId", b.dramaId, "fakeId", s.drama(b.dramaId).fakeId(),
                "url", "", "name", b.name, "imgUrl", s.url(b.img))).collect(Collectors.toList())));
        on("/cdp/app/rankingList/getRankingList", r -> ok(s.ranking(r.i("rankType", 1), r.l("tagId", 0), r.userOrNull())));
        on("/cdp/app/rankingList/config", r -> ok(s.seed.ranks.stream().filter(k -> r.i("showPageType", 0) <= 0 || k.showPageType == r.i("showPageType", 0))
                .map(k -> m("rankName", k.rankName, "rankType", k.rankType, "tagList", s.seed.tags.stream().filter(t -> k.tags.contains(t.id))
                        .map(t -> m("tagId", t.id, "tagName", t.name)).collect(Collectors.toList()))).collect(Collectors.toList())));
        on("/cdp/app/rankingList/getPlayRankingList", r -> ok(s.seed.playlists.stream().map(p -> m("sectionId", p.sectionId, "coverImgUrl", s.url(p.cover),
                "sectionName", p.sectionName, "playCount", s.list(p.dramas).stream().mapToLong(s::dramaPlays).sum(), "totalCount", p.dramas.size()))
                .collect(Collectors.toList())));
        on("/cdp/app/rankingList/getPlayRankingListDetail", r -> {
            List<Store.Playlist> ps = s.seed.playlists;
            int at = 0;
            for (int k = 0; k < ps.size(); k++) if (ps.get(k).sectionId == r.l("sectionId", 0)) at = k;
            Store.Playlist p = ps.get(Math.floorMod(at + r.i("diff", 0), ps.size()));
            return ok(m("sectionId", p.sectionId, "sectionName", p.sectionName, "compilationsList", s.comps(s.list(p.dramas), r.userOrNull())));
        });
        on("/app/discover/compilation/rank", r -> {
            List<Map<String, Object>> rank = s.ranking(1, 0, null);
            long id = r.l("compilationId", 0);
            s.drama(id);
            int at = 0;
            while (!rank.get(at).get("id").equals(id)) at++;
            return ok(m("compilationId", id, "inRank", at < 3, "rankType", 1, "rank", at + 1, "score", s.dramaPlays(s.drama(id))));
        });
        on("/cdp/server_api/compilations/hot_list_page", r -> ok(Store.page(s.ranking(1, 0, r.userOrNull()), r.i("pageNum", 1), r.i("pageSize", 20))));
        on("/cdp/index/compilations/app_recommend(_chain)?", r -> ok(Store.page(s.comps(s.related(r.l("compilationsId", 0)), r.userOrNull()), r.i("pageNum", 1), r.i("pageSize", 9))));
        on("/cdp/index/compilations/app_watch_over_recommend_chain", r -> ok(s.comp(s.related(r.l("compilationsId", 0)).get(0), r.userOrNull(), false)));
        on("/cdp/server_api/compilations/search_word_list", r -> ok(s.seed.hotWords));
        on("/app/project/compilations/search", r -> ok(s.search(r.s("keyword", ""), r.userOrNull(), 50)));
        on("/app/project/compilations/search/associate", r -> ok(s.search(r.s("keyword", ""), r.userOrNull(), 10)));
        on("/cdp/app/user/get_user_continue_rule", r -> ok(m("continuousUnlockNum", s.seed.config.continuousUnlockNum)));
        on("/cdp/compilations/follow_up", r -> ok(s.comp(s.drama(r.l("compilationsId", 0)), r.userOrNull(), false)));
    }

    // ---- api/app hosts: the user's lists, likes, history, unlocks ----

    private void routeUserLists() {
        Store s = store;
        on("/cdp/user_subscribe/compilations", r -> ok(Store.page(s.comps(s.list(Store.newestFirst(r.user().subs)), r.user()), r.i("pageNum", 1), r.i("pageSize", 10))));
        on("/cdp/compilations/subscribe_remind_list", r -> {
            List<Long> ids = new ArrayList<>(r.user().reminds);
            Collections.reverse(ids);
            return ok(Store.page(s.comps(s.list(ids), r.user()), r.i("pageNum", 1), r.i("pageSize", 10)));
        });
        on("/cdp/user_history/compilations", r -> ok(Store.page(s.comps(s.list(Store.newestFirst(r.user().history)), r.user()), r.i("pageNum", 1), r.i("pageSize", 10))));
        on("/cdp/product/vote/like/video/list", r -> {
            User u = r.user();
            long from = r.l("startTime", 0), to = r.l("endTime", 0);
            List<Map<String, Object>> vs = new ArrayList<>();
            for (long id : Store.newestFirst(u.likes)) {
                long t = u.likes.get(id);
                if (to > 0 && (t < from || t > to)) continue;
                Object[] e = s.episodeOf(id);
                vs.add(s.video((Drama) e[0], (int) e[1], u));
            }
            return ok(Store.page(vs, r.i("pageNum", 1), r.i("pageSize", 10)));
        });
        on("/cdp/compilations/subscribe", r -> {
            User u = r.user();
            Drama d = s.drama(r.l("id", 0));
            u.subs.remove(d.id);
            u.subs.put(d.id, System.currentTimeMillis());
            if ("UPDATING".equals(d.state)) u.reminds.add(d.id);
            return ok(true);
        });
        on("/cdp/compilations/unsubscribe", r -> {
            User u = r.user();
            u.subs.remove(r.l("id", 0));
            u.reminds.remove(r.l("id", 0));
            return ok(true);
        });
        on("/cdp/compilations/unsubscribe_batch", r -> {
            User u = r.user();
            for (long id : r.ids("ids")) {
                u.subs.remove(id);
                u.reminds.remove(id);
            }
            return ok(true);
        });
        on("/cdp/compilations/unsubscribe_remind", r -> ok(r.user().reminds.remove(r.l("id", 0))));
        on("/cdp/product/vote/(cancel/)?like/{}", r -> {
            User u = r.user();
            long id = Long.parseLong(r.m.group(2));
            s.episodeOf(id);
            if (r.m.group(1) == null) u.likes.put(id, System.currentTimeMillis());
            else u.likes.remove(id);
            return ok(true);
        });
        on("/cdp/user_history/video", r -> {
            User u = r.user();
            long ep = r.l("episodicDramaId", 0) > 0 ? r.l("episodicDramaId", 0) : r.l("videoId", 0);
            Object[] e = s.episodeOf(ep);
            long dramaId = ((Drama) e[0]).id;
            u.history.remove(dramaId);
            u.history.put(dramaId, new long[]{(int) e[1], System.currentTimeMillis()});
            s.plays.merge(ep, 1L, Long::sum);
            return ok(true);
        });
        on("/app/project/watch/history/batch/delete", r -> {
            User u = r.user();
            r.ids("compilationsIds").forEach(u.history::remove);
            return ok(true);
        });
        on("/cdp/payment/ads_unlock/episodic_drama/{}", r -> {
            User u = r.user();
            Object[] e = s.episodeOf(Long.parseLong(r.m.group(1)));
            Drama d = (Drama) e[0];
            if (!s.adLock(d, (int) e[1]) || r.l("lockId", 0) != d.id * 10 + 1) throw new Fail("400", "当前剧集不可看广告解锁");
            List<Long> want = r.ids("specifyUnlockDramaIds");
            if (want.isEmpty()) want = List.of(Long.parseLong(r.m.group(1)));
            List<Long> done = new ArrayList<>();
            for (long id : want) {
                Object[] w = s.episodeOf(id);
                if (w[0] != d || !s.adLock(d, (int) w[1]) || done.size() >= d.adUnlockTotal) continue;
                u.unlocked.add(id);
                done.add(id);
            }
            return ok(done);
        });
        on("/cdp/payment/privacy/(info|set)", r -> {
            User u = r.user();
            u.adPrivacy = Boolean.parseBoolean(r.s("customAdvertisement", String.valueOf(u.adPrivacy)));
            u.contentPrivacy = Boolean.parseBoolean(r.s("customContent", String.valueOf(u.contentPrivacy)));
            return ok(m("customAdvertisement", u.adPrivacy, "customContent", u.contentPrivacy, "autoBuy", u.autoBuy));
        });
        on("/cdp/payment/purchased_logs", r -> ok(Store.cursor(r.user().purchases, r.l("nextId", 0))));
    }

    // ---- user host and account endpoints ----

    private void routeAccount() {
        Store s = store;
        on("/user/app_device/encrypt_key", r -> ok(m("publicKey", Base64.getEncoder().encodeToString(s.keys.getPublic().getEncoded()),
                "uniqueKey", "uk-" + s.token())));
        on("/user/app_device/v2/login", r -> {
            String device = "";
            for (String k : new String[]{"androidId", "oaid", "ssId", "keyId"}) if (device.isBlank()) device = r.s(k, "");
            if (device.isBlank()) throw new Fail("400", "设备信息缺失");
            User u = s.devices.get(device);
            boolean fresh = u == null;
            if (fresh) s.devices.put(device, u = s.newUser("APP_DEVICE_ACCOUNT", device, "游客" + s.nextUser));
            return ok(s.userInfo(u, fresh));
        });
        on("/user/(app_device/weixin_login|weixin_login/app)", r -> {
            String code = r.s("code", "");
            if (!code.startsWith("wx-auth-") || code.length() == 8) throw new Fail("400", "微信授权失败");
            String name = code.substring(8);
            User u = s.wechat.get(name), device = r.userOrNull();
            boolean fresh = u == null;
            if (fresh) s.wechat.put(name, u = s.newUser("WEI_XIN", name, name));
            else s.tokens.put(u.token = s.token(), u);
            if (device != null && device.kind.equals("APP_DEVICE_ACCOUNT")) u.unionId = device.unionId;
            return ok(s.userInfo(u, fresh));
        });
        on("/user/mobile_login/mobile_send_code", r -> {
            String mobile = r.s("mobile", "");
            if (!mobile.matches("1\\d{10}")) throw new Fail("400", "手机号格式错误");
            String code = String.format("%06d", s.rnd.nextInt(1_000_000));
            s.sms.put(mobile, code);
            System.out.println("[sms] to " + mobile + ": verification code " + code);
            return ok(true);
        });
        on("/user/mobile_login/binding_mobile", r -> {
            User u = r.user();
            String mobile = r.s("mobile", "");
            if (!r.s("code", "").equals(s.sms.get(mobile))) throw new Fail("400", "验证码错误");
            if (s.users.values().stream().anyMatch(x -> x != u && mobile.equals(x.mobile))) throw new Fail("400", "该手机号已绑定其他账号");
            u.mobile = mobile;
            s.sms.remove(mobile);
            return ok(true);
        });
        on("/welfare/ac_user/register", r -> {
            User u = r.user();
            if (!r.s("nickName", "").isBlank()) u.nick = r.s("nickName", "");
            if (!r.s("headUrl", "").isBlank()) u.avatar = r.s("headUrl", "");
            long left = u.cancelAt - System.currentTimeMillis();
            return m("code", "200", "msg", "ok", "body", m("userStatus", u.cancelAt == 0 ? 1 : left > 0 ? 3 : 5, "times", Math.max(0, left / 1000)));
        });
        on("/welfare/ac_user/logoff", r -> {
            User u = r.user();
            int action = r.i("logoffAction", 0);
            if (action == 5) u.cancelAt = System.currentTimeMillis() + s.seed.config.cancelDays * Store.DAY;
            else if (action == 1) u.cancelAt = 0;
            else throw new Fail("400", "不支持的操作");
            return ok(true);
        });
        on("/api/user/cancel/exist", r -> {
            User u = r.user();
            return ok(u.cancelAt > System.currentTimeMillis() ? Store.fmt(u.cancelAt, "yyyy-MM-dd HH:mm") : "");
        });
        on("/api/user/cancel/(add|del)", r -> {
            User u = r.user();
            u.cancelAt = r.m.group(1).equals("add") ? System.currentTimeMillis() + s.seed.config.cancelDays * Store.DAY : 0;
            return ok(1);
        });
        on("/welfare/ac_user/notice", r -> {
            User u = r.user();
            List<Map<String, Object>> all = new ArrayList<>();
            for (int k = s.seed.notices.size() - 1; k >= 0; k--) {
                Store.Notice n = s.seed.notices.get(k);
                all.add(m("id", n.id, "title", n.title, "content", n.content, "createTimeStamp", n.createTimeStamp, "seen", u.readNotices.contains(n.id) ? 1 : 0));
            }
            return ok(Store.page(all, r.i("pageNo", 1), r.i("pageSize", 15)));
        });
        on("/welfare/ac_user/noticeRead", r -> {
            User u = r.user();
            long id = r.l("noteId", 0);
            if (s.seed.notices.stream().noneMatch(n -> n.id == id)) throw new Fail("404", "消息不存在");
            u.readNotices.add(id);
            return ok(true);
        });
        on("/app/project/push/bind", r -> {
            r.user().pushCid = r.s("cid", "");
            return ok(true);
        });
    }

    // ---- mini host: welfare tasks, balances, cash-out ----

    private void routeWelfare() {
        Store s = store;
        on("/welfare/task/packet/show", r -> {
            Store.Task t = s.task("packet", null);
            return ok(m("taskCode", t.code, "show", !s.claimed(r.user(), t)));
        });
        on("/welfare/task/checkin/info", r -> ok(m("checkin", s.claimed(r.user(), s.task("checkin", null)))));
        on("/welfare/task/box/pop", r -> {
            Store.Task t = s.task("box", null);
            return ok(m("status", s.claimed(r.user(), t) ? 2 : 1, "taskCode", t.code));
        });
        on("/welfare/task/meal/info", r -> {
            User u = r.user();
            return ok(m("list", s.seed.tasks.stream().filter(t -> t.kind.equals("meal")).map(t -> m("startTime", t.startTime, "endTime", t.endTime,
                    "quantity", t.coin, "status", s.claimed(u, t) ? 2 : s.open(t) ? 1 : 0)).collect(Collectors.toList())));
        });
        on("/welfare/task/reward", r -> {
            User u = r.user();
            s.claim(u, s.task(null, r.s("taskCode", "")));
            return ok(m("coin", u.coins, "cash", u.cash));
        });
        on("/welfare/task/compilations/share/report", r -> {
            User u = r.user();
            s.drama(r.l("compilationsId", 0));
            Store.Task t = s.task("share", null);
            if (!s.claimed(u, t)) s.claim(u, t);
            return ok(true);
        });
        on("/welfare/task/video/pop", r -> {
            User u = r.user();
            s.watchDay(u);
            Store.Stage st = s.stage(u);
            boolean done = s.watchDone(u);
            return ok(m("finished", done, "stage", u.stage + 1, "requireTime", st.requireTime, "currentReward", u.earned, "stageReward", st.reward,
                    "recordTime", done ? st.requireTime : u.record, "taskCode", s.seed.videoTask.code));
        });
        on("/welfare/task/video/report", r -> ok(s.watch(r.user(), r.i("time", 0))));
        on("/welfare/account/cash/balance", r -> ok(m("balance", r.user().cash)));
        on("/welfare/account/coin/balance", r -> ok(m("balance", r.user().coins)));
        on("/welfare/cash/out/info", r -> ok(s.seed.withdrawTiers));
        on("/welfare/cash/out/apply", r -> {
            User u = r.user();
            long id = r.l("configId", 0);
            if (r.s("neteaseToken", "").isBlank()) throw new Fail("400", "风控校验失败");
            Store.Tier t = s.seed.withdrawTiers.stream().filter(x -> x.id == id).findFirst().orElseThrow(() -> new Fail("400", "提现档位不存在"));
            if (u.cash < t.amount) throw new Fail("400", "余额不足");
            u.cash -= t.amount;
            u.cashOuts.add(m("id", s.nextApply++, "configId", t.id, "amount", t.amount, "time", System.currentTimeMillis(), "status", "APPLIED"));
            return ok(true);
        });
    }

    // ---- wealth host: membership and orders ----

    private void routePay() {
        Store s = store;
        on("/wealth/api/pay_client_setting/v2/membership_fee_setting", r -> ok(s.seed.memberships));
        on("/wealth/api/pay_setting/v2/pay_settings", r -> ok(s.seed.paySettings));
        on("/wealth/api/member/membership", r -> ok(List.of(s.member(r.user()))));
        on("/wealth/api/pay_client/top_up_preorder", r -> {
            Order o = s.order(r.user(), r.s("payUse", ""), r.l("buttonId", 0), r.s("payPlatform", ""));
            String nonce = s.token(), ts = String.valueOf(o.created / 1000);
            // The sign is an unkeyed SHA-256 over order id, nonce, timestamp and amount in fen, so
            // a real payment SDK would reject it. Real WeChat Pay app signatures are made with the
            // merchant's key.
            byte[] sign = MessageDigest.getInstance("SHA-256").digest((o.id + "&" + nonce + "&" + ts + "&" + o.moneyFen).getBytes(StandardCharsets.UTF_8));
            // orderInfo puts out_trade_no, total_amount and subject at the top level, with no
            // app_id, biz_content or sign. A real Alipay order string has all three, and the
            // Alipay SDK would refuse this one.
            return ok(m("orderId", o.id, "aliAppApi", m("orderInfo", "out_trade_no=" + o.id + "&total_amount=" + String.format("%.2f", o.moneyFen / 100.0) + "&subject=" + o.title),
                    "partnerId", "stub-partner", "prePayId", "prepay-" + o.id,
                    "appapi", m("nonceStr", nonce, "sign", String.format("%064x", new java.math.BigInteger(1, sign)), "timeStamp", ts)));
        });
        on("/wealth/api/pay_order/done", r -> {
            Order o = s.orders.get(r.l("orderId", 0));
            if (o == null || o.user != r.user().id) throw new Fail("404", "订单不存在");
            return ok(o.paid);
        });
        on("/wealth/api/membership_expand_log/list_by_cursor", r -> ok(Store.cursor(r.user().vipLogs, r.l("nextId", 0))));
        on("/wealth/api/pay_order/v2/pay_record", r -> {
            User u = r.user();
            return ok(Store.cursor(s.orders.values().stream().filter(o -> o.paid && o.user == u.id).map(s::payRecord).collect(Collectors.toList()), r.l("nextId", 0)));
        });
        on("/wealth/api/ali_pay/is_sign", r -> ok(r.user().aliSigned));
        on("/wealth/api/ali_pay/un_sign", r -> {
            User u = r.user();
            boolean was = u.aliSigned;
            u.aliSigned = false;
            return ok(was);
        });
    }

    // ---- boot, config, blade and report hosts ----

    private void routeBootAndReports() {
        Store s = store;
        on("/app/audit/status", r -> ok(s.seed.config.auditMode));
        on("/cdp/app/app_param/get", r -> ok(s.seed.appParams.get(r.s("code", ""))));
        on("/cdp/app/app_param/get_certificate", r -> ok(s.url(s.seed.config.certificate)));
        on("/cdp/advertisement/get_by_advertise_code", r -> {
            String code = r.s("advertiseCode", "");
            Map<String, Object> ad = new LinkedHashMap<>(adSlot(code));
            ad.put("advertisementName", slotOf(code));
            ad.put("advertisementCode", code);
            return ok(ad);
        });
        on("/app/relation/drama/try/relate", r -> {
            for (Store.TryRel t : s.seed.tryRelations) {
                if (!t.androidId.equals(r.s("androidId", "")) && !t.androidId.equals(r.s("oaid", ""))) continue;
                Drama d = s.drama(t.dramaId);
                return ok(m("fakeId", d.fakeId(), "related", true, "batchId", t.batchId, "spreadChannelId", t.spreadChannelId, "compilationsName", d.title,
                        "compilationsImgUrl", s.url(d.cover), "compilationsId", d.id, "enterSequence", t.enterSequence));
            }
            return ok(null);
        });
        on("/application_manage_config/api/app_version/info", r -> {
            Store.Update u = s.seed.update;
            return ok(m("downloadId", 0, "versionCode", u.versionCode, "versionNumber", u.versionNumber, "description", u.description,
                    "downloadUrl", s.url(u.download), "type", u.type, "status", u.status, "latestVersion", r.l("versionCode", 0) >= u.versionCode));
        });
        on("/(blade/app_events_log/report_app_event|product_action_event|client_dwell_time|action_event|error_push|app_active_log)", r -> {
            if (s.events.size() >= 1000) s.events.remove(0);
            s.events.add(r.m.group(1) + " " + r.body);
            return ok(1);
        });
    }
}
