// Stand-in for the subway backend, which can't be had: the wallet, points and sign-in area.
package subway.backend;

final class WalletRoutes {
    WalletRoutes(SubwayBackend b) {
        // paths of the wallet, points and sign-in area
    }
}
