package shopping.bean;

/**
 * A province, as listed by /district/provs. id is sent as pid to load its cities.
 */
public class Province {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
