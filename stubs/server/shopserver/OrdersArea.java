/*
 * Part of the shop server stand-in: orders, logistics, after-sales, evaluations, invoices (issue 10).
 */
package shopserver;

final class OrdersArea {
    private OrdersArea() {
    }

    static void register(ShopServer s) {
    }
}
