/*
 * Part of the shop server stand-in: group buying, flash sales and automatic group orders.
 *
 * Group buys are the seed's "pintuan" rules (Catalogue lists them). A rule's buyers form teams of
 * group_peoples in the order they join; a full team closes: its first prize_peoples buyers win (their
 * orders ship), the others get their money back and not_yet 佣金. A buyer's part is a record in the
 * user's "pintuan" array with the fields of the 我参与的 list (GroupHistoryEntity.ListBean; its id is a
 * fresh id, in joining order) and rule_id, team_id ("rule-team"), ctime, pay_code and amount.
 * A group order (order.create with order_type 2) is paid at once with pay_code: balancepay from the
 * balance, points with 佣金 (one a yuan).
 * Flash sales are the seed's "seckill" entries: a goods sold at price while the sale runs.
 * Another spec of a group-buy or flash-sale goods costs its own price less the same amount off.
 * Automatic group orders are the user's "auto_groups" ({goods_id, group_id, address_id, ctime}).
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class GroupsArea {
    private GroupsArea() {
    }

    static void register(ShopServer s) {
        long now = Catalogue.now();
        for (JsonObject f : Catalogue.list(s.seedList("seckill"))) {
            f.addProperty("start_at", now + f.get("start_min").getAsLong() * 60);
            f.addProperty("end_at", now + f.get("end_min").getAsLong() * 60);
        }
        s.on("pintuan.goodsinfo", c -> goodsInfo(s, c));
        s.on("pintuan.group_history_detail", c -> historyDetail(s, c));
        s.on("pintuan.pintuanteam", c -> {
            JsonObject user = c.user();
            for (JsonObject r : Catalogue.list(CartArea.arr(user, "pintuan"))) {
                if (!r.get("order_id").getAsString().equals(c.opt("order_id", ""))) continue;
                JsonObject rule = Catalogue.byId(s.seedList("pintuan"), r.get("rule_id").getAsInt());
                JsonArray teams = new JsonArray();
                for (JsonObject[] m : members(s, rule, r.get("team_id").getAsString())) {
                    teams.add(ShopServer.obj("id", m[0].get("id").getAsInt(), "user_avatar", m[0].get("avatar")));
                }
                int size = rule.get("group_peoples").getAsInt();
                return ShopServer.obj("people_number", size, "team_nums", size - teams.size(), "teams", teams);
            }
            throw new ShopServer.Fail("该订单不是抢购订单");
        });
        s.on("pintuan.auto_group_goods_list", c -> {
            JsonArray mine = CartArea.arr(c.user(), "auto_groups");
            JsonArray rows = new JsonArray();
            for (JsonObject r : Catalogue.list(s.seedList("pintuan"))) {
                if (r.get("end_at").getAsLong() <= Catalogue.now()) continue;
                JsonObject g = Catalogue.goods(s, r.get("goods_id").getAsInt());
                boolean added = false;
                for (JsonObject a : Catalogue.list(mine)) added |= a.get("group_id").getAsInt() == r.get("id").getAsInt();
                rows.add(ShopServer.obj("goods_id", g.get("id").getAsInt(), "group_id", r.get("id").getAsInt(),
                        "name", g.get("name").getAsString(), "price", r.get("group_price").getAsString(),
                        "image_url", Catalogue.firstImage(s, g), "check_status", added ? 1 : 0));
            }
            return ShopServer.page(rows, c).get("list");
        });
        s.on("pintuan.auto_group_add_goods", c -> autoAdd(s, c));
        s.on("group.getlist", c -> {
            JsonArray rows = new JsonArray();
            for (JsonObject f : Catalogue.list(s.seedList("seckill"))) {
                if (f.get("type").getAsInt() != c.num("type", 0) || !runs(f)) continue;
                JsonObject g = Catalogue.goods(s, f.get("goods_id").getAsInt());
                rows.add(ShopServer.obj("goods_id", g.get("id").getAsString(), "name", g.get("name").getAsString(),
                        "price", f.get("price").getAsString(), "images", Catalogue.firstImage(s, g)));
            }
            return ShopServer.page(rows, c);
        });
        s.on("group.getgoodsdetial", c -> {
            JsonObject f = flashSale(s, c);
            JsonObject g = Catalogue.goods(s, f.get("goods_id").getAsInt());
            if (g.get("id").getAsInt() != c.num("id", 0)) throw new ShopServer.Fail("秒杀活动已结束");
            JsonObject o = GoodsArea.detail(s, c);
            JsonObject product = o.getAsJsonObject("product");
            product.addProperty("price", less(f.get("price").getAsString(), g, g.getAsJsonArray("products").get(0).getAsJsonObject()));
            o.addProperty("price", f.get("price").getAsString());
            o.add("lasttime", lasttime(f.get("end_at").getAsLong() - Catalogue.now()));
            return o;
        });
        s.on("group.getproductinfo", c -> {
            JsonObject f = flashSale(s, c);
            JsonObject g = Catalogue.goods(s, f.get("goods_id").getAsInt());
            for (JsonObject p : Catalogue.list(g.getAsJsonArray("products"))) {
                if (p.get("id").getAsInt() != c.num("id", 0)) continue;
                JsonObject o = GoodsArea.product(s, g, p);
                o.addProperty("price", less(f.get("price").getAsString(), g, p));
                return o;
            }
            throw new ShopServer.Fail("货品不存在");
        });
    }

    /** GoodsGroupDetailEntity: the goods' detail with its group buy not yet over (the first to end). */
    private static JsonObject goodsInfo(ShopServer s, ShopServer.Call c) {
        JsonObject g = Catalogue.goods(s, c.num("id", 0));
        JsonObject rule = null;
        for (JsonObject r : Catalogue.list(s.seedList("pintuan"))) {
            if (r.get("goods_id").getAsInt() == g.get("id").getAsInt() && r.get("end_at").getAsLong() > Catalogue.now()
                    && (rule == null || r.get("end_at").getAsLong() < rule.get("end_at").getAsLong())) rule = r;
        }
        if (rule == null) throw new ShopServer.Fail("该商品暂无抢购");
        long now = Catalogue.now();
        boolean started = rule.get("start_at").getAsLong() <= now;
        JsonObject user = c.signedIn();
        int inTeam = 0;
        int waiting = 0;
        for (JsonObject[] m : members(s, rule, null)) {
            if (m[1].get("group_close_status").getAsInt() == 1) continue;
            inTeam++;
            if (m[0] == user) waiting = 1;
        }
        JsonObject o = GoodsArea.detail(s, c);
        JsonObject p = g.getAsJsonArray("products").get(0).getAsJsonObject();
        o.addProperty("pintuan_price", Double.parseDouble(less(rule.get("group_price").getAsString(), g, p)));
        o.addProperty("share_link", s.url() + "/wap/pages/share/jump?goods_id=" + g.get("id").getAsInt());
        o.add("group_config", ShopServer.obj("group_peoples", rule.get("group_peoples").getAsInt(),
                "prize_peoples", rule.get("prize_peoples").getAsInt(), "current_number", inTeam, "participate_in", waiting,
                "group_status", started ? 2 : 1, "promotion_id", rule.get("promotion_id").getAsInt(),
                "send_goods_nums", rule.get("send_goods_nums").getAsInt(), "coup_nums", rule.get("coup_nums").getAsInt(),
                "not_yet", rule.get("not_yet").getAsString()));
        long until = started ? rule.get("end_at").getAsLong() : rule.get("start_at").getAsLong();
        o.add("pintuan_rule", ShopServer.obj("lasttime", lasttime(until - now)));
        return o;
    }

    /**
     * GroupGoodsDetail of a group buy (id: the rule's id) or of one of its teams (id: the team_id):
     * the goods, the group's figures and a page of its buyers with their result.
     */
    private static JsonObject historyDetail(ShopServer s, ShopServer.Call c) {
        String id = c.opt("id", "");
        JsonObject rule = Catalogue.byId(s.seedList("pintuan"), Integer.parseInt(id.split("-")[0]));
        if (rule == null) throw new ShopServer.Fail("抢购不存在");
        JsonObject g = Catalogue.goods(s, rule.get("goods_id").getAsInt());
        int won = 0;
        Set<String> teams = new LinkedHashSet<>();
        JsonArray rows = new JsonArray();
        for (JsonObject[] m : members(s, rule, id.contains("-") ? id : null)) {
            String status = m[1].get("status").getAsString();
            if ("已抢中".equals(status)) won++;
            teams.add(m[1].get("team_id").getAsString());
            rows.add(ShopServer.obj("username", m[0].get("nickname").getAsString(), "status", status,
                    "status_id", "已抢中".equals(status) ? 3 : "未抢中".equals(status) ? 2 : 1,
                    "time", m[1].get("order_time").getAsString()));
        }
        JsonObject o = new JsonObject();
        o.add("goods", ShopServer.obj("images", Catalogue.firstImage(s, g), "name", g.get("name").getAsString(),
                "team_nums", rule.get("group_peoples").getAsInt(), "group_price", rule.get("group_price").getAsString(),
                "price", g.get("price").getAsString(), "peoples_sums", won, "group_sums", teams.size()));
        o.add("list", ShopServer.page(rows, c));
        return o;
    }

    /** Records the chosen group buys (goods_id and group_id: comma lists) to be joined automatically, sent to address_id. */
    private static Object autoAdd(ShopServer s, ShopServer.Call c) {
        JsonObject user = c.user();
        JsonObject ship = null;
        for (JsonObject a : Catalogue.list(CartArea.arr(user, "ships"))) {
            if (a.get("id").getAsInt() == c.num("address_id", 0)) ship = a;
        }
        if (ship == null) throw new ShopServer.Fail("请选择收货地址");
        List<Integer> goods = new ArrayList<>(CartArea.ids(c.opt("goods_id", "")));
        List<Integer> groups = new ArrayList<>(CartArea.ids(c.opt("group_id", "")));
        if (groups.isEmpty() || goods.size() != groups.size()) throw new ShopServer.Fail("请选择商品");
        for (int i = 0; i < groups.size(); i++) {
            JsonObject r = Catalogue.byId(s.seedList("pintuan"), groups.get(i));
            if (r == null || r.get("end_at").getAsLong() <= Catalogue.now() || r.get("goods_id").getAsInt() != goods.get(i)) {
                throw new ShopServer.Fail("抢购已结束");
            }
        }
        JsonArray mine = CartArea.arr(user, "auto_groups");
        for (int i = 0; i < groups.size(); i++) {
            boolean had = false;
            for (JsonObject a : Catalogue.list(mine)) had |= a.get("group_id").getAsInt() == groups.get(i);
            if (!had) {
                mine.add(ShopServer.obj("goods_id", goods.get(i), "group_id", groups.get(i),
                        "address_id", ship.get("id").getAsInt(), "ctime", Catalogue.now()));
            }
        }
        return ShopServer.ok("自动抢购成功", null);
    }

    /**
     * Pays a group order with payCode and puts its buyer in the rule's open team (a new one when
     * none is open), closing the team when it is full. The reply carries the order's id and amount;
     * paid with 佣金 its code is 10059, which the checkout screen takes as paid.
     */
    static ShopServer.Raw join(ShopServer s, JsonObject user, JsonObject order, String payCode) {
        JsonObject g = Catalogue.goods(s, order.getAsJsonArray("items").get(0).getAsJsonObject().get("goods_id").getAsInt());
        JsonObject rule = running(s.seedList("pintuan"), g);
        List<JsonObject[]> all = members(s, rule, null);
        if (all.size() >= rule.get("max_number").getAsInt()) throw new ShopServer.Fail("本期抢购名额已满");
        for (JsonObject[] m : all) {
            if (m[0] == user && m[1].get("group_close_status").getAsInt() == 0) throw new ShopServer.Fail("您已参与本期抢购，请等待成团");
        }
        BigDecimal amount = new BigDecimal(order.get("order_amount").getAsString());
        if ("balancepay".equals(payCode)) {
            if (new BigDecimal(user.get("balance").getAsString()).compareTo(amount) < 0) throw new ShopServer.Fail("余额不足，请先充值");
            WalletArea.balance(user, WalletArea.SPEND, amount.negate(), "抢购订单" + order.get("order_id").getAsString());
            order.addProperty("payment_name", "余额支付");
        } else if ("points".equals(payCode)) {
            if (BigDecimal.valueOf(user.get("point").getAsDouble()).compareTo(amount) < 0) throw new ShopServer.Fail("佣金不足");
            WalletArea.points(user, WalletArea.SPEND, amount.negate(), "抢购订单" + order.get("order_id").getAsString());
            order.addProperty("payment_name", "佣金支付");
        } else {
            throw new ShopServer.Fail("请选择支付方式");
        }
        order.addProperty("pay_status", 2);
        order.addProperty("payment_time", Catalogue.now());
        order.addProperty("group_status", 1);

        String team = null;
        int teams = 0;
        for (JsonObject[] m : all) {
            if (!m[1].get("team_id").getAsString().equals(team)) teams++;
            team = m[1].get("team_id").getAsString();
        }
        int size = rule.get("group_peoples").getAsInt();
        if (team == null || members(s, rule, team).size() >= size) team = rule.get("id").getAsInt() + "-" + (teams + 1);
        JsonObject record = ShopServer.obj("id", s.newId(), "rule_id", rule.get("id").getAsInt(), "goods_id", g.get("id").getAsInt(),
                "team_id", team, "promotion_id", rule.get("promotion_id").getAsInt(), "name", g.get("name").getAsString(),
                "image", Catalogue.firstImage(s, g), "price", g.get("price").getAsString(), "group_price", rule.get("group_price").getAsString(),
                "max_number", rule.get("max_number").getAsInt(), "send_goods_nums", rule.get("send_goods_nums").getAsInt(),
                "coup_nums", rule.get("coup_nums").getAsInt(), "order_id", order.get("order_id").getAsString(),
                "order_time", Catalogue.time(order.get("ctime").getAsLong()), "status", "待成团", "points", null,
                "group_close_status", 0, "ctime", Catalogue.now(), "pay_code", payCode, "amount", CartArea.money(amount));
        CartArea.arr(user, "pintuan").add(record);
        List<JsonObject[]> members = members(s, rule, team);
        if (members.size() == size) {
            for (int i = 0; i < size; i++) {
                JsonObject u = members.get(i)[0];
                JsonObject r = members.get(i)[1];
                JsonObject o = r == record ? order : CartArea.order(u, r.get("order_id").getAsString());
                boolean won = i < rule.get("prize_peoples").getAsInt();
                r.addProperty("group_close_status", 1);
                r.addProperty("status", won ? "已抢中" : "未抢中");
                o.addProperty("group_status", 0);
                if (won) {
                    o.addProperty("is_yet", "1");
                    u.addProperty("is_pin", 1);
                    continue;
                }
                BigDecimal paid = new BigDecimal(r.get("amount").getAsString());
                String why = "未抢中退款" + r.get("order_id").getAsString();
                if ("balancepay".equals(r.get("pay_code").getAsString())) {
                    WalletArea.balance(u, WalletArea.REFUND, paid, why);
                } else {
                    WalletArea.points(u, WalletArea.REFUND, paid, why);
                }
                WalletArea.points(u, WalletArea.GIFT, rule.get("not_yet").getAsBigDecimal(), "未抢中赠送" + r.get("order_id").getAsString());
                r.addProperty("points", rule.get("not_yet").getAsString());
                o.addProperty("status", 4);
                o.addProperty("not_yet_amount", rule.get("not_yet").getAsInt());
            }
        }
        JsonObject data = ShopServer.obj("order_id", order.get("order_id").getAsString(),
                "order_amount", order.get("order_amount").getAsString(), "coupon_pmt", 0, "point", 0);
        return new ShopServer.Raw(ShopServer.obj("status", true, "msg", "抢购成功", "data", data,
                "code", "points".equals(payCode) ? 10059 : 0));
    }

    /**
     * What product p of goods g costs in an order of orderType: at the group (2) or flash (4) price,
     * at the running points offer's 佣金 (8), else its own.
     */
    static String unitPrice(ShopServer s, int orderType, JsonObject g, JsonObject p) {
        if (orderType == 2) return less(running(s.seedList("pintuan"), g).get("group_price").getAsString(), g, p);
        if (orderType == 4) return less(running(s.seedList("seckill"), g).get("price").getAsString(), g, p);
        if (orderType == 8) {
            JsonObject offer = Catalogue.pointsOffer(s, g);
            if (offer == null) throw new ShopServer.Fail("该商品的兑换已结束");
            return CartArea.money(offer.get("num").getAsBigDecimal());
        }
        return p.get("price").getAsString();
    }

    /** The group buy or flash sale of goods g running now. */
    private static JsonObject running(JsonArray deals, JsonObject g) {
        for (JsonObject d : Catalogue.list(deals)) {
            if (d.get("goods_id").getAsInt() == g.get("id").getAsInt() && runs(d)) return d;
        }
        throw new ShopServer.Fail("该商品的抢购未开始或已结束");
    }

    private static boolean runs(JsonObject deal) {
        long now = Catalogue.now();
        return deal.get("start_at").getAsLong() <= now && deal.get("end_at").getAsLong() > now;
    }

    /** The running flash sale group_id names. */
    private static JsonObject flashSale(ShopServer s, ShopServer.Call c) {
        JsonObject f = Catalogue.byId(s.seedList("seckill"), c.num("group_id", 0));
        if (f == null || !runs(f)) throw new ShopServer.Fail("秒杀活动已结束");
        return f;
    }

    /** The deal price of product p: p's price less what the deal takes off the goods' price. */
    private static String less(String dealPrice, JsonObject g, JsonObject p) {
        BigDecimal off = new BigDecimal(g.get("price").getAsString()).subtract(new BigDecimal(dealPrice));
        return CartArea.money(new BigDecimal(p.get("price").getAsString()).subtract(off));
    }

    /** The buyers of a rule ({user, record}), of one team when team is not null, in joining order. */
    private static List<JsonObject[]> members(ShopServer s, JsonObject rule, String team) {
        List<JsonObject[]> out = new ArrayList<>();
        for (JsonObject u : s.users.values()) {
            for (JsonObject r : Catalogue.list(u.getAsJsonArray("pintuan"))) {
                if (r.get("rule_id").getAsInt() == rule.get("id").getAsInt()
                        && (team == null || team.equals(r.get("team_id").getAsString()))) out.add(new JsonObject[]{u, r});
            }
        }
        out.sort((a, b) -> Integer.compare(a[1].get("id").getAsInt(), b[1].get("id").getAsInt()));
        return out;
    }

    /** A span of seconds as LasttimeBean reads it. */
    private static JsonObject lasttime(long seconds) {
        long t = Math.max(0, seconds);
        return ShopServer.obj("day", t / 86400, "hour", t % 86400 / 3600, "minute", t % 3600 / 60, "second", t % 60);
    }
}
