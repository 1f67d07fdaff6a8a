// Stand-in for the subway backend, which can't be had: the account, settings and service area.
package subway.backend;

final class AccountRoutes {
    AccountRoutes(SubwayBackend b) {
        // paths of the account, settings and service area
    }
}
