package shopping.bean;

/**
 * A city of a province, as listed by /district/cities. code is the district code saved with an
 * address.
 */
public class City {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
