package shopping.bean;

import java.util.List;

/**
 * Reply to /address/remove and to the order actions (/order/remove, /order/cancel, ...): code "1"
 * on success, messages[0] the text to show.
 */
public class DeleteAddres {
    private String code;
    private List<String> messages;

    public String getCode() {
        return code;
    }

    public List<String> getMessages() {
        return messages;
    }
}
