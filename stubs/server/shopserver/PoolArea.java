/*
 * Part of the shop server stand-in: welfare pool, bonus shares and area agents.
 * Nothing says how these work; the stand-in keeps to the plainest rule the screens' fields imply,
 * worked out when asked from the users' paid orders (CartArea's "orders" with pay_status 2, on the
 * day of their payment_time) and the points they passed on (TeamArea's points.give: point_log type 9):
 * - A period (zhouqi) is a calendar day, settled at 24:00.
 * - Welfare pool (惠购奖池): three zones by a paid order's amount: 一区 under 100 yuan, 二区 100 up to
 *   300, 三区 300 and more. An order puts 10% of its amount in its zone's pool of the day and counts
 *   once for its buyer (fight_in_nums, pass_total_nums). A buyer with at least the zone's hit_nums
 *   orders in a day (一区 3, 二区 2, 三区 1) is shortlisted (入围); a settled day's pool goes to the
 *   shortlisted in proportion to their orders: their red packets. pool_amount is all the zone's pools
 *   together, send_amount today's pool.
 * - Bonus shares (分红区): a day's pool is 5% of all that day's paid orders; it goes to the users who
 *   passed on red packets (gave points) that day, in proportion to the points each passed on.
 * - Area agents (区域中心): a user made agent of a region of the seed's region tree (makeAgent) holds
 *   agent_area_id and agent_area (the region's name); the area's orders are any user's paid orders
 *   delivered to an address in that region.
 * Red packets and shares are figures only: nothing is paid into balances here.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class PoolArea {
    private static final String[] ZONES = {"一区", "二区", "三区"};
    /** Each zone's lowest order amount (the next zone's is its limit) and orders to be shortlisted. */
    private static final int[] FLOOR = {0, 100, 300};
    private static final int[] HIT = {3, 2, 1};
    private static final String[] ZONE_RULES = {"一区入围：当日实付不满100元的订单", "二区入围：当日实付满100元不满300元的订单",
            "三区入围：当日实付满300元的订单"};
    private static final BigDecimal WELFARE_RATE = new BigDecimal("0.10");
    private static final BigDecimal SHARE_RATE = new BigDecimal("0.05");
    /** agent_type is the depth of the agent's region. */
    private static final String[] AGENT_TYPES = {"", "省代", "市代", "区代"};

    private PoolArea() {
    }

    static void register(ShopServer s) {
        s.on("pool.welfare_info", c -> welfareInfo(s, c));
        s.on("pool.welfare_list", c -> {
            int zone = c.num("id", 0) - 1;
            if (zone < 0 || zone >= ZONES.length) throw new ShopServer.Fail("奖池不存在");
            JsonArray all = new JsonArray();
            for (Map.Entry<String, Map<String, long[]>> day : welfare(s, zone).entrySet()) {
                if (day.getKey().compareTo(today()) >= 0) continue;
                JsonArray info = new JsonArray();
                BigDecimal sent = BigDecimal.ZERO;
                for (Map.Entry<String, BigDecimal> share : redPackets(zone, day.getValue()).entrySet()) {
                    info.add(ShopServer.obj("username", s.users.get(share.getKey()).get("nickname").getAsString(),
                            "pass_total_nums", day.getValue().get(share.getKey())[0], "send_amount", CartArea.money(share.getValue())));
                    sent = sent.add(share.getValue());
                }
                JsonObject period = ShopServer.obj("zhouqi", day.getKey(), "send_amount", CartArea.money(sent));
                period.add("info", info);
                all.add(period);
            }
            return ShopServer.countPage(all, c);
        });
        s.on("pool.welfare_rules", c -> {
            JsonArray rules = new JsonArray();
            for (int z = 0; z < ZONES.length; z++) {
                if (c.num("id", 0) == 0 || c.num("id", 0) == z + 1) rules.add(ShopServer.obj("name", ZONE_RULES[z], "hit_nums", HIT[z]));
            }
            return rules;
        });
        s.on("pool.share_info", c -> {
            JsonObject u = c.user();
            String today = today();
            return ShopServer.obj("name", "今日", "pool_amount", CartArea.money(sharePool(s, today)),
                    "send_amount", CartArea.money(share(s, u, today)), "send_time", today + " 24:00");
        });
        s.on("pool.share_list", c -> {
            JsonObject u = c.user();
            String mobile = u.get("mobile").getAsString();
            JsonArray all = new JsonArray();
            for (Map.Entry<String, Map<String, BigDecimal>> day : gifts(s).entrySet()) {
                if (!day.getValue().containsKey(mobile) || !day.getKey().startsWith(c.opt("search", ""))) continue;
                all.add(ShopServer.obj("date", day.getKey().substring(0, 7), "zhouqi", day.getKey(),
                        "status", day.getKey().equals(today()) ? "待结算" : "已结算",
                        "pool_amount", CartArea.money(sharePool(s, day.getKey())), "send_amount", CartArea.money(share(s, u, day.getKey()))));
            }
            return ShopServer.countPage(all, c);
        });
        s.on("pool.share_rules", c -> {
            JsonArray rules = new JsonArray();
            rules.add(ShopServer.obj("name", "分红：当日转赠红包，按转赠佣金数瓜分当日订单实付5%的分红区", "hit_nums", 1));
            return rules;
        });

        s.on("user.agent_info", c -> {
            JsonObject u = c.user();
            String area = u.get("agent_area").getAsString();
            int type = area.isEmpty() ? 0 : area.split(" ").length;
            BigDecimal amount = BigDecimal.ZERO;
            List<JsonObject> orders = areaOrders(s, area);
            for (JsonObject o : orders) amount = amount.add(new BigDecimal(o.get("order_amount").getAsString()));
            return ShopServer.obj("agent_type", type, "agent_area_id", u.has("agent_area_id") ? u.get("agent_area_id").getAsInt() : 0,
                    "agent_type_str", AGENT_TYPES[type], "agent_area", area, "amount", CartArea.money(amount), "order_nums", orders.size());
        });
        s.on("user.agent_order_list", c -> {
            JsonArray all = new JsonArray();
            for (JsonObject o : areaOrders(s, c.user().get("agent_area").getAsString())) all.add(o);
            return ShopServer.listReply(ShopServer.page(all, c).get("list"), all.size());
        });
    }

    /** Makes a user the agent of a region of the seed's region tree; for tests (the app has no way to become one). */
    public static void makeAgent(ShopServer s, JsonObject user, int regionId) {
        user.addProperty("agent_area_id", regionId);
        user.addProperty("agent_area", CartArea.areaName(s.seedList("regions"), regionId, ""));
    }

    /** The three zones, each with today's figures and the signed-in user's orders of today, if any. */
    private static Object welfareInfo(ShopServer s, ShopServer.Call c) {
        String mobile = s.tokens.get(c.opt("token", ""));
        JsonArray zones = new JsonArray();
        for (int z = 0; z < ZONES.length; z++) {
            TreeMap<String, Map<String, long[]>> days = welfare(s, z);
            BigDecimal total = BigDecimal.ZERO;
            for (Map<String, long[]> day : days.values()) total = total.add(pool(day));
            Map<String, long[]> today = days.getOrDefault(today(), new LinkedHashMap<>());
            List<Map.Entry<String, long[]>> buyers = new ArrayList<>(today.entrySet());
            buyers.sort(Comparator.comparingLong(e -> -e.getValue()[0]));
            JsonArray list = new JsonArray();
            for (Map.Entry<String, long[]> b : buyers) {
                list.add(ShopServer.obj("username", s.users.get(b.getKey()).get("nickname").getAsString(),
                        "pass_total_nums", b.getValue()[0], "create_time", Catalogue.time(b.getValue()[1])));
            }
            JsonObject zone = ShopServer.obj("id", z + 1, "name", ZONES[z], "pool_amount", CartArea.money(total),
                    "send_amount", CartArea.money(pool(today)), "send_time", today() + " 24:00",
                    "fight_in_nums", today.containsKey(mobile) ? today.get(mobile)[0] : 0, "hit_nums", HIT[z]);
            zone.add("list", list);
            zones.add(zone);
        }
        return zones;
    }

    /**
     * A zone's paid orders by day (newest first) and buyer's mobile: {orders, last payment time,
     * amount in the pool (in fen)}.
     */
    private static TreeMap<String, Map<String, long[]>> welfare(ShopServer s, int zone) {
        TreeMap<String, Map<String, long[]>> days = new TreeMap<>(Comparator.reverseOrder());
        for (JsonObject u : s.users.values()) {
            for (JsonObject o : paid(u)) {
                BigDecimal amount = new BigDecimal(o.get("order_amount").getAsString());
                int z = ZONES.length - 1;
                while (amount.compareTo(new BigDecimal(FLOOR[z])) < 0) z--;
                if (z != zone) continue;
                long time = o.get("payment_time").getAsLong();
                long[] b = days.computeIfAbsent(day(time), k -> new LinkedHashMap<>())
                        .computeIfAbsent(u.get("mobile").getAsString(), k -> new long[3]);
                b[0]++;
                b[1] = Math.max(b[1], time);
                b[2] += amount.movePointRight(2).longValueExact();
            }
        }
        return days;
    }

    private static BigDecimal pool(Map<String, long[]> day) {
        long fen = 0;
        for (long[] b : day.values()) fen += b[2];
        return new BigDecimal(fen).movePointLeft(2).multiply(WELFARE_RATE);
    }

    /** The red packets of a settled day: the pool shared by the shortlisted buyers by their orders. */
    private static Map<String, BigDecimal> redPackets(int zone, Map<String, long[]> day) {
        long orders = 0;
        for (long[] b : day.values()) orders += b[0] >= HIT[zone] ? b[0] : 0;
        Map<String, BigDecimal> shares = new LinkedHashMap<>();
        for (Map.Entry<String, long[]> b : day.entrySet()) {
            if (b.getValue()[0] < HIT[zone]) continue;
            shares.put(b.getKey(), pool(day).multiply(new BigDecimal(b.getValue()[0])).divide(new BigDecimal(orders), 2, RoundingMode.HALF_UP));
        }
        return shares;
    }

    /** The points passed on, by day (newest first) and giver's mobile. */
    private static TreeMap<String, Map<String, BigDecimal>> gifts(ShopServer s) {
        TreeMap<String, Map<String, BigDecimal>> days = new TreeMap<>(Comparator.reverseOrder());
        for (JsonObject u : s.users.values()) {
            for (JsonObject e : Catalogue.list(CartArea.arr(u, "point_log"))) {
                if (!e.get("type").getAsString().equals("9")) continue;
                days.computeIfAbsent(e.get("ctime").getAsString().substring(0, 10), k -> new LinkedHashMap<>())
                        .merge(u.get("mobile").getAsString(), new BigDecimal(e.get("num").getAsString()).negate(), BigDecimal::add);
            }
        }
        return days;
    }

    /** The 分红区 of a day: 5% of that day's paid orders. */
    private static BigDecimal sharePool(ShopServer s, String day) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject u : s.users.values()) {
            for (JsonObject o : paid(u)) {
                if (day(o.get("payment_time").getAsLong()).equals(day)) sum = sum.add(new BigDecimal(o.get("order_amount").getAsString()));
            }
        }
        return sum.multiply(SHARE_RATE);
    }

    /** A user's part of a day's 分红区, by the points they passed on that day. */
    private static BigDecimal share(ShopServer s, JsonObject u, String day) {
        Map<String, BigDecimal> givers = gifts(s).getOrDefault(day, new LinkedHashMap<>());
        BigDecimal mine = givers.get(u.get("mobile").getAsString());
        if (mine == null) return BigDecimal.ZERO;
        BigDecimal all = BigDecimal.ZERO;
        for (BigDecimal g : givers.values()) all = all.add(g);
        return sharePool(s, day).multiply(mine).divide(all, 2, RoundingMode.HALF_UP);
    }

    /** The paid orders delivered into an area ("" for none), newest (and last made) first, as AreaOrderEntity reads them. */
    private static List<JsonObject> areaOrders(ShopServer s, String area) {
        List<JsonObject[]> found = new ArrayList<>();
        for (JsonObject u : s.users.values()) {
            for (JsonObject o : paid(u)) {
                String to = o.get("ship_area_name").getAsString();
                if (!area.isEmpty() && (to.equals(area) || to.startsWith(area + " "))) found.add(new JsonObject[]{u, o});
            }
        }
        found.sort(Comparator.comparingLong((JsonObject[] f) -> f[1].get("ctime").getAsLong())
                .thenComparingLong(f -> Long.parseLong(f[1].get("order_id").getAsString())).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject[] f : found) {
            rows.add(ShopServer.obj("order_id", f[1].get("order_id").getAsString(), "nickname", f[0].get("nickname").getAsString(),
                    "order_amount", f[1].get("order_amount").getAsString(), "ctime", Catalogue.time(f[1].get("ctime").getAsLong())));
        }
        return rows;
    }

    static List<JsonObject> paid(JsonObject u) {
        List<JsonObject> paid = new ArrayList<>();
        for (JsonObject o : Catalogue.list(CartArea.arr(u, "orders"))) {
            if (o.get("pay_status").getAsInt() == 2) paid.add(o);
        }
        return paid;
    }

    private static String today() {
        return day(Catalogue.now());
    }

    private static String day(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(seconds * 1000));
    }
}
