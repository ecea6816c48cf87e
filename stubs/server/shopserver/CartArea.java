/*
 * Part of the shop server stand-in: cart, addresses, stores, checkout and payment.
 * The user's cart is the JsonArray "cart" on the user (lines {id, goods_id, product_id, nums,
 * is_now}), addresses are "ships", coupons "coupons" (CouponsArea; one fits the goods of its
 * promotion), orders "orders", payment bills "payments". Prices come from the seed's products;
 * one point (佣金) is worth one yuan. No pay service can be reached from here: only the balance
 * pays; WeChat and the Sandpay cashier get a bill that stays unpaid, other channels are refused.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class CartArea {
    private CartArea() {
    }

    static void register(ShopServer s) {
        s.on("cart.getlist", c -> cartList(s, c));
        s.on("cart.setnums", c -> {
            JsonObject line = line(c.user(), c.num("id", 0));
            int nums = c.num("nums", 0);
            if (nums < 1) throw new ShopServer.Fail("数量不能小于1");
            if (nums > product(s, line.get("product_id").getAsInt())[1].get("stock").getAsInt()) {
                throw new ShopServer.Fail("库存不足");
            }
            line.addProperty("nums", nums);
            return ShopServer.ok("修改成功", null);
        });
        s.on("cart.del", c -> {
            Set<Integer> ids = ids(c.opt("ids", ""));
            if (ids.isEmpty()) throw new ShopServer.Fail("请选择要删除的商品");
            JsonArray cart = arr(c.user(), "cart");
            for (int i = cart.size() - 1; i >= 0; i--) {
                if (ids.contains(cart.get(i).getAsJsonObject().get("id").getAsInt())) cart.remove(i);
            }
            return ShopServer.ok("删除成功", null);
        });

        s.on("user.getarealist", c -> s.seedList("regions"));
        s.on("user.getusership", c -> arr(c.user(), "ships"));
        s.on("user.getshipdetail", c -> ship(c.user(), c.num("id", 0)));
        s.on("user.getuserdefaultship", c -> {
            for (JsonObject a : Catalogue.list(arr(c.user(), "ships"))) {
                if (a.get("is_def").getAsInt() == 1) return a;
            }
            return null;
        });
        s.on("user.editship", c -> editShip(s, c));
        s.on("user.removeship", c -> {
            JsonArray ships = arr(c.user(), "ships");
            ships.remove(ship(c.user(), c.num("id", 0)));
            return ShopServer.ok("删除成功", null);
        });

        s.on("store.getdefaultstore", c -> store(s, s.seedList("stores").get(0).getAsJsonObject()));
        s.on("store.getstorelist", c -> {
            String key = c.opt("key", "");
            JsonArray a = new JsonArray();
            for (JsonObject st : Catalogue.list(s.seedList("stores"))) {
                JsonObject o = store(s, st);
                if (o.get("store_name").getAsString().contains(key) || o.get("all_address").getAsString().contains(key)) a.add(o);
            }
            return a;
        });

        s.on("user.getuserpoint", c -> {
            JsonObject u = c.user();
            int usable = (int) Math.min(u.get("point").getAsInt(), Double.parseDouble(c.opt("order_money", "0")));
            return new ShopServer.Raw(ShopServer.obj("status", true, "msg", "成功", "code", 0,
                    "data", u.get("point").getAsString(), "available_point", usable, "point_rmb", money(new BigDecimal(usable))));
        });

        s.on("order.create", c -> createOrder(s, c));
        // Recharges (payment_type 2) are the wallet's; order payments are paid here.
        s.on("user.pay", c -> c.num("payment_type", 1) == 2 ? WalletArea.recharge(s, c) : pay(s, c));
        s.on("user.order_status", c -> {
            for (JsonObject p : Catalogue.list(arr(c.user(), "payments"))) {
                if (p.get("payment_id").getAsString().equals(c.opt("payment_id", ""))) {
                    return ShopServer.obj("pay_status", p.get("status").getAsInt() == 2 ? 1 : 0);
                }
            }
            throw new ShopServer.Fail("支付单不存在");
        });
    }

    /** Puts nums of a product in the user's cart (added to its line, unless bought now); answers the line id. */
    public static int add(ShopServer s, JsonObject user, int productId, int nums, boolean now) {
        JsonObject[] gp = product(s, productId);
        if (nums < 1) throw new ShopServer.Fail("数量不能小于1");
        JsonArray cart = arr(user, "cart");
        for (JsonObject line : Catalogue.list(cart)) {
            if (!now && !line.get("is_now").getAsBoolean() && line.get("product_id").getAsInt() == productId) {
                nums += line.get("nums").getAsInt();
                if (nums > gp[1].get("stock").getAsInt()) throw new ShopServer.Fail("库存不足");
                line.addProperty("nums", nums);
                return line.get("id").getAsInt();
            }
        }
        if (nums > gp[1].get("stock").getAsInt()) throw new ShopServer.Fail("库存不足");
        JsonObject line = ShopServer.obj("id", s.newId(), "goods_id", gp[0].get("id").getAsInt(), "product_id", productId,
                "nums", nums, "is_now", now);
        cart.add(line);
        return line.get("id").getAsInt();
    }

    /**
     * The cart's lines (display "all": every line not bought now; otherwise the lines in ids) and
     * the totals of the lines in ids. A coupon that can't be used is answered with status false,
     * its message and the totals without it.
     */
    private static Object cartList(ShopServer s, ShopServer.Call c) {
        JsonObject user = c.user();
        boolean all = "all".equals(c.opt("display", ""));
        Set<Integer> ids = ids(c.opt("ids", ""));
        int point = c.num("point", 0);
        try {
            return priced(s, user, ids, all, c.opt("coupon_code", ""), point, c.num("order_type", 1));
        } catch (ShopServer.Fail f) {
            if (c.opt("coupon_code", "").isEmpty()) throw f;
            JsonObject reply = ShopServer.obj("status", false, "msg", f.getMessage(), "code", 0);
            reply.add("data", priced(s, user, ids, all, "", point, c.num("order_type", 1)));
            return new ShopServer.Raw(reply);
        }
    }

    /**
     * The lines and totals as CertEntity reads them; coupons and points are checked against the user's own.
     * A group (order_type 2) or flash-sale (4) order is priced at the goods' group or flash price.
     */
    private static JsonObject priced(ShopServer s, JsonObject user, Set<Integer> ids, boolean all, String coupons, int point,
                                     int orderType) {
        JsonArray list = new JsonArray();
        BigDecimal goods = BigDecimal.ZERO;
        Set<Integer> goodsIds = new LinkedHashSet<>();
        for (JsonObject line : Catalogue.list(arr(user, "cart"))) {
            boolean chosen = ids.contains(line.get("id").getAsInt());
            if (!chosen && (!all || line.get("is_now").getAsBoolean())) continue;
            JsonObject[] gp = product(s, line.get("product_id").getAsInt());
            int nums = line.get("nums").getAsInt();
            String price = GroupsArea.unitPrice(s, orderType, gp[0], gp[1]);
            list.add(ShopServer.obj("id", line.get("id").getAsInt(), "goods_id", gp[0].get("id").getAsInt(),
                    "product_id", gp[1].get("id").getAsInt(), "name", gp[0].get("name").getAsString(),
                    "addon", gp[1].get("spes").getAsString(), "price", price,
                    "image_url", Catalogue.firstImage(s, gp[0]), "nums", nums));
            if (chosen) {
                goods = goods.add(new BigDecimal(price).multiply(new BigDecimal(nums)));
                goodsIds.add(gp[0].get("id").getAsInt());
            }
        }
        BigDecimal pmt = BigDecimal.ZERO;
        for (String code : coupons.split(",")) {
            if (code.isEmpty()) continue;
            JsonObject cp = coupon(user, code);
            if (cp == null || CouponsArea.state(cp) != 1) throw new ShopServer.Fail("优惠券不可用");
            JsonObject promotion = Catalogue.byId(s.seedList("promotions"), cp.get("promotion_id").getAsInt());
            boolean fits = false;
            for (JsonElement g : promotion.getAsJsonArray("goods")) fits |= goodsIds.contains(g.getAsInt());
            if (!fits) throw new ShopServer.Fail("该优惠券不适用于所选商品");
            pmt = pmt.add(new BigDecimal(cp.get("money").getAsString()));
        }
        pmt = pmt.min(goods);
        if (point > user.get("point").getAsInt()) throw new ShopServer.Fail("佣金不足");
        BigDecimal points = new BigDecimal(point).min(goods.subtract(pmt));
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("goods_amount", money(goods));
        o.addProperty("cost_freight", "0.00");
        o.addProperty("coupon_pmt", pmt.doubleValue());
        o.addProperty("point", points.intValue());
        o.addProperty("amount", money(goods.subtract(pmt).subtract(points)));
        return o;
    }

    private static Object editShip(ShopServer s, ShopServer.Call c) {
        JsonObject user = c.user();
        String name = c.opt("name", "");
        String mobile = c.opt("mobile", "");
        String address = c.opt("address", "");
        if (name.isEmpty()) throw new ShopServer.Fail("请输入收货人姓名");
        if (!mobile.matches("1\\d{10}")) throw new ShopServer.Fail("手机号格式错误");
        String area = areaName(s.seedList("regions"), c.num("area_id", 0), "");
        if (area == null) throw new ShopServer.Fail("请选择所在地区");
        if (address.isEmpty()) throw new ShopServer.Fail("请输入详细地址");
        JsonArray ships = arr(user, "ships");
        JsonObject a;
        if (c.num("id", 0) != 0) {
            a = ship(user, c.num("id", 0));
        } else {
            a = ShopServer.obj("id", s.newId());
            ships.add(a);
        }
        boolean def = c.num("is_def", 2) == 1;
        if (def) {
            for (JsonObject x : Catalogue.list(ships)) x.addProperty("is_def", 2);
        }
        a.addProperty("name", name);
        a.addProperty("mobile", mobile);
        a.addProperty("area_id", c.num("area_id", 0));
        a.addProperty("area_name", area);
        a.addProperty("address", address);
        a.addProperty("is_def", def ? 1 : 2);
        return ShopServer.ok("保存成功", a.get("id").getAsInt());
    }

    /** "省 市 区" of a region id in the seed's region tree; null when there is none. */
    static String areaName(JsonArray regions, int id, String prefix) {
        for (JsonObject r : Catalogue.list(regions)) {
            String name = prefix + r.get("label").getAsString();
            if (r.get("value").getAsInt() == id) return name;
            String found = areaName(r.getAsJsonArray("children"), id, name + " ");
            if (found != null) return found;
        }
        return null;
    }

    private static JsonObject store(ShopServer s, JsonObject st) {
        JsonObject o = st.deepCopy();
        o.addProperty("all_address", areaName(s.seedList("regions"), st.get("area_id").getAsInt(), "").replace(" ", "")
                + st.get("address").getAsString());
        return o;
    }

    /**
     * Makes an order of the cart lines in cart_ids (then taken out of the cart), priced as
     * cart.getlist prices them, delivered to the address uship_id (receipt_type 1) or picked up at
     * store_id (2); tax_type 2 or 3 adds an invoice titled tax_name. Coupons used and points spent
     * are taken from the user; an order that leaves nothing to pay is paid at once. A group order
     * (order_type 2) is paid at once with pay_code and joins its group (GroupsArea.join).
     */
    private static Object createOrder(ShopServer s, ShopServer.Call c) {
        JsonObject user = c.user();
        Set<Integer> ids = ids(c.opt("cart_ids", ""));
        JsonObject price = priced(s, user, ids, false, c.opt("coupon_code", ""), c.num("point", 0), c.num("order_type", 1));
        if (price.getAsJsonArray("list").size() == 0) throw new ShopServer.Fail("请选择要购买的商品");
        long now = Catalogue.now();
        JsonObject order = ShopServer.obj("order_id", new SimpleDateFormat("yyMMdd").format(new Date()) + s.newId(),
                "order_amount", price.get("amount").getAsString(), "goods_amount", price.get("goods_amount").getAsString(),
                "cost_freight", price.get("cost_freight").getAsString(),
                "coupon_pmt", money(price.get("coupon_pmt").getAsBigDecimal()), "point", price.get("point").getAsInt(),
                "point_money", money(price.get("point").getAsBigDecimal()), "not_yet_amount", 0, "is_yet", "0",
                "integral_num", 0, "order_type", c.num("order_type", 1), "status", 1, "pay_status", 1, "ship_status", 1,
                "confirm", 1, "is_comment", 1, "group_status", 0, "ctime", now, "payment_time", 0, "payment_name", "",
                "memo", c.opt("momo", ""));
        if (c.num("receipt_type", 1) == 2) {
            JsonObject st = Catalogue.byId(s.seedList("stores"), c.num("store_id", 0));
            if (st == null) throw new ShopServer.Fail("请选择自提门店");
            order.add("store", store(s, st));
            order.addProperty("ship_name", c.opt("lading_name", ""));
            order.addProperty("ship_mobile", c.opt("lading_mobile", ""));
            order.addProperty("ship_area_name", "");
            order.addProperty("ship_address", "");
            JsonArray lading = new JsonArray();
            lading.add(ShopServer.obj("id", String.valueOf(100000 + s.newId())));
            order.add("ladingItem", lading);
        } else {
            JsonObject a = null;
            for (JsonObject x : Catalogue.list(arr(user, "ships"))) {
                if (x.get("id").getAsInt() == c.num("uship_id", 0)) a = x;
            }
            if (a == null) throw new ShopServer.Fail("请选择收货地址");
            order.add("store", null);
            order.addProperty("ship_name", a.get("name").getAsString());
            order.addProperty("ship_mobile", a.get("mobile").getAsString());
            order.addProperty("ship_area_name", a.get("area_name").getAsString());
            order.addProperty("ship_address", a.get("address").getAsString());
        }
        int taxType = c.num("tax_type", 1);
        order.addProperty("tax_type", taxType);
        order.addProperty("tax_title", taxType == 1 ? "" : c.opt("tax_name", ""));
        order.addProperty("tax_code", taxType == 1 ? "" : c.opt("tax_code", ""));
        order.add("invoice", taxType == 1 ? null : ShopServer.obj("id", s.newId()));
        JsonArray items = new JsonArray();
        for (JsonObject l : Catalogue.list(price.getAsJsonArray("list"))) {
            JsonObject item = l.deepCopy();
            item.addProperty("id", s.newId());
            item.addProperty("sendnums", 0);
            items.add(item);
        }
        order.add("items", items);
        order.add("aftersalesItem", new JsonArray());
        order.add("delivery", null);
        ShopServer.Raw group = order.get("order_type").getAsInt() == 2 ? GroupsArea.join(s, user, order, c.opt("pay_code", "")) : null;
        for (String code : c.opt("coupon_code", "").split(",")) {
            JsonObject cp = coupon(user, code);
            if (cp != null) cp.addProperty("is_used", 1);
        }
        user.addProperty("point", user.get("point").getAsInt() - order.get("point").getAsInt());
        if (new BigDecimal(order.get("order_amount").getAsString()).signum() == 0) {
            order.addProperty("pay_status", 2);
            order.addProperty("payment_time", now);
            order.addProperty("payment_name", "佣金抵扣");
        }
        JsonArray cart = arr(user, "cart");
        for (int i = cart.size() - 1; i >= 0; i--) {
            if (ids.contains(cart.get(i).getAsJsonObject().get("id").getAsInt())) cart.remove(i);
        }
        arr(user, "orders").add(order);
        TeamArea.upgrade(s, user);
        if (group != null) return group;
        return ShopServer.obj("order_id", order.get("order_id").getAsString(), "order_amount", order.get("order_amount").getAsString(),
                "pay_status", order.get("pay_status").getAsInt(), "coupon_pmt", order.get("coupon_pmt").getAsString(),
                "point", order.get("point").getAsInt());
    }

    /**
     * Pays the orders in ids. The balance pays at once if it is enough; WeChat and the Sandpay
     * cashier get an unpaid bill to hand to their client, which can't pay here; any other channel
     * can't be reached and is refused.
     */
    private static Object pay(ShopServer s, ShopServer.Call c) {
        JsonObject user = c.user();
        String code = c.opt("payment_code", "");
        JsonObject method = null;
        for (JsonObject m : Catalogue.list(s.seedList("payments"))) {
            if (m.get("code").getAsString().equals(code)) method = m;
        }
        if (method == null) throw new ShopServer.Fail("请选择支付方式");
        List<JsonObject> orders = new ArrayList<>();
        BigDecimal amount = BigDecimal.ZERO;
        for (String id : c.opt("ids", "").split(",")) {
            JsonObject o = order(user, id);
            if (o.get("status").getAsInt() != 1 || o.get("pay_status").getAsInt() != 1) throw new ShopServer.Fail("订单不是待支付状态");
            orders.add(o);
            amount = amount.add(new BigDecimal(o.get("order_amount").getAsString()));
        }
        if (amount.signum() <= 0) throw new ShopServer.Fail("支付金额有误");
        JsonObject bill = ShopServer.obj("payment_id", String.valueOf(s.newId()), "payment_code", code,
                "ids", c.opt("ids", ""), "money", money(amount), "status", 1, "ctime", Catalogue.now());
        switch (code) {
            case "balancepay":
                BigDecimal balance = new BigDecimal(user.get("balance").getAsString());
                if (balance.compareTo(amount) < 0) throw new ShopServer.Fail("余额不足，请先充值");
                user.addProperty("balance", money(balance.subtract(amount)));
                bill.addProperty("status", 2);
                for (JsonObject o : orders) {
                    o.addProperty("pay_status", 2);
                    o.addProperty("payment_time", Catalogue.now());
                    o.addProperty("payment_name", method.get("name").getAsString());
                }
                TeamArea.upgrade(s, user);
                arr(user, "payments").add(bill);
                return bill;
            case "wechatpay":
                arr(user, "payments").add(bill);
                // The partner id is fixed, the sign is empty and WeChat never issued this prepay
                // id. A real WeChat Pay app answer carries the merchant's id, a prepay id from
                // WeChat's own order call and a signature over these fields, so the WeChat client
                // can't complete a payment from this one.
                return ShopServer.obj("partnerid", "stand-in", "prepayid", "wx" + bill.get("payment_id").getAsString(),
                        "package", "Sign=WXPay", "noncestr", Long.toHexString(System.nanoTime()),
                        "timestamp", String.valueOf(Catalogue.now()), "sign", "");
            case "shanali":
            case "shanwx":
                arr(user, "payments").add(bill);
                JsonObject data = ShopServer.obj("mer_order_no", bill.get("payment_id").getAsString(),
                        "order_amt", amount.movePointRight(2).setScale(0).toPlainString(), "goods_name", "订单" + c.opt("ids", ""),
                        "create_time", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()), "product_code", "02020004");
                JsonObject o = ShopServer.obj("payment_id", bill.get("payment_id").getAsString(), "pay_url", "", "str", "");
                o.add("data", data);
                return o;
            default:
                throw new ShopServer.Fail(method.get("name").getAsString() + "暂不可用，订单未支付");
        }
    }

    /** The product of a product id and its goods: {goods, product}. */
    static JsonObject[] product(ShopServer s, int productId) {
        for (JsonObject g : Catalogue.list(s.seedList("goods"))) {
            for (JsonObject p : Catalogue.list(g.getAsJsonArray("products"))) {
                if (p.get("id").getAsInt() == productId) return new JsonObject[]{g, p};
            }
        }
        throw new ShopServer.Fail("商品不存在");
    }

    /** The user's order of that id. */
    static JsonObject order(JsonObject user, String orderId) {
        for (JsonObject o : Catalogue.list(CartArea.arr(user, "orders"))) {
            if (o.get("order_id").getAsString().equals(orderId)) return o;
        }
        throw new ShopServer.Fail("订单不存在");
    }

    private static JsonObject line(JsonObject user, int id) {
        for (JsonObject l : Catalogue.list(arr(user, "cart"))) {
            if (l.get("id").getAsInt() == id) return l;
        }
        throw new ShopServer.Fail("购物车中没有该商品");
    }

    private static JsonObject ship(JsonObject user, int id) {
        for (JsonObject a : Catalogue.list(arr(user, "ships"))) {
            if (a.get("id").getAsInt() == id) return a;
        }
        throw new ShopServer.Fail("地址不存在");
    }

    private static JsonObject coupon(JsonObject user, String code) {
        for (JsonObject cp : Catalogue.list(arr(user, "coupons"))) {
            if (cp.get("coupon_code").getAsString().equals(code)) return cp;
        }
        return null;
    }

    /** The ids of a comma list such as "12,13," (blank items skipped). */
    static Set<Integer> ids(String text) {
        Set<Integer> ids = new LinkedHashSet<>();
        for (String t : text.split(",")) {
            if (!t.trim().isEmpty()) ids.add(Integer.parseInt(t.trim()));
        }
        return ids;
    }

    /** The user's array of that name, made empty on first use. */
    public static JsonArray arr(JsonObject user, String name) {
        if (!user.has(name) || user.get(name).isJsonNull()) user.add(name, new JsonArray());
        return user.getAsJsonArray(name);
    }

    static String money(BigDecimal v) {
        return v.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }
}
