/*
 * Part of the shop server stand-in: goods: details, specs, comments, collections, footprints, cart additions, shares.
 * Also the settings reply (/common/jshopconf), the seed's "setting" object sent as it is.
 * goods.getproductinfo asked with type pintuan answers the group price (GroupsArea.unitPrice).
 *
 * The user's state, kept on the user object:
 * - "cart": the cart lines (CartArea.add), oldest first, each {id, goods_id, product_id, nums, is_now};
 *   cart.getnumber answers the sum of nums.
 * - "collections": {id, goods_id, ctime}, oldest first; user.goodscollection toggles one.
 * - "footprints": {id, goods_id, ctime}, oldest first; viewing a goods again moves it to the end.
 * user.goodscollection and user.addgoodsbrowsing answer data null: the screens read them as SimpleResponse,
 * whose data is a number.
 * Comments are the seed's "comments" ({goods_id, nickname, score, content, seller_content, images, ctime}).
 * user.share answers page 2 (a goods: params[goods_id]) with a poster made from the goods' picture,
 * served under /files/share/.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class GoodsArea {
    private GoodsArea() {
    }

    static void register(ShopServer s) {
        s.on(ShopServer.SETTING, c -> new ShopServer.Raw(s.seed.getAsJsonObject("setting").deepCopy()));
        s.on("goods.getdetial", c -> detail(s, c));
        s.on("goods.getproductinfo", c -> {
            int id = c.num("id", 0);
            for (JsonObject g : Catalogue.list(s.seedList("goods"))) {
                for (JsonObject p : Catalogue.list(g.getAsJsonArray("products"))) {
                    if (p.get("id").getAsInt() != id) continue;
                    JsonObject o = product(s, g, p);
                    if ("pintuan".equals(c.opt("type", ""))) o.addProperty("price", GroupsArea.unitPrice(s, 2, g, p));
                    return o;
                }
            }
            throw new ShopServer.Fail("货品不存在");
        });
        s.on("goods.getgoodsparams", c -> {
            JsonObject params = Catalogue.goods(s, c.num("id", 0)).getAsJsonObject("params");
            JsonArray a = new JsonArray();
            for (String k : params.keySet()) a.add(ShopServer.obj("name", k, "value", params.get(k).getAsString()));
            return a;
        });
        s.on("goods.getgoodscomment", c -> comments(s, c));
        s.on("user.goodscollection", c -> {
            JsonObject g = Catalogue.goods(s, c.num("goods_id", 0));
            JsonArray mine = CartArea.arr(c.user(), "collections");
            JsonObject had = find(mine, g);
            if (had != null) {
                mine.remove(had);
                return ShopServer.ok("取消收藏成功", null);
            }
            mine.add(ShopServer.obj("id", s.newId(), "goods_id", g.get("id").getAsInt(), "ctime", Catalogue.now()));
            return ShopServer.ok("收藏成功", null);
        });
        s.on("user.goodscollectionlist", c -> goodsRows(s, c, "collections"));
        s.on("user.addgoodsbrowsing", c -> {
            JsonObject g = Catalogue.goods(s, c.num("goods_id", 0));
            JsonArray mine = CartArea.arr(c.user(), "footprints");
            JsonObject had = find(mine, g);
            if (had != null) mine.remove(had);
            mine.add(ShopServer.obj("id", s.newId(), "goods_id", g.get("id").getAsInt(), "ctime", Catalogue.now()));
            return null;
        });
        s.on("user.goodsbrowsing", c -> goodsRows(s, c, "footprints"));
        s.on("cart.add", c -> cartAdd(s, c));
        s.on("cart.getnumber", c -> {
            int n = 0;
            for (JsonObject line : Catalogue.list(CartArea.arr(c.user(), "cart"))) n += line.get("nums").getAsInt();
            return n;
        });
        s.on("user.share", c -> {
            JsonObject u = c.user();
            if (c.num("page", 0) != 2) throw new ShopServer.Fail("不支持的分享页面");
            JsonObject g = Catalogue.goods(s, c.num("params[goods_id]", 0));
            String picture = g.getAsJsonArray("images").get(0).getAsString().substring("/files/".length());
            String poster = "share/" + u.get("id").getAsInt() + "-" + g.get("id").getAsInt() + ".png";
            s.files.put(poster, s.files.get(picture));
            return s.url() + "/files/" + poster;
        });
    }

    /** GoodsDetailEntity: the goods, its pictures, its default product and, for a points goods, its points price and end. */
    static JsonObject detail(ShopServer s, ShopServer.Call c) {
        JsonObject g = Catalogue.goods(s, c.num("id", 0));
        JsonArray album = new JsonArray();
        StringBuilder intro = new StringBuilder("<p>" + g.get("brief").getAsString() + "</p>");
        for (JsonElement e : g.getAsJsonArray("images")) {
            album.add(Catalogue.abs(s, e.getAsString()));
            intro.append("<img src=\"").append(Catalogue.abs(s, e.getAsString())).append("\">");
        }
        JsonArray products = g.getAsJsonArray("products");
        JsonObject user = c.signedIn();
        JsonObject o = ShopServer.obj("name", g.get("name").getAsString(), "brief", g.get("brief").getAsString(),
                "intro", intro.toString(), "price", g.get("price").getAsString(), "mktprice", g.get("mktprice").getAsString(),
                "stock", g.get("stock").getAsInt(), "isfav", String.valueOf(user != null && find(CartArea.arr(user, "collections"), g) != null),
                "image_url", album.get(0).getAsString(), "album", album,
                "new_spec", products.size() > 1 ? g.get("spec").getAsString() : "",
                "product", product(s, g, products.get(0).getAsJsonObject()),
                "count_goods_up", g.has("count_goods_up") ? g.get("count_goods_up").getAsInt() : 0);
        JsonObject p = Catalogue.pointsOffer(s, g);
        if (p != null) {
            o.addProperty("num", p.get("num").getAsDouble());
            o.addProperty("e_time_str", Catalogue.time(p.get("end_at").getAsLong()));
        }
        return o;
    }

    /** GoodsDetailEntity.ProductBean: one product of the goods, with every spec value of the goods and this one's marked. */
    static JsonObject product(ShopServer s, JsonObject g, JsonObject p) {
        JsonObject values = new JsonObject();
        List<JsonObject> products = Catalogue.list(g.getAsJsonArray("products"));
        for (int i = 0; i < products.size(); i++) {
            JsonObject x = products.get(i);
            values.add(String.valueOf(i), ShopServer.obj("name", x.get("spes").getAsString(),
                    "product_id", x.get("id").getAsInt(), "is_default", x == p));
        }
        return ShopServer.obj("id", p.get("id").getAsInt(), "price", p.get("price").getAsString(),
                "mktprice", g.get("mktprice").getAsString(), "marketable", 1,
                "image_path", Catalogue.firstImage(s, g),
                "stock", p.get("stock").getAsInt(), "default_spes_desc", ShopServer.obj("values", values));
    }

    /** GoodsCommentEntity: the goods' comments, newest first. */
    private static JsonObject comments(ShopServer s, ShopServer.Call c) {
        int goodsId = c.num("goods_id", 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject x : Catalogue.list(s.seedList("comments"))) {
            if (x.get("goods_id").getAsInt() == goodsId) found.add(x);
        }
        found.sort((a, b) -> Long.compare(b.get("ctime").getAsLong(), a.get("ctime").getAsLong()));
        JsonArray rows = new JsonArray();
        for (JsonObject x : found) {
            JsonArray images = new JsonArray();
            for (JsonElement e : x.getAsJsonArray("images")) images.add(Catalogue.abs(s, e.getAsString()));
            rows.add(ShopServer.obj("content", x.get("content").getAsString(), "score", x.get("score").getAsInt(),
                    "ctime", x.get("ctime").getAsLong(), "seller_content", x.get("seller_content"),
                    "images_url", images, "user", ShopServer.obj("nickname", x.get("nickname").getAsString())));
        }
        JsonObject o = ShopServer.page(rows, c);
        o.addProperty("count", rows.size());
        return o;
    }

    /** CollectEntity: the user's collections or footprints, newest first. */
    private static JsonObject goodsRows(ShopServer s, ShopServer.Call c, String name) {
        JsonArray rows = new JsonArray();
        List<JsonObject> mine = Catalogue.list(CartArea.arr(c.user(), name));
        for (int i = mine.size() - 1; i >= 0; i--) {
            JsonObject g = Catalogue.goods(s, mine.get(i).get("goods_id").getAsInt());
            rows.add(ShopServer.obj("id", mine.get(i).get("id").getAsInt(), "goods_id", g.get("id").getAsInt(),
                    "goods_name", g.get("name").getAsString(), "price", g.get("price").getAsString(),
                    "image_url", Catalogue.firstImage(s, g),
                    "ctime", mine.get(i).get("ctime").getAsLong()));
        }
        return ShopServer.page(rows, c);
    }

    /** Adds nums of a product to the cart (is_now=1: sets them, for buying now); answers the line's id. */
    private static Object cartAdd(ShopServer s, ShopServer.Call c) {
        if (c.num("nums", 0) < 1) throw new ShopServer.Fail("请输入购买数量");
        int id = CartArea.add(s, c.user(), c.num("product_id", 0), c.num("nums", 0), c.num("is_now", 0) == 1);
        return ShopServer.ok("加入购物车成功", String.valueOf(id));
    }

    private static JsonObject find(JsonArray mine, JsonObject g) {
        for (JsonObject x : Catalogue.list(mine)) {
            if (x.get("goods_id").getAsInt() == g.get("id").getAsInt()) return x;
        }
        return null;
    }
}
