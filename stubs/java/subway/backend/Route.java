// Stand-in for the subway backend, which can't be had: a path's handler.
package subway.backend;

public interface Route {
    /** The result payload (anything Gson serializes, or null), or a MockResponse sent as it is; throws Fail to refuse. */
    Object answer(Call c);
}
