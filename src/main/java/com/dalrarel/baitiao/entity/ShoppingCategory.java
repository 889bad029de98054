/*
 * Wraps a list of category entries with a numeric code and two String status fields; the nested
 * DataEntity holds each entry's id, flag and name. All access goes through getters and setters
 * that store and return values unchanged.
 */
package com.dalrarel.baitiao.entity;

import java.util.List;

public class ShoppingCategory {
    /**
     * An int, so an unset code reads 0 rather than null, and a received 0 cannot be told apart
     * from one never set.
     */
    private int code;

    private List<DataEntity> data;

    private String message;

    private String state;

    public int getCode() {
        return code;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getState() {
        return state;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Static nested, so instances can be created without a ShoppingCategory.
     */
    public static class DataEntity {
        /**
         * cid : 8
         * is_special : 0
         * name : 母婴玩具
         */

        private int cid;
        /**
         * Held as an int, not a boolean; any value other than 0 or 1 is stored as it is.
         */
        private int is_special;
        private String name;

        public int getCid() {
            return cid;
        }

        public int getIs_special() {
            return is_special;
        }

        public String getName() {
            return name;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public void setIs_special(int is_special) {
            this.is_special = is_special;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
