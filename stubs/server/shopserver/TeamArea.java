/*
 * Part of the shop server stand-in: team, membership level and giving. A user's team is
 * the users they invited (pid = their id, "直推") and those users' invitees ("间推"). A user's paid
 * orders (CartArea's "orders" with pay_status 2) are their spending and, for their inviters, team
 * rewards, pending until the order is received. Besides the Accounts fields a user may hold:
 * is_pin (1 once they won a group buy), cards (membership cards to give away,
 * [{id, grade_id, num, use_num}]), gave (the cards given away) and point_log (points entries).
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public final class TeamArea {
    /** Member levels by level_id; 0 is the ordinary member, 1 is reached by buying upgrade goods. */
    static final String[] LEVELS = {"普通会员", "VIP会员", "银卡会员", "金卡会员", "钻石会员", "合伙人"};
    /** What each level asks: spending in yuan and invited friends who won a group buy. */
    private static final int[] SPEND = {0, 0, 888, 2888, 8888, 28888};
    private static final int[] FRIENDS = {0, 0, 3, 5, 10, 20};

    private TeamArea() {
    }

    static void register(ShopServer s) {
        for (int i = 1; i < LEVELS.length; i++) {
            s.files.put("level/" + i + ".png", Catalogue.png(0xC9A063, 48, 48));
            s.files.put("level/card" + i + ".png", Catalogue.png(0x303030 + i * 0x101010, 320, 120));
        }
        s.on("user.myteam", c -> {
            JsonObject u = c.user();
            JsonObject inviter = byId(s, u.get("pid").getAsInt());
            return ShopServer.obj("tui_info", ShopServer.obj("avatar", inviter == null ? null : str(inviter, "avatar"),
                            "username", inviter == null ? "" : str(inviter, "nickname"),
                            "mobile", inviter == null ? "" : str(inviter, "mobile")),
                    "zhi_count", direct(s, u).size(), "jian_count", indirect(s, u).size());
        });
        s.on("user.share_user", c -> {
            JsonObject u = c.user();
            JsonObject o = ShopServer.page(members(c.num("type", 1) == 2 ? indirect(s, u) : direct(s, u)), c);
            o.add("count_page", o.get("total_page"));
            return o;
        });
        s.on("user.zhi_list", c -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject m : direct(s, c.user())) {
                String name = c.opt("username", "");
                if (ofLevel(m, c.opt("grade", "")) && (str(m, "nickname").contains(name) || str(m, "mobile").contains(name))) {
                    found.add(m);
                }
            }
            JsonObject o = ShopServer.page(members(found), c);
            // The invite list reads count as its number of pages.
            o.add("count", o.get("total_page"));
            return o;
        });
        s.on("user.member_level", c -> levels());
        s.on("user.team_type", c -> levels());
        s.on("user.team_reward", c -> teamReward(s, c));
        s.on("user.recommend", c -> {
            JsonArray a = new JsonArray();
            for (JsonObject m : direct(s, c.user())) {
                a.add(ShopServer.obj("nickname", str(m, "nickname"), "mobile", str(m, "mobile"),
                        "is_pin", m.has("is_pin") ? m.get("is_pin").getAsInt() : 0, "avatar", str(m, "avatar")));
            }
            return a;
        });
        s.on("user.yuan_rise_level", c -> riseLevel(s, c.user()));
        s.on("goods.buyUpGoodsList", c -> {
            c.params.put("where", "{\"count_goods_up\":\"1\"}");
            return s.methods.get("goods.getlist").handle(c);
        });
        s.on("user.myinvite", c -> c.user().get("id").getAsString());
        // Other pages' posters (goods, orders) stay with the area that registered user.share before.
        ShopServer.Method share = s.methods.get("user.share");
        s.on("user.share", c -> {
            if (c.num("page", 0) != 1) return share.handle(c);
            // The invitation poster of the home page, one per user.
            String id = c.user().get("id").getAsString();
            s.files.putIfAbsent("poster/" + id + ".png", Catalogue.png(0xE9546B, 300, 480));
            return s.url() + "/files/poster/" + id + ".png";
        });
        s.on("giving.candy.GivingLevel", c -> {
            JsonArray all = new JsonArray();
            for (JsonObject card : Catalogue.list(c.user().getAsJsonArray("vip_cards"))) {
                int grade = card.get("grade_id").getAsInt();
                all.add(ShopServer.obj("id", card.get("id").getAsInt(), "level_name", LEVELS[grade],
                        "num", card.get("num").getAsInt(), "use_num", card.get("use_num").getAsInt(),
                        "backend_img", s.url() + "/files/level/card" + grade + ".png", "icon", icon(s, grade), "grade_id", grade));
            }
            JsonObject o = ShopServer.page(all, c);
            o.add("page_count", o.get("total_page"));
            return o;
        });
        s.on("giving.search.GivingLevel", c -> {
            JsonObject card = card(c);
            JsonArray all = new JsonArray();
            for (JsonObject m : search(s, c)) {
                boolean give = card.get("num").getAsInt() > card.get("use_num").getAsInt()
                        && m.get("level_id").getAsInt() < card.get("grade_id").getAsInt();
                all.add(ShopServer.obj("id", m.get("id").getAsInt(), "mobile", str(m, "mobile"), "nickname", str(m, "nickname"),
                        "username", str(m, "username"), "avatar", str(m, "avatar"), "is_give", give ? 1 : 0));
            }
            return ShopServer.page(all, c);
        });
        s.on("giving.giving.GivingLevel", c -> {
            JsonObject u = c.user();
            JsonObject card = card(c);
            JsonObject to = inTeam(s, u, c.num("receive_uid", 0));
            int grade = card.get("grade_id").getAsInt();
            if (card.get("num").getAsInt() <= card.get("use_num").getAsInt()) throw new ShopServer.Fail("该身份卡已赠送完");
            if (to.get("level_id").getAsInt() >= grade) throw new ShopServer.Fail("该用户已是" + LEVELS[to.get("level_id").getAsInt()]);
            level(s, to, grade);
            card.addProperty("use_num", card.get("use_num").getAsInt() + 1);
            CartArea.arr(u, "gave").add(ShopServer.obj("username", str(to, "nickname"), "level_name", LEVELS[grade],
                    "mobile", str(to, "mobile"), "avatar", str(to, "avatar"), "icon", icon(s, grade)));
            return ShopServer.ok("赠送成功", null);
        });
        s.on("giving.gave.GivingLevel", c -> {
            JsonArray all = new JsonArray();
            List<JsonObject> gave = Catalogue.list(c.user().getAsJsonArray("gave"));
            for (int i = gave.size() - 1; i >= 0; i--) all.add(gave.get(i));
            JsonObject o = ShopServer.page(all, c);
            o.add("page_count", o.get("total_page"));
            return o;
        });
        s.on("points.search", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject m : search(s, c)) {
                list.add(ShopServer.obj("id", m.get("id").getAsInt(), "nickname", str(m, "nickname"), "avatar", str(m, "avatar")));
            }
            return ShopServer.page(list, c);
        });
        s.on("points.give", c -> {
            JsonObject u = c.user();
            int point = c.num("point", 0);
            if (point <= 0) throw new ShopServer.Fail("请输入赠送数量");
            JsonObject to = inTeam(s, u, c.num("uid", 0));
            if (u.get("point").getAsDouble() < point) throw new ShopServer.Fail("可赠送佣金不足");
            WalletArea.points(u, 9, BigDecimal.valueOf(-point), "赠送给" + str(to, "nickname"));
            WalletArea.points(to, WalletArea.GIFT, BigDecimal.valueOf(point), str(u, "nickname") + "赠送");
            return ShopServer.ok("赠送成功", null);
        });
    }

    /** How many of a goods the user has paid for. */
    static int bought(JsonObject u, int goodsId) {
        int n = 0;
        for (JsonObject o : PoolArea.paid(u)) {
            for (JsonObject item : Catalogue.list(o.getAsJsonArray("items"))) {
                if (item.get("goods_id").getAsInt() == goodsId) n += item.get("nums").getAsInt();
            }
        }
        return n;
    }

    /** An ordinary member whose paid upgrade goods reach a goods' count becomes a VIP member. */
    static void upgrade(ShopServer s, JsonObject u) {
        for (JsonObject g : Catalogue.list(s.seedList("goods"))) {
            if (u.get("level_id").getAsInt() == 0 && g.has("count_goods_up")
                    && bought(u, g.get("id").getAsInt()) >= g.get("count_goods_up_nums").getAsInt()) level(s, u, 1);
        }
    }

    private static void level(ShopServer s, JsonObject u, int grade) {
        u.addProperty("level_id", grade);
        u.addProperty("grade_name", LEVELS[grade]);
        u.addProperty("grade_icon", icon(s, grade));
    }

    /** Membership cards of a level that a user may give away; for tests. */
    public static JsonObject addCards(ShopServer s, String mobile, int grade, int num) {
        JsonObject u = s.users.get(mobile);
        JsonObject card = ShopServer.obj("id", s.newId(), "grade_id", grade, "num", num, "use_num", 0);
        CartArea.arr(u, "vip_cards").add(card);
        u.addProperty("is_send_grade", 1);
        return card;
    }

    private static JsonArray levels() {
        JsonArray a = new JsonArray();
        for (int i = 1; i < LEVELS.length; i++) a.add(ShopServer.obj("id", String.valueOf(i), "name", LEVELS[i]));
        return a;
    }

    /** The team's paid orders: pending (not yet received) ones with urltype=1, else the received ones; type filters the buyer's level. */
    private static JsonObject teamReward(ShopServer s, ShopServer.Call c) {
        JsonObject u = c.user();
        boolean pending = "1".equals(c.opt("urltype", ""));
        List<JsonObject> team = direct(s, u);
        team.addAll(indirect(s, u));
        JsonArray all = new JsonArray();
        for (JsonObject m : team) {
            if (!ofLevel(m, c.opt("type", ""))) continue;
            for (JsonObject o : PoolArea.paid(m)) {
                if ((o.get("confirm").getAsInt() == 2) == pending) continue;
                all.add(ShopServer.obj("total_amount", str(o, "order_amount"), "username", str(m, "nickname"),
                        "mobile", str(m, "mobile"), "order_id", str(o, "order_id"),
                        "ctime", Catalogue.time(o.get("payment_time").getAsLong())));
            }
        }
        JsonObject o = ShopServer.page(all, c);
        o.add("count_page", o.get("total_page"));
        return o;
    }

    /** What the next level asks of the user and how far they are (MyVipEntity). */
    private static JsonObject riseLevel(ShopServer s, JsonObject u) {
        int level = u.get("level_id").getAsInt();
        int next = Math.min(level + 1, LEVELS.length - 1);
        double spent = 0;
        for (JsonObject o : PoolArea.paid(u)) spent += Double.parseDouble(str(o, "order_amount"));
        int won = 0;
        for (JsonObject m : direct(s, u)) {
            if (m.has("is_pin") && m.get("is_pin").getAsInt() != 0) won++;
        }
        String first;
        boolean met;
        if (level == 0) {
            first = "购买升级商品即可成为" + LEVELS[1];
            met = false;
        } else if (level == next) {
            first = "您已是最高等级" + LEVELS[level];
            met = true;
        } else {
            first = spent >= SPEND[next] ? "已消费满" + SPEND[next] + "元"
                    : String.format("尚未消费满%d元，其中已消费：%.2f元", SPEND[next], spent);
            met = spent >= SPEND[next] && won >= FRIENDS[next];
        }
        return ShopServer.obj("card_backend_img", s.url() + "/files/level/card" + Math.max(level, 1) + ".png",
                "first_msg", first, "pin_tui_num", won, "zhi_group_num", FRIENDS[next],
                "second_msg", met ? "已满足条件" : "尚未满足条件  去满足",
                "is_invitation_status", u.get("pid").getAsInt() != 0 ? 1 : 0, "is_count_goods", level == 0 ? 1 : 0,
                "is_zhi_group", level > 0 && level < next ? 1 : 0);
    }

    /** The user's team members whose mobile or nickname holds the search text (all for none). */
    private static List<JsonObject> search(ShopServer s, ShopServer.Call c) {
        JsonObject u = c.user();
        List<JsonObject> team = direct(s, u);
        team.addAll(indirect(s, u));
        String text = c.opt("search", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : team) {
            if (str(m, "mobile").contains(text) || str(m, "nickname").contains(text)) found.add(m);
        }
        return found;
    }

    /** The caller's membership card named by candy_id. */
    private static JsonObject card(ShopServer.Call c) {
        for (JsonObject card : Catalogue.list(c.user().getAsJsonArray("vip_cards"))) {
            if (card.get("id").getAsInt() == c.num("candy_id", 0)) return card;
        }
        throw new ShopServer.Fail("身份卡不存在");
    }

    private static JsonObject inTeam(ShopServer s, JsonObject u, int id) {
        JsonObject m = byId(s, id);
        if (m == null || !direct(s, u).contains(m) && !indirect(s, u).contains(m)) throw new ShopServer.Fail("该用户不在您的团队");
        return m;
    }

    private static List<JsonObject> direct(ShopServer s, JsonObject u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : s.users.values()) {
            if (m.get("pid").getAsInt() == u.get("id").getAsInt()) l.add(m);
        }
        return l;
    }

    private static List<JsonObject> indirect(ShopServer s, JsonObject u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject d : direct(s, u)) l.addAll(direct(s, d));
        return l;
    }

    /** Team members as TeamMemberListEntity.ListBean reads them. */
    private static JsonArray members(List<JsonObject> users) {
        JsonArray a = new JsonArray();
        for (JsonObject m : users) {
            a.add(ShopServer.obj("username", str(m, "nickname"), "ctime", str(m, "ctime"),
                    "level_name", LEVELS[m.get("level_id").getAsInt()], "mobile", str(m, "mobile"),
                    "url", str(m, "avatar"), "avatar", str(m, "avatar")));
        }
        return a;
    }

    /** A level filter: "" and "0" (全部, and the screens' first request) let every level through. */
    private static boolean ofLevel(JsonObject m, String level) {
        return level.isEmpty() || "0".equals(level) || level.equals(m.get("level_id").getAsString());
    }

    private static JsonObject byId(ShopServer s, int id) {
        for (JsonObject m : s.users.values()) {
            if (m.get("id").getAsInt() == id) return m;
        }
        return null;
    }

    private static String icon(ShopServer s, int grade) {
        return s.url() + "/files/level/" + grade + ".png";
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
