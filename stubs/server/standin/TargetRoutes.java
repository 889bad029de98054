package standin;

/** Routes of the targets and financing jobs (issue 10). */
final class TargetRoutes {

    private TargetRoutes() {
    }

    static void register(final BackEnd b) {
    }
}
