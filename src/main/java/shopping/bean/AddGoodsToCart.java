/*
 * Holds two string fields, pcount and spend, with plain accessors; CommonBean carries one as its
 * data field.
 */
package shopping.bean;

public class AddGoodsToCart {

    private String pcount;
    private String spend;

    public String getPcount() {
        return pcount;
    }

    public String getSpend() {
        return spend;
    }

    public void setPcount(String pcount) {
        this.pcount = pcount;
    }

    public void setSpend(String spend) {
        this.spend = spend;
    }
}
