// Stand-in for the subway backend, which can't be had: the home area.
package subway.backend;

final class HomeRoutes {
    HomeRoutes(SubwayBackend b) {
        // paths of the home area
    }
}
