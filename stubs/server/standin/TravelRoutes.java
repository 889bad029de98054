package standin;

/** Routes of the travel jobs (issue 9). */
final class TravelRoutes {

    private TravelRoutes() {
    }

    static void register(final BackEnd b) {
    }
}
