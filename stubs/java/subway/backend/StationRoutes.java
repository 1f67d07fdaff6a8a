// Stand-in for the subway backend, which can't be had: the stations and lost-and-found area.
package subway.backend;

final class StationRoutes {
    StationRoutes(SubwayBackend b) {
        // paths of the stations and lost-and-found area
    }
}
