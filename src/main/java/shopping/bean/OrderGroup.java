/*
 * Holds one group of the confirm-order data: a supplier id and name, its postage, money totals, an
 * instalment setting, an optional loan given both as an id string and as a LoanEntity, coupon
 * choices, and the group's goods items. Each accessor only stores or returns its field, so no
 * total here is derived from items or coupons.
 */
package shopping.bean;

import com.dalrarel.baitiao.entity.CouponEntity;

import java.util.List;

/**
 *
 * 确认订单 数据对象
 */
public class OrderGroup {
    private int supplier_id;
    private String supplier;
    private int postage;

    /**
     * amount and shoufu are doubles while spend is a String, so arithmetic across them needs spend
     * parsed first.
     */
    private double amount;
    private double shoufu;
    private String spend;

    /**
     * An int here, whereas ShoppingData carries instalments as a String.
     */
    private int instalments;

    private int allow_instalment;
    /**
     * loan_id and loan are set independently; setting one does not update the other, so a reader
     * must not assume they match.
     */
    private String loan_id;
    private LoanEntity loan;
    private String coupon_part_name;
    /**
     * items and coupons keep the caller's list references, and return null until set.
     */
    private List<GoodsList.ItemsEntity> items;
    private List<CouponEntity.DataEntity> coupons;

    public int getAllow_instalment() {
        return allow_instalment;
    }

    public double getAmount() {
        return amount;
    }

    public String getCoupon_part_name() {
        return coupon_part_name;
    }

    public List<CouponEntity.DataEntity> getCoupons() {
        return coupons;
    }

    public int getInstalments() {
        return instalments;
    }

    public List<GoodsList.ItemsEntity> getItems() {
        return items;
    }

    public LoanEntity getLoan() {
        return loan;
    }

    public String getLoan_id() {
        return loan_id;
    }

    public int getPostage() {
        return postage;
    }

    public double getShoufu() {
        return shoufu;
    }

    public String getSpend() {
        return spend;
    }

    public String getSupplier() {
        return supplier;
    }

    public int getSupplier_id() {
        return supplier_id;
    }

    public void setAllow_instalment(int allow_instalment) {
        this.allow_instalment = allow_instalment;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCoupon_part_name(String coupon_part_name) {
        this.coupon_part_name = coupon_part_name;
    }

    public void setCoupons(List<CouponEntity.DataEntity> coupons) {
        this.coupons = coupons;
    }

    public void setInstalments(int instalments) {
        this.instalments = instalments;
    }

    public void setItems(List<GoodsList.ItemsEntity> items) {
        this.items = items;
    }

    public void setLoan(LoanEntity loan) {
        this.loan = loan;
    }

    public void setLoan_id(String loan_id) {
        this.loan_id = loan_id;
    }

    public void setPostage(int postage) {
        this.postage = postage;
    }

    public void setShoufu(double shoufu) {
        this.shoufu = shoufu;
    }

    public void setSpend(String spend) {
        this.spend = spend;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public void setSupplier_id(int supplier_id) {
        this.supplier_id = supplier_id;
    }


}
