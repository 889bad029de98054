package standin;

/** Routes of the wallet jobs (issue 7). */
final class WalletRoutes {

    private WalletRoutes() {
    }

    static void register(final BackEnd b) {
    }
}
