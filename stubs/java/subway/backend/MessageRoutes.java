// Stand-in for the subway backend, which can't be had: the messages and news area.
package subway.backend;

final class MessageRoutes {
    MessageRoutes(SubwayBackend b) {
        // paths of the messages and news area
    }
}
