/*
 * Part of the shop server stand-in: messages and notices. A user's notifications live on
 * the user object ("messages": id, title, content, ctime, is_read); addMessage sends one. Opening
 * one (user.notice_detail) marks it read, and the home page's msg_status shows while any is unread.
 * The shop's notices (notice.noticeInfo) are the seed's; articles are Catalogue's.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

public final class MessagesArea {
    private MessagesArea() {
    }

    static void register(ShopServer s) {
        s.on("user.notice_list", c -> {
            List<JsonObject> mine = Catalogue.list(c.user().getAsJsonArray("messages"));
            mine.sort(Comparator.comparingLong((JsonObject m) -> m.get("ctime").getAsLong())
                    .thenComparingInt(m -> m.get("id").getAsInt()).reversed());
            JsonArray rows = new JsonArray();
            for (JsonObject m : mine) rows.add(detail(m));
            return ShopServer.countPage(rows, c);
        });
        s.on("user.notice_detail", c -> {
            JsonObject m = Catalogue.byId(c.user().getAsJsonArray("messages"), c.num("id", 0));
            if (m == null) throw new ShopServer.Fail("消息不存在");
            m.addProperty("is_read", 1);
            return detail(m);
        });
        s.on("notice.noticeInfo", c -> {
            JsonObject n = Catalogue.byId(s.seedList("notices"), c.num("id", 0));
            if (n == null) throw new ShopServer.Fail("公告不存在");
            return detail(n);
        });
    }

    /** Sends a user a notification dated ctime (seconds); for tests. */
    public static JsonObject addMessage(ShopServer s, String mobile, String title, String content, long ctime) {
        JsonObject u = s.users.get(mobile);
        JsonObject m = ShopServer.obj("id", s.newId(), "title", title, "content", content, "ctime", ctime, "is_read", 0);
        CartArea.arr(u, "messages").add(m);
        return m;
    }

    /** Whether the user has a notification not yet opened. */
    static boolean hasUnread(JsonObject user) {
        for (JsonObject m : Catalogue.list(user.getAsJsonArray("messages"))) {
            if (m.get("is_read").getAsInt() == 0) return true;
        }
        return false;
    }

    /** A notification, notice or article as MsgListEntity.ListBean and MessageEntity read it. */
    private static JsonObject detail(JsonObject m) {
        return ShopServer.obj("id", m.get("id").getAsInt(), "title", m.get("title").getAsString(),
                "ctime", Catalogue.time(m.get("ctime").getAsLong()), "content", m.get("content").getAsString());
    }
}
