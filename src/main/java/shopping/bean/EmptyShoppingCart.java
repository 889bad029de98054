package shopping.bean;

import java.util.List;

/**
 * Reply of the cart and order list calls: code "1" on success, messages[0] the text to show, and
 * data the orders of one page of the order list.
 */
public class EmptyShoppingCart {
    private String code;
    private List<String> messages;
    public List<Order> data;

    public String getCode() {
        return code;
    }

    public List<String> getMessages() {
        return messages;
    }
}
