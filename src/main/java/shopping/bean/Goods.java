package shopping.bean;

import java.io.Serializable;

/**
 * One product of a product list (/product/list and the category lists). sku_attr is "" for a
 * product without options; depcities is set for tour products only.
 */
public class Goods implements Serializable {
    private String product_id;
    private String name;
    private String price;
    private String price1;
    private String photo;
    private String logo;
    private String sku_attr;
    private String depcities;

    public String getProduct_id() {
        return product_id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice1() {
        return price1;
    }

    public String getPhoto() {
        return photo;
    }

    public String getLogo() {
        return logo;
    }

    public String getSku_attr() {
        return sku_attr;
    }

    public String getDepcities() {
        return depcities;
    }
}
