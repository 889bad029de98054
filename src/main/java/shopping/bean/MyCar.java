package shopping.bean;

/**
 * A car of the member, as shown in the my-cars list.
 */
public class MyCar {
    private String name;

    public String getName() {
        return name;
    }
}
