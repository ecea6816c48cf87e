/*
 * Part of the shop server stand-in: cart, addresses, stores, checkout and payment (issue 9).
 */
package shopserver;

final class CartArea {
    private CartArea() {
    }

    static void register(ShopServer s) {
    }
}
