// Stand-in for the subway backend, which can't be had: the ticket area.
package subway.backend;

final class TicketRoutes {
    TicketRoutes(SubwayBackend b) {
        // paths of the ticket area
    }
}
