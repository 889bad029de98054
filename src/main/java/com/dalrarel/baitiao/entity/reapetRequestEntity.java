/*
 * Holds a response with code and message strings, current and next values plus a current name, a
 * redirect URL, a numeric default, a request type and a list of supplier modules. Only the JSON
 * key default is renamed, through Gson's @SerializedName, and every other field takes its key from
 * its own name. The class and its nested module type only store and return values.
 */
package com.dalrarel.baitiao.entity;

import com.dalrarel.baitiao.entity.baseentity.BaseEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class reapetRequestEntity extends BaseEntity{

    private String code;
    private String message;
    private String current;
    private String currentname;
    private String next;
    private String redirect_url;
    /**
     * default is a Java keyword, so the field is called defaultX and this annotation makes Gson
     * read and write it under the key default. Without the annotation Gson would look for
     * defaultX, and the field would stay 0.
     */
    @SerializedName("default")
    private int defaultX;
    private String request_type;
    /**
     * Null, not an empty list, when the key is absent, so callers must check for null before
     * iterating. The setter stores the caller's list itself.
     */
    private List<SupplierModuleBean> supplierModule;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getCurrent() {
        return current;
    }

    public String getCurrentname() {
        return currentname;
    }

    public String getNext() {
        return next;
    }

    public String getRedirect_url() {
        return redirect_url;
    }

    public int getDefaultX() {
        return defaultX;
    }

    public List<SupplierModuleBean> getSupplierModule() {
        return supplierModule;
    }

    public String getRequest_type() {
        return request_type;
    }

    public void setRequest_type(String request_type) {
        this.request_type = request_type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setCurrentname(String currentname) {
        this.currentname = currentname;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public void setRedirect_url(String redirect_url) {
        this.redirect_url = redirect_url;
    }

    public void setDefaultX(int defaultX) {
        this.defaultX = defaultX;
    }

    public void setSupplierModule(List<SupplierModuleBean> supplierModule) {
        this.supplierModule = supplierModule;
    }

    /**
     * Serializable, so instances can go through Java serialization. That works only if spare_three
     * and spare_three_name hold serializable values at that time, since they are typed Object.
     */
    public static class SupplierModuleBean implements Serializable {

        private String spare_one_name;
        private String spare_two_name;
        /**
         * Typed Object, so Gson fills it with whatever JSON type arrives. Callers must check the
         * runtime type before casting, and spare_three_name works the same way.
         */
        private Object spare_three;
        private String spare_one;
        private String spare_two;
        private String module_id;
        private Object spare_three_name;
        private String module_name;

        public String getSpare_one_name() {
            return spare_one_name;
        }

        public String getSpare_two_name() {
            return spare_two_name;
        }

        public Object getSpare_three() {
            return spare_three;
        }

        public String getSpare_one() {
            return spare_one;
        }

        public String getSpare_two() {
            return spare_two;
        }

        public String getModule_id() {
            return module_id;
        }

        public Object getSpare_three_name() {
            return spare_three_name;
        }

        public String getModule_name() {
            return module_name;
        }

        public void setSpare_one_name(String spare_one_name) {
            this.spare_one_name = spare_one_name;
        }

        public void setSpare_two_name(String spare_two_name) {
            this.spare_two_name = spare_two_name;
        }

        public void setSpare_three(Object spare_three) {
            this.spare_three = spare_three;
        }

        public void setSpare_one(String spare_one) {
            this.spare_one = spare_one;
        }

        public void setSpare_two(String spare_two) {
            this.spare_two = spare_two;
        }

        public void setModule_id(String module_id) {
            this.module_id = module_id;
        }

        public void setSpare_three_name(Object spare_three_name) {
            this.spare_three_name = spare_three_name;
        }

        public void setModule_name(String module_name) {
            this.module_name = module_name;
        }
    }
}
