package shopping.bean;

import java.util.List;

/**
 * Error reply of the address save: messages[0] is the text to show.
 */
public class Errors {
    private List<String> messages;

    public List<String> getMessages() {
        return messages;
    }
}
