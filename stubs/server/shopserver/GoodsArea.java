/*
 * Part of the shop server stand-in: goods: details, specs, comments, collections, footprints, cart additions, shares (issue 8).
 */
package shopserver;

final class GoodsArea {
    private GoodsArea() {
    }

    static void register(ShopServer s) {
    }
}
