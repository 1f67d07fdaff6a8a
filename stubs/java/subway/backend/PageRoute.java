// Stand-in for the subway backend, which can't be had: a web page's handler.
package subway.backend;

public interface PageRoute {
    /** The page's HTML; throws Fail when there is no such page. */
    String html(Call c);
}
