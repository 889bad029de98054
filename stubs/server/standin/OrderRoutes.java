package standin;

/** Routes of the mall buying: cart, orders, payment, addresses (issue 6). */
final class OrderRoutes {

    private OrderRoutes() {
    }

    static void register(final BackEnd b) {
    }
}
