/*
 * Part of the shop server stand-in: team, membership level and giving (issue 13).
 */
package shopserver;

final class TeamArea {
    private TeamArea() {
    }

    static void register(ShopServer s) {
    }
}
