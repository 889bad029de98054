/*
 * Holds one order's detail result: a status code with optional error text and messages, one
 * OrderEntity for the order header, and a list of DetailsEntity line items. Every member is a
 * plain stored value, and nothing is computed, validated or cross-checked, so code, error and
 * order can disagree without complaint. Values stay at Java defaults (0 for int, null for
 * references) until their setter runs. Callers read them back through the getters, or through
 * public fields for three extra DetailsEntity values.
 */
package shopping.bean;

import java.util.List;

public class OrderDetail {


    /**
     * The result code is kept apart from error, and no setter links the two, so a caller must
     * decide which one to trust.
     */
    private int code;
    private String error;
    private OrderEntity order;
    /**
     * Both lists are stored by reference, not copied: getMessages and getDetails hand back the
     * very list passed in, so edits by any holder show through in every other. Either getter
     * returns null if its setter was never called.
     */
    private List<String> messages;
    private List<DetailsEntity> details;

    public void setCode(int code) {
        this.code = code;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setOrder(OrderEntity order) {
        this.order = order;
    }

    public void setMessages(List<String> messages) {
        this.messages = messages;
    }

    public void setDetails(List<DetailsEntity> details) {
        this.details = details;
    }

    public int getCode() {
        return code;
    }

    public String getError() {
        return error;
    }

    public OrderEntity getOrder() {
        return order;
    }

    public List<String> getMessages() {
        return messages;
    }

    public List<DetailsEntity> getDetails() {
        return details;
    }

    /**
     * Order header. Money-like values (balance, monthpay, spend) are kept as String and
     * status-like values as int, exactly as supplied; nothing converts or range-checks them.
     */
    public static class OrderEntity {

        private int addr_id;
        private int allo_status;
        private String balance;
        private int confirmd;
        /**
         * created is a String while updated is an int, so the two cannot be compared without
         * converting one of them first.
         */
        private String created;
        private int del_status;
        /**
         * Reached only through setFenqi_num and getFenqi_num. The accessor name and the field name
         * differ, so code that looks at fields sees instalments while accessor-based code sees
         * Fenqi_num. Renaming either side changes which name is exposed.
         */
        private int instalments;
        /**
         * Paired with setFenqi_per and getFenqi_per, in the same way as instalments above.
         */
        private String monthpay;
        private int is_all_rated;
        /**
         * Stored as an int, independent of instalments; nothing ties a nonzero instalments count
         * to a particular is_instalment value.
         */
        private int is_instalment;
        private int is_products_rated;
        private int is_store_rated;
        private String mobile;
        private String note;
        private int order_id;
        private int pay_status;
        private String paytype;
        private int shipping_status;
        private String spend;
        private int status;
        private String subject;
        private int updated;
        private int user_id;
        private String paymode;
        private String paymentd;
        private String realname;
        private int pcount;
        private int store_id;
        private int usepoints;

        public void setAddr_id(int addr_id) {
            this.addr_id = addr_id;
        }

        public void setAllo_status(int allo_status) {
            this.allo_status = allo_status;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public void setConfirmd(int confirmd) {
            this.confirmd = confirmd;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public void setDel_status(int del_status) {
            this.del_status = del_status;
        }

        /**
         * Writes the instalments field; see that field for why the names differ.
         */
        public void setFenqi_num(int instalments) {
            this.instalments = instalments;
        }

        /**
         * Writes the monthpay field under the Fenqi_per property name.
         */
        public void setFenqi_per(String monthpay) {
            this.monthpay = monthpay;
        }

        public void setIs_all_rated(int is_all_rated) {
            this.is_all_rated = is_all_rated;
        }

        public void setIs_instalment(int is_instalment) {
            this.is_instalment = is_instalment;
        }

        public void setIs_products_rated(int is_products_rated) {
            this.is_products_rated = is_products_rated;
        }

        public void setIs_store_rated(int is_store_rated) {
            this.is_store_rated = is_store_rated;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
        }

        public void setPaytype(String paytype) {
            this.paytype = paytype;
        }

        public void setShipping_status(int shipping_status) {
            this.shipping_status = shipping_status;
        }

        public void setSpend(String spend) {
            this.spend = spend;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }


        public void setUpdated(int updated) {
            this.updated = updated;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setPaymode(String paymode) {
            this.paymode = paymode;
        }

        public void setPaymentd(String paymentd) {
            this.paymentd = paymentd;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public void setPcount(int pcount) {
            this.pcount = pcount;
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }

        public void setUsepoints(int usepoints) {
            this.usepoints = usepoints;
        }


        public int getAddr_id() {
            return addr_id;
        }

        public int getAllo_status() {
            return allo_status;
        }

        public String getBalance() {
            return balance;
        }

        public int getConfirmd() {
            return confirmd;
        }

        public String getCreated() {
            return created;
        }

        public int getDel_status() {
            return del_status;
        }

        /**
         * Reads the instalments field, and returns 0 if setFenqi_num was never called.
         */
        public int getFenqi_num() {
            return instalments;
        }

        public String getFenqi_per() {
            return monthpay;
        }

        public int getIs_all_rated() {
            return is_all_rated;
        }

        public int getIs_instalment() {
            return is_instalment;
        }

        public int getIs_products_rated() {
            return is_products_rated;
        }

        public int getIs_store_rated() {
            return is_store_rated;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNote() {
            return note;
        }

        public int getOrder_id() {
            return order_id;
        }

        public int getPay_status() {
            return pay_status;
        }

        public String getPaytype() {
            return paytype;
        }

        public int getShipping_status() {
            return shipping_status;
        }

        public String getSpend() {
            return spend;
        }

        public int getStatus() {
            return status;
        }

        public String getSubject() {
            return subject;
        }

        public int getUpdated() {
            return updated;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getPaymode() {
            return paymode;
        }

        public String getPaymentd() {
            return paymentd;
        }

        public String getRealname() {
            return realname;
        }

        public int getPcount() {
            return pcount;
        }

        public int getStore_id() {
            return store_id;
        }

        public int getUsepoints() {
            return usepoints;
        }
    }

    /**
     * One order line. price, shoufu and subtotal are Strings, and subtotal is never recomputed
     * from price and quantity. For example, price "10.00" with quantity 3 keeps whatever subtotal
     * was set rather than 30.
     */
    public static class DetailsEntity {

        private int cid;
        private int detail_id;
        private int is_rated;
        /**
         * order_id and user_id repeat values that also live on OrderEntity; no code ties a line to
         * its header, so they can differ.
         */
        private int order_id;
        private String price;
        private int product_id;
        /**
         * An int with no bounds check, so zero or negative quantities are kept as given.
         */
        private int quantity;
        private String shoufu;
        private int sku_id;
        private String subtotal;
        private String thumb;
        private String title;
        private int user_id;

        public void setCid(int cid) {
            this.cid = cid;
        }

        public void setDetail_id(int detail_id) {
            this.detail_id = detail_id;
        }

        public void setIs_rated(int is_rated) {
            this.is_rated = is_rated;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public void setPrice(String price) {

            this.price = price;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setShoufu(String shoufu) {
            this.shoufu = shoufu;
        }

        public void setSku_id(int sku_id) {
            this.sku_id = sku_id;
        }

        public void setSubtotal(String subtotal) {
            this.subtotal = subtotal;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }


        public int getCid() {
            return cid;
        }

        public int getDetail_id() {
            return detail_id;
        }

        public int getIs_rated() {
            return is_rated;
        }

        public int getOrder_id() {
            return order_id;
        }

        public String getPrice() {
            return price;
        }

        public int getProduct_id() {
            return product_id;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getShoufu() {
            return shoufu;
        }

        public int getSku_id() {
            return sku_id;
        }

        public String getSubtotal() {
            return subtotal;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }

        public int getUser_id() {
            return user_id;
        }

        /**
         * Unlike the private fields above, these three doubles and ints are public with no
         * accessors, so they are read and written directly and start at 0. They are separate from
         * OrderEntity's monthpay and instalments even though the names match.
         */
        public double monthpay;
        public int instalments;
        public double subspend;

    }
}
