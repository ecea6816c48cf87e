/*
 * Part of the shop server stand-in: coupons (issue 12).
 */
package shopserver;

final class CouponsArea {
    private CouponsArea() {
    }

    static void register(ShopServer s) {
    }
}
