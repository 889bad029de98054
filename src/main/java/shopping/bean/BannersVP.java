/*
 * Holds five fields, four strings and an int product_id, each with a direct getter and setter and
 * no other logic.
 */
package shopping.bean;

public class BannersVP {

    private String ad_id;
    /**
     * listorder is kept as text, so ordering on it compares strings unless the caller parses it.
     */
    private String listorder;
    private String photo;
    /**
     * Unlike the string fields this is an int, so an unset value reads 0, not null.
     */
    private int product_id;
    private String title;

    public String getAd_id() {
        return ad_id;
    }

    public String getListorder() {
        return listorder;
    }

    public String getPhoto() {
        return photo;
    }

    public int getProduct_id() {
        return product_id;
    }

    public String getTitle() {
        return title;
    }

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }

    public void setListorder(String listorder) {
        this.listorder = listorder;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
