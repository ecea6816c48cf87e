/*
 * Part of the shop server stand-in: messages and notices (issue 17).
 */
package shopserver;

final class MessagesArea {
    private MessagesArea() {
    }

    static void register(ShopServer s) {
    }
}
