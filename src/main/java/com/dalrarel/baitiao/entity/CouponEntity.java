/*
 * Wraps a coupon list response: message, state and code Strings at the top and a list of
 * DataEntity records, one per coupon. Both classes only store and return what they are given;
 * getData returns the stored list itself and is null until setData runs. DataEntity has its own
 * code field, separate from the outer code, and uses String for several fields that
 * CommodityData's CouponsEntity keeps as int, such as created, updated and ticket_id, so values
 * can't be copied across without conversion.
 */
package com.dalrarel.baitiao.entity;

import java.util.List;

public class CouponEntity {
    private String message;
    /**
     * state and code are plain Strings; this class defines no success value and checks none.
     */
    private String state;
    private String code;
    /**
     * Null until setData is called; callers must handle both null and an empty list.
     */
    private List<DataEntity> data;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Stores the caller's list reference, so later changes to that list are visible through
     * getData.
     */
    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public String getMessage() {

        return message;
    }

    public String getState() {
        return state;
    }

    public String getCode() {
        return code;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Each instance is one coupon record; all int fields default to 0 and all String fields to
     * null when a setter is not called.
     */
    public static class DataEntity {
        private int coupon_id;
        private int type_id;
        /**
         * created and updated are Strings here, unlike the int fields of the same names in
         * CouponsEntity.
         */
        private String created;
        private String updated;
        private int status;
        private int mode;
        private String name;
        private String code;
        private int discount;
        /**
         * deductions is an int while min_spends below is a String, so checking a spend against the
         * minimum needs parsing first.
         */
        private int deductions;
        private String min_spends;
        private String theme;
        /**
         * expiretime and day are stored independently; nothing here derives one from the other.
         */
        private String expiretime;
        private int day;
        /**
         * ticket_id is a String here but an int in CouponsEntity.
         */
        private String ticket_id;
        private int user_id;
        private int code_id;
        /**
         * coupon_code is a separate field from code above; setting one leaves the other unchanged.
         */
        private String coupon_code;
        private String coupon_type_name;
        /**
         * coupon_type is an int and coupon_type_name a String, each set on its own with no mapping
         * between them.
         */
        private int coupon_type;
        private String coupon_type_uses;
        private String get_created;
        private int get_status;
        /**
         * Held as int, not boolean, with no restriction on its values.
         */
        private int is_enabled;
        private String create_time;
        /**
         * The only double in this record, so sums over it carry floating-point rounding.
         */
        private double coupon_part_amount;

        public void setCoupon_id(int coupon_id) {
            this.coupon_id = coupon_id;
        }

        public void setType_id(int type_id) {
            this.type_id = type_id;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public void setUpdated(String updated) {
            this.updated = updated;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public void setDeductions(int deductions) {
            this.deductions = deductions;
        }

        public void setMin_spends(String min_spends) {
            this.min_spends = min_spends;
        }

        public void setTheme(String theme) {
            this.theme = theme;
        }

        public void setExpiretime(String expiretime) {
            this.expiretime = expiretime;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public void setTicket_id(String ticket_id) {
            this.ticket_id = ticket_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setCode_id(int code_id) {
            this.code_id = code_id;
        }

        public void setCoupon_code(String coupon_code) {
            this.coupon_code = coupon_code;
        }

        public void setCoupon_type_name(String coupon_type_name) {
            this.coupon_type_name = coupon_type_name;
        }

        public void setCoupon_type(int coupon_type) {
            this.coupon_type = coupon_type;
        }

        public void setCoupon_type_uses(String coupon_type_uses) {
            this.coupon_type_uses = coupon_type_uses;
        }

        public void setGet_created(String get_created) {
            this.get_created = get_created;
        }

        public void setGet_status(int get_status) {
            this.get_status = get_status;
        }

        public void setIs_enabled(int is_enabled) {
            this.is_enabled = is_enabled;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setCoupon_part_amount(double coupon_part_amount) {
            this.coupon_part_amount = coupon_part_amount;
        }

        public int getCoupon_id() {

            return coupon_id;
        }

        public int getType_id() {
            return type_id;
        }

        public String getCreated() {
            return created;
        }

        public String getUpdated() {
            return updated;
        }

        public int getStatus() {
            return status;
        }

        public int getMode() {
            return mode;
        }

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public int getDiscount() {
            return discount;
        }

        public int getDeductions() {
            return deductions;
        }

        public String getMin_spends() {
            return min_spends;
        }

        public String getTheme() {
            return theme;
        }

        public String getExpiretime() {
            return expiretime;
        }

        public int getDay() {
            return day;
        }

        public String getTicket_id() {
            return ticket_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public int getCode_id() {
            return code_id;
        }

        public String getCoupon_code() {
            return coupon_code;
        }

        public String getCoupon_type_name() {
            return coupon_type_name;
        }

        public int getCoupon_type() {
            return coupon_type;
        }

        public String getCoupon_type_uses() {
            return coupon_type_uses;
        }

        public String getGet_created() {
            return get_created;
        }

        public int getGet_status() {
            return get_status;
        }

        public int getIs_enabled() {
            return is_enabled;
        }

        public String getCreate_time() {
            return create_time;
        }

        public double getCoupon_part_amount() {
            return coupon_part_amount;
        }
    }
}
