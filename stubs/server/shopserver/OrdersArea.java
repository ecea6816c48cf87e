/*
 * Part of the shop server stand-in: orders, logistics, after-sales, evaluations, invoices.
 * Orders are the JsonArray "orders" on the user, made by order.create (CartArea) with the fields
 * OrderEntity and OrderDetailEntity read: status 1 normal, 2 finished, 3 cancelled; pay_status 1
 * unpaid, 2 paid; ship_status 1 not shipped, 3 shipped; confirm 1 not received, 2 received;
 * is_comment 1 not evaluated, 2 evaluated. There is no warehouse: ship(server, orderId) sends a
 * paid order, as a test asks. After-sales requests are "aftersales" on the user.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public final class OrdersArea {
    private OrdersArea() {
    }

    static void register(ShopServer s) {
        s.on("order.getorderlist", c -> {
            JsonArray found = new JsonArray();
            for (JsonObject o : newestFirst(c.user())) {
                if (inTab(o, c.num("status", 0))) found.add(o);
            }
            return ShopServer.page(found, c);
        });
        s.on("order.getorderstatusnum", c -> {
            JsonObject user = c.user();
            JsonObject o = new JsonObject();
            for (int id : CartArea.ids(c.opt("ids", ""))) {
                int n = 0;
                for (JsonObject x : Catalogue.list(CartArea.arr(user, "orders"))) {
                    if (inTab(x, id)) n++;
                }
                o.addProperty("order" + id, n);
            }
            if (Boolean.parseBoolean(c.opt("isAfterSale", "false"))) {
                int n = 0;
                for (JsonObject a : Catalogue.list(CartArea.arr(user, "aftersales"))) {
                    if (a.get("status").getAsInt() == 1) n++;
                }
                o.addProperty("isAfterSale", n);
            }
            return o;
        });
        s.on("order.details", c -> CartArea.order(c.user(), c.opt("order_id", "")));
        s.on("order.cancel", c -> {
            JsonObject user = c.user();
            List<JsonObject> orders = new ArrayList<>();
            for (String id : c.opt("order_ids", "").split(",")) {
                JsonObject o = CartArea.order(user, id);
                if (o.get("status").getAsInt() != 1 || o.get("pay_status").getAsInt() != 1) {
                    throw new ShopServer.Fail("只有待付款的订单可以取消");
                }
                orders.add(o);
            }
            for (JsonObject o : orders) o.addProperty("status", 3);
            return ShopServer.ok("订单已取消", null);
        });
        s.on("order.confirm", c -> {
            JsonObject o = CartArea.order(c.user(), c.opt("order_id", ""));
            if (o.get("ship_status").getAsInt() != 3 || o.get("confirm").getAsInt() != 1) {
                throw new ShopServer.Fail("订单未发货，不能确认收货");
            }
            o.addProperty("confirm", 2);
            o.addProperty("confirm_time", Catalogue.now());
            return ShopServer.ok("确认收货成功", null);
        });
        s.on("order.logisticbyapi", c -> {
            for (JsonObject u : s.users.values()) {
                for (JsonObject o : Catalogue.list(CartArea.arr(u, "orders"))) {
                    for (JsonObject d : Catalogue.list(o.has("delivery") && o.get("delivery").isJsonArray()
                            ? o.getAsJsonArray("delivery") : null)) {
                        if (d.get("logi_code").getAsString().equals(c.opt("code", ""))
                                && d.get("logi_no").getAsString().equals(c.opt("no", ""))) {
                            return ShopServer.obj("info", ShopServer.obj("data", d.getAsJsonArray("steps")));
                        }
                    }
                }
            }
            throw new ShopServer.Fail("没有该运单的物流信息");
        });
        s.on("order.addaftersales", c -> addAftersales(s, c));
        s.on("order.aftersaleslist", c -> {
            JsonArray list = new JsonArray();
            List<JsonObject> all = Catalogue.list(CartArea.arr(c.user(), "aftersales"));
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject a = all.get(i);
                list.add(ShopServer.obj("aftersales_id", a.get("aftersales_id").getAsString(),
                        "refund", a.get("refund").getAsString(), "status", a.get("status").getAsInt(), "items", a.get("items")));
            }
            return ShopServer.page(list, c);
        });
        s.on("order.aftersalesinfo", c -> {
            for (JsonObject a : Catalogue.list(CartArea.arr(c.user(), "aftersales"))) {
                if (a.get("aftersales_id").getAsString().equals(c.opt("aftersales_id", ""))) {
                    return ShopServer.obj("info", a);
                }
            }
            throw new ShopServer.Fail("售后单不存在");
        });
        s.on("user.orderevaluate", c -> evaluate(s, c));
        // Every invoice of the user's orders, newest first; the id the order screen sends only says where it came from.
        s.on("user.myinvoicelist", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject o : newestFirst(c.user())) {
                if (o.get("tax_type").getAsInt() == 1) continue;
                boolean done = o.get("pay_status").getAsInt() == 2 && o.get("status").getAsInt() != 3;
                list.add(ShopServer.obj("id", o.getAsJsonObject("invoice").get("id").getAsInt(),
                        "order_id", o.get("order_id").getAsString(), "amount", o.get("order_amount").getAsString(),
                        "title", o.get("tax_title").getAsString(), "tax_number", o.get("tax_code").getAsString(),
                        "status", done ? 1 : 2, "status_text", done ? "待开票" : "订单未支付"));
            }
            return ShopServer.page(list, c);
        });
    }

    /**
     * Sends a paid order that is not yet shipped, with one parcel whose tracking steps the
     * logistics lookup answers; for tests, as the warehouse would.
     */
    public static void ship(ShopServer s, JsonObject user, String orderId) {
        JsonObject o = CartArea.order(user, orderId);
        if (o.get("status").getAsInt() != 1 || o.get("pay_status").getAsInt() != 2 || o.get("ship_status").getAsInt() != 1) {
            throw new IllegalStateException("order " + orderId + " is not waiting to be shipped");
        }
        for (JsonObject item : Catalogue.list(o.getAsJsonArray("items"))) item.addProperty("sendnums", item.get("nums").getAsInt());
        long now = Catalogue.now();
        String city = o.get("ship_area_name").getAsString();
        JsonArray steps = new JsonArray();
        steps.add(ShopServer.obj("time", Catalogue.time(now), "context", "快件已发往【" + city + "】"));
        steps.add(ShopServer.obj("time", Catalogue.time(now - 3600), "context", "快件已到达【杭州转运中心】"));
        steps.add(ShopServer.obj("time", Catalogue.time(now - 7200), "context", "商家已发货，顺丰速运已揽收"));
        JsonObject parcel = ShopServer.obj("logi_code", "SF", "logi_name", "顺丰速运", "logi_no", "SF" + s.newId());
        parcel.add("steps", steps);
        JsonArray delivery = new JsonArray();
        delivery.add(parcel);
        o.add("delivery", delivery);
        o.addProperty("ship_status", 3);
    }

    /** Which orders a tab lists: 0 all, 1 待付款, 2 待发货, 3 待收货, 4 待评价, 10 待确认 (group buys). */
    private static boolean inTab(JsonObject o, int tab) {
        boolean open = o.get("status").getAsInt() == 1;
        boolean paid = o.get("pay_status").getAsInt() == 2;
        switch (tab) {
            case 0:
                return true;
            case 1:
                return open && !paid;
            case 2:
                return open && paid && o.get("ship_status").getAsInt() == 1;
            case 3:
                return open && paid && o.get("ship_status").getAsInt() == 3 && o.get("confirm").getAsInt() == 1;
            case 4:
                return open && o.get("confirm").getAsInt() == 2 && o.get("is_comment").getAsInt() == 1;
            case 10:
                return o.get("group_status").getAsInt() == 1;
            default:
                return false;
        }
    }

    /**
     * A refund request for some lines of a paid order: items [{id, nums}], the reason (required),
     * the refund (at most what was paid) and the uploaded images' ids.
     */
    private static Object addAftersales(ShopServer s, ShopServer.Call c) {
        JsonObject user = c.user();
        JsonObject o = CartArea.order(user, c.opt("order_id", ""));
        if (o.get("pay_status").getAsInt() != 2 || o.get("status").getAsInt() == 3) throw new ShopServer.Fail("订单未支付，不能申请售后");
        String reason = c.opt("reason", "").trim();
        if (reason.isEmpty()) throw new ShopServer.Fail("请填写退款原因");
        double refund;
        try {
            refund = Double.parseDouble(c.opt("refund", ""));
        } catch (NumberFormatException e) {
            throw new ShopServer.Fail("请输入退款金额");
        }
        if (refund <= 0 || refund > Double.parseDouble(o.get("order_amount").getAsString())) {
            throw new ShopServer.Fail("退款金额不能超过订单金额");
        }
        JsonArray items = new JsonArray();
        for (JsonElement e : JsonParser.parseString(c.opt("items", "[]")).getAsJsonArray()) {
            JsonObject want = e.getAsJsonObject();
            JsonObject item = null;
            for (JsonObject x : Catalogue.list(o.getAsJsonArray("items"))) {
                if (x.get("id").getAsInt() == want.get("id").getAsInt()) item = x;
            }
            if (item == null) throw new ShopServer.Fail("订单中没有该商品");
            int nums = want.get("nums").getAsInt();
            if (nums < 1 || nums > item.get("nums").getAsInt()) throw new ShopServer.Fail("退货数量有误");
            JsonObject line = item.deepCopy();
            line.addProperty("nums", nums);
            items.add(line);
        }
        if (items.size() == 0) throw new ShopServer.Fail("请选择要申请售后的商品");
        JsonArray images = new JsonArray();
        for (JsonElement e : JsonParser.parseString(c.opt("images", "[]")).getAsJsonArray()) {
            if (!s.files.containsKey(e.getAsString())) throw new ShopServer.Fail("图片不存在");
            images.add(ShopServer.obj("image_id", e.getAsString(), "url", s.url() + "/files/" + e.getAsString()));
        }
        JsonObject a = ShopServer.obj("aftersales_id", String.valueOf(s.newId()), "order_id", o.get("order_id").getAsString(),
                "type", c.num("type", 1), "refund", CartArea.money(java.math.BigDecimal.valueOf(refund)), "reason", reason,
                "status", 1, "ctime", Catalogue.now());
        a.add("items", items);
        a.add("images", images);
        CartArea.arr(user, "aftersales").add(a);
        o.getAsJsonArray("aftersalesItem").add(ShopServer.obj("aftersales_id", a.get("aftersales_id").getAsString()));
        return ShopServer.ok("售后申请已提交", null);
    }

    /**
     * Saves a score (1 to 5), text and uploaded images for every line of a received order, then
     * finishes the order. items: {line id: {score, textarea}}, images: {line id: [image ids]}.
     */
    private static Object evaluate(ShopServer s, ShopServer.Call c) {
        JsonObject o = CartArea.order(c.user(), c.opt("order_id", ""));
        if (o.get("confirm").getAsInt() != 2 || o.get("is_comment").getAsInt() != 1) throw new ShopServer.Fail("该订单不能评价");
        JsonObject items = JsonParser.parseString(c.opt("items", "{}")).getAsJsonObject();
        JsonObject images = JsonParser.parseString(c.opt("images", "{}")).getAsJsonObject();
        List<JsonObject> lines = Catalogue.list(o.getAsJsonArray("items"));
        List<JsonObject> comments = new ArrayList<>();
        for (JsonObject line : lines) {
            String id = line.get("id").getAsString();
            if (!items.has(id)) throw new ShopServer.Fail("请评价每件商品");
            JsonObject e = items.getAsJsonObject(id);
            int score = (int) Math.round(e.get("score").getAsDouble());
            String text = e.has("textarea") ? e.get("textarea").getAsString().trim() : "";
            if (score < 1 || score > 5) throw new ShopServer.Fail("请为商品评分");
            if (text.isEmpty()) throw new ShopServer.Fail("请填写评价内容");
            JsonArray urls = new JsonArray();
            for (JsonElement img : images.has(id) ? images.getAsJsonArray(id) : new JsonArray()) {
                if (!s.files.containsKey(img.getAsString())) throw new ShopServer.Fail("图片不存在");
                urls.add(s.url() + "/files/" + img.getAsString());
            }
            JsonObject comment = ShopServer.obj("score", score, "content", text, "ctime", Catalogue.now());
            comment.add("images", urls);
            comments.add(comment);
        }
        for (int i = 0; i < lines.size(); i++) lines.get(i).add("comment", comments.get(i));
        o.addProperty("is_comment", 2);
        o.addProperty("status", 2);
        return ShopServer.ok("评价成功", null);
    }

    private static List<JsonObject> newestFirst(JsonObject user) {
        List<JsonObject> all = Catalogue.list(CartArea.arr(user, "orders"));
        java.util.Collections.reverse(all);
        return all;
    }
}
