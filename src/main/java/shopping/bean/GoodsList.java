/*
 * Serves as the outer name for ItemsEntity, a mutable goods line that the confirmation screens
 * fill and read. Every field has a getter and a setter, so a setter-based reader such as fastjson
 * can build it from JSON, and the screen can then set points and the coupon fields on the same
 * object before the order is sent.
 */
package shopping.bean;

/**
 * Holder of the goods line type of an order group (OrderGroup.items).
 */
public class GoodsList {

    /**
     * One goods line of an order group on the confirmation screens. shoufu and monthpay are per
     * unit; a shoufu of 0 means the line is paid in full. points and the coupon fields are filled
     * in by the screen before the order is submitted. It is also read with fastjson, which fills
     * fields through their setters.
     */
    public static class ItemsEntity {
        private String product_id;
        /**
         * sku_id, quantity and instalments are ints, so a value missing from the JSON stays 0.
         */
        private int sku_id;
        private String supplier;
        private String thumb;
        private String name;
        private String price;
        private int quantity;
        private int instalments;
        /**
         * Per-unit amounts scale with quantity: shoufu 100 with quantity 2 gives 200 down, and
         * monthpay 50 gives 100 a period.
         */
        private double shoufu;
        private double monthpay;
        /**
         * A separate stored value; nothing here derives it from shoufu and quantity.
         */
        private double first_pay;
        private String loan_id;
        /**
         * points and coupon_part_amount start at 0 and coupon_code at null until the screen sets
         * them.
         */
        private double points;
        private String coupon_code;
        private double coupon_part_amount;

        public String getProduct_id() {
            return product_id;
        }

        public int getSku_id() {
            return sku_id;
        }

        public String getSupplier() {
            return supplier;
        }

        public String getThumb() {
            return thumb;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public int getQuantity() {
            return quantity;
        }

        public int getInstalments() {
            return instalments;
        }

        public double getShoufu() {
            return shoufu;
        }

        public double getMonthpay() {
            return monthpay;
        }

        public double getFirst_pay() {
            return first_pay;
        }

        public String getLoan_id() {
            return loan_id;
        }

        public double getPoints() {
            return points;
        }

        public void setPoints(double points) {
            this.points = points;
        }

        public String getCoupon_code() {
            return coupon_code;
        }

        public void setCoupon_code(String coupon_code) {
            this.coupon_code = coupon_code;
        }

        public double getCoupon_part_amount() {
            return coupon_part_amount;
        }

        public void setCoupon_part_amount(double coupon_part_amount) {
            this.coupon_part_amount = coupon_part_amount;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public void setSku_id(int sku_id) {
            this.sku_id = sku_id;
        }

        public void setSupplier(String supplier) {
            this.supplier = supplier;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setInstalments(int instalments) {
            this.instalments = instalments;
        }

        public void setShoufu(double shoufu) {
            this.shoufu = shoufu;
        }

        public void setMonthpay(double monthpay) {
            this.monthpay = monthpay;
        }

        public void setFirst_pay(double first_pay) {
            this.first_pay = first_pay;
        }

        public void setLoan_id(String loan_id) {
            this.loan_id = loan_id;
        }
    }
}
