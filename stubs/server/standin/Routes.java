package standin;

/** Registers every route of the back-end stand-in. */
final class Routes {

    private Routes() {
    }

    static void registerAll(BackEnd b) {
        StartRoutes.register(b);
    }
}
