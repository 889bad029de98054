package standin;

/** Routes of the mall browsing (issue 5). */
final class MallRoutes {

    private MallRoutes() {
    }

    static void register(final BackEnd b) {
    }
}
