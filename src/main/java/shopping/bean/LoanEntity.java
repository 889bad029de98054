package shopping.bean;

import java.io.Serializable;

/**
 * The loan plan of a product (product detail) or of an order group (confirmation screen). The
 * rates and the instalment list ("3,6,12") are text, as the server sends them. It is also read
 * with fastjson, which fills fields through their setters.
 */
public class LoanEntity implements Serializable {
    private String id;
    private String name;
    private String instalments;
    private String rate;
    private String manage_rate;
    private String handling_rate;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getInstalments() {
        return instalments;
    }

    public String getRate() {
        return rate;
    }

    public String getManage_rate() {
        return manage_rate;
    }

    public String getHandling_rate() {
        return handling_rate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setInstalments(String instalments) {
        this.instalments = instalments;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setManage_rate(String manage_rate) {
        this.manage_rate = manage_rate;
    }

    public void setHandling_rate(String handling_rate) {
        this.handling_rate = handling_rate;
    }
}
