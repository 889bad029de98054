package standin;

/** Routes of the account jobs (issue 4). */
final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(final BackEnd b) {
    }
}
