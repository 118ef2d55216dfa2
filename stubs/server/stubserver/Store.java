package stubserver;

import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.*;
import java.util.stream.Collectors;

/** In-memory state of the backend stand-in: the seed catalogue plus users, orders and SMS codes. */
final class Store {

    static final long DAY = 86_400_000L;

    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final class Seed {
        Config config;
        Map<String, Map<String, Object>> appParams, adSlots;
        Update update;
        List<Tag> tags;
        List<Drama> dramas;
        List<Rank> ranks;
        List<Playlist> playlists;
        List<Banner> banners;
        List<Channel> channels;
        List<String> hotWords;
        List<Task> tasks;
        VideoTask videoTask;
        List<Tier> withdrawTiers;
        List<Pkg> memberships;
        List<PaySet> paySettings;
        List<Notice> notices;
        List<TryRel> tryRelations;
    }

    static final class Config { boolean auditMode; int continuousUnlockNum, cancelDays; String certificate, avatar; }
    static final class Update { long versionCode; String versionNumber, description, download, type, status; }
    static final class Tag { long id; String name; }
    static final class Rank { int rankType, showPageType; String rankName; List<Long> tags; }
    static final class Playlist { long sectionId; String sectionName, cover; List<Long> dramas; }
    static final class Banner { long id, dramaId; String name, img; }
    static final class Channel { long channelId; String channelName, bubbleText; List<Section> sections; }
    static final class Section { long sectionId; String sectionName; int style; List<Long> dramas; }
    static final class Task { String code, kind, period, startTime, endTime; int coin, cash; }
    static final class VideoTask { String code; List<Stage> stages; }
    static final class Stage { int requireTime, reward; }
    static final class Tier { long id; int amount; String iconText; }
    static final class PaySet { long id; int moneyFen, extra; boolean isShowAllPay, isShowOnlyAli, isLabel; }
    static final class Notice { long id, createTimeStamp; String title, content; }
    static final class TryRel { String androidId, batchId; long dramaId, spreadChannelId; int enterSequence; }

    static final class Pkg {
        long id;
        String name, introduce, labelTip, memberType;
        int moneyFen, nowMoneyFen, days;
        boolean isShowAllPay, isShowOnlyAli, isLabel;
    }

    static final class Drama {
        long id, plays, follows, likes;
        String title, alias = "", introduce, cover, video, state, icp = "", teenKey = "";
        List<Long> tags;
        int duration, total, updated, adLockFrom = -1, adUnlockTotal = 1, vipFrom = -1;

        String fakeId() { return "d" + id; }
        int count() { return updated > 0 ? updated : total; }
        long ep(int seq) { return id * 100 + seq; }
    }

    static final class User {
        long id, created, vipUntil, pkgId, cancelAt;
        String token, kind, key, nick, avatar, unionId, mobile = "", pushCid = "", memberType = "COMMON", videoDay = "";
        int coins, cash, stage, record, given, earned;
        boolean adPrivacy = true, contentPrivacy = true, autoBuy, aliSigned;
        final Map<Long, Long> subs = new LinkedHashMap<>(), likes = new LinkedHashMap<>();
        final Map<Long, long[]> history = new LinkedHashMap<>();
        final Set<Long> reminds = new LinkedHashSet<>(), unlocked = new HashSet<>(), readNotices = new HashSet<>();
        final Map<String, String> claims = new HashMap<>();
        final List<Map<String, Object>> cashOuts = new ArrayList<>(), vipLogs = new ArrayList<>(), purchases = new ArrayList<>();
    }

    static final class Order {
        long id, user, button, created, paidAt;
        int moneyFen;
        String platform, use, title;
        boolean paid;
    }

    final String base;
    final Seed seed;
    final Map<Long, Drama> dramas = new LinkedHashMap<>();
    final Map<String, User> tokens = new HashMap<>(), devices = new HashMap<>(), wechat = new HashMap<>();
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<Long, Order> orders = new LinkedHashMap<>();
    final Map<String, String> sms = new HashMap<>();
    final Map<Long, Long> plays = new HashMap<>();
    final List<String> events = new ArrayList<>();
    final KeyPair keys;
    final SecureRandom rnd = new SecureRandom();
    long nextUser = 10001, nextOrder = 900001, nextApply = 1;

    Store(String base, Seed seed) throws GeneralSecurityException {
        this.base = base;
        this.seed = seed;
        for (Drama d : seed.dramas) dramas.put(d.id, d);
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(2048);
        keys = g.generateKeyPair();
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    static String today() { return LocalDate.now().toString(); }

    static String fmt(long time, String pattern) { return new SimpleDateFormat(pattern).format(new Date(time)); }

    static <T> List<T> page(List<T> all, int pageNum, int size) {
        int from = Math.max(0, pageNum - 1) * size;
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + size));
    }

    /** Newest first, items with an id below nextId (all when nextId <= 0), ten at a time. */
    static List<Map<String, Object>> cursor(List<Map<String, Object>> oldestFirst, long nextId) {
        List<Map<String, Object>> r = new ArrayList<>();
        for (int i = oldestFirst.size() - 1; i >= 0 && r.size() < 10; i--) {
            if (nextId <= 0 || ((Number) oldestFirst.get(i).get("id")).longValue() < nextId) r.add(oldestFirst.get(i));
        }
        return r;
    }

    static <K> List<K> newestFirst(Map<K, ?> map) {
        List<K> r = new ArrayList<>(map.keySet());
        Collections.reverse(r);
        return r;
    }

    String url(String file) { return file == null || file.isEmpty() ? "" : base + "/static/" + file; }

    String token() { return Long.toHexString(rnd.nextLong()) + Long.toHexString(rnd.nextLong()); }

    // ---- catalogue ----

    Drama drama(long id) {
        Drama d = dramas.get(id);
        if (d == null) throw new Fail("404", "剧集不存在");
        return d;
    }

    Drama drama(String fakeId) {
        for (Drama d : seed.dramas) if (d.teenKey.equals(fakeId)) return d;
        try {
            return drama(Long.parseLong(fakeId.replaceFirst("^d", "")));
        } catch (NumberFormatException e) {
            throw new Fail("404", "剧集不存在");
        }
    }

    /** Episode (and video) ids are dramaId * 100 + sequence; returns {drama, sequence}. */
    Object[] episodeOf(long epId) {
        Drama d = drama(epId / 100);
        if (epId % 100 >= d.count()) throw new Fail("404", "剧集不存在");
        return new Object[]{d, (int) (epId % 100)};
    }

    List<Drama> list(List<Long> ids) { return ids.stream().map(this::drama).collect(Collectors.toList()); }

    long dramaPlays(Drama d) {
        long n = d.plays;
        for (int s = 0; s < d.count(); s++) n += plays.getOrDefault(d.ep(s), 0L);
        return n;
    }

    long followers(Drama d) { return d.follows + users.values().stream().filter(u -> u.subs.containsKey(d.id)).count(); }

    boolean vip(User u) { return u != null && u.vipUntil > System.currentTimeMillis(); }

    boolean adLock(Drama d, int s) { return d.adLockFrom >= 0 && s >= d.adLockFrom; }

    boolean vipLock(Drama d, int s) { return d.vipFrom >= 0 && s >= d.vipFrom; }

    boolean needUnlock(Drama d, int s, User u) {
        boolean a = adLock(d, s), v = vipLock(d, s);
        if (!a && !v) return false;
        return !(a && u != null && u.unlocked.contains(d.ep(s))) && !(v && vip(u));
    }

    Map<String, Object> lock(Drama d, long id, String way, int total) {
        return m("id", id, "releaseWay", way, "goodsType", "EPISODIC_DRAMA", "compilationsId", d.id, "fruitNum", 0, "total", total, "discountPrice", 0);
    }

    Map<String, Object> episode(Drama d, int s, User u) {
        long id = d.ep(s);
        List<Object> locks = new ArrayList<>();
        if (adLock(d, s)) locks.add(lock(d, d.id * 10 + 1, "WATCH_THE_ADS", d.adUnlockTotal));
        if (vipLock(d, s)) locks.add(lock(d, d.id * 10 + 2, "VIP", 1));
        boolean n = needUnlock(d, s, u);
        return m("id", id, "fakeId", "e" + id, "compilationsId", d.id, "compilationsFakeId", d.fakeId(), "videoId", id, "videoFakeId", "v" + id,
                "sequence", s, "needUnLock", n, "clickNum", plays.getOrDefault(id, 0L), "coverImgUrl", url(d.cover), "goodsLocks", locks,
                "lockStrategy", 1, "canPlay", !n, "isInitLock", false);
    }

    List<Map<String, Object>> episodes(Drama d, User u) {
        List<Map<String, Object>> r = new ArrayList<>();
        for (int s = 0; s < d.count(); s++) r.add(episode(d, s, u));
        return r;
    }

    /** The video of an episode; its URLs are left empty while the episode is locked for this user. */
    Map<String, Object> video(Drama d, int s, User u) {
        long id = d.ep(s);
        String v = needUnlock(d, s, u) ? "" : url(d.video);
        long likes = d.likes + users.values().stream().filter(x -> x.likes.containsKey(id)).count();
        return m("id", id, "videoId", id, "fakeId", "v" + id, "videoFakeId", "v" + id, "coverImageUrl", url(d.cover),
                "alreadyFavorite", u != null && u.likes.containsKey(id) ? 1 : 0,
                "episodicDrama", m("id", id, "fakeId", "e" + id, "compilationsId", d.id, "compilationsFakeId", d.fakeId(), "compilationsName", d.title, "sequence", s),
                "videoFiles", v.isEmpty() ? List.of() : List.of(m("definition", "超清", "duration", (double) d.duration, "videoUrl", v, "height", 160, "size", 0, "width", 90, "isAudio", 0)),
                "appLikeNum", likes, "episodeNo", s, "videoUrl", v, "compilationId", d.id);
    }

    Map<String, Object> comp(Drama d, User u, boolean withEpisodes) {
        long[] h = u == null ? null : u.history.get(d.id);
        List<String> names = seed.tags.stream().filter(t -> d.tags.contains(t.id)).map(t -> t.name).collect(Collectors.toList());
        String way = d.vipFrom >= 0 ? "VIP" : d.adLockFrom >= 0 ? "WATCH_THE_ADS" : null;
        return m("fakeId", d.fakeId(), "id", d.id, "alreadyWatchSequence", h == null ? -1 : h[0], "coverImgUrl", url(d.cover), "shareCover", url(d.cover),
                "introduce", d.introduce, "subscribe", u != null && u.subs.containsKey(d.id), "title", d.title, "userLatestPlayTime", h == null ? 0 : h[1],
                "goodsLocks", way == null ? List.of() : List.of(m("beginWithEpisodicSequence", way.equals("VIP") ? d.vipFrom : d.adLockFrom, "compilationsId", d.id, "releaseWay", way)),
                "episodicDramas", withEpisodes ? episodes(d, u) : List.of(), "videoResponseDTO", video(d, h == null ? 0 : (int) h[0], u),
                "appFollowUpNum", followers(d), "appPlayNum", dramaPlays(d), "totalOfEpisodes", d.total, "updateOfEpisodes", d.count(),
                "appCompilationsTagType", d.state, "tagClassifyDTOList", names.stream().map(n -> m("name", n)).collect(Collectors.toList()), "labels", names,
                "isSelected", false, "ranking", 0, "rankType", 0, "rankValue", "", "icpNumber", d.icp, "alias", d.alias, "searchType", 1);
    }

    List<Map<String, Object>> comps(List<Drama> ds, User u) { return ds.stream().map(d -> comp(d, u, false)).collect(Collectors.toList()); }

    long score(Drama d, int rankType) {
        switch (rankType) {
            case 2: return followers(d);
            case 4: return dramaPlays(d) + 10 * followers(d);
            case 1: case 3: case 5: return dramaPlays(d);
            default: return d.id;
        }
    }

    List<Map<String, Object>> ranking(int rankType, long tagId, User u) {
        List<Drama> ds = dramas.values().stream().filter(d -> tagId <= 0 || d.tags.contains(tagId))
                .sorted(Comparator.comparingLong((Drama d) -> score(d, rankType)).reversed()).collect(Collectors.toList());
        List<Map<String, Object>> r = new ArrayList<>();
        for (Drama d : ds) {
            Map<String, Object> c = comp(d, u, false);
            long sc = score(d, rankType);
            c.put("ranking", r.size() + 1);
            c.put("rankType", rankType);
            c.put("rankValue", sc >= 10000 ? String.format("%.1f万", sc / 10000.0) : String.valueOf(sc));
            r.add(c);
        }
        return r;
    }

    /** Other dramas, those sharing most tags with the given one first. */
    List<Drama> related(long dramaId) {
        Drama me = drama(dramaId);
        return dramas.values().stream().filter(d -> d.id != dramaId)
                .sorted(Comparator.comparingLong((Drama d) -> d.tags.stream().filter(me.tags::contains).count() * 1_000_000_000L + dramaPlays(d)).reversed())
                .collect(Collectors.toList());
    }

    List<Map<String, Object>> search(String keyword, User u, int limit) {
        List<Map<String, Object>> r = new ArrayList<>();
        for (Drama d : dramas.values()) {
            if (r.size() >= limit || keyword.isBlank()) break;
            boolean alias = !d.title.contains(keyword) && !d.alias.isEmpty() && d.alias.contains(keyword);
            if (!d.title.contains(keyword) && !alias) continue;
            Map<String, Object> c = comp(d, u, false);
            c.put("searchType", alias ? 2 : 1);
            r.add(c);
        }
        return r;
    }

    /** A page of a drama list by position cursor: nextId is the position of the next item, 0 when the list is done. */
    Map<String, Object> section(List<Long> ids, long nextId, int pageSize, String sortId, User u) {
        int from = (int) Math.max(0, nextId), to = Math.min(ids.size(), from + Math.max(1, pageSize));
        List<Long> part = from >= ids.size() ? List.of() : ids.subList(from, to);
        return m("compilations", comps(list(part), u), "sortId", sortId == null || sortId.isBlank() ? "default" : sortId, "nextId", to < ids.size() ? (long) to : 0L);
    }

    // ---- users ----

    User newUser(String kind, String key, String nick) {
        User u = new User();
        u.id = nextUser++;
        u.created = System.currentTimeMillis();
        u.kind = kind;
        u.key = key;
        u.nick = nick;
        u.avatar = url(seed.config.avatar);
        u.unionId = kind.equals("APP_DEVICE_ACCOUNT") ? "du-" + u.id : "";
        u.token = token();
        tokens.put(u.token, u);
        users.put(u.id, u);
        return u;
    }

    Map<String, Object> userInfo(User u, boolean fresh) {
        boolean wx = u.kind.equals("WEI_XIN");
        return m("userId", u.id, "subAccountId", u.id, "productUserCreateTime", u.created, "productUserId", u.id, "authUserId", u.id,
                "mysteryMen", false, "productUserRegist", fresh, "subUserRegist", fresh, "accountType", "PRODUCT_ACCOUNT", "nickName", u.nick,
                "headerImage", u.avatar, "userToken", u.token, "mobile", u.mobile, "isReal", true, "develop", false,
                "authUserDTO", m("id", u.id, "userId", u.id, "accreditAccountType", u.kind, "uniqKey", wx ? "wx-" + u.key : u.key, "nickName", u.nick,
                        "sex", "", "createTime", u.created, "updateTime", u.created, "language", "zh_CN", "openId", wx ? "openid-" + u.key : "",
                        "city", "", "province", "", "country", "", "deviceUnionId", u.unionId, "authorizedLogin", true, "regist", fresh));
    }

    Map<String, Object> member(User u) {
        Pkg p = seed.memberships.stream().filter(x -> x.id == u.pkgId).findFirst().orElse(null);
        return m("packageId", u.pkgId, "title", p == null ? "普通用户" : p.name, "desc", vip(u) ? "会员有效期至" + fmt(u.vipUntil, "yyyy-MM-dd") : "",
                "expirationTime", u.vipUntil, "cashDiscount", 1.0, "memberType", u.memberType);
    }

    // ---- welfare ----

    Task task(String kind, String code) {
        return seed.tasks.stream().filter(t -> code != null ? t.code.equals(code) : t.kind.equals(kind)).findFirst()
                .orElseThrow(() -> new Fail("404", "任务不存在"));
    }

    boolean claimed(User u, Task t) {
        String last = u.claims.get(t.code);
        return last != null && (t.period.equals("once") || last.equals(today()));
    }

    boolean open(Task t) {
        LocalTime now = LocalTime.now();
        return t.startTime == null || !now.isBefore(LocalTime.parse(t.startTime)) && !now.isAfter(LocalTime.parse(t.endTime));
    }

    void claim(User u, Task t) {
        if (!open(t)) throw new Fail("400", "不在领取时间");
        if (claimed(u, t)) throw new Fail("400", "奖励已领取");
        u.claims.put(t.code, today());
        u.coins += t.coin;
        u.cash += t.cash;
    }

    void watchDay(User u) {
        if (u.videoDay.equals(today())) return;
        u.videoDay = today();
        u.stage = u.record = u.given = u.earned = 0;
    }

    static int speed(Stage s) { return s.reward / Math.max(1, s.requireTime / 30); }

    Stage stage(User u) {
        List<Stage> st = seed.videoTask.stages;
        return st.get(Math.min(u.stage, st.size() - 1));
    }

    boolean watchDone(User u) { return u.stage >= seed.videoTask.stages.size(); }

    /** Adds watched seconds; each report pays the stage's per-30-second share, the stage's last report pays the rest. */
    Map<String, Object> watch(User u, int seconds) {
        watchDay(u);
        if (!watchDone(u)) {
            Stage s = stage(u);
            u.record += Math.max(0, seconds);
            int award = u.record >= s.requireTime ? s.reward - u.given : Math.min(speed(s), s.reward - u.given);
            u.given += award;
            u.earned += award;
            u.coins += award;
            if (u.record >= s.requireTime) {
                u.stage++;
                u.record = u.given = 0;
            }
        }
        Stage s = stage(u);
        boolean done = watchDone(u);
        return m("finished", done, "speed", done ? 0 : speed(s), "remainTimes", done ? 0 : (s.requireTime - u.record + 29) / 30,
                "totalReward", u.earned, "stageReward", s.reward);
    }

    // ---- pay ----

    Order order(User u, String use, long button, String platform) {
        Order o = new Order();
        if ("FOR_MEMBERSHIP".equals(use)) {
            Pkg p = seed.memberships.stream().filter(x -> x.id == button).findFirst().orElseThrow(() -> new Fail("400", "套餐不存在"));
            o.moneyFen = p.nowMoneyFen;
            o.title = p.name;
        } else if ("FOR_BALANCE".equals(use)) {
            PaySet p = seed.paySettings.stream().filter(x -> x.id == button).findFirst().orElseThrow(() -> new Fail("400", "充值档位不存在"));
            o.moneyFen = p.moneyFen;
            o.title = p.moneyFen + "K币";
        } else {
            throw new Fail("400", "不支持的支付用途");
        }
        if (!"Ali".equals(platform) && !"WX".equals(platform)) throw new Fail("400", "不支持的支付方式");
        o.id = nextOrder++;
        o.user = u.id;
        o.use = use;
        o.button = button;
        o.platform = platform;
        o.created = System.currentTimeMillis();
        orders.put(o.id, o);
        return o;
    }

    void markPaid(Order o) {
        if (o.paid) return;
        o.paid = true;
        o.paidAt = System.currentTimeMillis();
        User u = users.get(o.user);
        if (!o.use.equals("FOR_MEMBERSHIP")) return;
        Pkg p = seed.memberships.stream().filter(x -> x.id == o.button).findFirst().orElseThrow();
        u.vipUntil = Math.max(u.vipUntil, o.paidAt) + p.days * DAY;
        u.pkgId = p.id;
        u.memberType = p.memberType;
        if (p.memberType.equals("CONTINUOUS") && o.platform.equals("Ali")) u.aliSigned = true;
        u.vipLogs.add(m("createTime", fmt(o.paidAt, "yyyy-MM-dd HH:mm:ss"), "id", o.id, "price", String.format("%.2f", o.moneyFen / 100.0), "title", p.name));
    }

    Map<String, Object> payRecord(Order o) {
        boolean ali = o.platform.equals("Ali");
        return m("createTime", o.paidAt, "id", o.id, "moneyFen", o.moneyFen, "payType", o.platform, "payTypeName", ali ? "支付宝" : "微信",
                "payViewStr", "¥" + String.format("%.2f", o.moneyFen / 100.0), "payUseName", o.use.equals("FOR_MEMBERSHIP") ? "会员" : "K币",
                "payUse", o.use, "totalMoneyFen", o.moneyFen);
    }
}
