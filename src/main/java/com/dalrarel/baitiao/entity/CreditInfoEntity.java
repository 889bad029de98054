/*
 * Holds a response made of a message string, a code string and a list of DataBean records, with
 * those three top-level fields public and without accessors. Each DataBean carries one record's
 * ids, names, level labels and integer flags. It exposes every field both as a public field and
 * through a getter and setter pair, so a write through either route lands on the same field.
 */
package com.dalrarel.baitiao.entity;

import com.dalrarel.baitiao.entity.baseentity.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Adds message, code and data to whatever BaseEntity declares.
 */
public class CreditInfoEntity extends BaseEntity {

    public String message;
    public String code;
    /**
     * No code here initializes the list, so it stays null until assigned and callers must check it
     * before iterating.
     */
    public List<DataBean> data;

    /**
     * Static nested, so a DataBean can be created without a CreditInfoEntity; it implements
     * Serializable, while the outer class names no such interface itself.
     */
    public static class DataBean implements Serializable {

        /**
         * Names such as request_in_twoLev and information_id are kept as they stand, and each
         * accessor repeats the field's spelling, so renaming a field means renaming its getter and
         * setter too.
         */
        public String id;
        /**
         * The int fields default to 0 when never set, so an unset value cannot be told apart from
         * an explicit 0.
         */
        public int request_in_twoLev;
        public String information_id;
        public String information_name;
        public int two_level_is_req;
        public int order_in_one_level;
        public String product_id;
        public int path;
        public int review_status;
        /**
         * level_one, level_two, product_name and information_name are plain Strings, and nothing
         * in this class ties them to the ids or checks that they agree.
         */
        public String level_one;
        public String relation_in_twoLev;
        public String product_name;
        public String level_two;
        public int number_in_twoLev;
        /**
         * is_history is a String, unlike is_invalid and the other int flags, so it must be
         * compared as text.
         */
        public String is_history;
        public int order_in_two_level;
        public int standard;
        public int is_invalid;
        public int one_level_is_req;
        public int status;

        /**
         * Each getter returns the field as is and each setter overwrites it without checks, so
         * null Strings and any int value are accepted.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getRequest_in_twoLev() {
            return request_in_twoLev;
        }

        public void setRequest_in_twoLev(int request_in_twoLev) {
            this.request_in_twoLev = request_in_twoLev;
        }

        public String getInformation_id() {
            return information_id;
        }

        public void setInformation_id(String information_id) {
            this.information_id = information_id;
        }

        public String getInformation_name() {
            return information_name;
        }

        public void setInformation_name(String information_name) {
            this.information_name = information_name;
        }

        public int getTwo_level_is_req() {
            return two_level_is_req;
        }

        public void setTwo_level_is_req(int two_level_is_req) {
            this.two_level_is_req = two_level_is_req;
        }

        public int getOrder_in_one_level() {
            return order_in_one_level;
        }

        public void setOrder_in_one_level(int order_in_one_level) {
            this.order_in_one_level = order_in_one_level;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public int getPath() {
            return path;
        }

        public void setPath(int path) {
            this.path = path;
        }

        public int getReview_status() {
            return review_status;
        }

        public void setReview_status(int review_status) {
            this.review_status = review_status;
        }

        public String getLevel_one() {
            return level_one;
        }

        public void setLevel_one(String level_one) {
            this.level_one = level_one;
        }

        public String getRelation_in_twoLev() {
            return relation_in_twoLev;
        }

        public void setRelation_in_twoLev(String relation_in_twoLev) {
            this.relation_in_twoLev = relation_in_twoLev;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getLevel_two() {
            return level_two;
        }

        public void setLevel_two(String level_two) {
            this.level_two = level_two;
        }

        public int getNumber_in_twoLev() {
            return number_in_twoLev;
        }

        public void setNumber_in_twoLev(int number_in_twoLev) {
            this.number_in_twoLev = number_in_twoLev;
        }

        public String getIs_history() {
            return is_history;
        }

        public void setIs_history(String is_history) {
            this.is_history = is_history;
        }

        public int getOrder_in_two_level() {
            return order_in_two_level;
        }

        public void setOrder_in_two_level(int order_in_two_level) {
            this.order_in_two_level = order_in_two_level;
        }

        public int getStandard() {
            return standard;
        }

        public void setStandard(int standard) {
            this.standard = standard;
        }

        public int getIs_invalid() {
            return is_invalid;
        }

        public void setIs_invalid(int is_invalid) {
            this.is_invalid = is_invalid;
        }

        public int getOne_level_is_req() {
            return one_level_is_req;
        }

        public void setOne_level_is_req(int one_level_is_req) {
            this.one_level_is_req = one_level_is_req;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

    }

}
