/*
 * Part of the shop server stand-in: balance, recharge, withdrawals, bank cards, identity, points.
 * Each user keeps, beside the UserInfoEntity fields: cards (BankEntity fields plus the account's
 * name, bank and region), balance_log and point_log (IntegralEntiy fields plus their type),
 * waiting_income (IncomdeEntity rows), cash (WithdraworderEntity fields plus status, kind and fee),
 * recharges, checked_mobile and personal (the ID photos sent for withdrawals and their review
 * status: 0 none, 1 waiting for review, 2 passed, 3 refused). The bank of a card number is found by
 * the number's first digits in the seed's banks; fees and minimums are the seed's setting.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.nio.charset.StandardCharsets;

public final class WalletArea {
    /** The kinds of balance record (user.get_type), 全部 first. */
    private static final String[][] BALANCE_TYPES = {{"0", "全部"}, {"1", "消费"}, {"2", "退款"}, {"3", "充值"},
            {"4", "提现"}, {"5", "佣金"}, {"7", "平台调整"}};
    /** Kinds of balance and point records. */
    public static final int SPEND = 1, REFUND = 2, CASH = 4, ADJUST = 7, GIFT = 8;
    private static final String[] CASH_STATUS = {"", "待审核", "提现成功", "提现失败"};
    private static final String[] PERSONAL_STATUS = {"未提交资料", "资料审核中", "审核通过", "审核未通过"};

    private WalletArea() {
    }

    static void register(ShopServer s) {
        s.on("user.balancelist", c -> records(c, CartArea.arr(c.user(), "balance_log"), "type"));
        s.on("user.userpointlog", c -> records(c, CartArea.arr(c.user(), "point_log"), "type"));
        s.on("user.get_type", c -> {
            c.user();
            if (c.num("type", 0) != 4) throw new ShopServer.Fail("类型不存在");
            JsonArray out = new JsonArray();
            for (String[] t : BALANCE_TYPES) out.add(ShopServer.obj("id", t[0], "msg", t[1]));
            return out;
        });
        s.on("user.waiting_income", c -> {
            JsonArray all = newestFirst(CartArea.arr(c.user(), "waiting_income"), "", "0");
            return ShopServer.listReply(ShopServer.obj("list", ShopServer.page(all, c).get("list")), all.size());
        });
        s.on("user.getbankcardlist", c -> CartArea.arr(c.user(), "cards"));
        s.on("user.getbankcardorganization", c -> {
            JsonObject bank = bankOf(s, c.opt("card_code", ""));
            return ShopServer.obj("name", bank.get("name").getAsString(), "bank_code", bank.get("bank_code").getAsString(),
                    "type", bank.get("type").getAsInt(), "type_name", bank.get("type_name").getAsString());
        });
        s.on("user.addbankcard", c -> addCard(s, c));
        s.on("user.getdefaultbankcard", c -> {
            for (JsonObject card : Catalogue.list(CartArea.arr(c.user(), "cards"))) {
                if (card.get("is_default").getAsInt() == 1) return card;
            }
            throw new ShopServer.Fail("暂无默认银行卡");
        });
        s.on("user.setdefaultbankcard", c -> {
            JsonObject u = c.user();
            JsonObject chosen = card(u, c.num("id", 0));
            for (JsonObject card : Catalogue.list(CartArea.arr(u, "cards"))) card.addProperty("is_default", card == chosen ? 1 : 2);
            return ShopServer.ok("设置成功", null);
        });
        s.on("user.removebankcard", c -> {
            JsonObject u = c.user();
            CartArea.arr(u, "cards").remove(card(u, c.num("id", 0)));
            return ShopServer.ok("删除成功", null);
        });
        s.on("user.cash", c -> cash(s, c));
        s.on("user.cashlist", c -> records(c, CartArea.arr(c.user(), "cash"), "status"));
        s.on("user.check_sms", c -> {
            JsonObject u = c.user();
            String mobile = c.opt("mobile", "");
            Accounts.checkCode(s, c);
            s.smsCodes.remove(mobile);
            u.addProperty("checked_mobile", mobile);
            return ShopServer.ok("验证成功", null);
        });
        s.on("user.personal_information", c -> {
            JsonObject u = c.user();
            if (!u.has("checked_mobile")) throw new ShopServer.Fail("请先验证手机号");
            for (String k : new String[]{"back", "positive", "hand"}) {
                if (!s.files.containsKey(c.opt(k, ""))) throw new ShopServer.Fail("请上传证件照片");
            }
            u.add("personal", ShopServer.obj("mobile", u.get("checked_mobile").getAsString(), "back", c.str("back"),
                    "positive", c.str("positive"), "hand", c.str("hand"), "status", 1));
            return ShopServer.ok("提交成功", null);
        });
        s.on("user.personal_status", c -> {
            int status = personalStatus(c.user());
            return ShopServer.ok(PERSONAL_STATUS[status], status);
        });
    }

    /** Adds amount (negative to take) to the user's balance and logs it as a record of kind type. */
    public static void balance(JsonObject u, int type, BigDecimal amount, String remarks) {
        u.addProperty("balance", CartArea.money(money(u.get("balance").getAsString()).add(amount)));
        log(u, "balance_log", type, amount.setScale(2, RoundingMode.HALF_UP), remarks);
    }

    /** Adds num (negative to take) to the user's points (佣金) and logs it as a record of kind type. */
    public static void points(JsonObject u, int type, BigDecimal num, String remarks) {
        u.addProperty("point", BigDecimal.valueOf(u.get("point").getAsDouble()).add(num).doubleValue());
        log(u, "point_log", type, num, remarks);
    }

    /** Income from an order of the user's team that is not settled yet (user.waiting_income). */
    public static void waitingIncome(JsonObject u, String type, String username, String orderId, String orderAmount,
                                     String bagLevel, String amount) {
        CartArea.arr(u, "waiting_income").add(ShopServer.obj("type", type, "username", username, "order_id", orderId,
                "order_amount", orderAmount, "bag_level", bagLevel, "amount", amount));
    }

    /** The staff's review of the ID photos a user sent: passed (2) or refused (3). */
    public static void review(JsonObject u, boolean pass) {
        u.getAsJsonObject("personal").addProperty("status", pass ? 2 : 3);
    }

    private static int personalStatus(JsonObject u) {
        return u.has("personal") ? u.getAsJsonObject("personal").get("status").getAsInt() : 0;
    }

    private static void log(JsonObject u, String key, int type, BigDecimal num, String remarks) {
        CartArea.arr(u, key).add(ShopServer.obj("type", String.valueOf(type), "remarks", remarks,
                "num", (num.signum() > 0 ? "+" : "") + num.toPlainString(), "ctime", Catalogue.time(Catalogue.now())));
    }

    private static Object addCard(ShopServer s, ShopServer.Call c) {
        JsonObject u = c.user();
        String number = c.opt("cardNumber", "");
        JsonObject bank = bankOf(s, number);
        if (c.opt("accountName", "").isEmpty()) throw new ShopServer.Fail("请输入持卡人姓名");
        if (c.opt("accountBank", "").isEmpty()) throw new ShopServer.Fail("请输入开户行");
        if (!isArea(s.seedList("regions"), c.num("areaId", 0))) throw new ShopServer.Fail("请选择开户地区");
        JsonArray cards = CartArea.arr(u, "cards");
        for (JsonObject card : Catalogue.list(cards)) {
            if (card.get("card_number").getAsString().equals(number)) throw new ShopServer.Fail("该银行卡已添加");
        }
        boolean isDefault = c.num("isDefault", 2) == 1;
        if (isDefault) {
            for (JsonObject card : Catalogue.list(cards)) card.addProperty("is_default", 2);
        }
        cards.add(ShopServer.obj("id", s.newId(), "bank_name", bank.get("name").getAsString(), "card_number", number,
                "is_default", isDefault ? 1 : 2, "account_name", c.str("accountName"), "account_bank", c.str("accountBank"),
                "area_id", c.num("areaId", 0), "bank_code", bank.get("bank_code").getAsString(), "card_type", bank.get("type").getAsInt()));
        return ShopServer.ok("添加成功", null);
    }

    /** The seed's bank whose card numbers start as this one does. */
    private static JsonObject bankOf(ShopServer s, String number) {
        if (!number.matches("\\d{16,19}")) throw new ShopServer.Fail("银行卡号格式错误");
        for (JsonObject bank : Catalogue.list(s.seedList("banks"))) {
            if (number.startsWith(bank.get("bin").getAsString())) return bank;
        }
        throw new ShopServer.Fail("未找到该卡号所属银行");
    }

    private static boolean isArea(JsonArray regions, int id) {
        for (JsonObject r : Catalogue.list(regions)) {
            if (r.has("children") ? isArea(r.getAsJsonArray("children"), id) : r.get("value").getAsInt() == id) return true;
        }
        return false;
    }

    private static JsonObject card(JsonObject u, int id) {
        for (JsonObject card : Catalogue.list(CartArea.arr(u, "cards"))) {
            if (card.get("id").getAsInt() == id) return card;
        }
        throw new ShopServer.Fail("银行卡不存在");
    }

    /** A withdrawal of balance, or of points (佣金) with type 2, to one of the user's cards. */
    private static Object cash(ShopServer s, ShopServer.Call c) {
        JsonObject u = c.user();
        if (personalStatus(u) != 2) throw new ShopServer.Fail("请先完成实名认证");
        JsonObject card = card(u, c.num("cardId", 0));
        BigDecimal amount = money(c.opt("money", ""));
        boolean points = c.num("type", 1) == 2;
        JsonObject setting = s.seed.getAsJsonObject("setting");
        BigDecimal low = money(setting.get(points ? "tocash_points_low" : "tocash_money_low").getAsString());
        BigDecimal rate = money(setting.get(points ? "tocash_points_rate" : "tocash_money_rate").getAsString());
        if (amount.signum() <= 0 || amount.compareTo(low) < 0) throw new ShopServer.Fail("最低提现金额" + low.toPlainString() + "元");
        BigDecimal have = points ? BigDecimal.valueOf(u.get("point").getAsDouble()) : money(u.get("balance").getAsString());
        if (amount.compareTo(have) > 0) throw new ShopServer.Fail(points ? "佣金不足" : "余额不足");
        if (points) {
            points(u, CASH, amount.negate(), "佣金提现");
        } else {
            balance(u, CASH, amount.negate(), "余额提现");
        }
        BigDecimal fee = amount.multiply(rate).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
        CartArea.arr(u, "cash").add(ShopServer.obj("id", s.newId(), "type", CASH_STATUS[1], "status", "1", "kind", points ? 2 : 1,
                "card_number", card.get("card_number").getAsString(), "money", CartArea.money(amount),
                "fee", fee.toPlainString(), "ctime", Catalogue.time(Catalogue.now())));
        return ShopServer.ok("提现申请已提交，请等待审核", null);
    }

    /** A recharge (user.pay with payment_type 2): recorded unpaid, and the order the chosen pay service needs is answered. */
    static Object recharge(ShopServer s, ShopServer.Call c) {
        JsonObject u = c.user();
        JsonElement params = JsonParser.parseString(c.opt("params", "{}"));
        BigDecimal amount = money(params.getAsJsonObject().has("money") ? params.getAsJsonObject().get("money").getAsString() : "");
        if (amount.signum() <= 0) throw new ShopServer.Fail("请输入正确的金额");
        String code = c.opt("payment_code", "");
        if (!"wechatpay".equals(code)) throw new ShopServer.Fail("该支付方式暂不可用");
        String paymentId = String.valueOf(s.newId());
        CartArea.arr(u, "recharges").add(ShopServer.obj("payment_id", paymentId, "money", amount.toPlainString(),
                "payment_code", code, "pay_status", 0));
        String nonce = Long.toHexString(System.nanoTime());
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        return ShopServer.obj("partnerid", "1900000109", "prepayid", "wx" + paymentId, "package", "Sign=WXPay",
                "noncestr", nonce, "timestamp", time, "sign", sha1("wx" + paymentId + nonce + time));
    }

    /** A page of records, newest first, whose key is the type asked for ("0" or none: all). */
    private static ShopServer.Raw records(ShopServer.Call c, JsonArray all, String key) {
        JsonArray list = newestFirst(all, key, c.opt("type", "0"));
        return ShopServer.listReply(ShopServer.page(list, c).get("list"), list.size());
    }

    private static JsonArray newestFirst(JsonArray all, String key, String value) {
        JsonArray out = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject o = all.get(i).getAsJsonObject();
            if ("0".equals(value) || o.get(key).getAsString().equals(value)) out.add(o);
        }
        return out;
    }

    private static BigDecimal money(String text) {
        try {
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            throw new ShopServer.Fail("请输入正确的金额");
        }
    }

    private static String sha1(String text) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                out.append(String.format("%02x", b));
            }
            return out.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
