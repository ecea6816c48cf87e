/*
 * Part of the shop server stand-in: users. SMS codes (kept for smsCode(mobile), no gateway),
 * registration and code login (user.smslogin), password login, forgotten and changed passwords,
 * the user's info and profile edits, avatar and image uploads. Users live in server.users by
 * mobile: the UserInfoEntity fields plus password, pid (the inviter's id) and ctime (when they joined).
 */
package shopserver;

import com.google.gson.JsonObject;

import java.util.Random;

public final class Accounts {
    /** The fields user.info sends (UserInfoEntity). */
    private static final String[] INFO = {"id", "username", "nickname", "mobile", "avatar", "birthday", "sex",
            "balance", "point", "level_id", "grade_name", "grade_icon", "is_send_grade", "agent_area"};
    private static final Random RANDOM = new Random();

    private Accounts() {
    }

    static void register(ShopServer s) {
        s.on("user.sms", c -> sms(s, c));
        s.on("user.smslogin", c -> smsLogin(s, c));
        s.on("user.login", c -> {
            JsonObject u = existing(s, c.opt("mobile", ""));
            if (!u.get("password").getAsString().equals(c.opt("password", ""))) throw new ShopServer.Fail("密码错误");
            return s.tokenFor(u.get("mobile").getAsString());
        });
        s.on("user.forgetpwd", c -> {
            JsonObject u = existing(s, c.opt("mobile", ""));
            checkCode(s, c);
            u.addProperty("password", newPassword(c));
            s.smsCodes.remove(u.get("mobile").getAsString());
            return ShopServer.ok("密码已重置，请重新登录", "");
        });
        s.on("user.editpwd", c -> {
            JsonObject u = c.user();
            if (!u.get("password").getAsString().equals(c.opt("pwd", ""))) throw new ShopServer.Fail("原密码错误");
            u.addProperty("password", newPassword(c));
            return ShopServer.ok("密码修改成功", "");
        });
        s.on("user.info", c -> {
            JsonObject u = c.user();
            JsonObject o = new JsonObject();
            for (String k : INFO) o.add(k, u.get(k));
            return o;
        });
        s.on("user.editinfo", c -> {
            JsonObject u = c.user();
            String nickname = c.opt("nickname", "");
            if (nickname.isEmpty()) throw new ShopServer.Fail("请输入昵称");
            u.addProperty("nickname", nickname);
            u.addProperty("sex", c.num("sex", u.get("sex").getAsInt()));
            u.addProperty("birthday", c.opt("birthday", u.get("birthday").getAsString()));
            return ShopServer.ok("保存成功", null);
        });
        s.on("images.upload", c -> {
            byte[] file = c.files.get("upfile");
            if (file == null || file.length == 0) throw new ShopServer.Fail("请选择图片");
            boolean png = file.length > 4 && file[0] == (byte) 0x89 && file[1] == 'P';
            String name = "img" + s.newId() + (png ? ".png" : ".jpg");
            s.files.put(name, file);
            return ShopServer.obj("image_id", name, "url", s.url() + "/files/" + name);
        });
        s.on("user.changeavatar", c -> {
            JsonObject u = c.user();
            u.addProperty("avatar", c.str("avatar"));
            return ShopServer.obj("url", c.str("avatar"));
        });
    }

    /** A new user with a password, as registration makes it; for tests. */
    public static JsonObject addUser(ShopServer s, String mobile, String password) {
        JsonObject u = ShopServer.obj("id", s.newId(), "username", mobile,
                "nickname", "用户" + mobile.substring(mobile.length() - 4), "mobile", mobile, "avatar", null,
                "birthday", "", "sex", 3, "balance", "0.00", "point", 0, "level_id", 0, "grade_name", "普通会员",
                "grade_icon", "", "is_send_grade", 0, "agent_area", "", "password", password, "pid", 0,
                "ctime", Catalogue.time(Catalogue.now()));
        s.users.put(mobile, u);
        return u;
    }

    /** code is "login" for a code login (the mobile must be registered) or "veri" (register, reset, checks). */
    private static Object sms(ShopServer s, ShopServer.Call c) {
        String mobile = c.opt("mobile", "");
        if (!mobile.matches("1\\d{10}")) throw new ShopServer.Fail("手机号格式错误");
        if ("login".equals(c.opt("code", "")) && !s.users.containsKey(mobile)) throw new ShopServer.Fail("该手机号未注册");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        s.smsCodes.put(mobile, code);
        return ShopServer.ok("验证码已发送", "");
    }

    /** Registers (type 1, with password and invitecode) or signs in by code; answers a token. */
    private static Object smsLogin(ShopServer s, ShopServer.Call c) {
        String mobile = c.opt("mobile", "");
        if (c.num("type", 0) == 1) {
            if (s.users.containsKey(mobile)) throw new ShopServer.Fail("该手机号已注册");
            checkCode(s, c);
            String password = c.opt("password", "");
            if (password.isEmpty()) throw new ShopServer.Fail("请输入密码");
            JsonObject inviter = null;
            for (JsonObject x : s.users.values()) {
                if (x.get("id").getAsString().equals(c.opt("invitecode", ""))) inviter = x;
            }
            if (inviter == null) throw new ShopServer.Fail("邀请码不存在");
            addUser(s, mobile, password).addProperty("pid", inviter.get("id").getAsInt());
        } else {
            existing(s, mobile);
            checkCode(s, c);
        }
        s.smsCodes.remove(mobile);
        return s.tokenFor(mobile);
    }

    private static JsonObject existing(ShopServer s, String mobile) {
        if (mobile.isEmpty()) throw new ShopServer.Fail("请输入手机号");
        JsonObject u = s.users.get(mobile);
        if (u == null) throw new ShopServer.Fail("该手机号未注册");
        return u;
    }

    /** The call's code must be the last one sent to its mobile. */
    static void checkCode(ShopServer s, ShopServer.Call c) {
        String code = s.smsCode(c.opt("mobile", ""));
        if (code == null || !code.equals(c.opt("code", ""))) throw new ShopServer.Fail("验证码错误");
    }

    private static String newPassword(ShopServer.Call c) {
        String pwd = c.opt("newpwd", "");
        if (pwd.isEmpty()) throw new ShopServer.Fail("请输入新密码");
        if (!pwd.equals(c.opt("repwd", ""))) throw new ShopServer.Fail("两次密码输入不一致");
        return pwd;
    }
}
