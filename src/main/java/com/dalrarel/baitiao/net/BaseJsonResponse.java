package com.dalrarel.baitiao.net;

/**
 * One answer of the JSON envelope {state, data, message}: whether state is "success", the
 * data part as text and the message.
 */
public class BaseJsonResponse {
    private String state;
    private String data;
    private String desc;

    public BaseJsonResponse(String state, String data, String desc) {
        this.state = state;
        this.data = data;
        this.desc = desc;
    }

    public boolean isSuccess() {
        return "success".equals(state);
    }

    public String getData() {
        return data;
    }

    public String getDesc() {
        return desc;
    }
}
