// Stand-in for the subway backend, which can't be had: the ride area.
package subway.backend;

final class RideRoutes {
    RideRoutes(SubwayBackend b) {
        // paths of the ride area
    }
}
