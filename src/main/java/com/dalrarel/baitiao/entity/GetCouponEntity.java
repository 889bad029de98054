/*
 * Holds a wrapper of code, state and message strings around one DataEntity record, whose fields
 * mix int ids and counters with String timestamps. All fields are private and reached through
 * plain getters and setters that neither check nor copy.
 */
package com.dalrarel.baitiao.entity;

public class GetCouponEntity {

    /**
     * Null until setData is called, so check it before reading the record's fields.
     */
    private DataEntity data;
    private String code;
    private String state;
    private String message;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * A static nested record with its own code field, separate from the outer code, so getCode on
     * the wrapper and getCode on the record read different fields.
     */
    public static class DataEntity {

        /**
         * The int fields default to 0 when never set, so a missing id or status reads as 0.
         */
        private int coupon_id;
        /**
         * get_created, expiretime, create_time and use_time are Strings, and this class does no
         * date parsing, so any ordering or comparison must parse them first.
         */
        private String get_created;
        private String code;
        private String expiretime;
        private int user_id;
        private int code_id;
        private int status;
        private String create_time;
        private String use_time;
        private int get_status;
        /**
         * day is an int with no range check, so zero or negative values are stored as given.
         */
        private int day;

        public int getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(int coupon_id) {
            this.coupon_id = coupon_id;
        }

        public String getGet_created() {
            return get_created;
        }

        public void setGet_created(String get_created) {
            this.get_created = get_created;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getExpiretime() {
            return expiretime;
        }

        public void setExpiretime(String expiretime) {
            this.expiretime = expiretime;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getCode_id() {
            return code_id;
        }

        public void setCode_id(int code_id) {
            this.code_id = code_id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getUse_time() {
            return use_time;
        }

        public void setUse_time(String use_time) {
            this.use_time = use_time;
        }

        public int getGet_status() {
            return get_status;
        }

        public void setGet_status(int get_status) {
            this.get_status = get_status;
        }

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

    }

}
