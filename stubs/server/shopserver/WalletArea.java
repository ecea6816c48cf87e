/*
 * Part of the shop server stand-in: balance, recharge, withdrawals, bank cards, identity, points (issue 11).
 */
package shopserver;

final class WalletArea {
    private WalletArea() {
    }

    static void register(ShopServer s) {
    }
}
