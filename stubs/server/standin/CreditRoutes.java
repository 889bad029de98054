package standin;

/** Routes of the credit limit jobs (issue 8). */
final class CreditRoutes {

    private CreditRoutes() {
    }

    static void register(final BackEnd b) {
    }
}
