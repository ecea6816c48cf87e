/*
 * Part of the shop server stand-in: welfare pool, bonus shares and cycle purchases (issue 14).
 */
package shopserver;

final class PoolArea {
    private PoolArea() {
    }

    static void register(ShopServer s) {
    }
}
