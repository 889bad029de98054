package standin;

/** Routes of the community and messages jobs (issue 11). */
final class CommunityRoutes {

    private CommunityRoutes() {
    }

    static void register(final BackEnd b) {
    }
}
