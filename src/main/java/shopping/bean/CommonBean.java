/*
 * Wraps a generic server reply: a string code, message, state and backurl, plus an AddGoodsToCart
 * payload. The cart callbacks parse it with Gson, show its message and treat code "1" as success.
 */
package shopping.bean;

public class CommonBean {

    private String code;
    private String message;
    private String state;
    private AddGoodsToCart data;
    private String backurl;

    public String getBackurl() {
        return backurl;
    }

    public void setBackurl(String backurl) {
        this.backurl = backurl;
    }

    public String getCode() {
        return code;
    }

    public AddGoodsToCart getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * getMessages and setMessages are aliases of getMessage and setMessage; both pairs read and
     * write the same message field.
     */
    public String getMessages() {
        return message;
    }

    public String getState() {
        return state;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(AddGoodsToCart data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessages(String message) {
        this.message = message;
    }

    public void setState(String state) {
        this.state = state;
    }
}
