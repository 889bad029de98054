package shopping.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /order/confirm: code "1" on success, the created orders and the payment transaction
 * that covers them. It is passed on in fragment arguments, so it is Serializable.
 */
public class OrderConfirm implements Serializable {
    private String code;
    private String message;
    private DataEntity data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataEntity getData() {
        return data;
    }

    /** The created orders and their transaction. */
    public static class DataEntity implements Serializable {
        private List<OrderEntity> orders;
        private TransactionEntity transaction;

        public List<OrderEntity> getOrders() {
            return orders;
        }

        public TransactionEntity getTransaction() {
            return transaction;
        }
    }

    /** One created order: its id and the amount to pay now. */
    public static class OrderEntity implements Serializable {
        private String orderid;
        private String spend;

        public String getOrderid() {
            return orderid;
        }

        public String getSpend() {
            return spend;
        }
    }

    /** The payment transaction: id, subject, amount to pay now (spend) and total (xamount). */
    public static class TransactionEntity implements Serializable {
        private String tid;
        private String subject;
        private String spend;
        private String xamount;

        public String getTid() {
            return tid;
        }

        public String getSubject() {
            return subject;
        }

        public String getSpend() {
            return spend;
        }

        public String getXamount() {
            return xamount;
        }
    }
}
