package shopping.bean;

/**
 * A brand, as listed by /brand/list and /brand/hot.
 */
public class GoodsBrand {
    private String brand_id;
    private String name;
    private String logo;

    public String getBrand_id() {
        return brand_id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }
}
