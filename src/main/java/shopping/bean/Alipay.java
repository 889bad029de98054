/*
 * Holds a response with string code, error, data and state, plus both a single message string and
 * a list of messages, each exposed through a plain getter and setter with no other logic.
 */
package shopping.bean;

import java.util.List;

public class Alipay {

    private String code;
    private String error;
    private String data;
    private List<String> messages;
    private String message;
    private String state;


    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getMessages() {
        return messages;
    }

    public String getState() {
        return state;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessages(List<String> messages) {
        this.messages = messages;
    }

    public void setState(String state) {
        this.state = state;
    }

    @Override
    public String toString() {
        // Prints code, error, data and messages only; message and state are not included, so they
        // will not appear in any log built from this string.
        return "Alipay{" +
                "code='" + code + '\'' +
                ", error='" + error + '\'' +
                ", data='" + data + '\'' +
                ", messages=" + messages +
                '}';
    }
}
