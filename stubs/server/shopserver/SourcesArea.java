/*
 * Part of the shop server stand-in: learning materials, videos and music (issue 16).
 */
package shopserver;

final class SourcesArea {
    private SourcesArea() {
    }

    static void register(ShopServer s) {
    }
}
