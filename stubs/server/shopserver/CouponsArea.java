/*
 * Part of the shop server stand-in: coupons. A user's coupons live on the user object
 * ("coupons", oldest first); nothing in the app issues them (coupon.getcoupon has no caller), so
 * addCoupon hands them out. A coupon's state comes from its use and its dates: 1 usable, 2 not yet
 * active, 3 used, 4 expired. The goods it applies to are those of its promotion (the seed's
 * "promotions").
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

public final class CouponsArea {
    private static final String[] STATES = {"", "可使用", "待激活", "已使用", "已过期"};

    private CouponsArea() {
    }

    static void register(ShopServer s) {
        s.on("coup.get_list", c -> {
            List<JsonObject> mine = Catalogue.list(c.user().getAsJsonArray("coupons"));
            int status = c.num("status", "no_used".equals(c.opt("display", "")) ? 1 : 0);
            JsonArray found = new JsonArray();
            for (int i = mine.size() - 1; i >= 0; i--) {
                JsonObject row = mine.get(i).deepCopy();
                int state = state(row);
                if (status != 0 && state != status) continue;
                row.addProperty("status", row.get("is_used").getAsInt() == 1 ? "已使用" : "未使用");
                row.addProperty("msg", STATES[state]);
                found.add(row);
            }
            JsonObject page = ShopServer.page(found, c);
            return ShopServer.obj("count_page", page.get("total_page"), "data", page.get("list"));
        });
        s.on("coup.del_coup", c -> {
            JsonObject u = c.user();
            if (c.opt("code", "").replace(",", "").isEmpty()) throw new ShopServer.Fail("请选择要删除的兑换券");
            List<String> codes = Arrays.asList(c.str("code").split(","));
            JsonArray kept = new JsonArray();
            for (JsonObject x : Catalogue.list(CartArea.arr(u, "coupons"))) {
                if (!codes.contains(x.get("coupon_code").getAsString())) kept.add(x);
            }
            if (kept.size() == CartArea.arr(u, "coupons").size()) throw new ShopServer.Fail("兑换券不存在");
            u.add("coupons", kept);
            return ShopServer.ok("删除成功", null);
        });
        s.on("coup.get_goods_list", c -> {
            JsonObject promotion = Catalogue.byId(s.seedList("promotions"), c.num("promotion_id", 0));
            JsonArray items = new JsonArray();
            for (JsonElement id : promotion == null ? new JsonArray() : promotion.getAsJsonArray("goods")) {
                JsonObject g = Catalogue.goods(s, id.getAsInt());
                items.add(ShopServer.obj("id", g.get("id").getAsInt(), "name", g.get("name").getAsString(),
                        "price", g.get("price").getAsString(),
                        "image_url", Catalogue.firstImage(s, g)));
            }
            return ShopServer.countPage(items, c);
        });
    }

    /** Gives a user a coupon of a promotion, valid from one date to another (yyyy-MM-dd); for tests. */
    public static JsonObject addCoupon(ShopServer s, String mobile, int promotionId, String money, String source,
                                       String from, String to) {
        JsonObject u = s.users.get(mobile);
        JsonObject coupon = ShopServer.obj("coupon_code", "QC" + s.newId(), "promotion_id", promotionId,
                "money", money, "source", source, "user_eff_date", from, "expiration_time", to, "is_used", 0);
        CartArea.arr(u, "coupons").add(coupon);
        return coupon;
    }

    static int state(JsonObject coupon) {
        String today = LocalDate.now().toString();
        if (coupon.get("is_used").getAsInt() == 1) return 3;
        if (coupon.get("expiration_time").getAsString().compareTo(today) < 0) return 4;
        if (coupon.get("user_eff_date").getAsString().compareTo(today) > 0) return 2;
        return 1;
    }
}
