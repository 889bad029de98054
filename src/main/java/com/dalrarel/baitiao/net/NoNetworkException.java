/*
 * Marks a request not sent for lack of a connection; BaseHandler reports it as code 1.
 */
package com.dalrarel.baitiao.net;

class NoNetworkException extends Exception {

    final RequestManager manager;

    NoNetworkException(RequestManager manager_) {
        this.manager = manager_;
    }
}
