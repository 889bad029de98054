/*
 * Holds one item to submit: sku and product ids and quantity as ints, instalments and shoufu as
 * Strings, and an optional buyer message.
 */
package shopping.bean;

/**
 * 提交的数据
 */
public class ShoppingData {


    /**
     * sku_id : 285579
     * quantity : 1
     * instalments : 12
     * shoufu : 900.0097
     */

    private int sku_id;
    private int quantity;
    /**
     * Kept as a String such as "12", so a caller holding an int count must convert it; OrderGroup
     * stores the same name as an int.
     */
    private String instalments;

    public void setBuyer_message(String buyer_message) {
        this.buyer_message = buyer_message;
    }

    /**
     * Fields declared between methods still start at null (0 for product_id) until their setter
     * runs.
     */
    private String shoufu;
    private String buyer_message;

    public String getBuyer_message() {
        return buyer_message;
    }

    public void setInstalments(String instalments) {
        this.instalments = instalments;
    }

    public String getInstalments() {
        return instalments;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    private int product_id;
    public void setSku_id(int sku_id) {
        this.sku_id = sku_id;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setShoufu(String shoufu) {
        this.shoufu = shoufu;
    }

    public int getSku_id() {
        return sku_id;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getShoufu() {
        return shoufu;
    }
}
