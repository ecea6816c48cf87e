/*
 * Part of the shop server stand-in: the catalogue methods the app's start calls (home page,
 * goods lists, categories, group buys, points goods), the articles (list by type, detail) and
 * the article pages under /wap/. Each
 * answer is built from the seed file shop-seed.json and the users' state, filtered, ordered and
 * paged by the request's params. Seed pictures ("/files/…") are served as plain-colour PNGs made
 * here, so no outside host is needed.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class Catalogue {
    private static final int[] COLOURS = {0xE57373, 0xF06292, 0xBA68C8, 0x7986CB, 0x4FC3F7, 0x4DB6AC, 0x81C784, 0xFFB74D};

    private Catalogue() {
    }

    static void register(ShopServer s) {
        long now = now();
        // Group-buy times and points-goods deadlines are offsets from the server's start.
        for (JsonObject r : list(s.seedList("pintuan"))) {
            r.addProperty("start_at", now + r.get("start_min").getAsLong() * 60);
            r.addProperty("end_at", now + r.get("end_min").getAsLong() * 60);
        }
        for (JsonObject p : list(s.seedList("points_goods"))) {
            p.addProperty("end_at", now + p.get("days").getAsLong() * 86400);
        }
        Set<String> paths = new LinkedHashSet<>();
        collectFiles(s.seed, paths);
        for (String p : paths) {
            s.files.put(p.substring("/files/".length()), png(COLOURS[Math.floorMod(p.hashCode(), COLOURS.length)], 160, 160));
        }

        s.on("pages.get_pages_data", c -> home(s, c));
        s.on("pages.group_news", c -> {
            JsonObject o = ShopServer.page(groupNews(s), c);
            o.addProperty("img", abs(s, s.seed.getAsJsonObject("home").get("group_img").getAsString()));
            return o;
        });
        s.on("goods.getlist", c -> goodsList(s, c));
        s.on("categories.getallcat", c -> categories(s));
        s.on("points.goods_list", c -> pointsGoods(s, c));
        s.on("pintuan.group_list_now", c -> groupsNow(s, c));
        s.on("pintuan.group_list_history", c -> groupsHistory(s, c));
        s.on("pintuan.group_participate_in_list", c -> groupsMine(s, c));
        s.on("articles.getArticleList", c -> articles(s, c));
        s.on("articles.getArticleDetail", c -> {
            JsonObject a = byId(s.seedList("articles"), c.num("article_id", 0));
            if (a == null) throw new ShopServer.Fail("文章不存在");
            return ShopServer.obj("id", a.get("id").getAsInt(), "title", a.get("title").getAsString(),
                    "ctime", time(a.get("ctime").getAsLong()), "content", a.get("content").getAsString());
        });
        s.on("payments.getlist", c -> s.seedList("payments"));
    }

    /** One page of the articles of type_id, with the type's name (AgreeListEntity). */
    private static JsonObject articles(ShopServer s, ShopServer.Call c) {
        JsonObject type = byId(s.seedList("article_types"), c.num("type_id", 0));
        if (type == null) throw new ShopServer.Fail("文章分类不存在");
        JsonArray items = new JsonArray();
        for (JsonObject a : list(s.seedList("articles"))) {
            if (a.get("type_id").getAsInt() == type.get("id").getAsInt()) {
                items.add(ShopServer.obj("id", a.get("id").getAsInt(), "title", a.get("title").getAsString(),
                        "ctime", a.get("ctime").getAsLong()));
            }
        }
        JsonObject o = ShopServer.page(items, c);
        o.addProperty("type_name", type.get("name").getAsString());
        return o;
    }

    /** The HTML of /wap/pages/article/index?id=N: the article's title and content. */
    static String page(ShopServer s, ShopServer.Call c) {
        JsonObject a = byId(s.seedList("articles"), c.num("id", 0));
        String title = a == null ? "文章不存在" : a.get("title").getAsString();
        String body = a == null ? "<p>文章不存在</p>" : a.get("content").getAsString();
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">"
                + "<title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }

    private static JsonObject home(ShopServer s, ShopServer.Call c) {
        if (!"mobile_home".equals(c.opt("code", ""))) throw new ShopServer.Fail("页面不存在");
        JsonObject home = s.seed.getAsJsonObject("home");
        JsonArray slides = new JsonArray();
        for (JsonObject b : list(s.seedList("banners"))) {
            String link = b.get("linkValue").getAsString();
            slides.add(ShopServer.obj("image", abs(s, b.get("image").getAsString()),
                    "linkValue", link.startsWith("/") ? s.url() + link : link));
        }
        JsonArray nav = new JsonArray();
        for (JsonObject n : list(s.seedList("nav"))) {
            nav.add(ShopServer.obj("text", n.get("text").getAsString(), "image", abs(s, n.get("image").getAsString()),
                    "linkValue", n.get("linkValue").getAsString()));
        }
        JsonArray notices = new JsonArray();
        for (JsonObject n : list(s.seedList("notices"))) {
            notices.add(ShopServer.obj("id", n.get("id").getAsInt(), "title", n.get("title").getAsString()));
        }
        JsonArray groupGoods = new JsonArray();
        long now = now();
        for (JsonObject r : list(s.seedList("pintuan"))) {
            if (r.get("end_at").getAsLong() <= now) continue;
            JsonObject g = goods(s, r.get("goods_id").getAsInt());
            groupGoods.add(ShopServer.obj("goods_id", g.get("id").getAsInt(), "images", firstImage(s, g)));
        }
        JsonArray cates = new JsonArray();
        for (JsonObject cat : list(s.seedList("categories"))) {
            cates.add(ShopServer.obj("id", cat.get("id").getAsInt(), "name", cat.get("name").getAsString()));
        }
        JsonObject user = c.signedIn();
        JsonObject o = new JsonObject();
        o.add("imgSlide", ShopServer.obj("list", slides));
        o.add("navBar", ShopServer.obj("list", nav));
        o.add("notice", notices);
        o.addProperty("show_notice", notices.size() > 0 ? home.get("show_notice").getAsInt() : 0);
        o.addProperty("msg_status", user != null && MessagesArea.hasUnread(user) ? 1 : 0);
        o.add("group_news", ShopServer.obj("img", abs(s, home.get("group_img").getAsString()), "list", groupNews(s)));
        o.add("group_goods", groupGoods);
        o.add("goods_cate", cates);
        return o;
    }

    /** Reward lines of the users' group buys that paid a commission, newest first. */
    private static JsonArray groupNews(ShopServer s) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject u : s.users.values()) {
            for (JsonObject r : list(u.getAsJsonArray("pintuan"))) {
                if (r.has("points") && !r.get("points").isJsonNull()) {
                    records.add(ShopServer.obj("username", u.get("nickname").getAsString(),
                            "num", r.get("points").getAsString(), "ctime", r.get("ctime").getAsLong()));
                }
            }
        }
        records.sort(Comparator.comparingLong((JsonObject r) -> r.get("ctime").getAsLong()).reversed());
        JsonArray a = new JsonArray();
        for (JsonObject r : records) {
            r.remove("ctime");
            a.add(r);
        }
        return a;
    }

    private static JsonObject goodsList(ShopServer s, ShopServer.Call c) {
        JsonObject where = where(c);
        if (!c.opt("is_dui", "").isEmpty()) where.addProperty("is_dui", c.opt("is_dui", ""));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject g : list(s.seedList("goods"))) {
            if (matches(s, g, where)) found.add(g);
        }
        sort(found, c.opt("order", "sort asc"));
        JsonArray items = new JsonArray();
        for (JsonObject g : found) items.add(goodsItem(s, g, c.signedIn()));
        return ShopServer.page(items, c);
    }

    /** One goods row as IndexGoodTypeEntity.ListBean reads it; an upgrade goods says how many of it the user (if any) has paid for. */
    private static JsonObject goodsItem(ShopServer s, JsonObject g, JsonObject u) {
        JsonObject o = ShopServer.obj("id", g.get("id").getAsInt(), "name", g.get("name").getAsString(),
                "image_url", firstImage(s, g), "price", g.get("price").getAsString(),
                "mktprice", g.get("mktprice").getAsString(), "stock", g.get("stock").getAsInt());
        if (g.has("count_goods_up")) {
            o.addProperty("count_goods_up", g.get("count_goods_up").getAsInt());
            o.addProperty("count_goods_up_nums", g.get("count_goods_up_nums").getAsInt());
            o.addProperty("goods_buy_count", u == null ? 0 : TeamArea.bought(u, g.get("id").getAsInt()));
        }
        return o;
    }

    private static JsonArray categories(ShopServer s) {
        JsonArray a = new JsonArray();
        for (JsonObject cat : list(s.seedList("categories"))) {
            JsonArray child = new JsonArray();
            for (JsonObject ch : list(cat.getAsJsonArray("children"))) {
                child.add(ShopServer.obj("id", ch.get("id").getAsInt(), "name", ch.get("name").getAsString(),
                        "image_url", abs(s, ch.get("image").getAsString())));
            }
            a.add(ShopServer.obj("id", cat.get("id").getAsInt(), "name", cat.get("name").getAsString(), "child", child));
        }
        return a;
    }

    /** Points goods rows; their id is the goods id, which GoodsIntegralDetailActivity asks goods.getdetial for. */
    private static JsonObject pointsGoods(ShopServer s, ShopServer.Call c) {
        JsonObject where = where(c);
        long now = now();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : list(s.seedList("points_goods"))) {
            if (p.get("end_at").getAsLong() > now && matches(s, goods(s, p.get("goods_id").getAsInt()), where)) found.add(p);
        }
        sort(found, c.opt("order", "sort asc"));
        JsonArray items = new JsonArray();
        for (JsonObject p : found) {
            JsonObject g = goods(s, p.get("goods_id").getAsInt());
            items.add(ShopServer.obj("id", g.get("id").getAsInt(), "name", g.get("name").getAsString(),
                    "image_url", firstImage(s, g), "num", p.get("num").getAsDouble(),
                    "e_time_str", time(p.get("end_at").getAsLong())));
        }
        return ShopServer.page(items, c);
    }

    /** The points offer of goods g running now, or null. */
    static JsonObject pointsOffer(ShopServer s, JsonObject g) {
        for (JsonObject p : list(s.seedList("points_goods"))) {
            if (p.get("goods_id").getAsInt() == g.get("id").getAsInt() && p.get("end_at").getAsLong() > now()) return p;
        }
        return null;
    }

    /** Group buys not yet over: status "1" before the start, "2" while running. */
    private static JsonObject groupsNow(ShopServer s, ShopServer.Call c) {
        long now = now();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : list(s.seedList("pintuan"))) {
            if (r.get("end_at").getAsLong() > now) found.add(groupItem(s, r, now));
        }
        if (!c.opt("price", "").isEmpty()) {
            sort(found, "group_price " + c.opt("price", ""));
        } else if (!c.opt("surplus", "").isEmpty()) {
            sort(found, "surplus_peoples " + c.opt("surplus", ""));
        } else {
            sort(found, "start_at asc");
        }
        return groupPage(found, c);
    }

    /** Finished group buys whose end falls in the search_date span, latest first. */
    private static JsonObject groupsHistory(ShopServer s, ShopServer.Call c) {
        long now = now();
        int span = c.num("search_date", 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : list(s.seedList("pintuan"))) {
            long end = r.get("end_at").getAsLong();
            if (end <= now && inSpan(end, span, now)) found.add(groupItem(s, r, now));
        }
        sort(found, "end_at desc");
        return groupPage(found, c);
    }

    /** The signed-in user's group orders (the user's "pintuan" records), newest first. */
    private static JsonObject groupsMine(ShopServer s, ShopServer.Call c) {
        JsonObject user = c.user();
        long now = now();
        int span = c.num("search_date", 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : list(user.getAsJsonArray("pintuan"))) {
            if (inSpan(r.get("ctime").getAsLong(), span, now)) found.add(r);
        }
        sort(found, "ctime desc");
        return groupPage(found, c);
    }

    /** GroupHistoryEntity's count is the number of pages. */
    private static JsonObject groupPage(List<JsonObject> found, ShopServer.Call c) {
        JsonArray a = new JsonArray();
        for (JsonObject o : found) a.add(o);
        JsonObject o = ShopServer.page(a, c);
        o.addProperty("count", o.get("total_page").getAsInt());
        return o;
    }

    /** One group buy as GroupHistoryEntity.ListBean reads it. */
    private static JsonObject groupItem(ShopServer s, JsonObject r, long now) {
        JsonObject g = goods(s, r.get("goods_id").getAsInt());
        long start = r.get("start_at").getAsLong();
        long end = r.get("end_at").getAsLong();
        int max = r.get("max_number").getAsInt();
        int joined = 0;
        for (JsonObject u : s.users.values()) {
            for (JsonObject p : list(u.getAsJsonArray("pintuan"))) {
                if (p.get("rule_id").getAsInt() == r.get("id").getAsInt()) joined++;
            }
        }
        return ShopServer.obj("id", r.get("id").getAsInt(), "goods_id", g.get("id").getAsInt(),
                "promotion_id", r.get("promotion_id").getAsInt(), "name", g.get("name").getAsString(),
                "images", firstImage(s, g), "price", g.get("price").getAsString(),
                "group_price", r.get("group_price").getAsString(),
                "status", end <= now ? "3" : start > now ? "1" : "2",
                "start_time", time(start), "end_time", time(end), "start_at", start, "end_at", end,
                "group_peoples", r.get("group_peoples").getAsInt(), "group_peoples_sum", max,
                "surplus_peoples", Math.max(0, max - joined), "max_number", max,
                "send_goods_nums", r.get("send_goods_nums").getAsInt(), "coup_nums", r.get("coup_nums").getAsInt());
    }

    /** search_date: 1 today, 2 yesterday, 3 the last week, 4 the last month; anything else all. */
    private static boolean inSpan(long t, int span, long now) {
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        switch (span) {
            case 1:
                return t >= today;
            case 2:
                return t >= today - 86400 && t < today;
            case 3:
                return t >= now - 7 * 86400;
            case 4:
                return t >= now - 30 * 86400;
            default:
                return true;
        }
    }

    /** The request's where JSON (a ScreenEntity); empty when absent. */
    private static JsonObject where(ShopServer.Call c) {
        String text = c.opt("where", "");
        JsonElement e = text.isEmpty() ? null : JsonParser.parseString(text);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /**
     * cat_id matches the goods' category or its parent, search_name a part of its name or brief,
     * price_f/price_t bound its price; any other key (is_jing, hot, is_dui, count_goods_up,
     * brand_id, label_id) must equal the goods' field of that name.
     */
    private static boolean matches(ShopServer s, JsonObject g, JsonObject where) {
        for (Map.Entry<String, JsonElement> e : where.entrySet()) {
            if (e.getValue().isJsonNull() || e.getValue().getAsString().isEmpty()) continue;
            String v = e.getValue().getAsString();
            double price = Double.parseDouble(g.get("price").getAsString());
            switch (e.getKey()) {
                case "cat_id":
                    int cat = g.get("cat_id").getAsInt();
                    if (!v.equals(String.valueOf(cat)) && !v.equals(String.valueOf(parentOf(s, cat)))) return false;
                    break;
                case "search_name":
                    if (!g.get("name").getAsString().contains(v) && !g.get("brief").getAsString().contains(v)) return false;
                    break;
                case "price_f":
                    if (price < Double.parseDouble(v)) return false;
                    break;
                case "price_t":
                    if (price > Double.parseDouble(v)) return false;
                    break;
                default:
                    if (!g.has(e.getKey()) || !v.equals(g.get(e.getKey()).getAsString())) return false;
            }
        }
        return true;
    }

    private static int parentOf(ShopServer s, int catId) {
        for (JsonObject cat : list(s.seedList("categories"))) {
            for (JsonObject ch : list(cat.getAsJsonArray("children"))) {
                if (ch.get("id").getAsInt() == catId) return cat.get("id").getAsInt();
            }
        }
        return 0;
    }

    /** Orders by "field asc|desc": numerically where both values are numbers, missing values first. */
    private static void sort(List<JsonObject> items, String order) {
        String[] parts = order.trim().split("\\s+");
        String field = parts[0];
        boolean desc = parts.length > 1 && "desc".equalsIgnoreCase(parts[1]);
        Comparator<JsonObject> cmp = (a, b) -> {
            String x = a.has(field) ? a.get(field).getAsString() : "";
            String y = b.has(field) ? b.get(field).getAsString() : "";
            try {
                return Double.compare(x.isEmpty() ? 0 : Double.parseDouble(x), y.isEmpty() ? 0 : Double.parseDouble(y));
            } catch (NumberFormatException e) {
                return x.compareTo(y);
            }
        };
        items.sort(desc ? cmp.reversed() : cmp);
    }

    static JsonObject goods(ShopServer s, int id) {
        JsonObject g = byId(s.seedList("goods"), id);
        if (g == null) throw new ShopServer.Fail("商品不存在");
        return g;
    }

    static JsonObject byId(JsonArray items, int id) {
        for (JsonObject o : list(items)) {
            if (o.get("id").getAsInt() == id) return o;
        }
        return null;
    }

    /** A seed path ("/files/…") as an address on this server. */
    static String abs(ShopServer s, String path) {
        return path.startsWith("/") ? s.url() + path : path;
    }

    /** The goods' first picture, as an address on this server. */
    static String firstImage(ShopServer s, JsonObject g) {
        return abs(s, g.getAsJsonArray("images").get(0).getAsString());
    }

    static String time(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** The objects of a JSON array; none for a missing array. */
    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        if (a != null) {
            for (JsonElement e : a) l.add(e.getAsJsonObject());
        }
        return l;
    }

    private static void collectFiles(JsonElement e, Set<String> into) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) collectFiles(m.getValue(), into);
        } else if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) collectFiles(x, into);
        } else if (e.isJsonPrimitive() && e.getAsString().startsWith("/files/")) {
            into.add(e.getAsString());
        }
    }

    /** A plain-colour RGB PNG. */
    static byte[] png(int rgb, int w, int h) {
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            byte[] row = new byte[1 + w * 3];
            for (int x = 0; x < w; x++) {
                row[1 + x * 3] = (byte) (rgb >> 16);
                row[2 + x * 3] = (byte) (rgb >> 8);
                row[3 + x * 3] = (byte) rgb;
            }
            for (int y = 0; y < h; y++) z.write(row);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
