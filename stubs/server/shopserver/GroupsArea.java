/*
 * Part of the shop server stand-in: group buying, flash sales and automatic group orders (issue 15).
 */
package shopserver;

final class GroupsArea {
    private GroupsArea() {
    }

    static void register(ShopServer s) {
    }
}
