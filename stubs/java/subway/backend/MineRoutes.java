// Stand-in for the subway backend, which can't be had: the mine area.
package subway.backend;

final class MineRoutes {
    MineRoutes(SubwayBackend b) {
        // paths of the mine area
    }
}
