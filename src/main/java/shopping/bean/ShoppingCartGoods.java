package shopping.bean;

/**
 * One line of the shopping cart. sku_id is "0" for a product without options; instalments,
 * shoufu (down payment per unit) and loan_id are the instalment choice made when it was added.
 */
public class ShoppingCartGoods {
    private String product_id;
    private String sku_id;
    private String name;
    private String thumb;
    private String price;
    private String quantity;
    private String instalments;
    private String shoufu;
    private String loan_id;

    public String getProduct_id() {
        return product_id;
    }

    public String getSku_id() {
        return sku_id;
    }

    public String getName() {
        return name;
    }

    public String getThumb() {
        return thumb;
    }

    public String getPrice() {
        return price;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getInstalments() {
        return instalments;
    }

    public String getShoufu() {
        return shoufu;
    }

    public String getLoan_id() {
        return loan_id;
    }
}
