/*
 * Holds the confirm-order response: overall totals for amount, spend, shoufu and postage, a points
 * value, a token, the list of OrderGroup groups and a ConfigsEntity under gconfigs. Values are
 * only stored and returned, and the totals are not summed from the groups, so they can disagree
 * with per-group values.
 */
package shopping.bean;

import com.dalrarel.baitiao.entity.ConfigsEntity;

import java.util.List;

public class ShoppingConfirmEntity {


    private double total_amount;
    private double total_spend;
    private double total_shoufu;
    private double points;
    /**
     * Kept exactly as given, and null until setToken runs.
     */
    private String token;
    private double total_postage;
    /**
     * postage and total_postage are separate doubles with separate setters; neither is filled from
     * the other.
     */
    private double postage;
    private List<OrderGroup> group;
    private ConfigsEntity gconfigs;

    public ConfigsEntity getGconfigs() {
        return gconfigs;
    }

    public List<OrderGroup> getGroup() {
        return group;
    }

    public double getPoints() {
        return points;
    }

    public double getPostage() {
        return postage;
    }


    public String getToken() {
        return token;
    }


    public double getTotal_amount() {
        return total_amount;
    }

    public double getTotal_postage() {
        return total_postage;
    }


    public double getTotal_shoufu() {
        return total_shoufu;
    }

    public double getTotal_spend() {
        return total_spend;
    }

    public void setGconfigs(ConfigsEntity gconfigs) {
        this.gconfigs = gconfigs;
    }


    public void setGroup(List<OrderGroup> group) {
        this.group = group;
    }

    public void setPoints(double points) {
        this.points = points;
    }

    public void setPostage(double postage) {
        this.postage = postage;
    }



    public void setToken(String token) {
        this.token = token;
    }

    public void setTotal_amount(double total_amount) {
        this.total_amount = total_amount;
    }

    public void setTotal_postage(double total_postage) {
        this.total_postage = total_postage;
    }

    public void setTotal_shoufu(double total_shoufu) {
        this.total_shoufu = total_shoufu;
    }

    public void setTotal_spend(double total_spend) {
        this.total_spend = total_spend;
    }


}
