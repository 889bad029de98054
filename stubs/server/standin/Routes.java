package standin;

/** Registers every route of the back-end stand-in. */
final class Routes {

    private Routes() {
    }

    static void registerAll(BackEnd b) {
        StartRoutes.register(b);
        AccountRoutes.register(b);
        MallRoutes.register(b);
        OrderRoutes.register(b);
        WalletRoutes.register(b);
        CreditRoutes.register(b);
        TravelRoutes.register(b);
        TargetRoutes.register(b);
        CommunityRoutes.register(b);
    }
}
