/*
 * Marks a Volley time-out, so BaseHandler reports it as code 2 instead of 3.
 */
package com.dalrarel.baitiao.net;

class TimeoutException extends Exception {

    final RequestManager manager;

    TimeoutException(RequestManager manager_) {
        this.manager = manager_;
    }

    @Override
    public String getMessage() {
        return super.getMessage();
    }
}
